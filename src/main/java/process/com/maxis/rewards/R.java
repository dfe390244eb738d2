package process.com.maxis.rewards;

public final class R {

    public static final class array {
        public static final int top_menu_urls = 2131230720;
    }

    public static final class attr {
        public static final int title = 2130771968;
    }

    public static final class color {
        public static final int actionbar_background_end = 2130968579;
        public static final int actionbar_background_item_pressed_end = 2130968581;
        public static final int actionbar_background_item_pressed_start = 2130968580;
        public static final int actionbar_background_start = 2130968578;
        public static final int actionbar_separator = 2130968576;
        public static final int actionbar_title = 2130968577;
        public static final int default_background = 2130968582;
    }

    public static final class dimen {
        public static final int actionbar_height = 2131034112;
        public static final int actionbar_item_height = 2131034113;
        public static final int actionbar_item_width = 2131034114;
    }

    public static final class drawable {
        public static final int about = 2130837504;
        public static final int about_bar_selector = 2130837505;
        public static final int about_btn_bttm_background = 2130837506;
        public static final int about_btn_top_background = 2130837507;
        public static final int about_bttm_presed = 2130837508;
        public static final int about_presed = 2130837509;
        public static final int action_bar_bg = 2130837510;
        public static final int action_bar_bg_presed = 2130837511;
        public static final int actionbar_back_indicator = 2130837512;
        public static final int actionbar_background = 2130837513;
        public static final int actionbar_btn = 2130837514;
        public static final int actionbar_btn_normal = 2130837515;
        public static final int actionbar_btn_pressed = 2130837516;
        public static final int arrow = 2130837517;
        public static final int arrow_btn = 2130837518;
        public static final int arrow_pressed = 2130837519;
        public static final int back = 2130837520;
        public static final int bar = 2130837521;
        public static final int bg_content = 2130837522;
        public static final int bg_details = 2130837523;
        public static final int bg_download = 2130837524;
        public static final int bg_gallery = 2130837525;
        public static final int bg_image = 2130837526;
        public static final int bg_image_small = 2130837527;
        public static final int bg_img = 2130837528;
        public static final int bg_list = 2130837529;
        public static final int bg_list_btn = 2130837530;
        public static final int bg_list_btn_details = 2130837531;
        public static final int bg_list_btn_presed = 2130837532;
        public static final int bg_list_dark_small = 2130837533;
        public static final int bg_list_presed = 2130837534;
        public static final int bg_list_small = 2130837535;
        public static final int bg_list_small_pressed = 2130837536;
        public static final int bg_listbtn = 2130837537;
        public static final int bg_sms = 2130837538;
        public static final int bg_sms_btn = 2130837539;
        public static final int bg_sms_btn_details = 2130837540;
        public static final int bg_sms_presed = 2130837541;
        public static final int bgsms = 2130837542;
        public static final int btn_about_bttm = 2130837543;
        public static final int btn_about_top = 2130837544;
        public static final int btn_check = 2130837545;
        public static final int btn_listadress_bg = 2130837546;
        public static final int btn_top_presed = 2130837547;
        public static final int button_expiring = 2130837548;
        public static final int button_image_background = 2130837549;
        public static final int button_popnow = 2130837550;
        public static final int buttonexpiring = 2130837551;
        public static final int buttonpopnow = 2130837552;
        public static final int category_capt_bar = 2130837553;
        public static final int check = 2130837554;
        public static final int checked = 2130837555;
        public static final int contact_btn = 2130837556;
        public static final int contact_btn_background = 2130837557;
        public static final int contact_presed = 2130837558;
        public static final int details = 2130837559;
        public static final int download = 2130837560;
        public static final int exp_bg = 2130837561;
        public static final int exp_bg_press = 2130837562;
        public static final int exp_btn_background = 2130837563;
        public static final int header_about = 2130837564;
        public static final int header_details = 2130837565;
        public static final int header_favourites = 2130837566;
        public static final int header_latest = 2130837567;
        public static final int header_rewards = 2130837568;
        public static final int heart = 2130837569;
        public static final int icon = 2130837570;
        public static final int img_nav_dot = 2130837571;
        public static final int img_nav_doton = 2130837572;
        public static final int img_star_select = 2130837573;
        public static final int img_star_unselect = 2130837574;
        public static final int latest = 2130837575;
        public static final int latest_bar_selector = 2130837576;
        public static final int latest_presed = 2130837577;
        public static final int list = 2130837578;
        public static final int list_image_bg = 2130837579;
        public static final int list_item_background = 2130837580;
        public static final int pop_bg = 2130837581;
        public static final int pop_bg_press = 2130837582;
        public static final int pop_btn_background = 2130837583;
        public static final int preloader = 2130837584;
        public static final int rewards = 2130837585;
        public static final int rewards_bar_selector = 2130837586;
        public static final int rewards_presed = 2130837587;
        public static final int shadow = 2130837588;
        public static final int small_list_item_background = 2130837589;
        public static final int sms = 2130837590;
        public static final int splash_backgorund = 2130837591;
        public static final int splashscreen = 2130837592;
        public static final int tabbar = 2130837593;
        public static final int title_about = 2130837594;
        public static final int title_details = 2130837595;
        public static final int title_favorites = 2130837596;
        public static final int title_latest = 2130837597;
        public static final int title_rewards = 2130837598;
    }

