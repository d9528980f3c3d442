/*
 * Exercises PlayDetailActivity against the player, with ShadowMediaPlayer supplying 200 s of media
 * info for every song url before each test. tearDown stops playback, restores repeat mode 100 and
 * clears MusicManager's activity list so one test's state does not reach the next. open starts the
 * screen with the list and position extras and idles the looper. tap clears ClickUtils' last-click
 * time by reflection before clicking and then idles. iconOf reports which drawable resource an
 * ImageView was given.
 */
package com.calrefen.qqdtbfq.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import bus.EventBus
import com.calrefen.qqdtbfq.R
import com.calrefen.qqdtbfq.bean.Song
import com.calrefen.qqdtbfq.bean.SongListBean
import com.hnyr.kdcxzs.application.MyApplication
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import event.EventMessage
import helper.ClickUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import playback.PlaybackTracker
import player.MusicManager
import registry.EventSubscriber
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PlayDetailActivityTest {
    private val songs = ArrayList((1..3).map { i -> SongInfo().apply { songName = "s$i"; artist = "a$i"; songUrl = "https://example.org/$i.mp3" } })

    @Before
    fun setUp() {
        for (song in songs) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.songUrl), ShadowMediaPlayer.MediaInfo(200_000, 0))
    }

    @After
    fun tearDown() {
        StarrySky.with().stopMusic()
        // 100 is also the mode the mode-cycling test must end on.
        StarrySky.with().setRepeatMode(100)
        MusicManager.getInstance().activities.clear()
    }

    private fun open(list: ArrayList<SongInfo>, position: Int) = Robolectric.buildActivity(PlayDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PlayDetailActivity::class.java)
            .putParcelableArrayListExtra("MUSIC_LIST", list).putExtra("CURRENT_POSITION", position)).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun iconOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    // a tap long after the last one, past ClickUtils' 500 ms double-tap guard
    private fun tap(view: View) {
        // Writing 0 to the static lastClick field makes every tap look long after the previous
        // one.
        ClickUtils::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, 0L)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun opensOnTappedSongAndFollowsTheButtons() {
        val events = mutableListOf<String?>()
        // Records the data of every code-101 event so the sequence of stages can be checked at the
        // end.
        EventBus.getDefault().register(object : EventSubscriber {
            override fun onEvent(event: EventMessage) { if (event.code == 101) events += event.data }
        })
        val b = open(songs, 1).binding
        assertEquals("s2", b.tvSongName.text.toString())
        // Opening at position 1 shows s2 and starts it playing.
        assertEquals(R.drawable.img_zanting, iconOf(b.ivBofangDetail))
        tap(b.ivPlayXia)
        assertEquals("s3", b.tvSongName.text.toString())
        tap(b.ivPlayShang)
        assertEquals("s2", b.tvSongName.text.toString())
        tap(b.ivBofangDetail)
        assertEquals(R.drawable.img_bofang, iconOf(b.ivBofangDetail))
        tap(b.ivBofangDetail)
        assertEquals(R.drawable.img_zanting, iconOf(b.ivBofangDetail))
        // Opening, next, previous, pause and resume give five status events: three PLAYING, then
        // PAUSE, then PLAYING.
        assertEquals(listOf("PLAYING", "PLAYING", "PLAYING", "PAUSE", "PLAYING"), events.takeLast(5))
        // Recent plays list the newest first: s2, played again last, then s3.
        assertEquals(listOf("s2", "s3"), PlaybackTracker.getRecentPlays().take(2).map { it.songName })
        // Three taps cycle the mode icon through three states and end on mode 100.
        for (icon in listOf(R.drawable.img_pithonxunhuan, R.drawable.img_suijibofang, R.drawable.img_liebiaoxunhuan)) {
            tap(b.ivPlayMoshi)
            assertEquals(icon, iconOf(b.ivPlayMoshi))
        }
        assertEquals(100, MusicManager.getInstance().currentMode.mode)
    }

    @Test
    fun collectingStoresTheSongInTheLocalListAndSurvivesReopening() {
        val page = open(songs, 0)
        tap(page.binding.ivCollect)
        assertEquals(R.drawable.img_shoucangle, iconOf(page.binding.ivCollect))
        // single() fails unless exactly one list row is marked local.
        val local = LitePal.where("isLocal = ?", "1").find(SongListBean::class.java).single()
        assertEquals(listOf("s1"), LitePal.findAll(Song::class.java).filter { it.songlistbean_id == local.id }.map { it.title })
        page.finish()
        // A fresh screen for s1 must read the stored state and show it as collected.
        assertEquals(R.drawable.img_shoucangle, iconOf(open(songs, 0).binding.ivCollect))
        // Tapping collect again on another fresh screen removes the song, leaving no Song rows.
        tap(open(songs, 0).binding.ivCollect)
        assertEquals(0, LitePal.count(Song::class.java))
    }

    @Test
    fun reopeningOnTheLoadedSongKeepsItsPlaceAndState() {
        val player = StarrySky.with()
        val b = open(songs, 1).binding
        // 25 s of looper time advance playback of s2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        // Reopening on the same list and position must not restart the loaded song.
        open(songs, 1)
        assertTrue(player.isPlaying() && player.getPlayingPosition() >= 25_000)
        tap(b.ivBofangDetail)
        // Reopening while paused keeps the player paused at the same position.
        val paused = open(songs, 1).binding
        assertFalse(player.isPlaying())
        assertEquals(R.drawable.img_bofang, iconOf(paused.ivBofangDetail))
        assertTrue(player.getPlayingPosition() >= 25_000)
        // A different position switches songs and plays from the start, less than one second in.
        assertEquals("s3", open(songs, 2).binding.tvSongName.text.toString())
        assertTrue(player.isPlaying() && player.getPlayingPosition() < 1_000)
    }

    @Test
    fun emptyListOpensWithNothingPlaying() {
        // An empty list opens with a blank title and the idle play icon.
        val b = open(ArrayList(), 0).binding
        assertEquals("", b.tvSongName.text.toString())
        assertEquals(R.drawable.img_bofang, iconOf(b.ivBofangDetail))
    }
}
