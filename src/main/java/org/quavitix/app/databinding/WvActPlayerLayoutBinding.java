/*
 * Binds the views of the player screen layout to typed, final fields, so callers reach each one
 * without doing their own id lookups. Both inflate overloads lead into bind. bind resolves every
 * required child id against the inflated root and, only if all are present, passes them with the
 * root to the private constructor. A binding therefore exists only with every field filled, and if
 * any view is absent bind throws before an instance is made. The fields are set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralderex.ad.v2.XFBannerV2;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.ExpandableTextView;
import org.dalsano.core.app.widget.TitleBar;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;
import org.dalsano.core.audio.player.PlayerSeekBar;

public final class WvActPlayerLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the supplied
   * root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child that bind found under its matching id. None is null on
   * a built binding, since bind stops at the first missing child.
   */
  @NonNull
  public final XFBannerV2 adView;

  @NonNull
  public final ExpandableTextView etvPlayerDes;

  @NonNull
  public final LinearLayout everyoneLookBookList;

  @NonNull
  public final FrameLayout flPlayerControllerLoading;

  @NonNull
  public final ImageView ivAudioFlag;

  @NonNull
  public final ImageView ivPlayerAdd;

  @NonNull
  public final ImageView ivPlayerAddFifteen;

  @NonNull
  public final AppCompatImageView ivPlayerController;

  @NonNull
  public final ImageView ivPlayerCover;

  @NonNull
  public final ImageView ivPlayerLessFifteen;

  @NonNull
  public final ImageView ivPlayerNext;

  @NonNull
  public final ImageView ivPlayerPrevious;

  @NonNull
  public final ImageView ivPlayerRead;

  @NonNull
  public final ImageView ivPlayerSpeed;

  @NonNull
  public final ImageView ivPlayerVip;

  @NonNull
  public final ImageView ivPlayerVolume;

  @NonNull
  public final LinearLayout lPlayerAdd;

  @NonNull
  public final LinearLayout lPlayerRead;

  @NonNull
  public final LinearLayout lPlayerSpeed;

  @NonNull
  public final LinearLayout lPlayerVolume;

  @NonNull
  public final LinearLayout llSpeakPeople;

  @NonNull
  public final PlayerSeekBar psbPlayer;

  @NonNull
  public final RecyclerView rvPlayerLook;

  @NonNull
  public final TextView speakingPeople;

  @NonNull
  public final NestedScrollView svPlayer;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvPlayerAdd;

  @NonNull
  public final TextView tvPlayerAuthor;

  @NonNull
  public final TextView tvPlayerLookChange;

  @NonNull
  public final TextView tvPlayerRead;

  @NonNull
  public final TextView tvPlayerSpeed;

  @NonNull
  public final TextView tvPlayerType;

  @NonNull
  public final TextView tvPlayerVolume;

  @NonNull
  public final DynamicFrameLayout wvPlayerContentView;

  @NonNull
  public final TitleBar wvPlayerTitleBar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the order in which bind passes its arguments. Many parameters share
   * a type, so a swap would still compile but put views in the wrong fields.
   */
  private WvActPlayerLayoutBinding(@NonNull LinearLayout rootView, @NonNull XFBannerV2 adView,
      @NonNull ExpandableTextView etvPlayerDes, @NonNull LinearLayout everyoneLookBookList,
      @NonNull FrameLayout flPlayerControllerLoading, @NonNull ImageView ivAudioFlag,
      @NonNull ImageView ivPlayerAdd, @NonNull ImageView ivPlayerAddFifteen,
      @NonNull AppCompatImageView ivPlayerController, @NonNull ImageView ivPlayerCover,
      @NonNull ImageView ivPlayerLessFifteen, @NonNull ImageView ivPlayerNext,
      @NonNull ImageView ivPlayerPrevious, @NonNull ImageView ivPlayerRead,
      @NonNull ImageView ivPlayerSpeed, @NonNull ImageView ivPlayerVip,
      @NonNull ImageView ivPlayerVolume, @NonNull LinearLayout lPlayerAdd,
      @NonNull LinearLayout lPlayerRead, @NonNull LinearLayout lPlayerSpeed,
      @NonNull LinearLayout lPlayerVolume, @NonNull LinearLayout llSpeakPeople,
      @NonNull PlayerSeekBar psbPlayer, @NonNull RecyclerView rvPlayerLook,
      @NonNull TextView speakingPeople, @NonNull NestedScrollView svPlayer,
      @NonNull TextView tvBookName, @NonNull TextView tvChapterName, @NonNull TextView tvPlayerAdd,
      @NonNull TextView tvPlayerAuthor, @NonNull TextView tvPlayerLookChange,
      @NonNull TextView tvPlayerRead, @NonNull TextView tvPlayerSpeed, @NonNull TextView tvPlayerType,
      @NonNull TextView tvPlayerVolume, @NonNull DynamicFrameLayout wvPlayerContentView,
      @NonNull TitleBar wvPlayerTitleBar) {
    // Every field is final, so these assignments are the only place the bound views are ever set.
    this.rootView = rootView;
    this.adView = adView;
    this.etvPlayerDes = etvPlayerDes;
    this.everyoneLookBookList = everyoneLookBookList;
    this.flPlayerControllerLoading = flPlayerControllerLoading;
    this.ivAudioFlag = ivAudioFlag;
    this.ivPlayerAdd = ivPlayerAdd;
    this.ivPlayerAddFifteen = ivPlayerAddFifteen;
    this.ivPlayerController = ivPlayerController;
    this.ivPlayerCover = ivPlayerCover;
    this.ivPlayerLessFifteen = ivPlayerLessFifteen;
    this.ivPlayerNext = ivPlayerNext;
    this.ivPlayerPrevious = ivPlayerPrevious;
    this.ivPlayerRead = ivPlayerRead;
    this.ivPlayerSpeed = ivPlayerSpeed;
    this.ivPlayerVip = ivPlayerVip;
    this.ivPlayerVolume = ivPlayerVolume;
    this.lPlayerAdd = lPlayerAdd;
    this.lPlayerRead = lPlayerRead;
    this.lPlayerSpeed = lPlayerSpeed;
    this.lPlayerVolume = lPlayerVolume;
    this.llSpeakPeople = llSpeakPeople;
    this.psbPlayer = psbPlayer;
    this.rvPlayerLook = rvPlayerLook;
    this.speakingPeople = speakingPeople;
    this.svPlayer = svPlayer;
    this.tvBookName = tvBookName;
    this.tvChapterName = tvChapterName;
    this.tvPlayerAdd = tvPlayerAdd;
    this.tvPlayerAuthor = tvPlayerAuthor;
    this.tvPlayerLookChange = tvPlayerLookChange;
    this.tvPlayerRead = tvPlayerRead;
    this.tvPlayerSpeed = tvPlayerSpeed;
    this.tvPlayerType = tvPlayerType;
    this.tvPlayerVolume = tvPlayerVolume;
    this.wvPlayerContentView = wvPlayerContentView;
    this.wvPlayerTitleBar = wvPlayerTitleBar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast. It returns the
   * same view that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. Since the inflater gets no parent,
   * the root receives no layout params derived from one.
   */
  @NonNull
  public static WvActPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WvActPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while keeping the view detached. That call returns the inflated root rather than the
    // parent, so bind always gets the layout's own top view.
    View root = inflater.inflate(R.layout.wv_act_player_layout, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree and throws unless all thirty-six required
   * children are found beneath rootView.
   */
  @NonNull
  public static WvActPlayerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block ends in a return, so control reaches the code after it only through a
    // break, meaning some lookup returned null.
    missingId: {
      // id is assigned before each lookup instead of being inlined, so after a break it still
      // names the child that failed. For example, if every view up to iv_player_cover exists but
      // that one does not, the ninth lookup breaks with id equal to R.id.iv_player_cover.
      id = R.id.adView;
      // findChildViewById returns null rather than throwing when no child matches. Its generic
      // result is cast to the declared type, so a view with the right id but the wrong class fails
      // here with ClassCastException instead of returning null.
      XFBannerV2 adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.etv_player_des;
      ExpandableTextView etvPlayerDes = ViewBindings.findChildViewById(rootView, id);
      if (etvPlayerDes == null) {
        break missingId;
      }

      id = R.id.everyone_look_book_list;
      LinearLayout everyoneLookBookList = ViewBindings.findChildViewById(rootView, id);
      if (everyoneLookBookList == null) {
        break missingId;
      }

      id = R.id.fl_player_controller_loading;
      FrameLayout flPlayerControllerLoading = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerControllerLoading == null) {
        break missingId;
      }

      id = R.id.iv_audio_flag;
      ImageView ivAudioFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioFlag == null) {
        break missingId;
      }

      id = R.id.iv_player_add;
      ImageView ivPlayerAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerAdd == null) {
        break missingId;
      }

      id = R.id.iv_player_add_fifteen;
      ImageView ivPlayerAddFifteen = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerAddFifteen == null) {
        break missingId;
      }

      id = R.id.iv_player_controller;
      AppCompatImageView ivPlayerController = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerController == null) {
        break missingId;
      }

      id = R.id.iv_player_cover;
      ImageView ivPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCover == null) {
        break missingId;
      }

      id = R.id.iv_player_less_fifteen;
      ImageView ivPlayerLessFifteen = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerLessFifteen == null) {
        break missingId;
      }

      id = R.id.iv_player_next;
      ImageView ivPlayerNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerNext == null) {
        break missingId;
      }

      id = R.id.iv_player_previous;
      ImageView ivPlayerPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPrevious == null) {
        break missingId;
      }

      id = R.id.iv_player_read;
      ImageView ivPlayerRead = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerRead == null) {
        break missingId;
      }

      id = R.id.iv_player_speed;
      ImageView ivPlayerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSpeed == null) {
        break missingId;
      }

      id = R.id.iv_player_vip;
      ImageView ivPlayerVip = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerVip == null) {
        break missingId;
      }

      id = R.id.iv_player_volume;
      ImageView ivPlayerVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerVolume == null) {
        break missingId;
      }

      id = R.id.l_player_add;
      LinearLayout lPlayerAdd = ViewBindings.findChildViewById(rootView, id);
      if (lPlayerAdd == null) {
        break missingId;
      }

      id = R.id.l_player_read;
      LinearLayout lPlayerRead = ViewBindings.findChildViewById(rootView, id);
      if (lPlayerRead == null) {
        break missingId;
      }

      id = R.id.l_player_speed;
      LinearLayout lPlayerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lPlayerSpeed == null) {
        break missingId;
      }

      id = R.id.l_player_volume;
      LinearLayout lPlayerVolume = ViewBindings.findChildViewById(rootView, id);
      if (lPlayerVolume == null) {
        break missingId;
      }

      id = R.id.ll_speak_people;
      LinearLayout llSpeakPeople = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakPeople == null) {
        break missingId;
      }

      id = R.id.psb_player;
      PlayerSeekBar psbPlayer = ViewBindings.findChildViewById(rootView, id);
      if (psbPlayer == null) {
        break missingId;
      }

      id = R.id.rv_player_look;
      RecyclerView rvPlayerLook = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerLook == null) {
        break missingId;
      }

      id = R.id.speaking_people;
      TextView speakingPeople = ViewBindings.findChildViewById(rootView, id);
      if (speakingPeople == null) {
        break missingId;
      }

      id = R.id.sv_player;
      NestedScrollView svPlayer = ViewBindings.findChildViewById(rootView, id);
      if (svPlayer == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_player_add;
      TextView tvPlayerAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerAdd == null) {
        break missingId;
      }

      id = R.id.tv_player_author;
      TextView tvPlayerAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerAuthor == null) {
        break missingId;
      }

      id = R.id.tv_player_look_change;
      TextView tvPlayerLookChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerLookChange == null) {
        break missingId;
      }

      id = R.id.tv_player_read;
      TextView tvPlayerRead = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerRead == null) {
        break missingId;
      }

      id = R.id.tv_player_speed;
      TextView tvPlayerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSpeed == null) {
        break missingId;
      }

      id = R.id.tv_player_type;
      TextView tvPlayerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerType == null) {
        break missingId;
      }

      id = R.id.tv_player_volume;
      TextView tvPlayerVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerVolume == null) {
        break missingId;
      }

      id = R.id.wv_player_content_view;
      DynamicFrameLayout wvPlayerContentView = ViewBindings.findChildViewById(rootView, id);
      if (wvPlayerContentView == null) {
        break missingId;
      }

      id = R.id.wv_player_title_bar;
      TitleBar wvPlayerTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (wvPlayerTitleBar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if rootView is
      // not a LinearLayout, because nothing earlier checks the root's type.
      return new WvActPlayerLayoutBinding((LinearLayout) rootView, adView, etvPlayerDes,
          everyoneLookBookList, flPlayerControllerLoading, ivAudioFlag, ivPlayerAdd,
          ivPlayerAddFifteen, ivPlayerController, ivPlayerCover, ivPlayerLessFifteen, ivPlayerNext,
          ivPlayerPrevious, ivPlayerRead, ivPlayerSpeed, ivPlayerVip, ivPlayerVolume, lPlayerAdd,
          lPlayerRead, lPlayerSpeed, lPlayerVolume, llSpeakPeople, psbPlayer, rvPlayerLook,
          speakingPeople, svPlayer, tvBookName, tvChapterName, tvPlayerAdd, tvPlayerAuthor,
          tvPlayerLookChange, tvPlayerRead, tvPlayerSpeed, tvPlayerType, tvPlayerVolume,
          wvPlayerContentView, wvPlayerTitleBar);
    }
    // getResourceName turns the failing int id into a readable package:type/entry name, ending in
    // id/iv_player_cover in the example above, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