    public static final class id {
        public static final int Voucher_valid = 2131296291;
        public static final int about = 2131296298;
        public static final int about_descript = 2131296299;
        public static final int about_value = 2131296300;
        public static final int actionbar = 2131296258;
        public static final int actionbar_actions = 2131296269;
        public static final int actionbar_home = 2131296264;
        public static final int actionbar_home_bg = 2131296266;
        public static final int actionbar_home_btn = 2131296267;
        public static final int actionbar_home_is_back = 2131296268;
        public static final int actionbar_home_logo = 2131296265;
        public static final int actionbar_item = 2131296272;
        public static final int actionbar_progress = 2131296270;
        public static final int actionbar_title = 2131296271;
        public static final int address = 2131296303;
        public static final int addressBranch = 2131296301;
        public static final int address_1 = 2131296305;
        public static final int address_2 = 2131296306;
        public static final int address_descr = 2131296304;
        public static final int arrow = 2131296260;
        public static final int back = 2131296274;
        public static final int branch_name = 2131296275;
        public static final int btn_expiring = 2131296280;
        public static final int btn_popular = 2131296278;
        public static final int build_version = 2131296262;
        public static final int business_hours = 2131296323;
        public static final int button_layout = 2131296276;
        public static final int category_caption = 2131296281;
        public static final int category_count = 2131296284;
        public static final int category_name = 2131296283;
        public static final int contact_developer = 2131296261;
        public static final int contact_us = 2131296259;
        public static final int description = 2131296294;
        public static final int fax = 2131296316;
        public static final int fax_ = 2131296314;
        public static final int fax_descr = 2131296315;
        public static final int gallery = 2131296288;
        public static final int gallery_lay = 2131296287;
        public static final int header = 2131296256;
        public static final int left_button_layout = 2131296277;
        public static final int listAddress = 2131296302;
        public static final int list_main = 2131296273;
        public static final int logo = 2131296282;
        public static final int main_img = 2131296319;
        public static final int main_layout = 2131296324;
        public static final int merch_name = 2131296321;
        public static final int merch_short_name = 2131296325;
        public static final int merch_shortname = 2131296285;
        public static final int phone = 2131296313;
        public static final int phone_ = 2131296311;
        public static final int phone_descr = 2131296312;
        public static final int position = 2131296289;
        public static final int post_state = 2131296322;
        public static final int post_town = 2131296307;
        public static final int postcode = 2131296308;
        public static final int requestSMSVoucher = 2131296297;
        public static final int request_voucher = 2131296296;
        public static final int rew_rating = 2131296290;
        public static final int rew_title = 2131296286;
        public static final int reward_title = 2131296326;
        public static final int right_button_layout = 2131296279;
        public static final int screen = 2131296263;
        public static final int shadow = 2131296257;
        public static final int state = 2131296310;
        public static final int tabhost = 2131296320;
        public static final int term_Conditions = 2131296293;
        public static final int term_descr = 2131296295;
        public static final int town = 2131296309;
        public static final int valid_until = 2131296292;
        public static final int web_site = 2131296317;
        public static final int website = 2131296318;
        public static final int webview = 2131296327;
    }

    public static final class layout {
        public static final int about = 2130903040;
        public static final int actionbar = 2130903041;
        public static final int actionbar_item = 2130903042;
        public static final int branches_list = 2130903043;
        public static final int branches_list_item = 2130903044;
        public static final int category_list = 2130903045;
        public static final int category_list_item = 2130903046;
        public static final int details = 2130903047;
        public static final int gallery_item = 2130903048;
        public static final int indicator_positon = 2130903049;
        public static final int main = 2130903050;
        public static final int merchant_list = 2130903051;
        public static final int merchant_list_item = 2130903052;
        public static final int merchantdetail = 2130903053;
        public static final int rewards_list = 2130903054;
        public static final int rewards_list_item = 2130903055;
        public static final int splash = 2130903056;
        public static final int webscreen = 2130903057;
    }

