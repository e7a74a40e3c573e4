/*
 * Wraps one inflated layout as a holder of typed references to its root LinearLayout and four text
 * views, so callers use fields instead of repeated id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child in a fixed order and either builds
 * the holder or throws naming the first id it could not find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.view.AccentBgTextView;

/**
 * Instances come only from bind, after every lookup has succeeded, so each final field points into
 * the same view tree and none is null.
 */
public final class LabReadingDialogReadBookMoreStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Holds the same object as rootView_, because bind passes one root view for both; callers can
   * read it as a field, while getRoot returns the private copy.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAddTg;

  @NonNull
  public final TextView tvBgOnline;

  @NonNull
  public final AccentBgTextView tvImportTheme;

  @NonNull
  public final AccentBgTextView tvNewTheme;

  private LabReadingDialogReadBookMoreStyleBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull TextView tvAddTg, @NonNull TextView tvBgOnline,
      @NonNull AccentBgTextView tvImportTheme, @NonNull AccentBgTextView tvNewTheme) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvAddTg = tvAddTg;
    this.tvBgOnline = tvBgOnline;
    this.tvImportTheme = tvImportTheme;
    this.tvNewTheme = tvNewTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LabReadingDialogReadBookMoreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingDialogReadBookMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here;
    // attaching by hand below keeps the inflated layout's own root as the value handed to bind,
    // instead of the parent.
    View root = inflater.inflate(R.layout.lab_reading_dialog_read_book_more_style, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
      // null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingDialogReadBookMoreStyleBinding bind(@NonNull View rootView) {
    // The root layout doubles as the "rootView" child binding.
    LinearLayout rootView_ = (LinearLayout) rootView;

    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_add_tg;
      TextView tvAddTg = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTg == null) {
        break missingId;
      }

      id = R.id.tv_bg_online;
      TextView tvBgOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvBgOnline == null) {
        break missingId;
      }

      id = R.id.tv_import_theme;
      AccentBgTextView tvImportTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvImportTheme == null) {
        break missingId;
      }

      id = R.id.tv_new_theme;
      AccentBgTextView tvNewTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTheme == null) {
        break missingId;
      }

      // Both root arguments receive the same LinearLayout, which makes getRoot() and the public
      // rootView field refer to one view.
      return new LabReadingDialogReadBookMoreStyleBinding((LinearLayout) rootView, rootView_,
          tvAddTg, tvBgOnline, tvImportTheme, tvNewTheme);
    }
    // Reached only through a break, with id still set to the first absent view; for example, if
    // tv_add_tg is found but tv_bg_online is not, the message names R.id.tv_bg_online.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
