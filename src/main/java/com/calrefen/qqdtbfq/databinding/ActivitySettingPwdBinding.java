package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrefen.qqdtbfq.R;

/** Binding for activity_setting_pwd: the title bar, the four digit fields and the button. */
public final class ActivitySettingPwdBinding implements ViewBinding {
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
    @NonNull
    public final Button btnNext;

    private ActivitySettingPwdBinding(@NonNull LinearLayout rootView, @NonNull HeadTitleBinding headTitle,
                                @NonNull EditText[] edits, @NonNull Button btnNext) {
        this.rootView = rootView;
        this.headTitle = headTitle;
        this.edit1 = edits[0];
        this.edit2 = edits[1];
        this.edit3 = edits[2];
        this.edit4 = edits[3];
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingPwdBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.edit1, R.id.edit2, R.id.edit3, R.id.edit4};
        EditText[] edits = new EditText[4];
        int id = R.id.head_title;
        View headTitle = ViewBindings.findChildViewById(rootView, id);
        if (headTitle != null) {
            for (int i = 0; i < 4; i++) {
                id = ids[i];
                edits[i] = ViewBindings.findChildViewById(rootView, id);
                if (edits[i] == null) {
                    break;
                }
            }
            if (edits[3] != null) {
                id = R.id.btn_next;
                Button btnNext = ViewBindings.findChildViewById(rootView, id);
                if (btnNext != null) {
                    return new ActivitySettingPwdBinding((LinearLayout) rootView, HeadTitleBinding.bind(headTitle), edits, btnNext);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
