/*
 * Binds a pop-up layout with a close button, a FastScrollRecyclerView and four text views to typed
 * fields. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * the six child views in a fixed order and returns an instance only if every one is present;
 * otherwise it throws, naming the first one missing. The root must be a LinearLayout, because bind
 * casts it when it builds the instance.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.scroller.FastScrollRecyclerView;

public final class WvPopPlayerVolumeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPopClose;

  @NonNull
  public final FastScrollRecyclerView lvPopPlayerWvChapter;

  @NonNull
  public final TextView tvDirSort;

  @NonNull
  public final TextView tvPopPlayerCount;

  @NonNull
  public final TextView tvPopPlayerName;

  @NonNull
  public final TextView tvPopPlayerState;

  private WvPopPlayerVolumeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPopClose, @NonNull FastScrollRecyclerView lvPopPlayerWvChapter,
      @NonNull TextView tvDirSort, @NonNull TextView tvPopPlayerCount,
      @NonNull TextView tvPopPlayerName, @NonNull TextView tvPopPlayerState) {
    this.rootView = rootView;
    this.btnPopClose = btnPopClose;
    this.lvPopPlayerWvChapter = lvPopPlayerWvChapter;
    this.tvDirSort = tvDirSort;
    this.tvPopPlayerCount = tvPopPlayerCount;
    this.tvPopPlayerName = tvPopPlayerName;
    this.tvPopPlayerState = tvPopPlayerState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WvPopPlayerVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WvPopPlayerVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so it can provide layout params for the root. Attaching is done
    // separately by addView, so bind always receives the inflated root itself. Passing true for
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.wv_pop_player_volume_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WvPopPlayerVolumeLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run in this order: btn_pop_close, lv_pop_player_WvChapter, tv_dir_sort, then the
    // three tv_pop_player views. The first null breaks here with id left on that view. For
    // example, a layout lacking both tv_dir_sort and tv_pop_player_state reports only tv_dir_sort.
    missingId: {
      id = R.id.btn_pop_close;
      Button btnPopClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPopClose == null) {
        break missingId;
      }

      id = R.id.lv_pop_player_WvChapter;
      FastScrollRecyclerView lvPopPlayerWvChapter = ViewBindings.findChildViewById(rootView, id);
      if (lvPopPlayerWvChapter == null) {
        break missingId;
      }

      id = R.id.tv_dir_sort;
      TextView tvDirSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDirSort == null) {
        break missingId;
      }

      id = R.id.tv_pop_player_count;
      TextView tvPopPlayerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPopPlayerCount == null) {
        break missingId;
      }

      id = R.id.tv_pop_player_name;
      TextView tvPopPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPopPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_pop_player_state;
      TextView tvPopPlayerState = ViewBindings.findChildViewById(rootView, id);
      if (tvPopPlayerState == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six lookups succeed, so a root of the wrong
      // type fails with ClassCastException instead of the missing-view error.
      return new WvPopPlayerVolumeLayoutBinding((LinearLayout) rootView, btnPopClose,
          lvPopPlayerWvChapter, tvDirSort, tvPopPlayerCount, tvPopPlayerName, tvPopPlayerState);
    }
    // This line is reached only after a break; the message joins the fixed text with the absent
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
