/*
 * Binds the online theme detail screen to typed fields. The screen is a FrameLayout holding a
 * preview image, a config container, a rotating loading indicator and three accent-stroked text
 * views. bind looks up six children in order and throws NullPointerException with the resource
 * name of the first one missing. The root is cast and stored twice: once in the private root that
 * getRoot returns, and once in the public rootView field.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.anima.RotateLoading;
import org.dalsano.core.app.theme.view.AccentStrokeTextView;

public final class LabReadingOnlineThemeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final RotateLoading rlLoading;

  /**
   * Holds the same FrameLayout object as root, exposed as a public field.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AccentStrokeTextView txtApply;

  @NonNull
  public final AccentStrokeTextView txtExit;

  @NonNull
  public final AccentStrokeTextView txtInfo;

  private LabReadingOnlineThemeDetailBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView ivPreview, @NonNull LinearLayout llConfig,
      @NonNull RotateLoading rlLoading, @NonNull FrameLayout rootView,
      @NonNull AccentStrokeTextView txtApply, @NonNull AccentStrokeTextView txtExit,
      @NonNull AccentStrokeTextView txtInfo) {
    this.root = root;
    this.ivPreview = ivPreview;
    this.llConfig = llConfig;
    this.rlLoading = rlLoading;
    this.rootView = rootView;
    this.txtApply = txtApply;
    this.txtExit = txtExit;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LabReadingOnlineThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingOnlineThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.lab_reading_online_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingOnlineThemeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before every lookup, so a break leaves it naming the child that was not found.
    missingId: {
      id = R.id.iv_preview;
      AppCompatImageView ivPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayout llConfig = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RotateLoading rlLoading = (RotateLoading) ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a FrameLayout fails with
      // ClassCastException only after the first three children are found. If one of those three is
      // missing, its NullPointerException comes first.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.txt_apply;
      AccentStrokeTextView txtApply = (AccentStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txt_exit;
      AccentStrokeTextView txtExit = (AccentStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      id = R.id.txt_info;
      AccentStrokeTextView txtInfo = (AccentStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root is passed twice, cast again here and as rootView1, so root and rootView end up as
      // the same object.
      return new LabReadingOnlineThemeDetailBinding((FrameLayout) rootView, ivPreview, llConfig,
          rlLoading, rootView1, txtApply, txtExit, txtInfo);
    }
    // The resource name of the last attempted id makes the message point at the exact missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
