/*
 * Each click reads MusicManager's current song and acts by mode; adding and collecting do nothing
 * when there is no song. Playlist membership is a Song row matched on list id, title, artist and
 * uri, with null song fields read as empty strings. where builds that condition and toSong builds
 * the row. Adding picks from a dialog of non-local playlists and saves only when no matching row
 * exists; collecting uses the local playlist from PlayHolder.
 */
package listener

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrefen.qqdtbfq.R
import com.calrefen.qqdtbfq.adapter.GeDanpopListAdapter
import com.calrefen.qqdtbfq.bean.Song
import com.calrefen.qqdtbfq.bean.SongListBean
import com.calrefen.qqdtbfq.ui.activity.PlayDetailActivity
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.control.RepeatMode
import data.PlayHolder
import org.litepal.LitePal
import player.MusicManager
import toast.ToastUtils

/** The play detail page's actions: 0 add the song to a playlist, 1 next play mode, 2 collect or uncollect. */
class ActionClickListener(private val activity: PlayDetailActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val song = MusicManager.getInstance().currentSong
        when (mode) {
            0 -> if (song != null) pickPlaylist(song)
            // list loop, then single loop, then shuffle
            1 -> {
                // With SHUFFLE at index 2, (2+1)%3 = 0 gives NONE. A mode not in MODES gives index
                // -1, so 0, which is also NONE.
                val next = (MODES.indexOf(MusicManager.getInstance().currentMode.mode) + 1) % MODES.size
                StarrySky.with().setRepeatMode(MODES[next])
                activity.setCurrentMode(MODES[next])
                activity.binding.ivPlayMoshi.setImageResource(ICONS[next])
            }
            else -> if (song != null) {
                val listId = PlayHolder().collectId(song.songName.orEmpty(), song.artist.orEmpty(), song.songUrl.orEmpty())
                // nothing removed means it was not collected yet
                val collected = LitePal.deleteAll(Song::class.java, *where(song, listId)) == 0
                // Uncollecting is the delete itself; only the collect case saves a new row.
                if (collected) song.toSong(listId).save()
                // The icon follows the new state: collected after a save, uncollected after a
                // delete.
                activity.binding.ivCollect.setImageResource(if (collected) R.drawable.img_shoucangle else R.drawable.img_shoucangwei)
            }
        }
    }

    private fun pickPlaylist(song: SongInfo) {
        val adapter = GeDanpopListAdapter()
        adapter.submitList(LitePal.findAll(SongListBean::class.java).filter { !it.isLocal })
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        val dialog = AlertDialog.Builder(activity).setTitle("添加到歌单").setView(list).show()
        adapter.setOnItemClickListener { _, _, position ->
            val listId = adapter.items[position].id
            // Checking first keeps a song from appearing twice in one playlist; the toast shows
            // either way.
            if (LitePal.where(*where(song, listId)).count(Song::class.java) == 0) song.toSong(listId).save()
            ToastUtils.show(activity, "添加成功")
            dialog.dismiss()
        }
    }

    private fun where(song: SongInfo, listId: Long) = arrayOf(
        "songlistbean_id = ? and title = ? and artist = ? and uri = ?",
        listId.toString(), song.songName.orEmpty(), song.artist.orEmpty(), song.songUrl.orEmpty()
    )

    private fun SongInfo.toSong(listId: Long) = Song().also {
        it.title = songName.orEmpty()
        it.artist = artist.orEmpty()
        it.cover = songCover.orEmpty()
        it.uri = songUrl.orEmpty()
        it.duration = duration
        it.songlistbean_id = listId
    }

    companion object {
        /**
         * MODES and ICONS are parallel: the same index picks a repeat mode and its button icon.
         */
        private val MODES = intArrayOf(RepeatMode.REPEAT_MODE_NONE, RepeatMode.REPEAT_MODE_ONE, RepeatMode.REPEAT_MODE_SHUFFLE)
        private val ICONS = intArrayOf(R.drawable.img_liebiaoxunhuan, R.drawable.img_pithonxunhuan, R.drawable.img_suijibofang)
    }
}
