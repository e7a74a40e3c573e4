/*
 * Gives typed access to the views of the main_tab_fragment_user_info layout, so callers do not
 * have to look them up again. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each required child by ID and passes them all to the private constructor, which stores
 * them in final fields for the object's lifetime. An instance exists only when every looked-up ID
 * was found; otherwise bind throws a NullPointerException naming the first ID it could not find.
 * The root FrameLayout is reachable both through getRoot and through lRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretro.strokedtextview.StrokedTextView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quavitix.app.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class MainTabFragmentUserInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind gives it the same FrameLayout reference as lRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clFunctions;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout clUserInfoBasic;

  @NonNull
  public final LinearLayout clUserTask;

  @NonNull
  public final ImageView flHeader;

  @NonNull
  public final NestedScrollView infoNsl;

  @NonNull
  public final SmartRefreshLayout infoSmartRefreshLayout;

  @NonNull
  public final ImageView ivMoreInfo;

  @NonNull
  public final ImageView ivUnlockUnit;

  @NonNull
  public final ImageView ivVipLevel;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it always refers to the same
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout lRoot;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llUserLogin;

  @NonNull
  public final RecyclerView rlFunctions;

  @NonNull
  public final RecyclerView rlUserTasks;

  @NonNull
  public final ClassicsHeader swcHeader;

  @NonNull
  public final View titleBarPlaceholder;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvDiamondsHotflag;

  @NonNull
  public final ImageView tvDiamondsUnit;

  @NonNull
  public final TextView tvGoogleLogin;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdTip;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTokenLogin;

  @NonNull
  public final TextView tvUnlockNum;

  @NonNull
  public final TextView tvVipDesc;

  /**
   * Typed as the library's StrokedTextView rather than TextView, so the view with this ID in the
   * layout must be of that class for bind to succeed.
   */
  @NonNull
  public final StrokedTextView tvVipStatus;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument for null. The
   * constructor only stores references and checks nothing itself.
   */
  private MainTabFragmentUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clFunctions, @NonNull ConstraintLayout clUserInfo,
      @NonNull ConstraintLayout clUserInfoBasic, @NonNull LinearLayout clUserTask,
      @NonNull ImageView flHeader, @NonNull NestedScrollView infoNsl,
      @NonNull SmartRefreshLayout infoSmartRefreshLayout, @NonNull ImageView ivMoreInfo,
      @NonNull ImageView ivUnlockUnit, @NonNull ImageView ivVipLevel, @NonNull FrameLayout lRoot,
      @NonNull LinearLayout llId, @NonNull LinearLayout llUserLogin,
      @NonNull RecyclerView rlFunctions, @NonNull RecyclerView rlUserTasks,
      @NonNull ClassicsHeader swcHeader, @NonNull View titleBarPlaceholder,
      @NonNull TextView tvDiamonds, @NonNull TextView tvDiamondsHotflag,
      @NonNull ImageView tvDiamondsUnit, @NonNull TextView tvGoogleLogin, @NonNull TextView tvId,
      @NonNull TextView tvIdTip, @NonNull TextView tvNick, @NonNull TextView tvOpenVip,
      @NonNull TextView tvTip, @NonNull TextView tvTokenLogin, @NonNull TextView tvUnlockNum,
      @NonNull TextView tvVipDesc, @NonNull StrokedTextView tvVipStatus) {
    this.rootView = rootView;
    this.clFunctions = clFunctions;
    this.clUserInfo = clUserInfo;
    this.clUserInfoBasic = clUserInfoBasic;
    this.clUserTask = clUserTask;
    this.flHeader = flHeader;
    this.infoNsl = infoNsl;
    this.infoSmartRefreshLayout = infoSmartRefreshLayout;
    this.ivMoreInfo = ivMoreInfo;
    this.ivUnlockUnit = ivUnlockUnit;
    this.ivVipLevel = ivVipLevel;
    // lRoot gets the same reference as rootView, so replacing one without the other would break
    // the fact that they are equal.
    this.lRoot = lRoot;
    this.llId = llId;
    this.llUserLogin = llUserLogin;
    this.rlFunctions = rlFunctions;
    this.rlUserTasks = rlUserTasks;
    this.swcHeader = swcHeader;
    this.titleBarPlaceholder = titleBarPlaceholder;
    this.tvDiamonds = tvDiamonds;
    this.tvDiamondsHotflag = tvDiamondsHotflag;
    this.tvDiamondsUnit = tvDiamondsUnit;
    this.tvGoogleLogin = tvGoogleLogin;
    this.tvId = tvId;
    this.tvIdTip = tvIdTip;
    this.tvNick = tvNick;
    this.tvOpenVip = tvOpenVip;
    this.tvTip = tvTip;
    this.tvTokenLogin = tvTokenLogin;
    this.tvUnlockNum = tvUnlockNum;
    this.tvVipDesc = tvVipDesc;
    this.tvVipStatus = tvVipStatus;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree with no parent. The inflater then has no parent to build the root's
   * LayoutParams from, so the root's layout size attributes take effect only once the root is
   * added somewhere.
   */
  @NonNull
  public static MainTabFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * by addView.
   */
  @NonNull
  public static MainTabFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without adding the view. The inflater then returns the layout root rather than parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.main_tab_fragment_user_info, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the LayoutParams computed for parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere. The root must be a
   * FrameLayout, because it is cast both for lRoot and for rootView.
   */
  @NonNull
  public static MainTabFragmentUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_functions;
      // findChildViewById searches only the root's descendants and returns null when none has the
      // ID. Its result is cast implicitly to the declared type, so a view of another class with
      // this ID raises ClassCastException rather than null.
      LinearLayout clFunctions = ViewBindings.findChildViewById(rootView, id);
      if (clFunctions == null) {
        // Breaking out skips every later lookup. For example, if cl_functions is found but
        // cl_user_info is not, id holds R.id.cl_user_info and the error names that entry.
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.cl_user_info_basic;
      ConstraintLayout clUserInfoBasic = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfoBasic == null) {
        break missingId;
      }

      id = R.id.cl_user_task;
      LinearLayout clUserTask = ViewBindings.findChildViewById(rootView, id);
      if (clUserTask == null) {
        break missingId;
      }

      id = R.id.fl_header;
      ImageView flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.info_nsl;
      NestedScrollView infoNsl = ViewBindings.findChildViewById(rootView, id);
      if (infoNsl == null) {
        break missingId;
      }

      id = R.id.info_smartRefreshLayout;
      SmartRefreshLayout infoSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_more_info;
      ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.iv_unlock_unit;
      ImageView ivUnlockUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockUnit == null) {
        break missingId;
      }

      id = R.id.iv_vip_level;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      // The root cannot be returned by findChildViewById, which looks only below it, so it is cast
      // directly. id is not updated here, and a non-FrameLayout root fails with ClassCastException
      // rather than the missing-view message.
      FrameLayout lRoot = (FrameLayout) rootView;

      id = R.id.ll_id;
      LinearLayout llId = ViewBindings.findChildViewById(rootView, id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.ll_user_login;
      LinearLayout llUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (llUserLogin == null) {
        break missingId;
      }

      id = R.id.rl_functions;
      RecyclerView rlFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rlFunctions == null) {
        break missingId;
      }

      id = R.id.rl_user_tasks;
      RecyclerView rlUserTasks = ViewBindings.findChildViewById(rootView, id);
      if (rlUserTasks == null) {
        break missingId;
      }

      id = R.id.swc_header;
      ClassicsHeader swcHeader = ViewBindings.findChildViewById(rootView, id);
      if (swcHeader == null) {
        break missingId;
      }

      id = R.id.title_bar_placeholder;
      View titleBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_diamonds;
      TextView tvDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_hotflag;
      TextView tvDiamondsHotflag = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsHotflag == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_unit;
      ImageView tvDiamondsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsUnit == null) {
        break missingId;
      }

      id = R.id.tv_google_login;
      TextView tvGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleLogin == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_tip;
      TextView tvIdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTip == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_token_login;
      TextView tvTokenLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenLogin == null) {
        break missingId;
      }

      id = R.id.tv_unlock_num;
      TextView tvUnlockNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_status;
      StrokedTextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the private
      // rootView field, which yields the same object as lRoot.
      return new MainTabFragmentUserInfoBinding((FrameLayout) rootView, clFunctions, clUserInfo,
          clUserInfoBasic, clUserTask, flHeader, infoNsl, infoSmartRefreshLayout, ivMoreInfo,
          ivUnlockUnit, ivVipLevel, lRoot, llId, llUserLogin, rlFunctions, rlUserTasks, swcHeader,
          titleBarPlaceholder, tvDiamonds, tvDiamondsHotflag, tvDiamondsUnit, tvGoogleLogin, tvId,
          tvIdTip, tvNick, tvOpenVip, tvTip, tvTokenLogin, tvUnlockNum, tvVipDesc, tvVipStatus);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure reaches whoever called inflate or bind, with a message ending in the resource
    // name, for example id/cl_user_info.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
