/*
 * Binds a fragment layout whose LinearLayout root holds a title bar, a ViewPager and a
 * DynamicFrameLayout content view. `inflate` builds the tree from the layout resource, adds it to
 * a parent only on request, and passes the root to `bind`. `bind` finds the three children by ID
 * and keeps them in final fields. The first missing child causes a NullPointerException naming its
 * ID, so a successfully returned binding never holds a null field.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.TitleBar;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

public final class QuavitixCompetitiveAllFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DynamicFrameLayout mainHomeContentView;

    @NonNull
    public final TitleBar mainHomeTitleBar;

    @NonNull
    public final ViewPager mainHomeViewPager;

    private QuavitixCompetitiveAllFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull DynamicFrameLayout mainHomeContentView, @NonNull TitleBar mainHomeTitleBar,
            @NonNull ViewPager mainHomeViewPager) {
        this.rootView = rootView;
        this.mainHomeContentView = mainHomeContentView;
        this.mainHomeTitleBar = mainHomeTitleBar;
        this.mainHomeViewPager = mainHomeViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuavitixCompetitiveAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuavitixCompetitiveAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added below only when asked, so the returned root is this
        // layout and not the parent.
        View root = inflater.inflate(R.layout.quavitix_competitive_all_fragment, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or `addView` throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuavitixCompetitiveAllFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets `id` first, so on a break `id` identifies the missing child. For
        // example, if only the ViewPager is absent, the first two lookups succeed and the message
        // names `main_home_ViewPager`.
        missingId: {
            id = R.id.main_home_content_view;
            DynamicFrameLayout mainHomeContentView = ViewBindings.findChildViewById(rootView, id);
            if (mainHomeContentView == null) {
                break missingId;
            }

            id = R.id.main_home_title_bar;
            TitleBar mainHomeTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mainHomeTitleBar == null) {
                break missingId;
            }

            // The ID keeps its mixed case, and resource IDs are case-sensitive, so the layout must
            // declare exactly this name.
            id = R.id.main_home_ViewPager;
            ViewPager mainHomeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mainHomeViewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout.
            return new QuavitixCompetitiveAllFragmentBinding((LinearLayout) rootView,
                    mainHomeContentView, mainHomeTitleBar, mainHomeViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
