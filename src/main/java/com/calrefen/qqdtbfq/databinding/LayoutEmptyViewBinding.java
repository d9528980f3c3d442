/*
 * Inflates or wraps the layout_empty_view layout, whose ConstraintLayout root is the only view it
 * keeps. bind does no child lookups. It only rejects a null view and casts the root.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrefen.qqdtbfq.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutEmptyViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated without container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params; attaching is done by addView so that bind
        // receives the root.
        View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
        // Explicit check, because with no child lookups a null root would otherwise reach the
        // constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ConstraintLayout.
        return new LayoutEmptyViewBinding((ConstraintLayout) rootView);
    }
}
