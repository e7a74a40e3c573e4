/*
 * Binds the clubs_group_push_dialogs_layout tree: a LinearLayout root that holds the ImageView
 * iv_close and the GroupPushDetailShowWidget push_container. inflate builds that tree and passes
 * it to bind, which fetches iv_close, then push_container, and throws naming the first id it does
 * not find.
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
import org.dalsano.core.app.widget.GroupPushDetailShowWidget;

public final class ClubsGroupPushDialogsLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivClose;

  @NonNull public final GroupPushDetailShowWidget pushContainer;

  @NonNull public final LinearLayout vDialogRoot;

  private ClubsGroupPushDialogsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull GroupPushDetailShowWidget pushContainer,
      @NonNull LinearLayout vDialogRoot) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pushContainer = pushContainer;
    this.vDialogRoot = vDialogRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubsGroupPushDialogsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubsGroupPushDialogsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clubs_group_push_dialogs_layout, parent, false);
    // parent is given with attach false only so the root gets layout params from it.
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubsGroupPushDialogsLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be named.
    int id;
    // Each break leaves id at the view that was not found, so the message after the block names
    // it, e.g. push_container when iv_close was found first.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.push_container;
      GroupPushDetailShowWidget pushContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushContainer == null) {
        break missingId;
      }

      // vDialogRoot is the root itself rather than a looked-up child, so it and getRoot() return
      // the same LinearLayout. A root of any other type fails here with ClassCastException.
      LinearLayout vDialogRoot = (LinearLayout) rootView;

      return new ClubsGroupPushDialogsLayoutBinding((LinearLayout) rootView, ivClose,
          pushContainer, vDialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
