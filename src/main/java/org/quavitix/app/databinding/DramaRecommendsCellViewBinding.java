/*
 * Binds the drama_recommends_cell_view layout's two child views, a
 * DramaRecommendsCoverFlowCellView and a TextView, to typed fields. inflate attaches the layout's
 * views to the given parent and passes that parent to bind, so the parent is the root. bind finds
 * recommends_view and then tv_title under it, and throws naming the first one it cannot find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.DramaRecommendsCoverFlowCellView;

public final class DramaRecommendsCellViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DramaRecommendsCoverFlowCellView recommendsView;

  @NonNull
  public final TextView tvTitle;

  private DramaRecommendsCellViewBinding(@NonNull View rootView,
      @NonNull DramaRecommendsCoverFlowCellView recommendsView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recommendsView = recommendsView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the inflated views are added straight into it and it becomes the
   * root; the null check throws before anything is inflated.
   */
  @NonNull
  public static DramaRecommendsCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.drama_recommends_cell_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DramaRecommendsCellViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named.
    int id;
    // A break from either lookup skips the constructor and leaves id set to the missing view, for
    // example R.id.tv_title when only recommends_view exists.
    missingId: {
      id = R.id.recommends_view;
      DramaRecommendsCoverFlowCellView recommendsView = ViewBindings.findChildViewById(rootView, id);
      if (recommendsView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DramaRecommendsCellViewBinding(rootView, recommendsView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
