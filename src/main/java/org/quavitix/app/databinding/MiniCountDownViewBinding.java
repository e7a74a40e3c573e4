/*
 * Binds the two text views of the mini_count_down_view layout, whose views are inflated straight
 * into a parent that the caller supplies. inflate adds the layout's content to that parent and
 * then binds the parent itself, so getRoot returns the parent. bind looks for the two IDs among
 * the root's descendants and throws a NullPointerException naming the first one missing.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class MiniCountDownViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMinuteOne;

  @NonNull
  public final TextView tvSecondOne;

  private MiniCountDownViewBinding(@NonNull View rootView, @NonNull TextView tvMinuteOne,
      @NonNull TextView tvSecondOne) {
    this.rootView = rootView;
    this.tvMinuteOne = tvMinuteOne;
    this.tvSecondOne = tvSecondOne;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it becomes the binding's root; a null fails here at once with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent itself, so nothing is added by hand
    // and the return value is not needed.
    inflater.inflate(R.layout.mini_count_down_view, parent);
    // Binding parent means the lookups also see views that parent already held, and children are
    // searched in order, so an earlier child with the same ID would be found first.
    return bind(parent);
  }

  @NonNull
  public static MiniCountDownViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_minute_one;
      TextView tvMinuteOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteOne == null) {
        break missingId;
      }

      id = R.id.tv_second_one;
      TextView tvSecondOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOne == null) {
        break missingId;
      }

      return new MiniCountDownViewBinding(rootView, tvMinuteOne, tvSecondOne);
    }
    // Reached only after a break, with id holding the first of the two IDs that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
