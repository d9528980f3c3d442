/*
 * Creates playlists through CreatSongListActivity and reads them back through SongListViewModel.
 * Preferences and LitePal are initialized before every test. When a cover is wanted, create goes
 * through the permission dialog, the READ_MEDIA_IMAGES request, a granted result, the content
 * picker and a picked content uri. It then enters the name and taps create, expecting the success
 * toast and a finishing screen.
 */
package com.calrefen.qqdtbfq.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import com.calrefen.qqdtbfq.bean.SongListBean
import com.calrefen.qqdtbfq.viewmodel.SongListState
import com.calrefen.qqdtbfq.viewmodel.SongListViewModel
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
import org.robolectric.shadows.ShadowToast
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

@RunWith(RobolectricTestRunner::class)
class CreatSongListActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun open() {
        BaseModuleSpUtils.init(app)
        LitePal.initialize(app)
    }

    private fun create(name: String, cover: Boolean) {
        val activity = Robolectric.buildActivity(CreatSongListActivity::class.java).setup().get()
        val binding = activity.getBinding()
        if (cover) {
            binding.ivAddCover.performClick()
            // Tapping the cover shows an explanation dialog at the same time as it requests
            // exactly one permission.
            assertTrue(activity.permissionDialog!!.isShowing)
            val asked = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            // The grant is set on the application before the result callback, so any permission
            // check inside the callback also sees it as granted.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            assertFalse(activity.permissionDialog!!.isShowing)
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            // receiveResult delivers the uri as if the GET_CONTENT picker had returned it, and
            // that uri becomes the cover.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/7")))
        }
        binding.edtName.setText(name)
        binding.rvCreatSongger.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun twoPlaylistsOneWithAPickedCover() {
        create("跑步", cover = true)
        create("睡前", cover = false)
        val lists = SongListViewModel().apply { loadSongLists() }.songListState.value as SongListState.GeDanSuccess
        // The local list comes first with its fixed cover key, then the two created lists in
        // creation order; the list without a picked cover has an empty cover.
        assertEquals(listOf("本地音乐" to "local_music_cover", "跑步" to "content://media/7", "睡前" to ""),
            lists.data.map { it.name to it.cover })
    }

    @Test
    fun emptyNameToastsAndStays() {
        val activity = Robolectric.buildActivity(CreatSongListActivity::class.java).setup().get()
        activity.getBinding().rvCreatSongger.performClick()
        assertEquals("请输入歌单名称", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // An empty name writes no playlist row.
        assertEquals(0, LitePal.count(SongListBean::class.java))
    }
}
