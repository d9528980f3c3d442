/*
 * Inflates or wraps the item_today_recommend layout and keeps typed references to its
 * ShapeLinearLayout root and three child views. The inflate overloads inflate the layout without
 * attaching, add it to the parent only on request, and pass the root to bind. bind looks up the
 * cover, the artist and the title in that order. The first id with no matching view is thrown as a
 * NullPointerException carrying that resource's name.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemTodayRecommendBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ImageView ivRecommendCover;

    /**
     * Held as a ShapeTextView, so the layout's tv_recommend_artist must be that type or bind fails
     * with a cast error.
     */
    @NonNull
    public final ShapeTextView tvRecommendArtist;

    @NonNull
    public final TextView tvRecommendTitle;

    private ItemTodayRecommendBinding(@NonNull ShapeLinearLayout rootView,
                                      @NonNull ImageView ivRecommendCover,
                                      @NonNull ShapeTextView tvRecommendArtist,
                                      @NonNull TextView tvRecommendTitle) {
        this.rootView = rootView;
        this.ivRecommendCover = ivRecommendCover;
        this.tvRecommendArtist = tvRecommendArtist;
        this.tvRecommendTitle = tvRecommendTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTodayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTodayRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false, so the inflater returns this layout's root for bind; the parent
        // only provides layout params.
        View root = inflater.inflate(R.layout.item_today_recommend, parent, false);
        // Passing true with a null parent makes this addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTodayRecommendBinding bind(@NonNull View rootView) {
        // Keeps the last attempted id, so a failed lookup is reported by name.
        int id;
        missingId:
        {
            id = R.id.iv_recommend_cover;
            ImageView ivRecommendCover = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendCover == null) {
                break missingId;
            }

            id = R.id.tv_recommend_artist;
            ShapeTextView tvRecommendArtist = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendArtist == null) {
                break missingId;
            }

            id = R.id.tv_recommend_title;
            TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, and a root of another type
            // throws ClassCastException here.
            return new ItemTodayRecommendBinding((ShapeLinearLayout) rootView, ivRecommendCover,
                    tvRecommendArtist, tvRecommendTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
