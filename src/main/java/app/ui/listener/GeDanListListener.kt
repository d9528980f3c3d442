/*
 * Serves two roles for the song-list screen: an item click handler that starts playback and a
 * result callback for an image picker. On a click, every Song in the adapter is converted to a
 * SongInfo in the same order. The whole list and the clicked index then go to PlayDetailActivity,
 * so the index still points at the same song. A returned image Uri is stored on the SongCoverState
 * held by the activity's editPopup, if there is one.
 */
package app.ui.listener

import recycler.OnItemClickListener
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter4.BaseQuickAdapter
import com.calrefen.qqdtbfq.bean.Song
import com.calrefen.qqdtbfq.ui.activity.GeDanListActivity
import com.calrefen.qqdtbfq.ui.activity.PlayDetailActivity
import com.lzx.starrysky.SongInfo
import dialog.SongCoverState

class GeDanListListener(val activity: GeDanListActivity) :
    ActivityResultCallback<Uri?>, OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This is an unchecked cast that assumes the adapter holds Song items.
        val list = adapter.items as List<Song>

        val arrayList = ArrayList<SongInfo>(list.size)
        for (song in list) {
            arrayList.add(
                SongInfo().apply {
                    songId = song.id.toString()
                    songUrl = song.uri
                    songName = song.title
                    artist = song.artist
                    songCover = song.cover
                    duration = song.duration
                    // The numeric song id is stored as a string in songId.
                    isDecode = false
                }
            )
        }
        val intent =  Intent(activity, PlayDetailActivity::class.java)

        intent.putParcelableArrayListExtra("MUSIC_LIST", arrayList)

        intent.putExtra("CURRENT_POSITION", position)
        activity.startActivity(intent)
    }

    override fun onActivityResult(uri: Uri?) {
        // A null uri, for example when the picker is cancelled, leaves the cover unchanged.
        if (uri != null) {
            val songCoverState = activity.editPopup.value as SongCoverState?
            if (songCoverState != null) {
                songCoverState.coverUri = uri
            }
        }
    }
}
