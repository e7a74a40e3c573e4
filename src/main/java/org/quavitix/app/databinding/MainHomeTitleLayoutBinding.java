/*
 * Binds main_home_title_layout, a LinearLayout root holding a back ImageView and a MagicIndicator,
 * to typed fields. Inflation goes through bind, which looks up each child by ID in turn and fails
 * on the first one absent.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.indicator.MagicIndicator;

public final class MainHomeTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final MagicIndicator mainHomeMagicIndicator;

  private MainHomeTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeBack, @NonNull MagicIndicator mainHomeMagicIndicator) {
    this.rootView = rootView;
    this.ivHomeBack = ivHomeBack;
    this.mainHomeMagicIndicator = mainHomeMagicIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below, so the value returned here is always the layout root,
    // not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.main_home_title_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeTitleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      // This is reached only after the back button was found, so id always names the lookup that
      // failed.
      id = R.id.main_home_MagicIndicator;
      MagicIndicator mainHomeMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeMagicIndicator == null) {
        break missingId;
      }

      return new MainHomeTitleLayoutBinding((LinearLayout) rootView, ivHomeBack,
          mainHomeMagicIndicator);
    }
    // The numeric id is turned into its full resource name, so the exception message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
