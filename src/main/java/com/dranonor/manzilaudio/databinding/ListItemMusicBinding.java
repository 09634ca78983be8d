/*
 * Binding for one music row: inflate builds list_item_music and bind collects the artist and title
 * text views and the icon, throwing a NullPointerException with the resource name of the first one
 * missing. The row root is held twice, as root and as lytParent, so getRoot and lytParent return
 * the same view.
 */
package com.dranonor.manzilaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.manzilaudio.R;

/**
 * Holds the views of R.layout.list_item_music, one row of the home list. The root is the row
 * itself, lyt_parent.
 */
public final class ListItemMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView title;

  private ListItemMusicBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull ImageView icon, @NonNull LinearLayout lytParent, @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.icon = icon;
    this.lytParent = lytParent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached here; attaching happens below only when asked, so inflate with attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMusicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run artist, icon, then title, and a failed one breaks out with id set to that view's
    // id, so a row missing both icon and title reports icon.
    missingId: {
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root carries the id itself, as view binding does for a root with an id.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at these casts.
      return new ListItemMusicBinding((LinearLayout) rootView, artist, icon, lytParent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
