package callback

import android.view.View
import com.calrefen.qqdtbfq.ui.activity.CreatSongListActivity
import com.calrefen.qqdtbfq.ui.fragment.IndexFragment
import com.calrefen.qqdtbfq.ui.fragment.SingerListFragment
import com.hlyj.http.ad.FunGmInterstitialAdManager
import dialog.GuideDialog
import listener.IndexAdLoadListener
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

/**
 * What follows a permission answer (mode 19: the album permission of the create screen), the home
 * page's function guide (mode 21) or the playlist tab's ad (mode 22).
 */
class PermissionResultCallback(private val mode: Int, private val host: Any, private val target: Any) : (Boolean) -> Unit, Runnable {
    /** The rationale goes and is not shown again; the picker opens when granted. */
    override fun invoke(granted: Boolean) {
        BaseModuleSpUtils.getInstance().putBoolean("相册权限", true)
        (host as CreatSongListActivity).permissionDialog?.dismiss()
        if (granted) (target as CreatSongListActivity).pickImageLauncher.launch("image/*")
    }

    /** Mode 21: the guide goes and its ad follows (then the privacy dialog); mode 22: the create popup. */
    override fun run() {
        if (mode == 21) {
            (host as GuideDialog).dismiss()
            val fragment = target as IndexFragment
            fragment.type_proces = "功能弹窗"
            FunGmInterstitialAdManager(fragment.requireActivity(), fragment, IndexAdLoadListener(fragment, 1)).loadAd()
        } else {
            (host as SingerListFragment).popup.show(77, target as View)
        }
    }
}
