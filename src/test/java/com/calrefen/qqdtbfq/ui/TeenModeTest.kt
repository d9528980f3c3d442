/*
 * Walks through the teen-mode password screens and checks what they store in preferences and which
 * service they start. confirm enters 1234 on the setting screen, follows its started intent into
 * the verification screen, types the given digits there and taps next. type spreads a string over
 * one-digit fields. serviceExtra takes the next service the application started and checks that it
 * is AntiAddictionService with the given boolean extra set.
 */
package com.calrefen.qqdtbfq.ui

import android.widget.EditText
import com.calrefen.qqdtbfq.service.AntiAddictionService
import com.calrefen.qqdtbfq.ui.activity.ActivitySettingPwdActivity
import com.calrefen.qqdtbfq.ui.activity.ActivityYanZhengPwdActivity
import com.calrefen.qqdtbfq.ui.activity.CloseFcmActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

@RunWith(RobolectricTestRunner::class)
class TeenModeTest {
    /**
     * Declared as a getter, so each use asks the wrapper for its instance again.
     */
    private val prefs get() = BaseModuleSpUtils.getInstance()

    private fun serviceExtra(extra: String) = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.let {
        assertEquals(AntiAddictionService::class.java.name, it.component!!.className)
        assertTrue(it.getBooleanExtra(extra, false))
    }

    /**
     * getOrNull leaves a field empty when digits is shorter than the field list; for example "123"
     * blanks the fourth field.
     */
    private fun type(digits: String, vararg fields: EditText) = fields.forEachIndexed { i, f -> f.setText(digits.getOrNull(i)?.toString() ?: "") }

    private fun confirm(digits: String): ActivityYanZhengPwdActivity {
        val set = Robolectric.buildActivity(ActivitySettingPwdActivity::class.java).setup().get()
        val s = set.getViewBinding()
        type("1234", s.edit1, s.edit2, s.edit3, s.edit4)
        assertTrue(s.btnNext.isEnabled)
        s.btnNext.performClick()
        val intent = shadowOf(set).nextStartedActivity
        val yz = Robolectric.buildActivity(ActivityYanZhengPwdActivity::class.java, intent).setup().get()
        val b = yz.getViewBinding()
        type(digits, b.edit1, b.edit2, b.edit3, b.edit4)
        // The next button must be enabled exactly when all four digits are typed.
        assertEquals(digits.length == 4, b.btnNext.isEnabled)
        b.btnNext.performClick()
        return yz
    }

    @Test
    fun matchingPasswordTurnsTeenModeOn() {
        // Matching digits finish the verification screen, store the password and both flags, and
        // start the service with the start extra.
        assertTrue(confirm("1234").isFinishing)
        assertEquals("开启青少年模式成功", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getBoolean("is_open_fcm"))
        assertTrue(prefs.getBoolean("is_show_fcm"))
        assertEquals("1234", prefs.getString("stting_pwd"))
        serviceExtra("start")
    }

    @Test
    fun mismatchOrMissingDigitStoresNothing() {
        // A mismatch leaves the screen open; the second confirm call builds fresh screens from
        // scratch.
        assertFalse(confirm("1235").isFinishing)
        assertEquals("两次输入的密码不一致，请返回重新设置", ShadowToast.getTextOfLatestToast())
        confirm("123")
        assertEquals("请输入完整四位数密码", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getBoolean("is_open_fcm"))
        // Neither attempt stored anything, so the password reads back as an empty string.
        assertEquals("", prefs.getString("stting_pwd"))
    }

    @Test
    fun closingNeedsThePassword() {
        prefs.putString("stting_pwd", "1234")
        prefs.putBoolean("is_open_fcm", true)
        val close = Robolectric.buildActivity(CloseFcmActivity::class.java).setup().get()
        val b = close.getViewBinding()
        // A wrong password leaves teen mode on; the retype overwrites every field before the
        // second attempt.
        type("9999", b.edit1, b.edit2, b.edit3, b.edit4)
        b.btnClose.performClick()
        assertEquals("抱歉，您输入的密码错误，请重新输入", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getBoolean("is_open_fcm"))
        type("1234", b.edit1, b.edit2, b.edit3, b.edit4)
        b.btnClose.performClick()
        assertFalse(prefs.getBoolean("is_open_fcm"))
        assertTrue(close.isFinishing)
        serviceExtra("stop")
    }
}
