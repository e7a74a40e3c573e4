package org.quavitix.app;

/**
 * Resource IDs: the nested styleable and xml holders, with their index constants and
 * attribute arrays.
 */
public final class R {

  public static final class styleable {
    public static int[] ATEAccentBgTextView =
        new int[] {
            0x7f040007
        };
    public static int ATEAccentBgTextView_abt_radius = 0;
    public static int[] ATERadioNoButton =
        new int[] {
            0x7f04031e
        };
    public static int ATERadioNoButton_isBottomBackground = 0;
    public static int[] AVLoadingIndicatorView =
        new int[] {
            0x7f040314,
            0x7f040318,
            0x7f04042f,
            0x7f040438,
            0x7f040457,
            0x7f04045c
        };
    public static int AVLoadingIndicatorView_indicatorColor = 0;
    public static int AVLoadingIndicatorView_indicatorName = 1;
    public static int AVLoadingIndicatorView_maxHeight = 2;
    public static int AVLoadingIndicatorView_maxWidth = 3;
    public static int AVLoadingIndicatorView_minHeight = 4;
    public static int AVLoadingIndicatorView_minWidth = 5;
    public static int[] AccentBgTextView =
        new int[] {
            0x7f04050d
        };
    public static int AccentBgTextView_radius = 0;
    public static int[] ArcView =
        new int[] {
            0x7f04004f,
            0x7f040050,
            0x7f040097
        };
    public static int ArcView_arcDirectionTop = 0;
    public static int ArcView_arcHeight = 1;
    public static int ArcView_bgColor = 2;
    public static int[] BadgeView =
        new int[] {
            0x7f04050d,
            0x7f04070c
        };
    public static int BadgeView_radius = 0;
    public static int BadgeView_up_flat_angle = 1;
    public static int[] BannerStyle =
        new int[] {
            0x7f040036,
            0x7f04015a
        };
    public static int BannerStyle_ad_tag = 0;
    public static int BannerStyle_collapsible = 1;
    public static int[] Battery =
        new int[] {
            0x7f040088,
            0x7f040089,
            0x7f04008a
        };
    public static int Battery_batteryColor = 0;
    public static int Battery_batteryOrientation = 1;
    public static int Battery_batteryPower = 2;
    public static int[] BevelLabelView =
        new int[] {
            0x7f040353,
            0x7f040354,
            0x7f040355,
            0x7f040356,
            0x7f040357,
            0x7f040358,
            0x7f040359
        };
    public static int BevelLabelView_label_bg_color = 0;
    public static int BevelLabelView_label_corner = 1;
    public static int BevelLabelView_label_length = 2;
    public static int BevelLabelView_label_mode = 3;
    public static int BevelLabelView_label_text = 4;
    public static int BevelLabelView_label_text_color = 5;
    public static int BevelLabelView_label_text_size = 6;
    public static int[] CircleImageView =
        new int[] {
            0x7f04013a,
            0x7f04013b,
            0x7f04013c,
            0x7f04013d,
            0x7f040665,
            0x7f040691,
            0x7f0406a3
        };
    public static int CircleImageView_civ_border_color = 0;
    public static int CircleImageView_civ_border_overlay = 1;
    public static int CircleImageView_civ_border_width = 2;
    public static int CircleImageView_civ_circle_background_color = 3;
    public static int CircleImageView_text = 4;
    public static int CircleImageView_textColor = 5;
    public static int CircleImageView_textSize = 6;
    public static int[] CommonCustomViewPager =
        new int[] {
            0x7f0405b5,
            0x7f0405b6
        };
    public static int CommonCustomViewPager_slideSwitch = 0;
    public static int CommonCustomViewPager_slideUpDown = 1;
    public static int[] ConvenientBanner =
        new int[] {
            0x7f040063,
            0x7f0400c7
        };
    public static int ConvenientBanner_autoTurningTime = 0;
    public static int ConvenientBanner_canLoop = 1;
    public static int[] CornerLabelView =
        new int[] {
            0x7f04014d,
            0x7f04014e,
            0x7f04014f,
            0x7f040150,
            0x7f040151,
            0x7f040152,
            0x7f040153
        };
    public static int CornerLabelView_clv_bg_color = 0;
    public static int CornerLabelView_clv_margin_lean_side = 1;
    public static int CornerLabelView_clv_position = 2;
    public static int CornerLabelView_clv_side_length = 3;
    public static int CornerLabelView_clv_text = 4;
    public static int CornerLabelView_clv_text_color = 5;
    public static int CornerLabelView_clv_text_size = 6;
    public static int[] DetailSeekBar =
        new int[] {
            0x7f04031e,
            0x7f04042a,
            0x7f0406cc
        };
    public static int DetailSeekBar_isBottomBackground = 0;
    public static int DetailSeekBar_max = 1;
    public static int DetailSeekBar_title = 2;
    public static int[] DramaInfoSimpleCellView =
        new int[] {
            0x7f0401a3,
            0x7f040436,
            0x7f040463
        };
    public static int DramaInfoSimpleCellView_columns = 0;
    public static int DramaInfoSimpleCellView_maxTagsCnt = 1;
    public static int DramaInfoSimpleCellView_mode = 2;
    public static int[] DynamicFrameLayout =
        new int[] {
            0x7f04023c,
            0x7f04023d,
            0x7f04023e,
            0x7f04025f,
            0x7f040266,
            0x7f0406ab,
            0x7f0406ff
        };
    public static int DynamicFrameLayout_emptyActionDescription = 0;
    public static int DynamicFrameLayout_emptyDescription = 1;
    public static int DynamicFrameLayout_emptySrc = 2;
    public static int DynamicFrameLayout_errorActionDescription = 3;
    public static int DynamicFrameLayout_errorSrc = 4;
    public static int DynamicFrameLayout_themeStyle = 5;
    public static int DynamicFrameLayout_transparentBg = 6;
    public static int[] EmptyView =
        new int[] {
            0x7f0400b2,
            0x7f0402f5,
            0x7f0402fc,
            0x7f0402fd,
            0x7f0406cb
        };
    public static int EmptyView_btnText = 0;
    public static int EmptyView_iconHeight = 1;
    public static int EmptyView_iconTop = 2;
    public static int EmptyView_iconWidth = 3;
    public static int EmptyView_tipText = 4;
    public static int[] ExpandableTextView =
        new int[] {
            0x7f040252,
            0x7f040253,
            0x7f040254,
            0x7f040255,
            0x7f040256,
            0x7f040257,
            0x7f040258,
            0x7f040259,
            0x7f04025a,
            0x7f04025b,
            0x7f04025c
        };
    public static int ExpandableTextView_ep_contract_color = 0;
    public static int ExpandableTextView_ep_contract_text = 1;
    public static int ExpandableTextView_ep_end_color = 2;
    public static int ExpandableTextView_ep_expand_color = 3;
    public static int ExpandableTextView_ep_expand_text = 4;
    public static int ExpandableTextView_ep_link_color = 5;
    public static int ExpandableTextView_ep_link_res = 6;
    public static int ExpandableTextView_ep_max_line = 7;
    public static int ExpandableTextView_ep_need_animation = 8;
    public static int ExpandableTextView_ep_need_contract = 9;
    public static int ExpandableTextView_ep_need_expand = 10;
    public static int[] FastScroller =
        new int[] {
            0x7f0400b3,
            0x7f0400b4,
            0x7f040288,
            0x7f0402d6,
            0x7f04058f,
            0x7f04059b,
            0x7f0406ec
        };
    public static int FastScroller_bubbleColor = 0;
    public static int FastScroller_bubbleTextColor = 1;
    public static int FastScroller_fadeScrollbar = 2;
    public static int FastScroller_handleColor = 3;
    public static int FastScroller_showBubble = 4;
    public static int FastScroller_showTrack = 5;
    public static int FastScroller_trackColor = 6;
    public static int[] FilletImageView =
        new int[] {
            0x7f0403b7,
            0x7f0403bd,
            0x7f04050d,
            0x7f04052a,
            0x7f040530
        };
    public static int FilletImageView_left_bottom_radius = 0;
    public static int FilletImageView_left_top_radius = 1;
    public static int FilletImageView_radius = 2;
    public static int FilletImageView_right_bottom_radius = 3;
    public static int FilletImageView_right_top_radius = 4;
    public static int[] GradienTextView =
        new int[] {
            0x7f04010d,
            0x7f040451,
            0x7f0404ad
        };
    public static int GradienTextView_change_color = 0;
    public static int GradienTextView_mid_color = 1;
    public static int GradienTextView_original_color = 2;
    public static int[] IconListPreference =
        new int[] {
            0x7f0402ff
        };
    public static int IconListPreference_icons = 0;
    public static int[] MarqueeView =
        new int[] {
            0x7f0403fa
        };
    public static int MarqueeView_marqueeAnimDuration = 0;
    public static int[] MaxHeightRecycler =
        new int[] {
            0x7f040000
        };
    public static int MaxHeightRecycler_MaxHeight = 0;
    public static int[] MiniCountDownView =
        new int[] {
            0x7f0401eb,
            0x7f0402ca
        };
    public static int MiniCountDownView_dateFormat = 0;
    public static int MiniCountDownView_fullFormatStr = 1;
    public static int[] NTitleBar =
        new int[] {
            0x7f0403b8,
            0x7f0403b9,
            0x7f0403ba,
            0x7f0403bb,
            0x7f0403bc,
            0x7f040452,
            0x7f040453,
            0x7f040454,
            0x7f04052b,
            0x7f04052c,
            0x7f04052d,
            0x7f04052e,
            0x7f04052f,
            0x7f04059d
        };
    public static int NTitleBar_left_color = 0;
    public static int NTitleBar_left_show_image = 1;
    public static int NTitleBar_left_size = 2;
    public static int NTitleBar_left_src = 3;
    public static int NTitleBar_left_text = 4;
    public static int NTitleBar_middle_color = 5;
    public static int NTitleBar_middle_size = 6;
    public static int NTitleBar_middle_text = 7;
    public static int NTitleBar_right_color = 8;
    public static int NTitleBar_right_show_image = 9;
    public static int NTitleBar_right_size = 10;
    public static int NTitleBar_right_src = 11;
    public static int NTitleBar_right_text = 12;
    public static int NTitleBar_show_divider = 13;
    public static int[] NavMenuLayout =
        new int[] {
            0x7f04044e
        };
    public static int NavMenuLayout_menuCount = 0;
    public static int[] NumberPickerPreference =
        new int[] {
            0x010101e9,
            0x7f040001,
            0x7f040002
        };
    public static int NumberPickerPreference_android_summary = 0;
    public static int NumberPickerPreference_MinValue = 2;
    public static int NumberPickerPreference_MaxValue = 1;
    public static int[] Preference =
        new int[] {
            0x01010002,
            0x0101000d,
            0x0101000e,
            0x010100f2,
            0x010101e1,
            0x010101e6,
            0x010101e8,
            0x010101e9,
            0x010101ea,
            0x010101eb,
            0x010101ec,
            0x010101ed,
            0x010101ee,
            0x010102e3,
            0x0101055c,
            0x01010561,
            0x7f04003f,
            0x7f040041,
            0x7f0401f7,
            0x7f0401fb,
            0x7f040240,
            0x7f040243,
            0x7f0402c8,
            0x7f0402f0,
            0x7f0402f8,
            0x7f04031e,
            0x7f040323,
            0x7f040348,
            0x7f04035e,
            0x7f0404ab,
            0x7f0404c9,
            0x7f04056e,
            0x7f04058b,
            0x7f0405b2,
            0x7f040635,
            0x7f0406cc,
            0x7f04072a
        };
    public static int Preference_android_icon = 0;
    public static int Preference_android_persistent = 1;
    public static int Preference_android_enabled = 2;
    public static int Preference_android_layout = 3;
    public static int Preference_android_title = 4;
    public static int Preference_android_selectable = 5;
    public static int Preference_android_key = 6;
    public static int Preference_android_summary = 7;
    public static int Preference_android_order = 8;
    public static int Preference_android_widgetLayout = 9;
    public static int Preference_android_dependency = 10;
    public static int Preference_android_defaultValue = 11;
    public static int Preference_android_shouldDisableView = 12;
    public static int Preference_android_fragment = 13;
    public static int Preference_android_singleLineTitle = 14;
    public static int Preference_android_iconSpaceReserved = 15;
    public static int Preference_allowDividerAbove = 16;
    public static int Preference_allowDividerBelow = 17;
    public static int Preference_defaultValue = 18;
    public static int Preference_dependency = 19;
    public static int Preference_enableCopying = 20;
    public static int Preference_enabled = 21;
    public static int Preference_fragment = 22;
    public static int Preference_icon = 23;
    public static int Preference_iconSpaceReserved = 24;
    public static int Preference_isBottomBackground = 25;
    public static int Preference_isPreferenceVisible = 26;
    public static int Preference_key = 27;
    public static int Preference_layout = 28;
    public static int Preference_order = 29;
    public static int Preference_persistent = 30;
    public static int Preference_selectable = 31;
    public static int Preference_shouldDisableView = 32;
    public static int Preference_singleLineTitle = 33;
    public static int Preference_summary = 34;
    public static int Preference_title = 35;
    public static int Preference_widgetLayout = 36;
    public static int[] RadiusImageView =
        new int[] {
            0x7f04009d,
            0x7f04009e,
            0x7f0401cf,
            0x7f0401d0,
            0x7f0401d1,
            0x7f0401d2,
            0x7f0401d3,
            0x7f040324,
            0x7f040325,
            0x7f040326,
            0x7f040572,
            0x7f040573,
            0x7f040574
        };
    public static int RadiusImageView_border_color = 0;
    public static int RadiusImageView_border_width = 1;
    public static int RadiusImageView_corner_bottom_left_radius = 2;
    public static int RadiusImageView_corner_bottom_right_radius = 3;
    public static int RadiusImageView_corner_radius = 4;
    public static int RadiusImageView_corner_top_left_radius = 5;
    public static int RadiusImageView_corner_top_right_radius = 6;
    public static int RadiusImageView_is_circle = 7;
    public static int RadiusImageView_is_oval = 8;
    public static int RadiusImageView_is_touch_select_mode_enabled = 9;
    public static int RadiusImageView_selected_border_color = 10;
    public static int RadiusImageView_selected_border_width = 11;
    public static int RadiusImageView_selected_mask_color = 12;
    public static int[] RecyclerFastScroller =
        new int[] {
            0x7f040524,
            0x7f040525,
            0x7f040526,
            0x7f040527,
            0x7f040528,
            0x7f040529
        };
    public static int RecyclerFastScroller_rfs_barColor = 0;
    public static int RecyclerFastScroller_rfs_handleNormalColor = 1;
    public static int RecyclerFastScroller_rfs_handlePressedColor = 2;
    public static int RecyclerFastScroller_rfs_hideDelay = 3;
    public static int RecyclerFastScroller_rfs_hidingEnabled = 4;
    public static int RecyclerFastScroller_rfs_touchTargetWidth = 5;
    public static int[] RefreshLayout =
        new int[] {
            0x7f0403ac,
            0x7f0403ad,
            0x7f0403ae
        };
    public static int RefreshLayout_layout_refresh_empty = 0;
    public static int RefreshLayout_layout_refresh_error = 1;
    public static int RefreshLayout_layout_refresh_loading = 2;
    public static int[] RefreshProgressBar =
        new int[] {
            0x7f040098,
            0x7f040230,
            0x7f0402c4,
            0x7f04043a,
            0x7f040561,
            0x7f040562,
            0x7f040563,
            0x7f0405c1
        };
    public static int RefreshProgressBar_bg_color = 0;
    public static int RefreshProgressBar_dur_progress = 1;
    public static int RefreshProgressBar_font_color = 2;
    public static int RefreshProgressBar_max_progress = 3;
    public static int RefreshProgressBar_second_color = 4;
    public static int RefreshProgressBar_second_dur_progress = 5;
    public static int RefreshProgressBar_second_max_progress = 6;
    public static int RefreshProgressBar_speed = 7;
    public static int[] RotateLoading =
        new int[] {
            0x7f0402e4,
            0x7f0403d6,
            0x7f0403d7,
            0x7f0403d8,
            0x7f04057e
        };
    public static int RotateLoading_hide_mode = 0;
    public static int RotateLoading_loading_color = 1;
    public static int RotateLoading_loading_speed = 2;
    public static int RotateLoading_loading_width = 3;
    public static int RotateLoading_shadow_position = 4;
    public static int[] SKUItemPriceView =
        new int[] {
            0x7f040704,
            0x7f040705,
            0x7f040706,
            0x7f040707
        };
    public static int SKUItemPriceView_tv_baseprice_size = 0;
    public static int SKUItemPriceView_tv_baseprice_tip_size = 1;
    public static int SKUItemPriceView_tv_price_size = 2;
    public static int SKUItemPriceView_tv_price_tip_size = 3;
    public static int[] ShadowLayout =
        new int[] {
            0x7f040578,
            0x7f040579,
            0x7f04057a,
            0x7f04057b,
            0x7f04057c,
            0x7f04057d
        };
    public static int ShadowLayout_shadowColor = 0;
    public static int ShadowLayout_shadowDx = 1;
    public static int ShadowLayout_shadowDy = 2;
    public static int ShadowLayout_shadowRadius = 3;
    public static int ShadowLayout_shadowShape = 4;
    public static int ShadowLayout_shadowSide = 5;
    public static int[] SimpleMarqueeView =
        new int[] {
            0x7f0405b8,
            0x7f0405b9,
            0x7f0405ba,
            0x7f0405bb,
            0x7f0405bc
        };
    public static int SimpleMarqueeView_smvTextColor = 0;
    public static int SimpleMarqueeView_smvTextEllipsize = 1;
    public static int SimpleMarqueeView_smvTextGravity = 2;
    public static int SimpleMarqueeView_smvTextSingleLine = 3;
    public static int SimpleMarqueeView_smvTextSize = 4;
    public static int[] SmoothCheckBox =
        new int[] {
            0x7f04019e,
            0x7f04019f,
            0x7f0401a0,
            0x7f0401a1,
            0x7f040231,
            0x7f040623
        };
    public static int SmoothCheckBox_color_checked = 0;
    public static int SmoothCheckBox_color_tick = 1;
    public static int SmoothCheckBox_color_unchecked = 2;
    public static int SmoothCheckBox_color_unchecked_stroke = 3;
    public static int SmoothCheckBox_duration = 4;
    public static int SmoothCheckBox_stroke_width = 5;
    public static int[] StrokeTextView =
        new int[] {
            0x7f04031e,
            0x7f04050d
        };
    public static int StrokeTextView_isBottomBackground = 0;
    public static int StrokeTextView_radius = 1;
    public static int[] SuperTextView =
        new int[] {
            0x7f040536,
            0x7f040537,
            0x7f040538,
            0x7f040539,
            0x7f04053a,
            0x7f04053b,
            0x7f04053c,
            0x7f04053d,
            0x7f04053e,
            0x7f04053f,
            0x7f040540,
            0x7f040541,
            0x7f040542,
            0x7f040543,
            0x7f040544,
            0x7f040545,
            0x7f040546,
            0x7f040547,
            0x7f040548,
            0x7f040549,
            0x7f04054a,
            0x7f04054b,
            0x7f04054c,
            0x7f04054d,
            0x7f04054e,
            0x7f04054f,
            0x7f040550,
            0x7f040551
        };
    public static int SuperTextView_sCornersBottomLeftRadius = 0;
    public static int SuperTextView_sCornersBottomRightRadius = 1;
    public static int SuperTextView_sCornersRadius = 2;
    public static int SuperTextView_sCornersTopLeftRadius = 3;
    public static int SuperTextView_sCornersTopRightRadius = 4;
    public static int SuperTextView_sGradientAngle = 5;
    public static int SuperTextView_sGradientCenterColor = 6;
    public static int SuperTextView_sGradientCenterX = 7;
    public static int SuperTextView_sGradientCenterY = 8;
    public static int SuperTextView_sGradientEndColor = 9;
    public static int SuperTextView_sGradientGradientRadius = 10;
    public static int SuperTextView_sGradientOrientation = 11;
    public static int SuperTextView_sGradientStartColor = 12;
    public static int SuperTextView_sGradientType = 13;
    public static int SuperTextView_sGradientUseLevel = 14;
    public static int SuperTextView_sGravity = 15;
    public static int SuperTextView_sSelectorDisableColor = 16;
    public static int SuperTextView_sSelectorNormalColor = 17;
    public static int SuperTextView_sSelectorPressedColor = 18;
    public static int SuperTextView_sShapeType = 19;
    public static int SuperTextView_sSizeHeight = 20;
    public static int SuperTextView_sSizeWidth = 21;
    public static int SuperTextView_sSolidColor = 22;
    public static int SuperTextView_sStrokeColor = 23;
    public static int SuperTextView_sStrokeDashGap = 24;
    public static int SuperTextView_sStrokeDashWidth = 25;
    public static int SuperTextView_sStrokeWidth = 26;
    public static int SuperTextView_sUseSelector = 27;
    public static int[] SwitchPreferenceStyle =
        new int[] {
            0x7f0406c8
        };
    public static int SwitchPreferenceStyle_tintIcon = 0;
    public static int[] TagsLayoutStyle =
        new int[] {
            0x7f0401f6,
            0x7f040242,
            0x7f040345,
            0x7f0403b6,
            0x7f040435,
            0x7f040571,
            0x7f04065f,
            0x7f0406e5
        };
    public static int TagsLayoutStyle_defaultTextColor = 0;
    public static int TagsLayoutStyle_enableItemClickChecked = 1;
    public static int TagsLayoutStyle_itemViewBackground = 2;
    public static int TagsLayoutStyle_leftRightPadding = 3;
    public static int TagsLayoutStyle_maxTags = 4;
    public static int TagsLayoutStyle_selectedTextColor = 5;
    public static int TagsLayoutStyle_tagTextSize = 6;
    public static int TagsLayoutStyle_topBottomPadding = 7;
    public static int[] TemplateView =
        new int[] {
            0x7f0402cf
        };
    public static int TemplateView_gnt_template_type = 0;
    public static int[] ThemeListPreference =
        new int[] {
            0x7f0406ac
        };
    public static int ThemeListPreference_themename = 0;
    public static int[] TitleBar =
        new int[] {
            0x7f040056,
            0x7f0401af,
            0x7f0401b0,
            0x7f0401b1,
            0x7f0401b2,
            0x7f0401b3,
            0x7f0401b4,
            0x7f0401b5,
            0x7f040208,
            0x7f040292,
            0x7f040293,
            0x7f040494,
            0x7f040495,
            0x7f040496,
            0x7f040497,
            0x7f04062a,
            0x7f04062c,
            0x7f04062d,
            0x7f0406aa,
            0x7f0406cc,
            0x7f0406d8,
            0x7f0406d9
        };
    public static int TitleBar_attachToActivity = 0;
    public static int TitleBar_contentInsetEnd = 1;
    public static int TitleBar_contentInsetEndWithActions = 2;
    public static int TitleBar_contentInsetLeft = 3;
    public static int TitleBar_contentInsetRight = 4;
    public static int TitleBar_contentInsetStart = 5;
    public static int TitleBar_contentInsetStartWithNavigation = 6;
    public static int TitleBar_contentLayout = 7;
    public static int TitleBar_displayHomeAsUp = 8;
    public static int TitleBar_fitNavigationBar = 9;
    public static int TitleBar_fitStatusBar = 10;
    public static int TitleBar_navigationContentDescription = 11;
    public static int TitleBar_navigationIcon = 12;
    public static int TitleBar_navigationIconTint = 13;
    public static int TitleBar_navigationIconTintMode = 14;
    public static int TitleBar_subtitle = 15;
    public static int TitleBar_subtitleTextAppearance = 16;
    public static int TitleBar_subtitleTextColor = 17;
    public static int TitleBar_themeMode = 18;
    public static int TitleBar_title = 19;
    public static int TitleBar_titleTextAppearance = 20;
    public static int TitleBar_titleTextColor = 21;
    public static int[] TriangleLabelView =
        new int[] {
            0x7f040067,
            0x7f0401c3,
            0x7f04034e,
            0x7f04034f,
            0x7f040351,
            0x7f0404f4,
            0x7f0404f5,
            0x7f0404f6,
            0x7f0404f7,
            0x7f040566,
            0x7f040567,
            0x7f040568,
            0x7f040569
        };
    public static int TriangleLabelView_backgroundColor = 0;
    public static int TriangleLabelView_corner = 1;
    public static int TriangleLabelView_labelBottomPadding = 2;
    public static int TriangleLabelView_labelCenterPadding = 3;
    public static int TriangleLabelView_labelTopPadding = 4;
    public static int TriangleLabelView_primaryText = 5;
    public static int TriangleLabelView_primaryTextColor = 6;
    public static int TriangleLabelView_primaryTextSize = 7;
    public static int TriangleLabelView_primaryTextStyle = 8;
    public static int TriangleLabelView_secondaryText = 9;
    public static int TriangleLabelView_secondaryTextColor = 10;
    public static int TriangleLabelView_secondaryTextSize = 11;
    public static int TriangleLabelView_secondaryTextStyle = 12;
    public static int[] VerticalSeekBar =
        new int[] {
            0x7f04056c
        };
    public static int VerticalSeekBar_seekBarRotation = 0;
    public static int[] wheelSurfView =
        new int[] {
            0x7f0401a2,
            0x7f0401fd,
            0x7f0402d1,
            0x7f0402ef,
            0x7f0402ff,
            0x7f0403f5,
            0x7f04045a,
            0x7f040691,
            0x7f0406a3,
            0x7f040708,
            0x7f040709,
            0x7f040716
        };
    public static int wheelSurfView_colors = 0;
    public static int wheelSurfView_deses = 1;
    public static int wheelSurfView_goImg = 2;
    public static int wheelSurfView_huanImg = 3;
    public static int wheelSurfView_icons = 4;
    public static int wheelSurfView_mainImg = 5;
    public static int wheelSurfView_minTimes = 6;
    public static int wheelSurfView_textColor = 7;
    public static int wheelSurfView_textSize = 8;
    public static int wheelSurfView_type = 9;
    public static int wheelSurfView_typenum = 10;
    public static int wheelSurfView_vartime = 11;

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f160000;
    public static int data_extraction_rules = 0x7f160002;
    public static int fb_remote_app_config = 0x7f160003;
    public static int gma_ad_services_config = 0x7f160005;
    public static int lab_reading_pref_config_aloud = 0x7f160007;
    public static int lab_reading_pref_config_read = 0x7f160008;
    public static int network_security_config = 0x7f160009;
    public static int pref_app_config = 0x7f16000a;
    public static int spen_remote_actions = 0x7f16000b;

    private xml() {}
  }
}
