/*
 * Binds the ranks section cell content layout, which exposes no child views, so the binding holds
 * only its root. inflate adds the layout's views straight into the given parent and binds that
 * parent, so getRoot returns the parent.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class ArtmozeRanksSectionCellContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ArtmozeRanksSectionCellContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeRanksSectionCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at run time, hence the explicit check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.artmoze_ranks_section_cell_content, parent);
    return ArtmozeRanksSectionCellContentBinding.bind(parent);
  }

  @NonNull
  public static ArtmozeRanksSectionCellContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ArtmozeRanksSectionCellContentBinding(rootView);
  }
}
