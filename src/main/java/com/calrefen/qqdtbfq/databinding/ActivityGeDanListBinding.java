/*
 * Inflates activity_ge_dan_list without a parent and looks its views up once in the constructor.
 * Only the one-argument inflate exists, which is the one BaseVMActivity looks for;
 * BaseVMFragment's three-argument lookup would fail with this class.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrefen.qqdtbfq.R;

/** The playlist screen (activity_ge_dan_list): title bar, songs and the banner. */
public final class ActivityGeDanListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    public final HeadTitleBinding headTitle;
    public final RecyclerView recySongList;
    public final FrameLayout frameLayoutBanner;

    private ActivityGeDanListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The included head_title layout gets its own binding.
        headTitle = HeadTitleBinding.bind(rootView.findViewById(R.id.head_title));
        // findViewById gives null for an absent id, and nothing here checks it.
        recySongList = rootView.findViewById(R.id.recy_song_list);
        frameLayoutBanner = rootView.findViewById(R.id.frame_layout_banner);
    }

    @NonNull
    public static ActivityGeDanListBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast needs a LinearLayout root; the view is not attached here, since BaseVMActivity
        // passes it to setContentView.
        return new ActivityGeDanListBinding((LinearLayout) inflater.inflate(R.layout.activity_ge_dan_list, null, false));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
