/*
 * Handles the second, confirming entry of a new four-digit code. Mode 0 closes the activity, and
 * any other mode checks that all four fields are filled and joins them in order. If the result
 * equals the activity's firstPassword, it saves the code under "stting_pwd", sets "is_show_fcm"
 * and "is_open_fcm" to true, starts AntiAddictionService with a "start" extra and closes. A
 * mismatch or a missing digit only shows a toast.
 */
package app.ui.listener

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.calrefen.qqdtbfq.service.AntiAddictionService
import com.calrefen.qqdtbfq.ui.activity.ActivityYanZhengPwdActivity
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import toast.ToastUtils

class YanZhengPwdClickListener(val activity: ActivityYanZhengPwdActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                activity.finish()
            }

            else -> {
                val binding = activity.getViewBinding()

                if (!TextUtils.isEmpty(binding.edit1.getText()
                    ) && !TextUtils.isEmpty(binding.edit2.getText()) && !TextUtils.isEmpty(
                        binding.edit3.getText()
                    ) && !TextUtils.isEmpty(binding.edit4.getText())
                ) {
                    val sb = StringBuilder()
                    sb.append(binding.edit1.getText())
                    sb.append(binding.edit2.getText())
                    sb.append(binding.edit3.getText())
                    sb.append(binding.edit4.getText())
                    // For example, a first entry of "1234" followed by fields 1, 2, 4, 3 gives
                    // "1243". That fails and leaves any stored code unchanged.
                    if (sb.toString() == activity.firstPassword) {
                        // This saved string is the value that CloseFcmClickListener later compares
                        // against to turn the mode off.
                        BaseModuleSpUtils.getInstance().putString("stting_pwd", sb.toString())
                        BaseModuleSpUtils.getInstance().putBoolean("is_show_fcm", true)
                        BaseModuleSpUtils.getInstance().putBoolean("is_open_fcm", true)
                        // The flags are saved before the service is started with the boolean
                        // "start" extra, and the activity finishes last.
                        activity.startService(Intent(activity, AntiAddictionService::class.java).putExtra("start", true))
                        ToastUtils.showToast(activity, "开启青少年模式成功")
                        activity.finish()
                    } else {
                        ToastUtils.showToast(activity, "两次输入的密码不一致，请返回重新设置")
                    }
                } else {
                    ToastUtils.showToast(activity, "请输入完整四位数密码")
                }
            }
        }
    }
}
