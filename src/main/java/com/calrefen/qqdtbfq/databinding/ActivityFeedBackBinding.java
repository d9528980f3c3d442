/*
 * Holds typed references to the views of one screen: a ShapeTextView, an included header wrapped
 * in HeadTitleBinding, and two text fields, under a LinearLayout root. inflate builds the layout
 * from its resource ID and calls bind. bind finds each child by ID and either returns a binding
 * with every field set or throws, naming the first view it could not find. getRoot hands back the
 * root for the caller to show.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ShapeTextView mBoxBtn;
    @NonNull
    public final HeadTitleBinding mBoxHead;
    @NonNull
    public final EditText mConnectionEdit;
    @NonNull
    public final EditText mSuggestionEdit;
    /**
     * main and rootView refer to the same LinearLayout, because bind passes the cast root for
     * both.
     */
    @NonNull
    public final LinearLayout main;

    private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView mBoxBtn, @NonNull HeadTitleBinding mBoxHead, @NonNull EditText mConnectionEdit, @NonNull EditText mSuggestionEdit, @NonNull LinearLayout main) {
        this.rootView = rootView;
        this.mBoxBtn = mBoxBtn;
        this.mBoxHead = mBoxHead;
        this.mConnectionEdit = mConnectionEdit;
        this.mSuggestionEdit = mSuggestionEdit;
        this.main = main;
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so when a lookup returns null it still holds the ID of
        // that view. If the button and header are found but the first text field is not, the
        // message names the text field.
        int i = 2131231795;
        ShapeTextView mBoxBtn = ViewBindings.findChildViewById(rootView, 2131231795);
        if (mBoxBtn != null) {
            i = 2131231796;
            View mBoxHead = ViewBindings.findChildViewById(rootView, 2131231796);
            if (mBoxHead != null) {
                // The header child gets its own binding here, so its inner views are checked
                // before the two text-field lookups.
                HeadTitleBinding headTitleBinding = HeadTitleBinding.bind(mBoxHead);
                i = 2131231798;
                EditText mConnectionEdit = ViewBindings.findChildViewById(rootView, 2131231798);
                if (mConnectionEdit != null) {
                    i = 2131231800;
                    EditText mSuggestionEdit = ViewBindings.findChildViewById(rootView, 2131231800);
                    if (mSuggestionEdit != null) {
                        // The cast happens only after all four lookups succeed. A root that is not
                        // a LinearLayout fails here with a ClassCastException rather than the
                        // missing-view message.
                        LinearLayout main = (LinearLayout) rootView;
                        return new ActivityFeedBackBinding(main, mBoxBtn, headTitleBinding, mConnectionEdit, mSuggestionEdit, main);
                    }
                }
            }
        }
        // getResourceName turns the ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach set to false, and the root is then added by
        // hand when attaching is requested. A non-null parent still supplies the layout params
        // during inflation.
        View root = inflater.inflate(2131427358, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
