/*
 * Provides typed access to the fragment_ranking_child_content layout: a linear root holding a
 * divider, a dynamic content frame, a refresh layout and two recycler views. inflate builds the
 * tree and bind finds all five children beneath the root in a fixed order, so none of them is the
 * root itself. Binding either returns a fully populated holder or throws a NullPointerException
 * naming the first missing ID; no partial holder is produced.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

public final class FragmentRankingChildContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final DynamicFrameLayout rankContentContentView;

  @NonNull
  public final RecyclerView rankContentRecylerview;

  @NonNull
  public final SmartRefreshLayout rankContentSmartRefreshLayout;

  @NonNull
  public final RecyclerView ranktypeRecylerview;

  private FragmentRankingChildContentBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull DynamicFrameLayout rankContentContentView,
      @NonNull RecyclerView rankContentRecylerview,
      @NonNull SmartRefreshLayout rankContentSmartRefreshLayout,
      @NonNull RecyclerView ranktypeRecylerview) {
    this.rootView = rootView;
    this.divider = divider;
    this.rankContentContentView = rankContentContentView;
    this.rankContentRecylerview = rankContentRecylerview;
    this.rankContentSmartRefreshLayout = rankContentSmartRefreshLayout;
    this.ranktypeRecylerview = ranktypeRecylerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingChildContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingChildContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand returns the layout's own root; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ranking_child_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingChildContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is bound as a plain View, so any view class carrying this ID satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rank_content_content_view;
      DynamicFrameLayout rankContentContentView = ViewBindings.findChildViewById(rootView, id);
      if (rankContentContentView == null) {
        break missingId;
      }

      // The field names mirror the resource IDs exactly as written, and a lookup by an ID absent
      // from the inflated tree returns null.
      id = R.id.rank_content_recylerview;
      RecyclerView rankContentRecylerview = ViewBindings.findChildViewById(rootView, id);
      if (rankContentRecylerview == null) {
        break missingId;
      }

      id = R.id.rank_content_smartRefreshLayout;
      SmartRefreshLayout rankContentSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankContentSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ranktype_recylerview;
      RecyclerView ranktypeRecylerview = ViewBindings.findChildViewById(rootView, id);
      if (ranktypeRecylerview == null) {
        break missingId;
      }

      // The root cast is the only step that can fail without a resource ID, throwing
      // ClassCastException for a root that is not a LinearLayout.
      return new FragmentRankingChildContentBinding((LinearLayout) rootView, divider,
          rankContentContentView, rankContentRecylerview, rankContentSmartRefreshLayout,
          ranktypeRecylerview);
    }
    // id still names the lookup that returned null; for example, with
    // rank_content_smartRefreshLayout absent, the message carries that name and
    // ranktype_recylerview is left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
