/*
 * Binds the bookshelf-config dialog layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up four required children by id and stores
 * them, with the ConstraintLayout root, in an immutable instance. A missing child stops binding
 * with a NullPointerException that names the id, so every field of a constructed instance is set.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class LabReadingDialogBookshelfConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RadioGroup rgLayout;

  @NonNull
  public final RadioGroup rgSort;

  private LabReadingDialogBookshelfConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llSort, @NonNull RadioGroup rgLayout,
      @NonNull RadioGroup rgSort) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.llSort = llSort;
    this.rgLayout = rgLayout;
    this.rgSort = rgSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingDialogBookshelfConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingDialogBookshelfConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params for
    // the root from it. Adding the view is left to the explicit addView below, so with
    // attachToParent true the root is added exactly once.
    View root = inflater.inflate(R.layout.lab_reading_dialog_bookshelf_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingDialogBookshelfConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and lands on the throw below, with id still
    // holding the id that failed. For example, if ll_layout is found but ll_sort is not, the
    // message names ll_sort and the later lookups are never tried.
    missingId: {
      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rg_layout;
      RadioGroup rgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgLayout == null) {
        break missingId;
      }

      id = R.id.rg_sort;
      RadioGroup rgSort = ViewBindings.findChildViewById(rootView, id);
      if (rgSort == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new LabReadingDialogBookshelfConfigBinding((ConstraintLayout) rootView, llLayout,
          llSort, rgLayout, rgSort);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
