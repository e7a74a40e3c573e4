/*
 * Wraps a bookmark list row: a LinearLayout with three text views for book text, chapter name and
 * content. The static inflate overloads create the row and delegate to bind. bind finds the three
 * views by ID and returns a wrapper holding them, or throws naming the first one missing.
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

public final class LabReadingItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBookText;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvContent;

  private LabReadingItemBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBookText, @NonNull TextView tvChapterName, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvBookText = tvBookText;
    this.tvChapterName = tvChapterName;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so its own width and height
    // attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lab_reading_item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingItemBookmarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order tv_book_text, tv_chapter_name, tv_content. If two views are missing, only
      // the first of them in this order is reported.
      id = R.id.tv_book_text;
      TextView tvBookText = ViewBindings.findChildViewById(rootView, id);
      if (tvBookText == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting here needs a LinearLayout root; the three text views are held as found, with no
      // further checks.
      return new LabReadingItemBookmarkBinding((LinearLayout) rootView, tvBookText, tvChapterName,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
