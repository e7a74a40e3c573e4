/*
 * Binds a layout made of a single RecyclerView, which is both the root and rvPageContent. inflate
 * builds it unattached, optionally adds it to parent and calls bind. bind does no id lookup; it
 * only checks for null and casts the root.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class DramaPlayerEpisodeContentPagerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RecyclerView rvPageContent;

  private DramaPlayerEpisodeContentPagerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPageContent) {
    this.rootView = rootView;
    this.rvPageContent = rvPageContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaPlayerEpisodeContentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaPlayerEpisodeContentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drama_player_episode_content_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaPlayerEpisodeContentPagerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null view, naming the
    // parameter rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvPageContent = (RecyclerView) rootView;
    return new DramaPlayerEpisodeContentPagerBinding((RecyclerView) rootView, rvPageContent);
  }
}
