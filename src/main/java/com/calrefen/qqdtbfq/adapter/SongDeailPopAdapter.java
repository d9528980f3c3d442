/*
 * Shows SongInfo entries as rows with name, artist and cover, and highlights the one row whose
 * position equals selectedPosition. setPosition stores the new index and calls
 * notifyDataSetChanged, so all visible rows are bound again. That clears the previous highlight
 * and draws the new one in a single pass. The highlight works by changing the fill colour on the
 * root layout's ShapeDrawableBuilder and then pushing the builder into the view's background.
 */
package com.calrefen.qqdtbfq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.calrefen.qqdtbfq.R;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lzx.starrysky.SongInfo;

@StabilityInferred(parameters = 0)
public final class SongDeailPopAdapter extends BaseQuickAdapter<SongInfo, QuickViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted until an index is set. The field is public:
     * assigning it directly skips the refresh that setPosition performs.
     */
    public int selectedPosition = -1;

    public SongDeailPopAdapter() {
        super();
    }

    @Override
    public final void onBindViewHolder(QuickViewHolder quickViewHolder, int position, SongInfo songInfo) {
        quickViewHolder.setText(R.id.tv_music_name, songInfo != null ? songInfo.getSongName() : null);
        quickViewHolder.setText(R.id.tv_music_author, songInfo != null ? songInfo.getArtist() : null);
        Glide.with(getContext()).load(songInfo != null ? songInfo.getSongCover() : null).placeholder(R.mipmap.img_default_cover).error(R.mipmap.img_default_cover).into((ImageView) quickViewHolder.getView(R.id.iv_music_cover));
        ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) quickViewHolder.getView(R.id.rl_root);
        // The selected row gets the #82F7ED fill and the icon_play_pop image, and every other row
        // gets a white fill and icon_stop_pop. Both branches set both values because a recycled
        // view would otherwise keep the colour and icon of the row it showed before.
        if (this.selectedPosition == position) {
            ShapeDrawableBuilder shapeDrawableBuilder = shapeConstraintLayout.getShapeDrawableBuilder();
            shapeDrawableBuilder.setSolidColor(Color.parseColor("#82F7ED"));
            ((ImageView) quickViewHolder.getView(R.id.iv_music_img)).setImageResource(R.mipmap.icon_play_pop);
        } else {
            ShapeDrawableBuilder shapeDrawableBuilder = shapeConstraintLayout.getShapeDrawableBuilder();
            shapeDrawableBuilder.setSolidColor(Color.WHITE);
            ((ImageView) quickViewHolder.getView(R.id.iv_music_img)).setImageResource(R.mipmap.icon_stop_pop);
        }
        // INVISIBLE rather than GONE keeps every row the same height.
        quickViewHolder.getView(R.id.tv_music_state).setVisibility(this.selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        // setSolidColor above only changes the builder's state. The colour is applied to the
        // background here, and invalidate asks for a redraw with it.
        shapeConstraintLayout.getShapeDrawableBuilder().intoBackground();
        shapeConstraintLayout.invalidate();
    }

    @Override
    public final QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_pop_list, parent);
    }

    /**
     * Calling this with the current index still rebinds every row. Passing -1 removes the
     * highlight from all rows.
     */
    public final void setPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
