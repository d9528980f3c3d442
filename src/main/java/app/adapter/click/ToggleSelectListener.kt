package app.adapter.click

import android.view.View
import com.calrefen.qqdtbfq.adapter.GeDanDetailListAdapter

/** Selects the row, or clears the selection when the row is the selected one. */
class ToggleSelectListener(private val adapter: GeDanDetailListAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.selectedPosition = if (adapter.selectedPosition == position) -1 else position
        adapter.notifyDataSetChanged()
    }
}
