package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.calrefen.qqdtbfq.R

/** Teen mode at night: the app can't be used until teen mode is closed with its password (CloseFcmActivity). */
class StartDialog(context: Context) : Dialog(context) {
    var adActivity: Activity? = null

    init {
        setContentView(R.layout.dialog_fcm)
        findViewById<TextView>(R.id.tv_fcm_msg)!!.text = "青少年模式下，每日22:00至次日6:00无法使用。"
        findViewById<TextView>(R.id.tv_fcm_go)!!.apply {
            text = "关闭青少年模式"
            setOnClickListener {
                dismiss()
                adActivity?.startActivity(Intent().setClassName(context, "com.calrefen.qqdtbfq.ui.activity.CloseFcmActivity"))
            }
        }
        findViewById<TextView>(R.id.tv_fcm_ok)!!.apply {
            text = "退出"
            setOnClickListener { adActivity?.finish() }
        }
    }
}
