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
public final class GeDanListAdapter extends BaseQuickAdapter<SongListBean, QuickViewHolder> {
    public GeDanListAdapter() {
        super(0);
    }

    @Override
    public final void g(RecyclerView.ViewHolder holder, int position, Object item) {
        Integer num;
        SongListBean songListBean = (SongListBean) item;
        QuickViewHolder quickViewHolder = (QuickViewHolder) holder;
        quickViewHolder.b(2131232178, songListBean != null ? songListBean.getName() : null);
        // Row 0 shows getLocalCount instead of the list size. The cover block below gives it its
        // own fallback image too.
        if (position == 0) {
            quickViewHolder.b(2131231989, songListBean != null ? Integer.valueOf(songListBean.getLocalCount()).toString() : null);
        } else {
            List<Song> songs;
            // The song count is taken only when both the bean and its song list are non-null.
            if (songListBean != null && (songs = songListBean.getSongs()) != null) {
                num = songs.size();
            } else {
                num = null;
            }
            quickViewHolder.b(2131231989, String.valueOf(num));
        }
        // This follows the same row-0 split as the count: the first entry uses a separate fallback
        // image.
        if (position == 0) {
            ((m_2) ((m_2) b.d(getContext()).i(songListBean != null ? songListBean.getCover() : null).j(2131624008)).f(2131624008)).a(new e().p(new y_2(8), true)).y((ImageView) quickViewHolder.a(2131231071));
        } else {
            ((m_2) ((m_2) b.d(getContext()).i(songListBean != null ? songListBean.getCover() : null).j(2131623960)).f(2131623960)).a(new e().p(new y_2(8), true)).y((ImageView) quickViewHolder.a(2131231071));
        }
    }

    @Override
    public final RecyclerView.ViewHolder i(Context context, int viewType, ViewGroup parent) {
        return new QuickViewHolder(2131427409, parent);
    }

    /**
     * Empty body; calling it has no effect on any row.
     */
    public final void setSelectionVisible(boolean visible) {
    }
}
