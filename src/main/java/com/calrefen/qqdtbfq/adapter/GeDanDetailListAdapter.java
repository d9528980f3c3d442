/*
 * Binds each Song to a list row that shows its title, artist and a rounded cover, and gives the
 * row a tap target that passes the row position to a ToggleSelectListener. The public
 * selectedPosition field decides which row shows its selected mark. It starts at -1, which matches
 * no adapter position, so no row starts marked. Bind reads the field only while a row is bound, so
 * a change to it shows up only on rows that are bound again afterwards.
 */
package com.calrefen.qqdtbfq.adapter;

import app.adapter.click.ToggleSelectListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.calrefen.qqdtbfq.R;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.calrefen.qqdtbfq.bean.Song;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

@StabilityInferred(parameters = 0)
public final class GeDanDetailListAdapter extends BaseQuickAdapter<Song, QuickViewHolder> {
    public int selectedPosition = -1;

    public GeDanDetailListAdapter() {
        super();
    }

    @Override
    public final void onBindViewHolder(QuickViewHolder quickViewHolder, int position, Song song) {
        quickViewHolder.setText(R.id.tv_music_name, song != null ? song.getTitle() : null);
        String artist;
        // The assignment inside the condition reads the artist only once. A null song and a song
        // with a null artist both end up with the fixed fallback string below.
        if (song == null || (artist = song.getArtist()) == null) {
            artist = "\u672a\u77e5";
        }
        quickViewHolder.setText(R.id.tv_author, artist);
        // The same default cover serves as placeholder while the load runs and as error image if
        // it fails. RoundedCorners(8) clips the loaded image with an 8-pixel corner radius.
        Glide.with(getContext()).load(song != null ? song.getCover() : null).placeholder(R.mipmap.img_default_cover).error(R.mipmap.img_default_cover).apply(new RequestOptions().transform(new RoundedCorners(8))).into((ImageView) quickViewHolder.getView(R.id.iv_music_cover));
        ((ImageView) quickViewHolder.getView(R.id.iv_select)).setOnClickListener(new ToggleSelectListener(this, position));
        // The match is by position, not by Song, so the mark stays on the same index when items
        // are inserted or removed above it.
        boolean selected = this.selectedPosition == position;
        quickViewHolder.getView(R.id.tv_selected).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_gedan_detail, parent);
    }
}
