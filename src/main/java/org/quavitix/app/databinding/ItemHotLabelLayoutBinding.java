/*
 * Binds item_hot_label_layout, whose root is itself a RecyclerView; the holder exposes it both
 * through getRoot and as rlLabelView, so bind needs no child lookup.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class ItemHotLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rlLabelView;

  private ItemHotLabelLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rlLabelView) {
    this.rootView = rootView;
    this.rlLabelView = rlLabelView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the RecyclerView root that bind casts.
    View root = inflater.inflate(R.layout.item_hot_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLabelLayoutBinding bind(@NonNull View rootView) {
    // A null argument would pass both casts, so this check is what prevents a holder with null
    // fields; the message is only rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as this field; a view that is not a RecyclerView throws ClassCastException
    // here.
    RecyclerView rlLabelView = (RecyclerView) rootView;

    return new ItemHotLabelLayoutBinding((RecyclerView) rootView, rlLabelView);
  }
}
