package com.callenix.base;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int anim = 2130903093;
        public static int animDirection = 2130903094;
        public static int autoScrollMode = 2130903114;
        public static int border_color = 2130903190;
        public static int border_width = 2130903191;
        public static int corner_bottom_left_radius = 2130903439;
        public static int corner_bottom_right_radius = 2130903440;
        public static int corner_radius = 2130903441;
        public static int corner_top_left_radius = 2130903442;
        public static int corner_top_right_radius = 2130903443;
        public static int darkColor = 2130903465;
        public static int ellipsize = 2130903540;
        public static int error_res = 2130903566;
        public static int horizontalLineLength = 2130903741;
        public static int inner_border_color = 2130903778;
        public static int inner_border_width = 2130903779;
        public static int is_circle = 2130903787;
        public static int is_cover_src = 2130903788;
        public static int leftText = 2130903921;
        public static int leftTextColor = 2130903922;
        public static int lightColor = 2130903926;
        public static int lineColor = 2130903928;
        public static int lineStrokeWidth = 2130903931;
        public static int mask_color = 2130903975;
        public static int maxLines = 2130904030;
        public static int maxSize = 2130904032;
        public static int middleText = 2130904040;
        public static int middleTextColor = 2130904041;
        public static int minSize = 2130904046;
        public static int mohu = 2130904056;
        public static int placeholder_res = 2130904175;
        public static int radiusPercent = 2130904227;
        public static int radius_bl = 2130904228;
        public static int radius_br = 2130904229;
        public static int radius_tl = 2130904230;
        public static int radius_tr = 2130904231;
        public static int rightText = 2130904254;
        public static int rightTextColor = 2130904255;
        public static int round_image = 2130904260;
        public static int scrollSpeed = 2130904274;
        public static int sliderColor = 2130904333;
        public static int sliderRadius = 2130904334;
        public static int sliderShadowColor = 2130904335;
        public static int standardGrade = 2130904436;
        public static int textColor = 2130904556;
        public static int textSize = 2130904574;
        public static int textStyle = 2130904576;
        public static int thumbnail_f = 2130904599;
        public static int toggleTextColor = 2130904629;
        public static int totalGrade = 2130904639;
        public static int verticalLineLength = 2130904672;
        public static int visibleLine = 2130904682;

        private attr() {
        }
    }

    public static final class color {
        public static int background = 2131034141;
        public static int background_gray = 2131034144;
        public static int bg_ai_chat = 2131034147;
        public static int bg_column = 2131034148;
        public static int bg_homepage_top = 2131034149;
        public static int bg_search_edit = 2131034150;
        public static int black = 2131034151;
        public static int black_222 = 2131034152;
        public static int black_333 = 2131034153;
        public static int black_595 = 2131034154;
        public static int cl_CAC = 2131034170;
        public static int cl_E60213 = 2131034171;
        public static int cl_F2F2F2 = 2131034172;
        public static int cl_afafaf = 2131034176;
        public static int cl_c5c = 2131034177;
        public static int cl_ea00 = 2131034178;
        public static int cl_ecf2ff = 2131034179;
        public static int cl_f1f1f1 = 2131034180;
        public static int cl_gray_e5 = 2131034181;
        public static int cl_red_F54D42 = 2131034182;
        public static int cl_toolbar_line = 2131034183;
        public static int colorAccent = 2131034184;
        public static int colorPrimary = 2131034185;
        public static int colorPrimaryDark = 2131034186;
        public static int divider = 2131034233;
        public static int divider_gray = 2131034234;
        public static int gray = 2131034243;
        public static int gray10 = 2131034244;
        public static int green6 = 2131034245;
        public static int red = 2131035016;
        public static int text_141_e60_color = 2131035030;
        public static int text_8c8_e60_color = 2131035034;
        public static int text_column = 2131035035;
        public static int text_empty_tip = 2131035037;
        public static int text_hint = 2131035038;
        public static int text_payment_hint = 2131035039;
        public static int text_primary = 2131035040;
        public static int text_stock_green = 2131035041;
        public static int text_tab_layout_color = 2131035042;
        public static int transparent = 2131035045;
        public static int view_141414 = 2131035050;
        public static int view_8C8C8C = 2131035051;
        public static int view_white = 2131035052;
        public static int white = 2131035055;

        private color() {
        }
    }

    public static final class dimen {
        public static int design_bottom_navigation_active_text_size = 2131099748;
        public static int design_bottom_navigation_text_size = 2131099757;
        public static int dp0_5 = 2131099796;
        public static int dp1 = 2131099797;
        public static int dp10 = 2131099798;
        public static int dp12 = 2131099799;
        public static int dp14 = 2131099800;
        public static int dp16 = 2131099801;
        public static int dp19 = 2131099802;
        public static int dp2 = 2131099803;
        public static int dp20 = 2131099804;
        public static int dp29 = 2131099805;
        public static int dp3 = 2131099806;
        public static int dp32 = 2131099807;
        public static int dp38 = 2131099808;
        public static int dp4 = 2131099809;
        public static int dp44 = 2131099810;
        public static int dp5 = 2131099811;
        public static int dp6 = 2131099812;
        public static int dp68 = 2131099813;
        public static int dp8 = 2131099814;
        public static int news_big_img_height = 2131100686;
        public static int news_many_img_height = 2131100687;
        public static int news_many_img_width = 2131100688;
        public static int sp10 = 2131100714;
        public static int sp12 = 2131100715;
        public static int sp14 = 2131100716;
        public static int sp16 = 2131100717;
        public static int sp18 = 2131100718;
        public static int video_list_head_height = 2131100732;
        public static int video_list_head_width = 2131100733;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_fixed_white_round_10dp = 2131165424;
        public static int bg_gray_round_10dp = 2131165427;
        public static int bg_white_round_10dp = 2131165441;
        public static int bg_white_round_bottom10 = 2131165443;
        public static int bg_white_round_bottom3 = 2131165444;
        public static int bg_white_round_top10 = 2131165445;
        public static int ic_all_tab_delete = 2131165475;
        public static int ic_audio_list_delete = 2131165478;
        public static int ic_back_arrow = 2131165492;
        public static int ic_back_white = 2131165493;
        public static int ic_baseline_pause = 2131165494;
        public static int ic_baseline_play_arrow = 2131165495;
        public static int ic_baseline_skip_next = 2131165496;
        public static int ic_baseline_skip_previous = 2131165497;
        public static int ic_close = 2131165546;
        public static int ic_collect_check_light = 2131165547;
        public static int ic_collect_check_normal = 2131165548;
        public static int ic_empty_data = 2131165557;
        public static int ic_item_arrow = 2131165573;
        public static int ic_network_empty = 2131165601;
        public static int ic_placeholder = 2131165613;
        public static int ic_search_logo_gray = 2131165634;
        public static int layer_vertical_red_2dp = 2131165677;
        public static int sel_btn_follow = 2131165879;
        public static int sel_collect_checkbox = 2131165880;
        public static int shape_dot = 2131165902;
        public static int shape_dot_selected = 2131165903;
        public static int shape_f1f1f1_2dp = 2131165905;
        public static int shape_ffe5e5_2dp = 2131165911;
        public static int shape_indicator_round_10 = 2131165914;
        public static int shape_red_light_round_left4dp = 2131165916;
        public static int shape_red_round_4dp = 2131165918;
        public static int shape_red_round_right4dp = 2131165919;
        public static int shape_search_edit_3dp = 2131165920;
        public static int shape_stroke_red_4dp = 2131165923;
        public static int shape_stroke_red_9dp = 2131165924;
        public static int shape_tab_indicator = 2131165926;

        private drawable() {
        }
    }

    public static final class id {
        public static int bgViewPlayer = 2131296411;
        public static int bottom2top = 2131296416;
        public static int bvp_layout_indicator = 2131296503;
        public static int cancel_live = 2131296509;
        public static int close = 2131296572;
        public static int csRootFloatPlayer = 2131296613;
        public static int decelerate = 2131296636;
        public static int disable = 2131296676;
        public static int end = 2131296706;
        public static int image = 2131296845;
        public static int ivPlayerClose = 2131296874;
        public static int ivPlayerControl = 2131296875;
        public static int ivPlayerNext = 2131296876;
        public static int ivPlayerPrevious = 2131296877;
        public static int layout = 2131296999;
        public static int marquee = 2131297148;
        public static int middle = 2131297187;
        public static int none = 2131297248;
        public static int number_live = 2131297256;
        public static int sivPlayerCover = 2131297458;
        public static int start = 2131297500;
        public static int title = 2131297578;
        public static int top2bottom = 2131297591;
        public static int tv_cancel = 2131297652;
        public static int tv_confirm = 2131297663;
        public static int tv_title = 2131297841;
        public static int uniform = 2131297941;
        public static int vp_main = 2131298008;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_tips = 2131493000;
        public static int layout_custom_banner_viewpager = 2131493111;
        public static int layout_empty_data = 2131493116;
        public static int layout_empty_network = 2131493117;
        public static int layout_float_player_view = 2131493118;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_audio_float_sign = 2131689476;
        public static int ic_head_normal = 2131689492;
        public static int ic_launcher = 2131689497;

        private mipmap() {
        }
    }

    public static final class string {
        public static int agreement_first_hint = 2131886108;
        public static int agreement_second_hint = 2131886109;
        public static int app_name = 2131886129;
        public static int app_version_name = 2131886130;
        public static int font_resize_standard = 2131886236;
        public static int home_firstPage = 2131886247;
        public static int home_mine = 2131886248;
        public static int home_thinkTank = 2131886249;
        public static int home_video = 2131886250;
        public static int str_UserAgreement = 2131886626;
        public static int str_about_us = 2131886627;
        public static int str_account_security = 2131886628;
        public static int str_advert_time = 2131886629;
        public static int str_business_school = 2131886630;
        public static int str_cancel = 2131886631;
        public static int str_clear_all = 2131886632;
        public static int str_collect = 2131886633;
        public static int str_comment = 2131886634;
        public static int str_confirm = 2131886635;
        public static int str_content_generate_by_ai = 2131886636;
        public static int str_copyright_notice = 2131886637;
        public static int str_dark_mode = 2131886638;
        public static int str_delete = 2131886639;
        public static int str_delete_account = 2131886640;
        public static int str_delete_count = 2131886641;
        public static int str_ebook_time_arrow = 2131886642;
        public static int str_edit = 2131886643;
        public static int str_expert_report = 2131886644;
        public static int str_fans = 2131886645;
        public static int str_feedback = 2131886646;
        public static int str_follow = 2131886647;
        public static int str_like = 2131886648;
        public static int str_login = 2131886649;
        public static int str_more = 2131886651;
        public static int str_my_ai_chat = 2131886652;
        public static int str_my_ai_voice = 2131886653;
        public static int str_my_collect = 2131886654;
        public static int str_my_comment = 2131886655;
        public static int str_my_currency_count = 2131886656;
        public static int str_my_follow = 2131886657;
        public static int str_my_footmark = 2131886658;
        public static int str_my_likes = 2131886659;
        public static int str_my_notice = 2131886660;
        public static int str_nick_name_hint = 2131886661;
        public static int str_no_collect = 2131886662;
        public static int str_no_data = 2131886663;
        public static int str_phone_number = 2131886664;
        public static int str_privacy_policy = 2131886665;
        public static int str_profile_word_count = 2131886667;
        public static int str_rate_us = 2131886668;
        public static int str_search = 2131886669;
        public static int str_search_hint = 2131886670;
        public static int str_share = 2131886671;
        public static int str_share_friend = 2131886672;
        public static int str_special_topic = 2131886673;
        public static int str_version_update_title = 2131886674;
        public static int str_view_details = 2131886675;
        public static int str_view_more = 2131886676;

        private string() {
        }
    }

    public static final class style {
        public static int ActionBar = 2131951616;
        public static int AppTheme = 2131951628;
        public static int AppTheme_Launch = 2131951629;
        public static int AppTheme_Main = 2131951630;
        public static int CustomDialog = 2131951912;
        public static int DialerDigit = 2131951913;
        public static int DialerRow = 2131951914;
        public static int FontTheme = 2131951918;
        public static int PersonTxt_Key = 2131951940;
        public static int PersonTxt_Line = 2131951941;
        public static int PersonTxt_Value = 2131951942;
        public static int TabLayoutTextStyle = 2131952044;
        public static int Theme_AppCompat_Translucent = 2131952216;
        public static int Theme_DrawerView_AppBarOverlay = 2131952223;
        public static int Theme_DrawerView_PopupOverlay = 2131952224;
        public static int ac_search_list_view_divider = 2131952881;
        public static int ac_search_list_view_item = 2131952882;
        public static int dialog = 2131952885;
        public static int drawerTheme = 2131952886;
        public static int expendText = 2131952887;
        public static int imgStyleCircle = 2131952888;
        public static int menu_style = 2131952908;
        public static int my_mine_hz_list_txt_style = 2131952909;
        public static int my_mine_vl_list_txt_style = 2131952910;
        public static int setting_txt_style = 2131952913;
        public static int text_follow_style = 2131952914;

        private style() {
        }
    }

    public static final class styleable {
        public static int CollapsibleViewGroup_android_text = 0x00000002;
        public static int CollapsibleViewGroup_android_textColor = 0x00000001;
        public static int CollapsibleViewGroup_android_textSize = 0x00000000;
        public static int CollapsibleViewGroup_toggleTextColor = 0x00000003;
        public static int CollapsibleViewGroup_visibleLine = 0x00000004;
        public static int FontResizeView_horizontalLineLength = 0x00000000;
        public static int FontResizeView_leftText = 0x00000001;
        public static int FontResizeView_leftTextColor = 0x00000002;
        public static int FontResizeView_lineColor = 0x00000003;
        public static int FontResizeView_lineStrokeWidth = 0x00000004;
        public static int FontResizeView_maxSize = 0x00000005;
        public static int FontResizeView_middleText = 0x00000006;
        public static int FontResizeView_middleTextColor = 0x00000007;
        public static int FontResizeView_minSize = 0x00000008;
        public static int FontResizeView_rightText = 0x00000009;
        public static int FontResizeView_rightTextColor = 0x0000000a;
        public static int FontResizeView_sliderColor = 0x0000000b;
        public static int FontResizeView_sliderRadius = 0x0000000c;
        public static int FontResizeView_sliderShadowColor = 0x0000000d;
        public static int FontResizeView_standardGrade = 0x0000000e;
        public static int FontResizeView_totalGrade = 0x0000000f;
        public static int FontResizeView_verticalLineLength = 0x00000010;
        public static int LImageViewAppearance_anim = 0x00000000;
        public static int LImageViewAppearance_border_color = 0x00000001;
        public static int LImageViewAppearance_border_width = 0x00000002;
        public static int LImageViewAppearance_corner_bottom_left_radius = 0x00000003;
        public static int LImageViewAppearance_corner_bottom_right_radius = 0x00000004;
        public static int LImageViewAppearance_corner_radius = 0x00000005;
        public static int LImageViewAppearance_corner_top_left_radius = 0x00000006;
        public static int LImageViewAppearance_corner_top_right_radius = 0x00000007;
        public static int LImageViewAppearance_error_res = 0x00000008;
        public static int LImageViewAppearance_inner_border_color = 0x00000009;
        public static int LImageViewAppearance_inner_border_width = 0x0000000a;
        public static int LImageViewAppearance_is_circle = 0x0000000b;
        public static int LImageViewAppearance_is_cover_src = 0x0000000c;
        public static int LImageViewAppearance_mask_color = 0x0000000d;
        public static int LImageViewAppearance_mohu = 0x0000000e;
        public static int LImageViewAppearance_placeholder_res = 0x0000000f;
        public static int LImageViewAppearance_radius_bl = 0x00000010;
        public static int LImageViewAppearance_radius_br = 0x00000011;
        public static int LImageViewAppearance_radius_tl = 0x00000012;
        public static int LImageViewAppearance_radius_tr = 0x00000013;
        public static int LImageViewAppearance_round_image = 0x00000014;
        public static int LImageViewAppearance_thumbnail_f = 0x00000015;
        public static int MyTextSwitcherStyle_animDirection = 0x00000000;
        public static int MyTextSwitcherStyle_ellipsize = 0x00000001;
        public static int MyTextSwitcherStyle_maxLines = 0x00000002;
        public static int MyTextSwitcherStyle_textColor = 0x00000003;
        public static int MyTextSwitcherStyle_textSize = 0x00000004;
        public static int MyTextSwitcherStyle_textStyle = 0x00000005;
        public static int TagCloudView_autoScrollMode = 0x00000000;
        public static int TagCloudView_darkColor = 0x00000001;
        public static int TagCloudView_lightColor = 0x00000002;
        public static int TagCloudView_radiusPercent = 0x00000003;
        public static int TagCloudView_scrollSpeed = 0x00000004;
        public static int[] CollapsibleViewGroup = {
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.text,
            2130904629,
            2130904682
        };
        public static int[] FontResizeView = {
            2130903741,
            2130903921,
            2130903922,
            2130903928,
            2130903931,
            2130904032,
            2130904040,
            2130904041,
            2130904046,
            2130904254,
            2130904255,
            2130904333,
            2130904334,
            2130904335,
            2130904436,
            2130904639,
            2130904672
        };
        public static int[] LImageViewAppearance = {
            2130903093,
            2130903190,
            2130903191,
            2130903439,
            2130903440,
            2130903441,
            2130903442,
            2130903443,
            2130903566,
            2130903778,
            2130903779,
            2130903787,
            2130903788,
            2130903975,
            2130904056,
            2130904175,
            2130904228,
            2130904229,
            2130904230,
            2130904231,
            2130904260,
            2130904599
        };
        public static int[] MyTextSwitcherStyle = {
            2130903094,
            2130903540,
            2130904030,
            2130904556,
            2130904574,
            2130904576
        };
        public static int[] TagCloudView = {
            2130903114,
            2130903465,
            2130903926,
            2130904227,
            2130904274
        };

        private styleable() {
        }
    }
}
