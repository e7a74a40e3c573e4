/*
 * Inflates or wraps quavitix_ad_video_layout, a ConstraintLayout tree exposed as 22 public view
 * fields: 21 found by id below the root, plus clPlayerRoot, which is taken from the root itself.
 * inflate inflates the layout detached, optionally adds the root to the given parent, and passes
 * it to bind. bind resolves the views in field order and either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Since every field is final
 * and non-null, owners can read the widgets at any time after construction.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

import org.quavitix.app.R;
import org.dalsano.player.ad.ADView;

/**
 * Binding for quavitix_ad_video_layout; clPlayerRoot and the private rootView are the same
 * ConstraintLayout instance.
 */
public final class QuavitixAdVideoLayoutBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot typed as ConstraintLayout; bind's cast is what fixes
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final ProgressBar bottomProgressbar;

    /**
     * bind assigns the bottom_view lookup to this type, so that element must be an ADView or a
     * subclass, or a ClassCastException is thrown.
     */
    @NonNull
    public final ADView bottomView;

    @NonNull
    public final ConstraintLayout clEpisodeInfo;

    @NonNull
    public final ConstraintLayout clPlayerRoot;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivFollowDrama;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final ConstraintLayout llEpisodeInfoContainer;

    @NonNull
    public final LinearLayoutCompat llFollowDrama;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final ENDownloadView loading;

    @NonNull
    public final SeekBar progress;

    @NonNull
    public final ImageView start;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final RelativeLayout thumb;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView tvFollowDrama;

    @NonNull
    public final TextView txtVideoSubTitle;

    @NonNull
    public final TextView txtVideoTitle;

    @NonNull
    public final TextView vDramaFully;

    /**
     * Only bind builds instances, after all 21 lookups succeed. Six parameters are TextView, four
     * are ImageView and four are ConstraintLayout, so a misordered argument in bind would compile
     * unnoticed. The order here must match that call.
     */
    private QuavitixAdVideoLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
            @NonNull ADView bottomView, @NonNull ConstraintLayout clEpisodeInfo,
            @NonNull ConstraintLayout clPlayerRoot, @NonNull TextView current,
            @NonNull ImageView ivCover, @NonNull ImageView ivFollowDrama,
            @NonNull LinearLayout layoutBottom,
            @NonNull ConstraintLayout llEpisodeInfoContainer,
            @NonNull LinearLayoutCompat llFollowDrama, @NonNull LinearLayout llTitle,
            @NonNull ENDownloadView loading, @NonNull SeekBar progress, @NonNull ImageView start,
            @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
            @NonNull TextView total, @NonNull TextView tvFollowDrama,
            @NonNull TextView txtVideoSubTitle, @NonNull TextView txtVideoTitle,
            @NonNull TextView vDramaFully) {
        this.rootView = rootView;
        this.backTiny = backTiny;
        this.bottomProgressbar = bottomProgressbar;
        this.bottomView = bottomView;
        this.clEpisodeInfo = clEpisodeInfo;
        this.clPlayerRoot = clPlayerRoot;
        this.current = current;
        this.ivCover = ivCover;
        this.ivFollowDrama = ivFollowDrama;
        this.layoutBottom = layoutBottom;
        this.llEpisodeInfoContainer = llEpisodeInfoContainer;
        this.llFollowDrama = llFollowDrama;
        this.llTitle = llTitle;
        this.loading = loading;
        this.progress = progress;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.total = total;
        this.tvFollowDrama = tvFollowDrama;
        this.txtVideoSubTitle = txtVideoSubTitle;
        this.txtVideoTitle = txtVideoTitle;
        this.vDramaFully = vDramaFully;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuavitixAdVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no parent-derived layout params; the caller must
        // provide them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuavitixAdVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false during inflation and done below by hand. A true attachToParent
        // with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.quavitix_ad_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuavitixAdVideoLayoutBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so the error can name the missing view.
        int id;
        // The block breaks at the first null lookup, so later ids are not searched. If both
        // loading and thumb are absent, the message names loading, since it is looked up first.
        missingId: {
            id = R.id.back_tiny;
            ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
            if (backTiny == null) {
                break missingId;
            }

            id = R.id.bottom_progressbar;
            ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgressbar == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            ADView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.cl_episode_info;
            ConstraintLayout clEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
            if (clEpisodeInfo == null) {
                break missingId;
            }

            // No lookup is used here because findChildViewById searches only the views below
            // rootView and would not match the root's own id. This cast runs before the lookup for
            // current, so a root of the wrong type fails with ClassCastException before any later
            // missing-view error.
            ConstraintLayout clPlayerRoot = (ConstraintLayout) rootView;

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_follow_drama;
            ImageView ivFollowDrama = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowDrama == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.ll_episode_info_container;
            // The field type, not the name, fixes what this element must be: the
            // ll_episode_info_container id has to resolve to a ConstraintLayout.
            ConstraintLayout llEpisodeInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llEpisodeInfoContainer == null) {
                break missingId;
            }

            id = R.id.ll_follow_drama;
            // The ll_follow_drama element must be a LinearLayoutCompat or a subclass for this
            // assignment to succeed.
            LinearLayoutCompat llFollowDrama = ViewBindings.findChildViewById(rootView, id);
            if (llFollowDrama == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.loading;
            ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.tv_follow_drama;
            TextView tvFollowDrama = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowDrama == null) {
                break missingId;
            }

            id = R.id.txt_video_sub_title;
            TextView txtVideoSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoSubTitle == null) {
                break missingId;
            }

            id = R.id.txt_video_title;
            TextView txtVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoTitle == null) {
                break missingId;
            }

            id = R.id.v_drama_fully;
            TextView vDramaFully = ViewBindings.findChildViewById(rootView, id);
            if (vDramaFully == null) {
                break missingId;
            }

            // The root passed here and clPlayerRoot from the earlier cast are the same object
            // passed twice.
            return new QuavitixAdVideoLayoutBinding((ConstraintLayout) rootView, backTiny,
                    bottomProgressbar, bottomView, clEpisodeInfo, clPlayerRoot, current, ivCover,
                    ivFollowDrama, layoutBottom, llEpisodeInfoContainer, llFollowDrama, llTitle,
                    loading, progress, start, surfaceContainer, thumb, total, tvFollowDrama,
                    txtVideoSubTitle, txtVideoTitle, vDramaFully);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName gives
        // package:id/entry, so a missing v_drama_fully gives a message ending in
        // :id/v_drama_fully.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
