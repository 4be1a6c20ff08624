package androidx.core.kotlin;

public final class R {

    public static final class attr {
        public static final int font = 2130968803;
        public static final int fontProviderAuthority = 2130968805;
        public static final int fontProviderCerts = 2130968806;
        public static final int fontProviderFetchStrategy = 2130968807;
        public static final int fontProviderFetchTimeout = 2130968808;
        public static final int fontProviderPackage = 2130968809;
        public static final int fontProviderQuery = 2130968810;
        public static final int fontStyle = 2130968811;
        public static final int fontWeight = 2130968812;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099832;
        public static final int notification_icon_bg_color = 2131099833;
        public static final int ripple_material_light = 2131099863;
        public static final int secondary_text_default_material_light = 2131099865;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165283;
        public static final int compat_button_inset_vertical_material = 2131165284;
        public static final int compat_button_padding_horizontal_material = 2131165285;
        public static final int compat_button_padding_vertical_material = 2131165286;
        public static final int compat_control_corner_material = 2131165287;
        public static final int notification_action_icon_size = 2131165381;
        public static final int notification_action_text_size = 2131165382;
        public static final int notification_big_circle_margin = 2131165383;
        public static final int notification_content_margin_start = 2131165384;
        public static final int notification_large_icon_height = 2131165385;
        public static final int notification_large_icon_width = 2131165386;
        public static final int notification_main_column_padding_top = 2131165387;
        public static final int notification_media_narrow_margin = 2131165388;
        public static final int notification_right_icon_size = 2131165389;
        public static final int notification_right_side_padding_top = 2131165390;
        public static final int notification_small_icon_background_padding = 2131165391;
        public static final int notification_small_icon_size_as_large = 2131165392;
        public static final int notification_subtext_size = 2131165393;
        public static final int notification_top_pad = 2131165394;
        public static final int notification_top_pad_large_text = 2131165395;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231126;
        public static final int notification_bg = 2131231127;
        public static final int notification_bg_low = 2131231128;
        public static final int notification_bg_low_normal = 2131231129;
        public static final int notification_bg_low_pressed = 2131231130;
        public static final int notification_bg_normal = 2131231131;
        public static final int notification_bg_normal_pressed = 2131231132;
        public static final int notification_icon_background = 2131231133;
        public static final int notification_template_icon_bg = 2131231134;
        public static final int notification_template_icon_low_bg = 2131231135;
        public static final int notification_tile_bg = 2131231136;
        public static final int notify_panel_notification_icon_bg = 2131231137;
    }

    public static final class id {
        public static final int action_container = 2131296290;
        public static final int action_divider = 2131296292;
        public static final int action_image = 2131296293;
        public static final int action_text = 2131296299;
        public static final int actions = 2131296300;
        public static final int async = 2131296314;
        public static final int blocking = 2131296331;
        public static final int chronometer = 2131296366;
        public static final int forever = 2131296467;
        public static final int icon = 2131296498;
        public static final int icon_group = 2131296499;
        public static final int info = 2131296521;
        public static final int italic = 2131296527;
        public static final int line1 = 2131296559;
        public static final int line3 = 2131296560;
        public static final int normal = 2131296622;
        public static final int notification_background = 2131296624;
        public static final int notification_main_column = 2131296627;
        public static final int notification_main_column_container = 2131296628;
        public static final int right_icon = 2131296679;
        public static final int right_side = 2131296680;
        public static final int tag_transition_group = 2131296763;
        public static final int text = 2131296764;
        public static final int text2 = 2131296765;
        public static final int time = 2131296797;
        public static final int title = 2131296801;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361802;
    }

    public static final class layout {
        public static final int notification_action = 2131427570;
        public static final int notification_action_tombstone = 2131427571;
        public static final int notification_template_custom_big = 2131427578;
        public static final int notification_template_icon_group = 2131427579;
        public static final int notification_template_part_chronometer = 2131427583;
        public static final int notification_template_part_time = 2131427584;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131689917;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755366;
        public static final int TextAppearance_Compat_Notification_Info = 2131755367;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755369;
        public static final int TextAppearance_Compat_Notification_Time = 2131755372;
        public static final int TextAppearance_Compat_Notification_Title = 2131755374;
        public static final int Widget_Compat_NotificationActionContainer = 2131755497;
        public static final int Widget_Compat_NotificationActionText = 2131755498;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968803, 2130968811, 2130968812};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
