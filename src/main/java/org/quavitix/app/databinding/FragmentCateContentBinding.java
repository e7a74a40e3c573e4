/*
 * Binds the fragment_cate_content layout, whose root must be a ConstraintLayout, and eleven child
 * views beneath it to typed fields. Here inflate builds a standalone root and adds it to parent
 * only when asked, so the root is the inflated view, not the parent. bind checks each child id in
 * field order, throws on the first absent one, and only then casts the root itself to
 * ConstraintLayout. Callers either go through one of the inflate overloads or call bind on a view
 * that is already inflated.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.CateFilterWidget;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

public final class FragmentCateContentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind performs that cast
   * once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicFrameLayout contentView;

  @NonNull
  public final FrameLayout flTopHeader;

  @NonNull
  public final CateFilterWidget igMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llSelectedTip;

  /**
   * Typed as FrameLayout, like flTopHeader, so code using it gets FrameLayout methods and not
   * LinearLayout ones.
   */
  @NonNull
  public final FrameLayout llTitleBar;

  @NonNull
  public final RecyclerView rankContentRecylerview;

  @NonNull
  public final SmartRefreshLayout rankContentSmartRefreshLayout;

  @NonNull
  public final LinearLayout selectedContainer;

  @NonNull
  public final TextView tvTitle;

  private FragmentCateContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicFrameLayout contentView, @NonNull FrameLayout flTopHeader,
      @NonNull CateFilterWidget igMain, @NonNull ImageView ivBack, @NonNull ImageView ivTop,
      @NonNull LinearLayout llSelectedTip, @NonNull FrameLayout llTitleBar,
      @NonNull RecyclerView rankContentRecylerview,
      @NonNull SmartRefreshLayout rankContentSmartRefreshLayout,
      @NonNull LinearLayout selectedContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.flTopHeader = flTopHeader;
    this.igMain = igMain;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.llSelectedTip = llSelectedTip;
    this.llTitleBar = llTitleBar;
    this.rankContentRecylerview = rankContentRecylerview;
    this.rankContentSmartRefreshLayout = rankContentSmartRefreshLayout;
    this.selectedContainer = selectedContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place getRoot in a view tree.
   */
  @NonNull
  public static FragmentCateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach lets it give the root layout params
   * from parent, while attachment is handled below; parent must be non-null whenever
   * attachToParent is true, since it is then used to add the root.
   */
  @NonNull
  public static FragmentCateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cate_content, parent, false);
    // Attaching after inflation keeps root as the inflated view, so bind always receives the
    // layout's own root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven children under rootView in field order; a wrong root type with a missing
   * child reports the missing id first, and a complete one then fails at the cast with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentCateContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named.
    int id;
    missingId: {
      id = R.id.content_view;
      DynamicFrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fl_top_header;
      FrameLayout flTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (flTopHeader == null) {
        break missingId;
      }

      id = R.id.ig_main;
      CateFilterWidget igMain = ViewBindings.findChildViewById(rootView, id);
      if (igMain == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_selected_tip;
      LinearLayout llSelectedTip = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedTip == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      FrameLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rank_content_recylerview;
      RecyclerView rankContentRecylerview = ViewBindings.findChildViewById(rootView, id);
      if (rankContentRecylerview == null) {
        break missingId;
      }

      id = R.id.rank_content_smartRefreshLayout;
      SmartRefreshLayout rankContentSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankContentSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.selected_container;
      LinearLayout selectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast relies on rootView being the layout's ConstraintLayout root; binding a child or
      // another kind of container fails here.
      return new FragmentCateContentBinding((ConstraintLayout) rootView, contentView, flTopHeader,
          igMain, ivBack, ivTop, llSelectedTip, llTitleBar, rankContentRecylerview,
          rankContentSmartRefreshLayout, selectedContainer, tvTitle);
    }
    // Reached only through a break, with id naming the failed lookup, for example R.id.iv_back
    // when content_view, fl_top_header and ig_main exist but iv_back does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
