package cn.com.peldetix.zgjyb;

public final class R {
	private R() {
		/* cannot be instantiated */
	}

	public static final class anim {
		private anim() {
			/* cannot be instantiated */
		};
		public static int enter_anim = 2130771996;
		public static int exit_anim = 2130771997;
		public static int slide_in_bottom = 2130772042;
		public static int slide_out_top = 2130772045;
	}


	public static final class attr {
		private attr() {
			/* cannot be instantiated */
		};
		public static int animDirection = 2130903094;
		public static int autoScrollMode = 2130903114;
		public static int darkColor = 2130903465;
		public static int ellipsize = 2130903540;
		public static int expandText = 2130903569;
		public static int expandTextColor = 2130903570;
		public static int expandTextSize = 2130903571;
		public static int horizontalLineLength = 2130903741;
		public static int isExpand = 2130903782;
		public static int leftText = 2130903921;
		public static int leftTextColor = 2130903922;
		public static int lightColor = 2130903926;
		public static int lineColor = 2130903928;
		public static int lineStrokeWidth = 2130903931;
		public static int maxLines = 2130904030;
		public static int maxSize = 2130904032;
		public static int middleText = 2130904040;
		public static int middleTextColor = 2130904041;
		public static int minSize = 2130904046;
		public static int myCollapseDrawable = 2130904104;
		public static int myExpandDrawable = 2130904105;
		public static int radiusPercent = 2130904227;
		public static int rightText = 2130904254;
		public static int rightTextColor = 2130904255;
		public static int scrollSpeed = 2130904274;
		public static int showLines = 2130904313;
		public static int sliderColor = 2130904333;
		public static int sliderRadius = 2130904334;
		public static int sliderShadowColor = 2130904335;
		public static int standardGrade = 2130904436;
		public static int textColor = 2130904556;
		public static int textSize = 2130904574;
		public static int textStyle = 2130904576;
		public static int toggleTextColor = 2130904629;
		public static int totalGrade = 2130904639;
		public static int verticalLineLength = 2130904672;
		public static int visibleLine = 2130904682;
	}


	public static final class color {
		private color() {
			/* cannot be instantiated */
		};
		public static int cl_586859 = 2131034169;
		public static int cl_CAC = 2131034170;
		public static int cl_F2F2F2 = 2131034172;
		public static int cl_FF6D58 = 2131034173;
		public static int cl_FF923A = 2131034174;
		public static int cl_FFC649 = 2131034175;
		public static int green6 = 2131034245;
		public static int red = 2131035016;
		public static int text_333_e60_color = 2131035031;
		public static int text_595_333_color = 2131035032;
		public static int text_595_fff_color = 2131035033;
		public static int text_ea00_689c_color = 2131035036;
		public static int text_stock_green = 2131035041;
		public static int transparent = 2131035045;
	}


