/*
 * Inflates or wraps the play detail layout and binds its views. inflate builds the tree and passes
 * it to bind, which casts the root to FrameLayout and runs the constructor. The constructor fills
 * each field through find, and the title bar gets its own HeadTitleBinding over the found
 * head_title view. getRoot hands back that same FrameLayout.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrefen.qqdtbfq.R;

/** The play detail page (activity_play_detail); bind() fails on the first view missing. */
public final class ActivityPlayDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    public final HeadTitleBinding headTitle;
    public final ImageView ivDetail;
    public final TextView tvSongName;
    public final TextView tvAuthorName;
    public final ImageView ivCollect;
    public final ImageView ivAdd;
    public final TextView tvCurrentTime;
    public final SeekBar progressSeekbar;
    public final TextView tvCountTime;
    public final ImageView ivPlayMoshi;
    public final ImageView ivPlayShang;
    public final ImageView ivBofangDetail;
    public final ImageView ivPlayXia;
    public final ImageView ivPlayDetail;
    public final FrameLayout frameLayoutBannerDetail;

    private ActivityPlayDetailBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // HeadTitleBinding.bind checks the title bar's three children itself, so a bar missing its
        // back button fails here even though head_title was found.
        headTitle = HeadTitleBinding.bind(find(rootView, R.id.head_title));
        ivDetail = find(rootView, R.id.iv_detail);
        tvSongName = find(rootView, R.id.tv_song_name);
        tvAuthorName = find(rootView, R.id.tv_author_name);
        ivCollect = find(rootView, R.id.iv_collect);
        ivAdd = find(rootView, R.id.iv_add);
        tvCurrentTime = find(rootView, R.id.tv_current_time);
        progressSeekbar = find(rootView, R.id.progress_seekbar);
        tvCountTime = find(rootView, R.id.tv_count_time);
        ivPlayMoshi = find(rootView, R.id.iv_play_moshi);
        ivPlayShang = find(rootView, R.id.iv_play_shang);
        ivBofangDetail = find(rootView, R.id.iv_bofang_detail);
        ivPlayXia = find(rootView, R.id.iv_play_xia);
        ivPlayDetail = find(rootView, R.id.iv_play_detail);
        frameLayoutBannerDetail = find(rootView, R.id.frame_layout_banner_detail);
    }

    /**
     * T is inferred from the field being assigned and is erased, so a view of the wrong class
     * fails with ClassCastException at that assignment, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the package:type/entry form, so an absent iv_detail yields a
            // message ending in id/iv_detail.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static ActivityPlayDetailBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout throws ClassCastException here, before any child is
        // looked up.
        return new ActivityPlayDetailBinding((FrameLayout) rootView);
    }

    @NonNull
    public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by addView below, which needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_play_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
