/*
 * Binds banner entries to full-size, centre-cropped image views built in code, one per page; a
 * null entry sets resource 0, which shows no drawable.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calrefen.qqdtbfq.bean.IndexGridBean;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

/** The home banner's pages, each the picture of its entry. */
public final class IndexBannerAdapter extends BaseQuickAdapter<IndexGridBean, QuickViewHolder> {
    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, IndexGridBean item) {
        ((ImageView) holder.itemView).setImageResource(item != null ? item.getImg() : 0);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // This view becomes the holder's itemView, which onBindViewHolder casts back to ImageView,
        // so the two methods must stay in step.
        ImageView page = new ImageView(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new QuickViewHolder(page);
    }
}