	public static final class drawable {
		private drawable() {
			/* cannot be instantiated */
		};
		public static int bg_audio_seek_bar_progress = 2131165404;
		public static int bg_audio_seek_bar_thumb = 2131165405;
		public static int bg_banner_title_bottom_round = 2131165406;
		public static int bg_black_round_25dp = 2131165407;
		public static int bg_black_round_60dp = 2131165408;
		public static int bg_black_round_9dp = 2131165409;
		public static int bg_service_badge_new = 2131165435;
		public static int bg_subscribe_member_round_4dp = 2131165436;
		public static int bg_subscribe_product_normal = 2131165437;
		public static int bg_subscribe_product_selected = 2131165438;
		public static int bg_white38_round_10dp = 2131165440;
		public static int bg_white_round_4dp = 2131165442;
		public static int btn_full_screen = 2131165456;
		public static int btn_full_screen_out = 2131165457;
		public static int circle_gray_border = 2131165465;
		public static int ic_agreement_dialog_head_bg = 2131165473;
		public static int ic_all_tab_edit = 2131165476;
		public static int ic_audio_next = 2131165479;
		public static int ic_audio_pause = 2131165480;
		public static int ic_audio_player = 2131165481;
		public static int ic_audio_playlist = 2131165482;
		public static int ic_audio_previous = 2131165483;
		public static int ic_audio_report = 2131165484;
		public static int ic_auth_horn = 2131165490;
		public static int ic_baseline_pause = 2131165494;
		public static int ic_baseline_play_arrow = 2131165495;
		public static int ic_e_paper_date_arrow = 2131165550;
		public static int ic_e_paper_date_next = 2131165551;
		public static int ic_e_paper_date_previous = 2131165552;
		public static int ic_e_paper_listen = 2131165553;
		public static int ic_e_paper_read = 2131165554;
		public static int ic_empty_collect = 2131165555;
		public static int ic_empty_comment = 2131165556;
		public static int ic_faq_lock = 2131165559;
		public static int ic_first_banner_lin = 2131165560;
		public static int ic_first_page_tab_more = 2131165561;
		public static int ic_flash_new_red_circle = 2131165562;
		public static int ic_home_nav_first_light = 2131165563;
		public static int ic_home_nav_first_normal = 2131165564;
		public static int ic_home_nav_me_light = 2131165565;
		public static int ic_home_nav_me_normal = 2131165566;
		public static int ic_home_nav_tank_light = 2131165567;
		public static int ic_home_nav_tank_normal = 2131165568;
		public static int ic_home_nav_video_light = 2131165569;
		public static int ic_home_nav_video_normal = 2131165570;
		public static int ic_item_big_img_special_bg = 2131165574;
		public static int ic_item_txt_special_bg = 2131165575;
		public static int ic_launcher_background = 2131165577;
		public static int ic_launcher_foreground = 2131165578;
		public static int ic_link_logo = 2131165579;
		public static int ic_list_audio_playing = 2131165580;
		public static int ic_list_audio_sign = 2131165581;
		public static int ic_mine_collect = 2131165587;
		public static int ic_mine_comment = 2131165588;
		public static int ic_mine_follow = 2131165589;
		public static int ic_mine_footmark = 2131165590;
		public static int ic_mine_likes = 2131165591;
		public static int ic_mine_to_login_arrow = 2131165592;
		public static int ic_mine_top_bg = 2131165593;
		public static int ic_my_notice_logo = 2131165599;
		public static int ic_my_notice_new = 2131165600;
		public static int ic_news_detail_more = 2131165602;
		public static int ic_person_detail_has_follow = 2131165608;
		public static int ic_person_detail_top_bg = 2131165609;
		public static int ic_person_detail_un_follow = 2131165610;
		public static int ic_personal_photo = 2131165611;
		public static int ic_pic_take = 2131165612;
		public static int ic_report_collect_light = 2131165621;
		public static int ic_report_collect_normal = 2131165622;
		public static int ic_report_like_light = 2131165623;
		public static int ic_report_like_normal = 2131165624;
		public static int ic_report_listen = 2131165625;
		public static int ic_report_share = 2131165626;
		public static int ic_search_history_clear = 2131165631;
		public static int ic_search_history_delete = 2131165632;
		public static int ic_search_logo_black = 2131165633;
		public static int ic_search_logo_white = 2131165635;
		public static int ic_service_nav_flash = 2131165636;
		public static int ic_service_nav_flash_arrow = 2131165637;
		public static int ic_share_circle = 2131165638;
		public static int ic_share_link = 2131165639;
		public static int ic_share_poster = 2131165640;
		public static int ic_share_qq = 2131165641;
		public static int ic_share_save = 2131165642;
		public static int ic_share_wechat = 2131165643;
		public static int ic_stock_arrow_down = 2131165648;
		public static int ic_stock_arrow_up = 2131165649;
		public static int ic_un_login_arrow = 2131165655;
		public static int ic_version_update_close = 2131165656;
		public static int ic_video_collect_light = 2131165657;
		public static int ic_video_collect_normal = 2131165658;
		public static int ic_video_comment = 2131165659;
		public static int ic_video_cover_player = 2131165660;
		public static int ic_video_like_light = 2131165661;
		public static int ic_video_like_normal = 2131165662;
		public static int ic_video_share = 2131165663;
		public static int icon_back_white = 2131165670;
		public static int icon_video_pause_white = 2131165671;
		public static int icon_video_play_white = 2131165672;
		public static int icon_video_replay_white = 2131165673;
		public static int layer_homepage_expert_person = 2131165674;
		public static int layer_page_school_ebook = 2131165675;
		public static int layer_service_special_bg = 2131165676;
		public static int loading = 2131165735;
		public static int my_refresh_head = 2131165795;
		public static int sel_home_nav_first_page = 2131165881;
		public static int sel_home_nav_mine = 2131165882;
		public static int sel_home_nav_think_tank = 2131165883;
		public static int sel_home_nav_video = 2131165884;
		public static int sel_list_audio_play = 2131165886;
		public static int sel_normal_f7f_press_e60 = 2131165887;
		public static int sel_normal_red1_press_red = 2131165888;
		public static int sel_person_detail_follow = 2131165889;
		public static int sel_report_collect = 2131165890;
		public static int sel_report_like = 2131165891;
		public static int sel_service_special_tab_bg = 2131165892;
		public static int sel_stock_arrow = 2131165893;
		public static int sel_stock_bg = 2131165894;
		public static int sel_video_collect = 2131165895;
		public static int sel_video_like = 2131165896;
		public static int sel_video_vertical_collect = 2131165897;
		public static int sel_video_vertical_follow = 2131165898;
		public static int sel_video_vertical_like = 2131165899;
		public static int shape_advert_start_bg = 2131165901;
		public static int shape_e60213_2dp = 2131165904;
		public static int shape_f6f6f6_2dp = 2131165906;
		public static int shape_f6ff_2dp = 2131165907;
		public static int shape_f7f7f7_2dp = 2131165908;
		public static int shape_f8fb_2dp = 2131165909;
		public static int shape_f9f9f9_bg = 2131165910;
		public static int shape_flash_item_time_bg = 2131165912;
		public static int shape_home_page_search_15dp = 2131165913;
		public static int shape_red1_round_25dp = 2131165915;
		public static int shape_red_round_25dp = 2131165917;
		public static int shape_stroke_c5c_2dp = 2131165921;
		public static int shape_stroke_white_4dp = 2131165925;
		public static int shape_ts_comment_bg = 2131165928;
	}


