/*
 * Holds typed references to the twelve child views of the view_countdown_ll resource and to its
 * LinearLayout root. Eleven of the children are TextViews and one is typed only as View. Both
 * inflate overloads funnel the new tree into bind, which fetches every child by id in a fixed
 * order. bind returns a fully populated instance or throws, naming the first absent id, so no
 * partly filled binding can exist.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class ViewCountdownLlBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so a root of any other class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvDayOne;

  @NonNull
  public final TextView tvDayTwo;

  @NonNull
  public final TextView tvHourOne;

  @NonNull
  public final TextView tvHourTwo;

  @NonNull
  public final TextView tvMinuteOne;

  @NonNull
  public final TextView tvMinuteTwo;

  @NonNull
  public final TextView tvMonthOne;

  @NonNull
  public final TextView tvMonthTwo;

  @NonNull
  public final TextView tvSecondOne;

  @NonNull
  public final TextView tvSecondTwo;

  /**
   * Declared as plain View, so its lookup accepts any widget class under view6 and cannot fail on
   * type; only a missing view makes bind throw for this id.
   */
  @NonNull
  public final View view6;

  private ViewCountdownLlBinding(@NonNull LinearLayout rootView, @NonNull TextView textView4,
      @NonNull TextView tvDayOne, @NonNull TextView tvDayTwo, @NonNull TextView tvHourOne,
      @NonNull TextView tvHourTwo, @NonNull TextView tvMinuteOne, @NonNull TextView tvMinuteTwo,
      @NonNull TextView tvMonthOne, @NonNull TextView tvMonthTwo, @NonNull TextView tvSecondOne,
      @NonNull TextView tvSecondTwo, @NonNull View view6) {
    // Only bind reaches this private constructor, after all twelve lookups have succeeded, so
    // every field is non-null and fixed for the binding's lifetime.
    this.rootView = rootView;
    this.textView4 = textView4;
    this.tvDayOne = tvDayOne;
    this.tvDayTwo = tvDayTwo;
    this.tvHourOne = tvHourOne;
    this.tvHourTwo = tvHourTwo;
    this.tvMinuteOne = tvMinuteOne;
    this.tvMinuteTwo = tvMinuteTwo;
    this.tvMonthOne = tvMonthOne;
    this.tvMonthTwo = tvMonthTwo;
    this.tvSecondOne = tvSecondOne;
    this.tvSecondTwo = tvSecondTwo;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountdownLlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller receives a detached root without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountdownLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout parameters; the inflater
    // never attaches here. The separate addView keeps the returned root equal to the LinearLayout
    // rather than the parent. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_countdown_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountdownLlBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each typed assignment checks the found view's class, so a view under one of the TextView ids
    // that is not a TextView throws ClassCastException instead of being reported as missing. The
    // ids are checked in alphabetical order, from textView4 to view6.
    missingId: {
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_day_one;
      TextView tvDayOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOne == null) {
        break missingId;
      }

      id = R.id.tv_day_two;
      TextView tvDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTwo == null) {
        break missingId;
      }

      id = R.id.tv_hour_one;
      TextView tvHourOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHourOne == null) {
        break missingId;
      }

      id = R.id.tv_hour_two;
      TextView tvHourTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTwo == null) {
        break missingId;
      }

      id = R.id.tv_minute_one;
      TextView tvMinuteOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteOne == null) {
        break missingId;
      }

      id = R.id.tv_minute_two;
      TextView tvMinuteTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteTwo == null) {
        break missingId;
      }

      id = R.id.tv_month_one;
      TextView tvMonthOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthOne == null) {
        break missingId;
      }

      id = R.id.tv_month_two;
      TextView tvMonthTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTwo == null) {
        break missingId;
      }

      id = R.id.tv_second_one;
      TextView tvSecondOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOne == null) {
        break missingId;
      }

      id = R.id.tv_second_two;
      TextView tvSecondTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTwo == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups passed the null check.
      return new ViewCountdownLlBinding((LinearLayout) rootView, textView4, tvDayOne, tvDayTwo,
          tvHourOne, tvHourTwo, tvMinuteOne, tvMinuteTwo, tvMonthOne, tvMonthTwo, tvSecondOne,
          tvSecondTwo, view6);
    }
    // Converts the id that stopped the lookups into its resource name. For example, if tv_hour_one
    // and tv_second_two are both absent, the break happens at tv_hour_one, so only that name
    // appears in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
