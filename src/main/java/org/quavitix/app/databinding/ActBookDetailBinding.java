/*
 * Binds the book detail screen layout to typed view references so callers can reach each child
 * view without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child id in a fixed order. On the first miss it stops and throws
 * with that id's resource name instead of returning a partial object. The resulting instance is
 * immutable: the root and every child reference are final and set once by the private constructor.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.ralderex.ad.v2.XFBannerV2;
import io.legado.app.ui.widget.image.CoverImageView;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

/**
 * Instances are only made by bind, so holding one means every listed view was found under the same
 * root at bind time; the fields are not refreshed if the view tree changes later.
 */
public final class ActBookDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the given root to ConstraintLayout, so
     * a layout whose root is another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is assigned once in the constructor from a lookup that bind has
     * already checked for null, which is what lets the fields carry NonNull.
     */
    @NonNull
    public final RelativeLayout aaa;

    @NonNull
    public final XFBannerV2 adView;

    @NonNull
    public final TextView btnAddFav;

    @NonNull
    public final TextView btnRead;

    @NonNull
    public final DynamicFrameLayout contentView;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider1;

    @NonNull
    public final LinearLayout flBookInfo;

    @NonNull
    public final FrameLayout flTopHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final CoverImageView ivCover;

    @NonNull
    public final ImageView ivIndicator;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Written with the fully qualified name, but it is the same RecyclerView class that is
     * imported and used in the constructor and in bind.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recommends;

    @NonNull
    public final RelativeLayout rlAuthor;

    @NonNull
    public final LinearLayout rlBriefMore;

    @NonNull
    public final RelativeLayout rlOther;

    @NonNull
    public final RelativeLayout rlWords;

    @NonNull
    public final LinearLayout searchTitleBar;

    @NonNull
    public final TextView tvLastChapterDir;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txtAuthor;

    @NonNull
    public final TextView txtBrief;

    @NonNull
    public final TextView txtBriefMore;

    @NonNull
    public final TextView txtDir;

    @NonNull
    public final TextView txtHintAuthor;

    @NonNull
    public final TextView txtHintWords;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtOther;

    @NonNull
    public final TextView txtOther2;

    @NonNull
    public final TextView txtRefresh;

    @NonNull
    public final TextView txtUpdateTime;

    @NonNull
    public final TextView txtWords;

    @NonNull
    public final ConstraintLayout vBookInfo;

    @NonNull
    public final SmartRefreshLayout vContent;

    @NonNull
    public final LinearLayout vDir;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View vDivider2;

    @NonNull
    public final ConstraintLayout vRecommend;

    @NonNull
    public final FrameLayout vRecommendLoading;

    @NonNull
    public final LinearLayout vRecommendTitle;

    @NonNull
    public final NestedScrollView vScrollview;

    /**
     * Takes the views positionally in the same order as the field declarations; many parameters
     * share a type such as TextView or View, so swapping two arguments in the call from bind still
     * compiles but binds the wrong views.
     */
    private ActBookDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout aaa,
            @NonNull XFBannerV2 adView, @NonNull TextView btnAddFav, @NonNull TextView btnRead,
            @NonNull DynamicFrameLayout contentView, @NonNull View divider, @NonNull View divider1,
            @NonNull LinearLayout flBookInfo, @NonNull FrameLayout flTopHeader, @NonNull ImageView ivBack,
            @NonNull CoverImageView ivCover, @NonNull ImageView ivIndicator, @NonNull ImageView ivRefresh,
            @NonNull LinearLayout llBottom, @NonNull RecyclerView recommends, @NonNull RelativeLayout rlAuthor,
            @NonNull LinearLayout rlBriefMore, @NonNull RelativeLayout rlOther, @NonNull RelativeLayout rlWords,
            @NonNull LinearLayout searchTitleBar, @NonNull TextView tvLastChapterDir, @NonNull TextView tvTitle,
            @NonNull TextView txtAuthor, @NonNull TextView txtBrief, @NonNull TextView txtBriefMore,
            @NonNull TextView txtDir, @NonNull TextView txtHintAuthor, @NonNull TextView txtHintWords,
            @NonNull TextView txtName, @NonNull TextView txtOther, @NonNull TextView txtOther2,
            @NonNull TextView txtRefresh, @NonNull TextView txtUpdateTime, @NonNull TextView txtWords,
            @NonNull ConstraintLayout vBookInfo, @NonNull SmartRefreshLayout vContent, @NonNull LinearLayout vDir,
            @NonNull View vDivider, @NonNull View vDivider2, @NonNull ConstraintLayout vRecommend,
            @NonNull FrameLayout vRecommendLoading, @NonNull LinearLayout vRecommendTitle,
            @NonNull NestedScrollView vScrollview) {
        // Plain field copies with no checks; the null checks have all happened in bind before this
        // runs.
        this.rootView = rootView;
        this.aaa = aaa;
        this.adView = adView;
        this.btnAddFav = btnAddFav;
        this.btnRead = btnRead;
        this.contentView = contentView;
        this.divider = divider;
        this.divider1 = divider1;
        this.flBookInfo = flBookInfo;
        this.flTopHeader = flTopHeader;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivIndicator = ivIndicator;
        this.ivRefresh = ivRefresh;
        this.llBottom = llBottom;
        this.recommends = recommends;
        this.rlAuthor = rlAuthor;
        this.rlBriefMore = rlBriefMore;
        this.rlOther = rlOther;
        this.rlWords = rlWords;
        this.searchTitleBar = searchTitleBar;
        this.tvLastChapterDir = tvLastChapterDir;
        this.tvTitle = tvTitle;
        this.txtAuthor = txtAuthor;
        this.txtBrief = txtBrief;
        this.txtBriefMore = txtBriefMore;
        this.txtDir = txtDir;
        this.txtHintAuthor = txtHintAuthor;
        this.txtHintWords = txtHintWords;
        this.txtName = txtName;
        this.txtOther = txtOther;
        this.txtOther2 = txtOther2;
        this.txtRefresh = txtRefresh;
        this.txtUpdateTime = txtUpdateTime;
        this.txtWords = txtWords;
        this.vBookInfo = vBookInfo;
        this.vContent = vContent;
        this.vDir = vDir;
        this.vDivider = vDivider;
        this.vDivider2 = vDivider2;
        this.vRecommend = vRecommend;
        this.vRecommendLoading = vRecommendLoading;
        this.vRecommendTitle = vRecommendTitle;
        this.vScrollview = vScrollview;
    }

    /**
     * Returns the same root object that was passed to bind, typed as ConstraintLayout to match the
     * cast done there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so root layout parameters from the XML are not
     * resolved against any container and the caller must place the returned root itself, for
     * example as an activity content view.
     */
    @NonNull
    public static ActBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation and attachment are split so that the binding always wraps the layout's own root
     * view, whichever value attachToParent has.
     */
    @NonNull
    public static ActBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because LayoutInflater.inflate
        // would otherwise return the parent rather than the inflated root; passing parent here
        // still lets the inflater build layout parameters suited to that parent.
        View root = inflater.inflate(R.layout.act_book_detail, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this dereference throws
            // NullPointerException, so callers that attach must supply a parent.
            parent.addView(root);
        }
        // Any failure in bind propagates out of inflate; when attachToParent was true the root has
        // already been added to parent by then.
        return bind(root);
    }

    /**
     * Expects rootView to be the already inflated root of this layout; a root from another layout
     * will usually fail on the first id it lacks.
     */
    @NonNull
    public static ActBookDetailBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing one is reported by its resource name.
        int id;
        // id is reassigned before each lookup so that, when a break leaves this block, it still
        // holds the id that was not found; the lookups run in a fixed order, so if both txt_name
        // and v_dir are absent, txt_name is the one reported.
        missingId: {
            id = R.id.aaa;
            // findChildViewById searches the descendants of rootView but not rootView itself; the
            // result is cast to the declared type, so a view with the right id but an incompatible
            // class throws ClassCastException here rather than being treated as missing.
            RelativeLayout aaa = ViewBindings.findChildViewById(rootView, id);
            if (aaa == null) {
                break missingId;
            }

            id = R.id.adView;
            XFBannerV2 adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.btn_add_fav;
            TextView btnAddFav = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFav == null) {
                break missingId;
            }

            id = R.id.btn_read;
            TextView btnRead = ViewBindings.findChildViewById(rootView, id);
            if (btnRead == null) {
                break missingId;
            }

            id = R.id.content_view;
            DynamicFrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.fl_book_info;
            LinearLayout flBookInfo = ViewBindings.findChildViewById(rootView, id);
            if (flBookInfo == null) {
                break missingId;
            }

            id = R.id.fl_top_header;
            FrameLayout flTopHeader = ViewBindings.findChildViewById(rootView, id);
            if (flTopHeader == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_indicator;
            ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // If several views in the tree share an id, only the first one the search reaches is
            // bound; the others can only be reached by a separate search.
            id = R.id.recommends;
            RecyclerView recommends = ViewBindings.findChildViewById(rootView, id);
            if (recommends == null) {
                break missingId;
            }

            id = R.id.rl_author;
            RelativeLayout rlAuthor = ViewBindings.findChildViewById(rootView, id);
            if (rlAuthor == null) {
                break missingId;
            }

            id = R.id.rl_brief_more;
            LinearLayout rlBriefMore = ViewBindings.findChildViewById(rootView, id);
            if (rlBriefMore == null) {
                break missingId;
            }

            id = R.id.rl_other;
            RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
            if (rlOther == null) {
                break missingId;
            }

            id = R.id.rl_words;
            RelativeLayout rlWords = ViewBindings.findChildViewById(rootView, id);
            if (rlWords == null) {
                break missingId;
            }

            id = R.id.search_title_bar;
            LinearLayout searchTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (searchTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_last_chapter_dir;
            TextView tvLastChapterDir = ViewBindings.findChildViewById(rootView, id);
            if (tvLastChapterDir == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.txt_author;
            TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
            if (txtAuthor == null) {
                break missingId;
            }

            id = R.id.txt_brief;
            TextView txtBrief = ViewBindings.findChildViewById(rootView, id);
            if (txtBrief == null) {
                break missingId;
            }

            id = R.id.txt_brief_more;
            TextView txtBriefMore = ViewBindings.findChildViewById(rootView, id);
            if (txtBriefMore == null) {
                break missingId;
            }

            id = R.id.txt_dir;
            TextView txtDir = ViewBindings.findChildViewById(rootView, id);
            if (txtDir == null) {
                break missingId;
            }

            id = R.id.txt_hint_author;
            TextView txtHintAuthor = ViewBindings.findChildViewById(rootView, id);
            if (txtHintAuthor == null) {
                break missingId;
            }

            id = R.id.txt_hint_words;
            TextView txtHintWords = ViewBindings.findChildViewById(rootView, id);
            if (txtHintWords == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_other;
            TextView txtOther = ViewBindings.findChildViewById(rootView, id);
            if (txtOther == null) {
                break missingId;
            }

            id = R.id.txt_other2;
            TextView txtOther2 = ViewBindings.findChildViewById(rootView, id);
            if (txtOther2 == null) {
                break missingId;
            }

            id = R.id.txt_refresh;
            TextView txtRefresh = ViewBindings.findChildViewById(rootView, id);
            if (txtRefresh == null) {
                break missingId;
            }

            id = R.id.txt_update_time;
            TextView txtUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (txtUpdateTime == null) {
                break missingId;
            }

            id = R.id.txt_words;
            TextView txtWords = ViewBindings.findChildViewById(rootView, id);
            if (txtWords == null) {
                break missingId;
            }

            id = R.id.v_book_info;
            ConstraintLayout vBookInfo = ViewBindings.findChildViewById(rootView, id);
            if (vBookInfo == null) {
                break missingId;
            }

            // The type check applies to library views too: the view with the v_content id must be
            // a SmartRefreshLayout, and a plain layout carrying that id would fail the cast.
            id = R.id.v_content;
            SmartRefreshLayout vContent = ViewBindings.findChildViewById(rootView, id);
            if (vContent == null) {
                break missingId;
            }

            id = R.id.v_dir;
            LinearLayout vDir = ViewBindings.findChildViewById(rootView, id);
            if (vDir == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.v_divider2;
            View vDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (vDivider2 == null) {
                break missingId;
            }

            id = R.id.v_recommend;
            ConstraintLayout vRecommend = ViewBindings.findChildViewById(rootView, id);
            if (vRecommend == null) {
                break missingId;
            }

            id = R.id.v_recommend_loading;
            FrameLayout vRecommendLoading = ViewBindings.findChildViewById(rootView, id);
            if (vRecommendLoading == null) {
                break missingId;
            }

            id = R.id.v_recommend_title;
            LinearLayout vRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (vRecommendTitle == null) {
                break missingId;
            }

            // Last required lookup; reaching the constructor below means none of the checks above
            // broke out of the block.
            id = R.id.v_scrollview;
            NestedScrollView vScrollview = ViewBindings.findChildViewById(rootView, id);
            if (vScrollview == null) {
                break missingId;
            }

            // The cast of rootView is unchecked; if it is not a ConstraintLayout this throws
            // ClassCastException even though every child was found.
            return new ActBookDetailBinding((ConstraintLayout) rootView, aaa, adView, btnAddFav, btnRead, contentView,
                    divider, divider1, flBookInfo, flTopHeader, ivBack, ivCover, ivIndicator, ivRefresh, llBottom,
                    recommends, rlAuthor, rlBriefMore, rlOther, rlWords, searchTitleBar, tvLastChapterDir, tvTitle,
                    txtAuthor, txtBrief, txtBriefMore, txtDir, txtHintAuthor, txtHintWords, txtName, txtOther, txtOther2,
                    txtRefresh, txtUpdateTime, txtWords, vBookInfo, vContent, vDir, vDivider, vDivider2, vRecommend,
                    vRecommendLoading, vRecommendTitle, vScrollview);
        }
        // Only reached through a break, so id names a view that was not found; getResourceName
        // turns it into a package-qualified name and throws Resources.NotFoundException if the id
        // is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null so that the NonNull contract
        // of bind and of every field holds; a missing iv_cover, for example, gives a message
        // ending in the full resource name of iv_cover.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
