package playback

import history.PlayHistory
import history.PlayRecordManager
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import java.util.Calendar

/** What the home page shows of the plays. */
object PlaybackTracker {
    fun getRecentPlays() = PlayHistory.getRecentSongs()

    /** Stores the ms listened since this week began under playback_stats_week_duration_ms. */
    fun refreshWeekStats() {
        val weekStart = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val total = PlayRecordManager.records().filter { it.playedAt >= weekStart }.sumOf { it.listenedMs }
        BaseModuleSpUtils.getInstance().sharedPreferences.edit().putLong("playback_stats_week_duration_ms", total).apply()
    }
}
