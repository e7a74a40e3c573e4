/*
 * Binds the activity_detail_exo_subtitle_player layout to typed fields: the RelativeLayout root, a
 * Button, a GSYExoSubTitleVideoView and a NestedScrollView. inflate builds the view tree and
 * passes it to bind. bind looks up each child by id and either returns a binding with every field
 * set or throws.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.player.exosubtitle.GSYExoSubTitleVideoView;

public final class ActivityDetailExoSubtitlePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityDetailPlayer;

  @NonNull
  public final Button change;

  @NonNull
  public final GSYExoSubTitleVideoView detailPlayer;

  @NonNull
  public final NestedScrollView postDetailNestedScroll;

  private ActivityDetailExoSubtitlePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDetailPlayer, @NonNull Button change,
      @NonNull GSYExoSubTitleVideoView detailPlayer,
      @NonNull NestedScrollView postDetailNestedScroll) {
    this.rootView = rootView;
    this.activityDetailPlayer = activityDetailPlayer;
    this.change = change;
    this.detailPlayer = detailPlayer;
    this.postDetailNestedScroll = postDetailNestedScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailExoSubtitlePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailExoSubtitlePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the inflated root as the return value. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_detail_exo_subtitle_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailExoSubtitlePlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // exception names the first missing view in lookup order. For example, if both detail_player
    // and post_detail_nested_scroll are absent, only detail_player is reported.
    missingId: {
      // The root layout doubles as the activityDetailPlayer field, so it needs no lookup, and the
      // root must be a RelativeLayout.
      RelativeLayout activityDetailPlayer = (RelativeLayout) rootView;

      id = R.id.change;
      Button change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.detail_player;
      GSYExoSubTitleVideoView detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.post_detail_nested_scroll;
      NestedScrollView postDetailNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (postDetailNestedScroll == null) {
        break missingId;
      }

      return new ActivityDetailExoSubtitlePlayerBinding((RelativeLayout) rootView,
          activityDetailPlayer, change, detailPlayer, postDetailNestedScroll);
    }
    // getResourceName turns the integer id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
