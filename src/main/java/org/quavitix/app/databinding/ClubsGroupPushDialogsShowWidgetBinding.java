/*
 * Binds views that clubs_group_push_dialogs_show_widget places directly into a caller's ViewGroup,
 * so the binding's root is that parent and not a view of the layout's own. inflate attaches the
 * layout to parent and then binds parent. bind then finds the MagicIndicator and the ViewPager2
 * below whatever view it is given.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.indicator.MagicIndicator;

public final class ClubsGroupPushDialogsShowWidgetBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final MagicIndicator MagicIndicator;

  @NonNull public final ViewPager2 viewPager;

  private ClubsGroupPushDialogsShowWidgetBinding(@NonNull View rootView,
      @NonNull MagicIndicator MagicIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.MagicIndicator = MagicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubsGroupPushDialogsShowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why parent, not
    // the returned view, is bound next.
    inflater.inflate(R.layout.clubs_group_push_dialogs_show_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ClubsGroupPushDialogsShowWidgetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be named.
    int id;
    // If viewPager is missing, id is left at R.id.viewPager and the message names it.
    missingId: {
      id = R.id.MagicIndicator;
      MagicIndicator MagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (MagicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ClubsGroupPushDialogsShowWidgetBinding(rootView, MagicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
