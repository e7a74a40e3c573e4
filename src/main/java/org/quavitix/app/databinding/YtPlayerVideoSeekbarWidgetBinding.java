/*
 * Wraps the yt_player_video_seekbar_widget layout: a LinearLayout root holding a SeekBar between a
 * current-position label and a total label. The inflate methods inflate this layout and pass its
 * root to bind, and bind can also be called on a tree that already exists. bind requires all three
 * children and returns an instance only if each is found, so every field is non-null.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class YtPlayerVideoSeekbarWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView total;

  @NonNull
  public final LinearLayout ytPlayerVideoSeekbarWidgetRoot;

  private YtPlayerVideoSeekbarWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView current, @NonNull SeekBar progress, @NonNull TextView total,
      @NonNull LinearLayout ytPlayerVideoSeekbarWidgetRoot) {
    this.rootView = rootView;
    this.current = current;
    this.progress = progress;
    this.total = total;
    this.ytPlayerVideoSeekbarWidgetRoot = ytPlayerVideoSeekbarWidgetRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtPlayerVideoSeekbarWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtPlayerVideoSeekbarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params. The manual addView that
    // follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yt_player_video_seekbar_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtPlayerVideoSeekbarWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order current, progress, total. The first null result exits this block
    // with id holding that ID, and the remaining lookups are skipped.
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view with the progress ID must be a SeekBar or a subclass; a plain ProgressBar there
      // would make this assignment throw ClassCastException.
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      LinearLayout ytPlayerVideoSeekbarWidgetRoot = (LinearLayout) rootView;

      return new YtPlayerVideoSeekbarWidgetBinding((LinearLayout) rootView, current, progress,
          total, ytPlayerVideoSeekbarWidgetRoot);
    }
    // Example: if only total were missing, current and progress would be found, and the message
    // would name total's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
