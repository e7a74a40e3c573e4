/*
 * Binds item_board_scroll_books_layout, a CustomHorizontalScrollView root holding the LinearLayout
 * scrollBooksView, which is found by id below the root. inflate builds and optionally attaches the
 * tree, then bind resolves the child and throws with its resource name if it is missing.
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
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.CustomHorizontalScrollView;

public final class ItemBoardScrollBooksLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomHorizontalScrollView rootView;

  @NonNull
  public final LinearLayout scrollBooksView;

  private ItemBoardScrollBooksLayoutBinding(@NonNull CustomHorizontalScrollView rootView,
      @NonNull LinearLayout scrollBooksView) {
    this.rootView = rootView;
    this.scrollBooksView = scrollBooksView;
  }

  @Override
  @NonNull
  public CustomHorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardScrollBooksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardScrollBooksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_board_scroll_books_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardScrollBooksLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception.
    int id;
    missingId: {
      // With one lookup, the exception can only ever name scroll_books_view.
      id = R.id.scroll_books_view;
      LinearLayout scrollBooksView = ViewBindings.findChildViewById(rootView, id);
      if (scrollBooksView == null) {
        break missingId;
      }

      // The root must be a CustomHorizontalScrollView, or this cast throws ClassCastException.
      return new ItemBoardScrollBooksLayoutBinding((CustomHorizontalScrollView) rootView,
          scrollBooksView);
    }
    // getResourceName turns the int id into a readable name of the form
    // package:id/scroll_books_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
