package recycler;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

/** A row tap on any of the app's adapters, whatever their row type (see AdapterClicks.kt). */
public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
