package com.calrefen.qqdtbfq.adapter;

import app.adapter.click.ToggleSelectListener;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.b;
import com.bumptech.glide.m_2;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.calrefen.qqdtbfq.bean.Song;

import e0.y_2;

import n0.e;

@StabilityInferred(parameters = 0)
public final class GeDanDetailListAdapter extends BaseQuickAdapter<Song, QuickViewHolder> {
    /**
     * -1 means no row is selected, because adapter positions start at 0.
     */
    public int selectedPosition = -1;

    public GeDanDetailListAdapter() {
        super(0);
    }

    @Override
    public final void g(RecyclerView.ViewHolder holder, int position, Object item) {
        Song song = (Song) item;
        QuickViewHolder quickViewHolder = (QuickViewHolder) holder;
        quickViewHolder.b(2131232176, song != null ? song.getTitle() : null);
        String artist;
        // A null song and a song without an artist both fall back to the same fixed placeholder
        // text.
        if (song == null || (artist = song.getArtist()) == null) {
            artist = "\u672a\u77e5";
        }
        quickViewHolder.b(2131232157, artist);
        ((m_2) ((m_2) b.d(getContext()).i(song != null ? song.getCover() : null).j(2131623959)).f(2131623959)).a(new e().p(new y_2(8), true)).y((ImageView) quickViewHolder.a(2131231071));
        ((ImageView) quickViewHolder.a(2131231078)).setOnClickListener(new ToggleSelectListener(this, position));
        // Only the row matching selectedPosition shows the marker. INVISIBLE (4) keeps its space,
        // so rows never change size.
        boolean selected = this.selectedPosition == position;
        quickViewHolder.a(2131232190).setVisibility(selected ? 0 : 4);
    }

    @Override
    public final RecyclerView.ViewHolder i(Context context, int viewType, ViewGroup parent) {
        return new QuickViewHolder(2131427403, parent);
    }
}
