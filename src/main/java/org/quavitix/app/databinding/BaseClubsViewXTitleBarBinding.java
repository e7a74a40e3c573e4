/*
 * Holds typed references to a title bar whose root is a Toolbar with two AlwaysMarqueeTextView
 * children for title and subtitle. The inflate overloads end in bind, which resolves both text
 * views by id and throws naming the first missing one.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.AlwaysMarqueeTextView;

public final class BaseClubsViewXTitleBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AlwaysMarqueeTextView txtSubTitle;

  @NonNull
  public final AlwaysMarqueeTextView txtTitle;

  private BaseClubsViewXTitleBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull AlwaysMarqueeTextView txtSubTitle, @NonNull AlwaysMarqueeTextView txtTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseClubsViewXTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseClubsViewXTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching is done here by hand, so a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.base_clubs_view_x_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseClubsViewXTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar field is the root itself and is cast before any lookup. A root of another type
      // therefore throws ClassCastException rather than the missing-view exception.
      Toolbar toolbar = (Toolbar) rootView;

      // The subtitle is looked up first, so if both text views are absent the message names the
      // subtitle's id.
      id = R.id.txt_sub_title;
      AlwaysMarqueeTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AlwaysMarqueeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BaseClubsViewXTitleBarBinding((Toolbar) rootView, toolbar, txtSubTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
