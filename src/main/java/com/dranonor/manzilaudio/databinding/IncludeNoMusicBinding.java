/*
 * Wraps a single TextView as a binding: bind does no child lookups and only casts the given view,
 * so the caller must pass the TextView itself, as IncludeMainContentBinding does with
 * lyt_no_music.
 */
package com.dranonor.manzilaudio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds R.layout.include_no_music, whose only view is its root.
 */
public final class IncludeNoMusicBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IncludeNoMusicBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoMusicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeNoMusicBinding((TextView) rootView);
  }
}
