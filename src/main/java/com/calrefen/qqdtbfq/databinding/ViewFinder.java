package com.calrefen.qqdtbfq.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The bindings' lookup: the view with this id below rootView, or the exception naming it. */
final class ViewFinder {
    private ViewFinder() {
    }

    static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
