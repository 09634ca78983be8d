/*
 * Holds typed references to the views of the fragment_home layout: a NestedScrollView root, a
 * FloatingActionButton and a nested binding for an included block. Callers either inflate the
 * layout, which ends in bind on the new root, or call bind on a view they already have. bind looks
 * up each required id in turn and builds the object only when both are found; otherwise it throws
 * a NullPointerException naming the missing id.
 */
package com.dranonor.manzilaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranonor.manzilaudio.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FloatingActionButton btScan;

  @NonNull
  public final IncludeMainContentBinding mainContent;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull FloatingActionButton btScan, @NonNull IncludeMainContentBinding mainContent) {
    this.rootView = rootView;
    this.btScan = btScan;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view, so the returned view is the layout root that bind needs. Attaching
    // is done just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_scan;
      FloatingActionButton btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // The included block's own lookups are handed to IncludeMainContentBinding.bind, and its
      // result is kept as mainContent.
      IncludeMainContentBinding binding_mainContent = IncludeMainContentBinding.bind(mainContent);

      return new FragmentHomeBinding((NestedScrollView) rootView, btScan, binding_mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
