package com.calrefen.qqdtbfq.adapter;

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
import com.calrefen.qqdtbfq.bean.SongListBean;

import e0.y_2;

import java.util.List;

import n0.e;

@StabilityInferred(parameters = 0)
public final class GeDanpopListAdapter extends BaseQuickAdapter<SongListBean, QuickViewHolder> {
    public GeDanpopListAdapter() {
        super(0);
    }

    @Override
    public final void g(RecyclerView.ViewHolder holder, int position, Object item) {
        SongListBean songListBean = (SongListBean) item;
        QuickViewHolder quickViewHolder = (QuickViewHolder) holder;
        quickViewHolder.b(2131232178, songListBean != null ? songListBean.getName() : null);
        List<Song> songs;
        Integer num;
        // A null bean or a null song list leaves num null.
        if (songListBean != null && (songs = songListBean.getSongs()) != null) {
            num = songs.size();
        } else {
            num = null;
        }
        quickViewHolder.b(2131231989, String.valueOf(num));
        ((m_2) ((m_2) b.d(getContext()).i(songListBean != null ? songListBean.getCover() : null).j(2131623960)).f(2131623960)).a(new e().p(new y_2(8), true)).y((ImageView) quickViewHolder.a(2131231071));
    }

    @Override
    public final RecyclerView.ViewHolder i(Context context, int viewType, ViewGroup parent) {
        return new QuickViewHolder(2131427404, parent);
    }

    /**
     * Empty body; calling it has no effect on any row.
     */
    public final void setSelectionVisible(boolean visible) {
    }
}
