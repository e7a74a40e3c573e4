package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.dalsano.quavitix.artmoze.cells.ArtmozeDramaSetSectionView3x2;

import org.quavitix.app.R;

/**
 * View binding for artmoze_node_dramaset_section_3x2.
 */
public final class ArtmozeNodeDramasetSection3x2Binding implements ViewBinding {
  @NonNull
  private final ArtmozeDramaSetSectionView3x2 rootView;

  @NonNull
  public final ArtmozeDramaSetSectionView3x2 dramaView;

  private ArtmozeNodeDramasetSection3x2Binding(@NonNull ArtmozeDramaSetSectionView3x2 rootView, @NonNull ArtmozeDramaSetSectionView3x2 dramaView) {
    this.rootView = rootView;
    this.dramaView = dramaView;
  }

  @Override
  @NonNull
  public ArtmozeDramaSetSectionView3x2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeNodeDramasetSection3x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeNodeDramasetSection3x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artmoze_node_dramaset_section_3x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeNodeDramasetSection3x2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      ArtmozeDramaSetSectionView3x2 dramaView = (ArtmozeDramaSetSectionView3x2) rootView;

      return new ArtmozeNodeDramasetSection3x2Binding((ArtmozeDramaSetSectionView3x2) rootView, dramaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
