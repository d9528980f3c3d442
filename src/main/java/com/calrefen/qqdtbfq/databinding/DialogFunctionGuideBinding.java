/*
 * Wraps the dialog_function_guide layout so callers reach its five child views through typed final
 * fields instead of repeated id lookups. Either inflate overload inflates the layout and hands the
 * result to bind, which resolves each required child in a fixed order and fails fast on the first
 * missing id. bind can also be called directly on a view inflated elsewhere. All fields are set
 * once in the private constructor, so a binding instance holds the complete, non-null set.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrefen.qqdtbfq.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class DialogFunctionGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final ShapeRelativeLayout rvGuide;

  @NonNull
  public final TextView tvGuideText;

  private DialogFunctionGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull ImageView ivClose,
      @NonNull LinearLayout llGuide, @NonNull ShapeRelativeLayout rvGuide,
      @NonNull TextView tvGuideText) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.ivClose = ivClose;
    this.llGuide = llGuide;
    this.rvGuide = rvGuide;
    this.tvGuideText = tvGuideText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFunctionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFunctionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built from its XML attributes.
    // Attaching is deferred to the explicit addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_function_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFunctionGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.rv_guide;
      ShapeRelativeLayout rvGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_text;
      TextView tvGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new DialogFunctionGuideBinding((RelativeLayout) rootView, frameContent, ivClose,
          llGuide, rvGuide, tvGuideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
