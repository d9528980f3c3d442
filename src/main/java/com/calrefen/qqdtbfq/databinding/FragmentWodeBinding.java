package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrefen.qqdtbfq.R;

/** Binding for fragment_wode: the agreement, privacy and feedback rows, the teen-mode switch, the ad frame. */
public final class FragmentWodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout rvFeedback;
    @NonNull
    public final RelativeLayout rvXieyi;
    @NonNull
    public final RelativeLayout rvYinsi;
    @NonNull
    public final SwitchCompat switchWode;

    private FragmentWodeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
                                @NonNull RelativeLayout rvFeedback, @NonNull RelativeLayout rvXieyi,
                                @NonNull RelativeLayout rvYinsi, @NonNull SwitchCompat switchWode) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.rvFeedback = rvFeedback;
        this.rvXieyi = rvXieyi;
        this.rvYinsi = rvYinsi;
        this.switchWode = switchWode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWodeBinding bind(@NonNull View rootView) {
        int id = R.id.frameLayout;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.rv_feedback;
            RelativeLayout rvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (rvFeedback != null) {
                id = R.id.rv_xieyi;
                RelativeLayout rvXieyi = ViewBindings.findChildViewById(rootView, id);
                if (rvXieyi != null) {
                    id = R.id.rv_yinsi;
                    RelativeLayout rvYinsi = ViewBindings.findChildViewById(rootView, id);
                    if (rvYinsi != null) {
                        id = R.id.switch_wode;
                        SwitchCompat switchWode = ViewBindings.findChildViewById(rootView, id);
                        if (switchWode != null) {
                            return new FragmentWodeBinding((LinearLayout) rootView, frameLayout,
                                    rvFeedback, rvXieyi, rvYinsi, switchWode);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
