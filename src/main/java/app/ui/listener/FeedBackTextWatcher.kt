/*
 * Keeps the feedback submit button enabled only while both input fields contain text. Each field
 * gets its own watcher: mode 0 updates the activity's firstInputFilled flag and any other mode
 * updates secondInputFilled. Either watcher then recomputes the button state from both flags, so
 * those flags on the activity are the shared state.
 */
package app.ui.listener

import android.text.Editable
import android.text.TextWatcher
import com.calrefen.qqdtbfq.ui.activity.FeedBackActivity

class FeedBackTextWatcher(val activity: FeedBackActivity, val mode: Int) :
    TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.mode) {
            0 -> {
                // The !! assumes sequence is non-null and throws if it is null.
                activity.firstInputFilled = sequence!!.length > 0
                val binding = activity.getViewBinding()
                binding.mBoxBtn.isEnabled = activity.secondInputFilled && activity.firstInputFilled
            }

            else -> {
                activity.secondInputFilled = sequence!!.length > 0
                val binding = activity.getViewBinding()
                binding.mBoxBtn.isEnabled = activity.secondInputFilled && activity.firstInputFilled
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
