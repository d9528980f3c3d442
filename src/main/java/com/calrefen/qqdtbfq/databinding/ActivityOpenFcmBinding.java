/*
 * Inflates activity_open_fcm and binds it: the superclass constructor binds the title bar and four
 * digit fields, then btnOpen is looked up, and any missing view throws.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.calrefen.qqdtbfq.R;

/** Binding for activity_open_fcm: the password screen's views and its button. */
public final class ActivityOpenFcmBinding extends PwdScreenBinding {
    @NonNull
    public final Button btnOpen;

    private ActivityOpenFcmBinding(@NonNull View rootView) {
        super(rootView);
        btnOpen = ViewFinder.find(rootView, R.id.btn_open);
    }

    @NonNull
    public static ActivityOpenFcmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container supplies the root's layout params and nothing is attached.
        return new ActivityOpenFcmBinding(inflater.inflate(R.layout.activity_open_fcm, null, false));
    }
}
