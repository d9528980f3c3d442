/*
 * Inflates or wraps the permission_explanation_banner layout and keeps its LinearLayout root, an
 * alias of that root, and the message TextView. The inflate overloads inflate the layout detached,
 * add it to the parent only on request, and pass the root to bind. bind casts the root, then looks
 * up tvPermissionMessage. It throws a NullPointerException naming that id if the lookup finds
 * nothing.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrefen.qqdtbfq.R;

public final class PermissionExplanationBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root from getRoot, because bind casts the passed view instead of
     * searching its children.
     */
    @NonNull
    public final LinearLayout permissionBanner;

    @NonNull
    public final TextView tvPermissionMessage;

    private PermissionExplanationBannerBinding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout permissionBanner,
                                               @NonNull TextView tvPermissionMessage) {
        this.rootView = rootView;
        this.permissionBanner = permissionBanner;
        this.tvPermissionMessage = tvPermissionMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionExplanationBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionExplanationBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attach is kept false so the inflater returns the banner root that bind expects; addView
        // below does any attaching.
        View root = inflater.inflate(R.layout.permission_explanation_banner, parent, false);
        // Passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionExplanationBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast runs before the lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when the message view exists.
            LinearLayout permissionBanner = (LinearLayout) rootView;

            // The id is spelled in camelCase here, unlike the snake_case ids in the other layouts,
            // and must match the layout exactly.
            id = R.id.tvPermissionMessage;
            TextView tvPermissionMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionMessage == null) {
                break missingId;
            }

            return new PermissionExplanationBannerBinding((LinearLayout) rootView, permissionBanner,
                    tvPermissionMessage);
        }
        // Resolves the missing id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
