/*
 * Binds the VIP lock view's layout by inflating it straight into a caller-supplied parent and then
 * resolving ten child views by ID from that parent. The binding keeps no separate inflated root:
 * rootView is the view given to bind, so after inflate, getRoot returns the container rather than
 * the inflated content. inflate is the only method that also inflates. bind can be called on a
 * container that already holds these views.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class DramaPlayerVipLockViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate this is the parent container, which may also
   * hold children that are not from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView payAndPlay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFreeStatus;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchAdPlay;

  private DramaPlayerVipLockViewBinding(@NonNull View rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView payAndPlay,
      @NonNull TextView tvDesc, @NonNull TextView tvFreeStatus, @NonNull TextView tvOpenVip,
      @NonNull TextView tvPay, @NonNull TextView tvPayDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchAdPlay) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentLayout = contentLayout;
    this.payAndPlay = payAndPlay;
    this.tvDesc = tvDesc;
    this.tvFreeStatus = tvFreeStatus;
    this.tvOpenVip = tvOpenVip;
    this.tvPay = tvPay;
    this.tvPayDesc = tvPayDesc;
    this.tvTitle = tvTitle;
    this.tvWatchAdPlay = tvWatchAdPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the content is added directly to it; this binding offers no detached
   * variant.
   */
  @NonNull
  public static DramaPlayerVipLockViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check covers Java callers that ignore @NonNull, and it fails before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so they
    // are already in parent's hierarchy when bind runs.
    inflater.inflate(R.layout.drama_player_vip_lock_view, parent);
    // Binding against parent means the lookups search all of parent's descendants, not only the
    // views just inflated.
    return bind(parent);
  }

  @NonNull
  public static DramaPlayerVipLockViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_pay_desc is absent, the seven lookups before it succeed, id holds R.id.tv_pay_desc at
    // the break, and the exception names it.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pay_and_play;
      TextView payAndPlay = ViewBindings.findChildViewById(rootView, id);
      if (payAndPlay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_free_status;
      TextView tvFreeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeStatus == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad_play;
      TextView tvWatchAdPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdPlay == null) {
        break missingId;
      }

      // Unlike the other bindings, there is no cast here. rootView is stored as a plain View, so
      // any container type is accepted.
      return new DramaPlayerVipLockViewBinding(rootView, btnClose, contentLayout, payAndPlay,
          tvDesc, tvFreeStatus, tvOpenVip, tvPay, tvPayDesc, tvTitle, tvWatchAdPlay);
    }
    // Reached only through a break, with id still holding the failed ID, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
