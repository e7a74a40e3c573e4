/*
 * Binds the theater home fragment layout, exposing its content container, title bar and ViewPager2
 * by type. inflate creates the layout from a LayoutInflater and hands the root to bind. bind finds
 * the three children by id in order and builds the binding only when all of them exist. A missing
 * child ends the lookups and throws a NullPointerException carrying the id's resource name. A root
 * that is not a ConstraintLayout fails the cast in the constructor call.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.TitleBar;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

public final class QuavitixTheaterHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicFrameLayout mainHomeContentView;

  @NonNull
  public final TitleBar mainHomeTitleBar;

  @NonNull
  public final ViewPager2 mainHomeViewPager;

  private QuavitixTheaterHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicFrameLayout mainHomeContentView, @NonNull TitleBar mainHomeTitleBar,
      @NonNull ViewPager2 mainHomeViewPager) {
    this.rootView = rootView;
    this.mainHomeContentView = mainHomeContentView;
    this.mainHomeTitleBar = mainHomeTitleBar;
    this.mainHomeViewPager = mainHomeViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixTheaterHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixTheaterHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitix_theater_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixTheaterHomeFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out here with id naming that view. For example, a layout without
    // main_home_title_bar leaves id at R.id.main_home_title_bar, and main_home_ViewPager is never
    // searched.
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

      id = R.id.main_home_ViewPager;
      ViewPager2 mainHomeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeViewPager == null) {
        break missingId;
      }

      return new QuavitixTheaterHomeFragmentBinding((ConstraintLayout) rootView, mainHomeContentView,
          mainHomeTitleBar, mainHomeViewPager);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
