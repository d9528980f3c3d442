/*
 * Checks the profile fragment and the feedback screen under Robolectric. The first test hosts
 * WodeFragment in a bare AppCompatActivity with teen mode stored as on, then follows the agreement
 * row's started intent into HtmlActivity and closes it. The second fills FeedBackActivity's two
 * fields and submits them.
 */
package com.calrefen.qqdtbfq.ui

import androidx.appcompat.app.AppCompatActivity
import com.calrefen.qqdtbfq.ui.activity.FeedBackActivity
import com.calrefen.qqdtbfq.ui.activity.HtmlActivity
import com.calrefen.qqdtbfq.ui.fragment.WodeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test
    fun agreementRowOpensItsPageAndSwitchShowsTeenMode() {
        // The flag is stored before the fragment is added, so the switch should read as checked
        // when the fragment is created.
        BaseModuleSpUtils.getInstance().putBoolean("is_open_fcm", true)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val wode = WodeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, wode).commitNow()
        assertTrue(wode.binding!!.switchWode.isChecked)
        wode.binding!!.rvXieyi.performClick()
        val intent = shadowOf(host).nextStartedActivity
        val html = Robolectric.buildActivity(HtmlActivity::class.java, intent).setup().get()
        assertEquals("用户协议", html.getBinding().tvTitle.text.toString())
        // The web view must load exactly the url extra the page was started with.
        assertEquals(intent.getStringExtra("url"), shadowOf(html.getBinding().web).lastLoadedUrl)
        html.getBinding().back.performClick()
        assertTrue(html.isFinishing)
    }

    @Test
    fun feedbackNeedsBothFieldsAndClearsThem() {
        val b = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get().getViewBinding()
        b.mSuggestionEdit.setText("好用")
        // One field alone keeps submit disabled; it enables only when both fields have text.
        assertFalse(b.mBoxBtn.isEnabled)
        b.mConnectionEdit.setText("qq 123")
        assertTrue(b.mBoxBtn.isEnabled)
        b.mBoxBtn.performClick()
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // Joining both texts checks in one assertion that each field was cleared.
        assertEquals("", b.mSuggestionEdit.text.toString() + b.mConnectionEdit.text)
        assertFalse(b.mBoxBtn.isEnabled)
    }
}
