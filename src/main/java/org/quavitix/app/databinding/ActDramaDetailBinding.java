/*
 * Binds the views of the act_drama_detail layout to typed final fields, so callers can reach them
 * without repeated id lookups. A binding is made either by inflate, which inflates the layout and
 * hands its root to bind, or by calling bind on a root that is already inflated. bind looks up
 * thirty descendant views by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Only when every view is found does it pass them all to
 * the private constructor. The root must be a ConstraintLayout, and getRoot returns it unchanged.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.ralderex.ad.v2.XFBannerV2;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;
import org.dalsano.drama.info.DramaInfoDetailCellView;

/**
 * Every field is final and set once by the private constructor, so a binding can only come from
 * bind and is tied to the one root it was built from; a newly inflated root needs a new binding.
 */
public final class ActDramaDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type must match the class of the view under R.id.adView, because bind assigns the
   * generic lookup result to this type; a view of another class under that id throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final XFBannerV2 adView;

  @NonNull
  public final DramaInfoDetailCellView bookInfoCell;

  @NonNull
  public final TextView btnAddFav;

  @NonNull
  public final TextView btnRead;

  @NonNull
  public final DynamicFrameLayout contentView;

  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout flBookInfo;

  @NonNull
  public final LinearLayout flStartPlay;

  @NonNull
  public final FrameLayout flTopHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDramaFlag;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RecyclerView recommends;

  @NonNull
  public final LinearLayout rlBriefMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtBrief;

  @NonNull
  public final TextView txtBriefMore;

  @NonNull
  public final TextView txtRefresh;

  @NonNull
  public final CardView vBookInfo;

  @NonNull
  public final SmartRefreshLayout vContent;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final ConstraintLayout vRecommend;

  @NonNull
  public final FrameLayout vRecommendLoading;

  @NonNull
  public final LinearLayout vRecommendTitle;

  @NonNull
  public final NestedScrollView vScrollview;

  /**
   * Receives views that are already resolved and non-null and runs no checks of its own, which is
   * why it is reached only from bind after all lookups succeed.
   */
  private ActDramaDetailBinding(@NonNull ConstraintLayout rootView, @NonNull XFBannerV2 adView,
      @NonNull DramaInfoDetailCellView bookInfoCell, @NonNull TextView btnAddFav,
      @NonNull TextView btnRead, @NonNull DynamicFrameLayout contentView, @NonNull View divider1,
      @NonNull LinearLayout flBookInfo, @NonNull LinearLayout flStartPlay,
      @NonNull FrameLayout flTopHeader, @NonNull ImageView ivBack, @NonNull ImageView ivDramaFlag,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivRefresh, @NonNull ImageView ivShare,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llTitleBar,
      @NonNull RecyclerView recommends, @NonNull LinearLayout rlBriefMore,
      @NonNull TextView tvTitle, @NonNull TextView txtBrief, @NonNull TextView txtBriefMore,
      @NonNull TextView txtRefresh, @NonNull CardView vBookInfo,
      @NonNull SmartRefreshLayout vContent, @NonNull View vDivider, @NonNull View vDivider2,
      @NonNull ConstraintLayout vRecommend, @NonNull FrameLayout vRecommendLoading,
      @NonNull LinearLayout vRecommendTitle, @NonNull NestedScrollView vScrollview) {
    this.rootView = rootView;
    this.adView = adView;
    this.bookInfoCell = bookInfoCell;
    this.btnAddFav = btnAddFav;
    this.btnRead = btnRead;
    this.contentView = contentView;
    this.divider1 = divider1;
    this.flBookInfo = flBookInfo;
    this.flStartPlay = flStartPlay;
    this.flTopHeader = flTopHeader;
    this.ivBack = ivBack;
    this.ivDramaFlag = ivDramaFlag;
    this.ivIndicator = ivIndicator;
    this.ivRefresh = ivRefresh;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llTitleBar = llTitleBar;
    this.recommends = recommends;
    this.rlBriefMore = rlBriefMore;
    this.tvTitle = tvTitle;
    this.txtBrief = txtBrief;
    this.txtBriefMore = txtBriefMore;
    this.txtRefresh = txtRefresh;
    this.vBookInfo = vBookInfo;
    this.vContent = vContent;
    this.vDivider = vDivider;
    this.vDivider2 = vDivider2;
    this.vRecommend = vRecommend;
    this.vRecommendLoading = vRecommendLoading;
    this.vRecommendTitle = vRecommendTitle;
    this.vScrollview = vScrollview;
  }

  /**
   * Returns the same object that was passed to bind, with no lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached anywhere; the caller must attach it.
   */
  @NonNull
  public static ActDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without adding the view yet, and makes it return the inflated root rather than parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.act_drama_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing the root has already been added to
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated hierarchy of this layout, whether from inflate or one obtained
   * elsewhere; every lookup searches the views under rootView.
   */
  @NonNull
  public static ActDramaDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // A break leaves this block as soon as a lookup returns null, which skips the constructor call
    // and falls through to the throw below with id still holding the id that failed.
    missingId: {
      // For example, if btn_read is absent, the first three lookups succeed, id is set to
      // R.id.btn_read, the null check breaks out, and the message names btn_read; later views such
      // as content_view are never searched.
      id = R.id.adView;
      XFBannerV2 adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.book_info_cell;
      DramaInfoDetailCellView bookInfoCell = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoCell == null) {
        break missingId;
      }

      id = R.id.btn_add_fav;
      TextView btnAddFav = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFav == null) {
        break missingId;
      }

      id = R.id.btn_read;
      TextView btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.content_view;
      DynamicFrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.fl_book_info;
      LinearLayout flBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (flBookInfo == null) {
        break missingId;
      }

      id = R.id.fl_start_play;
      LinearLayout flStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (flStartPlay == null) {
        break missingId;
      }

      id = R.id.fl_top_header;
      FrameLayout flTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (flTopHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_drama_flag;
      ImageView ivDramaFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDramaFlag == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.recommends;
      RecyclerView recommends = ViewBindings.findChildViewById(rootView, id);
      if (recommends == null) {
        break missingId;
      }

      id = R.id.rl_brief_more;
      LinearLayout rlBriefMore = ViewBindings.findChildViewById(rootView, id);
      if (rlBriefMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_brief;
      TextView txtBrief = ViewBindings.findChildViewById(rootView, id);
      if (txtBrief == null) {
        break missingId;
      }

      id = R.id.txt_brief_more;
      TextView txtBriefMore = ViewBindings.findChildViewById(rootView, id);
      if (txtBriefMore == null) {
        break missingId;
      }

      id = R.id.txt_refresh;
      TextView txtRefresh = ViewBindings.findChildViewById(rootView, id);
      if (txtRefresh == null) {
        break missingId;
      }

      id = R.id.v_book_info;
      CardView vBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (vBookInfo == null) {
        break missingId;
      }

      id = R.id.v_content;
      SmartRefreshLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_recommend;
      ConstraintLayout vRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vRecommend == null) {
        break missingId;
      }

      id = R.id.v_recommend_loading;
      FrameLayout vRecommendLoading = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendLoading == null) {
        break missingId;
      }

      id = R.id.v_recommend_title;
      LinearLayout vRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendTitle == null) {
        break missingId;
      }

      // This is the last lookup, so passing its check means every id above was found.
      id = R.id.v_scrollview;
      NestedScrollView vScrollview = ViewBindings.findChildViewById(rootView, id);
      if (vScrollview == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all thirty lookups succeed, so a root of
      // another type throws ClassCastException here rather than at the start of bind.
      return new ActDramaDetailBinding((ConstraintLayout) rootView, adView, bookInfoCell, btnAddFav,
          btnRead, contentView, divider1, flBookInfo, flStartPlay, flTopHeader, ivBack,
          ivDramaFlag, ivIndicator, ivRefresh, ivShare, llBottom, llTitleBar, recommends,
          rlBriefMore, tvTitle, txtBrief, txtBriefMore, txtRefresh, vBookInfo, vContent, vDivider,
          vDivider2, vRecommend, vRecommendLoading, vRecommendTitle, vScrollview);
    }
    // getResourceName returns the full name in the form package:type/entry, such as one ending in
    // id/btn_read, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, a binding that bind does return never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
