/*
 * Holds typed references to the children of the reader_view_book_page layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind looks up every required child by id in a fixed order and fails
 * on the first one that is absent. Only a bind in which every lookup succeeds reaches the private
 * constructor, so each public field is set once and never reassigned. The ConstraintLayout root
 * can be reached through getRoot and also through the vwRoot field, and both refer to the same
 * object.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.shortdrama.reader.page.BatteryView;
import org.dalsano.shortdrama.reader.page.ContentTextView;

/**
 * Instances can only be created through bind, because the constructor is private, and each
 * instance stays tied to the single view tree it was built from.
 */
public final class ReaderViewBookPageBinding implements ViewBinding {
  /**
   * Same object as vwRoot; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatteryView bvFooterLeft;

  @NonNull
  public final BatteryView bvHeaderLeft;

  @NonNull
  public final ContentTextView contentTextView;

  @NonNull
  public final ConstraintLayout llChapterIntro;

  @NonNull
  public final ConstraintLayout llFooter;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final TextView tvAppSlogan;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvChapterAuthor;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final BatteryView tvFooterLeft;

  @NonNull
  public final BatteryView tvFooterMiddle;

  @NonNull
  public final BatteryView tvFooterRight;

  @NonNull
  public final BatteryView tvHeaderLeft;

  @NonNull
  public final BatteryView tvHeaderMiddle;

  @NonNull
  public final BatteryView tvHeaderRight;

  @NonNull
  public final View vwBg;

  @NonNull
  public final View vwBottomDivider;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout vwRoot;

  @NonNull
  public final FrameLayout vwStatusBar;

  @NonNull
  public final View vwTopDivider;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null here.
   */
  private ReaderViewBookPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryView bvFooterLeft, @NonNull BatteryView bvHeaderLeft,
      @NonNull ContentTextView contentTextView, @NonNull ConstraintLayout llChapterIntro,
      @NonNull ConstraintLayout llFooter, @NonNull ConstraintLayout llHeader,
      @NonNull TextView tvAppSlogan, @NonNull TextView tvBookTitle,
      @NonNull TextView tvChapterAuthor, @NonNull TextView tvChapterTitle,
      @NonNull BatteryView tvFooterLeft, @NonNull BatteryView tvFooterMiddle,
      @NonNull BatteryView tvFooterRight, @NonNull BatteryView tvHeaderLeft,
      @NonNull BatteryView tvHeaderMiddle, @NonNull BatteryView tvHeaderRight, @NonNull View vwBg,
      @NonNull View vwBottomDivider, @NonNull ConstraintLayout vwRoot,
      @NonNull FrameLayout vwStatusBar, @NonNull View vwTopDivider) {
    this.rootView = rootView;
    this.bvFooterLeft = bvFooterLeft;
    this.bvHeaderLeft = bvHeaderLeft;
    this.contentTextView = contentTextView;
    this.llChapterIntro = llChapterIntro;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.tvAppSlogan = tvAppSlogan;
    this.tvBookTitle = tvBookTitle;
    this.tvChapterAuthor = tvChapterAuthor;
    this.tvChapterTitle = tvChapterTitle;
    this.tvFooterLeft = tvFooterLeft;
    this.tvFooterMiddle = tvFooterMiddle;
    this.tvFooterRight = tvFooterRight;
    this.tvHeaderLeft = tvHeaderLeft;
    this.tvHeaderMiddle = tvHeaderMiddle;
    this.tvHeaderRight = tvHeaderRight;
    this.vwBg = vwBg;
    this.vwBottomDivider = vwBottomDivider;
    this.vwRoot = vwRoot;
    this.vwStatusBar = vwStatusBar;
    this.vwTopDivider = vwTopDivider;
  }

  /**
   * Returns the top of the inflated tree, which is the view a caller must place into a container
   * itself when inflate ran with attachToParent false.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ReaderViewBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderViewBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from parent, while the
    // false flag leaves the attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.reader_view_book_page, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so its checks apply to the same tree whether or not it now
    // sits in parent.
    return bind(root);
  }

  /**
   * Can wrap any view whose tree contains all the ids below, not only a freshly inflated one.
   * rootView must itself be a ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ReaderViewBookPageBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id set.
    int id;
    // id always holds the id currently being checked, so when a break leaves the block, the code
    // after it knows which child failed.
    missingId: {
      // Lookups run in this order and stop at the first absent view. For example, if both
      // bv_header_left and vw_bg were missing, the error names only bv_header_left.
      id = R.id.bv_footer_left;
      BatteryView bvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (bvFooterLeft == null) {
        break missingId;
      }

      id = R.id.bv_header_left;
      BatteryView bvHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (bvHeaderLeft == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      ContentTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.ll_chapter_intro;
      ConstraintLayout llChapterIntro = ViewBindings.findChildViewById(rootView, id);
      if (llChapterIntro == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      ConstraintLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_app_slogan;
      TextView tvAppSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSlogan == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_chapter_author;
      TextView tvChapterAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterAuthor == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      BatteryView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_footer_middle;
      BatteryView tvFooterMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterMiddle == null) {
        break missingId;
      }

      id = R.id.tv_footer_right;
      BatteryView tvFooterRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterRight == null) {
        break missingId;
      }

      id = R.id.tv_header_left;
      BatteryView tvHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLeft == null) {
        break missingId;
      }

      id = R.id.tv_header_middle;
      BatteryView tvHeaderMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMiddle == null) {
        break missingId;
      }

      id = R.id.tv_header_right;
      BatteryView tvHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRight == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      View vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      id = R.id.vw_bottom_divider;
      View vwBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwBottomDivider == null) {
        break missingId;
      }

      // vwRoot is the root itself, not a child, so it needs no lookup or null check; the cast
      // throws ClassCastException if rootView is another view type.
      ConstraintLayout vwRoot = (ConstraintLayout) rootView;

      id = R.id.vw_status_bar;
      FrameLayout vwStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vwStatusBar == null) {
        break missingId;
      }

      id = R.id.vw_top_divider;
      View vwTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwTopDivider == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new ReaderViewBookPageBinding((ConstraintLayout) rootView, bvFooterLeft, bvHeaderLeft,
          contentTextView, llChapterIntro, llFooter, llHeader, tvAppSlogan, tvBookTitle,
          tvChapterAuthor, tvChapterTitle, tvFooterLeft, tvFooterMiddle, tvFooterRight, tvHeaderLeft,
          tvHeaderMiddle, tvHeaderRight, vwBg, vwBottomDivider, vwRoot, vwStatusBar, vwTopDivider);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, so the message says which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
