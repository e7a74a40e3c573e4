/*
 * Gives typed access to the item_board_special_layout resource: a LinearLayout root containing a
 * content LinearLayout, a BoardImageView and two TextViews. bind can also wrap a view inflated
 * elsewhere, provided it is a LinearLayout containing these four ids. bind resolves the children
 * in a fixed order, stops at the first missing one, and only then builds the holder, so every
 * public field is non-null on any instance that exists.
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
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.BoardImageView;

public final class ItemBoardSpecialLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemBoardSpecialContentView;

  @NonNull
  public final TextView itemBoardSpecialDesView;

  @NonNull
  public final BoardImageView itemBoardSpecialImgView;

  @NonNull
  public final TextView itemBoardSpecialNameView;

  private ItemBoardSpecialLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemBoardSpecialContentView,
      @NonNull TextView itemBoardSpecialDesView, @NonNull BoardImageView itemBoardSpecialImgView,
      @NonNull TextView itemBoardSpecialNameView) {
    this.rootView = rootView;
    this.itemBoardSpecialContentView = itemBoardSpecialContentView;
    this.itemBoardSpecialDesView = itemBoardSpecialDesView;
    this.itemBoardSpecialImgView = itemBoardSpecialImgView;
    this.itemBoardSpecialNameView = itemBoardSpecialNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardSpecialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardSpecialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params while attach stays false; attaching is done
    // separately, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_board_special_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardSpecialLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception.
    int id;
    // Lookups run content, description, image, name; for example, a layout lacking both the
    // description and name views reports only item_board_special_des_view.
    missingId: {
      id = R.id.item_board_special_content_view;
      LinearLayout itemBoardSpecialContentView = ViewBindings.findChildViewById(rootView, id);
      if (itemBoardSpecialContentView == null) {
        break missingId;
      }

      id = R.id.item_board_special_des_view;
      TextView itemBoardSpecialDesView = ViewBindings.findChildViewById(rootView, id);
      if (itemBoardSpecialDesView == null) {
        break missingId;
      }

      id = R.id.item_board_special_img_view;
      // The lookup is typed by this assignment, so a view with this id that is not a
      // BoardImageView throws ClassCastException rather than breaking out.
      BoardImageView itemBoardSpecialImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemBoardSpecialImgView == null) {
        break missingId;
      }

      id = R.id.item_board_special_name_view;
      TextView itemBoardSpecialNameView = ViewBindings.findChildViewById(rootView, id);
      if (itemBoardSpecialNameView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind receives anything other than a
      // LinearLayout.
      return new ItemBoardSpecialLayoutBinding((LinearLayout) rootView,
          itemBoardSpecialContentView, itemBoardSpecialDesView, itemBoardSpecialImgView,
          itemBoardSpecialNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
