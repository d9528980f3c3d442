package listener

import android.view.View
import app.ui.listener.GeDanListListener
import com.calrefen.qqdtbfq.bean.Song
import com.calrefen.qqdtbfq.ui.activity.GeDanListActivity
import com.chad.library.adapter4.BaseQuickAdapter

/** The detail icon of a playlist row plays the list from that row, as a row tap does. */
class ChildClickListener(private val activity: GeDanListActivity, mode: Int) : BaseQuickAdapter.OnItemChildClickListener<Song> {
    override fun onItemClick(adapter: BaseQuickAdapter<Song, *>, view: View, position: Int) =
        GeDanListListener(activity).onItemClick(adapter, view, position)
}
