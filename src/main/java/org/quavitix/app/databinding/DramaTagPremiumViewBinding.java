/*
 * Wraps the drama_tag_premium_view layout with no child view fields: inflate attaches the layout
 * to the parent and the binding keeps only that parent as its root.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class DramaTagPremiumViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DramaTagPremiumViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaTagPremiumViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.drama_tag_premium_view, parent);
    return bind(parent);
  }

  /**
   * Does no lookups, so it succeeds for any non-null view; the explicit check makes a null
   * rootView fail here by name rather than yield a binding whose root is null.
   */
  @NonNull
  public static DramaTagPremiumViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DramaTagPremiumViewBinding(rootView);
  }
}
