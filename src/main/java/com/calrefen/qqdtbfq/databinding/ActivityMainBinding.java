/*
 * Inflates activity_main and checks all seven required views in bind, throwing if any is absent,
 * so a returned binding has every field set. inflate(inflater) delegates with no parent. The
 * three-argument form inflates without attaching and then adds the root itself when asked, so the
 * root is added at most once. The one-argument form is the one BaseVMActivity finds reflectively,
 * and the three-argument one matches BaseVMFragment's lookup.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrefen.qqdtbfq.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_main: the tab pager, the bottom bar and the floating now-playing view.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final ImageView ivDetail;

    @NonNull
    public final ImageView ivImgFlot;

    @NonNull
    public final ImageView ivNextSong;

    @NonNull
    public final ImageView ivStopPlaySong;

    @NonNull
    public final RelativeLayout rvFlotView;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
                                @NonNull BottomNavigationView bottomNavigationView,
                                @NonNull ImageView ivDetail, @NonNull ImageView ivImgFlot,
                                @NonNull ImageView ivNextSong, @NonNull ImageView ivStopPlaySong,
                                @NonNull RelativeLayout rvFlotView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.ivDetail = ivDetail;
        this.ivImgFlot = ivImgFlot;
        this.ivNextSong = ivNextSong;
        this.ivStopPlaySong = ivStopPlaySong;
        this.rvFlotView = rvFlotView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here whatever attachToParent says; addView below does the attaching, so
        // the root never gets added twice.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Holds the id last tried, so the error below names the view that was missing.
        int id;
        // Labelled block: each break missingId skips the return and falls through to the throw
        // after the block.
        missingId:
        {
            // Lookups run in this order and stop at the first absent id, so only that one is
            // reported even if several are missing.
            id = R.id.bottom_navigation_view;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }
            id = R.id.iv_detail;
            ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivDetail == null) {
                break missingId;
            }
            id = R.id.iv_img_flot;
            ImageView ivImgFlot = ViewBindings.findChildViewById(rootView, id);
            if (ivImgFlot == null) {
                break missingId;
            }
            id = R.id.iv_next_song;
            ImageView ivNextSong = ViewBindings.findChildViewById(rootView, id);
            if (ivNextSong == null) {
                break missingId;
            }
            id = R.id.iv_stop_play_song;
            ImageView ivStopPlaySong = ViewBindings.findChildViewById(rootView, id);
            if (ivStopPlaySong == null) {
                break missingId;
            }
            id = R.id.rv_flot_view;
            RelativeLayout rvFlotView = ViewBindings.findChildViewById(rootView, id);
            if (rvFlotView == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, ivDetail,
                    ivImgFlot, ivNextSong, ivStopPlaySong, rvFlotView, viewPager);
        }
        // getResourceName gives the full package:id/entry name, so a missing iv_detail yields a
        // message ending in id/iv_detail.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a partial binding, so callers never see a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
