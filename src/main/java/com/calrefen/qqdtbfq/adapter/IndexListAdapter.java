/*
 * Binds a mixed list in one adapter: each row's class picks the view type, the view type picks the
 * layout, and binding fills that layout from the matching bean. Local audio rows show a heart from
 * isLiked; server rows load their cover with Glide.
 */
package com.calrefen.qqdtbfq.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrefen.qqdtbfq.R;
import com.calrefen.qqdtbfq.bean.AudioItemBean;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean;

import java.util.List;

/**
 * Song rows as the callers hand them: MusicListBean rows (item_index_list, with the play buttons
 * tv_play_all and itemIconSelect) or AudioItemBean rows (item_index_jingxuan_list, with the heart
 * iv_xihuan).
 */
public final class IndexListAdapter extends BaseQuickAdapter<Object, QuickViewHolder> {
    @Override
    protected int getItemViewType(int position, List<?> list) {
        // Type 1 only for AudioItemBean rows; every other row class gets type 0 and the
        // item_index_list layout.
        return list.get(position) instanceof AudioItemBean ? 1 : 0;
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, Object item) {
        if (item instanceof AudioItemBean) {
            AudioItemBean audio = (AudioItemBean) item;
            holder.setText(R.id.tv_music_name, audio.getName()).setText(R.id.tv_author, audio.getSinger());
            // The background is set on every bind, so a recycled view never keeps another row's
            // heart.
            holder.getView(R.id.iv_xihuan).setBackgroundResource(audio.isLiked() ? R.drawable.icon_like_after : R.drawable.icon_like);
        } else if (item instanceof MusicListBean) {
            MusicListBean song = (MusicListBean) item;
            holder.setText(R.id.tv_music_name, song.getName()).setText(R.id.tv_author, song.getAuthor());
            // The default cover shows while loading and replaces an image that fails to load.
            Glide.with(getContext()).load(song.getImageUrl()).placeholder(R.mipmap.img_default_cover)
                    .error(R.mipmap.img_default_cover).into((ImageView) holder.getView(R.id.iv_music_cover));
        }
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Must stay in step with getItemViewType: type 1 pairs with the layout that has iv_xihuan,
        // which the audio branch reads.
        return new QuickViewHolder(viewType == 1 ? R.layout.item_index_jingxuan_list : R.layout.item_index_list, parent);
    }
}
