/*
 * Binds the lab_reading_dialog_online_theme_info layout, whose root is a LinearLayout, to eleven
 * child views: one RadiusImageView, two LinearLayouts, seven text views and one plain View.
 * inflate creates the tree and passes its root to bind. bind searches for each child once, in a
 * fixed order, and builds the instance only if all eleven are present. Any absence stops binding
 * at that view and throws, so no partly filled binding exists.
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
import org.dalsano.core.app.widget.AlwaysMarqueeTextView;
import org.dalsano.core.app.widget.RadiusImageView;

public final class LabReadingDialogOnlineThemeInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadiusImageView ivAvatar;

    @NonNull
    public final LinearLayout llAuthor;

    @NonNull
    public final LinearLayout llAuthorHome;

    /**
     * AlwaysMarqueeTextView fields use the same generic lookup as the TextView ones, and the
     * declared local type decides the cast. A view of another class under that id throws
     * ClassCastException at the assignment.
     */
    @NonNull
    public final AlwaysMarqueeTextView tvAuthor;

    @NonNull
    public final TextView tvFontBio;

    @NonNull
    public final AlwaysMarqueeTextView tvFontName;

    @NonNull
    public final AlwaysMarqueeTextView tvHome;

    @NonNull
    public final TextView tvHomeTip;

    @NonNull
    public final AlwaysMarqueeTextView tvThemeName;

    @NonNull
    public final AlwaysMarqueeTextView tvThemeNameTip;

    /**
     * This field is typed as a plain View, so any view class carrying this id satisfies the
     * lookup.
     */
    @NonNull
    public final View vwBgFg;

    private LabReadingDialogOnlineThemeInfoBinding(@NonNull LinearLayout rootView,
            @NonNull RadiusImageView ivAvatar, @NonNull LinearLayout llAuthor,
            @NonNull LinearLayout llAuthorHome, @NonNull AlwaysMarqueeTextView tvAuthor,
            @NonNull TextView tvFontBio, @NonNull AlwaysMarqueeTextView tvFontName,
            @NonNull AlwaysMarqueeTextView tvHome, @NonNull TextView tvHomeTip,
            @NonNull AlwaysMarqueeTextView tvThemeName,
            @NonNull AlwaysMarqueeTextView tvThemeNameTip, @NonNull View vwBgFg) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llAuthor = llAuthor;
        this.llAuthorHome = llAuthorHome;
        this.tvAuthor = tvAuthor;
        this.tvFontBio = tvFontBio;
        this.tvFontName = tvFontName;
        this.tvHome = tvHome;
        this.tvHomeTip = tvHomeTip;
        this.tvThemeName = tvThemeName;
        this.tvThemeNameTip = tvThemeNameTip;
        this.vwBgFg = vwBgFg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabReadingDialogOnlineThemeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabReadingDialogOnlineThemeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns this layout's root, which bind needs.
        // Attaching to the parent is handled below and throws if the parent is null.
        View root = inflater.inflate(R.layout.lab_reading_dialog_online_theme_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabReadingDialogOnlineThemeInfoBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // Eleven lookups follow in field order, and the first null leaves the block with id
            // naming that view. If only tv_home_tip is missing, the seven views from iv_avatar to
            // tv_home are found, tv_home_tip fails, and the last three are never searched.
            id = R.id.iv_avatar;
            RadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_author;
            LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
            if (llAuthor == null) {
                break missingId;
            }

            id = R.id.ll_author_home;
            LinearLayout llAuthorHome = ViewBindings.findChildViewById(rootView, id);
            if (llAuthorHome == null) {
                break missingId;
            }

            id = R.id.tv_author;
            AlwaysMarqueeTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_font_bio;
            TextView tvFontBio = ViewBindings.findChildViewById(rootView, id);
            if (tvFontBio == null) {
                break missingId;
            }

            id = R.id.tv_font_name;
            AlwaysMarqueeTextView tvFontName = ViewBindings.findChildViewById(rootView, id);
            if (tvFontName == null) {
                break missingId;
            }

            id = R.id.tv_home;
            AlwaysMarqueeTextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tv_home_tip;
            TextView tvHomeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTip == null) {
                break missingId;
            }

            id = R.id.tv_theme_name;
            AlwaysMarqueeTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
            if (tvThemeName == null) {
                break missingId;
            }

            id = R.id.tv_theme_name_tip;
            AlwaysMarqueeTextView tvThemeNameTip = ViewBindings.findChildViewById(rootView, id);
            if (tvThemeNameTip == null) {
                break missingId;
            }

            id = R.id.vw_bg_fg;
            // This is the last lookup. Once it succeeds, every value passed to the constructor is
            // non-null, as its @NonNull parameters state.
            View vwBgFg = ViewBindings.findChildViewById(rootView, id);
            if (vwBgFg == null) {
                break missingId;
            }

            // The root is cast, not searched, so a root that is not a LinearLayout throws
            // ClassCastException even after all lookups pass.
            return new LabReadingDialogOnlineThemeInfoBinding((LinearLayout) rootView, ivAvatar,
                    llAuthor, llAuthorHome, tvAuthor, tvFontBio, tvFontName, tvHome, tvHomeTip,
                    tvThemeName, tvThemeNameTip, vwBgFg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the stored id into a full name of the form package:type/entry,
        // which ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
