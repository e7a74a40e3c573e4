/*
 * Exposes the three views of a preference row layout, two TextViews and an ImageView, as final
 * fields. inflate creates R.layout.quavitix_default_cover_preference, optionally attaches it, and
 * passes the result to bind. bind can also wrap a row that was inflated elsewhere, as long as all
 * three ids are found beneath its root.
 */
package org.quavitix.app.databinding;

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

import org.quavitix.app.R;

/**
 * Binding for R.layout.quavitix_default_cover_preference; desc, icon and title are all required
 * children of a LinearLayout root.
 */
public final class QuavitixDefaultCoverPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView preferenceDesc;

  @NonNull
  public final ImageView preferenceIcon;

  @NonNull
  public final TextView preferenceTitle;

  private QuavitixDefaultCoverPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView preferenceDesc, @NonNull ImageView preferenceIcon,
      @NonNull TextView preferenceTitle) {
    this.rootView = rootView;
    this.preferenceDesc = preferenceDesc;
    this.preferenceIcon = preferenceIcon;
    this.preferenceTitle = preferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixDefaultCoverPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixDefaultCoverPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means bind receives the row root
    // itself, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.quavitix_default_cover_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixDefaultCoverPreferenceBinding bind(@NonNull View rootView) {
    // Lookups run in the order desc, icon, title, and id tracks the current one, so the thrown
    // message names the first absent view in that order; a row missing both icon and title reports
    // preference_icon.
    int id;
    missingId: {
      id = R.id.preference_desc;
      TextView preferenceDesc = ViewBindings.findChildViewById(rootView, id);
      if (preferenceDesc == null) {
        break missingId;
      }

      id = R.id.preference_icon;
      ImageView preferenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (preferenceIcon == null) {
        break missingId;
      }

      id = R.id.preference_title;
      TextView preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a root of another type that has all
      // three children fails here with ClassCastException.
      return new QuavitixDefaultCoverPreferenceBinding((LinearLayout) rootView, preferenceDesc,
          preferenceIcon, preferenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
