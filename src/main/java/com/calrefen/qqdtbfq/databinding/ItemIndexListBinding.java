/*
 * Inflates or wraps the item_index_list layout and keeps typed references to its RelativeLayout
 * root and four child views. The inflate overloads inflate the layout without attaching, add it to
 * the parent only on request, and delegate to bind. bind resolves the children in order and throws
 * on the first missing one, naming it. It builds the object only when all four are found.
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

public final class ItemIndexListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as the root returned by getRoot, because bind casts the root rather than looking
     * it up.
     */
    @NonNull
    public final RelativeLayout itemParent;

    @NonNull
    public final ImageView ivMusicCover;

    /**
     * Bound as an ImageView here, so callers must treat it as an image view; the same id is a
     * TextView in item_index_jingxuan_list.
     */
    @NonNull
    public final ImageView tvAddGedanlist;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvMusicName;

    private ItemIndexListBinding(@NonNull RelativeLayout rootView,
                                 @NonNull RelativeLayout itemParent, @NonNull ImageView ivMusicCover,
                                 @NonNull ImageView tvAddGedanlist, @NonNull TextView tvAuthor,
                                 @NonNull TextView tvMusicName) {
        this.rootView = rootView;
        this.itemParent = itemParent;
        this.ivMusicCover = ivMusicCover;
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
    public static ItemIndexListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false so that the root, not the parent, comes back for bind;
        // attaching happens through addView below.
        View root = inflater.inflate(R.layout.item_index_list, parent, false);
        // true with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIndexListBinding bind(@NonNull View rootView) {
        // Keeps the last attempted id, which is the one reported if a lookup fails.
        int id;
        missingId:
        {
            // Throws ClassCastException when the root is not a RelativeLayout.
            RelativeLayout itemParent = (RelativeLayout) rootView;

            id = R.id.iv_music_cover;
            ImageView ivMusicCover = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicCover == null) {
                break missingId;
            }

            id = R.id.tv_add_gedanlist;
            ImageView tvAddGedanlist = ViewBindings.findChildViewById(rootView, id);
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

            return new ItemIndexListBinding((RelativeLayout) rootView, itemParent, ivMusicCover,
                    tvAddGedanlist, tvAuthor, tvMusicName);
        }
        // Turns the missing int id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
