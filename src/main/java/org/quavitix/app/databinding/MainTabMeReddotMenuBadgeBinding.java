/*
 * Binds main_tab_me_reddot_menu_badge, a LinearLayout root with one required child, tv_msg_count,
 * held as a plain View. Each inflate overload builds the hierarchy and delegates to bind, which
 * finds the child by ID and throws with its resource name if it is absent.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class MainTabMeReddotMenuBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers that need a subclass must cast it themselves.
   */
  @NonNull
  public final View tvMsgCount;

  private MainTabMeReddotMenuBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull View tvMsgCount) {
    this.rootView = rootView;
    this.tvMsgCount = tvMsgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabMeReddotMenuBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabMeReddotMenuBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so bind sees the badge root and not the parent.
    View root = inflater.inflate(R.layout.main_tab_me_reddot_menu_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabMeReddotMenuBadgeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.tv_msg_count;
      View tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      return new MainTabMeReddotMenuBadgeBinding((LinearLayout) rootView, tvMsgCount);
    }
    // When the child is missing, the message reads "Missing required view with ID:" followed by
    // the full resource name of tv_msg_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
