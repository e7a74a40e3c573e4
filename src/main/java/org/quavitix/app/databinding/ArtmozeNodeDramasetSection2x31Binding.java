package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.dalsano.quavitix.artmoze.cells.ArtmozeDramaSetSectionView2x3_1;

import org.quavitix.app.R;

/**
 * View binding for artmoze_node_dramaset_section_2x3_1.
 */
public final class ArtmozeNodeDramasetSection2x31Binding implements ViewBinding {
  @NonNull
  private final ArtmozeDramaSetSectionView2x3_1 rootView;

  @NonNull
  public final ArtmozeDramaSetSectionView2x3_1 dramaView;

  private ArtmozeNodeDramasetSection2x31Binding(@NonNull ArtmozeDramaSetSectionView2x3_1 rootView, @NonNull ArtmozeDramaSetSectionView2x3_1 dramaView) {
    this.rootView = rootView;
    this.dramaView = dramaView;
  }

  @Override
  @NonNull
  public ArtmozeDramaSetSectionView2x3_1 getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeNodeDramasetSection2x31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeNodeDramasetSection2x31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artmoze_node_dramaset_section_2x3_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeNodeDramasetSection2x31Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      ArtmozeDramaSetSectionView2x3_1 dramaView = (ArtmozeDramaSetSectionView2x3_1) rootView;

      return new ArtmozeNodeDramasetSection2x31Binding((ArtmozeDramaSetSectionView2x3_1) rootView, dramaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
