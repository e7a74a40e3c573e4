/*
 * Binds the auto-read dialog layout, whose root is a LinearLayout, to thirteen typed view fields.
 * They cover a speed seek bar with its labels, a page-animation radio group with two buttons, a
 * stop row with an icon and text, a speech-rate row, and a plain View. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing root to bind, and both paths
 * end in bind. bind checks every ID in turn and throws on the first one that is absent. Because
 * the constructor is private, every instance comes from bind with all fields non-null.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class LabReadingDialogAutoReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAutoPageStop;

  @NonNull
  public final LinearLayout llAutoPageAni;

  @NonNull
  public final LinearLayout llAutoPageStop;

  @NonNull
  public final LinearLayout llTtsSpeechRate;

  @NonNull
  public final RadioButton rbAnim0;

  @NonNull
  public final RadioButton rbAnim1;

  @NonNull
  public final RadioGroup rgPageAnim;

  @NonNull
  public final SeekBar seekAutoRead;

  @NonNull
  public final TextView tvAutoPageAnititle;

  @NonNull
  public final TextView tvAutoPageStop;

  @NonNull
  public final TextView tvReadSpeed;

  @NonNull
  public final TextView tvReadSpeedTitle;

  /**
   * Declared as a plain View, so a widget of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View vwBgFg;

  /**
   * Only bind calls this, passing the views in the same order as the lookups; the parameters are
   * matched by position.
   */
  private LabReadingDialogAutoReadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAutoPageStop, @NonNull LinearLayout llAutoPageAni,
      @NonNull LinearLayout llAutoPageStop, @NonNull LinearLayout llTtsSpeechRate,
      @NonNull RadioButton rbAnim0, @NonNull RadioButton rbAnim1, @NonNull RadioGroup rgPageAnim,
      @NonNull SeekBar seekAutoRead, @NonNull TextView tvAutoPageAnititle,
      @NonNull TextView tvAutoPageStop, @NonNull TextView tvReadSpeed,
      @NonNull TextView tvReadSpeedTitle, @NonNull View vwBgFg) {
    this.rootView = rootView;
    this.ivAutoPageStop = ivAutoPageStop;
    this.llAutoPageAni = llAutoPageAni;
    this.llAutoPageStop = llAutoPageStop;
    this.llTtsSpeechRate = llTtsSpeechRate;
    this.rbAnim0 = rbAnim0;
    this.rbAnim1 = rbAnim1;
    this.rgPageAnim = rgPageAnim;
    this.seekAutoRead = seekAutoRead;
    this.tvAutoPageAnititle = tvAutoPageAnititle;
    this.tvAutoPageStop = tvAutoPageStop;
    this.tvReadSpeed = tvReadSpeed;
    this.tvReadSpeedTitle = tvReadSpeedTitle;
    this.vwBgFg = vwBgFg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingDialogAutoReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, and its XML width and
    // height attributes have no effect until it is placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingDialogAutoReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the new root itself. The parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.lab_reading_dialog_auto_read, parent, false);
    if (attachToParent) {
      // The manual add replaces attaching during inflation. parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingDialogAutoReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it looks the view up. For example, if rb_anim0 is found but
    // rb_anim1 is not, id is left as rb_anim1, the block exits, and rg_page_anim and the IDs after
    // it are never looked up.
    missingId: {
      id = R.id.iv_auto_page_stop;
      ImageView ivAutoPageStop = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPageStop == null) {
        break missingId;
      }

      id = R.id.ll_auto_page_ani;
      LinearLayout llAutoPageAni = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPageAni == null) {
        break missingId;
      }

      id = R.id.ll_auto_page_stop;
      LinearLayout llAutoPageStop = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPageStop == null) {
        break missingId;
      }

      // The lookup uses the mixed-case resource name exactly as it appears in the layout, while
      // the field uses the camel-case form. Renaming the ID means changing this reference too.
      id = R.id.ll_tts_SpeechRate;
      LinearLayout llTtsSpeechRate = ViewBindings.findChildViewById(rootView, id);
      if (llTtsSpeechRate == null) {
        break missingId;
      }

      id = R.id.rb_anim0;
      RadioButton rbAnim0 = ViewBindings.findChildViewById(rootView, id);
      if (rbAnim0 == null) {
        break missingId;
      }

      id = R.id.rb_anim1;
      RadioButton rbAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAnim1 == null) {
        break missingId;
      }

      id = R.id.rg_page_anim;
      // The group is looked up on its own. Finding rb_anim0 and rb_anim1 earlier does not confirm
      // the group exists.
      RadioGroup rgPageAnim = ViewBindings.findChildViewById(rootView, id);
      if (rgPageAnim == null) {
        break missingId;
      }

      id = R.id.seek_auto_read;
      SeekBar seekAutoRead = ViewBindings.findChildViewById(rootView, id);
      if (seekAutoRead == null) {
        break missingId;
      }

      id = R.id.tv_auto_page_anititle;
      TextView tvAutoPageAnititle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPageAnititle == null) {
        break missingId;
      }

      id = R.id.tv_auto_page_stop;
      TextView tvAutoPageStop = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPageStop == null) {
        break missingId;
      }

      id = R.id.tv_read_speed;
      TextView tvReadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_read_speed_title;
      TextView tvReadSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSpeedTitle == null) {
        break missingId;
      }

      id = R.id.vw_bg_fg;
      View vwBgFg = ViewBindings.findChildViewById(rootView, id);
      if (vwBgFg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LabReadingDialogAutoReadBinding((LinearLayout) rootView, ivAutoPageStop,
          llAutoPageAni, llAutoPageStop, llTtsSpeechRate, rbAnim0, rbAnim1, rgPageAnim,
          seekAutoRead, tvAutoPageAnititle, tvAutoPageStop, tvReadSpeed, tvReadSpeedTitle, vwBgFg);
    }
    // Turns the ID recorded at the break into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
