/*
 * Inflates fragment_wode and binds its rows, switch and frame. inflate builds the tree, adds it to
 * the parent when asked, and runs the constructor. The constructor casts the root to LinearLayout
 * and then looks each view up through ViewFinder.find.
 */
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

    private FragmentWodeBinding(@NonNull View rootView) {
        // The cast runs first, so a wrong root type fails before any lookup.
        this.rootView = (LinearLayout) rootView;
        // Lookups go in field order; the first id not found throws a NullPointerException naming
        // it, and no binding is made.
        frameLayout = ViewFinder.find(rootView, R.id.frameLayout);
        rvFeedback = ViewFinder.find(rootView, R.id.rv_feedback);
        rvXieyi = ViewFinder.find(rootView, R.id.rv_xieyi);
        rvYinsi = ViewFinder.find(rootView, R.id.rv_yinsi);
        switchWode = ViewFinder.find(rootView, R.id.switch_wode);
    }

    @NonNull
    public static FragmentWodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is used only for layout params; a true attachToParent needs it non-null for
        // addView.
        View root = inflater.inflate(R.layout.fragment_wode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentWodeBinding(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
