package recycler

import com.chad.library.adapter4.BaseQuickAdapter

/** Hands the adapter's row taps to [listener]. */
fun <T : Any> BaseQuickAdapter<T, *>.setOnItemClickListener(listener: OnItemClickListener) =
    setOnItemClickListener { adapter, view, position -> listener.onItemClick(adapter, view, position) }