	public static final class id {
		private id() {
			/* cannot be instantiated */
		};
		public static int ali_display_view = 2131296368;
		public static int appbar = 2131296379;
		public static int audio_seek_bar = 2131296386;
		public static int author = 2131296387;
		public static int author_img = 2131296388;
		public static int author_layout = 2131296389;
		public static int banner_viewpager2 = 2131296401;
		public static int bg = 2131296410;
		public static int big_tv_special = 2131296412;
		public static int bottom2top = 2131296416;
		public static int btnDownload = 2131296458;
		public static int btn_commit = 2131296469;
		public static int btn_full_screen = 2131296476;
		public static int btn_logout = 2131296478;
		public static int btn_next = 2131296481;
		public static int btn_play_pause = 2131296490;
		public static int btn_subscribe = 2131296498;
		public static int cancel_live = 2131296509;
		public static int card_user = 2131296510;
		public static int ck_item = 2131296563;
		public static int cl = 2131296564;
		public static int collapsing_toolbar = 2131296575;
		public static int comment_et_content = 2131296578;
		public static int comment_tv_cancel = 2131296579;
		public static int comment_tv_confirm = 2131296580;
		public static int comment_tv_like = 2131296581;
		public static int comment_tv_title = 2131296582;
		public static int confirm_btn = 2131296587;
		public static int container_comment = 2131296592;
		public static int container_video = 2131296594;
		public static int control_panel = 2131296604;
		public static int decelerate = 2131296636;
		public static int dialog_cancel_btn = 2131296664;
		public static int dialog_sure_btn = 2131296665;
		public static int dialog_title = 2131296666;
		public static int dialog_txt = 2131296667;
		public static int disable = 2131296676;
		public static int dynamicRectView = 2131296693;
		public static int end = 2131296706;
		public static int et_comment = 2131296715;
		public static int et_nickName = 2131296730;
		public static int et_profile = 2131296732;
		public static int et_search = 2131296740;
		public static int feed_btn_commit = 2131296748;
		public static int feed_et_content = 2131296749;
		public static int feed_et_phone = 2131296750;
		public static int feed_recycle_photo = 2131296751;
		public static int feed_tv_words = 2131296752;
		public static int fl = 2131296764;
		public static int font_resize_view = 2131296770;
		public static int hd_layout = 2131296815;
		public static int head_layout = 2131296816;
		public static int hear_img = 2131296818;
		public static int hear_img_photo = 2131296819;
		public static int hp_collapsing_toolbar = 2131296830;
		public static int image = 2131296845;
		public static int imageView = 2131296846;
		public static int info_first = 2131296859;
		public static int info_second = 2131296860;
		public static int iv = 2131296869;
		public static int iv_advert = 2131296878;
		public static int iv_ai_voice = 2131296879;
		public static int iv_arrow = 2131296880;
		public static int iv_audio = 2131296881;
		public static int iv_author = 2131296884;
		public static int iv_back = 2131296885;
		public static int iv_banner = 2131296886;
		public static int iv_book_cover = 2131296887;
		public static int iv_bubble = 2131296888;
		public static int iv_center_play = 2131296895;
		public static int iv_check_alipay = 2131296896;
		public static int iv_check_wechat = 2131296897;
		public static int iv_clear = 2131296898;
		public static int iv_close = 2131296899;
		public static int iv_comment = 2131296900;
		public static int iv_complain = 2131296901;
		public static int iv_cover = 2131296902;
		public static int iv_crown = 2131296903;
		public static int iv_custom_icon = 2131296904;
		public static int iv_delete = 2131296905;
		public static int iv_download = 2131296906;
		public static int iv_faq = 2131296909;
		public static int iv_follow = 2131296910;
		public static int iv_guide_finish = 2131296911;
		public static int iv_head = 2131296912;
		public static int iv_img = 2131296913;
		public static int iv_light_select = 2131296914;
		public static int iv_listen = 2131296915;
		public static int iv_lock = 2131296916;
		public static int iv_logo = 2131296917;
		public static int iv_more = 2131296918;
		public static int iv_my_notice_new = 2131296920;
		public static int iv_news_share = 2131296921;
		public static int iv_next = 2131296922;
		public static int iv_night_select = 2131296923;
		public static int iv_player = 2131296929;
		public static int iv_previous = 2131296930;
		public static int iv_rank = 2131296936;
		public static int iv_sciences = 2131296939;
		public static int iv_search_clear = 2131296940;
		public static int iv_search_history_delete = 2131296941;
		public static int iv_share = 2131296942;
		public static int iv_single_img = 2131296944;
		public static int iv_stock_show = 2131296946;
		public static int iv_tag = 2131296948;
		public static int iv_to_setting = 2131296949;
		public static int iv_top = 2131296950;
		public static int lay_ai_ask = 2131296957;
		public static int lay_all = 2131296958;
		public static int lay_bottom = 2131296959;
		public static int lay_bottom_bar = 2131296960;
		public static int lay_brand = 2131296961;
		public static int lay_comment = 2131296964;
		public static int lay_delete = 2131296966;
		public static int lay_e_paper = 2131296967;
		public static int lay_ebook = 2131296968;
		public static int lay_finance = 2131296969;
		public static int lay_head = 2131296971;
		public static int lay_history = 2131296972;
		public static int lay_hz = 2131296973;
		public static int lay_login_show = 2131296975;
		public static int lay_mine_list = 2131296976;
		public static int lay_name = 2131296977;
		public static int lay_order = 2131296978;
		public static int lay_right = 2131296981;
		public static int lay_root = 2131296982;
		public static int lay_search = 2131296983;
		public static int lay_select = 2131296984;
		public static int lay_stock_intro_root = 2131296985;
		public static int lay_subscribe = 2131296986;
		public static int lay_tab_more = 2131296987;
		public static int lay_top = 2131296988;
		public static int lay_user = 2131296989;
		public static int lay_white2_bg = 2131296990;
		public static int lay_white_bg = 2131296991;
		public static int layout = 2131296999;
		public static int line1 = 2131297037;
		public static int line2 = 2131297038;
		public static int line3 = 2131297039;
		public static int linear = 2131297042;
		public static int login_btn_commit = 2131297131;
		public static int login_ck_agreement = 2131297132;
		public static int login_et_img_verify = 2131297133;
		public static int login_et_phone = 2131297134;
		public static int login_et_sms_code = 2131297135;
		public static int login_iv_verify_code = 2131297136;
		public static int login_tv_obtain_code = 2131297137;
		public static int marquee = 2131297148;
		public static int middle = 2131297187;
		public static int modify_lay_nickName = 2131297190;
		public static int nav_homePage = 2131297226;
		public static int nav_home_mine = 2131297227;
		public static int nav_home_video = 2131297228;
		public static int nav_host_fragment = 2131297229;
		public static int nav_thinkTank = 2131297231;
		public static int nav_view_bottom = 2131297232;
		public static int none = 2131297248;
		public static int number_live = 2131297256;
		public static int pb_loading = 2131297300;
		public static int person_tv_birth = 2131297306;
		public static int photo_view = 2131297307;
		public static int pinglun = 2131297310;
		public static int play_view = 2131297311;
		public static int profile_txt_number = 2131297327;
		public static int progressBar = 2131297329;
		public static int progress_bar = 2131297330;
		public static int rcy_date = 2131297356;
		public static int rcy_day = 2131297357;
		public static int rcy_e_paper_read = 2131297358;
		public static int rcy_ebook = 2131297359;
		public static int rcy_expert_person = 2131297360;
		public static int rcy_expert_report = 2131297361;
		public static int rcy_feedback = 2131297362;
		public static int rcy_flashNews = 2131297363;
		public static int rcy_history = 2131297364;
		public static int rcy_img = 2131297365;
		public static int rcy_left = 2131297366;
		public static int rcy_more_tab = 2131297367;
		public static int rcy_my_tab = 2131297368;
		public static int rcy_pic = 2131297369;
		public static int rcy_product = 2131297370;
		public static int rcy_recommend = 2131297371;
		public static int rcy_reply = 2131297372;
		public static int rcy_right = 2131297373;
		public static int rcy_service = 2131297374;
		public static int rcy_stock = 2131297375;
		public static int rcy_stock_intro = 2131297376;
		public static int rcy_tag = 2131297377;
		public static int rcy_top_title = 2131297378;
		public static int rec_special = 2131297379;
		public static int recycleView = 2131297381;
		public static int refreshLayout = 2131297384;
		public static int refresh_loading_img = 2131297385;
		public static int root = 2131297395;
		public static int seek_bar = 2131297433;
		public static int service_rcy_hot = 2131297441;
		public static int share_iv_poster = 2131297442;
		public static int share_tv_cancel = 2131297443;
		public static int share_tv_circle = 2131297444;
		public static int share_tv_link = 2131297445;
		public static int share_tv_poster = 2131297446;
		public static int share_tv_qq = 2131297447;
		public static int share_tv_save = 2131297448;
		public static int share_tv_wechat = 2131297449;
		public static int snacl_bar_tip = 2131297468;
		public static int snacl_bar_title = 2131297469;
		public static int start = 2131297500;
		public static int state = 2131297504;
		public static int switch_system = 2131297535;
		public static int tab_layout = 2131297538;
		public static int title = 2131297578;
		public static int title_remark = 2131297584;
		public static int toolbar = 2131297588;
		public static int toolbar_title = 2131297589;
		public static int top2bottom = 2131297591;
		public static int tvProgress = 2131297615;
		public static int tv_about = 2131297617;
		public static int tv_account = 2131297619;
		public static int tv_address = 2131297621;
		public static int tv_arrow = 2131297626;
		public static int tv_author_name = 2131297633;
		public static int tv_badge = 2131297634;
		public static int tv_book_intro = 2131297635;
		public static int tv_book_name = 2131297636;
		public static int tv_book_time = 2131297637;
		public static int tv_bottom_tip = 2131297647;
		public static int tv_change = 2131297653;
		public static int tv_clear = 2131297657;
		public static int tv_close = 2131297658;
		public static int tv_comment = 2131297659;
		public static int tv_confirm = 2131297663;
		public static int tv_contact_us = 2131297664;
		public static int tv_content = 2131297665;
		public static int tv_cr_name = 2131297667;
		public static int tv_cue = 2131297669;
		public static int tv_current_duration = 2131297671;
		public static int tv_dark = 2131297673;
		public static int tv_date = 2131297675;
		public static int tv_day = 2131297676;
		public static int tv_delete = 2131297678;
		public static int tv_detail = 2131297682;
		public static int tv_digital_detail = 2131297685;
		public static int tv_duration = 2131297686;
		public static int tv_edit = 2131297687;
		public static int tv_first = 2131297693;
		public static int tv_follow = 2131297695;
		public static int tv_font = 2131297696;
		public static int tv_gender = 2131297699;
		public static int tv_indicator = 2131297704;
		public static int tv_intro = 2131297707;
		public static int tv_intro_title = 2131297708;
		public static int tv_light = 2131297716;
		public static int tv_link_name = 2131297717;
		public static int tv_listen = 2131297718;
		public static int tv_logoff = 2131297719;
		public static int tv_member_flag = 2131297721;
		public static int tv_member_validity = 2131297722;
		public static int tv_message = 2131297723;
		public static int tv_mobile = 2131297724;
		public static int tv_month = 2131297729;
		public static int tv_more_expert = 2131297730;
		public static int tv_more_report = 2131297731;
		public static int tv_msg = 2131297732;
		public static int tv_my_ai_talk_count = 2131297734;
		public static int tv_my_ai_voice_count = 2131297735;
		public static int tv_my_collect = 2131297736;
		public static int tv_my_comment = 2131297737;
		public static int tv_my_feedback = 2131297738;
		public static int tv_my_follow = 2131297739;
		public static int tv_my_foot_history = 2131297740;
		public static int tv_my_homePage = 2131297741;
		public static int tv_my_like = 2131297742;
		public static int tv_my_notice = 2131297743;
		public static int tv_my_order = 2131297744;
		public static int tv_my_score = 2131297745;
		public static int tv_name = 2131297746;
		public static int tv_news_collect = 2131297748;
		public static int tv_news_like = 2131297749;
		public static int tv_next = 2131297750;
		public static int tv_nick_name = 2131297751;
		public static int tv_night = 2131297752;
		public static int tv_nike_name = 2131297753;
		public static int tv_page_num = 2131297765;
		public static int tv_pay_alipay = 2131297766;
		public static int tv_pay_wechat = 2131297769;
		public static int tv_percentage = 2131297771;
		public static int tv_phone = 2131297773;
		public static int tv_play_list = 2131297774;
		public static int tv_play_report = 2131297775;
		public static int tv_price = 2131297776;
		public static int tv_privacy = 2131297777;
		public static int tv_profile = 2131297783;
		public static int tv_rank = 2131297795;
		public static int tv_read = 2131297796;
		public static int tv_release_time = 2131297800;
		public static int tv_score = 2131297815;
		public static int tv_search = 2131297821;
		public static int tv_second = 2131297822;
		public static int tv_share = 2131297825;
		public static int tv_sign = 2131297828;
		public static int tv_skip = 2131297829;
		public static int tv_special_logo = 2131297831;
		public static int tv_stock_name = 2131297833;
		public static int tv_stock_value = 2131297834;
		public static int tv_submit = 2131297836;
		public static int tv_subscribe = 2131297837;
		public static int tv_tag = 2131297839;
		public static int tv_time = 2131297840;
		public static int tv_title = 2131297841;
		public static int tv_to_detail = 2131297842;
		public static int tv_to_feedback = 2131297843;
		public static int tv_to_login = 2131297844;
		public static int tv_top_item = 2131297845;
		public static int tv_total_coins_numbers = 2131297848;
		public static int tv_total_duration = 2131297851;
		public static int tv_try_read = 2131297852;
		public static int tv_ts_text = 2131297853;
		public static int tv_user_agreement = 2131297857;
		public static int tv_user_privacy = 2131297858;
		public static int tv_value = 2131297859;
		public static int tv_version = 2131297860;
		public static int tv_version_check = 2131297861;
		public static int tv_year = 2131297871;
		public static int un_ask_title = 2131297899;
		public static int un_brand_title = 2131297901;
		public static int un_confirm_tv = 2131297903;
		public static int un_finance_title = 2131297908;
		public static int un_ic_logo = 2131297909;
		public static int un_iv_circle = 2131297911;
		public static int un_iv_logo = 2131297912;
		public static int un_lay_txt = 2131297913;
		public static int un_line = 2131297914;
		public static int un_more_tab = 2131297915;
		public static int un_more_tab_remark = 2131297916;
		public static int un_my_tab = 2131297917;
		public static int un_normal = 2131297920;
		public static int un_phone = 2131297923;
		public static int un_recommend = 2131297926;
		public static int un_sign = 2131297930;
		public static int un_tab_remark = 2131297931;
		public static int un_title = 2131297932;
		public static int un_title_remark = 2131297933;
		public static int un_view_bg = 2131297938;
		public static int uniform = 2131297941;
		public static int user_hear_dialog_cancel = 2131297955;
		public static int user_hear_dialog_layout = 2131297956;
		public static int user_hear_dialog_photo = 2131297957;
		public static int user_hear_dialog_xc = 2131297958;
		public static int video_list_tv_collect = 2131297969;
		public static int video_list_tv_comment = 2131297970;
		public static int video_list_tv_duration = 2131297971;
		public static int video_list_tv_follow = 2131297972;
		public static int video_list_tv_like = 2131297973;
		public static int video_list_tv_share = 2131297974;
		public static int video_seekbar = 2131297975;
		public static int video_tv_duration = 2131297978;
		public static int video_vertical_swipe_viewPager = 2131297979;
		public static int view1 = 2131297980;
		public static int view2 = 2131297981;
		public static int view_bg = 2131297983;
		public static int view_bg_edit = 2131297984;
		public static int view_duration_bg = 2131297988;
		public static int view_line = 2131297989;
		public static int view_line1 = 2131297990;
		public static int view_pager = 2131297992;
		public static int view_tab_line = 2131297993;
		public static int view_toolbar_line = 2131297994;
		public static int viewpager2 = 2131298002;
		public static int viewpager_banner = 2131298003;
		public static int webView = 2131298009;
		public static int web_title = 2131298010;
		public static int web_toolbar = 2131298011;
		public static int web_view = 2131298012;
	}


