package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.ArtmozeDramaSetSectionView3x2;

/**
 * This layout's root is itself the section view, so dramaView and the root are the same object.
 */
public final class ArtmozeNodeDramasetSection3x2Binding implements ViewBinding {
    @NonNull
    private final ArtmozeDramaSetSectionView3x2 rootView;

    @NonNull
    public final ArtmozeDramaSetSectionView3x2 dramaView;

    private ArtmozeNodeDramasetSection3x2Binding(@NonNull ArtmozeDramaSetSectionView3x2 rootView,
                                                 @NonNull ArtmozeDramaSetSectionView3x2 dramaView) {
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
        // Inflated without attaching so that the section view itself comes back to be cast in
        // bind.
        View root = inflater.inflate(R.layout.artmoze_node_dramaset_section_3x2, parent, false);
        if (attachToParent) {
            // The parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtmozeNodeDramasetSection3x2Binding bind(@NonNull View rootView) {
        // This is an explicit check, so a null view fails with the message "rootView" before the
        // cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // There is no child lookup here. A root of any other type throws ClassCastException
        // instead of reporting a missing id.
        ArtmozeDramaSetSectionView3x2 dramaView = (ArtmozeDramaSetSectionView3x2) rootView;
        return new ArtmozeNodeDramasetSection3x2Binding((ArtmozeDramaSetSectionView3x2) rootView, dramaView);
    }
}
