/*
 * Drives the song-list fragment in a Robolectric host activity through one long scenario: the
 * default tab's rows, tab switching and its highlight, playing a row, liking a row, rebuilding the
 * fragment, and loading a tag with no songs. Rows arrive asynchronously, so each check waits
 * through until, which idles the main looper until the condition holds or ten seconds pass.
 */
package com.calrefen.qqdtbfq.ui.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calrefen.qqdtbfq.R
import com.calrefen.qqdtbfq.bean.AudioItemBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.lzx.starrysky.StarrySky
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

@RunWith(RobolectricTestRunner::class)
class JingXuanFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: FragmentActivity

    @Before
    fun open() {
        // Both stores are set up before the activity exists, since the test later reads the saved
        // "MusicList" back and expects a like to outlive the fragment.
        BaseModuleSpUtils.init(app)
        LitePal.initialize(app)
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun <F : Fragment> show(fragment: F): F {
        // commitNow attaches the fragment synchronously, so its binding is usable as soon as this
        // returns.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun names(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).items.map { (it as AudioItemBean).name }

    @Test
    fun featuredTabSwitchesTagsPlaysAndKeepsTheHeart() {
        var f = show(JingXuanFragment())
        // The lambda reads the variable f on each call, so once f is reassigned below it reads the
        // new fragment's list.
        val rows = { names(f.binding.recyMusicList) }
        until { rows() == listOf("晴天慢递", "午后风铃") }
        val pop = f.binding.tvTabPop
        assertEquals(app.getColor(R.color.white), pop.currentTextColor)
        f.binding.tvTabRock.performClick()
        until { rows() == listOf("夜行列车", "铁轨与火") }
        assertNotNull(f.binding.tvTabRock.background)
        assertNull(pop.background)
        assertEquals(app.getColor(R.color.black), pop.currentTextColor)
        f.binding.tvTabRecommend.performClick()
        until { rows().size == 6 }

        val adapter = f.binding.recyMusicList.adapter as BaseQuickAdapter<Any, *>
        // Clicking position 1 of the six rows is expected to queue all six in StarrySky, start
        // "旧站台", and save the same names under "MusicList".
        adapter.getOnItemClickListener()!!.onClick(adapter, View(app), 1)
        assertEquals(rows(), StarrySky.with().getPlayList().map { it.songName })
        assertEquals("旧站台", StarrySky.with().getNowPlayingSongInfo()!!.songName)
        assertEquals(rows(), BaseModuleSpUtils.getInstance().getAudioList("MusicList").map { it.name })

        // Measuring and laying out by hand creates the row view holders; without this the lookup
        // below yields null and the !! throws.
        f.binding.recyMusicList.run { measure(0, 0); layout(0, 0, 1080, 2000) }
        val heart = f.binding.recyMusicList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_xihuan)!!
        heart.performClick()
        // A fresh fragment opens on the two-row default tab; after switching to tvTabRecommend
        // again, only the first row may be liked.
        f = show(JingXuanFragment())
        until { rows().size == 2 }
        f.binding.tvTabRecommend.performClick()
        until { rows().size == 6 }
        val liked = (f.binding.recyMusicList.adapter as BaseQuickAdapter<*, *>).items.map { (it as AudioItemBean).isLiked }
        assertEquals(listOf(true, false, false, false, false, false), liked)

        f.viewModel.loadByTag("爵士")
        // The list must be emptied, not left holding the previous tag's rows.
        until { rows().isEmpty() }
    }
}
