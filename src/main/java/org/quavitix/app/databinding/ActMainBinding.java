/*
 * Binds the act_main layout, which holds a bottom navigation view, a ViewPager2 and two ViewStub
 * placeholders, each looked up by id under the root. inflate produces the root, and bind resolves
 * the four views in order, throwing with the resource name of the first one that is absent.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.quavitix.app.R;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Holds the ViewStub object found at bind time; ViewStub.inflate replaces the stub in its
   * parent, so afterwards this field still points at the stub, not at the view inflated in its
   * place.
   */
  @NonNull
  public final ViewStub errorViewStub;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final ViewStub progressViewStub;

  private ActMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ViewStub errorViewStub,
      @NonNull ViewPager2 mainViewPager, @NonNull ViewStub progressViewStub) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.errorViewStub = errorViewStub;
    this.mainViewPager = mainViewPager;
    this.progressViewStub = progressViewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.error_view_stub;
      // A stub is found here only while it is still uninflated, because ViewStub.inflate removes
      // it from the hierarchy; binding after that throws for this id unless another view now
      // carries it.
      ViewStub errorViewStub = ViewBindings.findChildViewById(rootView, id);
      if (errorViewStub == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.progress_view_stub;
      ViewStub progressViewStub = ViewBindings.findChildViewById(rootView, id);
      if (progressViewStub == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes after the four lookups, so a wrong root
      // type is reported only when all four ids exist.
      return new ActMainBinding((ConstraintLayout) rootView, bottomNavigationView, errorViewStub,
          mainViewPager, progressViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
