/*
 * One watcher is attached to each digit field of a four-digit code entry. After each edit it
 * enables the screen's action button and moves focus between fields. mode picks the host activity
 * type to cast to: 0 for ActivitySettingPwdActivity, 1 for ActivityYanZhengPwdActivity, 2 for
 * CloseFcmActivity, and anything else for OpenFcmActivity; a host of another type throws
 * ClassCastException. index is this watcher's position in fields. fields is used only to move
 * focus, while the enable check reads edit1 to edit4 from the binding.
 */
package app.ui.listener

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.ui.activity.ActivitySettingPwdActivity
import com.calrefen.qqdtbfq.ui.activity.ActivityYanZhengPwdActivity
import com.calrefen.qqdtbfq.ui.activity.CloseFcmActivity
import com.calrefen.qqdtbfq.ui.activity.OpenFcmActivity

class PasswordInputWatcher(val host: BaseVMActivity<*, *>, val index: Int, val fields: Array<EditText>, val mode: Int) :
    TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // With four fields the last index is 3.
        val fieldCount = this.fields.size
        // The action button is enabled only when each of the four digit fields holds exactly one character
        when (this.mode) {
            // The branches differ only in the cast and in the button they toggle: btnNext,
            // btnNext, btnClose or btnOpen.
            0 -> {
                val binding = (this.host as ActivitySettingPwdActivity).getViewBinding()
                binding.btnNext.apply {
                    val digitFields = listOf<EditText>(
                        binding.edit1,
                        binding.edit2,
                        binding.edit3,
                        binding.edit4
                    )
                    // A null text compares unequal to 1, so that field counts as incomplete.
                    var allComplete = digitFields.all { editText ->
                        editText.text?.length == 1
                    }
                    isEnabled = allComplete
                }
            }

            1 -> {
                val binding = (this.host as ActivityYanZhengPwdActivity).getViewBinding()
                binding.btnNext.apply {
                    val digitFields = listOf<EditText>(
                        binding.edit1,
                        binding.edit2,
                        binding.edit3,
                        binding.edit4
                    )
                    var allComplete = digitFields.all { editText ->
                        editText.text?.length == 1
                    }
                    isEnabled = allComplete
                }
            }

            2 -> {
                val binding = (this.host as CloseFcmActivity).getViewBinding()
                binding.btnClose.apply {
                    val digitFields = listOf<EditText>(
                        binding.edit1,
                        binding.edit2,
                        binding.edit3,
                        binding.edit4
                    )
                    var allComplete = digitFields.all { editText ->
                        editText.text?.length == 1
                    }
                    isEnabled = allComplete
                }
            }

            else -> {
                val binding = (this.host as OpenFcmActivity).getViewBinding()
                binding.btnOpen.apply {
                    val digitFields = listOf<EditText>(
                        binding.edit1,
                        binding.edit2,
                        binding.edit3,
                        binding.edit4
                    )
                    var allComplete = digitFields.all { editText ->
                        editText.text?.length == 1
                    }
                    isEnabled = allComplete
                }
            }
        }
        // Typing one character in any field before the last moves focus forward. With four fields,
        // index 0, 1 or 2 advances to index + 1, while index 3 does not.
        if (editable != null && editable.length == 1 && this.index < fieldCount - 1) {
            this.fields[this.index + 1].requestFocus()
        } else if (editable != null && editable.length != 0 || this.index <= 0) {
            // Only a single character in the last field closes the keyboard. For example, index 3
            // with text "7" hides it using edit4's window token.
            if (editable != null && editable.length == 1 && this.index == fieldCount - 1) {
                val inputMethodManager = host.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                when (this.mode) {
                    0 -> inputMethodManager.hideSoftInputFromWindow((this.host as ActivitySettingPwdActivity).getViewBinding().edit4.windowToken, 0)
                    1 -> inputMethodManager.hideSoftInputFromWindow((this.host as ActivityYanZhengPwdActivity).getViewBinding().edit4.windowToken, 0)
                    2 -> inputMethodManager.hideSoftInputFromWindow((this.host as CloseFcmActivity).getViewBinding().edit4.windowToken, 0)
                    else -> inputMethodManager.hideSoftInputFromWindow((this.host as OpenFcmActivity).getViewBinding().edit4.windowToken, 0)
                }
            }
        } else {
            // This runs only when the field is now empty or editable is null, and index is at
            // least 1, so focus steps back one field. Index 0 never reaches this line, which keeps
            // index - 1 in range.
            this.fields[this.index - 1].requestFocus()
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
