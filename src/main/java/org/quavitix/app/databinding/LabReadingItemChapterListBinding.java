/*
 * Binds a chapter list row whose root is a ConstraintLayout holding a check-mark image, a chapter
 * name and a tag label. Rows are made with inflate, which reads the layout and hands it to bind.
 * bind resolves the three children by ID and either returns a wrapper with all of them or throws
 * NullPointerException naming the first missing ID.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class LabReadingItemChapterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvTag;

  private LabReadingItemChapterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvChapterName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvChapterName = tvChapterName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingItemChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the row for parent without adding it. The
    // addView below adds it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.lab_reading_item_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingItemChapterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A failing lookup breaks out of the labelled block with id still set to that lookup's ID.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new LabReadingItemChapterListBinding((ConstraintLayout) rootView, ivChecked,
          tvChapterName, tvTag);
    }
    // getResourceName yields the package-qualified name, so a missing tv_tag is reported by its
    // full resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
