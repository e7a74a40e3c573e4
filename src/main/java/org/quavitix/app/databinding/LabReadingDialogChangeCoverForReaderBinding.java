/*
 * Binds the reader variant of the change-cover dialog. It has the same list and progress bar as
 * the other change-cover binding, but a single title bar whose tool_bar id resolves to a
 * TitleBarInReader. inflate creates the LinearLayout-rooted tree from its own layout resource, and
 * bind fetches three required children. Binding fails with a NullPointerException that names the
 * first missing id.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralderex.core.widget.TitleBarInReader;

import org.quavitix.app.R;
import org.dalsano.core.anima.RefreshProgressBar;

public final class LabReadingDialogChangeCoverForReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshProgressBar refreshProgressBar;

  /**
   * Typed TitleBarInReader although its id is tool_bar; if the layout puts a different class under
   * that id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBarInReader toolBar;

  private LabReadingDialogChangeCoverForReaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RefreshProgressBar refreshProgressBar,
      @NonNull TitleBarInReader toolBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshProgressBar = refreshProgressBar;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingDialogChangeCoverForReaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingDialogChangeCoverForReaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout params while
    // making attachment depend only on attachToParent.
    View root = inflater.inflate(R.layout.lab_reading_dialog_change_cover_for_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingDialogChangeCoverForReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order recycler_view, refresh_progress_bar, tool_bar. The first null
    // breaks out with id set to that resource, so later ids are not checked.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBarInReader toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children were found.
      return new LabReadingDialogChangeCoverForReaderBinding((LinearLayout) rootView, recyclerView,
          refreshProgressBar, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
