/*
 * Gives typed access to the bookmark dialog layout: a LinearLayout root with two ATEEditText
 * inputs, plain TextView title and chapter labels, and three AccentTextView actions. Inflation
 * goes through bind, which resolves the seven children by ID in order and throws on the first one
 * that is absent. Every field on a returned binding is therefore set.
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
import org.dalsano.core.app.theme.view.ATEEditText;
import org.dalsano.core.app.theme.view.AccentTextView;

public final class LabReadingDialogBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ATEEditText editBookText;

  @NonNull
  public final ATEEditText editContent;

  /**
   * Typed as TextView here, whereas the group picker binding types tool_bar as TitleBar. Each
   * class matches its own layout, and the ID is resolved only inside the root it is given.
   */
  @NonNull
  public final TextView toolBar;

  @NonNull
  public final AccentTextView tvCancel;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final AccentTextView tvFooterLeft;

  @NonNull
  public final AccentTextView tvOk;

  private LabReadingDialogBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull ATEEditText editBookText, @NonNull ATEEditText editContent,
      @NonNull TextView toolBar, @NonNull AccentTextView tvCancel, @NonNull TextView tvChapterName,
      @NonNull AccentTextView tvFooterLeft, @NonNull AccentTextView tvOk) {
    this.rootView = rootView;
    this.editBookText = editBookText;
    this.editContent = editContent;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.tvChapterName = tvChapterName;
    this.tvFooterLeft = tvFooterLeft;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingDialogBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root keeps no layout params from the XML until it is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingDialogBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false so that the returned view is this layout's root,
    // which bind searches. Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.lab_reading_dialog_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingDialogBookmarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the break leaves it at the first absent view. For
    // example, if edit_book_text is found but edit_content is not, the exception names
    // edit_content and tool_bar onward is skipped.
    missingId: {
      id = R.id.edit_book_text;
      ATEEditText editBookText = ViewBindings.findChildViewById(rootView, id);
      if (editBookText == null) {
        break missingId;
      }

      id = R.id.edit_content;
      ATEEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TextView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AccentTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      // The variable's type fixes the type expected by findChildViewById. A view with this ID that
      // is not an AccentTextView throws ClassCastException here.
      AccentTextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LabReadingDialogBookmarkBinding((LinearLayout) rootView, editBookText,
          editContent, toolBar, tvCancel, tvChapterName, tvFooterLeft, tvOk);
    }
    // Converts the recorded ID to its package:type/entry resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
