/*
 * Binds the book table-of-contents menu layout to eleven typed fields, including a cover, title
 * and author header, a more icon, a tab indicator and a view pager. Its only inflate always adds
 * the inflated content straight into the given parent, then binds using that parent as the root.
 * bind resolves the children in a fixed order. It either returns a binding holding all of them or
 * throws NullPointerException naming the first id it could not find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.indicator.MagicIndicator;
import org.dalsano.core.app.widget.AlwaysMarqueeTextView;
import org.dalsano.core.app.widget.RadiusImageView;

/**
 * 书籍目录界面
 */
public final class LabReadingMenuChapterListLayoutBinding implements ViewBinding {
    /**
     * Typed as a plain View because it is whatever parent inflate received, or whatever view a
     * caller passes to bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MagicIndicator MagicIndicator;

    @NonNull
    public final ConstraintLayout clBookInfo;

    @NonNull
    public final RadiusImageView ivCover;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final LinearLayout llLeft;

    /**
     * nativeView and vMenuBg are held as plain View, so bind does no cast for them and accepts any
     * view type with those ids.
     */
    @NonNull
    public final View nativeView;

    @NonNull
    public final TextView txtAuthor;

    @NonNull
    public final AlwaysMarqueeTextView txtBookname;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View vMenuBg;

    @NonNull
    public final ViewPager viewPager;

    private LabReadingMenuChapterListLayoutBinding(@NonNull View rootView,
                                                   @NonNull MagicIndicator MagicIndicator,
                                                   @NonNull ConstraintLayout clBookInfo,
                                                   @NonNull RadiusImageView ivCover, @NonNull AppCompatImageView ivMore,
                                                   @NonNull LinearLayout llLeft, @NonNull View nativeView,
                                                   @NonNull TextView txtAuthor, @NonNull AlwaysMarqueeTextView txtBookname, @NonNull TextView txtTitle,
                                                   @NonNull View vMenuBg, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.MagicIndicator = MagicIndicator;
        this.clBookInfo = clBookInfo;
        this.ivCover = ivCover;
        this.ivMore = ivMore;
        this.llLeft = llLeft;
        this.nativeView = nativeView;
        this.txtAuthor = txtAuthor;
        this.txtBookname = txtBookname;
        this.txtTitle = txtTitle;
        this.vMenuBg = vMenuBg;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LabReadingMenuChapterListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @NonNull ViewGroup parent) {
        // A null parent is rejected with NullPointerException naming the argument, before any
        // inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent. The returned view is ignored
        // because binding starts from parent itself, so lookups search everything parent contains.
        inflater.inflate(R.layout.lab_reading_menu_chapter_list_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static LabReadingMenuChapterListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to the shared error path. Lookups run in
        // field order, so if both MagicIndicator and view_pager are absent, only MagicIndicator is
        // reported.
        missingId:
        {
            id = R.id.MagicIndicator;
            MagicIndicator MagicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (MagicIndicator == null) {
                break missingId;
            }

            id = R.id.cl_book_info;
            ConstraintLayout clBookInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBookInfo == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            RadiusImageView ivCover = (RadiusImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ll_left;
            LinearLayout llLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.native_view;
            View nativeView = ViewBindings.findChildViewById(rootView, id);
            if (nativeView == null) {
                break missingId;
            }

            id = R.id.txt_author;
            TextView txtAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAuthor == null) {
                break missingId;
            }

            id = R.id.txt_bookname;
            AlwaysMarqueeTextView txtBookname = (AlwaysMarqueeTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBookname == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.v_menu_bg;
            View vMenuBg = ViewBindings.findChildViewById(rootView, id);
            if (vMenuBg == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; rootView is stored as given, without a
            // cast.
            return new LabReadingMenuChapterListLayoutBinding(rootView, MagicIndicator,
                    clBookInfo, ivCover, ivMore, llLeft, nativeView, txtAuthor, txtBookname,
                    txtTitle, vMenuBg, viewPager);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
