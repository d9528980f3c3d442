package recycler;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

/** A tap on a list row. */
public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
