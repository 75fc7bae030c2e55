package com.wa.hcc.mis;

public final class R {

    public static final class attr {
        public static final int cameraBearing = 2130771969;
        public static final int cameraTargetLat = 2130771970;
        public static final int cameraTargetLng = 2130771971;
        public static final int cameraTilt = 2130771972;
        public static final int cameraZoom = 2130771973;
        public static final int mapType = 2130771968;
        public static final int uiCompass = 2130771974;
        public static final int uiRotateGestures = 2130771975;
        public static final int uiScrollGestures = 2130771976;
        public static final int uiTiltGestures = 2130771977;
        public static final int uiZoomControls = 2130771978;
        public static final int uiZoomGestures = 2130771979;
        public static final int useViewLifecycle = 2130771980;
        public static final int zOrderOnTop = 2130771981;
    }

    public static final class color {
        public static final int accent_blue = 2130968576;
        public static final int black = 2130968577;
        public static final int charcoal_grey = 2130968578;
        public static final int common_action_bar_splitter = 2130968579;
        public static final int common_signin_btn_dark_text_default = 2130968580;
        public static final int common_signin_btn_dark_text_disabled = 2130968581;
        public static final int common_signin_btn_dark_text_focused = 2130968582;
        public static final int common_signin_btn_dark_text_pressed = 2130968583;
        public static final int common_signin_btn_default_background = 2130968584;
        public static final int common_signin_btn_light_text_default = 2130968585;
        public static final int common_signin_btn_light_text_disabled = 2130968586;
        public static final int common_signin_btn_light_text_focused = 2130968587;
        public static final int common_signin_btn_light_text_pressed = 2130968588;
        public static final int common_signin_btn_text_dark = 2130968595;
        public static final int common_signin_btn_text_light = 2130968596;
        public static final int dark_grey = 2130968589;
        public static final int light_grey = 2130968590;
        public static final int main_blue = 2130968591;
        public static final int medium_grey = 2130968592;
        public static final int soft_green = 2130968593;
        public static final int white = 2130968594;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
        public static final int button_margin_sides = 2131034114;
    }

    public static final class drawable {
        public static final int accent_blue_button = 2130837504;
        public static final int actionbar_space_between_icon_and_arrow = 2130837505;
        public static final int blue_button = 2130837506;
        public static final int common_signin_btn_icon_dark = 2130837507;
        public static final int common_signin_btn_icon_disabled_dark = 2130837508;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837509;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837510;
        public static final int common_signin_btn_icon_disabled_light = 2130837511;
        public static final int common_signin_btn_icon_focus_dark = 2130837512;
        public static final int common_signin_btn_icon_focus_light = 2130837513;
        public static final int common_signin_btn_icon_light = 2130837514;
        public static final int common_signin_btn_icon_normal_dark = 2130837515;
        public static final int common_signin_btn_icon_normal_light = 2130837516;
        public static final int common_signin_btn_icon_pressed_dark = 2130837517;
        public static final int common_signin_btn_icon_pressed_light = 2130837518;
        public static final int common_signin_btn_text_dark = 2130837519;
        public static final int common_signin_btn_text_disabled_dark = 2130837520;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837521;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837522;
        public static final int common_signin_btn_text_disabled_light = 2130837523;
        public static final int common_signin_btn_text_focus_dark = 2130837524;
        public static final int common_signin_btn_text_focus_light = 2130837525;
        public static final int common_signin_btn_text_light = 2130837526;
        public static final int common_signin_btn_text_normal_dark = 2130837527;
        public static final int common_signin_btn_text_normal_light = 2130837528;
        public static final int common_signin_btn_text_pressed_dark = 2130837529;
        public static final int common_signin_btn_text_pressed_light = 2130837530;
        public static final int form_field_box = 2130837531;
        public static final int grey_button = 2130837532;
        public static final int hcc_logo = 2130837533;
        public static final int hcc_logo_white = 2130837534;
        public static final int ic_assignment_turned_in_white_24dp = 2130837535;
    }

