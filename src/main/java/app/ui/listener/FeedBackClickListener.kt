/*
 * Mode 0 acts as submit: it clears both feedback text fields and shows a success toast. Any other
 * mode closes the activity.
 */
package app.ui.listener

import android.view.View
import com.calrefen.qqdtbfq.ui.activity.FeedBackActivity
import toast.ToastUtils

class FeedBackClickListener(val activity: FeedBackActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                val binding = activity.getViewBinding()
                binding.mSuggestionEdit.text.clear()
                binding.mConnectionEdit.text.clear()
                ToastUtils.showToast(activity, "提交成功")
            }

            else -> {
                activity.finish()
            }
        }
    }
}
