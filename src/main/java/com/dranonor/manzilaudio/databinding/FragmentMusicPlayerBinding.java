/*
 * Gives the music player screen typed access to the fragment_music_player layout: the
 * NestedScrollView root, the play, repeat, shuffle and skip buttons, the seek bar with its
 * position and duration texts, the current-track title, a FrameLayout ad container and a
 * TemplateView. Both inflate overloads end in bind. bind resolves the thirteen child ids in a
 * fixed order and passes them all to the private constructor, so a finished object never holds a
 * null view. If the layout lacks any of these ids, bind throws instead of returning.
 */
package com.dranonor.manzilaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.manzilaudio.R;
import com.dranonor.manzilaudio.utils.ads.TemplateView;

public final class FragmentMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView currentPositionView;

  @NonNull
  public final LinearLayout layoutNowPlayingControls;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final TextView npDuration;

  @NonNull
  public final AppCompatImageButton npPlay;

  @NonNull
  public final AppCompatImageButton npRepeat;

  @NonNull
  public final SeekBar npSeekBar;

  @NonNull
  public final LinearLayout npSeekBarValues;

  @NonNull
  public final AppCompatImageButton npShuffle;

  @NonNull
  public final AppCompatImageButton npSkipNext;

  @NonNull
  public final AppCompatImageButton npSkipPrev;

  @NonNull
  public final TextView tvNameCurrentPlaying;

  private FragmentMusicPlayerBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextView currentPositionView,
      @NonNull LinearLayout layoutNowPlayingControls, @NonNull TemplateView myTemplate,
      @NonNull TextView npDuration, @NonNull AppCompatImageButton npPlay,
      @NonNull AppCompatImageButton npRepeat, @NonNull SeekBar npSeekBar,
      @NonNull LinearLayout npSeekBarValues, @NonNull AppCompatImageButton npShuffle,
      @NonNull AppCompatImageButton npSkipNext, @NonNull AppCompatImageButton npSkipPrev,
      @NonNull TextView tvNameCurrentPlaying) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.currentPositionView = currentPositionView;
    this.layoutNowPlayingControls = layoutNowPlayingControls;
    this.myTemplate = myTemplate;
    this.npDuration = npDuration;
    this.npPlay = npPlay;
    this.npRepeat = npRepeat;
    this.npSeekBar = npSeekBar;
    this.npSeekBarValues = npSeekBarValues;
    this.npShuffle = npShuffle;
    this.npSkipNext = npSkipNext;
    this.npSkipPrev = npSkipPrev;
    this.tvNameCurrentPlaying = tvNameCurrentPlaying;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated with no parent to derive layout params from and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create matching layout params. Attachment is done by hand below,
    // so bind always receives the inflated root rather than the parent. This requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, then leaves the labeled block on a null result,
    // skipping the return and landing on the throw below. Because checks stop at the first miss,
    // the error names only the earliest missing id in this order. For example, a layout lacking
    // both np_play and np_shuffle reports np_play.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.currentPositionView;
      // The result is assigned to the declared type without a check. A view with the right id but
      // another class therefore surfaces as a ClassCastException here rather than the
      // NullPointerException below.
      TextView currentPositionView = ViewBindings.findChildViewById(rootView, id);
      if (currentPositionView == null) {
        break missingId;
      }

      id = R.id.layout_now_playing_controls;
      LinearLayout layoutNowPlayingControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutNowPlayingControls == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.np_duration;
      TextView npDuration = ViewBindings.findChildViewById(rootView, id);
      if (npDuration == null) {
        break missingId;
      }

      id = R.id.np_play;
      AppCompatImageButton npPlay = ViewBindings.findChildViewById(rootView, id);
      if (npPlay == null) {
        break missingId;
      }

      id = R.id.np_repeat;
      AppCompatImageButton npRepeat = ViewBindings.findChildViewById(rootView, id);
      if (npRepeat == null) {
        break missingId;
      }

      id = R.id.np_seek_bar;
      SeekBar npSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (npSeekBar == null) {
        break missingId;
      }

      id = R.id.np_seek_bar_values;
      LinearLayout npSeekBarValues = ViewBindings.findChildViewById(rootView, id);
      if (npSeekBarValues == null) {
        break missingId;
      }

      id = R.id.np_shuffle;
      AppCompatImageButton npShuffle = ViewBindings.findChildViewById(rootView, id);
      if (npShuffle == null) {
        break missingId;
      }

      id = R.id.np_skip_next;
      AppCompatImageButton npSkipNext = ViewBindings.findChildViewById(rootView, id);
      if (npSkipNext == null) {
        break missingId;
      }

      id = R.id.np_skip_prev;
      AppCompatImageButton npSkipPrev = ViewBindings.findChildViewById(rootView, id);
      if (npSkipPrev == null) {
        break missingId;
      }

      id = R.id.tv_name_current_playing;
      TextView tvNameCurrentPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCurrentPlaying == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. If bind is handed any other root
      // type, it throws ClassCastException after all lookups have succeeded.
      return new FragmentMusicPlayerBinding((NestedScrollView) rootView, adViewContainer,
          currentPositionView, layoutNowPlayingControls, myTemplate, npDuration, npPlay, npRepeat,
          npSeekBar, npSeekBarValues, npShuffle, npSkipNext, npSkipPrev, tvNameCurrentPlaying);
    }
    // getResourceName gives the full form, e.g. "com.dranonor.manzilaudio:id/np_play", so the message
    // names both package and id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that want to handle this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
