/*
 * Binds IndexGridBean items to grid cells. Each cell gets a title, a drawable resource set behind
 * its sub_img view, and a second drawable set as the background of the whole cell.
 */
package com.calrefen.qqdtbfq.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.calrefen.qqdtbfq.R;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.calrefen.qqdtbfq.bean.IndexGridBean;

@StabilityInferred(parameters = 1)
public final class indexGridAdapter extends BaseQuickAdapter<IndexGridBean, QuickViewHolder> {
    public indexGridAdapter() {
        super();
    }

    @Override
    public final void onBindViewHolder(QuickViewHolder quickViewHolder, int position, IndexGridBean indexGridBean) {
        quickViewHolder.setText(R.id.txt_title, indexGridBean != null ? indexGridBean.getTitle() : null);
        // A null bean passes resource ID 0, which setBackgroundResource treats as removing the
        // background. A recycled cell therefore drops the images of the item it showed before.
        quickViewHolder.getView(R.id.sub_img).setBackgroundResource(indexGridBean != null ? indexGridBean.getSubImg() : 0);
        quickViewHolder.itemView.setBackgroundResource(indexGridBean != null ? indexGridBean.getImg() : 0);
    }

    @Override
    public final QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // viewType is ignored, so every cell inflates item_index_grid.
        return new QuickViewHolder(R.layout.item_index_grid, parent);
    }
}
