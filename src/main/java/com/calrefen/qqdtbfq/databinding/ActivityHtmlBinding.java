package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrefen.qqdtbfq.R;

/** Binding for activity_html: back, title and the WebView. */
public final class ActivityHtmlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView web;

    private ActivityHtmlBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
                                @NonNull TextView tvTitle, @NonNull WebView web) {
        this.rootView = rootView;
        this.back = back;
        this.tvTitle = tvTitle;
        this.web = web;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_html, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHtmlBinding bind(@NonNull View rootView) {
        int id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                id = R.id.web;
                WebView web = ViewBindings.findChildViewById(rootView, id);
                if (web != null) {
                    return new ActivityHtmlBinding((LinearLayout) rootView, back, tvTitle, web);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
