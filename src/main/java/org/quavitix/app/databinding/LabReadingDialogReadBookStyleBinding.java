/*
 * Wraps the style dialog's inflated layout, a ScrollView root, as a holder of typed references to
 * 24 descendant views: radio groups and buttons, a seek bar, a recycler list, text views,
 * FontSizeButton controls and plain views. Both inflate overloads create the view tree and pass
 * its root to bind. bind looks up every id in a fixed order, beneath that root. It returns a
 * filled holder only if all 24 are present; otherwise it throws, naming the first missing id.
 * After that, the holder only hands out the stored references, and getRoot gives back the
 * ScrollView.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.FontSizeButton;

/**
 * Every field is final and set once in the private constructor, so a holder stays tied to the
 * single view tree it was bound to and cannot be pointed at another.
 */
public final class LabReadingDialogReadBookStyleBinding implements ViewBinding {
  /**
   * Unlike the views below, the root is private and callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBrightnessAuto;

  /**
   * These five RadioButtons are found by id from the root, not through rgPageAnim, so the binding
   * itself does not tie them to that group; findChildViewById searches the whole tree under the
   * root.
   */
  @NonNull
  public final RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorCurl;

  @NonNull
  public final RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorNone;

  @NonNull
  public final RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorOverlap;

  @NonNull
  public final RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorSlide;

  @NonNull
  public final RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorVertical;

  /**
   * Like rgPageAnim, this group is bound on its own, separately from the three text-style
   * RadioButtons further down, which are also looked up directly from the root.
   */
  @NonNull
  public final RadioGroup rgFontWeight;

  @NonNull
  public final RadioGroup rgPageAnim;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final SeekBar seekBrightness;

  @NonNull
  public final TextView tvBgTs;

  @NonNull
  public final TextView tvBrightnessAuto;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView txtFontTip;

  /**
   * The four FontSizeButton fields come from the core widget package. bind checks only that some
   * view exists under each id; findChildViewById returns its generic type unchecked. So a view of
   * another class under one of these ids fails with ClassCastException at the local assignment,
   * not with the missing-view message.
   */
  @NonNull
  public final FontSizeButton txtRowpaddingDecrease;

  @NonNull
  public final FontSizeButton txtRowpaddingIncrease;

  @NonNull
  public final TextView txtRowpaddingTip;

  @NonNull
  public final RadioButton txtTextStyleBold;

  @NonNull
  public final RadioButton txtTextStyleNormal;

  @NonNull
  public final RadioButton txtTextStyleSlim;

  @NonNull
  public final FontSizeButton txtTextsizeDecrease;

  @NonNull
  public final FontSizeButton txtTextsizeIncrease;

  @NonNull
  public final LinearLayout vManualBrightness;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View vwBgFg2;

