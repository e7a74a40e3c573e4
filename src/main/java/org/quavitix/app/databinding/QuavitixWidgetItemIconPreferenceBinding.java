/*
 * Binds a list row made of an icon and a checkable label. bind looks up the icon, then the label.
 * If both exist, it casts the root and builds the binding; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Binding for R.layout.quavitix_widget_item_icon_preference; the root must be a RelativeLayout
 * holding the icon and label ids.
 */
public final class QuavitixWidgetItemIconPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Bound as CheckedTextView; a plain TextView under the label id would make the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final CheckedTextView label;

  private QuavitixWidgetItemIconPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull CheckedTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixWidgetItemIconPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixWidgetItemIconPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.quavitix_widget_item_icon_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixWidgetItemIconPreferenceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // If the icon is missing, the label is never searched, so the error names icon even when
      // both are absent.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      CheckedTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, after both children are found.
      return new QuavitixWidgetItemIconPreferenceBinding((RelativeLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
