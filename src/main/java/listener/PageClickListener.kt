/*
 * Mode 0 finishes the activity. Any other mode shows a dialog of the current play queue, with the
 * current song's index passed to the adapter. A tapped row seeks the player to that queue position
 * and closes the dialog.
 */
package listener

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrefen.qqdtbfq.adapter.SongDeailPopAdapter
import com.calrefen.qqdtbfq.ui.activity.PlayDetailActivity
import com.lzx.starrysky.StarrySky
import player.MusicManager

/** The play detail page's 0 back button and 1 play list, where a tapped song plays. */
class PageClickListener(private val activity: PlayDetailActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode == 0) {
            activity.finish()
            return
        }
        val songs = StarrySky.with().getPlayList()
        val adapter = SongDeailPopAdapter()
        adapter.submitList(songs)
        // indexOf gives -1 when the current song is null or not in the queue.
        adapter.setPosition(songs.indexOf(MusicManager.getInstance().currentSong))
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        // show() returns the dialog, so the row listener can close it.
        val dialog = AlertDialog.Builder(activity).setView(list).show()
        adapter.setOnItemClickListener { _, _, position ->
            MusicManager.getInstance().seekTo(position)
            dialog.dismiss()
        }
    }
}
