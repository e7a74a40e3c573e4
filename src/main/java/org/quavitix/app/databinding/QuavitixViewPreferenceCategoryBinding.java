/*
 * Binds a preference category header: a title between two divider views under a LinearLayout root.
 * bind looks up the upper divider, then the lower divider, then the title. It builds the binding
 * only if all three exist; otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Binding for R.layout.quavitix_view_preference_category; the root must be a LinearLayout, and bind
 * casts it without a check.
 */
public final class QuavitixViewPreferenceCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view under this id is accepted.
   */
  @NonNull
  public final View preferenceDividerAbove;

  /**
   * Also a plain View; only its presence is checked.
   */
  @NonNull
  public final View preferenceDividerBelow;

  @NonNull
  public final TextView preferenceTitle;

  private QuavitixViewPreferenceCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull View preferenceDividerAbove, @NonNull View preferenceDividerBelow,
      @NonNull TextView preferenceTitle) {
    this.rootView = rootView;
    this.preferenceDividerAbove = preferenceDividerAbove;
    this.preferenceDividerBelow = preferenceDividerBelow;
    this.preferenceTitle = preferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixViewPreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixViewPreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.quavitix_view_preference_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixViewPreferenceCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // If the upper divider is missing, the later lookups never run, so the error names
      // preference_divider_above even when the title is absent too.
      id = R.id.preference_divider_above;
      View preferenceDividerAbove = ViewBindings.findChildViewById(rootView, id);
      if (preferenceDividerAbove == null) {
        break missingId;
      }

      id = R.id.preference_divider_below;
      View preferenceDividerBelow = ViewBindings.findChildViewById(rootView, id);
      if (preferenceDividerBelow == null) {
        break missingId;
      }

      id = R.id.preference_title;
      TextView preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found.
      return new QuavitixViewPreferenceCategoryBinding((LinearLayout) rootView,
          preferenceDividerAbove, preferenceDividerBelow, preferenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