	public static final class layout {
		private layout() {
			/* cannot be instantiated */
		};
		public static int activity_about = 2131492892;
		public static int activity_account_manage = 2131492893;
		public static int activity_advert = 2131492896;
		public static int activity_ai_chat = 2131492897;
		public static int activity_audio_play_show = 2131492898;
		public static int activity_business_school = 2131492905;
		public static int activity_column_details = 2131492911;
		public static int activity_comment_show = 2131492912;
		public static int activity_dark_setting = 2131492913;
		public static int activity_digita_human = 2131492914;
		public static int activity_e_paper_date = 2131492915;
		public static int activity_e_paper_detail = 2131492916;
		public static int activity_ebook_select_date = 2131492917;
		public static int activity_expert_search = 2131492919;
		public static int activity_feedback_add = 2131492920;
		public static int activity_feedback_list = 2131492921;
		public static int activity_first_page_tab_all = 2131492922;
		public static int activity_guide = 2131492924;
		public static int activity_image_preview = 2131492925;
		public static int activity_login = 2131492926;
		public static int activity_logoff = 2131492927;
		public static int activity_logoff_remark = 2131492928;
		public static int activity_logoff_success = 2131492929;
		public static int activity_main = 2131492930;
		public static int activity_media_player_dts = 2131492932;
		public static int activity_my_comment = 2131492933;
		public static int activity_my_follow = 2131492934;
		public static int activity_my_news_record = 2131492935;
		public static int activity_my_notice = 2131492936;
		public static int activity_news_detail = 2131492938;
		public static int activity_news_search = 2131492939;
		public static int activity_pdf_reader = 2131492942;
		public static int activity_person_detail = 2131492943;
		public static int activity_personal = 2131492944;
		public static int activity_profile = 2131492946;
		public static int activity_setting = 2131492948;
		public static int activity_special = 2131492949;
		public static int activity_splash = 2131492950;
		public static int activity_subscribe = 2131492952;
		public static int activity_think_expert = 2131492953;
		public static int activity_think_report = 2131492954;
		public static int activity_ts_detail = 2131492955;
		public static int activity_update_name = 2131492956;
		public static int activity_video_player_dts = 2131492957;
		public static int activity_video_vertical = 2131492958;
		public static int activity_voice_news = 2131492959;
		public static int activity_web = 2131492960;
		public static int dialog_agreement_layout = 2131492981;
		public static int dialog_check_button2 = 2131492995;
		public static int dialog_load = 2131492998;
		public static int dialog_select_phone = 2131492999;
		public static int fragment_business_school = 2131493002;
		public static int fragment_column_list = 2131493005;
		public static int fragment_first_page_service = 2131493006;
		public static int fragment_flash_news = 2131493007;
		public static int fragment_home_mine = 2131493008;
		public static int fragment_home_page = 2131493009;
		public static int fragment_home_think_tank = 2131493010;
		public static int fragment_home_video = 2131493011;
		public static int fragment_my_news_record = 2131493012;
		public static int fragment_recommend = 2131493015;
		public static int fragment_report_video = 2131493016;
		public static int fragment_search_history = 2131493017;
		public static int fragment_service_report_research = 2131493018;
		public static int fragment_voice_news = 2131493019;
		public static int item_ai_chat_msg_me = 2131493025;
		public static int item_ai_chat_msg_other = 2131493026;
		public static int item_all_tab = 2131493027;
		public static int item_banner_samll = 2131493028;
		public static int item_check_news_big_img = 2131493029;
		public static int item_check_news_many_img = 2131493030;
		public static int item_check_news_only_txt = 2131493031;
		public static int item_check_news_right_img = 2131493032;
		public static int item_column_topic = 2131493037;
		public static int item_comment = 2131493038;
		public static int item_e_paper_day = 2131493039;
		public static int item_e_paper_month = 2131493040;
		public static int item_e_paper_read_content = 2131493041;
		public static int item_e_paper_read_title = 2131493042;
		public static int item_family_business = 2131493043;
		public static int item_feedback_add_pic = 2131493044;
		public static int item_feedback_list = 2131493045;
		public static int item_feedback_reply = 2131493046;
		public static int item_flash_news = 2131493047;
		public static int item_homepage_banner = 2131493048;
		public static int item_homepage_bottom_stock_intro = 2131493049;
		public static int item_hot_list_right_img = 2131493050;
		public static int item_hot_list_txt = 2131493051;
		public static int item_image_preview = 2131493052;
		public static int item_image_slider = 2131493053;
		public static int item_many_img_show = 2131493054;
		public static int item_my_comment = 2131493055;
		public static int item_my_follow = 2131493056;
		public static int item_my_notice = 2131493057;
		public static int item_news_big_img = 2131493058;
		public static int item_news_many_img = 2131493059;
		public static int item_news_only_txt = 2131493060;
		public static int item_news_right_img = 2131493061;
		public static int item_page_service = 2131493065;
		public static int item_player_list = 2131493066;
		public static int item_search_expert = 2131493068;
		public static int item_search_history = 2131493069;
		public static int item_service_advert = 2131493070;
		public static int item_service_digital = 2131493071;
		public static int item_service_expert = 2131493072;
		public static int item_service_expert_person = 2131493073;
		public static int item_service_flash = 2131493074;
		public static int item_service_hot = 2131493075;
		public static int item_service_hot_item = 2131493076;
		public static int item_service_report_research = 2131493077;
		public static int item_service_school_title = 2131493078;
		public static int item_service_special_img = 2131493079;
		public static int item_service_special_item = 2131493080;
		public static int item_service_special_tab = 2131493081;
		public static int item_service_special_viewpager = 2131493082;
		public static int item_service_top_title = 2131493083;
		public static int item_subscribe_product = 2131493085;
		public static int item_think_expert_group_left = 2131493086;
		public static int item_think_expert_group_right = 2131493087;
		public static int item_think_index_person = 2131493088;
		public static int item_think_index_report = 2131493089;
		public static int item_think_index_stock = 2131493090;
		public static int item_ts_detail = 2131493091;
		public static int item_video_many = 2131493092;
		public static int item_video_many_img = 2131493093;
		public static int item_video_single = 2131493094;
		public static int item_video_vertical_page = 2131493095;
		public static int item_vocie_news_ebook_title = 2131493096;
		public static int layout_batch_delete_bottom = 2131493109;
		public static int layout_create_comment = 2131493110;
		public static int layout_custom_header = 2131493112;
		public static int layout_e_paper_read_list = 2131493113;
		public static int layout_empty_collect = 2131493114;
		public static int layout_empty_comment = 2131493115;
		public static int layout_float_window = 2131493119;
		public static int layout_news_detail_more = 2131493126;
		public static int layout_recycle = 2131493129;
		public static int layout_service_head = 2131493130;
		public static int layout_service_special_tab_txt = 2131493131;
		public static int layout_tab_txt = 2131493133;
		public static int mfr_message_layout = 2131493212;
		public static int pop_audio_play_list = 2131493264;
		public static int pop_report_share = 2131493268;
		public static int pop_subscribe_pay_select = 2131493269;
		public static int pop_video_vertical_detail = 2131493270;
		public static int video_recommend_list_item = 2131493310;
		public static int view_expand_text = 2131493312;
		public static int view_snack_bar_layout = 2131493313;
	}


