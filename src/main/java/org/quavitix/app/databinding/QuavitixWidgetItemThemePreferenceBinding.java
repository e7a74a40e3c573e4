/*
 * Binds a themed list row holding an icon and an ATECheckedTextView label under a RelativeLayout
 * root. bind finds the icon, then the label. It casts the root only when both exist, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.view.ATECheckedTextView;

public final class QuavitixWidgetItemThemePreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Must be an ATECheckedTextView; a view of another class under the label id throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ATECheckedTextView label;

  private QuavitixWidgetItemThemePreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull ATECheckedTextView label) {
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
  public static QuavitixWidgetItemThemePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixWidgetItemThemePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.quavitix_widget_item_theme_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixWidgetItemThemePreferenceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Icon is checked first, so with both children absent the message names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      ATECheckedTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new QuavitixWidgetItemThemePreferenceBinding((RelativeLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
