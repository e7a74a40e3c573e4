/*
 * Binds a pop-up layout holding a close button, a radio group and six radio buttons to typed
 * fields, so callers reach those views without looking each one up. Callers start with either
 * inflate overload, which inflates the layout and hands its root to bind, or they call bind
 * directly on a root they already have. bind looks up every view in a fixed order and builds an
 * instance only when all of them are found; otherwise it throws, naming the first id that was
 * missing. The private constructor sets every field once, so an instance keeps pointing at the
 * tree it was bound from.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class WvPopPlayerSpeedLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts the passed root to LinearLayout only when it
   * builds the instance, so a root of any other type throws ClassCastException once all the
   * children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPopClose;

  @NonNull
  public final RadioButton rbPopPlayerSpeedOne;

  @NonNull
  public final RadioButton rbPopPlayerSpeedOnePointFive;

  @NonNull
  public final RadioButton rbPopPlayerSpeedOnePointTwoFive;

  @NonNull
  public final RadioButton rbPopPlayerSpeedPointFive;

  @NonNull
  public final RadioButton rbPopPlayerSpeedPointSevenFive;

  @NonNull
  public final RadioButton rbPopPlayerSpeedTwo;

  @NonNull
  public final RadioGroup rgPopPlayerSpeed;

  private WvPopPlayerSpeedLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnPopClose,
      @NonNull RadioButton rbPopPlayerSpeedOne, @NonNull RadioButton rbPopPlayerSpeedOnePointFive,
      @NonNull RadioButton rbPopPlayerSpeedOnePointTwoFive,
      @NonNull RadioButton rbPopPlayerSpeedPointFive,
      @NonNull RadioButton rbPopPlayerSpeedPointSevenFive,
      @NonNull RadioButton rbPopPlayerSpeedTwo, @NonNull RadioGroup rgPopPlayerSpeed) {
    this.rootView = rootView;
    this.btnPopClose = btnPopClose;
    this.rbPopPlayerSpeedOne = rbPopPlayerSpeedOne;
    this.rbPopPlayerSpeedOnePointFive = rbPopPlayerSpeedOnePointFive;
    this.rbPopPlayerSpeedOnePointTwoFive = rbPopPlayerSpeedOnePointTwoFive;
    this.rbPopPlayerSpeedPointFive = rbPopPlayerSpeedPointFive;
    this.rbPopPlayerSpeedPointSevenFive = rbPopPlayerSpeedPointSevenFive;
    this.rbPopPlayerSpeedTwo = rbPopPlayerSpeedTwo;
    this.rgPopPlayerSpeed = rgPopPlayerSpeed;
  }

  /**
   * Returns the same root reference that bind received, so adding or removing it moves the whole
   * bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WvPopPlayerSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes get no
    // container to shape them and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WvPopPlayerSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root can be handed to bind on its own; parent is still
    // passed so it can supply layout params for the root. When attachToParent is true, parent must
    // not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wv_pop_player_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WvPopPlayerSpeedLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // not found, which skips the return. Lookups run in the order shown, so when several views are
    // absent only the first is reported. For example, if every view except rb_pop_player_speed_two
    // is present, the break happens at that check and the message names that id.
    missingId: {
      id = R.id.btn_pop_close;
      Button btnPopClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPopClose == null) {
        break missingId;
      }

      id = R.id.rb_pop_player_speed_one;
      RadioButton rbPopPlayerSpeedOne = ViewBindings.findChildViewById(rootView, id);
      if (rbPopPlayerSpeedOne == null) {
        break missingId;
      }

      id = R.id.rb_pop_player_speed_one_point_five;
      RadioButton rbPopPlayerSpeedOnePointFive = ViewBindings.findChildViewById(rootView, id);
      if (rbPopPlayerSpeedOnePointFive == null) {
        break missingId;
      }

      id = R.id.rb_pop_player_speed_one_point_two_five;
      RadioButton rbPopPlayerSpeedOnePointTwoFive = ViewBindings.findChildViewById(rootView, id);
      if (rbPopPlayerSpeedOnePointTwoFive == null) {
        break missingId;
      }

      id = R.id.rb_pop_player_speed_point_five;
      RadioButton rbPopPlayerSpeedPointFive = ViewBindings.findChildViewById(rootView, id);
      if (rbPopPlayerSpeedPointFive == null) {
        break missingId;
      }

      id = R.id.rb_pop_player_speed_point_seven_five;
      RadioButton rbPopPlayerSpeedPointSevenFive = ViewBindings.findChildViewById(rootView, id);
      if (rbPopPlayerSpeedPointSevenFive == null) {
        break missingId;
      }

      id = R.id.rb_pop_player_speed_two;
      RadioButton rbPopPlayerSpeedTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbPopPlayerSpeedTwo == null) {
        break missingId;
      }

      id = R.id.rg_pop_player_speed;
      RadioGroup rgPopPlayerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rgPopPlayerSpeed == null) {
        break missingId;
      }

      return new WvPopPlayerSpeedLayoutBinding((LinearLayout) rootView, btnPopClose,
          rbPopPlayerSpeedOne, rbPopPlayerSpeedOnePointFive, rbPopPlayerSpeedOnePointTwoFive,
          rbPopPlayerSpeedPointFive, rbPopPlayerSpeedPointSevenFive, rbPopPlayerSpeedTwo,
          rgPopPlayerSpeed);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view rather than an integer; the error surfaces as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
