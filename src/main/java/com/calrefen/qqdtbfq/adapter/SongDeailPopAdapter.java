package com.calrefen.qqdtbfq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lzx.starrysky.SongInfo;

@StabilityInferred(parameters = 0)
public final class SongDeailPopAdapter extends BaseQuickAdapter<SongInfo, QuickViewHolder> {
    /**
     * -1 means no row is highlighted, because positions start at 0.
     */
    public int selectedPosition = -1;

    public SongDeailPopAdapter() {
        super();
    }

    @Override
    public final void onBindViewHolder(QuickViewHolder holder, int position, SongInfo item) {
        SongInfo songInfo = (SongInfo) item;
        QuickViewHolder quickViewHolder = (QuickViewHolder) holder;
        quickViewHolder.setText(2131232176, songInfo != null ? songInfo.getSongName() : null);
        quickViewHolder.setText(2131232175, songInfo != null ? songInfo.getArtist() : null);
        Glide.with(getContext()).load(songInfo != null ? songInfo.getSongCover() : null).placeholder(2131623959).error(2131623959).into((ImageView) quickViewHolder.getView(2131231071));
        ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) quickViewHolder.getView(2131231969);
        // Both branches set the fill and the icon, because a recycled holder keeps whatever the
        // previous row left.
        if (this.selectedPosition == position) {
            ShapeDrawableBuilder shapeDrawableBuilder = shapeConstraintLayout.getShapeDrawableBuilder();
            // Selected rows get the #82F7ED fill; every other row gets white.
            shapeDrawableBuilder.setSolidColor(Color.parseColor("#82F7ED"));
            ((ImageView) quickViewHolder.getView(2131231072)).setImageResource(2131623953);
        } else {
            ShapeDrawableBuilder shapeDrawableBuilder = shapeConstraintLayout.getShapeDrawableBuilder();
            shapeDrawableBuilder.setSolidColor(Color.parseColor("#ffffff"));
            ((ImageView) quickViewHolder.getView(2131231072)).setImageResource(2131623954);
        }
        // INVISIBLE (4) rather than GONE keeps every row the same height.
        quickViewHolder.getView(2131232177).setVisibility(this.selectedPosition == position ? 0 : 4);
        shapeConstraintLayout.getShapeDrawableBuilder().intoBackground();
        // Redraw after changing the builder so the new fill shows on reused views.
        shapeConstraintLayout.invalidate();
    }

    @Override
    public final QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(2131427408, parent);
    }

    /**
     * Every row rebinds, so the old highlight clears and the new one appears in one pass.
     */
    public final void setPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
