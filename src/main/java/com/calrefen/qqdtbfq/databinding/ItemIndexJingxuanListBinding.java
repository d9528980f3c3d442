/*
 * Inflates or wraps the item_index_jingxuan_list layout and keeps typed references to its
 * RelativeLayout root and five child views. Both inflate overloads inflate the layout detached,
 * add it to the parent only if asked, then pass the root to bind. bind looks up each child by id
 * in a fixed order and builds the object only when every lookup succeeds. Otherwise it throws, so
 * a returned binding never holds a null view.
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

public final class ItemIndexJingxuanListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as the private root, because bind casts the passed view itself instead of
     * searching for a child.
     */
    @NonNull
    public final RelativeLayout itemParent;

    @NonNull
    public final ImageView ivMusicCover;

    @NonNull
    public final ImageView ivPlayType;

    @NonNull
    public final TextView tvAddGedanlist;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvMusicName;

    private ItemIndexJingxuanListBinding(@NonNull RelativeLayout rootView,
                                         @NonNull RelativeLayout itemParent, @NonNull ImageView ivMusicCover,
                                         @NonNull ImageView ivPlayType, @NonNull TextView tvAddGedanlist,
                                         @NonNull TextView tvAuthor, @NonNull TextView tvMusicName) {
        this.rootView = rootView;
        this.itemParent = itemParent;
        this.ivMusicCover = ivMusicCover;
        this.ivPlayType = ivPlayType;
        this.tvAddGedanlist = tvAddGedanlist;
        this.tvAuthor = tvAuthor;
        this.tvMusicName = tvMusicName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIndexJingxuanListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and false, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexJingxuanListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attach is always false here, so the inflater
        // returns the layout root itself and not the parent.
        View root = inflater.inflate(R.layout.item_index_jingxuan_list, parent, false);
        // Needs a non-null parent, because with parent null and true the addView call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIndexJingxuanListBinding bind(@NonNull View rootView) {
        // When the block is left early, id still holds the id that was being looked up, so the
        // message names the missing view.
        int id;
        missingId:
        {
            // A root that is not a RelativeLayout throws ClassCastException here, before any child
            // lookup.
            RelativeLayout itemParent = (RelativeLayout) rootView;

            // The lookups run in this order, so if both iv_music_cover and tv_author are absent,
            // only iv_music_cover is reported.
            id = R.id.iv_music_cover;
            ImageView ivMusicCover = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicCover == null) {
                break missingId;
            }

            id = R.id.iv_play_type;
            ImageView ivPlayType = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayType == null) {
                break missingId;
            }

            id = R.id.tv_add_gedanlist;
            TextView tvAddGedanlist = ViewBindings.findChildViewById(rootView, id);
            if (tvAddGedanlist == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_music_name;
            TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            return new ItemIndexJingxuanListBinding((RelativeLayout) rootView, itemParent, ivMusicCover,
                    ivPlayType, tvAddGedanlist, tvAuthor, tvMusicName);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
