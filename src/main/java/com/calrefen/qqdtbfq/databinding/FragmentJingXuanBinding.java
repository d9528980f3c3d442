/*
 * Wraps the fragment_jing_xuan layout, whose root is a NestedScrollView, giving typed access to a
 * banner frame, a horizontal tab strip, a RecyclerView and five tab text views. The inflate
 * overloads inflate without attaching, optionally add the root to the parent, and delegate to
 * bind. bind resolves all eight children by id in declaration order and throws an exception naming
 * the first missing one. Fields are final and set only by the private constructor.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrefen.qqdtbfq.R;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentJingXuanBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout frameLayoutBanner;

  @NonNull
  public final HorizontalScrollView layoutTabs;

  @NonNull
  public final RecyclerView recyMusicList;

  @NonNull
  public final TextView tvTabFolk;

  @NonNull
  public final TextView tvTabNostalgia;

  /**
   * Unlike the other four tabs, this one is a ShapeTextView. If the layout declared a plain
   * TextView under tv_tab_pop, the assignment in bind would fail with ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvTabPop;

  @NonNull
  public final TextView tvTabRecommend;

  @NonNull
  public final TextView tvTabRock;

  private FragmentJingXuanBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayoutBanner, @NonNull HorizontalScrollView layoutTabs,
      @NonNull RecyclerView recyMusicList, @NonNull TextView tvTabFolk,
      @NonNull TextView tvTabNostalgia, @NonNull ShapeTextView tvTabPop,
      @NonNull TextView tvTabRecommend, @NonNull TextView tvTabRock) {
    this.rootView = rootView;
    this.frameLayoutBanner = frameLayoutBanner;
    this.layoutTabs = layoutTabs;
    this.recyMusicList = recyMusicList;
    this.tvTabFolk = tvTabFolk;
    this.tvTabNostalgia = tvTabNostalgia;
    this.tvTabPop = tvTabPop;
    this.tvTabRecommend = tvTabRecommend;
    this.tvTabRock = tvTabRock;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJingXuanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJingXuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root, while the parent, if
    // given, supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_jing_xuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJingXuanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Order matters only for reporting: if both recy_music_list and tv_tab_rock are absent, the
    // exception names recy_music_list, since it is checked first.
    missingId: {
      id = R.id.frame_layout_banner;
      FrameLayout frameLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_tabs;
      HorizontalScrollView layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.recy_music_list;
      RecyclerView recyMusicList = ViewBindings.findChildViewById(rootView, id);
      if (recyMusicList == null) {
        break missingId;
      }

      id = R.id.tv_tab_folk;
      TextView tvTabFolk = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFolk == null) {
        break missingId;
      }

      id = R.id.tv_tab_nostalgia;
      TextView tvTabNostalgia = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNostalgia == null) {
        break missingId;
      }

      id = R.id.tv_tab_pop;
      ShapeTextView tvTabPop = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPop == null) {
        break missingId;
      }

      id = R.id.tv_tab_recommend;
      TextView tvTabRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRecommend == null) {
        break missingId;
      }

      id = R.id.tv_tab_rock;
      TextView tvTabRock = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRock == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView; otherwise this cast throws
      // ClassCastException even though every child was found.
      return new FragmentJingXuanBinding((NestedScrollView) rootView, frameLayoutBanner, layoutTabs,
          recyMusicList, tvTabFolk, tvTabNostalgia, tvTabPop, tvTabRecommend, tvTabRock);
    }
    // id still holds the id whose lookup returned null, so its full resource name makes the
    // message identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
