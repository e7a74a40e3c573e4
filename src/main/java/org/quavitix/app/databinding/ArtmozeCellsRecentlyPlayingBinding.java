/*
 * Binds the recently playing cell layout, exposing twelve child views as typed final fields of one
 * object. inflate requires a parent, adds the layout's views to it and returns bind(parent), so
 * that parent becomes the binding's root. bind resolves each id in a fixed order and keeps the
 * last id tried in a local, so the first missing child is the one named in the thrown exception. A
 * binding is constructed only after every lookup has returned a view.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.TagsLayout;

public final class ArtmozeCellsRecentlyPlayingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHistory;

  /**
   * Typed as TextView, so the view behind this id must be a TextView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView ivRecentlyPlayingList;

  @NonNull
  public final ConstraintLayout llDramaInfo;

  @NonNull
  public final LinearLayout llRecentlyPlayingList;

  @NonNull
  public final TagsLayout tags;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtInfoTip;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View vDiviver;

  private ArtmozeCellsRecentlyPlayingBinding(@NonNull View rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivCover,
      @NonNull ImageView ivHistory, @NonNull TextView ivRecentlyPlayingList,
      @NonNull ConstraintLayout llDramaInfo, @NonNull LinearLayout llRecentlyPlayingList,
      @NonNull TagsLayout tags, @NonNull TextView tvTitle, @NonNull TextView txtInfo,
      @NonNull TextView txtInfoTip, @NonNull TextView txtTitle, @NonNull View vDiviver) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivCover = ivCover;
    this.ivHistory = ivHistory;
    this.ivRecentlyPlayingList = ivRecentlyPlayingList;
    this.llDramaInfo = llDramaInfo;
    this.llRecentlyPlayingList = llRecentlyPlayingList;
    this.tags = tags;
    this.tvTitle = tvTitle;
    this.txtInfo = txtInfo;
    this.txtInfoTip = txtInfoTip;
    this.txtTitle = txtTitle;
    this.vDiviver = vDiviver;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeCellsRecentlyPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added straight into parent and the inflater's return value is
    // discarded, so bind needs parent to find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.artmoze_cells_recently_playing, parent);
    return bind(parent);
  }

  @NonNull
  public static ArtmozeCellsRecentlyPlayingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content_layout;
      // findChildViewById is generic and the assignment casts its result, so a view of the wrong
      // class here throws ClassCastException instead of reaching the missing-view error below.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_recently_playing_list;
      TextView ivRecentlyPlayingList = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentlyPlayingList == null) {
        break missingId;
      }

      id = R.id.ll_drama_info;
      ConstraintLayout llDramaInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDramaInfo == null) {
        break missingId;
      }

      id = R.id.ll_recently_playing_list;
      LinearLayout llRecentlyPlayingList = ViewBindings.findChildViewById(rootView, id);
      if (llRecentlyPlayingList == null) {
        break missingId;
      }

      id = R.id.tags;
      TagsLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_info_tip;
      TextView txtInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_diviver;
      View vDiviver = ViewBindings.findChildViewById(rootView, id);
      if (vDiviver == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, which is why every field can
      // be marked NonNull.
      return new ArtmozeCellsRecentlyPlayingBinding(rootView, contentLayout, ivCover, ivHistory,
          ivRecentlyPlayingList, llDramaInfo, llRecentlyPlayingList, tags, tvTitle, txtInfo,
          txtInfoTip, txtTitle, vDiviver);
    }
    // Resolves the failed id to its full resource name for the message; for example, a layout
    // lacking txt_info passes the first eight lookups and reports txt_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
