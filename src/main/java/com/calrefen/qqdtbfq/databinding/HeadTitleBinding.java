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

/** Binding for head_title, the screens' title bar: back, centred title and a right image. */
public final class HeadTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView headBack;
    @NonNull
    public final TextView headCenterTitle;
    @NonNull
    public final ImageView headRightImg;

    private HeadTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headBack,
                             @NonNull TextView headCenterTitle, @NonNull ImageView headRightImg) {
        this.rootView = rootView;
        this.headBack = headBack;
        this.headCenterTitle = headCenterTitle;
        this.headRightImg = headRightImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.head_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadTitleBinding bind(@NonNull View rootView) {
        int id = R.id.head_back;
        ImageView headBack = ViewBindings.findChildViewById(rootView, id);
        if (headBack != null) {
            id = R.id.head_center_title;
            TextView headCenterTitle = ViewBindings.findChildViewById(rootView, id);
            if (headCenterTitle != null) {
                id = R.id.head_right_img;
                ImageView headRightImg = ViewBindings.findChildViewById(rootView, id);
                if (headRightImg != null) {
                    return new HeadTitleBinding((RelativeLayout) rootView, headBack, headCenterTitle, headRightImg);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
