/*
 * Handles taps on home-page list items according to a mode set at construction. Mode 0 and any
 * unlisted mode read the tapped IndexGridBean's title and open MusicListActivity under that
 * category. Mode 1 converts all adapter items into a play list and starts PlayDetailActivity at
 * the tapped position.
 */
package listener

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.calrefen.qqdtbfq.base.BaseViewModel
import com.calrefen.qqdtbfq.bean.IndexGridBean
import com.calrefen.qqdtbfq.ui.activity.MusicListActivity
import com.calrefen.qqdtbfq.ui.activity.PlayDetailActivity
import com.calrefen.qqdtbfq.ui.fragment.IndexFragment
import recycler.OnItemClickListener
import util.navigate

/**
 * 首页列表 item 的统一点击分发器。
 *
 * - 0 / 其它：按 item 标题跳转对应分类的音乐列表
 * - 1：把当前列表装进 Intent（MUSIC_LIST + CURRENT_POSITION）进入播放详情
 */
class IndexItemClickListener(
    private val fragment: IndexFragment,
    private val mode: Int
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (mode) {
            0 -> {
                val bundle = Bundle()
                // A null adapter, null item list or null element leaves grid null, and the elvis
                // below then gives an empty category.
                val grid = adapter?.items?.get(position) as IndexGridBean?
                val name = grid?.title ?: ""
                bundle.putString("category", name)
                fragment.navigate(bundle, MusicListActivity::class.java)
            }

            1 -> {
                // The whole adapter list is passed, and position becomes the start index within it.
                // It is copied into an ArrayList because putParcelableArrayListExtra takes that type.
                val musicList = BaseViewModel.toPlayList(adapter?.items)
                val intent = Intent(fragment.getContext(), PlayDetailActivity::class.java)
                val arrayList = ArrayList(musicList)
                intent.putParcelableArrayListExtra("MUSIC_LIST", arrayList)
                intent.putExtra("CURRENT_POSITION", position)
                // getContext() returns null once the fragment is detached, and the safe call then
                // skips starting the activity.
                fragment.getContext()?.startActivity(intent)
            }

            else -> {
                val bundle = Bundle()
                // Here toString turns a null title into the text "null", whereas mode 0 falls back
                // to an empty string.
                val gridItem = adapter?.getItem(position) as IndexGridBean?
                bundle.putString("category", gridItem?.title.toString())
                fragment.navigate(bundle, MusicListActivity::class.java)
            }
        }
    }

}
