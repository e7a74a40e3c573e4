/*
 * Binds the item_search_mind layout: a LinearLayout root holding a required TextView and
 * ImageView, kept as public final fields. Either inflate overload creates the layout and routes
 * its root through bind, so views from any source get the same id checks.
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

public final class QuavitixItemSearchMindLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSearchMindTextView;

  @NonNull
  public final ImageView itemSearchMindTypeView;

  private QuavitixItemSearchMindLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSearchMindTextView, @NonNull ImageView itemSearchMindTypeView) {
    this.rootView = rootView;
    this.itemSearchMindTextView = itemSearchMindTextView;
    this.itemSearchMindTypeView = itemSearchMindTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemSearchMindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemSearchMindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root, not parent; attaching, when
    // asked, happens next via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_item_search_mind_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemSearchMindLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so leaving the block early reports exactly the missing
    // view: a layout that has the text view but lacks item_search_mind_type_view yields a message
    // naming the type view.
    missingId: {
      id = R.id.item_search_mind_text_view;
      TextView itemSearchMindTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchMindTextView == null) {
        break missingId;
      }

      id = R.id.item_search_mind_type_view;
      ImageView itemSearchMindTypeView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchMindTypeView == null) {
        break missingId;
      }

      return new QuavitixItemSearchMindLayoutBinding((LinearLayout) rootView, itemSearchMindTextView,
          itemSearchMindTypeView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
