/*
 * Wraps ll_reward_ad_tip_widget, whose LinearLayout root is the only bound view, exposed both as
 * getRoot() and as readerLlAd. No child lookup is done, so bind never reports a missing id.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class LlRewardAdTipWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout readerLlAd;

  private LlRewardAdTipWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout readerLlAd) {
    this.rootView = rootView;
    this.readerLlAd = readerLlAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlRewardAdTipWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlRewardAdTipWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ll_reward_ad_tip_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlRewardAdTipWidgetBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding holding null fields could be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // readerLlAd is the root itself. A root that is not a LinearLayout throws ClassCastException
    // here.
    LinearLayout readerLlAd = (LinearLayout) rootView;

    return new LlRewardAdTipWidgetBinding((LinearLayout) rootView, readerLlAd);
  }
}