	public static final class menu {
		private menu() {
			/* cannot be instantiated */
		};
		public static int bottom_nav_menu = 2131623936;
	}


	public static final class mipmap {
		private mipmap() {
			/* cannot be instantiated */
		};
		public static int ic_advert_start_arrow = 2131689472;
		public static int ic_ai_chat_head = 2131689473;
		public static int ic_ai_complain = 2131689474;
		public static int ic_audio_show_placeholder = 2131689477;
		public static int ic_download = 2131689484;
		public static int ic_first_page_sciences = 2131689485;
		public static int ic_flash_str_more = 2131689486;
		public static int ic_guide_finish = 2131689487;
		public static int ic_guide_four = 2131689488;
		public static int ic_guide_one = 2131689489;
		public static int ic_guide_three = 2131689490;
		public static int ic_guide_two = 2131689491;
		public static int ic_head_normal = 2131689492;
		public static int ic_home_page_logo = 2131689493;
		public static int ic_home_top_ai_voice = 2131689494;
		public static int ic_home_top_audio = 2131689495;
		public static int ic_image_preview_bottom_bg = 2131689496;
		public static int ic_launcher = 2131689497;
		public static int ic_launcher_round = 2131689498;
		public static int ic_mine_collect = 2131689499;
		public static int ic_mine_comment = 2131689500;
		public static int ic_mine_crown = 2131689501;
		public static int ic_mine_follow = 2131689502;
		public static int ic_mine_footmark = 2131689503;
		public static int ic_mine_likes = 2131689504;
		public static int ic_mine_order_button_bg = 2131689505;
		public static int ic_mine_setting = 2131689506;
		public static int ic_mine_top_bg = 2131689507;
		public static int ic_my_contact_us_logo = 2131689508;
		public static int ic_my_dark_logo = 2131689509;
		public static int ic_my_feedback_logo = 2131689510;
		public static int ic_my_notice_logo = 2131689511;
		public static int ic_my_order = 2131689512;
		public static int ic_my_score = 2131689513;
		public static int ic_name_arrow = 2131689514;
		public static int ic_person_detail_message = 2131689520;
		public static int ic_service_expert_sign = 2131689521;
		public static int ic_service_hot_bg = 2131689522;
		public static int ic_service_hot_rank_one = 2131689523;
		public static int ic_service_hot_rank_three = 2131689524;
		public static int ic_service_hot_rank_two = 2131689525;
		public static int ic_service_hot_sign = 2131689526;
		public static int ic_service_video_sign = 2131689527;
		public static int ic_share_qq = 2131689528;
		public static int ic_splash_logo = 2131689530;
		public static int ic_subscribe_alipay = 2131689531;
		public static int ic_subscribe_tip = 2131689532;
		public static int ic_subscribe_wxpay = 2131689533;
		public static int ic_think_top_bg = 2131689534;
		public static int ic_version_update_top = 2131689535;
		public static int ic_video_intro_bg = 2131689536;
		public static int ic_video_vertical_collect_light = 2131689537;
		public static int ic_video_vertical_collect_normal = 2131689538;
		public static int ic_video_vertical_comment = 2131689539;
		public static int ic_video_vertical_follow_light = 2131689540;
		public static int ic_video_vertical_follow_normal = 2131689541;
		public static int ic_video_vertical_like_light = 2131689542;
		public static int ic_video_vertical_like_normal = 2131689543;
		public static int ic_video_vertical_share = 2131689544;
		public static int icon_dianzan_gray2025 = 2131689545;
		public static int icon_fanhui_gray = 2131689546;
		public static int icon_fenxiang_gray2025 = 2131689547;
		public static int icon_pinglun_gray2025 = 2131689548;
		public static int icon_shoucang_gray2025 = 2131689549;
		public static int pull_refresh_0 = 2131689555;
		public static int pull_refresh_00001 = 2131689556;
		public static int pull_refresh_00002 = 2131689557;
		public static int pull_refresh_00003 = 2131689558;
		public static int pull_refresh_00004 = 2131689559;
		public static int pull_refresh_00005 = 2131689560;
		public static int pull_refresh_00006 = 2131689561;
		public static int pull_refresh_00007 = 2131689562;
		public static int pull_refresh_00008 = 2131689563;
		public static int pull_refresh_00009 = 2131689564;
		public static int pull_refresh_00010 = 2131689565;
		public static int pull_refresh_00011 = 2131689566;
		public static int pull_refresh_00012 = 2131689567;
		public static int pull_refresh_00013 = 2131689568;
		public static int pull_refresh_00014 = 2131689569;
		public static int pull_refresh_00015 = 2131689570;
		public static int pull_refresh_00016 = 2131689571;
		public static int pull_refresh_00017 = 2131689572;
		public static int pull_refresh_00018 = 2131689573;
		public static int pull_refresh_00019 = 2131689574;
		public static int pull_refresh_00020 = 2131689575;
		public static int pull_refresh_00021 = 2131689576;
		public static int pull_refresh_00022 = 2131689577;
		public static int pull_refresh_00023 = 2131689578;
		public static int pull_refresh_00024 = 2131689579;
		public static int pull_refresh_00025 = 2131689580;
		public static int pull_refresh_00026 = 2131689581;
		public static int pull_refresh_00027 = 2131689582;
		public static int pull_refresh_00028 = 2131689583;
		public static int pull_refresh_00029 = 2131689584;
		public static int pull_refresh_00030 = 2131689585;
		public static int pull_refresh_00031 = 2131689586;
	}


