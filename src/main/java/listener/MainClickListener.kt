package listener

import android.content.Intent
import android.view.View
import com.calrefen.qqdtbfq.ui.activity.MainActivity
import com.calrefen.qqdtbfq.ui.activity.PlayDetailActivity
import com.lzx.starrysky.StarrySky
import player.MusicManager

/**
 * The floating now-playing view (kind 0) and its detail button (kind 1): both open the play detail
 * page on the current queue at the current song; with an empty queue nothing opens.
 */
class MainClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val songs = ArrayList(StarrySky.with().getPlayList())
        if (songs.isEmpty()) return
        val intent = Intent(activity, PlayDetailActivity::class.java)
        intent.putParcelableArrayListExtra("MUSIC_LIST", songs)
        intent.putExtra("CURRENT_POSITION", songs.indexOf(MusicManager.getInstance().currentSong).coerceAtLeast(0))
        activity.startActivity(intent)
    }
}
