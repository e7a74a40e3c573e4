/*
 * Wraps the search layout, a LinearLayout root with one SearchView child, in typed fields. The
 * inflate overloads end in bind, which resolves the SearchView by id or throws naming it.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class BaseClubsViewSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchChildView;

  private BaseClubsViewSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView searchChildView) {
    this.rootView = rootView;
    this.searchChildView = searchChildView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseClubsViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseClubsViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Adding to it is done by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.base_clubs_view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseClubsViewSearchBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id the exception can report is the SearchView's. A root that is
    // not a LinearLayout fails at the cast when the holder is built.
    missingId: {
      id = R.id.search_child_view;
      SearchView searchChildView = ViewBindings.findChildViewById(rootView, id);
      if (searchChildView == null) {
        break missingId;
      }

      return new BaseClubsViewSearchBinding((LinearLayout) rootView, searchChildView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
