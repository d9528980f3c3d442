/*
 * Checks play history across a short session: one song saved as listed, then a queue of three
 * songs played, moved forward, and moved back. Recent songs are expected newest first without
 * repeats, while play records keep every play with its listened time. tearDown stops playback and
 * clears the listener map so nothing carries into other tests.
 */
package player

import android.os.Looper
import android.view.View
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import history.PlayHistory
import history.PlayRecordManager
import listener.PlayerClickListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import playback.PlaybackState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val songs = (1..3).map { i -> SongInfo().apply { songName = "s$i"; songUrl = "https://example.org/$i.mp3" } }
    private val stages = mutableListOf<String>()
    private val view = View(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication())
        // Each song URL gets a 200 000 ms duration and no preparation delay, so the shadow player
        // can prepare it.
        for (song in songs) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.songUrl), ShadowMediaPlayer.MediaInfo(200_000, 0))
        MusicManager.getInstance().activities["test"] = object : PlaybackListener {
            override fun onPlaybackStageChange(stage: PlaybackState) {
                stages += "${stage.stage} ${stage.songInfo?.songName}"
            }
        }
    }

    @After
    fun tearDown() {
        StarrySky.with().stopMusic()
        MusicManager.getInstance().activities.clear()
    }

    private fun click(mode: Int) {
        PlayerClickListener(mode).onClick(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun playedAndLoadedSongsAreRecentNewestFirst() {
        PlayHistory.saveSongs(listOf(MusicListBean().apply { name = "listed"; songUrl = "https://example.org/l.mp3" }))
        MusicManager.getInstance().setPlayQueue(songs.toMutableList(), 0)
        // Advancing the clock five seconds while s1 plays gives that play its 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        click(2)
        click(1)
        // The plays go s1, s2, s1, and the later s1 replaces the earlier one in the recents,
        // giving s1, s2, listed; the records keep both s1 plays, and index 2 is the first one with
        // its 5000 ms.
        assertEquals(listOf("s1", "s2", "listed"), PlayHistory.getRecentSongs().map { it.songName })
        assertEquals(listOf("s1", "s2", "s1", "listed"), PlayRecordManager.records().map { it.title })
        assertEquals(5000L, PlayRecordManager.records()[2].listenedMs)
    }
}
