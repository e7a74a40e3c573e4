/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the parent
 * itself serves as the root. `inflate` adds the layout's views to the parent and then binds the
 * parent. `bind` finds the indicator and the pager among the parent's descendants and keeps them
 * with the root. Unlike the other bindings, there is no form that returns a detached tree.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.AdjustHeightViewPager;
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.IndicatorView;

public final class QuavitixBigHotListLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final IndicatorView bigHotIndicator;

    @NonNull
    public final AdjustHeightViewPager bitHotView;

    private QuavitixBigHotListLayoutBinding(@NonNull View rootView,
            @NonNull IndicatorView bigHotIndicator, @NonNull AdjustHeightViewPager bitHotView) {
        this.rootView = rootView;
        this.bigHotIndicator = bigHotIndicator;
        this.bitHotView = bitHotView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QuavitixBigHotListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent before inflating, because the layout's views have no root of their
        // own to return without a parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument `inflate` attaches the layout's views to parent. Binding parent rather
        // than the returned view means `getRoot` gives back the caller's own container.
        inflater.inflate(R.layout.quavitix_big_hot_list_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static QuavitixBigHotListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Records each ID before its lookup, so on a break the exception names the first child
        // that was not found.
        missingId: {
            id = R.id.big_hot_indicator;
            IndicatorView bigHotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bigHotIndicator == null) {
                break missingId;
            }

            id = R.id.bit_hot_view;
            AdjustHeightViewPager bitHotView = ViewBindings.findChildViewById(rootView, id);
            if (bitHotView == null) {
                break missingId;
            }

            // No cast is needed, because the root is kept as a plain View.
            return new QuavitixBigHotListLayoutBinding(rootView, bigHotIndicator, bitHotView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