	public static final class string {
		private string() {
			/* cannot be instantiated */
		};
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
		public static int str_message = 2131886650;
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
	}


	public static final class style {
		private style() {
			/* cannot be instantiated */
		};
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
		public static int text_message_style = 2131952915;
	}


	public static final class styleable {
		private styleable() {
			/* cannot be instantiated */
		};
		public static int[] CollapsibleViewGroup = { 16842901, 16842904, 16843087, 2130904629, 2130904682 };
		/**
		 *<p>This symbol is the offset where the {@link android.R.attr#text}
		 *attribute's value can be found in the {@link #CollapsibleViewGroup} array.
		 *
		 *
		 *@attr name android:text
		 */
		public static int CollapsibleViewGroup_android_text = 2;
		/**
		 *<p>This symbol is the offset where the {@link android.R.attr#textColor}
		 *attribute's value can be found in the {@link #CollapsibleViewGroup} array.
		 *
		 *
		 *@attr name android:textColor
		 */
		public static int CollapsibleViewGroup_android_textColor = 1;
		/**
		 *<p>This symbol is the offset where the {@link android.R.attr#textSize}
		 *attribute's value can be found in the {@link #CollapsibleViewGroup} array.
		 *
		 *
		 *@attr name android:textSize
		 */
		public static int CollapsibleViewGroup_android_textSize = 0;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#toggleTextColor}
		 *attribute's value can be found in the {@link #CollapsibleViewGroup} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:toggleTextColor
		 */
		public static int CollapsibleViewGroup_toggleTextColor = 3;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#visibleLine}
		 *attribute's value can be found in the {@link #CollapsibleViewGroup} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:visibleLine
		 */
		public static int CollapsibleViewGroup_visibleLine = 4;


