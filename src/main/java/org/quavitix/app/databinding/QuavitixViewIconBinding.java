/*
 * Gives typed access to a layout made of a single ImageView, held both as the root and as preview.
 * inflate builds the view, and bind checks it for null and casts it, with no child lookups.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class QuavitixViewIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView preview;

  private QuavitixViewIconBinding(@NonNull ImageView rootView, @NonNull ImageView preview) {
    this.rootView = rootView;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixViewIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixViewIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the ImageView itself; addView attaches it
    // afterwards if requested.
    View root = inflater.inflate(R.layout.quavitix_view_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixViewIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root that is not an ImageView; preview and rootView end up
    // as the same object.
    ImageView preview = (ImageView) rootView;

    return new QuavitixViewIconBinding((ImageView) rootView, preview);
  }
}
