/*
 * Inflates the playlist tab's layout and binds its views. inflate builds the tree, casts its root
 * to LinearLayout and runs the constructor. The constructor fills every field with a plain
 * findViewById on that root and passes the found layout_common_title view to
 * LayoutHomeCommonTitleBinding.bind. There is no bind method taking an existing view.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrefen.qqdtbfq.R;

/** The playlist tab (fragment_singer_list): playlists, the local music entries and list, the banner. */
public final class FragmentSingerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    public final LayoutHomeCommonTitleBinding layoutCommonTitle;
    public final RelativeLayout rvAddList;
    public final RelativeLayout rvBottomDelete;
    public final RecyclerView recyGedan;
    public final RelativeLayout rvImportLocal;
    public final RelativeLayout rvGoLocal;
    public final TextView tvLocalAudioNum;
    public final TextView tvLocationTitle;
    public final RecyclerView recyLocationList;
    public final FrameLayout frameLayoutBanner;

    /**
     * Nothing here checks the lookups: a view absent from the layout leaves its field null rather
     * than throwing, unlike the bindings built on ViewBindings.findChildViewById.
     */
    private FragmentSingerListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        layoutCommonTitle = LayoutHomeCommonTitleBinding.bind(rootView.findViewById(R.id.layout_common_title));
        rvAddList = rootView.findViewById(R.id.rv_add_list);
        rvBottomDelete = rootView.findViewById(R.id.rv_bottom_delete);
        recyGedan = rootView.findViewById(R.id.recy_gedan);
        rvImportLocal = rootView.findViewById(R.id.rv_import_local);
        rvGoLocal = rootView.findViewById(R.id.rv_go_local);
        tvLocalAudioNum = rootView.findViewById(R.id.tv_local_audio_num);
        tvLocationTitle = rootView.findViewById(R.id.tv_location_title);
        recyLocationList = rootView.findViewById(R.id.recy_location_list);
        frameLayoutBanner = rootView.findViewById(R.id.frame_layout_banner);
    }

    @NonNull
    public static FragmentSingerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView after inflation, so a true value needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_singer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root other than LinearLayout throws ClassCastException before any field is bound.
        return new FragmentSingerListBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
