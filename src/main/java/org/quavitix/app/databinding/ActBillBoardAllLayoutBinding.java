/*
 * Binds the billboard list layout to typed fields. inflate turns the layout resource into a view
 * tree and passes its root to bind, which looks up the one child this layout must contain and
 * wraps it together with the root. The root is itself the refresh layout, so getRoot and
 * billboardRefreshLayout return the same object. When the child is missing, bind throws rather
 * than returning a half-filled binding.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quavitix.app.R;

public final class ActBillBoardAllLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView billboardListView;

  @NonNull
  public final SmartRefreshLayout billboardRefreshLayout;

  private ActBillBoardAllLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView billboardListView,
      @NonNull SmartRefreshLayout billboardRefreshLayout) {
    this.rootView = rootView;
    this.billboardListView = billboardListView;
    this.billboardRefreshLayout = billboardRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBillBoardAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBillBoardAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the inflated root, not
    // the parent, reaches bind. With attachToParent true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.act_bill_board_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBillBoardAllLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.billboard_list_view;
      RecyclerView billboardListView = ViewBindings.findChildViewById(rootView, id);
      if (billboardListView == null) {
        break missingId;
      }

      // There is no lookup here: the root view doubles as the refresh layout, so this cast throws
      // ClassCastException if the layout's top element is another type.
      SmartRefreshLayout billboardRefreshLayout = (SmartRefreshLayout) rootView;

      return new ActBillBoardAllLayoutBinding((SmartRefreshLayout) rootView, billboardListView,
          billboardRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
