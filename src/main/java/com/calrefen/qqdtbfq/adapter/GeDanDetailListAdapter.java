package com.calrefen.qqdtbfq.adapter;

import app.adapter.click.ToggleSelectListener;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.calrefen.qqdtbfq.bean.Song;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

@StabilityInferred(parameters = 0)
public final class GeDanDetailListAdapter extends BaseQuickAdapter<Song, QuickViewHolder> {
    /**
     * -1 means no row is selected, because adapter positions start at 0.
     */
    public int selectedPosition = -1;

    public GeDanDetailListAdapter() {
        super();
    }

    @Override
    public final void onBindViewHolder(QuickViewHolder holder, int position, Song item) {
        Song song = (Song) item;
        QuickViewHolder quickViewHolder = (QuickViewHolder) holder;
        quickViewHolder.setText(2131232176, song != null ? song.getTitle() : null);
        String artist;
        // A null song and a song without an artist both fall back to the same fixed placeholder
        // text.
        if (song == null || (artist = song.getArtist()) == null) {
            artist = "\u672a\u77e5";
        }
        quickViewHolder.setText(2131232157, artist);
        Glide.with(getContext()).load(song != null ? song.getCover() : null).placeholder(2131623959).error(2131623959).apply(new RequestOptions().transform(new RoundedCorners(8))).into((ImageView) quickViewHolder.getView(2131231071));
        ((ImageView) quickViewHolder.getView(2131231078)).setOnClickListener(new ToggleSelectListener(this, position));
        // Only the row matching selectedPosition shows the marker. INVISIBLE (4) keeps its space,
        // so rows never change size.
        boolean selected = this.selectedPosition == position;
        quickViewHolder.getView(2131232190).setVisibility(selected ? 0 : 4);
    }

    @Override
    public final QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(2131427403, parent);
    }
}
