package com.calrefen.qqdtbfq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrefen.qqdtbfq.R;

/** The views of head_title: back button, centre title and right image. */
public final class HeadTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView headBack;
    @NonNull
    public final TextView headCenterTitle;
    @NonNull
    public final ImageView headRightImg;

    private HeadTitleBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        headBack = rootView.findViewById(R.id.head_back);
        headCenterTitle = rootView.findViewById(R.id.head_center_title);
        headRightImg = rootView.findViewById(R.id.head_right_img);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadTitleBinding bind(@NonNull View rootView) {
        return new HeadTitleBinding((RelativeLayout) rootView);
    }
}
