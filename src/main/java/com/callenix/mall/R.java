package com.callenix.mall;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_address_edit = 2131165471;
        public static int ic_order_fail = 2131165603;
        public static int ic_order_success = 2131165604;
        public static int ic_pay_alipay = 2131165606;
        public static int ic_pay_wechat = 2131165607;
        public static int ic_view_order_arrow = 2131165664;
        public static int sel_invoice_type = 2131165885;
        public static int shape_stroke_gray_4dp = 2131165922;
    }

    public static final class id {
        public static int banner_viewpager = 2131296400;
        public static int btn_commit = 2131296469;
        public static int btn_delete = 2131296473;
        public static int btn_edit_commit = 2131296475;
        public static int btn_order_apply_refund = 2131296482;
        public static int btn_order_cancel = 2131296483;
        public static int btn_order_confirm = 2131296484;
        public static int btn_order_delete = 2131296485;
        public static int btn_order_delete_refund = 2131296486;
        public static int btn_order_pay = 2131296487;
        public static int btn_order_refund_progress = 2131296488;
        public static int btn_order_repeat_buy = 2131296489;
        public static int et_address = 2131296713;
        public static int et_company_address = 2131296716;
        public static int et_company_mobile = 2131296717;
        public static int et_company_name = 2131296718;
        public static int et_company_tax_code = 2131296719;
        public static int et_mobile = 2131296728;
        public static int et_name = 2131296729;
        public static int et_person_name = 2131296731;
        public static int et_recipient_mail = 2131296735;
        public static int et_recipient_mobile = 2131296736;
        public static int et_remark = 2131296737;
        public static int et_search = 2131296740;
        private id() {
        }

        public static int iv_arrow = 2131296880;
        public static int iv_banner = 2131296886;
        public static int iv_check_wechat = 2131296897;
        public static int iv_close = 2131296899;
        public static int iv_cover = 2131296902;
        public static int iv_edit = 2131296907;
        public static int iv_order_cover = 2131296924;
        public static int iv_order_flag = 2131296925;
        public static int iv_rule = 2131296938;
        public static int iv_search_clear = 2131296940;
        public static int iv_sign = 2131296943;
        public static int lay_address = 2131296956;
        public static int lay_bottom = 2131296959;
        public static int lay_buttons = 2131296962;
        public static int lay_check_in = 2131296963;
        public static int lay_company = 2131296965;
        public static int lay_delete = 2131296966;
        public static int lay_flag = 2131296970;
        public static int lay_info = 2131296974;
        public static int lay_person = 2131296979;
        public static int lay_product = 2131296980;
        public static int lay_top = 2131296988;
        public static int line = 2131297036;
        public static int line1 = 2131297037;
        public static int line2 = 2131297038;
        public static int line_center = 2131297040;
        public static int line_price = 2131297041;
        public static int recycleView = 2131297381;
        public static int refreshLayout = 2131297384;
        public static int signView = 2131297456;
        public static int switch_model = 2131297534;
        public static int tab_layout = 2131297538;
        public static int toolbar = 2131297588;
        public static int toolbar_title = 2131297589;
        public static int tv_absence = 2131297618;
        public static int tv_add = 2131297620;
        public static int tv_address = 2131297621;
        public static int tv_amount = 2131297624;
        public static int tv_apply_refound = 2131297625;
        public static int tv_attention = 2131297627;
        public static int tv_check_in = 2131297654;
        public static int tv_city = 2131297655;
        public static int tv_cityFreight = 2131297656;
        public static int tv_company = 2131297660;
        public static int tv_count = 2131297666;
        public static int tv_create_time = 2131297668;
        public static int tv_date = 2131297675;
        public static int tv_defaultFlag = 2131297677;
        public static int tv_delivery_time = 2131297679;
        public static int tv_desc = 2131297681;
        public static int tv_exchangeNotice = 2131297688;
        public static int tv_exchangeRequire = 2131297689;
        public static int tv_exchange_count = 2131297690;
        public static int tv_gold_Coin_Total = 2131297700;
        public static int tv_hint = 2131297701;
        public static int tv_history = 2131297702;
        public static int tv_invoice = 2131297709;
        public static int tv_mobile = 2131297724;
        public static int tv_month = 2131297729;
        public static int tv_name = 2131297746;
        public static int tv_name_mobile = 2131297747;
        public static int tv_no = 2131297754;
        public static int tv_order_desc = 2131297755;
        public static int tv_order_no = 2131297756;
        public static int tv_order_price = 2131297757;
        public static int tv_order_product_name = 2131297758;
        public static int tv_order_quantity = 2131297759;
        public static int tv_order_refund_amount = 2131297760;
        public static int tv_order_shipping = 2131297761;
        public static int tv_order_status = 2131297762;
        public static int tv_order_time = 2131297763;
        public static int tv_order_total_amount = 2131297764;
        public static int tv_pay_time = 2131297767;
        public static int tv_pay_type_name = 2131297768;
        public static int tv_pay_wechat = 2131297769;
        public static int tv_payable = 2131297770;
        public static int tv_person = 2131297772;
        public static int tv_price = 2131297776;
        public static int tv_product_cart = 2131297778;
        public static int tv_product_count = 2131297779;
        public static int tv_product_name = 2131297780;
        public static int tv_product_price = 2131297781;
        public static int tv_product_total_price = 2131297782;
        public static int tv_quantity = 2131297794;
        public static int tv_reason = 2131297798;
        public static int tv_related = 2131297799;
        public static int tv_remark = 2131297801;
        public static int tv_remove = 2131297802;
        public static int tv_rightsNotice = 2131297812;
        public static int tv_rule_data = 2131297814;
        public static int tv_shipping_fee = 2131297827;
        public static int tv_status = 2131297832;
        public static int tv_time = 2131297840;
        public static int tv_title = 2131297841;
        public static int tv_top_item = 2131297845;
        public static int tv_total_amount = 2131297846;
        public static int tv_total_coins = 2131297847;
        public static int tv_total_count = 2131297849;
        public static int tv_total_days = 2131297850;
        public static int tv_view_order = 2131297862;
        public static int tv_way = 2131297870;
        public static int un_amount = 2131297898;
        public static int un_attention = 2131297900;
        public static int un_cityFreight = 2131297902;
        public static int un_exchangeNotice = 2131297904;
        public static int un_exchangeRequire = 2131297905;
        public static int un_exchange_conditions = 2131297906;
        public static int un_exchange_method = 2131297907;
        public static int un_invoice = 2131297910;
        public static int un_name = 2131297918;
        public static int un_no = 2131297919;
        public static int un_num = 2131297921;
        public static int un_pay = 2131297922;
        public static int un_quantity = 2131297924;
        public static int un_reason = 2131297925;
        public static int un_remark = 2131297927;
        public static int un_shipping = 2131297928;
        public static int un_shipping_fee = 2131297929;
        public static int un_title = 2131297932;
        public static int un_total_price = 2131297934;
        public static int un_tv_recipient = 2131297935;
        public static int un_tv_title = 2131297936;
        public static int un_tv_type = 2131297937;
        public static int un_way = 2131297939;
        public static int view_bottom = 2131297985;
        public static int view_bottom_line = 2131297986;
        public static int view_content_line = 2131297987;
        public static int view_line = 2131297989;
        public static int view_line1 = 2131297990;
        public static int view_pager = 2131297992;
        public static int webView = 2131298009;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_address_add = 2131492894;
        public static int activity_address_list = 2131492895;
        public static int activity_check_in = 2131492906;
        public static int activity_coin_exchange_detail = 2131492908;
        public static int activity_coin_product_detail = 2131492909;
        public static int activity_coin_submit_order = 2131492910;
        public static int activity_gold_coin = 2131492923;
        public static int activity_mall = 2131492931;
        public static int activity_my_order = 2131492937;
        public static int activity_order_detail = 2131492940;
        public static int activity_pay_result = 2131492941;
        public static int activity_product_detail = 2131492945;
        public static int activity_refound_detail = 2131492947;
        public static int activity_submit_order = 2131492951;
        public static int fragment_coin_detail = 2131493003;
        public static int fragment_coin_exchange_history = 2131493004;
        public static int fragment_my_order = 2131493013;
        public static int fragment_product_list = 2131493014;
        public static int item_address_list = 2131493024;
        public static int item_coin_detail = 2131493033;
        public static int item_coin_exchange_history_content = 2131493034;
        public static int item_coin_exchange_history_title = 2131493035;
        public static int item_coin_product_list = 2131493036;
        public static int item_order_buy = 2131493062;
        public static int item_order_list = 2131493063;
        public static int item_order_refound = 2131493064;
        public static int item_product_list = 2131493067;
        public static int item_shop_detail_banner = 2131493084;
        public static int layout_order_buttons = 2131493127;
        public static int layout_tab_txt = 2131493133;
        public static int pop_coin_rule = 2131493265;
        public static int pop_invoice_edit = 2131493266;
        public static int pop_pay_select = 2131493267;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_coin_detail_exchange_four = 2131689478;
        public static int ic_coin_detail_exchange_one = 2131689479;
        public static int ic_coin_detail_exchange_three = 2131689480;
        public static int ic_coin_detail_exchange_two = 2131689481;
        public static int ic_coin_exchange_success = 2131689482;
        public static int ic_coin_exchange_tip = 2131689483;
        public static int ic_order_cancel = 2131689515;
        public static int ic_order_pack = 2131689516;
        public static int ic_order_pay = 2131689517;
        public static int ic_order_received = 2131689518;
        public static int ic_order_transit = 2131689519;
        public static int ic_shop_cart = 2131689529;
        public static int icon_sign_in_check_img = 2131689550;
        public static int icon_sign_in_uncheck_img = 2131689551;
    }

    public static final class string {
        private string() {
        }

        public static int orderCreateTime = 2131886420;
        public static int orderQuantity = 2131886421;
        public static int orderRefoundAmount = 2131886422;
        public static int orderRefoundQuantity = 2131886423;
        public static int orderShipping = 2131886424;
        public static int str_product_price = 2131886666;
        public static int totalQuantity = 2131886690;
    }

    public static final class style {
        private style() {
        }

        public static int btn_order_list = 2131952883;
    }
}