		public static int[] ExpandableTextView = { 2130903569, 2130903570, 2130903571, 2130903782, 2130904104,
				2130904105, 2130904313 };
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#expandText}
		 *attribute's value can be found in the {@link #ExpandableTextView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:expandText
		 */
		public static int ExpandableTextView_expandText = 0;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#expandTextColor}
		 *attribute's value can be found in the {@link #ExpandableTextView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:expandTextColor
		 */
		public static int ExpandableTextView_expandTextColor = 1;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#expandTextSize}
		 *attribute's value can be found in the {@link #ExpandableTextView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:expandTextSize
		 */
		public static int ExpandableTextView_expandTextSize = 2;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#isExpand}
		 *attribute's value can be found in the {@link #ExpandableTextView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:isExpand
		 */
		public static int ExpandableTextView_isExpand = 3;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#myCollapseDrawable}
		 *attribute's value can be found in the {@link #ExpandableTextView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:myCollapseDrawable
		 */
		public static int ExpandableTextView_myCollapseDrawable = 4;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#myExpandDrawable}
		 *attribute's value can be found in the {@link #ExpandableTextView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:myExpandDrawable
		 */
		public static int ExpandableTextView_myExpandDrawable = 5;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#showLines}
		 *attribute's value can be found in the {@link #ExpandableTextView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:showLines
		 */
		public static int ExpandableTextView_showLines = 6;


