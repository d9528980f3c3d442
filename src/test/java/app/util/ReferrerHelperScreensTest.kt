/*
 * Checks the splash callbacks of ReferrerHelper kind 9: an error is logged under the GlobalApi tag
 * with the word splash and its message, and finishing the splash starts MainActivity.
 */
package app.util

import com.calrefen.qqdtbfq.ui.activity.MainActivity
import com.calrefen.qqdtbfq.ui.activity.NewSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ReferrerHelperScreensTest {
    @Test
    fun splashListenerLogsErrorsAndMovesOnToMain() {
        // The activity is built but never created; get() alone is enough for both callbacks.
        val splash = Robolectric.buildActivity(NewSplashActivity::class.java).get()
        ReferrerHelper(splash, 9).onError("boom")
        assertTrue(ShadowLog.getLogsForTag("GlobalApi").any { "splash" in it.msg && "boom" in it.msg })
        ReferrerHelper(splash, 9).onSplashFinish()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
