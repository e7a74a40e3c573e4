/*
 * Binds the item_board_image_tag_layout resource, whose whole content is one ImageTagView used as
 * the root, so the holder has no child fields and bind does no lookups.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.ImageTagView;

public final class ItemBoardImageTagLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageTagView rootView;

  private ItemBoardImageTagLayoutBinding(@NonNull ImageTagView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageTagView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardImageTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardImageTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_board_image_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardImageTagLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with a null root; the
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ImageTagView.
    return new ItemBoardImageTagLayoutBinding((ImageTagView) rootView);
  }
}
