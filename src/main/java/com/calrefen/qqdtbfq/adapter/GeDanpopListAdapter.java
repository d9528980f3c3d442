/*
 * Binds SongListBean entries to item_gedan_pop rows, each showing the list's name, the size of its
 * songs list and its cover with 8-pixel rounded corners. Every row is handled the same way, with
 * no special first row. img_default_gedan stands in while a cover loads and when it fails.
 */
package com.calrefen.qqdtbfq.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.calrefen.qqdtbfq.R;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.calrefen.qqdtbfq.bean.Song;
import com.calrefen.qqdtbfq.bean.SongListBean;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

@StabilityInferred(parameters = 0)
public final class GeDanpopListAdapter extends BaseQuickAdapter<SongListBean, QuickViewHolder> {
    public GeDanpopListAdapter() {
        super();
    }

    @Override
    public final void onBindViewHolder(QuickViewHolder quickViewHolder, int position, SongListBean songListBean) {
        quickViewHolder.setText(R.id.tv_name, songListBean != null ? songListBean.getName() : null);
        List<Song> songs;
        Integer num;
        // A null bean or a null songs list leaves num null, and String.valueOf then shows the text
        // "null". An empty list shows "0".
        if (songListBean != null && (songs = songListBean.getSongs()) != null) {
            num = songs.size();
        } else {
            num = null;
        }
        quickViewHolder.setText(R.id.rv_song_count, String.valueOf(num));
        Glide.with(getContext()).load(songListBean != null ? songListBean.getCover() : null).placeholder(R.mipmap.img_default_gedan).error(R.mipmap.img_default_gedan).apply(new RequestOptions().transform(new RoundedCorners(8))).into((ImageView) quickViewHolder.getView(R.id.iv_music_cover));
    }

    @Override
    public final QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same item_gedan_pop layout.
        return new QuickViewHolder(R.layout.item_gedan_pop, parent);
    }

    public final void setSelectionVisible(boolean visible) {
    }
}
