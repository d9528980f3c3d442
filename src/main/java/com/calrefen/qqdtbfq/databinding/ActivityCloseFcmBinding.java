/*
 * Holds typed references to the views of one screen: a button, four text fields, an included
 * header wrapped in HeadTitleBinding, a LinearLayout and the root ConstraintLayout. inflate builds
 * the layout from its resource ID and hands the root to bind. bind looks up each child by ID in a
 * fixed order and either returns a binding with every field set or throws. getRoot returns the
 * root view for the caller to install as its content.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCloseFcmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final EditText edit1;
    @NonNull
    public final EditText edit2;
    @NonNull
    public final EditText edit3;
    @NonNull
    public final EditText edit4;
    @NonNull
    public final HeadTitleBinding headTitle;
    @NonNull
    public final LinearLayout llVerify;
    /**
     * main and rootView refer to the same ConstraintLayout, because bind passes the cast root for
     * both.
     */
    @NonNull
    public final ConstraintLayout main;

    private ActivityCloseFcmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose, @NonNull EditText edit1, @NonNull EditText edit2, @NonNull EditText edit3, @NonNull EditText edit4, @NonNull HeadTitleBinding headTitle, @NonNull LinearLayout llVerify, @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.edit3 = edit3;
        this.edit4 = edit4;
        this.headTitle = headTitle;
        this.llVerify = llVerify;
        this.main = main;
    }

    @NonNull
    public static ActivityCloseFcmBinding bind(@NonNull View rootView) {
        // i is set to each view's ID just before that view is looked up. When a lookup returns
        // null, the nested ifs fall through with i still holding that view's ID, so the exception
        // below names it. For example, if all four text fields are found but the header is not, i
        // holds the header's ID when the throw is reached.
        int i = 2131230851;
        Button btnClose = ViewBindings.findChildViewById(rootView, 2131230851);
        if (btnClose != null) {
            i = 2131230953;
            EditText edit1 = ViewBindings.findChildViewById(rootView, 2131230953);
            if (edit1 != null) {
                i = 2131230954;
                EditText edit2 = ViewBindings.findChildViewById(rootView, 2131230954);
                if (edit2 != null) {
                    i = 2131230955;
                    EditText edit3 = ViewBindings.findChildViewById(rootView, 2131230955);
                    if (edit3 != null) {
                        i = 2131230956;
                        EditText edit4 = ViewBindings.findChildViewById(rootView, 2131230956);
                        if (edit4 != null) {
                            i = 2131231013;
                            View headTitle = ViewBindings.findChildViewById(rootView, 2131231013);
                            if (headTitle != null) {
                                // The header child is wrapped in its own binding at this point, so
                                // HeadTitleBinding.bind checks its inner views before the
                                // remaining lookup here runs.
                                HeadTitleBinding headTitleBinding = HeadTitleBinding.bind(headTitle);
                                i = 2131231782;
                                LinearLayout llVerify = ViewBindings.findChildViewById(rootView, 2131231782);
                                if (llVerify != null) {
                                    // The root is cast rather than looked up, so bind needs a
                                    // ConstraintLayout root. Any other root type fails with a
                                    // ClassCastException instead of the missing-view message.
                                    ConstraintLayout main = (ConstraintLayout) rootView;
                                    return new ActivityCloseFcmBinding(main, btnClose, edit1, edit2, edit3, edit4, headTitleBinding, llVerify, main);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name so that the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityCloseFcmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloseFcmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach set to false, and the root is then added by
        // hand when attaching is requested. A non-null parent still supplies the layout params
        // during inflation.
        View root = inflater.inflate(2131427356, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
