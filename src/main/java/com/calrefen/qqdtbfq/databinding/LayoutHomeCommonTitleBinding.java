/*
 * Inflates or wraps the layout_home_common_title layout and keeps its RelativeLayout root and the
 * title TextView. Both inflate overloads inflate the layout detached, add it to the parent on
 * request, and pass the root to bind. bind finds tv_home_title by id. If it is absent, bind throws
 * a NullPointerException naming that id instead of returning a binding with a null field.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrefen.qqdtbfq.R;

public final class LayoutHomeCommonTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvHomeTitle;

    private LayoutHomeCommonTitleBinding(@NonNull RelativeLayout rootView,
                                         @NonNull TextView tvHomeTitle) {
        this.rootView = rootView;
        this.tvHomeTitle = tvHomeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attach is false so that the returned view is this layout's root, which bind requires.
        View root = inflater.inflate(R.layout.layout_home_common_title, parent, false);
        // attachToParent true needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeCommonTitleBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets one failure path serve every lookup; with only one child, the id
        // reported is always tv_home_title.
        missingId:
        {
            id = R.id.tv_home_title;
            TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here.
            return new LayoutHomeCommonTitleBinding((RelativeLayout) rootView, tvHomeTitle);
        }
        // Converts the missing id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
