/*
 * Handles a failed home-page ad load and picks a fallback based on the mode set at construction.
 * In mode 0, a GuideDialog is shown only when the preference flag "is_show_function_dialoh" is
 * false and the fragment is still attached. In any other mode, a process label is written on the
 * fragment and AdPopupHelper is asked for another ad, whose close is handled by
 * IndexAdCloseCallback.
 */
package listener

import android.util.Log
import com.calrefen.qqdtbfq.ui.fragment.IndexFragment
import adcore.AdError
import adload.AdLoadCallback
import dialog.GuideDialog
import callback.PermissionResultCallback
import indexpage.IndexAdCloseCallback
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import ad.AdPopupHelper

/**
 * 首页广告加载失败回调。
 *
 * - 0：流程1插屏加载失败时，若功能弹窗还没展示过，弹出 GuideDialog
 * - 其它：功能弹窗关闭后的广告加载失败时，改为弹出另一个广告
 */
class IndexAdLoadListener(
    private val fragment: IndexFragment,
    private val mode: Int
) : AdLoadCallback {

    override fun onAdLoadFailed(error: AdError?) {
        when (mode) {
            0 -> {
                Log.e("qin", "首页流程1插屏加载失败")
                if (!BaseModuleSpUtils.getInstance().getBoolean("is_show_function_dialoh")) {
                    // isAdded guards requireActivity, which throws once the fragment has left its
                    // activity, so a late failure callback shows nothing.
                    if (fragment.isAdded()) {
                        val activity = fragment.requireActivity()
                        val guideDialog = GuideDialog(activity)
                        guideDialog.adActivity = (activity)
                        // Back presses and outside taps cannot close this dialog.
                        guideDialog.setCancelable(false)
                        guideDialog.setOnGuideDialogListener(PermissionResultCallback(21, guideDialog, fragment))
                        guideDialog.show()
                    }
                }
            }

            else -> {
                // The label is set even when the fragment is detached and no ad follows.
                fragment.type_proces = "功能弹窗关闭广告"
                // As above, a fragment that has left its activity shows nothing.
                if (fragment.isAdded()) {
                    AdPopupHelper.showAd(
                        fragment.requireActivity(),
                        9,
                        fragment,
                        IndexAdCloseCallback(fragment, 1)
                    )
                }
            }
        }
    }

}
