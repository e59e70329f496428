package io.ably.lib;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int buttonSize = 2130903157;
        public static final int circleCrop = 2130903207;
        public static final int colorScheme = 2130903240;
        public static final int font = 2130903407;
        public static final int fontProviderAuthority = 2130903409;
        public static final int fontProviderCerts = 2130903410;
        public static final int fontProviderFetchStrategy = 2130903411;
        public static final int fontProviderFetchTimeout = 2130903412;
        public static final int fontProviderPackage = 2130903413;
        public static final int fontProviderQuery = 2130903414;
        public static final int fontStyle = 2130903416;
        public static final int fontWeight = 2130903418;
        public static final int imageAspectRatio = 2130903453;
        public static final int imageAspectRatioAdjust = 2130903454;
        public static final int scopeUris = 2130903767;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        private color() {}

        public static final int common_google_signin_btn_text_dark = 2131034167;
        public static final int common_google_signin_btn_text_dark_default = 2131034168;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034169;
        public static final int common_google_signin_btn_text_dark_focused = 2131034170;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034171;
        public static final int common_google_signin_btn_text_light = 2131034172;
        public static final int common_google_signin_btn_text_light_default = 2131034173;
        public static final int common_google_signin_btn_text_light_disabled = 2131034174;
        public static final int common_google_signin_btn_text_light_focused = 2131034175;
        public static final int common_google_signin_btn_text_light_pressed = 2131034176;
        public static final int common_google_signin_btn_tint = 2131034177;
        public static final int notification_action_color_filter = 2131034313;
        public static final int notification_icon_bg_color = 2131034314;
        public static final int notification_material_background_media_default_color = 2131034315;
        public static final int primary_text_default_material_dark = 2131034322;
        public static final int ripple_material_light = 2131034331;
        public static final int secondary_text_default_material_dark = 2131034332;
        public static final int secondary_text_default_material_light = 2131034333;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131099731;
        public static final int compat_button_inset_vertical_material = 2131099732;
        public static final int compat_button_padding_horizontal_material = 2131099733;
        public static final int compat_button_padding_vertical_material = 2131099734;
        public static final int compat_control_corner_material = 2131099735;
        public static final int notification_action_icon_size = 2131099983;
        public static final int notification_action_text_size = 2131099984;
        public static final int notification_big_circle_margin = 2131099985;
        public static final int notification_content_margin_start = 2131099986;
        public static final int notification_large_icon_height = 2131099987;
        public static final int notification_large_icon_width = 2131099988;
        public static final int notification_main_column_padding_top = 2131099989;
        public static final int notification_media_narrow_margin = 2131099990;
        public static final int notification_right_icon_size = 2131099991;
        public static final int notification_right_side_padding_top = 2131099992;
        public static final int notification_small_icon_background_padding = 2131099993;
        public static final int notification_small_icon_size_as_large = 2131099994;
        public static final int notification_subtext_size = 2131099995;
        public static final int notification_top_pad = 2131099996;
        public static final int notification_top_pad_large_text = 2131099997;
    }

    public static final class drawable {
        private drawable() {}

        public static final int common_full_open_on_phone = 2131165318;
        public static final int common_google_signin_btn_icon_dark = 2131165319;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165320;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165321;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165322;
        public static final int common_google_signin_btn_icon_disabled = 2131165323;
        public static final int common_google_signin_btn_icon_light = 2131165324;
        public static final int common_google_signin_btn_icon_light_focused = 2131165325;
        public static final int common_google_signin_btn_icon_light_normal = 2131165326;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165327;
        public static final int common_google_signin_btn_text_dark = 2131165328;
        public static final int common_google_signin_btn_text_dark_focused = 2131165329;
        public static final int common_google_signin_btn_text_dark_normal = 2131165330;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165331;
        public static final int common_google_signin_btn_text_disabled = 2131165332;
        public static final int common_google_signin_btn_text_light = 2131165333;
        public static final int common_google_signin_btn_text_light_focused = 2131165334;
        public static final int common_google_signin_btn_text_light_normal = 2131165335;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165336;
        public static final int googleg_disabled_color_18 = 2131165353;
        public static final int googleg_standard_color_18 = 2131165354;
        public static final int notification_action_background = 2131165435;
        public static final int notification_bg = 2131165436;
        public static final int notification_bg_low = 2131165437;
        public static final int notification_bg_low_normal = 2131165438;
        public static final int notification_bg_low_pressed = 2131165439;
        public static final int notification_bg_normal = 2131165440;
        public static final int notification_bg_normal_pressed = 2131165441;
        public static final int notification_icon_background = 2131165442;
        public static final int notification_template_icon_bg = 2131165443;
        public static final int notification_template_icon_low_bg = 2131165444;
        public static final int notification_tile_bg = 2131165445;
        public static final int notify_panel_notification_icon_bg = 2131165446;
    }

    public static final class id {
        private id() {}

        public static final int action0 = 2131296305;
        public static final int action_container = 2131296315;
        public static final int action_divider = 2131296317;
        public static final int action_image = 2131296318;
        public static final int action_text = 2131296324;
        public static final int actions = 2131296325;
        public static final int adjust_height = 2131296330;
        public static final int adjust_width = 2131296331;
        public static final int async = 2131296345;
        public static final int auto = 2131296346;
        public static final int blocking = 2131296356;
        public static final int cancel_action = 2131296378;
        public static final int chronometer = 2131296400;
        public static final int dark = 2131296445;
        public static final int end_padder = 2131296560;
        public static final int forever = 2131296582;
        public static final int icon = 2131296624;
        public static final int icon_group = 2131296625;
        public static final int icon_only = 2131296626;
        public static final int info = 2131296642;
        public static final int italic = 2131296646;
        public static final int light = 2131296671;
        public static final int line1 = 2131296672;
        public static final int line3 = 2131296673;
        public static final int media_actions = 2131296706;
        public static final int none = 2131296751;
        public static final int normal = 2131296752;
        public static final int notification_background = 2131296754;
        public static final int notification_main_column = 2131296755;
        public static final int notification_main_column_container = 2131296756;
        public static final int right_icon = 2131296811;
        public static final int right_side = 2131296812;
        public static final int standard = 2131296873;
        public static final int status_bar_latest_event_content = 2131296888;
        public static final int text = 2131296916;
        public static final int text2 = 2131296917;
        public static final int time = 2131296932;
        public static final int title = 2131296933;
        public static final int wide = 2131296982;
    }

    public static final class integer {
        private integer() {}

        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361801;
        public static final int status_bar_notification_info_maxnum = 2131361814;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131492985;
        public static final int notification_action_tombstone = 2131492986;
        public static final int notification_media_action = 2131492987;
        public static final int notification_media_cancel_action = 2131492988;
        public static final int notification_template_big_media = 2131492989;
        public static final int notification_template_big_media_custom = 2131492990;
        public static final int notification_template_big_media_narrow = 2131492991;
        public static final int notification_template_big_media_narrow_custom = 2131492992;
        public static final int notification_template_custom_big = 2131492993;
        public static final int notification_template_icon_group = 2131492994;
        public static final int notification_template_lines_media = 2131492995;
        public static final int notification_template_media = 2131492996;
        public static final int notification_template_media_custom = 2131492997;
        public static final int notification_template_part_chronometer = 2131492998;
        public static final int notification_template_part_time = 2131492999;
    }

    public static final class string {
        private string() {}

        public static final int common_google_play_services_enable_button = 2131755082;
        public static final int common_google_play_services_enable_text = 2131755083;
        public static final int common_google_play_services_enable_title = 2131755084;
        public static final int common_google_play_services_install_button = 2131755085;
        public static final int common_google_play_services_install_text = 2131755086;
        public static final int common_google_play_services_install_title = 2131755087;
        public static final int common_google_play_services_notification_channel_name = 2131755088;
        public static final int common_google_play_services_notification_ticker = 2131755089;
        public static final int common_google_play_services_unknown_issue = 2131755090;
        public static final int common_google_play_services_unsupported_text = 2131755091;
        public static final int common_google_play_services_update_button = 2131755092;
        public static final int common_google_play_services_update_text = 2131755093;
        public static final int common_google_play_services_update_title = 2131755094;
        public static final int common_google_play_services_updating_text = 2131755095;
        public static final int common_google_play_services_wear_update_text = 2131755096;
        public static final int common_open_on_phone = 2131755097;
        public static final int common_signin_button_text = 2131755098;
        public static final int common_signin_button_text_long = 2131755099;
        public static final int fcm_fallback_notification_channel_label = 2131755157;
        public static final int status_bar_notification_info_overflow = 2131755328;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131820908;
        public static final int TextAppearance_Compat_Notification_Info = 2131820909;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131820910;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820911;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820912;
        public static final int TextAppearance_Compat_Notification_Media = 2131820913;
        public static final int TextAppearance_Compat_Notification_Time = 2131820914;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131820915;
        public static final int TextAppearance_Compat_Notification_Title = 2131820916;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131820917;
        public static final int Widget_Compat_NotificationActionContainer = 2131821147;
        public static final int Widget_Compat_NotificationActionText = 2131821148;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = {2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903407, 2130903416, 2130903417, 2130903418, 2130903959};
        public static final int[] LoadingImageView = {2130903207, 2130903453, 2130903454};
        public static final int[] SignInButton = {2130903157, 2130903240, 2130903767};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
