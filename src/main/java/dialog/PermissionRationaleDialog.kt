package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.calrefen.qqdtbfq.databinding.PermissionExplanationBannerBinding

/** Tells at the top of the screen why a permission is asked for, while the system asks. */
class PermissionRationaleDialog(context: Context) : Dialog(context) {
    private val binding = PermissionExplanationBannerBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.TOP)
    }

    fun setPermissionMessage(message: String) {
        binding.tvPermissionMessage.text = message
    }
}
