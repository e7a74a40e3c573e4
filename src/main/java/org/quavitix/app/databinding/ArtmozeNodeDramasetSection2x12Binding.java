/*
 * Wraps the artmoze_node_dramaset_section_2x1_2 layout, whose root is an
 * ArtmozeDramaSetSectionView2x1_2, so there are no child views to look up. inflate creates the
 * view, adds it to the parent only on request and calls bind. bind checks for null, casts the root
 * and stores that one object as both rootView and dramaView. A root of any other class makes bind
 * throw.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.ArtmozeDramaSetSectionView2x1_2;

public final class ArtmozeNodeDramasetSection2x12Binding implements ViewBinding {
    @NonNull
    private final ArtmozeDramaSetSectionView2x1_2 rootView;

    /**
     * Refers to the root view itself, so it is the same object as getRoot returns.
     */
    @NonNull
    public final ArtmozeDramaSetSectionView2x1_2 dramaView;

    private ArtmozeNodeDramasetSection2x12Binding(@NonNull ArtmozeDramaSetSectionView2x1_2 rootView,
                                                  @NonNull ArtmozeDramaSetSectionView2x1_2 dramaView) {
        this.rootView = rootView;
        this.dramaView = dramaView;
    }

    @Override
    @NonNull
    public ArtmozeDramaSetSectionView2x1_2 getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtmozeNodeDramasetSection2x12Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtmozeNodeDramasetSection2x12Binding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // The parent is passed for LayoutParams only. The view is attached separately with
        // addView, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.artmoze_node_dramaset_section_2x1_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtmozeNodeDramasetSection2x12Binding bind(@NonNull View rootView) {
        // Because @NonNull is not enforced at run time, a null argument is turned here into an
        // exception naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Fails with ClassCastException if the root is not an ArtmozeDramaSetSectionView2x1_2.
        // Roots from the other 2x1 section layouts use different view classes and cannot be bound
        // here.
        ArtmozeDramaSetSectionView2x1_2 dramaView = (ArtmozeDramaSetSectionView2x1_2) rootView;
        return new ArtmozeNodeDramasetSection2x12Binding((ArtmozeDramaSetSectionView2x1_2) rootView, dramaView);
    }
}