		public static int[] FontResizeView = { 2130903741, 2130903921, 2130903922, 2130903928, 2130903931,
				2130904032, 2130904040, 2130904041, 2130904046, 2130904254, 2130904255, 2130904333, 2130904334,
				2130904335, 2130904436, 2130904639, 2130904672 };
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#horizontalLineLength}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:horizontalLineLength
		 */
		public static int FontResizeView_horizontalLineLength = 0;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#leftText}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:leftText
		 */
		public static int FontResizeView_leftText = 1;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#leftTextColor}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:leftTextColor
		 */
		public static int FontResizeView_leftTextColor = 2;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#lineColor}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:lineColor
		 */
		public static int FontResizeView_lineColor = 3;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#lineStrokeWidth}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:lineStrokeWidth
		 */
		public static int FontResizeView_lineStrokeWidth = 4;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#maxSize}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:maxSize
		 */
		public static int FontResizeView_maxSize = 5;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#middleText}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:middleText
		 */
		public static int FontResizeView_middleText = 6;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#middleTextColor}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:middleTextColor
		 */
		public static int FontResizeView_middleTextColor = 7;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#minSize}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:minSize
		 */
		public static int FontResizeView_minSize = 8;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#rightText}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:rightText
		 */
		public static int FontResizeView_rightText = 9;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#rightTextColor}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:rightTextColor
		 */
		public static int FontResizeView_rightTextColor = 10;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#sliderColor}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:sliderColor
		 */
		public static int FontResizeView_sliderColor = 11;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#sliderRadius}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:sliderRadius
		 */
		public static int FontResizeView_sliderRadius = 12;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#sliderShadowColor}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:sliderShadowColor
		 */
		public static int FontResizeView_sliderShadowColor = 13;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#standardGrade}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:standardGrade
		 */
		public static int FontResizeView_standardGrade = 14;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#totalGrade}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:totalGrade
		 */
		public static int FontResizeView_totalGrade = 15;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#verticalLineLength}
		 *attribute's value can be found in the {@link #FontResizeView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:verticalLineLength
		 */
		public static int FontResizeView_verticalLineLength = 16;


		public static int[] MyTextSwitcherStyle = { 2130903094, 2130903540, 2130904030, 2130904556, 2130904574,
				2130904576 };
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#animDirection}
		 *attribute's value can be found in the {@link #MyTextSwitcherStyle} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:animDirection
		 */
		public static int MyTextSwitcherStyle_animDirection = 0;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#ellipsize}
		 *attribute's value can be found in the {@link #MyTextSwitcherStyle} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:ellipsize
		 */
		public static int MyTextSwitcherStyle_ellipsize = 1;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#maxLines}
		 *attribute's value can be found in the {@link #MyTextSwitcherStyle} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:maxLines
		 */
		public static int MyTextSwitcherStyle_maxLines = 2;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#textColor}
		 *attribute's value can be found in the {@link #MyTextSwitcherStyle} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:textColor
		 */
		public static int MyTextSwitcherStyle_textColor = 3;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#textSize}
		 *attribute's value can be found in the {@link #MyTextSwitcherStyle} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:textSize
		 */
		public static int MyTextSwitcherStyle_textSize = 4;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#textStyle}
		 *attribute's value can be found in the {@link #MyTextSwitcherStyle} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:textStyle
		 */
		public static int MyTextSwitcherStyle_textStyle = 5;


		public static int[] TagCloudView = { 2130903114, 2130903465, 2130903926, 2130904227, 2130904274 };
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#autoScrollMode}
		 *attribute's value can be found in the {@link #TagCloudView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:autoScrollMode
		 */
		public static int TagCloudView_autoScrollMode = 0;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#darkColor}
		 *attribute's value can be found in the {@link #TagCloudView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:darkColor
		 */
		public static int TagCloudView_darkColor = 1;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#lightColor}
		 *attribute's value can be found in the {@link #TagCloudView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:lightColor
		 */
		public static int TagCloudView_lightColor = 2;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#radiusPercent}
		 *attribute's value can be found in the {@link #TagCloudView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:radiusPercent
		 */
		public static int TagCloudView_radiusPercent = 3;
		/**
		 *<p>This symbol is the offset where the {@link cn.com.peldetix.zgjyb.R.attr#scrollSpeed}
		 *attribute's value can be found in the {@link #TagCloudView} array.
		 *
		 *
		 *@attr name cn.com.peldetix.zgjyb:scrollSpeed
		 */
		public static int TagCloudView_scrollSpeed = 4;
	}


	public static final class xml {
		private xml() {
			/* cannot be instantiated */
		};
		public static int backup_rules = 2132148224;
		public static int data_extraction_rules = 2132148225;
		public static int file_paths = 2132148226;
		public static int network_security_config = 2132148227;
		public static int x5_file_paths = 2132148230;
	}
}
