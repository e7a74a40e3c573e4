/*
 * Binds a pop-up layout whose root is a FrameLayout to typed fields for a top LinearLayoutCompat,
 * two text views and a ViewPager2. inflate produces the view tree and hands its root to bind. bind
 * finds the four children in order and either builds the instance or throws, naming the first id
 * it could not find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import org.quavitix.app.R;

public final class YtDramaPlayerEpisodeHorizontalPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final TextView txtDramaStatus;

  @NonNull
  public final TextView txtDramaTitle;

  @NonNull
  public final ViewPager2 vp2;

  private YtDramaPlayerEpisodeHorizontalPopupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llTop, @NonNull TextView txtDramaStatus,
      @NonNull TextView txtDramaTitle, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.txtDramaStatus = txtDramaStatus;
    this.txtDramaTitle = txtDramaTitle;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtDramaPlayerEpisodeHorizontalPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtDramaPlayerEpisodeHorizontalPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; parent only shapes its layout params. Passing
    // true for attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.yt_drama_player_episode_horizontal_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtDramaPlayerEpisodeHorizontalPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // vp2 is checked last, so a layout missing only vp2 still passes the first three lookups
    // before the break. If ll_top is also absent, the message names ll_top instead, because the
    // checks stop at the first gap.
    missingId: {
      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.txt_drama_status;
      TextView txtDramaStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtDramaStatus == null) {
        break missingId;
      }

      id = R.id.txt_drama_title;
      TextView txtDramaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDramaTitle == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after every child was found, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new YtDramaPlayerEpisodeHorizontalPopupBinding((FrameLayout) rootView, llTop,
          txtDramaStatus, txtDramaTitle, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