  /**
   * Called only from bind, so no argument is ever null here. Several arguments share a type, such
   * as the FontSizeButton pairs and the text-style RadioButtons. Swapping two of them in a call
   * would still compile but would bind views to the wrong fields, so call order must follow this
   * parameter list.
   */
  private LabReadingDialogReadBookStyleBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivBrightnessAuto,
      @NonNull RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorCurl,
      @NonNull RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorNone,
      @NonNull RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorOverlap,
      @NonNull RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorSlide,
      @NonNull RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorVertical,
      @NonNull RadioGroup rgFontWeight, @NonNull RadioGroup rgPageAnim,
      @NonNull RecyclerView rvStyle, @NonNull SeekBar seekBrightness, @NonNull TextView tvBgTs,
      @NonNull TextView tvBrightnessAuto, @NonNull TextView tvMore, @NonNull TextView txtFontTip,
      @NonNull FontSizeButton txtRowpaddingDecrease,
      @NonNull FontSizeButton txtRowpaddingIncrease, @NonNull TextView txtRowpaddingTip,
      @NonNull RadioButton txtTextStyleBold, @NonNull RadioButton txtTextStyleNormal,
      @NonNull RadioButton txtTextStyleSlim, @NonNull FontSizeButton txtTextsizeDecrease,
      @NonNull FontSizeButton txtTextsizeIncrease, @NonNull LinearLayout vManualBrightness,
      @NonNull View vwBgFg2) {
    this.rootView = rootView;
    this.ivBrightnessAuto = ivBrightnessAuto;
    this.readerSettingDialogMiddleTurnpageAnimationStyleCursorCurl = readerSettingDialogMiddleTurnpageAnimationStyleCursorCurl;
    this.readerSettingDialogMiddleTurnpageAnimationStyleCursorNone = readerSettingDialogMiddleTurnpageAnimationStyleCursorNone;
    this.readerSettingDialogMiddleTurnpageAnimationStyleCursorOverlap = readerSettingDialogMiddleTurnpageAnimationStyleCursorOverlap;
    this.readerSettingDialogMiddleTurnpageAnimationStyleCursorSlide = readerSettingDialogMiddleTurnpageAnimationStyleCursorSlide;
    this.readerSettingDialogMiddleTurnpageAnimationStyleCursorVertical = readerSettingDialogMiddleTurnpageAnimationStyleCursorVertical;
    this.rgFontWeight = rgFontWeight;
    this.rgPageAnim = rgPageAnim;
    this.rvStyle = rvStyle;
    this.seekBrightness = seekBrightness;
    this.tvBgTs = tvBgTs;
    this.tvBrightnessAuto = tvBrightnessAuto;
    this.tvMore = tvMore;
    this.txtFontTip = txtFontTip;
    this.txtRowpaddingDecrease = txtRowpaddingDecrease;
    this.txtRowpaddingIncrease = txtRowpaddingIncrease;
    this.txtRowpaddingTip = txtRowpaddingTip;
    this.txtTextStyleBold = txtTextStyleBold;
    this.txtTextStyleNormal = txtTextStyleNormal;
    this.txtTextStyleSlim = txtTextStyleSlim;
    this.txtTextsizeDecrease = txtTextsizeDecrease;
    this.txtTextsizeIncrease = txtTextsizeIncrease;
    this.vManualBrightness = vManualBrightness;
    this.vwBgFg2 = vwBgFg2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingDialogReadBookStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container; the caller
    // adds it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingDialogReadBookStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attach enabled it would return the
    // parent instead of the ScrollView that bind needs.
    View root = inflater.inflate(R.layout.lab_reading_dialog_read_book_style, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a tree holding all 24 ids. The cast to ScrollView runs only at
   * construction, so a root of another class throws ClassCastException only after every lookup has
   * passed.
   */
  @NonNull
  public static LabReadingDialogReadBookStyleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps straight past the return to the throw after the block. Only full success
    // leaves through the return, so the code after the block runs only on failure.
    missingId: {
      id = R.id.iv_brightness_auto;
      ImageView ivBrightnessAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessAuto == null) {
        break missingId;
      }

      id = R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_curl;
      RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorCurl = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingDialogMiddleTurnpageAnimationStyleCursorCurl == null) {
        break missingId;
      }

      id = R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_none;
      RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorNone = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingDialogMiddleTurnpageAnimationStyleCursorNone == null) {
        break missingId;
      }

      id = R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_overlap;
      RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorOverlap = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingDialogMiddleTurnpageAnimationStyleCursorOverlap == null) {
        break missingId;
      }

      id = R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_slide;
      RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorSlide = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingDialogMiddleTurnpageAnimationStyleCursorSlide == null) {
        break missingId;
      }

      id = R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_vertical;
      RadioButton readerSettingDialogMiddleTurnpageAnimationStyleCursorVertical = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingDialogMiddleTurnpageAnimationStyleCursorVertical == null) {
        break missingId;
      }

      id = R.id.rg_font_weight;
      RadioGroup rgFontWeight = ViewBindings.findChildViewById(rootView, id);
      if (rgFontWeight == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the snake_case ids around it. Renaming it in the
      // layout means changing this reference too, or the lookup fails to compile.
      id = R.id.rgPageAnim;
      RadioGroup rgPageAnim = ViewBindings.findChildViewById(rootView, id);
      if (rgPageAnim == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.seek_brightness;
      SeekBar seekBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBrightness == null) {
        break missingId;
      }

      id = R.id.tv_bg_ts;
      TextView tvBgTs = ViewBindings.findChildViewById(rootView, id);
      if (tvBgTs == null) {
        break missingId;
      }

      id = R.id.tv_brightness_auto;
      TextView tvBrightnessAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessAuto == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.txt_font_tip;
      TextView txtFontTip = ViewBindings.findChildViewById(rootView, id);
      if (txtFontTip == null) {
        break missingId;
      }

      id = R.id.txt_rowpadding_decrease;
      FontSizeButton txtRowpaddingDecrease = ViewBindings.findChildViewById(rootView, id);
      if (txtRowpaddingDecrease == null) {
        break missingId;
      }

      id = R.id.txt_rowpadding_increase;
      FontSizeButton txtRowpaddingIncrease = ViewBindings.findChildViewById(rootView, id);
      if (txtRowpaddingIncrease == null) {
        break missingId;
      }

      id = R.id.txt_rowpadding_tip;
      TextView txtRowpaddingTip = ViewBindings.findChildViewById(rootView, id);
      if (txtRowpaddingTip == null) {
        break missingId;
      }

      id = R.id.txt_text_style_bold;
      RadioButton txtTextStyleBold = ViewBindings.findChildViewById(rootView, id);
      if (txtTextStyleBold == null) {
        break missingId;
      }

      id = R.id.txt_text_style_normal;
      RadioButton txtTextStyleNormal = ViewBindings.findChildViewById(rootView, id);
      if (txtTextStyleNormal == null) {
        break missingId;
      }

      id = R.id.txt_text_style_slim;
      RadioButton txtTextStyleSlim = ViewBindings.findChildViewById(rootView, id);
      if (txtTextStyleSlim == null) {
        break missingId;
      }

      id = R.id.txt_textsize_decrease;
      FontSizeButton txtTextsizeDecrease = ViewBindings.findChildViewById(rootView, id);
      if (txtTextsizeDecrease == null) {
        break missingId;
      }

      id = R.id.txt_textsize_increase;
      FontSizeButton txtTextsizeIncrease = ViewBindings.findChildViewById(rootView, id);
      if (txtTextsizeIncrease == null) {
        break missingId;
      }

      id = R.id.v_manual_brightness;
      LinearLayout vManualBrightness = ViewBindings.findChildViewById(rootView, id);
      if (vManualBrightness == null) {
        break missingId;
      }

      id = R.id.vw_bg_fg2;
      View vwBgFg2 = ViewBindings.findChildViewById(rootView, id);
      if (vwBgFg2 == null) {
        break missingId;
      }

      // The root is cast here, not at the start of bind, so a root of the wrong class is reported
      // only after every child was found.
      return new LabReadingDialogReadBookStyleBinding((ScrollView) rootView, ivBrightnessAuto,
          readerSettingDialogMiddleTurnpageAnimationStyleCursorCurl,
          readerSettingDialogMiddleTurnpageAnimationStyleCursorNone,
          readerSettingDialogMiddleTurnpageAnimationStyleCursorOverlap,
          readerSettingDialogMiddleTurnpageAnimationStyleCursorSlide,
          readerSettingDialogMiddleTurnpageAnimationStyleCursorVertical, rgFontWeight, rgPageAnim,
          rvStyle, seekBrightness, tvBgTs, tvBrightnessAuto, tvMore, txtFontTip,
          txtRowpaddingDecrease, txtRowpaddingIncrease, txtRowpaddingTip, txtTextStyleBold,
          txtTextStyleNormal, txtTextStyleSlim, txtTextsizeDecrease, txtTextsizeIncrease,
          vManualBrightness, vwBgFg2);
    }
    // id still holds the last id assigned. For example, if every view through txt_font_tip is
    // present but txt_rowpadding_decrease is absent, id is R.id.txt_rowpadding_decrease, and that
    // resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
