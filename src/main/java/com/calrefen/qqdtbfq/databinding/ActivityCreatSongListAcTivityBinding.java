/*
 * Holds typed references to the views of one screen: a name field, an included header, a cover
 * image, three RelativeLayouts and two labels, all under a ConstraintLayout root. inflate builds
 * the layout from its resource ID and passes the root to bind. bind looks up each child by ID in a
 * fixed order and returns a binding only when every view is found. Otherwise it throws an
 * exception naming the first view it could not find.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreatSongListAcTivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final HeadTitleBinding headTitle;
    @NonNull
    public final ImageView ivAddCover;
    /**
     * main and rootView refer to the same ConstraintLayout, because bind passes the cast root for
     * both.
     */
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RelativeLayout rvCreatSongger;
    @NonNull
    public final RelativeLayout rvName;
    @NonNull
    public final TextView tvCover;
    @NonNull
    public final TextView tvName;

    private ActivityCreatSongListAcTivityBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtName, @NonNull HeadTitleBinding headTitle, @NonNull ImageView ivAddCover, @NonNull ConstraintLayout main, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rvCreatSongger, @NonNull RelativeLayout rvName, @NonNull TextView tvCover, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.edtName = edtName;
        this.headTitle = headTitle;
        this.ivAddCover = ivAddCover;
        this.main = main;
        this.relativeLayout = relativeLayout;
        this.rvCreatSongger = rvCreatSongger;
        this.rvName = rvName;
        this.tvCover = tvCover;
        this.tvName = tvName;
    }

    @NonNull
    public static ActivityCreatSongListAcTivityBinding bind(@NonNull View rootView) {
        // i is updated before every lookup, so it always holds the ID of the view currently being
        // searched. The order is the name field, the header, the cover image, the three
        // RelativeLayouts and then the two labels. The first null result ends the chain and leads
        // to the throw below.
        int i = 2131230959;
        EditText edtName = ViewBindings.findChildViewById(rootView, 2131230959);
        if (edtName != null) {
            i = 2131231013;
            View headTitle = ViewBindings.findChildViewById(rootView, 2131231013);
            if (headTitle != null) {
                // The header is bound through HeadTitleBinding right away, so a problem inside the
                // header is reported before the later lookups run.
                HeadTitleBinding headTitleBinding = HeadTitleBinding.bind(headTitle);
                i = 2131231054;
                ImageView ivAddCover = ViewBindings.findChildViewById(rootView, 2131231054);
                if (ivAddCover != null) {
                    // The root is cast before the RelativeLayout lookups. A root that is not a
                    // ConstraintLayout therefore throws ClassCastException here even if one of
                    // those later views is also missing.
                    ConstraintLayout main = (ConstraintLayout) rootView;
                    i = 2131231958;
                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, 2131231958);
                    if (relativeLayout != null) {
                        i = 2131231980;
                        RelativeLayout rvCreatSongger = ViewBindings.findChildViewById(rootView, 2131231980);
                        if (rvCreatSongger != null) {
                            i = 2131231987;
                            RelativeLayout rvName = ViewBindings.findChildViewById(rootView, 2131231987);
                            if (rvName != null) {
                                i = 2131232163;
                                TextView tvCover = ViewBindings.findChildViewById(rootView, 2131232163);
                                if (tvCover != null) {
                                    i = 2131232178;
                                    TextView tvName = ViewBindings.findChildViewById(rootView, 2131232178);
                                    if (tvName != null) {
                                        // The cast root is passed twice, once as rootView and once
                                        // as main.
                                        return new ActivityCreatSongListAcTivityBinding(main, edtName, headTitleBinding, ivAddCover, main, relativeLayout, rvCreatSongger, rvName, tvCover, tvName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID of the first missing view into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityCreatSongListAcTivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreatSongListAcTivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach set to false, and the root is then added by
        // hand when attaching is requested. A non-null parent still supplies the layout params
        // during inflation.
        View root = inflater.inflate(2131427357, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
