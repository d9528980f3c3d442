/*
 * Builds the dialog from the dialog_fcm layout, setting the message and both button labels in
 * code, so the same layout can carry other texts.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.calrefen.qqdtbfq.R

/** Offers teen mode once on the home page: 开启 goes to OpenFcmActivity, 我知道了 closes. */
class FcmDialog(context: Context) : Dialog(context) {
    /**
     * Must be set before 开启 is tapped; while null, the tap only dismisses.
     */
    var adActivity: Activity? = null

    init {
        setContentView(R.layout.dialog_fcm)
        findViewById<TextView>(R.id.tv_fcm_msg)!!.text = "为呵护未成年人健康成长，我们推出了青少年模式，开启后将限制使用时段与时长。"
        findViewById<TextView>(R.id.tv_fcm_go)!!.apply {
            text = "开启青少年模式"
            setOnClickListener {
                dismiss()
                // The launch goes through adActivity, not the dialog's context.
                adActivity?.startActivity(Intent().setClassName(context, "com.calrefen.qqdtbfq.ui.activity.OpenFcmActivity"))
            }
        }
        findViewById<TextView>(R.id.tv_fcm_ok)!!.apply {
            text = "我知道了"
            setOnClickListener { dismiss() }
        }
    }
}
