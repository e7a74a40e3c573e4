/*
 * Binds a popup layout rooted in a ConstraintLayout, holding a MagicIndicator, a close image, a
 * content LinearLayout, a top LinearLayoutCompat, two text views and a ViewPager2. inflate
 * inflates it unattached, adds it to parent only on request and calls bind. bind finds the seven
 * children by id in declaration order and returns the binding only when all exist. The first
 * missing one is reported by resource name in a NullPointerException.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.indicator.MagicIndicator;

public final class DramaPlayerEpisodePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly like its type because the id looked up in bind is MagicIndicator. Inside bind,
   * the local of the same name is declared with that type.
   */
  @NonNull
  public final MagicIndicator MagicIndicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final TextView txtDramaStatus;

  @NonNull
  public final TextView txtDramaTitle;

  @NonNull
  public final ViewPager2 vp2;

  private DramaPlayerEpisodePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator MagicIndicator, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull LinearLayoutCompat llTop,
      @NonNull TextView txtDramaStatus, @NonNull TextView txtDramaTitle, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.MagicIndicator = MagicIndicator;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llTop = llTop;
    this.txtDramaStatus = txtDramaStatus;
    this.txtDramaTitle = txtDramaTitle;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaPlayerEpisodePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaPlayerEpisodePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflated root is what bind receives. parent is added to
    // only if attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.drama_player_episode_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaPlayerEpisodePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id left at the id just searched, which the
    // error path turns into a name.
    missingId: {
      id = R.id.MagicIndicator;
      MagicIndicator MagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (MagicIndicator == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.txt_drama_status;
      TextView txtDramaStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtDramaStatus == null) {
        break missingId;
      }

      id = R.id.txt_drama_title;
      TextView txtDramaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDramaTitle == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed.
      return new DramaPlayerEpisodePopupBinding((ConstraintLayout) rootView, MagicIndicator,
          ivClose, llContent, llTop, txtDramaStatus, txtDramaTitle, vp2);
    }
    // getResourceName yields a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
