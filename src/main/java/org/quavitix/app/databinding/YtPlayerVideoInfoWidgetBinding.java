/*
 * Wraps the yt_player_video_info_widget layout: a LinearLayout root holding a title, a subtitle
 * and a bottom progress bar. An inflate method inflates the layout and passes its root to bind, or
 * a caller binds an existing tree directly. bind checks for the three required children in order
 * and throws, naming the first one it cannot find, so a built instance has no null fields.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class YtPlayerVideoInfoWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView txtVideoSubTitle;

  @NonNull
  public final TextView txtVideoTitle;

  @NonNull
  public final LinearLayout ytPlayerVideoInfoWidgetRoot;

  private YtPlayerVideoInfoWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar bottomProgressbar, @NonNull TextView txtVideoSubTitle,
      @NonNull TextView txtVideoTitle, @NonNull LinearLayout ytPlayerVideoInfoWidgetRoot) {
    this.rootView = rootView;
    this.bottomProgressbar = bottomProgressbar;
    this.txtVideoSubTitle = txtVideoSubTitle;
    this.txtVideoTitle = txtVideoTitle;
    this.ytPlayerVideoInfoWidgetRoot = ytPlayerVideoInfoWidgetRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtPlayerVideoInfoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtPlayerVideoInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent can still supply layout params. When attachToParent is true,
    // parent must be non-null, because the root is then added to it by hand.
    View root = inflater.inflate(R.layout.yt_player_video_info_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtPlayerVideoInfoWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id left at the missing ID. Only the first missing one in the
    // order bottom_progressbar, txt_video_sub_title, txt_video_title is reported.
    missingId: {
      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.txt_video_sub_title;
      TextView txtVideoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_video_title;
      TextView txtVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after the
      // children were found.
      LinearLayout ytPlayerVideoInfoWidgetRoot = (LinearLayout) rootView;

      return new YtPlayerVideoInfoWidgetBinding((LinearLayout) rootView, bottomProgressbar,
          txtVideoSubTitle, txtVideoTitle, ytPlayerVideoInfoWidgetRoot);
    }
    // Turns the numeric ID into its resource name, so the exception message shows, for example,
    // the entry txt_video_title instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
