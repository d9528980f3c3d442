package listener

import android.view.View
import androidx.lifecycle.Observer
import com.calrefen.qqdtbfq.bean.Song
import com.calrefen.qqdtbfq.ui.activity.GeDanListActivity
import dialog.SongCoverState

/** The playlist screen: mode 0 the edit button opens the edit popup; mode 1 shows the songs it gets. */
class ActionListener(private val activity: GeDanListActivity, mode: Int) : View.OnClickListener, Observer<Any?> {
    override fun onClick(v: View) = (activity.editPopup.value as SongCoverState).show(77, v)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(songs: Any?) {
        activity.adapter?.submitList(songs as List<Song>?)
    }
}
