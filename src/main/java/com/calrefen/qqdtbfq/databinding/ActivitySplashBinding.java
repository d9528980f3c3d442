/*
 * Inflates or wraps the splash layout and binds its two required children. inflate passes the new
 * tree to bind, which looks up content_layout and then lottie_view. Only when both are found does
 * it cast the root to FrameLayout and build the binding; otherwise it throws a
 * NullPointerException naming the id that failed.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calrefen.qqdtbfq.R;

/**
 * Binding for activity_splash: the lottie animation and the splash ad's container.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final LottieAnimationView lottieView;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
                                  @NonNull LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens through addView, so a true attachToParent with a null parent fails
        // there.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // id holds the id looked up last, so the exception below names the missing view:
        // content_layout found but lottie_view absent leaves id at lottie_view.
        int id = R.id.content_layout;
        FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView != null) {
                // The root cast comes after both lookups, so a non-FrameLayout root with both
                // children fails with ClassCastException rather than the missing-view message.
                return new ActivitySplashBinding((FrameLayout) rootView, contentLayout, lottieView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
