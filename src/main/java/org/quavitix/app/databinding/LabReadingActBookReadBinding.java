/*
 * Binds lab_reading_act_book_read into typed fields: inflate builds the tree, and bind looks up
 * twelve ids in field order, leaving the block at the first one not found. When all are present,
 * it casts the root to FrameLayout and hands every view to the private constructor. Otherwise it
 * turns the failing id into a resource name and throws.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralderex.ad.v2.XFBannerV2;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.FloatAdView;
import org.dalsano.shortdrama.reader.page.ReadView;
import org.dalsano.shortdrama.reader.ui.ReadMenu;
import org.dalsano.shortdrama.reader.ui.ReadMidPage;
import org.dalsano.shortdrama.reader.ui.ReadTocSlideMenu;

public final class LabReadingActBookReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bannerBottom and bannerTop share the XFBannerV2 type but come from different ids,
   * banner_bottom and banner_top, so swapping those ids in the layout swaps the fields.
   */
  @NonNull
  public final XFBannerV2 bannerBottom;

  @NonNull
  public final XFBannerV2 bannerTop;

  @NonNull
  public final ImageView cursorLeft;

  @NonNull
  public final ImageView cursorRight;

  @NonNull
  public final LinearLayout llReadContent;

  @NonNull
  public final ReadMenu readMenu;

  @NonNull
  public final ReadMidPage readMidPage;

  @NonNull
  public final ReadTocSlideMenu readTocMenu;

  @NonNull
  public final ReadView readView;

  @NonNull
  public final FloatAdView readerLlAd;

  /**
   * Typed as plain View, like textMenuPosition, so only the presence of reader_navigation_bar is
   * checked, not its class.
   */
  @NonNull
  public final View readerNavigationBar;

  @NonNull
  public final View textMenuPosition;

  /**
   * Private; bind is the only caller and passes the views only after each one was found, so no
   * field is null.
   */
  private LabReadingActBookReadBinding(@NonNull FrameLayout rootView,
      @NonNull XFBannerV2 bannerBottom, @NonNull XFBannerV2 bannerTop,
      @NonNull ImageView cursorLeft, @NonNull ImageView cursorRight,
      @NonNull LinearLayout llReadContent, @NonNull ReadMenu readMenu,
      @NonNull ReadMidPage readMidPage, @NonNull ReadTocSlideMenu readTocMenu,
      @NonNull ReadView readView, @NonNull FloatAdView readerLlAd,
      @NonNull View readerNavigationBar, @NonNull View textMenuPosition) {
    this.rootView = rootView;
    this.bannerBottom = bannerBottom;
    this.bannerTop = bannerTop;
    this.cursorLeft = cursorLeft;
    this.cursorRight = cursorRight;
    this.llReadContent = llReadContent;
    this.readMenu = readMenu;
    this.readMidPage = readMidPage;
    this.readTocMenu = readTocMenu;
    this.readView = readView;
    this.readerLlAd = readerLlAd;
    this.readerNavigationBar = readerNavigationBar;
    this.textMenuPosition = textMenuPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingActBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingActBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching LayoutParams. Attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lab_reading_act_book_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingActBookReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id first, so the value at a break is the failing id. With banner_top
    // absent, the later ids are never searched.
    missingId: {
      id = R.id.banner_bottom;
      // The search covers rootView's descendants but not rootView itself.
      XFBannerV2 bannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.banner_top;
      XFBannerV2 bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.cursor_left;
      ImageView cursorLeft = ViewBindings.findChildViewById(rootView, id);
      if (cursorLeft == null) {
        break missingId;
      }

      id = R.id.cursor_right;
      ImageView cursorRight = ViewBindings.findChildViewById(rootView, id);
      if (cursorRight == null) {
        break missingId;
      }

      id = R.id.ll_read_content;
      LinearLayout llReadContent = ViewBindings.findChildViewById(rootView, id);
      if (llReadContent == null) {
        break missingId;
      }

      id = R.id.read_menu;
      ReadMenu readMenu = ViewBindings.findChildViewById(rootView, id);
      if (readMenu == null) {
        break missingId;
      }

      id = R.id.read_mid_page;
      ReadMidPage readMidPage = ViewBindings.findChildViewById(rootView, id);
      if (readMidPage == null) {
        break missingId;
      }

      id = R.id.read_toc_menu;
      ReadTocSlideMenu readTocMenu = ViewBindings.findChildViewById(rootView, id);
      if (readTocMenu == null) {
        break missingId;
      }

      id = R.id.read_view;
      // Assigning to ReadView checks the view's class. A view of another class under read_view
      // raises ClassCastException here instead of a break.
      ReadView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.reader_ll_ad;
      FloatAdView readerLlAd = ViewBindings.findChildViewById(rootView, id);
      if (readerLlAd == null) {
        break missingId;
      }

      id = R.id.reader_navigation_bar;
      View readerNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (readerNavigationBar == null) {
        break missingId;
      }

      id = R.id.text_menu_position;
      View textMenuPosition = ViewBindings.findChildViewById(rootView, id);
      if (textMenuPosition == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; getRoot then returns it with that
      // type.
      return new LabReadingActBookReadBinding((FrameLayout) rootView, bannerBottom, bannerTop,
          cursorLeft, cursorRight, llReadContent, readMenu, readMidPage, readTocMenu, readView,
          readerLlAd, readerNavigationBar, textMenuPosition);
    }
    // Turns the failing id into its full resource name for the message, such as one ending in
    // id/read_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
