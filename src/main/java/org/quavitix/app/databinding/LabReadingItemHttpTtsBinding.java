/*
 * Binds a list row whose LinearLayout root holds a radio button, edit and delete icons and a label
 * view of type BevelLabelView. inflate reads the layout and hands the tree to bind. bind resolves
 * the four children in turn, stopping at the first that is absent, and only then casts the root
 * and builds the wrapper.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.view.BevelLabelView;

public final class LabReadingItemHttpTtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cbName;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivMenuDelete;

  @NonNull
  public final BevelLabelView labelSys;

  private LabReadingItemHttpTtsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cbName, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivMenuDelete, @NonNull BevelLabelView labelSys) {
    this.rootView = rootView;
    this.cbName = cbName;
    this.ivEdit = ivEdit;
    this.ivMenuDelete = ivMenuDelete;
    this.labelSys = labelSys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingItemHttpTtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingItemHttpTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; false leaves
    // attaching to the caller.
    View root = inflater.inflate(R.layout.lab_reading_item_http_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingItemHttpTtsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go cb_name, iv_edit, iv_menu_delete, label_sys. If both icons were absent, the
      // message would name iv_edit only.
      id = R.id.cb_name;
      RadioButton cbName = ViewBindings.findChildViewById(rootView, id);
      if (cbName == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_menu_delete;
      AppCompatImageView ivMenuDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuDelete == null) {
        break missingId;
      }

      // labelSys must be a BevelLabelView or the typed assignment throws ClassCastException.
      id = R.id.label_sys;
      BevelLabelView labelSys = ViewBindings.findChildViewById(rootView, id);
      if (labelSys == null) {
        break missingId;
      }

      return new LabReadingItemHttpTtsBinding((LinearLayout) rootView, cbName, ivEdit, ivMenuDelete,
          labelSys);
    }
    // Converts the failing ID to its resource name so the NullPointerException message identifies
    // the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
