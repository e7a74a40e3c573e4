/*
 * Binds the change-cover dialog layout, whose root is a LinearLayout, to typed fields for a list,
 * a progress bar and two title bars. Either inflate overload creates the tree from the layout
 * resource and passes it to bind. bind checks four children in a fixed order and then either
 * builds the immutable binding or throws a NullPointerException naming the first id it could not
 * find.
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
import org.dalsano.core.app.widget.TitleBar;

public final class LabReadingDialogChangeCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshProgressBar refreshProgressBar;

  @NonNull
  public final TitleBar toolBar;

  /**
   * bind requires both title bar views: the TitleBar under tool_bar and this TitleBarInReader
   * under tool_bar_inreader. A layout with only one of them fails to bind.
   */
  @NonNull
  public final TitleBarInReader toolBarInreader;

  private LabReadingDialogChangeCoverBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RefreshProgressBar refreshProgressBar,
      @NonNull TitleBar toolBar, @NonNull TitleBarInReader toolBarInreader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshProgressBar = refreshProgressBar;
    this.toolBar = toolBar;
    this.toolBarInreader = toolBarInreader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingDialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; callers add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingDialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call and attaching is done by addView, so the parent only
    // serves to resolve layout params unless attachToParent asks for the add.
    View root = inflater.inflate(R.layout.lab_reading_dialog_change_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingDialogChangeCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id raises ClassCastException rather than the missing-view
      // error.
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
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tool_bar_inreader;
      TitleBarInReader toolBarInreader = ViewBindings.findChildViewById(rootView, id);
      if (toolBarInreader == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new LabReadingDialogChangeCoverBinding((LinearLayout) rootView, recyclerView,
          refreshProgressBar, toolBar, toolBarInreader);
    }
    // Runs only after a break, so id holds the failed lookup; for example, tool_bar when
    // recycler_view and refresh_progress_bar were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
