/*
 * Wraps the dialog_useragreement layout, giving typed final access to its root LinearLayout and
 * thirteen child views: a frame, a RelativeLayout, a CheckBox and ten TextViews. The inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, then
 * delegate to bind. bind looks up every child by id in declaration order and either builds a fully
 * populated binding or throws for the first id it cannot find. Instances do not change after the
 * private constructor, so every field can be read without null checks.
 */
package com.calrefen.qqdtbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrefen.qqdtbfq.R;

public final class DialogUseragreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final RelativeLayout mAgreeAgreement;

  /**
   * Typed as CheckBox, so callers can read and set the checked state directly without casting.
   */
  @NonNull
  public final CheckBox mAgreeCheck;

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtAgree1;

  @NonNull
  public final TextView txtNoAgree;

  @NonNull
  public final TextView txtPrivate;

  @NonNull
  public final TextView txtPrivateContent;

  @NonNull
  public final TextView txtXieyi;

  @NonNull
  public final TextView txtXieyi1;

  @NonNull
  public final TextView txtYinsi;

  @NonNull
  public final TextView txtYinsi1;

  @NonNull
  public final TextView xieyiTitle;

  /**
   * Takes each view already resolved by bind. Because the constructor is private, a binding can
   * only be created through bind, which rejects any null lookup before getting here.
   */
  private DialogUseragreementBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull RelativeLayout mAgreeAgreement,
      @NonNull CheckBox mAgreeCheck, @NonNull TextView txtAgree, @NonNull TextView txtAgree1,
      @NonNull TextView txtNoAgree, @NonNull TextView txtPrivate,
      @NonNull TextView txtPrivateContent, @NonNull TextView txtXieyi, @NonNull TextView txtXieyi1,
      @NonNull TextView txtYinsi, @NonNull TextView txtYinsi1, @NonNull TextView xieyiTitle) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.mAgreeAgreement = mAgreeAgreement;
    this.mAgreeCheck = mAgreeCheck;
    this.txtAgree = txtAgree;
    this.txtAgree1 = txtAgree1;
    this.txtNoAgree = txtNoAgree;
    this.txtPrivate = txtPrivate;
    this.txtPrivateContent = txtPrivateContent;
    this.txtXieyi = txtXieyi;
    this.txtXieyi1 = txtXieyi1;
    this.txtYinsi = txtYinsi;
    this.txtYinsi1 = txtYinsi1;
    this.xieyiTitle = xieyiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseragreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseragreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs. The parent is still used to build the root's layout params, and
    // attachment happens in the addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_useragreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseragreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run top to bottom and stop at the first failure, so when several ids are absent only
    // the earliest one in this order is reported. For example, if both txt_agree and txt_yinsi are
    // missing, the exception names txt_agree.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.m_agree_agreement;
      RelativeLayout mAgreeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeAgreement == null) {
        break missingId;
      }

      id = R.id.m_agree_check;
      CheckBox mAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeCheck == null) {
        break missingId;
      }

      id = R.id.txt_agree;
      TextView txtAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree == null) {
        break missingId;
      }

      id = R.id.txt_agree1;
      TextView txtAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree1 == null) {
        break missingId;
      }

      id = R.id.txt_no_agree;
      TextView txtNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtNoAgree == null) {
        break missingId;
      }

      id = R.id.txt_private;
      TextView txtPrivate = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivate == null) {
        break missingId;
      }

      id = R.id.txt_private_content;
      TextView txtPrivateContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivateContent == null) {
        break missingId;
      }

      id = R.id.txt_xieyi;
      TextView txtXieyi = ViewBindings.findChildViewById(rootView, id);
      if (txtXieyi == null) {
        break missingId;
      }

      id = R.id.txt_xieyi1;
      TextView txtXieyi1 = ViewBindings.findChildViewById(rootView, id);
      if (txtXieyi1 == null) {
        break missingId;
      }

      id = R.id.txt_yinsi;
      TextView txtYinsi = ViewBindings.findChildViewById(rootView, id);
      if (txtYinsi == null) {
        break missingId;
      }

      id = R.id.txt_yinsi1;
      TextView txtYinsi1 = ViewBindings.findChildViewById(rootView, id);
      if (txtYinsi1 == null) {
        break missingId;
      }

      id = R.id.xieyi_title;
      TextView xieyiTitle = ViewBindings.findChildViewById(rootView, id);
      if (xieyiTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout. A
      // different root type fails with ClassCastException after all child lookups have succeeded.
      return new DialogUseragreementBinding((LinearLayout) rootView, frameContent, mAgreeAgreement,
          mAgreeCheck, txtAgree, txtAgree1, txtNoAgree, txtPrivate, txtPrivateContent, txtXieyi,
          txtXieyi1, txtYinsi, txtYinsi1, xieyiTitle);
    }
    // Reached only via break, with id still holding the failed lookup's id. getResourceName yields
    // the package:type/entry form, ending in id/xieyi_title if that view was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
