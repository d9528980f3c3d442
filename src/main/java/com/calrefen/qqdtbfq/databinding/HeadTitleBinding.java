/*
 * Binds the title bar layout from an existing view; there is no inflate. bind looks up the three
 * ids in array order and stops at the first missing one with a NullPointerException naming it. It
 * then casts each found view by its index.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrefen.qqdtbfq.R;

/** The title bar (head_title): back button, title and a right image. */
public final class HeadTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    public final ImageView headBack;
    public final TextView headCenterTitle;
    public final ImageView headRightImg;

    private HeadTitleBinding(RelativeLayout rootView, ImageView headBack, TextView headCenterTitle, ImageView headRightImg) {
        this.rootView = rootView;
        this.headBack = headBack;
        this.headCenterTitle = headCenterTitle;
        this.headRightImg = headRightImg;
    }

    @NonNull
    public static HeadTitleBinding bind(@NonNull View rootView) {
        // The order here fixes the indexes the casts below read: 0 back, 1 title, 2 right image.
        int[] ids = {R.id.head_back, R.id.head_center_title, R.id.head_right_img};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The casts rely on that order; a found view of another class throws ClassCastException
        // here.
        return new HeadTitleBinding((RelativeLayout) rootView, (ImageView) views[0], (TextView) views[1], (ImageView) views[2]);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
