package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.calrefen.qqdtbfq.databinding.DialogFunctionGuideBinding

/** The home page's function guide; closing it or tapping 我知道了 runs the guide listener. */
class GuideDialog(context: Context) : Dialog(context) {
    var adActivity: Activity? = null
    private val binding = DialogFunctionGuideBinding.inflate(layoutInflater)
    private var listener: Runnable? = null

    init {
        setContentView(binding.root)
        binding.rvGuide.setOnClickListener { listener?.run() }
        binding.ivClose.setOnClickListener { listener?.run() }
    }

    fun setOnGuideDialogListener(listener: Runnable) {
        this.listener = listener
    }
}