    public static final class id {
        public static final int action_settings = 2131296304;
        public static final int action_submit_claim = 2131296305;
        public static final int button = 2131296289;
        public static final int button2 = 2131296290;
        public static final int button4 = 2131296291;
        public static final int checkClaimButton = 2131296271;
        public static final int claim_list_activity = 2131296261;
        public static final int claim_list_policy_number_text = 2131296263;
        public static final int course_name_label = 2131296295;
        public static final int course_name_text = 2131296296;
        public static final int coverage_date_label = 2131296297;
        public static final int coverage_date_text = 2131296298;
        public static final int expandableListView = 2131296264;
        public static final int fragment = 2131296279;
        public static final int fragment2 = 2131296281;
        public static final int greeting = 2131296268;
        public static final int hybrid = 2131296256;
        public static final int insuredLastName = 2131296270;
        public static final int lblListHeader = 2131296303;
        public static final int lblListItem = 2131296288;
        public static final int line = 2131296280;
        public static final int mainActivity = 2131296266;
        public static final int no_claim_scrollview = 2131296274;
        public static final int none = 2131296257;
        public static final int normal = 2131296258;
        public static final int policyClaimId = 2131296269;
        public static final int policy_details_form = 2131296267;
        public static final int policy_number_label = 2131296293;
        public static final int policy_number_text = 2131296294;
        public static final int progressBar = 2131296272;
        public static final int progressBar2 = 2131296262;
        public static final int rain_amount_label = 2131296301;
        public static final int rain_amount_text = 2131296302;
        public static final int rain_threshold_label = 2131296299;
        public static final int rain_threshold_text = 2131296300;
        public static final int satellite = 2131296259;
        public static final int terrain = 2131296260;
        public static final int textView = 2131296265;
        public static final int textView2 = 2131296283;
        public static final int textView27 = 2131296277;
        public static final int textView28 = 2131296278;
        public static final int textView3 = 2131296276;
        public static final int textView4 = 2131296275;
        public static final int textView5 = 2131296273;
        public static final int yes_claim_information_fragment = 2131296287;
        public static final int yes_claim_text = 2131296284;
        public static final int yes_claim_text_2 = 2131296285;
        public static final int yes_claim_text_3 = 2131296286;
        public static final int yes_form = 2131296292;
        public static final int yes_page_layout = 2131296282;
    }

    public static final class layout {
        public static final int activity_claim_list = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int activity_no_claim = 2130903042;
        public static final int activity_yes_claim = 2130903043;
        public static final int disabled_list_item = 2130903044;
        public static final int fragment_claim_buttons = 2130903045;
        public static final int fragment_claim_information = 2130903046;
        public static final int list_group = 2130903047;
        public static final int list_item = 2130903048;
    }

    public static final class menu {
        public static final int menu_claim_list = 2131230720;
        public static final int menu_main = 2131230721;
        public static final int menu_no_claim = 2131230722;
        public static final int menu_yes_claim = 2131230723;
    }

