/*
 * Binds the reading background and text settings layout to typed view references. Its top view is
 * a ScrollView, and inside it a LinearLayout with id root_view is bound separately. The inflate
 * overloads create the view tree and pass its root to bind. bind finds each required descendant in
 * turn, throws with the resource name of the first one missing, and otherwise builds one immutable
 * binding.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.view.ATESwitch;
import org.dalsano.core.app.theme.view.AccentBgTextView;
import org.dalsano.core.app.theme.view.AccentStrokeTextView;
import org.dalsano.core.app.widget.AlwaysMarqueeTextView;
import org.dalsano.core.app.widget.DetailSeekBar;
import org.dalsano.core.app.widget.StrokeTextView;

public final class LabReadingDialogReadBgTextBinding implements ViewBinding {
  /**
   * Backs getRoot. This is the ScrollView at the top of the layout, a different object from the
   * public rootView field.
   */
  @NonNull
  private final ScrollView rootView_;

  @NonNull
  public final DetailSeekBar dsbLineSize;

  @NonNull
  public final DetailSeekBar dsbParagraphSpacing;

  @NonNull
  public final DetailSeekBar dsbTextLetterSpacing;

  @NonNull
  public final DetailSeekBar dsbTextSize;

  @NonNull
  public final LinearLayout flMoreSettings;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The descendant with id root_view. bind finds it by lookup, so it sits inside the ScrollView
   * and is not the view getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ATESwitch swDarkStatusIcon;

  @NonNull
  public final AccentBgTextView tvBgColor;

  @NonNull
  public final TextView tvBgImage;

  @NonNull
  public final AlwaysMarqueeTextView tvName;

  @NonNull
  public final StrokeTextView tvPadding;

  @NonNull
  public final AccentStrokeTextView tvSave;

  @NonNull
  public final AccentStrokeTextView tvTextColor;

  @NonNull
  public final StrokeTextView tvTextFont;

  @NonNull
  public final StrokeTextView tvTextIndent;

  @NonNull
  public final StrokeTextView tvTip;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private LabReadingDialogReadBgTextBinding(@NonNull ScrollView rootView_,
      @NonNull DetailSeekBar dsbLineSize, @NonNull DetailSeekBar dsbParagraphSpacing,
      @NonNull DetailSeekBar dsbTextLetterSpacing, @NonNull DetailSeekBar dsbTextSize,
      @NonNull LinearLayout flMoreSettings, @NonNull ImageView ivEdit,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull ATESwitch swDarkStatusIcon, @NonNull AccentBgTextView tvBgColor,
      @NonNull TextView tvBgImage, @NonNull AlwaysMarqueeTextView tvName,
      @NonNull StrokeTextView tvPadding, @NonNull AccentStrokeTextView tvSave,
      @NonNull AccentStrokeTextView tvTextColor, @NonNull StrokeTextView tvTextFont,
      @NonNull StrokeTextView tvTextIndent, @NonNull StrokeTextView tvTip) {
    this.rootView_ = rootView_;
    this.dsbLineSize = dsbLineSize;
    this.dsbParagraphSpacing = dsbParagraphSpacing;
    this.dsbTextLetterSpacing = dsbTextLetterSpacing;
    this.dsbTextSize = dsbTextSize;
    this.flMoreSettings = flMoreSettings;
    this.ivEdit = ivEdit;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.swDarkStatusIcon = swDarkStatusIcon;
    this.tvBgColor = tvBgColor;
    this.tvBgImage = tvBgImage;
    this.tvName = tvName;
    this.tvPadding = tvPadding;
    this.tvSave = tvSave;
    this.tvTextColor = tvTextColor;
    this.tvTextFont = tvTextFont;
    this.tvTextIndent = tvTextIndent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static LabReadingDialogReadBgTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingDialogReadBgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout's own ScrollView rather than the parent, then
    // attaches by hand if asked.
    View root = inflater.inflate(R.layout.lab_reading_dialog_read_bg_text, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order and stops at the first failure. If both dsb_line_size and
   * tv_tip are absent, only dsb_line_size is reported.
   */
  @NonNull
  public static LabReadingDialogReadBgTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup can name the missing view.
    int id;
    // Every failed check breaks to the throw after this block, and the only normal exit from the
    // block is the return.
    missingId: {
      id = R.id.dsb_line_size;
      DetailSeekBar dsbLineSize = ViewBindings.findChildViewById(rootView, id);
      if (dsbLineSize == null) {
        break missingId;
      }

      id = R.id.dsb_paragraph_spacing;
      DetailSeekBar dsbParagraphSpacing = ViewBindings.findChildViewById(rootView, id);
      if (dsbParagraphSpacing == null) {
        break missingId;
      }

      id = R.id.dsb_text_letter_spacing;
      DetailSeekBar dsbTextLetterSpacing = ViewBindings.findChildViewById(rootView, id);
      if (dsbTextLetterSpacing == null) {
        break missingId;
      }

      id = R.id.dsb_text_size;
      DetailSeekBar dsbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (dsbTextSize == null) {
        break missingId;
      }

      id = R.id.fl_more_settings;
      LinearLayout flMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (flMoreSettings == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Because findChildViewById skips the root itself, only a descendant with this id can
      // satisfy the lookup, never the ScrollView.
      id = R.id.root_view;
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.sw_dark_status_icon;
      ATESwitch swDarkStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (swDarkStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_bg_color;
      AccentBgTextView tvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBgColor == null) {
        break missingId;
      }

      id = R.id.tv_bg_image;
      TextView tvBgImage = ViewBindings.findChildViewById(rootView, id);
      if (tvBgImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AlwaysMarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_padding;
      StrokeTextView tvPadding = ViewBindings.findChildViewById(rootView, id);
      if (tvPadding == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AccentStrokeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_text_color;
      AccentStrokeTextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.id.tv_text_font;
      StrokeTextView tvTextFont = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFont == null) {
        break missingId;
      }

      id = R.id.tv_text_indent;
      StrokeTextView tvTextIndent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextIndent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      StrokeTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every child is found. A root of another type
      // that still holds all the children fails here with a ClassCastException, not with the
      // missing-view error.
      return new LabReadingDialogReadBgTextBinding((ScrollView) rootView, dsbLineSize,
          dsbParagraphSpacing, dsbTextLetterSpacing, dsbTextSize, flMoreSettings, ivEdit,
          recyclerView, rootView2, swDarkStatusIcon, tvBgColor, tvBgImage, tvName, tvPadding, tvSave,
          tvTextColor, tvTextFont, tvTextIndent, tvTip);
    }
    // id is left at the failing lookup's value, which getResourceName expands to its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
