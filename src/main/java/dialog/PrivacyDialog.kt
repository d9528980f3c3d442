package dialog

import android.app.Activity
import android.app.Dialog
import com.calrefen.qqdtbfq.databinding.DialogUseragreementBinding

/** The user agreement and privacy policy: agreeing runs the agreement listener, refusing leaves the app. */
class PrivacyDialog(private val activity: Activity) : Dialog(activity) {
    private val binding = DialogUseragreementBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.txtNoAgree.setOnClickListener { activity.finish() }
    }

    fun setPrivateId(text: String) {
        binding.txtPrivate.text = text
    }

    fun setOnAgreementListener(listener: Runnable) {
        binding.txtAgree.setOnClickListener { listener.run() }
    }
}
