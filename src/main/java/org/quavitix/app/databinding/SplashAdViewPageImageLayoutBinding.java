/*
 * Binds the image page of the splash ad layout: a splash image, a round logo, text views and a
 * bottom frame with a version row, all under a LinearLayout root. Both inflate() overloads build a
 * fresh root from the layout without attaching it during inflation, add it to parent if asked, and
 * then pass it to bind(). bind() checks seven ids in field order and casts the root to
 * LinearLayout only after all of them are found, so a root of another type passes the lookups and
 * then fails with ClassCastException.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class SplashAdViewPageImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final ImageView ivRoundLogo;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final TextView txtSlogon;

  @NonNull
  public final View vDiviver;

  @NonNull
  public final TextView vSkip;

  @NonNull
  public final LinearLayout vVersion;

  private SplashAdViewPageImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomView, @NonNull ImageView ivRoundLogo, @NonNull ImageView ivSplash,
      @NonNull TextView txtSlogon, @NonNull View vDiviver, @NonNull TextView vSkip,
      @NonNull LinearLayout vVersion) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivRoundLogo = ivRoundLogo;
    this.ivSplash = ivSplash;
    this.txtSlogon = txtSlogon;
    this.vDiviver = vDiviver;
    this.vSkip = vSkip;
    this.vVersion = vVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAdViewPageImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_width and layout_height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAdViewPageImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that suit
    // parent without adding the view, so the returned View is the layout's own root and not
    // parent.
    View root = inflater.inflate(R.layout.splash_ad_view_page_image_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so this combination
    // needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashAdViewPageImageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomView;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_round_logo;
      ImageView ivRoundLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundLogo == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.txt_slogon;
      TextView txtSlogon = ViewBindings.findChildViewById(rootView, id);
      if (txtSlogon == null) {
        break missingId;
      }

      id = R.id.v_diviver;
      View vDiviver = ViewBindings.findChildViewById(rootView, id);
      if (vDiviver == null) {
        break missingId;
      }

      id = R.id.v_skip;
      TextView vSkip = ViewBindings.findChildViewById(rootView, id);
      if (vSkip == null) {
        break missingId;
      }

      id = R.id.v_version;
      LinearLayout vVersion = ViewBindings.findChildViewById(rootView, id);
      if (vVersion == null) {
        break missingId;
      }

      // The cast is the only check that the root really is the LinearLayout that getRoot()
      // promises.
      return new SplashAdViewPageImageLayoutBinding((LinearLayout) rootView, bottomView, ivRoundLogo,
          ivSplash, txtSlogon, vDiviver, vSkip, vVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
