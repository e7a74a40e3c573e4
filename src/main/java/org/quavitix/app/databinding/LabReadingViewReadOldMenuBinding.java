/*
 * Binds the views of the lab_reading_view_read_old_menu layout to typed final fields for the
 * reading menu's bar, buttons, seek bar and title bar. The inflate overloads create the tree and
 * delegate to bind. bind resolves each required child by id in a fixed sequence and gives them to
 * the private constructor. On the first id it cannot resolve, bind throws a NullPointerException
 * carrying that id's resource name, so callers holding a binding can rely on all twenty-six fields
 * being non-null.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.RadiusImageView;
import org.dalsano.shortdrama.reader.ui.ReadMenuTitleBar;

/**
 * Each public field is final and assigned once, so the binding reflects only the view tree passed
 * to bind.
 */
public final class LabReadingViewReadOldMenuBinding implements ViewBinding {
  /**
   * Kept private; callers obtain it through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final FloatingActionButton fabAutoPage;

  /**
   * Typed as RadiusImageView, so the layout must declare that class for this id or bind fails when
   * assigning the lookup result.
   */
  @NonNull
  public final RadiusImageView fabChat;

  @NonNull
  public final FloatingActionButton fabLanZh;

  @NonNull
  public final FloatingActionButton fabReadAloud;

  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final AppCompatImageView ivCatalog;

  @NonNull
  public final AppCompatImageView ivDayMode;

  @NonNull
  public final AppCompatImageView ivFont;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llBottomBg;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llDayMode;

  @NonNull
  public final LinearLayout llFloatingButton;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * Its range and progress are left to the code that wires the menu; this binding only exposes the
   * view.
   */
  @NonNull
  public final SeekBar seekReadPage;

  @NonNull
  public final ReadMenuTitleBar titleBar;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvDayMode;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final View vwBg;

  @NonNull
  public final View vwMenuBg;

  /**
   * Only bind calls this, after confirming every view exists, so each argument is non-null; values
   * are kept exactly as passed.
   */
  private LabReadingViewReadOldMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull FloatingActionButton fabAutoPage,
      @NonNull RadiusImageView fabChat, @NonNull FloatingActionButton fabLanZh,
      @NonNull FloatingActionButton fabReadAloud, @NonNull FloatingActionButton fabSearch,
      @NonNull AppCompatImageView ivCatalog, @NonNull AppCompatImageView ivDayMode,
      @NonNull AppCompatImageView ivFont, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayout llBottomBg, @NonNull LinearLayout llCatalog,
      @NonNull LinearLayout llDayMode, @NonNull LinearLayout llFloatingButton,
      @NonNull LinearLayout llFont, @NonNull LinearLayout llSetting, @NonNull SeekBar seekReadPage,
      @NonNull ReadMenuTitleBar titleBar, @NonNull TextView tvCatalog, @NonNull TextView tvDayMode,
      @NonNull TextView tvFont, @NonNull TextView tvNext, @NonNull TextView tvPre,
      @NonNull TextView tvSetting, @NonNull View vwBg, @NonNull View vwMenuBg) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.fabAutoPage = fabAutoPage;
    this.fabChat = fabChat;
    this.fabLanZh = fabLanZh;
    this.fabReadAloud = fabReadAloud;
    this.fabSearch = fabSearch;
    this.ivCatalog = ivCatalog;
    this.ivDayMode = ivDayMode;
    this.ivFont = ivFont;
    this.ivSetting = ivSetting;
    this.llBottomBg = llBottomBg;
    this.llCatalog = llCatalog;
    this.llDayMode = llDayMode;
    this.llFloatingButton = llFloatingButton;
    this.llFont = llFont;
    this.llSetting = llSetting;
    this.seekReadPage = seekReadPage;
    this.titleBar = titleBar;
    this.tvCatalog = tvCatalog;
    this.tvDayMode = tvDayMode;
    this.tvFont = tvFont;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvSetting = tvSetting;
    this.vwBg = vwBg;
    this.vwMenuBg = vwMenuBg;
  }

  /**
   * Gives back the ConstraintLayout that bind was called with, which is the inflated root and not
   * any parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means root layout params from the XML are ignored until the root is
   * placed in a container.
   */
  @NonNull
  public static LabReadingViewReadOldMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingViewReadOldMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a supplied parent build the root's layout params while returning
    // the new root itself, which bind must receive; the parent is then joined explicitly below.
    View root = inflater.inflate(R.layout.lab_reading_view_read_old_menu, parent, false);
    // A null parent with attachToParent true fails here, because addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingViewReadOldMenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure; for example, when iv_font and
      // vw_bg are both missing, the error names iv_font only.
      id = R.id.bottom_menu;
      // Null when no view beneath rootView carries this id; if a view of an incompatible class has
      // the id, this assignment throws ClassCastException rather than reaching the missing-id
      // path.
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.fabAutoPage;
      FloatingActionButton fabAutoPage = ViewBindings.findChildViewById(rootView, id);
      if (fabAutoPage == null) {
        break missingId;
      }

      id = R.id.fabChat;
      RadiusImageView fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.fabLanZh;
      FloatingActionButton fabLanZh = ViewBindings.findChildViewById(rootView, id);
      if (fabLanZh == null) {
        break missingId;
      }

      id = R.id.fab_read_aloud;
      FloatingActionButton fabReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (fabReadAloud == null) {
        break missingId;
      }

      id = R.id.fabSearch;
      FloatingActionButton fabSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.iv_catalog;
      AppCompatImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_day_mode;
      AppCompatImageView ivDayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDayMode == null) {
        break missingId;
      }

      id = R.id.iv_font;
      AppCompatImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bg;
      LinearLayout llBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBg == null) {
        break missingId;
      }

      id = R.id.ll_catalog;
      LinearLayout llCatalog = ViewBindings.findChildViewById(rootView, id);
      if (llCatalog == null) {
        break missingId;
      }

      id = R.id.ll_day_mode;
      LinearLayout llDayMode = ViewBindings.findChildViewById(rootView, id);
      if (llDayMode == null) {
        break missingId;
      }

      id = R.id.ll_floating_button;
      LinearLayout llFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (llFloatingButton == null) {
        break missingId;
      }

      id = R.id.ll_font;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.seek_read_page;
      SeekBar seekReadPage = ViewBindings.findChildViewById(rootView, id);
      if (seekReadPage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ReadMenuTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_day_mode;
      TextView tvDayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDayMode == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      View vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      id = R.id.vw_menu_bg;
      View vwMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (vwMenuBg == null) {
        break missingId;
      }

      // Runs only when all lookups found their views; the cast assumes the layout's root element
      // is a ConstraintLayout and throws ClassCastException if it is not.
      return new LabReadingViewReadOldMenuBinding((ConstraintLayout) rootView, bottomMenu,
          fabAutoPage, fabChat, fabLanZh, fabReadAloud, fabSearch, ivCatalog, ivDayMode, ivFont,
          ivSetting, llBottomBg, llCatalog, llDayMode, llFloatingButton, llFont, llSetting,
          seekReadPage, titleBar, tvCatalog, tvDayMode, tvFont, tvNext, tvPre, tvSetting, vwBg,
          vwMenuBg);
    }
    // Each break exits right after its own id assignment, so id names exactly the view that
    // failed; getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast at bind time so a layout that lacks a required view is caught here rather than as
    // a null access elsewhere.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
