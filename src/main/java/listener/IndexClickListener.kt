/*
 * Dispatches home-page button clicks by a mode fixed per instance. The tab modes (0 and any
 * unlisted mode) switch the fragment's tab, recolor the tabs and reload recommendations, and do
 * nothing when that tab is already selected. The list modes open MusicListActivity with a
 * "category" string. Mode 3 first checks LitePal for stored AudioItemBean rows and then imports
 * audio, opens the list directly, or shows loading and runs an ad flow through
 * AdPopupHelper.showWithTask.
 */
package listener

import android.os.Bundle
import android.view.View
import com.calrefen.qqdtbfq.bean.AudioItemBean
import com.calrefen.qqdtbfq.ui.activity.MusicListActivity
import com.calrefen.qqdtbfq.ui.fragment.IndexFragment
import org.litepal.LitePal
import util.navigate
import util.showToast
import lambda.LazyFactory
import history.PlayRecordManager
import ad.AdPopupHelper
import indexpage.IndexAdCloseCallback

/**
 * 首页按钮的统一点击分发器，按 [mode] 区分：
 * - 0：切到 RECOMMEND tab 并刷新
 * - 1：跳转"金曲榜"列表
 * - 2：跳转"最近播放"，没有记录时提示
 * - 3：本地音乐，没有本地音频时先导入
 * - 其它：切到 DAILY tab 并刷新
 */
class IndexClickListener(
    private val fragment: IndexFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            2 -> {
                val list = PlayRecordManager.records()
                // A null record list and an empty one both count as no history, so a toast appears
                // instead of an empty list screen.
                if (list.isNullOrEmpty()) {
                    fragment.showToast("暂无播放记录")
                } else {
                    val bundle = Bundle()
                    bundle.putString("category", "最近播放")
                    fragment.navigate(bundle, MusicListActivity::class.java)
                }
            }

            1 -> {
                val bundle = Bundle()
                bundle.putString("category", "金曲榜")
                fragment.navigate(bundle, MusicListActivity::class.java)
            }

            // !== compares references, which for enum constants gives the same result as !=.
            0 -> if (fragment.tab !== IndexTab.RECOMMEND) {
                fragment.tab = IndexTab.RECOMMEND
                fragment.updateTabColors()
                fragment.refreshRecommendations()
            }

            3 -> {
                // count only tells whether any row exists; no rows are read here.
                val hasLocalAudio = LitePal.count(AudioItemBean::class.java) > 0
                if (hasLocalAudio) {
                    // app_process is compared as a string, and only the exact value "0" skips the
                    // ad flow.
                    if (fragment.app_process == "0") {
                        val bundle = Bundle()
                        bundle.putString("category", "本地音乐")
                        fragment.navigate(bundle, MusicListActivity::class.java)
                    } else {
                        fragment.type_proces = "点击本地音乐"
                        // The loading indicator is shown before the ad request, and nothing in
                        // this method hides it again.
                        fragment.showLoading("正在加载，请稍候")
                        AdPopupHelper.showWithTask(
                            fragment.requireActivity(),
                            19,
                            fragment,
                            IndexAdCloseCallback(fragment, 0),
                            LazyFactory(fragment, 2)
                        )
                    }
                } else {
                    // With no stored audio, the click starts an import instead of opening an empty
                    // list.
                    fragment.loadLocalMusic()
                }
            }

            else -> if (fragment.tab !== IndexTab.DAILY) {
                fragment.tab = IndexTab.DAILY
                fragment.updateTabColors()
                fragment.refreshRecommendations()
            }
        }
    }

}
