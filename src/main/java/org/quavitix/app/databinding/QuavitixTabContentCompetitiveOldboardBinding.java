/*
 * Binds the quavitix_tab_content_competitive_oldboard layout. Its DynamicFrameLayout root holds
 * cover and close images, a bottom RelativeLayout, a RecyclerView list, a SmartRefreshLayout and a
 * title. inflate builds the tree and passes it to bind, which looks up six children by ID and
 * reuses the root itself for the content-view field. Construction happens only after every lookup
 * succeeds, so each public field is non-null for the life of the binding.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

/**
 * Binding for R.layout.quavitix_tab_content_competitive_oldboard; the root DynamicFrameLayout is
 * exposed both through getRoot and as oldboardContentView.
 */
public final class QuavitixTabContentCompetitiveOldboardBinding implements ViewBinding {
  @NonNull
  private final DynamicFrameLayout rootView;

  @NonNull
  public final ImageView imgBookCover;

  @NonNull
  public final ImageView imgBottomClose;

  /**
   * Same instance as rootView; it is taken from the root itself rather than found by ID.
   */
  @NonNull
  public final DynamicFrameLayout oldboardContentView;

  @NonNull
  public final RelativeLayout oldboardFrameBottom;

  @NonNull
  public final RecyclerView oldboardListView;

  /**
   * findChildViewById is generic, so if a view with this ID has a different class, the assignment
   * throws ClassCastException instead of giving the missing-ID error.
   */
  @NonNull
  public final SmartRefreshLayout oldboardRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  private QuavitixTabContentCompetitiveOldboardBinding(@NonNull DynamicFrameLayout rootView,
      @NonNull ImageView imgBookCover, @NonNull ImageView imgBottomClose,
      @NonNull DynamicFrameLayout oldboardContentView, @NonNull RelativeLayout oldboardFrameBottom,
      @NonNull RecyclerView oldboardListView, @NonNull SmartRefreshLayout oldboardRefreshLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBookCover = imgBookCover;
    this.imgBottomClose = imgBottomClose;
    this.oldboardContentView = oldboardContentView;
    this.oldboardFrameBottom = oldboardFrameBottom;
    this.oldboardListView = oldboardListView;
    this.oldboardRefreshLayout = oldboardRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DynamicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixTabContentCompetitiveOldboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixTabContentCompetitiveOldboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. The view is added only by the addView
    // below, when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_tab_content_competitive_oldboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixTabContentCompetitiveOldboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_book_cover;
      ImageView imgBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imgBookCover == null) {
        break missingId;
      }

      id = R.id.img_bottom_close;
      ImageView imgBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomClose == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a DynamicFrameLayout throws
      // ClassCastException here, after both image lookups have passed but before the bottom frame
      // is searched.
      DynamicFrameLayout oldboardContentView = (DynamicFrameLayout) rootView;

      id = R.id.oldboard_frame_bottom;
      RelativeLayout oldboardFrameBottom = ViewBindings.findChildViewById(rootView, id);
      if (oldboardFrameBottom == null) {
        break missingId;
      }

      id = R.id.oldboard_list_view;
      RecyclerView oldboardListView = ViewBindings.findChildViewById(rootView, id);
      if (oldboardListView == null) {
        break missingId;
      }

      id = R.id.oldboard_refresh_layout;
      SmartRefreshLayout oldboardRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldboardRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new QuavitixTabContentCompetitiveOldboardBinding((DynamicFrameLayout) rootView,
          imgBookCover, imgBottomClose, oldboardContentView, oldboardFrameBottom, oldboardListView,
          oldboardRefreshLayout, tvTitle);
    }
    // Reached only through a break. id then holds the first missing ID in the order cover, close,
    // bottom frame, list, refresh layout, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
