/*
 * Gives typed access to three ViewStub placeholders, for the empty, error and progress states, in
 * the clubs dynamic view layout. inflate adds the layout's views directly into the given parent
 * and binds that parent. bind finds the three stubs by ID in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class BaseClubsViewDynamicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ViewStub can be inflated only once. After that it leaves the hierarchy, and this field still
   * points at the detached stub.
   */
  @NonNull
  public final ViewStub emptyViewStub;

  @NonNull
  public final ViewStub errorViewStub;

  @NonNull
  public final ViewStub progressViewStub;

  private BaseClubsViewDynamicBinding(@NonNull View rootView, @NonNull ViewStub emptyViewStub,
      @NonNull ViewStub errorViewStub, @NonNull ViewStub progressViewStub) {
    this.rootView = rootView;
    this.emptyViewStub = emptyViewStub;
    this.errorViewStub = errorViewStub;
    this.progressViewStub = progressViewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseClubsViewDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so parent is the view that bind receives and getRoot returns.
    inflater.inflate(R.layout.base_clubs_view_dynamic, parent);
    return BaseClubsViewDynamicBinding.bind(parent);
  }

  @NonNull
  public static BaseClubsViewDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty_view_stub;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      id = R.id.error_view_stub;
      ViewStub errorViewStub = ViewBindings.findChildViewById(rootView, id);
      if (errorViewStub == null) {
        break missingId;
      }

      id = R.id.progress_view_stub;
      ViewStub progressViewStub = ViewBindings.findChildViewById(rootView, id);
      if (progressViewStub == null) {
        break missingId;
      }

      return new BaseClubsViewDynamicBinding(rootView, emptyViewStub, errorViewStub,
          progressViewStub);
    }
    // id holds the stub lookup that failed. For example, it is error_view_stub when the empty stub
    // was found but the error one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
