/*
 * Dispatches playlist-page button clicks by mode. Mode 1 deletes each selected playlist and its
 * Song rows from LitePal, clears the selection and reloads the lists. Mode 0 opens the create
 * popup directly when app_process is "0"; otherwise it runs an ad flow through
 * AdPopupHelper.showWithTask with a PermissionResultCallback and a SingerListProvider. Any other
 * mode imports local music.
 */
package listener

import android.view.View
import com.calrefen.qqdtbfq.bean.Song
import com.calrefen.qqdtbfq.bean.SongListBean
import com.calrefen.qqdtbfq.ui.fragment.SingerListFragment
import org.litepal.LitePal
import util.showToast
import callback.PermissionResultCallback
import ad.AdPopupHelper

/**
 * 歌单页按钮的统一点击分发器。
 *
 * - 0：创建歌单（需要时先走广告流程）
 * - 1：删除选中的歌单及其歌曲
 * - 其它：导入本地音乐
 */
class SingerListClickListener(
    private val fragment: SingerListFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            1 -> {
                // An empty selection deletes nothing and only shows a toast.
                if (fragment.viewModel.selectedIds.isNotEmpty()) {
                    val viewModel = fragment.viewModel
                    val selectedIds = viewModel.selectedIds
                    for (id in selectedIds) {
                        // 统一使用id筛选
                        LitePal.deleteAll(Song::class.java, "songlistbean_id = ?", id.toString())
                        LitePal.delete(SongListBean::class.java, id)
                    }
                    // 清空选中列表并刷新数据
                    selectedIds.clear()
                    // The reload runs once, after every delete has finished.
                    viewModel.loadSongLists()
                } else {
                    fragment.showToast("请先选择要删除的歌单")
                }
            }

            0 -> if (fragment.app_process == "0") {
                fragment.popup.show(77, v)
            } else {
                fragment.type_proces = "点击创建歌单"
                AdPopupHelper.showWithTask(
                    fragment.requireActivity(),
                    54,
                    fragment,
                    PermissionResultCallback(
                        22,
                        fragment,
                        v
                    ),
                    SingerListProvider(fragment, 1)
                )
            }

            else -> fragment.loadLocalMusic()
        }
    }

}
