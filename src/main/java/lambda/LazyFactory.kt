package lambda

import androidx.fragment.app.Fragment
import com.calrefen.qqdtbfq.ui.activity.GeDanListActivity
import dialog.CoverMode
import dialog.SongCoverState

/** By [mode]: 1 the edit popup of the playlist screen; else whether the fragment is still in use. */
class LazyFactory(private val host: Any, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        if (mode != 1) return (host as Fragment).let { !it.isRemoving && !it.isDetached }
        val activity = host as GeDanListActivity
        val bean = activity.getViewModel().currentSongList.value
        return SongCoverState(activity, activity, CoverMode.EDIT, bean?.name, bean?.cover)
    }
}
