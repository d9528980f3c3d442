/*
 * Tests the playlist fragment, attached in setup after the stores are initialised and
 * "app_process" is stored. The first test checks the initial entries, creating playlists through
 * the popup form with and without a picked cover, opening one, and deleting by selected id. The
 * second saves two audio rows, then walks the local entry through the audio permission request,
 * the loaded list, playback, a like, and opening the local music screen. The helpers tap and
 * create do the layout and the popup steps.
 */
package com.calrefen.qqdtbfq.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calrefen.qqdtbfq.R
import com.calrefen.qqdtbfq.bean.Audio
import com.calrefen.qqdtbfq.bean.AudioItemBean
import com.calrefen.qqdtbfq.bean.SongListBean
import com.calrefen.qqdtbfq.ui.activity.GeDanListActivity
import com.calrefen.qqdtbfq.ui.activity.MusicListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

@RunWith(RobolectricTestRunner::class)
class SingerListFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: FragmentActivity
    private lateinit var f: SingerListFragment

    @Before
    fun open() {
        BaseModuleSpUtils.init(app)
        LitePal.initialize(app)
        // Stored before the fragment is created, so the fragment starts with this value.
        BaseModuleSpUtils.getInstance().putString("app_process", "0")
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        f = SingerListFragment()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, f).commitNow()
    }

    private fun tap(list: RecyclerView, row: Int, id: Int = 0) {
        // The 5000-pixel height gives every row a view holder; rows left out of the layout have
        // none, and the !! would throw.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        val item = list.findViewHolderForAdapterPosition(row)!!.itemView
        (if (id == 0) item else item.findViewById<View>(id)!!).performClick()
    }

    private fun create(name: String, cover: String?) {
        // The form's views are looked up in the popup's content view, not the fragment's, so the
        // caller must have opened the popup first.
        val view = { id: Int -> f.popup.contentView.findViewById<View>(id)!! }
        assertTrue(f.popup.isShowing)
        if (cover != null) {
            view(R.id.iv_cover).performClick()
            // Tapping the cover starts an activity for result; answering it with RESULT_OK and the
            // URI hands that cover to the form.
            val pick = shadowOf(host).nextStartedActivityForResult
            shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(cover)))
        }
        (view(R.id.edt_cover_name) as EditText).setText(name)
        view(R.id.tv_cover_confirm).performClick()
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun playlistsListedCreatedAndOpened() {
        val rows = f.binding!!.recyGedan
        val beans = { f.songListAdapter.items.map { it.name to it.type } }
        // Initially there are three entries: the named type 0 entry, a nameless type 1 entry, and
        // the type 3 entry, which only shows "敬请期待" when tapped.
        assertEquals(listOf("本地音乐" to 0, null to 1, "云盘" to 3), beans())
        tap(rows, 2)
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast())
        tap(rows, 1)
        create("跑步", "content://media/5")
        f.binding!!.rvAddList.performClick()
        create("睡前", null)
        // After two creations, the type 1 and type 3 entries are gone and the new playlists follow
        // the first entry in creation order.
        assertEquals(listOf("本地音乐" to 0, "跑步" to 0, "睡前" to 0), beans())
        // A playlist made without a cover is stored with "" rather than null.
        assertEquals(listOf("content://media/5", ""), f.songListAdapter.items.drop(1).map { it.cover })

        tap(rows, 1)
        val open = shadowOf(host).nextStartedActivity
        assertEquals(GeDanListActivity::class.java.name, open.component!!.className)
        assertEquals(f.songListAdapter.items[1].id, open.getLongExtra("id", 0))
        assertEquals("跑步", open.getStringExtra("name"))

        f.binding!!.rvBottomDelete.performClick()
        assertEquals("请先选择要删除的歌单", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("本地音乐" to 0, "跑步" to 0, "睡前" to 0), beans())
        // Selection is made directly in the view model's selectedIds, not through the UI.
        f.getViewModel().selectedIds += f.songListAdapter.items[1].id
        f.binding!!.rvBottomDelete.performClick()
        assertEquals(listOf("本地音乐" to 0, "睡前" to 0), beans())
        assertEquals(listOf("本地音乐", "睡前"), LitePal.findAll(SongListBean::class.java).map { it.name })
    }

    @Test
    fun localEntryAsksForAudioThenListsPlaysAndLikes() {
        // Saved in this order, so "a" is expected to get id 1, which is what the check after the
        // like relies on.
        for (n in listOf("a", "b")) AudioItemBean(name = n, singer = "s", path = "/music/$n.mp3").save()
        // Called directly so the fragment recounts the saved rows, here 2.
        f.onResume()
        assertEquals(2, f.songListAdapter.items[0].localCount)
        tap(f.binding!!.recyGedan, 0)
        val asked = shadowOf(host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // The grant is delivered to the host activity with the request code that was asked for.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val local = f.binding!!.recyLocationList
        until { f.localAdapter!!.items.size == 2 }
        assertEquals("2首", f.binding!!.tvLocalAudioNum.text.toString())
        assertEquals(View.GONE, f.binding!!.rvImportLocal.visibility)

        // Tapping the second local row is expected to save both songs, in list order, under
        // "MusicList".
        tap(local, 1)
        assertEquals(listOf("a", "b"), BaseModuleSpUtils.getInstance().getAudioList("MusicList").map { it.name })
        tap(local, 0, R.id.iv_xihuan)
        assertTrue(Audio.isLiked("a", "s") && LitePal.find(AudioItemBean::class.java, 1).isLiked)

        // With permission now granted, the same tap opens MusicListActivity for the local
        // category.
        tap(f.binding!!.recyGedan, 0)
        val open = shadowOf(host).nextStartedActivity
        assertEquals(MusicListActivity::class.java.name, open.component!!.className)
        assertEquals("本地音乐", open.getStringExtra("category"))
    }
}
