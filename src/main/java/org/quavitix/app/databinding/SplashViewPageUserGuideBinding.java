/*
 * Binds the user guide splash page, whose ConstraintLayout root holds two guide frames, a logo
 * image and a text view. inflate() builds the root detached, adds it to parent if asked, and hands
 * it to bind(). bind() resolves four child ids in order and also exposes the root a second time as
 * stubpageFirstUserGuide, so that field and getRoot() refer to the same object.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class SplashViewPageUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGuide;

  @NonNull
  public final FrameLayout flGuideRoot;

  @NonNull
  public final ImageView ivLogo01;

  @NonNull
  public final ConstraintLayout stubpageFirstUserGuide;

  @NonNull
  public final TextView txtSlogon1;

  private SplashViewPageUserGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGuide, @NonNull FrameLayout flGuideRoot, @NonNull ImageView ivLogo01,
      @NonNull ConstraintLayout stubpageFirstUserGuide, @NonNull TextView txtSlogon1) {
    this.rootView = rootView;
    this.flGuide = flGuide;
    this.flGuideRoot = flGuideRoot;
    this.ivLogo01 = ivLogo01;
    this.stubpageFirstUserGuide = stubpageFirstUserGuide;
    this.txtSlogon1 = txtSlogon1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashViewPageUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a detached root; the caller adds getRoot() to a container when it
    // needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashViewPageUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so parent only shapes the root's
    // layout params here, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.splash_view_page_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashViewPageUserGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_guide;
      FrameLayout flGuide = ViewBindings.findChildViewById(rootView, id);
      if (flGuide == null) {
        break missingId;
      }

      id = R.id.fl_guide_root;
      FrameLayout flGuideRoot = ViewBindings.findChildViewById(rootView, id);
      if (flGuideRoot == null) {
        break missingId;
      }

      id = R.id.iv_logo_01;
      ImageView ivLogo01 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo01 == null) {
        break missingId;
      }

      // No lookup is made for this field because it is the root cast to ConstraintLayout. id still
      // holds the logo id at this point, so a root of another type shows up as ClassCastException
      // rather than as the missing-id error.
      ConstraintLayout stubpageFirstUserGuide = (ConstraintLayout) rootView;

      id = R.id.txt_slogon1;
      TextView txtSlogon1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSlogon1 == null) {
        break missingId;
      }

      return new SplashViewPageUserGuideBinding((ConstraintLayout) rootView, flGuide, flGuideRoot,
          ivLogo01, stubpageFirstUserGuide, txtSlogon1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
