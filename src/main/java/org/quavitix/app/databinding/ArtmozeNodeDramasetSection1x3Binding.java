/*
 * Wraps the artmoze_node_dramaset_section_1x_3 layout, whose root is an
 * ArtmozeDramaSetSectionView1x_. It differs from the other 1x section bindings only in the layout
 * resource it inflates. inflate creates the view and forwards it to bind, which checks for null
 * and casts. The one resulting object is held both as rootView and as dramaView.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.ArtmozeDramaSetSectionView1x_;

public final class ArtmozeNodeDramasetSection1x3Binding implements ViewBinding {
    @NonNull
    private final ArtmozeDramaSetSectionView1x_ rootView;

    /**
     * Refers to the root view itself, not to a child, since the layout root is the section view.
     */
    @NonNull
    public final ArtmozeDramaSetSectionView1x_ dramaView;

    private ArtmozeNodeDramasetSection1x3Binding(@NonNull ArtmozeDramaSetSectionView1x_ rootView,
                                                 @NonNull ArtmozeDramaSetSectionView1x_ dramaView) {
        this.rootView = rootView;
        this.dramaView = dramaView;
    }

    @Override
    @NonNull
    public ArtmozeDramaSetSectionView1x_ getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtmozeNodeDramasetSection1x3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtmozeNodeDramasetSection1x3Binding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned root is always the section view. The
        // parent contributes only LayoutParams, and attaching with a null parent fails at addView.
        View root = inflater.inflate(R.layout.artmoze_node_dramaset_section_1x_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtmozeNodeDramasetSection1x3Binding bind(@NonNull View rootView) {
        // A null argument is rejected here with the parameter name, because @NonNull is not
        // enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails with ClassCastException for any root that is not an
        // ArtmozeDramaSetSectionView1x_, such as a view from an unrelated layout.
        ArtmozeDramaSetSectionView1x_ dramaView = (ArtmozeDramaSetSectionView1x_) rootView;
        return new ArtmozeNodeDramasetSection1x3Binding((ArtmozeDramaSetSectionView1x_) rootView, dramaView);
    }
}
