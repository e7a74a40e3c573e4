/*
 * Holds typed references to the views of the fragment_google layout, a linear layout with texts,
 * an icon, a progress bar and sign-in and sign-out buttons. inflate creates the tree and forwards
 * its root to bind, which looks up seven children one after another and fails fast on the first
 * absent one. mainLayout is the root itself, not a separate child, so it is never searched for.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;

import org.quavitix.app.R;

public final class FragmentGoogleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final Button signOutButton;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView titleText;

  private FragmentGoogleBinding(@NonNull LinearLayout rootView, @NonNull TextView detail,
      @NonNull ImageView googleIcon, @NonNull LinearLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull SignInButton signInButton,
      @NonNull Button signOutButton, @NonNull TextView status, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.detail = detail;
    this.googleIcon = googleIcon;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.signInButton = signInButton;
    this.signOutButton = signOutButton;
    this.status = status;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root equal to the
    // layout's root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, so only the first absent view is reported: with both status
      // and titleText missing, the block breaks at status and titleText is never searched.
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.googleIcon;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      // Casting the root assigns no ID, so a failure here surfaces as ClassCastException and
      // bypasses the missing-view message; the same cast is repeated for the constructor's
      // rootView argument.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInButton;
      // findChildViewById is typed generically, so a view with this ID that is not a SignInButton
      // fails on assignment with ClassCastException.
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      Button signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentGoogleBinding((LinearLayout) rootView, detail, googleIcon, mainLayout,
          progressBar, signInButton, signOutButton, status, titleText);
    }
    // Reaching here means a lookup returned null; getResourceName turns the numeric ID held in id
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
