/*
 * Clears the fragment's privacyDialog reference whenever a dialog this listener is attached to is
 * dismissed, so the fragment stops holding a closed dialog.
 */
package listener

import android.content.DialogInterface
import com.calrefen.qqdtbfq.ui.fragment.IndexFragment

/**
 * 弹窗关闭时清除 Fragment 上持有的弹窗引用。
 */
class IndexDismissListener(private val fragment: IndexFragment) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.privacyDialog = null
    }
}