    public static final class string {
        public static final int action_settings = 2131099648;
        public static final int actual_rainfall_label = 2131099649;
        public static final int app_name = 2131099650;
        public static final int auth_client_needs_enabling_title = 2131099651;
        public static final int auth_client_needs_installation_title = 2131099652;
        public static final int auth_client_needs_update_title = 2131099653;
        public static final int auth_client_play_services_err_notification_msg = 2131099654;
        public static final int auth_client_requested_by_msg = 2131099655;
        public static final int auth_client_using_bad_version_title = 2131099656;
        public static final int call_support_call_failed_text = 2131099657;
        public static final int call_support_dialog_message = 2131099658;
        public static final int call_support_dialog_title = 2131099659;
        public static final int call_support_phone_number = 2131099660;
        public static final int cancel_button_text = 2131099661;
        public static final int checkClaimButtonText = 2131099662;
        public static final int claim_email_failure_dialog_message = 2131099663;
        public static final int claim_email_failure_dialog_title = 2131099664;
        public static final int claim_email_subject = 2131099665;
        public static final int claim_email_success_dialog_message = 2131099666;
        public static final int claim_email_success_dialog_title = 2131099667;
        public static final int claim_list_text_1 = 2131099668;
        public static final int claim_list_upcoming_label = 2131099669;
        public static final int claim_triggered_text = 2131099670;
        public static final int client_zone_url = 2131099671;
        public static final int common_google_play_services_enable_button = 2131099672;
        public static final int common_google_play_services_enable_text = 2131099673;
        public static final int common_google_play_services_enable_title = 2131099674;
        public static final int common_google_play_services_install_button = 2131099675;
        public static final int common_google_play_services_install_text_phone = 2131099676;
        public static final int common_google_play_services_install_text_tablet = 2131099677;
        public static final int common_google_play_services_install_title = 2131099678;
        public static final int common_google_play_services_unknown_issue = 2131099679;
        public static final int common_google_play_services_unsupported_text = 2131099680;
        public static final int common_google_play_services_unsupported_title = 2131099681;
        public static final int common_google_play_services_update_button = 2131099682;
        public static final int common_google_play_services_update_text = 2131099683;
        public static final int common_google_play_services_update_title = 2131099684;
        public static final int common_signin_button_text = 2131099685;
        public static final int common_signin_button_text_long = 2131099686;
        public static final int could_not_find_results = 2131099687;
        public static final int course_name_label = 2131099688;
        public static final int course_results_api_endpoint = 2131099689;
        public static final int coverage_date_label = 2131099690;
        public static final int coverage_location_label = 2131099691;
        public static final int daily_total_text = 2131099692;
        public static final int dial_support_button_text = 2131099693;
        public static final int dialog_send_email_message = 2131099694;
        public static final int dialog_send_email_title = 2131099695;
        public static final int email_address_empty_text = 2131099696;
        public static final int email_claim_button_text = 2131099697;
        public static final int email_support_button_text = 2131099698;
        public static final int email_support_dialog_title = 2131099699;
        public static final int email_support_message_subject = 2131099700;
        public static final int get_policy_api_url = 2131099701;
        public static final int goto_client_zone_action_text = 2131099702;
        public static final int greeting = 2131099703;
        public static final int huracan_base_url = 2131099704;
        public static final int inches = 2131099705;
        public static final int insuredLastNameLabel = 2131099706;
        public static final int main_activity_invalid_policy_text = 2131099707;
        public static final int main_activity_last_name_empty_text = 2131099708;
        public static final int main_activity_policy_id_empty_text = 2131099709;
        public static final int no_claim_text = 2131099710;
        public static final int no_claim_text_2 = 2131099711;
        public static final int no_claim_text_3 = 2131099712;
        public static final int no_claim_weather_avoided_text = 2131099713;
        public static final int no_upcoming_events = 2131099714;
        public static final int notification_message_claim_triggered = 2131099715;
        public static final int notification_message_weather_avoided = 2131099716;
        public static final int notification_title_claim_avoided = 2131099717;
        public static final int notification_title_claim_triggered = 2131099718;
        public static final int ok_button_text = 2131099719;
        public static final int policyClaimIdLabel = 2131099720;
        public static final int policy_number_label = 2131099721;
        public static final int rain_button_text = 2131099722;
        public static final int rainfall_required_label = 2131099723;
        public static final int submit_claim_api_endpoint = 2131099724;
        public static final int support_email_address = 2131099725;
        public static final int support_email_no_clients_installed_dialog = 2131099726;
        public static final int support_site_url = 2131099727;
        public static final int threescale_key = 2131099728;
        public static final int title_activity_claim_list = 2131099729;
        public static final int title_claim_results = 2131099730;
        public static final int weather_data_availability_text = 2131099731;
        public static final int yes_claim_text = 2131099732;
        public static final int yes_claim_text_2 = 2131099733;
        public static final int yes_claim_text_3 = 2131099734;
    }

    public static final class style {
        public static final int AppTheme = 2131165184;
        public static final int HCCAppTheme = 2131165185;
        public static final int MyActionBar = 2131165186;
        public static final int TextViewFontSize = 2131165187;
        public static final int TitleTextStyle = 2131165188;
        public static final int YOUR_DARK_AB_THEME = 2131165189;
        public static final int YourActionBarWidget = 2131165190;
    }

    public static final class styleable {
        public static final int[] MapAttrs = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981};
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
