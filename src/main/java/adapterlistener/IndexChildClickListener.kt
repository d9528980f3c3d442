package adapterlistener

import android.view.View
import com.calrefen.qqdtbfq.ui.fragment.IndexFragment
import com.chad.library.adapter4.BaseQuickAdapter
import listener.IndexItemClickListener

/** A row's play button on the home list: plays the list from that row, as a row tap does. */
class IndexChildClickListener(private val fragment: IndexFragment, mode: Int) :
    BaseQuickAdapter.OnItemChildClickListener<Any> {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) =
        IndexItemClickListener(fragment, 1).onItemClick(adapter, view, position)
}
