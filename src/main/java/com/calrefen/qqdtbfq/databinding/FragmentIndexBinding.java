/*
 * Wraps the fragment_index layout, whose root is a NestedScrollView, exposing its cards, indicator
 * views, image and text views, two RecyclerViews, a ViewPager2 and one nested binding for an
 * included title layout. The inflate overloads inflate without attaching, optionally add the root
 * to the parent, and pass it to bind. bind resolves every required child by id in a fixed order
 * and throws on the first one missing. Two entries differ from plain lookups: the included title
 * is wrapped in its own binding object, and nestScrll is the root itself rather than a child.
 * After construction all fields are final and non-null.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrefen.qqdtbfq.R;
import com.calrefen.qqdtbfq.customview.CircleImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeView;

public final class FragmentIndexBinding implements ViewBinding {
  /**
   * Same object as nestScrll; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeLinearLayout cardGoldRank;

  @NonNull
  public final ShapeLinearLayout cardRecentPlay;

  @NonNull
  public final FrameLayout feedContainer;

  /**
   * indicator1, indicator2 and indicator3 are three separate required views, each looked up by its
   * own id, so a layout with fewer of them fails in bind.
   */
  @NonNull
  public final ShapeView indicator1;

  @NonNull
  public final ShapeView indicator2;

  @NonNull
  public final ShapeView indicator3;

  @NonNull
  public final ImageView ivHomeAction;

  @NonNull
  public final CircleImageView ivHomeAvatar;

  @NonNull
  public final ImageView ivLocal;

  /**
   * Holds a nested binding, not a view. bind finds the included layout's root by id and builds
   * this object from it, so the included views are reached through this field, for example
   * layoutCommonTitle.getRoot() for the included root.
   */
  @NonNull
  public final LayoutHomeCommonTitleBinding layoutCommonTitle;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final LinearLayout layoutTodayRecommend;

  /**
   * Points at the same NestedScrollView as rootView, because bind fills it from the root itself
   * instead of from a child lookup.
   */
  @NonNull
  public final NestedScrollView nestScrll;

  @NonNull
  public final RecyclerView recyIndexGrid;

  @NonNull
  public final RecyclerView recyIndexList;

  @NonNull
  public final ShapeRelativeLayout rvIntoLocal;

  @NonNull
  public final TextView tvDailyTab;

  @NonNull
  public final TextView tvHomeUserName;

  @NonNull
  public final TextView tvLocalAudioNum;

  @NonNull
  public final TextView tvLocalTitle;

  @NonNull
  public final TextView tvRecentPlayNum;

  @NonNull
  public final TextView tvRecommendTab;

  @NonNull
  public final TextView tvStatLeftValue;

  @NonNull
  public final TextView tvStatRightValue;

  @NonNull
  public final ViewPager2 viewPagerBanner;

  /**
   * Receives views already found by bind, in the same order as the field declarations. Being
   * private, it is only reachable through bind, so no argument is null.
   */
  private FragmentIndexBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeLinearLayout cardGoldRank, @NonNull ShapeLinearLayout cardRecentPlay,
      @NonNull FrameLayout feedContainer, @NonNull ShapeView indicator1,
      @NonNull ShapeView indicator2, @NonNull ShapeView indicator3, @NonNull ImageView ivHomeAction,
      @NonNull CircleImageView ivHomeAvatar, @NonNull ImageView ivLocal,
      @NonNull LayoutHomeCommonTitleBinding layoutCommonTitle,
      @NonNull LinearLayout layoutIndicator, @NonNull LinearLayout layoutTodayRecommend,
      @NonNull NestedScrollView nestScrll, @NonNull RecyclerView recyIndexGrid,
      @NonNull RecyclerView recyIndexList, @NonNull ShapeRelativeLayout rvIntoLocal,
      @NonNull TextView tvDailyTab, @NonNull TextView tvHomeUserName,
      @NonNull TextView tvLocalAudioNum, @NonNull TextView tvLocalTitle,
      @NonNull TextView tvRecentPlayNum, @NonNull TextView tvRecommendTab,
      @NonNull TextView tvStatLeftValue, @NonNull TextView tvStatRightValue,
      @NonNull ViewPager2 viewPagerBanner) {
    this.rootView = rootView;
    this.cardGoldRank = cardGoldRank;
    this.cardRecentPlay = cardRecentPlay;
    this.feedContainer = feedContainer;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.ivHomeAction = ivHomeAction;
    this.ivHomeAvatar = ivHomeAvatar;
    this.ivLocal = ivLocal;
    this.layoutCommonTitle = layoutCommonTitle;
    this.layoutIndicator = layoutIndicator;
    this.layoutTodayRecommend = layoutTodayRecommend;
    this.nestScrll = nestScrll;
    this.recyIndexGrid = recyIndexGrid;
    this.recyIndexList = recyIndexList;
    this.rvIntoLocal = rvIntoLocal;
    this.tvDailyTab = tvDailyTab;
    this.tvHomeUserName = tvHomeUserName;
    this.tvLocalAudioNum = tvLocalAudioNum;
    this.tvLocalTitle = tvLocalTitle;
    this.tvRecentPlayNum = tvRecentPlayNum;
    this.tvRecommendTab = tvRecommendTab;
    this.tvStatLeftValue = tvStatLeftValue;
    this.tvStatRightValue = tvStatRightValue;
    this.viewPagerBanner = viewPagerBanner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the NestedScrollView root that bind
    // expects, while the parent, if given, supplies its layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each step updates id before its lookup, so whichever lookup fails leaves exactly that id in
    // place. For example, a layout lacking tv_local_title breaks out after tv_local_audio_num has
    // succeeded and reports the tv_local_title name.
    missingId: {
      id = R.id.card_gold_rank;
      ShapeLinearLayout cardGoldRank = ViewBindings.findChildViewById(rootView, id);
      if (cardGoldRank == null) {
        break missingId;
      }

      id = R.id.card_recent_play;
      ShapeLinearLayout cardRecentPlay = ViewBindings.findChildViewById(rootView, id);
      if (cardRecentPlay == null) {
        break missingId;
      }

      id = R.id.feed_container;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.indicator1;
      ShapeView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      ShapeView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      ShapeView indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.iv_home_action;
      ImageView ivHomeAction = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAction == null) {
        break missingId;
      }

      id = R.id.iv_home_avatar;
      CircleImageView ivHomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.layout_common_title;
      // Located as a plain View because the field type is the nested binding class. The null check
      // comes first, so a missing include is reported under layout_common_title like any other
      // view.
      View layoutCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // ahead of a missing view later in this list.
      LayoutHomeCommonTitleBinding binding_layoutCommonTitle = LayoutHomeCommonTitleBinding.bind(layoutCommonTitle);

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layout_today_recommend;
      LinearLayout layoutTodayRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayRecommend == null) {
        break missingId;
      }

      // No id lookup here: ViewBindings.findChildViewById searches the root's children, not the
      // root, so the root view itself is cast and stored. A root that is not a NestedScrollView
      // fails here with ClassCastException before the later lookups run.
      NestedScrollView nestScrll = (NestedScrollView) rootView;

      id = R.id.recy_index_grid;
      RecyclerView recyIndexGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyIndexGrid == null) {
        break missingId;
      }

      id = R.id.recy_index_list;
      RecyclerView recyIndexList = ViewBindings.findChildViewById(rootView, id);
      if (recyIndexList == null) {
        break missingId;
      }

      id = R.id.rv_into_local;
      ShapeRelativeLayout rvIntoLocal = ViewBindings.findChildViewById(rootView, id);
      if (rvIntoLocal == null) {
        break missingId;
      }

      id = R.id.tv_daily_tab;
      TextView tvDailyTab = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTab == null) {
        break missingId;
      }

      id = R.id.tv_home_user_name;
      TextView tvHomeUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeUserName == null) {
        break missingId;
      }

      id = R.id.tv_local_audio_num;
      TextView tvLocalAudioNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalAudioNum == null) {
        break missingId;
      }

      id = R.id.tv_local_title;
      TextView tvLocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTitle == null) {
        break missingId;
      }

      id = R.id.tv_recent_play_num;
      TextView tvRecentPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentPlayNum == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tab;
      TextView tvRecommendTab = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTab == null) {
        break missingId;
      }

      id = R.id.tv_stat_left_value;
      TextView tvStatLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_stat_right_value;
      TextView tvStatRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatRightValue == null) {
        break missingId;
      }

      id = R.id.view_pager_banner;
      ViewPager2 viewPagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. It is the same object as nestScrll, so both
      // fields always agree.
      return new FragmentIndexBinding((NestedScrollView) rootView, cardGoldRank, cardRecentPlay,
          feedContainer, indicator1, indicator2, indicator3, ivHomeAction, ivHomeAvatar, ivLocal,
          binding_layoutCommonTitle, layoutIndicator, layoutTodayRecommend, nestScrll, recyIndexGrid,
          recyIndexList, rvIntoLocal, tvDailyTab, tvHomeUserName, tvLocalAudioNum, tvLocalTitle,
          tvRecentPlayNum, tvRecommendTab, tvStatLeftValue, tvStatRightValue, viewPagerBanner);
    }
    // id still holds the id whose lookup returned null, so the full resource name identifies
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
