/*
 * Binds the fragment_quran_install layout, whose ConstraintLayout root holds an ad container, a
 * MaterialButton, a LinearLayout and two TextViews, into one object with a field per view.
 * Inflating always goes through bind. bind succeeds only if all five ids resolve under the root;
 * otherwise it throws a NullPointerException carrying the resource name of the first id it could
 * not find.
 */
package com.dranonor.manzilaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranonor.manzilaudio.R;

public final class FragmentQuranInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialButton btQuraninstall;

  @NonNull
  public final LinearLayout linearLayout123;

  @NonNull
  public final TextView tvDesc123;

  @NonNull
  public final TextView tvTitle123;

  private FragmentQuranInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialButton btQuraninstall,
      @NonNull LinearLayout linearLayout123, @NonNull TextView tvDesc123,
      @NonNull TextView tvTitle123) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btQuraninstall = btQuraninstall;
    this.linearLayout123 = linearLayout123;
    this.tvDesc123 = tvDesc123;
    this.tvTitle123 = tvTitle123;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuranInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuranInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params
    // while keeping it as the returned view. Setting attachToParent to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_quran_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuranInstallBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps straight to the throw, with id still set to the lookup that
    // failed. For example, a missing tvDesc123 leaves id equal to R.id.tvDesc123 and skips the
    // tvTitle123 check.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btQuraninstall;
      MaterialButton btQuraninstall = ViewBindings.findChildViewById(rootView, id);
      if (btQuraninstall == null) {
        break missingId;
      }

      id = R.id.linearLayout123;
      LinearLayout linearLayout123 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout123 == null) {
        break missingId;
      }

      id = R.id.tvDesc123;
      TextView tvDesc123 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc123 == null) {
        break missingId;
      }

      id = R.id.tvTitle123;
      TextView tvTitle123 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle123 == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, which keeps the @NonNull promises on the
      // public fields. A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentQuranInstallBinding((ConstraintLayout) rootView, adViewContainer,
          btQuraninstall, linearLayout123, tvDesc123, tvTitle123);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though no reference was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
