/*
 * Opens GeDanListActivity on a playlist saved in LitePal and checks playback, renaming, cover
 * change and deletion. Before every test, open saves a list with two songs. screen starts the
 * activity with the list's id and name as extras and idles the main looper. popup taps the
 * header's right icon and returns the edit popup, which must be showing.
 */
package com.calrefen.qqdtbfq.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.calrefen.qqdtbfq.R
import com.calrefen.qqdtbfq.bean.Song
import com.calrefen.qqdtbfq.bean.SongListBean
import com.lzx.starrysky.SongInfo
import dialog.SongCoverState
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowLooper
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

@RunWith(RobolectricTestRunner::class)
class GeDanListActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var list: SongListBean

    @Before
    fun open() {
        BaseModuleSpUtils.init(app)
        LitePal.initialize(app)
        // save assigns the id that both songs then reference through songlistbean_id.
        list = SongListBean(name = "跑步").apply { save() }
        for (t in listOf("a", "b")) Song().apply { title = t; uri = "u$t"; songlistbean_id = list.id }.save()
    }

    private fun screen(bean: SongListBean) = Robolectric.buildActivity(GeDanListActivity::class.java,
        Intent(app, GeDanListActivity::class.java).putExtra("id", bean.id).putExtra("name", bean.name)).setup().get()
            .also { ShadowLooper.idleMainLooper() }

    /**
     * Finds a view inside the popup's content; a missing id fails with NullPointerException.
     */
    private fun SongCoverState.view(id: Int): View = contentView.findViewById(id)!!

    private fun popup(activity: GeDanListActivity): SongCoverState {
        Thread.sleep(500) // past ClickUtils' double-tap guard
        activity.getBinding().headTitle.headRightImg.performClick()
        return (activity.editPopup.value as SongCoverState).also { assertTrue(it.isShowing) }
    }

    @Test
    fun songsPlayFromTheTappedRowOrEmptyView() {
        val activity = screen(list)
        val recy = activity.getBinding().recySongList
        assertEquals(listOf("a", "b"), activity.adapter!!.items.map { it.title })
        // Tapping the second row must start the player with the whole list and position 1.
        recy.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("a", "b"), play.getParcelableArrayListExtra<SongInfo>("MUSIC_LIST")!!.map { it.songName })
        assertEquals(1, play.getIntExtra("CURRENT_POSITION", -1))

        // A saved list with no songs shows the empty view inside the recycler.
        val empty = screen(SongListBean(name = "空").apply { save() }).getBinding().recySongList
        assertTrue(empty.findViewById<View>(R.id.tv_default_view)!!.isShown)
    }

    @Test
    fun renameWithCoverAndDeleteLast() {
        val activity = screen(list)
        val edit = popup(activity)
        edit.view(R.id.iv_cover).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The picked content uri becomes the list's new cover.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/3")))
        (edit.view(R.id.edt_cover_name) as android.widget.EditText).setText("夜跑")
        edit.view(R.id.tv_cover_confirm).performClick()
        assertEquals("夜跑", activity.getBinding().headTitle.headCenterTitle.text.toString())

        // Reloading the row from LitePal and reopening the screen shows that the rename and cover
        // were stored, not only displayed.
        val again = screen(LitePal.find(SongListBean::class.java, list.id))
        assertEquals("夜跑", again.getBinding().headTitle.headCenterTitle.text.toString())
        assertEquals("content://media/3", again.getViewModel().currentSongList.value!!.cover)
        popup(again).view(R.id.tv_cover_delete).performClick()
        assertTrue(again.isFinishing)
        // Deleting removes the list row and both of its songs.
        assertNull(LitePal.find(SongListBean::class.java, list.id))
        assertEquals(0, LitePal.count(Song::class.java))
    }
}
