package com.zalritra.home;

public final class R {
    public static final class anim {
        public static final int anim_loading=0x7f010000;
        public static final int cycle_7=0x7f010001;
        public static final int fade=0x7f010002;
        public static final int layout_random_fade=0x7f010003;
        public static final int push_up_in=0x7f010004;
        public static final int push_up_out=0x7f010005;
        public static final int shake=0x7f010006;
    }
    public static final class attr {
        public static final int adType=0x7f020000;
        public static final int age=0x7f020001;
        public static final int appID=0x7f020002;
        public static final int distID=0x7f020003;
        public static final int externalID=0x7f020004;
        public static final int gender=0x7f020005;
        public static final int keywords=0x7f020006;
        public static final int msisdn=0x7f020007;
        public static final int refreshInterval=0x7f020008;
    }
    public static final class color {
        public static final int Black=0x7f030000;
        public static final int Green=0x7f030001;
        public static final int TransparentGrey=0x7f030002;
        public static final int White=0x7f030003;
    }
    public static final class drawable {
        public static final int about_separator=0x7f040000;
        public static final int abs__ab_solid_light_holo=0x7f040001;
        public static final int action_bar=0x7f040002;
        public static final int apps_close=0x7f040003;
        public static final int assistand_interestial=0x7f040004;
        public static final int assistand_interestial_close=0x7f040005;
        public static final int btn_default_normal_holo_light=0x7f040006;
        public static final int btn_default_pressed_holo_light=0x7f040007;
        public static final int button_small_accept=0x7f040008;
        public static final int button_small_delete=0x7f040009;
        public static final int error=0x7f04000a;
        public static final int eula_button=0x7f04000b;
        public static final int general_bathroom=0x7f04000c;
        public static final int general_bedroom=0x7f04000d;
        public static final int general_chair=0x7f04000e;
        public static final int general_corridor=0x7f04000f;
        public static final int general_home_helper=0x7f040010;
        public static final int general_kid_room=0x7f040011;
        public static final int general_kitchen=0x7f040012;
        public static final int general_living_room=0x7f040013;
        public static final int general_menu_apps=0x7f040014;
        public static final int general_menu_facebook=0x7f040015;
        public static final int general_menu_favorite=0x7f040016;
        public static final int general_menu_twitter=0x7f040017;
        public static final int general_menu_video=0x7f040018;
        public static final int ic_ad_assistant=0x7f040019;
        public static final int ic_find_next_holo_dark=0x7f04001a;
        public static final int ic_find_previous_holo_dark=0x7f04001b;
        public static final int icon=0x7f04001c;
        public static final int icon_close=0x7f04001d;
        public static final int icon_menu_select_empty=0x7f04001e;
        public static final int icon_menu_select_select=0x7f04001f;
        public static final int icon_menu_square_about=0x7f040020;
        public static final int icon_menu_square_applications=0x7f040021;
        public static final int icon_menu_square_facebook=0x7f040022;
        public static final int icon_menu_square_go=0x7f040023;
        public static final int icon_menu_square_sdcard=0x7f040024;
        public static final int icon_menu_square_twitter=0x7f040025;
        public static final int icon_menu_square_upload=0x7f040026;
        public static final int icon_menu_square_web=0x7f040027;
        public static final int internet_connection=0x7f040028;
        public static final int item_empty=0x7f040029;
        public static final int item_select=0x7f04002a;
        public static final int line=0x7f04002b;
        public static final int line_devide=0x7f04002c;
        public static final int my_frame_01=0x7f04002d;
        public static final int my_talking_10=0x7f04002e;
        public static final int my_talking_11=0x7f04002f;
        public static final int my_talking_12=0x7f040030;
        public static final int my_talking_13=0x7f040031;
        public static final int my_talking_4=0x7f040032;
        public static final int my_talking_5=0x7f040033;
        public static final int my_talking_6=0x7f040034;
        public static final int my_talking_7=0x7f040035;
        public static final int my_talking_8=0x7f040036;
        public static final int my_talking_9=0x7f040037;
        public static final int pic_cancel=0x7f040038;
        public static final int pic_dislike=0x7f040039;
        public static final int pic_like=0x7f04003a;
        public static final int pic_loading=0x7f04003b;
        public static final int pic_search=0x7f04003c;
        public static final int pic_settings=0x7f04003d;
        public static final int star_full=0x7f04003e;
        public static final int style_menu_item=0x7f04003f;
        public static final int translucent_background=0x7f040040;
        public static final int transparent_background=0x7f040041;
        public static final int upload=0x7f040042;
        public static final int vote=0x7f040043;
    }
    public static final class id {
        public static final int b_assistant_interestial_close=0x7f050000;
        public static final int b_like=0x7f050001;
        public static final int b_loading=0x7f050002;
        public static final int b_next=0x7f050003;
        public static final int b_previous=0x7f050004;
        public static final int b_search_cancel=0x7f050005;
        public static final int b_search_go=0x7f050006;
        public static final int b_settings=0x7f050007;
        public static final int b_vote_dont_show=0x7f050008;
        public static final int b_vote_rate=0x7f050009;
        public static final int base_layout=0x7f05000a;
        public static final int btnAction=0x7f05000b;
        public static final int et_search=0x7f05000c;
        public static final int ib_square_about=0x7f05000d;
        public static final int ib_square_apps=0x7f05000e;
        public static final int ib_square_facebook=0x7f05000f;
        public static final int ib_square_go=0x7f050010;
        public static final int ib_square_sdcard=0x7f050011;
        public static final int ib_square_twitter=0x7f050012;
        public static final int ib_square_web=0x7f050013;
        public static final int imageView=0x7f050014;
        public static final int imageView1=0x7f050015;
        public static final int imgb=0x7f050016;
        public static final int iv_ad_motion=0x7f050017;
        public static final int iv_assistant_interestial=0x7f050018;
        public static final int iv_bathroom=0x7f050019;
        public static final int iv_bedroom=0x7f05001a;
        public static final int iv_chair=0x7f05001b;
        public static final int iv_corridor=0x7f05001c;
        public static final int iv_current_picture=0x7f05001d;
        public static final int iv_facebook=0x7f05001e;
        public static final int iv_favorites=0x7f05001f;
        public static final int iv_home_helper=0x7f050020;
        public static final int iv_kid_room=0x7f050021;
        public static final int iv_kitchen=0x7f050022;
        public static final int iv_living_room=0x7f050023;
        public static final int iv_message_icon=0x7f050024;
        public static final int iv_more_apps=0x7f050025;
        public static final int iv_promo_video=0x7f050026;
        public static final int iv_twitter=0x7f050027;
        public static final int iv_vote=0x7f050028;
        public static final int layout_assistant_interestial=0x7f050029;
        public static final int layout_center=0x7f05002a;
        public static final int layout_search=0x7f05002b;
        public static final int scroll_center=0x7f05002c;
        public static final int textView=0x7f05002d;
        public static final int textView1=0x7f05002e;
        public static final int title=0x7f05002f;
        public static final int tlayout=0x7f050030;
        public static final int tv_ad_unsubscribe=0x7f050031;
        public static final int tv_counter=0x7f050032;
        public static final int tv_message_text=0x7f050033;
        public static final int tv_title=0x7f050034;
        public static final int tv_top=0x7f050035;
        public static final int tv_twitter=0x7f050036;
        public static final int tv_vote=0x7f050037;
        public static final int tv_win_attempts_info=0x7f050038;
        public static final int view2=0x7f050039;
    }
    public static final class integer {
        public static final int shadow_dx=0x7f060000;
        public static final int shadow_dy=0x7f060001;
    }
    public static final class layout {
        public static final int about=0x7f070000;
        public static final int airpush_notify=0x7f070001;
        public static final int assistand_interestial=0x7f070002;
        public static final int assistant_ad=0x7f070003;
        public static final int load_category_pic=0x7f070004;
        public static final int main=0x7f070005;
        public static final int message=0x7f070006;
        public static final int rate_me_5_stars=0x7f070007;
        public static final int settings_menu=0x7f070008;
        public static final int vote=0x7f070009;
    }
    public static final class raw {
        public static final int assistant_tonee_ads=0x7f080000;
    }
    public static final class string {
        public static final int about_author=0x7f090000;
        public static final int about_author_descr=0x7f090001;
        public static final int about_create_descr=0x7f090002;
        public static final int about_create_on=0x7f090003;
        public static final int about_header=0x7f090004;
        public static final int about_license=0x7f090005;
        public static final int about_license_descr=0x7f090006;
        public static final int about_program=0x7f090007;
        public static final int about_version=0x7f090008;
        public static final int about_version_descr=0x7f090009;
        public static final int activity_not_found=0x7f09000a;
        public static final int already_rated_picture=0x7f09000b;
        public static final int app_7_little_widgets=0x7f09000c;
        public static final int app_7_widgets_ogranizer=0x7f09000d;
        public static final int app_albert=0x7f09000e;
        public static final int app_animals=0x7f09000f;
        public static final int app_apps_shelf=0x7f090010;
        public static final int app_art_of_tattoo=0x7f090011;
        public static final int app_awesome_clocks=0x7f090012;
        public static final int app_bottle_widgets=0x7f090013;
        public static final int app_brain_game=0x7f090014;
        public static final int app_calculator=0x7f090015;
        public static final int app_cancel_sms=0x7f090016;
        public static final int app_dont_show=0x7f090017;
        public static final int app_dress_the_ladies=0x7f090018;
        public static final int app_fashion_ladies=0x7f090019;
        public static final int app_fast_call=0x7f09001a;
        public static final int app_fluffy_widgets=0x7f09001b;
        public static final int app_flying_widgets=0x7f09001c;
        public static final int app_fruits_meter=0x7f09001d;
        public static final int app_future_cars=0x7f09001e;
        public static final int app_header=0x7f09001f;
        public static final int app_how_to_brush=0x7f090020;
        public static final int app_htc_sense=0x7f090021;
        public static final int app_islands=0x7f090022;
        public static final int app_karaoke_bird=0x7f090023;
        public static final int app_make_your_home=0x7f090024;
        public static final int app_massage_body_spots=0x7f090025;
        public static final int app_massager=0x7f090026;
        public static final int app_messages_widget=0x7f090027;
        public static final int app_monsters_widget=0x7f090028;
        public static final int app_name=0x7f090029;
        public static final int app_omg_funny_pics=0x7f09002a;
        public static final int app_organizer=0x7f09002b;
        public static final int app_popup_jokes=0x7f09002c;
        public static final int app_scroll=0x7f09002d;
        public static final int app_smiling_widgets=0x7f09002e;
        public static final int app_thermo=0x7f09002f;
        public static final int app_troll_faces=0x7f090030;
        public static final int app_tuning_cars=0x7f090031;
        public static final int cannot_get_rating=0x7f090032;
        public static final int dialog_button_no=0x7f090033;
        public static final int dialog_button_yes=0x7f090034;
        public static final int dialog_exit_no=0x7f090035;
        public static final int dialog_exit_text=0x7f090036;
        public static final int dialog_exit_title=0x7f090037;
        public static final int dialog_exit_yes=0x7f090038;
        public static final int dialog_more_games_cancel=0x7f090039;
        public static final int dialog_more_games_ok=0x7f09003a;
        public static final int dialog_more_games_text=0x7f09003b;
        public static final int dialog_more_games_title=0x7f09003c;
        public static final int dialog_open_fb_cancel=0x7f09003d;
        public static final int dialog_open_fb_ok=0x7f09003e;
        public static final int dialog_open_fb_text=0x7f09003f;
        public static final int dialog_open_fb_title=0x7f090040;
        public static final int dialog_open_tw_cancel=0x7f090041;
        public static final int dialog_open_tw_ok=0x7f090042;
        public static final int dialog_open_tw_text=0x7f090043;
        public static final int dialog_open_tw_title=0x7f090044;
        public static final int dialog_text=0x7f090045;
        public static final int dialog_title=0x7f090046;
        public static final int error_save_to_sd_card=0x7f090047;
        public static final int favorite_pictures_missing=0x7f090048;
        public static final int goto_message=0x7f090049;
        public static final int loading=0x7f09004a;
        public static final int loading_please_wait=0x7f09004b;
        public static final int main_button_cancel=0x7f09004c;
        public static final int main_button_go=0x7f09004d;
        public static final int main_button_search_hint=0x7f09004e;
        public static final int market_not_available=0x7f09004f;
        public static final int menu_about=0x7f090050;
        public static final int menu_applications=0x7f090051;
        public static final int menu_bathroom=0x7f090052;
        public static final int menu_bedroom=0x7f090053;
        public static final int menu_chairs=0x7f090054;
        public static final int menu_corridor=0x7f090055;
        public static final int menu_facebook=0x7f090056;
        public static final int menu_favorites=0x7f090057;
        public static final int menu_go=0x7f090058;
        public static final int menu_home_helper=0x7f090059;
        public static final int menu_kid_room=0x7f09005a;
        public static final int menu_kithen=0x7f09005b;
        public static final int menu_living_room=0x7f09005c;
        public static final int menu_more_applications=0x7f09005d;
        public static final int menu_newspaper=0x7f09005e;
        public static final int menu_promo_video=0x7f09005f;
        public static final int menu_save_to_sdcard=0x7f090060;
        public static final int menu_share=0x7f090061;
        public static final int menu_twitter=0x7f090062;
        public static final int menu_upload=0x7f090063;
        public static final int menu_web=0x7f090064;
        public static final int message_error_data_from_server=0x7f090065;
        public static final int message_internet_connection_err=0x7f090066;
        public static final int message_upload_picture_error=0x7f090067;
        public static final int message_upload_picture_finish=0x7f090068;
        public static final int message_upload_picture_start=0x7f090069;
        public static final int people_like_photo=0x7f09006a;
        public static final int pic_back=0x7f09006b;
        public static final int pic_next=0x7f09006c;
        public static final int pic_unlike=0x7f09006d;
        public static final int pic_vote=0x7f09006e;
        public static final int picture_is_missing=0x7f09006f;
        public static final int rating_don_not_show=0x7f090070;
        public static final int rating_rate=0x7f090071;
        public static final int rating_text=0x7f090072;
        public static final int save_to_sd_card=0x7f090073;
        public static final int tonee_ads_opt_out=0x7f090074;
        public static final int tonee_ads_slider=0x7f090075;
        public static final int tonee_ads_title=0x7f090076;
        public static final int tonee_unsubscribe=0x7f090077;
        public static final int tonee_unsubscribe_message=0x7f090078;
        public static final int you_and=0x7f090079;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int Theme_HoloDialog=0x7f0a0001;
        public static final int Theme_Translucent=0x7f0a0002;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_inneractive_api_ads_configuration.
         *         @see #com_inneractive_api_ads_configuration_adType
         *         @see #com_inneractive_api_ads_configuration_age
         *         @see #com_inneractive_api_ads_configuration_appID
         *         @see #com_inneractive_api_ads_configuration_distID
         *         @see #com_inneractive_api_ads_configuration_externalID
         *         @see #com_inneractive_api_ads_configuration_gender
         *         @see #com_inneractive_api_ads_configuration_keywords
         *         @see #com_inneractive_api_ads_configuration_msisdn
         *         @see #com_inneractive_api_ads_configuration_refreshInterval
         */
        public static final int[] com_inneractive_api_ads_configuration={
            0x7f020000, 0x7f020001, 0x7f020002, 0x7f020003,
            0x7f020004, 0x7f020005, 0x7f020006, 0x7f020007,
            0x7f020008
        };
        /**
          <p>This symbol is the offset where the {@link com.zalritra.home.R.attr#adType}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration}
          array.
         */
        public static final int com_inneractive_api_ads_configuration_adType=0;
        /**
          <p>This symbol is the offset where the {@link com.zalritra.home.R.attr#age}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration}
          array.
         */
        public static final int com_inneractive_api_ads_configuration_age=1;
        /**
          <p>This symbol is the offset where the {@link com.zalritra.home.R.attr#appID}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration}
          array.
         */
        public static final int com_inneractive_api_ads_configuration_appID=2;
        /**
          <p>This symbol is the offset where the {@link com.zalritra.home.R.attr#distID}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration}
          array.
         */
        public static final int com_inneractive_api_ads_configuration_distID=3;
        /**
          <p>This symbol is the offset where the {@link com.zalritra.home.R.attr#externalID}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration}
          array.
         */
        public static final int com_inneractive_api_ads_configuration_externalID=4;
        /**
          <p>This symbol is the offset where the {@link com.zalritra.home.R.attr#gender}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration}
          array.
         */
        public static final int com_inneractive_api_ads_configuration_gender=5;
        /**
          <p>This symbol is the offset where the {@link com.zalritra.home.R.attr#keywords}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration}
          array.
         */
        public static final int com_inneractive_api_ads_configuration_keywords=6;
        /**
          <p>This symbol is the offset where the {@link com.zalritra.home.R.attr#msisdn}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration}
          array.
         */
        public static final int com_inneractive_api_ads_configuration_msisdn=7;
        /**
          <p>This symbol is the offset where the {@link com.zalritra.home.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration}
          array.
         */
        public static final int com_inneractive_api_ads_configuration_refreshInterval=8;
    };
}
