/*
 * Handles the two buttons of the screen that turns the mode flag off: mode 0 only closes the
 * activity, and any other mode checks the four digit fields from the activity's view binding. The
 * digits are joined in field order and compared with the string stored under "stting_pwd". On a
 * match the "is_open_fcm" flag is set to false, AntiAddictionService is started with a "stop"
 * extra, and the activity closes.
 */
package app.ui.listener

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.calrefen.qqdtbfq.service.AntiAddictionService
import com.calrefen.qqdtbfq.ui.activity.CloseFcmActivity
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import toast.ToastUtils

class CloseFcmClickListener(val activity: CloseFcmActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                activity.finish()
            }

            else -> {
                val binding = activity.getViewBinding()
                // If any field is empty, a toast is shown and the check stops here, so a partial
                // code is never compared.
                if ((!TextUtils.isEmpty(binding.edit1.getText()) && !TextUtils.isEmpty(binding.edit2.getText()) && !TextUtils.isEmpty(
                        binding.edit3.getText()
                    ) && !TextUtils.isEmpty(binding.edit4.getText()))
                ) {
                    val sb = StringBuilder()
                    sb.append(binding.edit1.getText())
                    sb.append(binding.edit2.getText())
                    sb.append(binding.edit3.getText())
                    sb.append(binding.edit4.getText())
                    // This is an exact string match. For example, fields 1, 2, 3, 4 give "1234",
                    // which must equal the stored value character for character.
                    if (sb.toString() == BaseModuleSpUtils.getInstance().getString("stting_pwd")) {
                        // The steps run in this order: save the flag, then send the boolean "stop"
                        // extra to the service, then finish.
                        BaseModuleSpUtils.getInstance().putBoolean("is_open_fcm", false)
                        activity.startService(Intent(activity, AntiAddictionService::class.java).putExtra("stop", true))
                        activity.finish()
                    } else {
                        ToastUtils.showToast(activity, "抱歉，您输入的密码错误，请重新输入")
                    }
                } else {
                    ToastUtils.showToast(activity, "请输入完整四位数密码")
                }
            }
        }
    }
}
