package callback

import com.calrefen.qqdtbfq.ui.activity.CreatSongListActivity
import prefs.ClientRegistry

/** What follows a permission answer (mode 19: the album permission of the create screen). */
class PermissionResultCallback(mode: Int, private val host: Any, private val target: Any) : (Boolean) -> Unit {
    /** The rationale goes and is not shown again; the picker opens when granted. */
    override fun invoke(granted: Boolean) {
        ClientRegistry.getInstance().putBoolean("相册权限", true)
        (host as CreatSongListActivity).permissionDialog?.dismiss()
        if (granted) (target as CreatSongListActivity).pickImageLauncher.launch("image/*")
    }
}
