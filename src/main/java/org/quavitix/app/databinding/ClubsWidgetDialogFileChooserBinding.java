/*
 * Binds the clubs_widget_dialog_file_chooser tree, a LinearLayout root holding two RecyclerViews,
 * rv_file and rv_path, a TitleBar tool_bar and a TextView tv_empty. inflate builds the tree and
 * passes it to bind, which fetches the four in that order and returns a binding only once all are
 * present.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.TitleBar;

public final class ClubsWidgetDialogFileChooserBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView rvFile;

  @NonNull public final RecyclerView rvPath;

  @NonNull public final TitleBar toolBar;

  @NonNull public final TextView tvEmpty;

  private ClubsWidgetDialogFileChooserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFile, @NonNull RecyclerView rvPath, @NonNull TitleBar toolBar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvFile = rvFile;
    this.rvPath = rvPath;
    this.toolBar = toolBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubsWidgetDialogFileChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubsWidgetDialogFileChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clubs_widget_dialog_file_chooser, parent, false);
    // The inflater call only uses parent for layout params; the root joins parent here, so
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubsWidgetDialogFileChooserBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be named.
    int id;
    // A failed lookup leaves id at that view and breaks past the return. For example, a layout
    // lacking tool_bar but holding both lists yields a NullPointerException whose message ends
    // with tool_bar's full resource name, and tv_empty is never looked up.
    missingId: {
      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.rv_path;
      RecyclerView rvPath = ViewBindings.findChildViewById(rootView, id);
      if (rvPath == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ClubsWidgetDialogFileChooserBinding((LinearLayout) rootView, rvFile, rvPath,
          toolBar, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
