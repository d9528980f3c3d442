/*
 * Serves the playlist page both as an item-tap handler and as the receiver of an activity result.
 * In mode 0 the tapped SongListBean decides the target: a local playlist opens local music when
 * READ_MEDIA_AUDIO is granted and requests that permission otherwise, while any other playlist
 * opens GeDanListActivity with its cover, name and id. Other modes turn the adapter items into a
 * play list and start PlayDetailActivity at the tapped index. onActivityResult stores a returned
 * Uri as the popup's cover.
 */
package listener

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter4.BaseQuickAdapter
import com.calrefen.qqdtbfq.base.BaseViewModel
import com.calrefen.qqdtbfq.bean.SongListBean
import com.calrefen.qqdtbfq.ui.activity.GeDanListActivity
import com.calrefen.qqdtbfq.ui.activity.MusicListActivity
import com.calrefen.qqdtbfq.ui.activity.PlayDetailActivity
import com.calrefen.qqdtbfq.ui.fragment.SingerListFragment
import recycler.OnItemClickListener
import permission.PermissionChecker
import permission.PermissionUtils
import util.navigate

/**
 * 歌单页列表 item 的点击分发器，同时接收选择封面图片的结果。
 *
 * - 0：本地歌单在有音频权限时进入本地音乐，否则申请权限；其它歌单进入歌单详情
 * - 其它：把当前列表装进 Intent 进入播放详情
 */
class SingerListItemListener(
    private val fragment: SingerListFragment,
    private val mode: Int
) : OnItemClickListener, ActivityResultCallback<Any?> {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (mode) {
            0 -> {
                // The cast is non-nullable, so a null adapter or null item ends in an exception
                // rather than a quiet return.
                val playlist = adapter?.items?.get(position) as SongListBean
                if (playlist.isLocal) {
                    // The permission is checked on every tap, so a grant given later takes effect
                    // on the next tap without any stored state.
                    if (PermissionChecker.isGranted(fragment.requireContext(), PermissionUtils.asList(arrayOf(Manifest.permission.READ_MEDIA_AUDIO)))) {
                        val bundle = Bundle()
                        bundle.putString("category", "本地音乐")
                        fragment.navigate(bundle, MusicListActivity::class.java)
                    } else {
                        // Nothing is opened on this tap, and this listener does not retry the
                        // navigation after the request.
                        fragment.requestAudioPermission(fragment.requireActivity())
                    }
                } else {
                    val bundle = Bundle()
                    // For cover and name, toString turns null into the text "null".
                    bundle.putString("cover", playlist.cover.toString())
                    bundle.putString("name", playlist.name.toString())
                    // id is a primitive long, so it is always put, unlike the nullable-backed
                    // cover and name strings.
                    bundle.putLong("id", playlist.id)
                    fragment.navigate(bundle, GeDanListActivity::class.java)
                }
            }

            else -> {

                val musicList = BaseViewModel.toPlayList(adapter?.items)
                val intent = Intent(fragment.requireActivity(), PlayDetailActivity::class.java)
                // The copy is an ArrayList because putParcelableArrayListExtra takes that type;
                // position is the start index within it.
                val arrayList = ArrayList(musicList)
                intent.putParcelableArrayListExtra("MUSIC_LIST", arrayList)
                intent.putExtra("CURRENT_POSITION", position)
                fragment.requireActivity().startActivity(intent)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        // The result is typed Any?, so the cast admits null, and a null result leaves the current
        // coverUri unchanged.
        val uri = result as Uri?
        if (uri != null) {
            fragment.popup.coverUri = uri
        }
    }

}
