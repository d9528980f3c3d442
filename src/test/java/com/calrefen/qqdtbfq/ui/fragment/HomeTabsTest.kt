/*
 * Hosts IndexFragment and opens MusicListActivity under Robolectric to check the home tab's
 * content, dialogs and category lists. home stores the app_process value and swaps a new fragment
 * into the host; for process 1 it waits through until for the song list to fill. list opens a
 * category screen and waits for its result, except for the recent and local lists. PhoneAudio
 * answers MediaStore queries with two fixed rows so the local import has songs to find;
 * AppStartTest's playlist test registers the same provider.
 */
package com.calrefen.qqdtbfq.ui.fragment

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calrefen.qqdtbfq.R
import com.calrefen.qqdtbfq.ui.activity.MusicListActivity
import com.chad.library.adapter4.BaseQuickAdapter
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean
import dialog.GuideDialog
import listener.IndexAdLoadListener
import dialog.PrivacyDialog
import history.PlayRecordManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import player.MusicManager
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: FragmentActivity

    @Before
    fun open() {
        BaseModuleSpUtils.init(app)
        LitePal.initialize(app)
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun home(process: String): IndexFragment {
        BaseModuleSpUtils.getInstance().putString("app_process", process)
        val f = IndexFragment()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, f).commitNow()
        // For any other process the condition is already true, so the wait ends at the first
        // check.
        return f.also { until { f.binding.recyIndexList.adapter!!.itemCount > 0 || process != "1" } }
    }

    /**
     * Reads the adapter's items as MusicListBean names; any other item type throws
     * ClassCastException.
     */
    private fun names(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).items.map { (it as MusicListBean).name }

    /**
     * Consumes the next started intent, so each call sees only the activity started since the
     * previous call.
     */
    private fun openedCategory() = shadowOf(host).nextStartedActivity.getStringExtra("category")

    private fun list(category: String): MusicListActivity {
        val intent = Intent(app, MusicListActivity::class.java).putExtra("category", category)
        return Robolectric.buildActivity(MusicListActivity::class.java, intent).setup().get()
            .also { until { it.viewModel().songListResult.value != null || category in setOf("最近播放", "本地音乐") } }
    }

    @Test
    fun homeShowsGridBannerAndSongsWhenProcessIsOne() {
        val f = home("1")
        // Process 1 is expected to load six grid items, three banners, eight songs and six
        // recommendation cards.
        assertEquals(6, f.binding.recyIndexGrid.adapter!!.itemCount)
        assertEquals(3, f.binding.viewPagerBanner.adapter!!.itemCount)
        assertEquals(8, f.binding.recyIndexList.adapter!!.itemCount)
        assertEquals(6, f.binding.layoutTodayRecommend.childCount)
        assertEquals(View.VISIBLE, f.binding.recyIndexList.visibility)
        // 3.1 s of looper time turn the banner once, from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(1, f.binding.viewPagerBanner.currentItem)
        // no first interstitial: the function guide shows, and after it the privacy dialog
        (ShadowDialog.getLatestDialog() as GuideDialog).findViewById<View>(R.id.rv_guide)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
        host.supportFragmentManager.beginTransaction().remove(f).commitNow()
        // The failed-ad callback runs after the fragment is removed and must not throw.
        IndexAdLoadListener(f, 1).onAdLoadFailed(null)
    }

    @Test
    fun otherProcessHidesSongsAndAsksForAgreement() {
        val f = home("2")
        assertEquals(View.GONE, f.binding.recyIndexList.visibility)
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        // Agreeing stores is_agreement and clears the fragment's dialog reference.
        dialog.findViewById<View>(R.id.txt_agree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BaseModuleSpUtils.getInstance().getBoolean("is_agreement"))
        assertNull(f.privacyDialog)
        // Once the agreement is stored, a second process-2 home shows no new dialog, so the latest
        // dialog is still the old one.
        home("2")
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun genreBannerAndRankOpenTheirCategoryWithCatalogSongs() {
        val f = home("1")
        val grid = f.binding.recyIndexGrid.adapter as BaseQuickAdapter<Any, *>
        // Grid item 2, banner 0 and the rank card each start MusicListActivity with the category
        // named in the assertion that follows.
        grid.getOnItemClickListener()!!.onClick(grid, View(app), 2)
        assertEquals("摇滚", openedCategory())
        val banner = f.binding.viewPagerBanner.adapter as BaseQuickAdapter<Any, *>
        banner.getOnItemClickListener()!!.onClick(banner, View(app), 0)
        assertEquals("金曲榜", openedCategory())
        f.binding.cardGoldRank.performClick()
        assertEquals("金曲榜", openedCategory())

        // The genre list holds two songs and the chart five, in the order given.
        val rock = list("摇滚")
        assertEquals("摇滚歌曲", rock.binding().headTitle.headCenterTitle.text)
        assertEquals(listOf("夜行列车", "铁轨与火"), names(rock.binding().recyMusicList))
        assertEquals(listOf("夜行列车", "晴天慢递", "青瓷引", "节拍之上", "旧站台"), names(list("金曲榜").binding().recyMusicList))
        // Play all starts the player with both songs, starting at position 0.
        rock.binding().ivPlayAll.performClick()
        val play = shadowOf(rock).nextStartedActivity
        assertEquals(2, play.getParcelableArrayListExtra<com.lzx.starrysky.SongInfo>("MUSIC_LIST")!!.size)
        assertEquals(0, play.getIntExtra("CURRENT_POSITION", -1))
    }

    @Test
    fun unknownCategoryListsNothing() {
        val jazz = list("爵士")
        // An unknown category yields result code 1000 with nothing listed, and playing index 0
        // only shows a toast.
        assertEquals(1000, jazz.viewModel().songListResult.value!!.code)
        assertEquals(0, jazz.binding().recyMusicList.adapter!!.itemCount)
        jazz.playMusicAt(0)
        assertEquals("暂无歌曲", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recentPlayToastsWithoutHistoryAndListsItWithOne() {
        val f = home("1")
        f.binding.cardRecentPlay.performClick()
        // With no history the card only shows a toast and starts nothing.
        assertEquals("暂无播放记录", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(host).nextStartedActivity)
        // One stored play is enough for the card to open the recent list, whose header counts one
        // song.
        PlayRecordManager.add("旧站台", "陈远", null, "https://media.example.com/catalog/3.mp3")
        f.binding.cardRecentPlay.performClick()
        assertEquals("最近播放", openedCategory())
        assertEquals("共1首歌曲", list("最近播放").binding().tvPlaylistHeaderSubtitle.text)
    }

    /** The phone's MediaStore with two music files (the query asks for music only). */
    class PhoneAudio : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, selection and sort order, and returns the requested projection with two
         * rows of title, artist, duration and path values. The caller's projection must therefore
         * list exactly four columns in that order, or addRow throws.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply {
            addRow(arrayOf("晨光", "林夕", 180_000L, "/music/chen.mp3"))
            addRow(arrayOf("夜曲", "周然", 200_000L, "/music/ye.mp3"))
        }
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun importedPhoneSongsFillTheLocalListWithoutPlaying() {
        Robolectric.setupContentProvider(PhoneAudio::class.java, MediaStore.AUTHORITY)
        com.lzx.starrysky.StarrySky.with().updatePlayList(emptyList()) // no song loaded by an earlier test
        val f = home("1")
        // Importing sets the local count from the provider's two rows.
        f.binding.rvIntoLocal.performClick()
        until { f.binding.tvLocalAudioNum.text == "2首" }
        // Importing must not start playback.
        assertFalse(MusicManager.getInstance().isPlaying())
        val local = list("本地音乐")
        val b = local.binding()
        // The same two titles and artists must show both before and after a refresh from the
        // import card.
        for (refresh in listOf(false, true)) {
            if (refresh) b.layoutLocalImportCard.performClick()
            assertEquals("共2首歌曲", b.tvPlaylistHeaderSubtitle.text)
            assertEquals(listOf("晨光", "夜曲"), names(b.recyMusicList))
            assertEquals(listOf("林夕", "周然"), (b.recyMusicList.adapter as BaseQuickAdapter<*, *>).items.map { (it as MusicListBean).author })
        }
        b.ivPlayAll.performClick()
        val play = shadowOf(local).nextStartedActivity
        // Play all passes the provider's file paths as the song urls.
        assertEquals(listOf("/music/chen.mp3", "/music/ye.mp3"),
            play.getParcelableArrayListExtra<com.lzx.starrysky.SongInfo>("MUSIC_LIST")!!.map { it.songUrl })
    }
}
