/*
 * Binds a dialog with a ConstraintLayout root: a close image, an OK text, a content container and
 * a content text. inflate creates the views and optionally adds them to a parent before handing
 * them to bind. bind looks up all four children in a fixed order. Every field is guaranteed
 * non-null once a binding exists; otherwise a NullPointerException names the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class ReaderAddShelfDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * btnOk is a TextView, not a Button, so any click handling is set on the text view itself.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView txtContent;

  private ReaderAddShelfDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnOk, @NonNull LinearLayout contentLayout, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.contentLayout = contentLayout;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderAddShelfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root are not resolved and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderAddShelfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives the same result as attaching during
    // inflation, with bind as the single exit. A null parent must not be combined with
    // attachToParent true.
    View root = inflater.inflate(R.layout.reader_add_shelf_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderAddShelfDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id, which is reported below.
    int id;
    // The order of the checks decides the report. If btn_ok and txt_content are both absent, only
    // btn_ok is named, because its break happens first.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ReaderAddShelfDialogBinding((ConstraintLayout) rootView, btnClose, btnOk,
          contentLayout, txtContent);
    }
    // Reached only through a break, so id always holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
