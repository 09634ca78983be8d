/*
 * View binding for the audio tab: inflate builds fragment_audio and passes it to bind, which looks
 * up each required child by id. bind either returns a binding holding them or throws a
 * NullPointerException naming the first id it could not find. The root is cast to LinearLayout, so
 * a root of another type throws ClassCastException.
 */
package com.dranonor.manzilaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranonor.manzilaudio.R;

/**
 * Holds the views of R.layout.fragment_audio.
 */
public final class FragmentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialButton btAudioinstall;

  private FragmentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialButton btAudioinstall) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btAudioinstall = btAudioinstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; the parent only supplies layout params, and attaching
    // happens below when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was
    // missing, which the code after the block turns into its resource name for the message.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btAudioinstall;
      MaterialButton btAudioinstall = ViewBindings.findChildViewById(rootView, id);
      if (btAudioinstall == null) {
        break missingId;
      }

      return new FragmentAudioBinding((LinearLayout) rootView, adViewContainer, btAudioinstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
