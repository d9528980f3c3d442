/*
 * Inflates activity_html without a parent and resolves its three views once in the constructor.
 * Only the one-argument inflate exists, matching the method BaseVMActivity looks up.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    private ActivityHtmlBinding(@NonNull View rootView) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootView = (LinearLayout) rootView;
        back = ViewFinder.find(rootView, R.id.back);
        tvTitle = ViewFinder.find(rootView, R.id.tv_title);
        web = ViewFinder.find(rootView, R.id.web);
    }

    @NonNull
    public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached to any parent here; the caller places the root, as BaseVMActivity does with
        // setContentView.
        return new ActivityHtmlBinding(inflater.inflate(R.layout.activity_html, null, false));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
