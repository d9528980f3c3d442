/*
 * Holds the views both password screens bind. Subclasses call this constructor, which casts the
 * root to LinearLayout, binds head_title through HeadTitleBinding and looks up edit1 to edit4 with
 * ViewFinder.find, before the subclass binds its own button.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrefen.qqdtbfq.R;

/** What the password screens' bindings share: the title bar and the four digit fields. */
public abstract class PwdScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HeadTitleBinding headTitle;
    @NonNull
    public final EditText edit1;
    @NonNull
    public final EditText edit2;
    @NonNull
    public final EditText edit3;
    @NonNull
    public final EditText edit4;

    /**
     * Package-private, so only bindings in this package can extend it; a missing view throws
     * before the subclass's field is set.
     */
    PwdScreenBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        headTitle = HeadTitleBinding.bind(ViewFinder.find(rootView, R.id.head_title));
        edit1 = ViewFinder.find(rootView, R.id.edit1);
        edit2 = ViewFinder.find(rootView, R.id.edit2);
        edit3 = ViewFinder.find(rootView, R.id.edit3);
        edit4 = ViewFinder.find(rootView, R.id.edit4);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
