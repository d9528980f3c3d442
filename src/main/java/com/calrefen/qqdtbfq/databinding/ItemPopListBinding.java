/*
 * Inflates or wraps the item_pop_list layout and keeps typed references to its
 * ShapeConstraintLayout root and five child views. The inflate overloads inflate the layout
 * detached, optionally add it to the parent, and then call bind. bind looks up each child by id
 * and casts the root between those lookups. The first missing id ends the lookup and is thrown as
 * a NullPointerException naming that resource.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrefen.qqdtbfq.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemPopListBinding implements ViewBinding {
    /**
     * Root returned by getRoot; the public rootView field below refers to this same object.
     */
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final ImageView ivMusicCover;

    @NonNull
    public final ImageView ivMusicImg;

    /**
     * Public alias of the root, so callers can reach the item container either through this field
     * or through getRoot.
     */
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView tvMusicAuthor;

    @NonNull
    public final TextView tvMusicName;

    /**
     * Typed as ShapeTextView, so lookups fail with ClassCastException if the layout's
     * tv_music_state is a different view type.
     */
    @NonNull
    public final ShapeTextView tvMusicState;

    private ItemPopListBinding(@NonNull ShapeConstraintLayout root, @NonNull ImageView ivMusicCover,
                               @NonNull ImageView ivMusicImg, @NonNull ShapeConstraintLayout rootView,
                               @NonNull TextView tvMusicAuthor, @NonNull TextView tvMusicName,
                               @NonNull ShapeTextView tvMusicState) {
        this.root = root;
        this.ivMusicCover = ivMusicCover;
        this.ivMusicImg = ivMusicImg;
        this.rootView = rootView;
        this.tvMusicAuthor = tvMusicAuthor;
        this.tvMusicName = tvMusicName;
        this.tvMusicState = tvMusicState;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPopListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root is inflated without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so that the inflater returns this layout's root, which bind expects;
        // the parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_pop_list, parent, false);
        // A null parent with attachToParent true makes this addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopListBinding bind(@NonNull View rootView) {
        // After a break, id holds the id whose lookup returned null.
        int id;
        missingId:
        {
            id = R.id.iv_music_cover;
            ImageView ivMusicCover = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicCover == null) {
                break missingId;
            }

            id = R.id.iv_music_img;
            ImageView ivMusicImg = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicImg == null) {
                break missingId;
            }

            // The cast runs only after iv_music_cover and iv_music_img were found. A root of
            // another type throws ClassCastException here, not at the start.
            ShapeConstraintLayout rootView2 = (ShapeConstraintLayout) rootView;

            id = R.id.tv_music_author;
            TextView tvMusicAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicAuthor == null) {
                break missingId;
            }

            id = R.id.tv_music_name;
            TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            id = R.id.tv_music_state;
            ShapeTextView tvMusicState = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicState == null) {
                break missingId;
            }

            return new ItemPopListBinding((ShapeConstraintLayout) rootView, ivMusicCover, ivMusicImg,
                    rootView2, tvMusicAuthor, tvMusicName, tvMusicState);
        }
        // Resolves the id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