    public static final class string {
        public static final int about_important = 2131099678;
        public static final int about_info = 2131099674;
        public static final int actionbar_activity_not_found = 2131099650;
        public static final int address = 2131099664;
        public static final int app_name = 2131099649;
        public static final int build_number = 2131099651;
        public static final int business_hour = 2131099658;
        public static final int category_capt = 2131099681;
        public static final int contact_us_btn = 2131099675;
        public static final int dialog_browser_caption = 2131099659;
        public static final int dialog_browser_msg = 2131099660;
        public static final int dialog_call_caption = 2131099661;
        public static final int expired_soon = 2131099680;
        public static final int expiring_soon_rewards = 2131099656;
        public static final int fax = 2131099666;
        public static final int hello = 2131099648;
        public static final int loading = 2131099657;
        public static final int made_by = 2131099677;
        public static final int mail_contact = 2131099669;
        public static final int mail_developer = 2131099670;
        public static final int mail_developer_btn = 2131099676;
        public static final int maxis_version = 2131099673;
        public static final int no_internet = 2131099667;
        public static final int phone = 2131099665;
        public static final int popular_now = 2131099679;
        public static final int popular_rewards = 2131099655;
        public static final int request_sms = 2131099668;
        public static final int send_mail_msg = 2131099672;
        public static final int send_mail_tittle = 2131099671;
        public static final int tab_About = 2131099654;
        public static final int tab_Latest = 2131099652;
        public static final int tab_Rewards = 2131099653;
        public static final int term_conditions = 2131099662;
        public static final int valid_until = 2131099663;
    }

    public static final class style {
        public static final int ActionBar = 2131165184;
        public static final int ActionBarHomeItem = 2131165186;
        public static final int ActionBarHomeLogo = 2131165187;
        public static final int ActionBarItem = 2131165185;
        public static final int ActionBarProgressBar = 2131165188;
        public static final int about_arrow_style = 2131165248;
        public static final int about_btm_layout = 2131165230;
        public static final int about_btn_style = 2131165232;
        public static final int about_btn_text_with_arrow_style = 2131165233;
        public static final int about_frame_style = 2131165219;
        public static final int about_img_heart_style = 2131165234;
        public static final int about_layout_cntct_btn_style = 2131165245;
        public static final int about_layout_margin_style = 2131165244;
        public static final int about_layout_style = 2131165243;
        public static final int about_style_layouts = 2131165236;
        public static final int about_top_layout = 2131165231;
        public static final int about_txt_btn_style = 2131165235;
        public static final int action_bar_style = 2131165250;
        public static final int align_element_by_center = 2131165213;
        public static final int arrow_btn_style = 2131165223;
        public static final int arrow_style = 2131165246;
        public static final int back_btn_style = 2131165199;
        public static final int bar = 2131165191;
        public static final int bar_screen_style = 2131165197;
        public static final int bg_content_style = 2131165251;
        public static final int biggestTextSize = 2131165208;
        public static final int biggetTextSize = 2131165207;
        public static final int branch_item_text_style = 2131165229;
        public static final int button_padding = 2131165217;
        public static final int categoru_list_item_style = 2131165226;
        public static final int category_arrow_style = 2131165224;
        public static final int category_bar_capt_text_style = 2131165238;
        public static final int category_button_layout_style = 2131165228;
        public static final int category_capt_icon_style = 2131165240;
        public static final int category_capt_text_big_style = 2131165239;
        public static final int category_capt_text_style = 2131165237;
        public static final int category_count_text_style = 2131165227;
        public static final int category_image_list_style = 2131165222;
        public static final int category_image_style = 2131165221;
        public static final int categry_capt_style_bar = 2131165241;
        public static final int catgry_small_list_item_background_style = 2131165242;
        public static final int content_layout = 2131165209;
        public static final int content_layout_details = 2131165210;
        public static final int details_img_layout_style = 2131165193;
        public static final int gallery_style = 2131165211;
        public static final int indicator_position = 2131165249;
        public static final int list_adress_frame = 2131165220;
        public static final int list_image_background_layout_style = 2131165192;
        public static final int list_image_style = 2131165195;
        public static final int list_item_background_style = 2131165196;
        public static final int list_item_text_layout_style = 2131165225;
        public static final int logo_layout = 2131165212;
        public static final int margin_fax_phone_website = 2131165216;
        public static final int margin_para = 2131165215;
        public static final int noMarging = 2131165194;
        public static final int rewards_item_arrow_style = 2131165247;
        public static final int shadow_bar_style = 2131165198;
        public static final int sms_frame = 2131165218;
        public static final int textBoldCaptionGrayColor = 2131165204;
        public static final int textBoldGrayColor = 2131165203;
        public static final int textCaptionGrayColor = 2131165202;
        public static final int textDefltColor = 2131165200;
        public static final int textGrayColor = 2131165201;
        public static final int textGreenColor = 2131165206;
        public static final int textWhiteColor = 2131165205;
        public static final int text_bold = 2131165214;
        public static final int text_website = 2131165189;
        public static final int text_website_bold = 2131165190;
    }

    public static final class styleable {
        public static final int[] ActionBar = {R.attr.title};
        public static final int ActionBar_title = 0;
    }
}
