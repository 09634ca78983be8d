/*
 * Binds the home list's content frame: bind finds the list container, the empty-state view, the
 * progress bar and the RecyclerView, and wraps the empty-state view in its own
 * IncludeNoMusicBinding. Only bind is offered, so it works on a view that already exists. Any
 * missing id ends in a NullPointerException naming it, and a root that is not a FrameLayout throws
 * ClassCastException.
 */
package com.dranonor.manzilaudio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.manzilaudio.R;

/**
 * Holds the views of R.layout.include_main_content, the list part of the home screen.
 */
public final class IncludeMainContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lytList;

  /**
   * A nested binding rather than a view; its getRoot gives the empty-state TextView.
   */
  @NonNull
  public final IncludeNoMusicBinding lytNoMusic;

  @NonNull
  public final ProgressBar lytProgress;

  @NonNull
  public final RecyclerView recyclerView;

  private IncludeMainContentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lytList,
      @NonNull IncludeNoMusicBinding lytNoMusic, @NonNull ProgressBar lytProgress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lytList = lytList;
    this.lytNoMusic = lytNoMusic;
    this.lytProgress = lytProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lyt_list;
      LinearLayout lytList = ViewBindings.findChildViewById(rootView, id);
      if (lytList == null) {
        break missingId;
      }

      id = R.id.lyt_no_music;
      // Looked up as a plain View and null-checked here; IncludeNoMusicBinding.bind then casts it,
      // so a view of another type under this id throws ClassCastException instead of the
      // missing-id exception.
      View lytNoMusic = ViewBindings.findChildViewById(rootView, id);
      if (lytNoMusic == null) {
        break missingId;
      }
      IncludeNoMusicBinding binding_lytNoMusic = IncludeNoMusicBinding.bind(lytNoMusic);

      id = R.id.lyt_progress;
      ProgressBar lytProgress = ViewBindings.findChildViewById(rootView, id);
      if (lytProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new IncludeMainContentBinding((FrameLayout) rootView, lytList, binding_lytNoMusic,
          lytProgress, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
