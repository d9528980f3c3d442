package com.calrefen.qqdtbfq.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.calrefen.qqdtbfq.bean.Song;
import com.calrefen.qqdtbfq.bean.SongListBean;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

@StabilityInferred(parameters = 0)
public final class GeDanListAdapter extends BaseQuickAdapter<SongListBean, QuickViewHolder> {
    public GeDanListAdapter() {
        super();
    }

    @Override
    public final void onBindViewHolder(QuickViewHolder holder, int position, SongListBean item) {
        Integer num;
        SongListBean songListBean = (SongListBean) item;
        QuickViewHolder quickViewHolder = (QuickViewHolder) holder;
        quickViewHolder.setText(2131232178, songListBean != null ? songListBean.getName() : null);
        // Row 0 shows getLocalCount instead of the list size. The cover block below gives it its
        // own fallback image too.
        if (position == 0) {
            quickViewHolder.setText(2131231989, songListBean != null ? Integer.valueOf(songListBean.getLocalCount()).toString() : null);
        } else {
            List<Song> songs;
            // The song count is taken only when both the bean and its song list are non-null.
            if (songListBean != null && (songs = songListBean.getSongs()) != null) {
                num = songs.size();
            } else {
                num = null;
            }
            quickViewHolder.setText(2131231989, String.valueOf(num));
        }
        // This follows the same row-0 split as the count: the first entry uses a separate fallback
        // image.
        if (position == 0) {
            Glide.with(getContext()).load(songListBean != null ? songListBean.getCover() : null).placeholder(2131624008).error(2131624008).apply(new RequestOptions().transform(new RoundedCorners(8))).into((ImageView) quickViewHolder.getView(2131231071));
        } else {
            Glide.with(getContext()).load(songListBean != null ? songListBean.getCover() : null).placeholder(2131623960).error(2131623960).apply(new RequestOptions().transform(new RoundedCorners(8))).into((ImageView) quickViewHolder.getView(2131231071));
        }
    }

    @Override
    public final QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(2131427409, parent);
    }

    /**
     * Empty body; calling it has no effect on any row.
     */
    public final void setSelectionVisible(boolean visible) {
    }
}
