/*
 * Inflates activity_setting_pwd and binds it: the superclass constructor binds the title bar and
 * four digit fields, then btnNext is looked up, and any missing view throws.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.calrefen.qqdtbfq.R;

/** Binding for activity_setting_pwd: the password screen's views and its button. */
public final class ActivitySettingPwdBinding extends PwdScreenBinding {
    @NonNull
    public final Button btnNext;

    private ActivitySettingPwdBinding(@NonNull View rootView) {
        super(rootView);
        btnNext = ViewFinder.find(rootView, R.id.btn_next);
    }

    @NonNull
    public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so nothing is attached and no container supplies layout params.
        return new ActivitySettingPwdBinding(inflater.inflate(R.layout.activity_setting_pwd, null, false));
    }
}
