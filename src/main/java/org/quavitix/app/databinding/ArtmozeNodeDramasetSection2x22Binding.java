package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.dalsano.quavitix.artmoze.cells.ArtmozeDramaSetSectionView2x2_2;

import org.quavitix.app.R;

/**
 * View binding for artmoze_node_dramaset_section_2x2_2.
 */
public final class ArtmozeNodeDramasetSection2x22Binding implements ViewBinding {
  @NonNull
  private final ArtmozeDramaSetSectionView2x2_2 rootView;

  @NonNull
  public final ArtmozeDramaSetSectionView2x2_2 dramaView;

  private ArtmozeNodeDramasetSection2x22Binding(@NonNull ArtmozeDramaSetSectionView2x2_2 rootView, @NonNull ArtmozeDramaSetSectionView2x2_2 dramaView) {
    this.rootView = rootView;
    this.dramaView = dramaView;
  }

  @Override
  @NonNull
  public ArtmozeDramaSetSectionView2x2_2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeNodeDramasetSection2x22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeNodeDramasetSection2x22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artmoze_node_dramaset_section_2x2_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeNodeDramasetSection2x22Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      ArtmozeDramaSetSectionView2x2_2 dramaView = (ArtmozeDramaSetSectionView2x2_2) rootView;

      return new ArtmozeNodeDramasetSection2x22Binding((ArtmozeDramaSetSectionView2x2_2) rootView, dramaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
