/*
 * Inflates or wraps the no_network_dialog layout and keeps its LinearLayout root and the close
 * Button. The inflate overloads inflate the layout without attaching, optionally add it to the
 * parent, and call bind. bind requires btn_close to be present and throws a NullPointerException
 * naming it otherwise.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrefen.qqdtbfq.R;

public final class NoNetworkDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    private NoNetworkDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose) {
        this.rootView = rootView;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoNetworkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view is left detached with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoNetworkDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attach is false so the root itself goes to bind.
        View root = inflater.inflate(R.layout.no_network_dialog, parent, false);
        // With a null parent, true makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoNetworkDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_close;
            // A view with this id that is not a Button causes ClassCastException rather than the
            // missing-view error.
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // The cast fails if the root is not a LinearLayout.
            return new NoNetworkDialogBinding((LinearLayout) rootView, btnClose);
        }
        // Gives the missing id's full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
