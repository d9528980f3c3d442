package guide

import com.calrefen.qqdtbfq.ui.fragment.IndexFragment
import com.hlyj.http.ad.FunGmInterstitialAdManager
import dialog.GuideDialog
import listener.IndexAdLoadListener

/** The home page's function guide closed (kind 21): its ad follows, and after it the privacy dialog. */
class PermissionResultCallback(kind: Int, private val dialog: GuideDialog, private val fragment: IndexFragment) : Runnable {
    override fun run() {
        dialog.dismiss()
        fragment.type_proces = "功能弹窗"
        FunGmInterstitialAdManager(fragment.requireActivity(), fragment, IndexAdLoadListener(fragment, 1)).loadAd()
    }
}
