/*
 * Inflates or wraps the item_songlist layout and keeps typed references to its RelativeLayout root
 * and four child views. The inflate overloads inflate the layout detached, add it to the parent
 * only if asked, and hand the root to bind. bind checks iv_more, iv_music_cover, rv_song_count and
 * tv_name in that order. It throws on the first one that is absent, naming it, so every field of a
 * returned binding is non-null.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrefen.qqdtbfq.R;

public final class ItemSonglistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivMusicCover;

    /**
     * A TextView, despite its rv prefix; bind looks it up with that type.
     */
    @NonNull
    public final TextView rvSongCount;

    @NonNull
    public final TextView tvName;

    private ItemSonglistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
                                @NonNull ImageView ivMusicCover, @NonNull TextView rvSongCount,
                                @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.ivMusicCover = ivMusicCover;
        this.rvSongCount = rvSongCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSonglistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSonglistBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so the call returns the layout root rather than the parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.item_songlist, parent, false);
        // Requires a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSonglistBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the exception names the first child that was
        // not found.
        int id;
        missingId:
        {
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_music_cover;
            ImageView ivMusicCover = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicCover == null) {
                break missingId;
            }

            id = R.id.rv_song_count;
            TextView rvSongCount = ViewBindings.findChildViewById(rootView, id);
            if (rvSongCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a RelativeLayout.
            return new ItemSonglistBinding((RelativeLayout) rootView, ivMore, ivMusicCover,
                    rvSongCount, tvName);
        }
        // Gives the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
