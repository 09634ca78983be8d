/*
 * Exposes the views of the fragment_subscription layout as final fields under a NestedScrollView
 * root. These are a subscribe button, three MaterialCardView cards (monthly, yearly, lifetime)
 * with name and price texts, a lifetime description, save and selected labels, an icon, a
 * guideline and the containers around them. Callers create it with an inflate overload or bind an
 * existing root; either way, bind resolves the eighteen ids one after another and constructs the
 * object only after the last one is found. No instance can exist with a missing view, so code
 * holding a binding can use every field without null checks.
 */
package com.dranonor.manzilaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.dranonor.manzilaudio.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonSubscribe;

  /**
   * A Guideline is a ConstraintLayout positioning helper, yet bind still requires it to be present
   * like any visible view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final MaterialCardView layoutLifetime;

  @NonNull
  public final MaterialCardView layoutMonthly;

  @NonNull
  public final LinearLayoutCompat layoutSubs;

  @NonNull
  public final ConstraintLayout layoutTopView;

  @NonNull
  public final MaterialCardView layoutYearly;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvLifetimeDescription;

  @NonNull
  public final AppCompatTextView tvLifetimeName;

  @NonNull
  public final AppCompatTextView tvLifetimePrice;

  @NonNull
  public final AppCompatTextView tvMonthlySubsName;

  @NonNull
  public final AppCompatTextView tvMonthlySubsPrice;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSelected;

  @NonNull
  public final AppCompatTextView tvYearlySubsName;

  @NonNull
  public final AppCompatTextView tvYearlySubsPrice;

  /**
   * Private, so instances come only from bind, which supplies every argument from successful
   * lookups. Java cannot catch swapped arguments of the same type, such as the many
   * AppCompatTextView ones, so the call in bind must keep exactly this order.
   */
  private FragmentSubscriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonSubscribe, @NonNull Guideline guideline,
      @NonNull ShapeableImageView ivIcon, @NonNull MaterialCardView layoutLifetime,
      @NonNull MaterialCardView layoutMonthly, @NonNull LinearLayoutCompat layoutSubs,
      @NonNull ConstraintLayout layoutTopView, @NonNull MaterialCardView layoutYearly,
      @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvLifetimeDescription,
      @NonNull AppCompatTextView tvLifetimeName, @NonNull AppCompatTextView tvLifetimePrice,
      @NonNull AppCompatTextView tvMonthlySubsName,
      @NonNull AppCompatTextView tvMonthlySubsPrice, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvSelected, @NonNull AppCompatTextView tvYearlySubsName,
      @NonNull AppCompatTextView tvYearlySubsPrice) {
    this.rootView = rootView;
    this.buttonSubscribe = buttonSubscribe;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.layoutLifetime = layoutLifetime;
    this.layoutMonthly = layoutMonthly;
    this.layoutSubs = layoutSubs;
    this.layoutTopView = layoutTopView;
    this.layoutYearly = layoutYearly;
    this.tvDescription = tvDescription;
    this.tvLifetimeDescription = tvLifetimeDescription;
    this.tvLifetimeName = tvLifetimeName;
    this.tvLifetimePrice = tvLifetimePrice;
    this.tvMonthlySubsName = tvMonthlySubsName;
    this.tvMonthlySubsPrice = tvMonthlySubsPrice;
    this.tvSave = tvSave;
    this.tvSelected = tvSelected;
    this.tvYearlySubsName = tvYearlySubsName;
    this.tvYearlySubsPrice = tvYearlySubsPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the parent supply layout params while the
    // inflater returns the new root itself, which is what bind needs. The root is then added
    // manually, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its id before looking it up, so when a lookup returns null the break
    // leaves id pointing at that view. With eighteen lookups in sequence, a layout lacking both
    // tv_selected and tv_yearly_subs_price reports only tv_selected, the first in this order. Only
    // after that one is present does a later call report the next.
    missingId: {
      id = R.id.button_subscribe;
      MaterialButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The declared type is checked when the result is assigned. A view with this id but of
      // another class throws ClassCastException here, not the missing-view error below.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_lifetime;
      MaterialCardView layoutLifetime = ViewBindings.findChildViewById(rootView, id);
      if (layoutLifetime == null) {
        break missingId;
      }

      id = R.id.layout_monthly;
      MaterialCardView layoutMonthly = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthly == null) {
        break missingId;
      }

      id = R.id.layout_subs;
      LinearLayoutCompat layoutSubs = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubs == null) {
        break missingId;
      }

      id = R.id.layout_top_view;
      ConstraintLayout layoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopView == null) {
        break missingId;
      }

      id = R.id.layout_yearly;
      MaterialCardView layoutYearly = ViewBindings.findChildViewById(rootView, id);
      if (layoutYearly == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_description;
      AppCompatTextView tvLifetimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimeDescription == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_name;
      AppCompatTextView tvLifetimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimeName == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_price;
      AppCompatTextView tvLifetimePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimePrice == null) {
        break missingId;
      }

      id = R.id.tv_monthly_subs_name;
      AppCompatTextView tvMonthlySubsName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlySubsName == null) {
        break missingId;
      }

      id = R.id.tv_monthly_subs_price;
      AppCompatTextView tvMonthlySubsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlySubsPrice == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      AppCompatTextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_yearly_subs_name;
      AppCompatTextView tvYearlySubsName = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlySubsName == null) {
        break missingId;
      }

      id = R.id.tv_yearly_subs_price;
      AppCompatTextView tvYearlySubsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlySubsPrice == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if bind is given a root of another
      // type, even though all eighteen children were found.
      return new FragmentSubscriptionBinding((NestedScrollView) rootView, buttonSubscribe,
          guideline, ivIcon, layoutLifetime, layoutMonthly, layoutSubs, layoutTopView, layoutYearly,
          tvDescription, tvLifetimeDescription, tvLifetimeName, tvLifetimePrice, tvMonthlySubsName,
          tvMonthlySubsPrice, tvSave, tvSelected, tvYearlySubsName, tvYearlySubsPrice);
    }
    // getResourceName returns the full form, e.g. "com.dranonor.manzilaudio:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers must catch that type to handle a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
