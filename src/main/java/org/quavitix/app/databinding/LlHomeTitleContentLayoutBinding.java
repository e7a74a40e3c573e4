/*
 * Holds typed references to the views of ll_home_title_content_layout under a ConstraintLayout
 * root. These are a MagicIndicator, an input box with a search frame and a tag image, a title
 * TextView and a SimpleMarqueeView. inflate builds the tree and hands it to bind. bind looks up
 * six children by id in a fixed order and then constructs the holder. The root is exposed twice,
 * through getRoot() and as llHomeTitleContent.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.SimpleMarqueeView;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.indicator.MagicIndicator;

public final class LlHomeTitleContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field shares its name with its type. In bind, the local variable of the same name
   * obscures the type name wherever it appears as an expression.
   */
  @NonNull
  public final MagicIndicator MagicIndicator;

  @NonNull
  public final ConstraintLayout homeLlInputBox;

  @NonNull
  public final FrameLayout ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchTag;

  /**
   * This is the same object as the root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout llHomeTitleContent;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final SimpleMarqueeView tvInputAd;

  private LlHomeTitleContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator MagicIndicator, @NonNull ConstraintLayout homeLlInputBox,
      @NonNull FrameLayout ivSearch, @NonNull AppCompatImageView ivSearchTag,
      @NonNull ConstraintLayout llHomeTitleContent, @NonNull TextView tvHomeTitle,
      @NonNull SimpleMarqueeView tvInputAd) {
    this.rootView = rootView;
    this.MagicIndicator = MagicIndicator;
    this.homeLlInputBox = homeLlInputBox;
    this.ivSearch = ivSearch;
    this.ivSearchTag = ivSearchTag;
    this.llHomeTitleContent = llHomeTitleContent;
    this.tvHomeTitle = tvHomeTitle;
    this.tvInputAd = tvInputAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlHomeTitleContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlHomeTitleContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.ll_home_title_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlHomeTitleContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // Lookup order is MagicIndicator, home_ll_input_box, iv_search, iv_search_tag, tv_home_title,
    // tv_input_ad. The first null is the one reported: a layout lacking both iv_search and
    // tv_input_ad fails naming iv_search.
    missingId: {
      id = R.id.MagicIndicator;
      MagicIndicator MagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (MagicIndicator == null) {
        break missingId;
      }

      id = R.id.home_ll_input_box;
      ConstraintLayout homeLlInputBox = ViewBindings.findChildViewById(rootView, id);
      if (homeLlInputBox == null) {
        break missingId;
      }

      id = R.id.iv_search;
      FrameLayout ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_tag;
      AppCompatImageView ivSearchTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTag == null) {
        break missingId;
      }

      // The root is not searched for by id but cast directly. If the root is not a
      // ConstraintLayout, this throws ClassCastException instead of the missing-view exception.
      ConstraintLayout llHomeTitleContent = (ConstraintLayout) rootView;

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_ad;
      SimpleMarqueeView tvInputAd = ViewBindings.findChildViewById(rootView, id);
      if (tvInputAd == null) {
        break missingId;
      }

      return new LlHomeTitleContentLayoutBinding((ConstraintLayout) rootView, MagicIndicator,
          homeLlInputBox, ivSearch, ivSearchTag, llHomeTitleContent, tvHomeTitle, tvInputAd);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
