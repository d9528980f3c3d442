/*
 * Inflates activity_music_list without a parent and fills eleven fields in the constructor: the
 * root itself and ten views found under it by id, one of them wrapped as an included head_title
 * binding. Lookups are not checked, so an id absent from the layout leaves its field null. Only
 * the one-argument inflate exists, which BaseVMActivity looks up; BaseVMFragment's three-argument
 * lookup would fail with this class.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calrefen.qqdtbfq.R;
import com.hjq.shape.layout.ShapeLinearLayout;

/** The views of activity_music_list; its root is main. */
public final class ActivityMusicListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final HeadTitleBinding headTitle;
    @NonNull
    public final TextView layoutRankHeader;
    @NonNull
    public final ShapeLinearLayout layoutLocalImportCard;
    @NonNull
    public final LinearLayout layoutPlaylistHeader;
    @NonNull
    public final TextView tvPlaylistHeaderTitle;
    @NonNull
    public final TextView tvPlaylistHeaderSubtitle;
    @NonNull
    public final ImageView ivPlayAll;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final RecyclerView recyMusicList;
    @NonNull
    public final FrameLayout frameLayoutBanner;

    /**
     * main is both the root and the scope that every lookup searches.
     */
    private ActivityMusicListBinding(@NonNull LinearLayout main) {
        this.main = main;
        // The include's root is found by its head_title id and handed to that layout's binding.
        headTitle = HeadTitleBinding.bind(main.findViewById(R.id.head_title));
        layoutRankHeader = main.findViewById(R.id.layout_rank_header);
        layoutLocalImportCard = main.findViewById(R.id.layout_local_import_card);
        layoutPlaylistHeader = main.findViewById(R.id.layout_playlist_header);
        tvPlaylistHeaderTitle = main.findViewById(R.id.tv_playlist_header_title);
        tvPlaylistHeaderSubtitle = main.findViewById(R.id.tv_playlist_header_subtitle);
        ivPlayAll = main.findViewById(R.id.iv_play_all);
        lottieView = main.findViewById(R.id.lottie_view);
        recyMusicList = main.findViewById(R.id.recy_music_list);
        frameLayoutBanner = main.findViewById(R.id.frame_layout_banner);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout the constructor searched.
        return main;
    }

    @NonNull
    public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException; the
        // view is not attached here.
        return new ActivityMusicListBinding((LinearLayout) inflater.inflate(R.layout.activity_music_list, null, false));
    }
}
