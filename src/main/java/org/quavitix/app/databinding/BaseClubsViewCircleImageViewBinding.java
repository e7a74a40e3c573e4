/*
 * Gives typed access to the circular image and the marquee info text of the clubs circle image
 * view layout. inflate adds the layout's views straight into the given parent and then binds that
 * parent, so getRoot returns the caller's own container. bind looks up iv_circleimage and then
 * txt_info, and throws a NullPointerException naming the first one missing.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.AlwaysMarqueeTextView;
import org.dalsano.core.app.widget.CircleImageView;

public final class BaseClubsViewCircleImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView ivCircleimage;

  @NonNull
  public final AlwaysMarqueeTextView txtInfo;

  private BaseClubsViewCircleImageViewBinding(@NonNull View rootView,
      @NonNull CircleImageView ivCircleimage, @NonNull AlwaysMarqueeTextView txtInfo) {
    this.rootView = rootView;
    this.ivCircleimage = ivCircleimage;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseClubsViewCircleImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull is only an annotation and does not itself reject null
    // at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.base_clubs_view_circle_image_view, parent);
    return BaseClubsViewCircleImageViewBinding.bind(parent);
  }

  @NonNull
  public static BaseClubsViewCircleImageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing view: if iv_circleimage is absent, txt_info is never
    // searched for.
    missingId: {
      id = R.id.iv_circleimage;
      CircleImageView ivCircleimage = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleimage == null) {
        break missingId;
      }

      id = R.id.txt_info;
      AlwaysMarqueeTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // When reached through inflate, rootView here is the parent passed in, not a view created by
      // this class.
      return new BaseClubsViewCircleImageViewBinding(rootView, ivCircleimage, txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
