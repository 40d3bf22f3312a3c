/*
 * Holds named int constants grouped into static nested holder classes, so other code can write a
 * qualified name such as R2.Layout.login instead of a bare number. Nothing is computed and no
 * method exists: each field is a static final int set from a hex literal, which makes it a
 * compile-time constant. Every literal begins with 0x7f, and each nested class uses its own fixed
 * upper 16 bits, so no number appears in two nested classes. One simple name can appear in several
 * nested classes with different values, and the nested class in the qualified name picks which
 * number is used.
 */
package tv.dayday.app;

/**
 * R2 is final and declares only static nested classes, so every value is reached statically, for
 * example R2.Anim.btn_click_alpha_anim, and no instance state exists. Because each field is a
 * static final int with a literal initialiser, javac copies the number into every class that reads
 * it. After changing a value here, every reader must be recompiled or it keeps the old number. The
 * same rule lets these names serve as switch case labels, where a duplicate value in one switch is
 * a compile error.
 */
public final class R2 {
    /**
     * Anim has 14 entries that run from 0x7f040000 to 0x7f04000d, one step apart in declaration
     * order. No code checks that a new entry avoids a value already taken, so a new entry has to
     * be given a value by hand that no other Anim entry uses.
     */
    public static final class Anim {
        /**
         * Printed in decimal, for example in a log, this value is 0x7f040000 = 127 * 16777216 + 4
         * * 65536 = 2130706432 + 262144 = 2130968576. Any number that starts with 0x7f fits in a
         * positive int, so a check such as id > 0 holds for every constant in R2.
         */
        public static final int btn_click_alpha_anim=0x7f040000;
        public static final int btn_click_scale_anim=0x7f040001;
        /**
         * The six shake_umeng_socialize_ entries hold 0x7f040002 through 0x7f040007 with no gap.
         * The umeng_socialize_ entries after them continue from 0x7f040008 to the class maximum of
         * 0x7f04000d.
         */
        public static final int shake_umeng_socialize_cycle_5=0x7f040002;
        public static final int shake_umeng_socialize_dlg_alpha=0x7f040003;
        public static final int shake_umeng_socialize_dlg_scale=0x7f040004;
        public static final int shake_umeng_socialize_edit_anim=0x7f040005;
        public static final int shake_umeng_socialize_imageview_rotate=0x7f040006;
        public static final int shake_umeng_socialize_scrshot_dlg=0x7f040007;
        public static final int umeng_socialize_fade_in=0x7f040008;
        public static final int umeng_socialize_fade_out=0x7f040009;
        public static final int umeng_socialize_shareboard_animation_in=0x7f04000a;
        public static final int umeng_socialize_shareboard_animation_out=0x7f04000b;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f04000c;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f04000d;
    }
    /**
     * Attr declares no fields. Any reference such as R2.Attr.something will fail to compile until
     * a constant is added, and the class adds nothing at run time beyond its own class object.
     */
    public static final class Attr {
    }
    /**
     * Color2 has 36 entries that fill 0x7f080000 through 0x7f080023, each value used once.
     * Declaration order differs from numeric order. The first group covers 0x7f08000d to
     * 0x7f080023 and the group declared second covers 0x7f080000 to 0x7f08000c, so the numbers say
     * nothing about the position of a line.
     */
    public static final class Color2 {
    	//通用颜色
        public static final int black=0x7f080012;
        public static final int black_dark=0x7f080014;
        public static final int black_light=0x7f080013;
        public static final int blue=0x7f080020;
        public static final int crop_background=0x7f080023;
        public static final int gray=0x7f080016;
        public static final int gray_dark=0x7f080015;
        public static final int gray_light=0x7f080017;
        public static final int green=0x7f08001f;
        /**
         * list_divider also exists in Drawable as 0x7f020048, while this one is 0x7f080021. A file
         * that static-imports both nested classes on demand cannot use the bare name list_divider,
         * so code must qualify it as R2.Color2.list_divider or R2.Drawable.list_divider.
         */
        public static final int list_divider=0x7f080021;
        public static final int mediacontroller_bg=0x7f08000f;
        public static final int mediacontroller_bg_pressed=0x7f08000e;
        public static final int orange=0x7f08001e;
        public static final int pink=0x7f08001d;
        public static final int red=0x7f08001b;
        public static final int red_dark=0x7f08001c;
        public static final int search_popu_bg=0x7f080010;
        /**
         * transparent, at 0x7f08000d, is the lowest value in the first group. It sits one step
         * above umeng_socialize_edit_bg's 0x7f08000c... no: one step above
         * umeng_socialize_grid_divider_line's 0x7f08000c, which is where the two groups meet in
         * numeric order.
         */
        public static final int transparent=0x7f08000d;
        public static final int white=0x7f08001a;
        public static final int white_dark=0x7f080019;
        public static final int white_light=0x7f080018;
        public static final int window_bg=0x7f080022;
        public static final int yellow=0x7f080011;
        
        //友盟颜色
        public static final int umeng_socialize_color_group=0x7f080001;
        public static final int umeng_socialize_comments_bg=0x7f080000;
        public static final int umeng_socialize_divider=0x7f080004;
        public static final int umeng_socialize_edit_bg=0x7f08000b;
        public static final int umeng_socialize_grid_divider_line=0x7f08000c;
        public static final int umeng_socialize_list_item_bgcolor=0x7f080003;
        public static final int umeng_socialize_list_item_textcolor=0x7f080002;
        public static final int umeng_socialize_text_time=0x7f080005;
        public static final int umeng_socialize_text_title=0x7f080006;
        public static final int umeng_socialize_text_friends_list=0x7f080007;
        public static final int umeng_socialize_text_share_content=0x7f080008;
        public static final int umeng_socialize_ucenter_bg=0x7f080009;
        public static final int umeng_socialize_text_ucenter=0x7f08000a;
    }
    /**
     * Dimen has 13 entries that fill 0x7f090000 through 0x7f09000c, each used once. The commented
     * groups are not separate ranges: alphabet_size holds 0x7f090000, the umeng_socialize_pad_
     * pair holds 0x7f090001 and 0x7f090002, and the rest continue from 0x7f090003.
     */
    public static final class Dimen {
    	//通用
        public static final int alphabet_size=0x7f090000;
        //友盟
        public static final int umeng_socialize_pad_window_height=0x7f090001;
        public static final int umeng_socialize_pad_window_width=0x7f090002;
        //slidingmemu自定义
        public static final int slidingmenu_offset=0x7f090003;
        public static final int shadow_width=0x7f090004;
        /**
         * font_middle is 0x7f090006 and font_small is 0x7f090005, so the numbers do not follow the
         * sizes in declaration order. Ordered by value the four font entries are small, middle,
         * large, large_x (0x05 to 0x08).
         */
        public static final int font_middle=0x7f090006;
        public static final int font_small=0x7f090005;
        public static final int font_large=0x7f090007;
        public static final int font_large_x=0x7f090008;
        /**
         * The border_ entries behave in the same way: border_small 0x7f090009, border_middle
         * 0x7f09000a, border_large 0x7f09000b, with middle declared first.
         */
        public static final int border_middle=0x7f09000a;
        public static final int border_small=0x7f090009;
        public static final int border_large=0x7f09000b;
        /**
         * statusbar_height holds 0x7f09000c, the highest Dimen value. A new Dimen entry given the
         * next step up would be 0x7f09000d.
         */
        public static final int statusbar_height=0x7f09000c;
    }
    /**
     * Drawable has 279 entries covering 0x7f020000 through 0x7f020116, which is 0x116 + 1 = 279
     * values. Apart from slide_top, values rise by one in declaration order, so the position of a
     * line in this block tells you its value.
     */
    public static final class Drawable {
    	//通用
        public static final int slide_top=0x7f020079;
        /**
         * actionbar_tab_bg opens the run at 0x7f020000 = 2130837504 in decimal, from 127 *
         * 16777216 + 2 * 65536.
         */
        public static final int actionbar_tab_bg=0x7f020000;
        public static final int back_f=0x7f020001;
        public static final int back_n=0x7f020002;
        public static final int bg_guest=0x7f020003;
        public static final int bg_menu_01=0x7f020004;
        public static final int btn_blue_f=0x7f020005;
        public static final int btn_blue_light_f=0x7f020006;
        public static final int btn_blue_light_n=0x7f020007;
        public static final int btn_blue_n=0x7f020008;
        public static final int btn_follow_off=0x7f020009;
        public static final int btn_follow_on=0x7f02000a;
        public static final int btn_follow_top_channel_menu=0x7f02000b;
        public static final int btn_follow_top_menu=0x7f02000c;
        public static final int btn_green_f=0x7f02000d;
        public static final int btn_green_n=0x7f02000e;
        public static final int btn_login=0x7f02000f;
        public static final int btn_play=0x7f020010;
        public static final int btn_player_lock=0x7f020011;
        public static final int btn_player_lock_fullwindow=0x7f020012;
        public static final int btn_player_mute=0x7f020013;
        public static final int btn_player_unlock=0x7f020014;
        public static final int btn_player_unlock_fullwindow=0x7f020015;
        public static final int btn_player_volumes=0x7f020016;
        public static final int btn_player_volumes_fullwindow=0x7f020017;
        public static final int btn_player_zoom_out_fullwindow=0x7f020018;
        public static final int btn_player_zoomin=0x7f020019;
        public static final int btn_qq=0x7f02001a;
        public static final int btn_signup=0x7f02001b;
        public static final int btn_unfollow_top_channel_menu=0x7f02001c;
        public static final int btn_unfollow_top_menu=0x7f02001d;
        public static final int btn_weibo=0x7f02001e;
        /**
         * The button_selector_ entries hold 0x7f02001f to 0x7f020024, right after the btn_
         * entries. Their value always follows from their place in the run, so inserting a line
         * here without renumbering everything below would create a clash.
         */
        public static final int button_selector_back=0x7f02001f;
        public static final int button_selector_blue=0x7f020020;
        public static final int button_selector_blue_light=0x7f020021;
        public static final int button_selector_green=0x7f020022;
        public static final int button_selector_menu=0x7f020023;
        public static final int button_selector_notice=0x7f020024;
        public static final int cancel_n=0x7f020025;
        public static final int chatfrom_bg=0x7f020026;
        public static final int chatfrom_bg_normal=0x7f020027;
        public static final int chatfrom_bg_pressed=0x7f020028;
        public static final int chatto_bg=0x7f020029;
        public static final int chatto_bg_normal=0x7f02002a;
        public static final int chatto_bg_pressed=0x7f02002b;
        public static final int check_selector_guanzhu=0x7f02002c;
        public static final int clear_icon=0x7f02002d;
        public static final int clear_icon_f=0x7f02002e;
        public static final int clear_icon_n=0x7f02002f;
        public static final int demo_pic=0x7f020030;
        public static final int divider_horizontal_dark_opaque=0x7f020031;
        public static final int expander_group=0x7f020032;
        public static final int expander_ic_maximized=0x7f020033;
        public static final int expander_ic_minimized=0x7f020034;
        /**
         * ic_launcher holds 0x7f020035. Like every Drawable value, it differs from entries in
         * other nested classes in its upper bits, 0x7f02, so it can never collide with a Layout or
         * String value.
         */
        public static final int ic_launcher=0x7f020035;
        public static final int icon_comment=0x7f020036;
        public static final int icon_forget_psw=0x7f020037;
        public static final int icon_girl_46x46=0x7f020038;
        public static final int icon_girl_80x80=0x7f020039;
        public static final int icon_heart_black=0x7f02003a;
        public static final int icon_heart_white=0x7f02003b;
        public static final int icon_search=0x7f02003c;
        public static final int icon_search_white=0x7f02003d;
        public static final int icon_tv_live=0x7f02003e;
        public static final int image_bg=0x7f02003f;
        public static final int image_error=0x7f020040;
        public static final int image_loading=0x7f020041;
        public static final int image_no=0x7f020042;
        public static final int left_bg=0x7f020043;
        public static final int left_list_group_bg=0x7f020044;
        public static final int left_list_item_bg=0x7f020045;
        public static final int left_list_item_f=0x7f020046;
        public static final int line=0x7f020047;
        public static final int list_divider=0x7f020048;
        public static final int lock_off=0x7f020049;
        public static final int lock_on=0x7f02004a;
        public static final int logo=0x7f02004b;
        public static final int logo_360=0x7f02004c;
        public static final int logo_hnws=0x7f02004d;
        /**
         * The three mediacontroller_ drawables are 0x7f02004e to 0x7f020050. The name
         * mediacontroller_play_pause appears in both Id2 (0x7f0a0065) and String (0x7f06004c), but
         * not here, so code must qualify whichever nested class it means.
         */
        public static final int mediacontroller_button=0x7f02004e;
        public static final int mediacontroller_pause=0x7f02004f;
        public static final int mediacontroller_play=0x7f020050;
        public static final int menu_f=0x7f020051;
        public static final int menu_n=0x7f020052;
        public static final int mypic=0x7f020053;
        public static final int photo01=0x7f020054;
        public static final int photo01_error=0x7f020055;
        public static final int player_progress=0x7f020056;
        public static final int player_progress_background=0x7f020057;
        public static final int player_progress_second=0x7f020058;
        public static final int player_progress_thumb=0x7f020059;
        public static final int player_progress_thumb_pressed=0x7f02005a;
        public static final int player_seek_thumb=0x7f02005b;
        public static final int player_seekbar_horizontal=0x7f02005c;
        public static final int progress_horizontal=0x7f02005d;
        public static final int progress_indeterminate_horizontal=0x7f02005e;
        public static final int progressbar_indeterminate1=0x7f02005f;
        public static final int progressbar_indeterminate2=0x7f020060;
        public static final int progressbar_indeterminate3=0x7f020061;
        /**
         * The scrubber_ entries hold the unbroken span 0x7f020062 to 0x7f02006a, nine values in
         * declaration order.
         */
        public static final int scrubber_control_disabled_holo=0x7f020062;
        public static final int scrubber_control_focused_holo=0x7f020063;
        public static final int scrubber_control_normal_holo=0x7f020064;
        public static final int scrubber_control_pressed_holo=0x7f020065;
        public static final int scrubber_control_selector_holo=0x7f020066;
        public static final int scrubber_primary_holo=0x7f020067;
        public static final int scrubber_progress_horizontal_holo_dark=0x7f020068;
        public static final int scrubber_secondary_holo=0x7f020069;
        public static final int scrubber_track_holo_dark=0x7f02006a;
        public static final int search_spinner_default_holo_light=0x7f02006b;
        public static final int search_spinner_focused_holo_light=0x7f02006c;
        public static final int search_spinner_holo_light=0x7f02006d;
        public static final int search_spinner_pressed_holo_light=0x7f02006e;
        public static final int shadow=0x7f02006f;
        public static final int shadow_right=0x7f020070;
        public static final int shake_umeng_socialize_close=0x7f020071;
        public static final int shake_umeng_socialize_close_button_style=0x7f020072;
        public static final int shake_umeng_socialize_close_pressed=0x7f020073;
        public static final int shake_umeng_socialize_edittext_corner=0x7f020074;
        public static final int shake_umeng_socialize_imgview_border=0x7f020075;
        public static final int shake_umeng_socialize_preview_edit_corners_style=0x7f020076;
        public static final int shake_umeng_socialize_shake_layout_corner=0x7f020077;
        public static final int shake_umeng_socialize_share_btn_style=0x7f020078;
        /**
         * socialize_banner_module, at 0x7f02007a, resumes the run after the slot that slide_top
         * holds. From here each line is one step above the one before it, up to 0x7f020116.
         */
        public static final int socialize_banner_module=0x7f02007a;
        public static final int splash=0x7f02007b;
        public static final int sunshine=0x7f02007c;
        public static final int test_widget_bg=0x7f02007d;
        public static final int top_bg=0x7f02007e;
        public static final int umeng_default_avatar=0x7f02007f;
        public static final int umeng_socialize_action_back=0x7f020080;
        public static final int umeng_socialize_action_back_normal=0x7f020081;
        public static final int umeng_socialize_action_back_selected=0x7f020082;
        public static final int umeng_socialize_action_comment_normal=0x7f020083;
        public static final int umeng_socialize_action_comment_selected=0x7f020084;
        public static final int umeng_socialize_action_item_bg=0x7f020085;
        public static final int umeng_socialize_action_like=0x7f020086;
        public static final int umeng_socialize_action_personal_icon=0x7f020087;
        public static final int umeng_socialize_action_personal_normal=0x7f020088;
        public static final int umeng_socialize_action_personal_selected=0x7f020089;
        public static final int umeng_socialize_action_share_icon=0x7f02008a;
        public static final int umeng_socialize_action_share_normal=0x7f02008b;
        public static final int umeng_socialize_action_share_selected=0x7f02008c;
        public static final int umeng_socialize_action_unlike=0x7f02008d;
        public static final int umeng_socialize_actionbar_bg=0x7f02008e;
        public static final int umeng_socialize_at_button=0x7f02008f;
        public static final int umeng_socialize_at_label_bg=0x7f020090;
        public static final int umeng_socialize_at_normal=0x7f020091;
        public static final int umeng_socialize_at_search_bg=0x7f020092;
        public static final int umeng_socialize_at_selected=0x7f020093;
        public static final int umeng_socialize_bind_bg=0x7f020094;
        public static final int umeng_socialize_bind_bt=0x7f020095;
        public static final int umeng_socialize_bind_select_bg=0x7f020096;
        public static final int umeng_socialize_button_blue=0x7f020097;
        public static final int umeng_socialize_button_grey=0x7f020098;
        public static final int umeng_socialize_button_grey_blue=0x7f020099;
        public static final int umeng_socialize_button_login=0x7f02009a;
        public static final int umeng_socialize_button_login_normal=0x7f02009b;
        public static final int umeng_socialize_button_login_pressed=0x7f02009c;
        public static final int umeng_socialize_button_red=0x7f02009d;
        public static final int umeng_socialize_button_red_blue=0x7f02009e;
        public static final int umeng_socialize_button_white=0x7f02009f;
        public static final int umeng_socialize_button_white_blue=0x7f0200a0;
        public static final int umeng_socialize_checked=0x7f0200a1;
        public static final int umeng_socialize_comment_bg=0x7f0200a2;
        public static final int umeng_socialize_comment_icon=0x7f0200a3;
        public static final int umeng_socialize_comment_item_bg_shape=0x7f0200a4;
        public static final int umeng_socialize_comment_normal=0x7f0200a5;
        public static final int umeng_socialize_comment_selected=0x7f0200a6;
        public static final int umeng_socialize_commnet_header_bg=0x7f0200a7;
        public static final int umeng_socialize_default_avatar=0x7f0200a8;
        public static final int umeng_socialize_divider_line=0x7f0200a9;
        /**
         * umeng_socialize_douban_off and umeng_socialize_douban_on are 0x7f0200aa and 0x7f0200ab.
         * In this block an _off entry is declared just before its _on partner and holds the lower
         * value.
         */
        public static final int umeng_socialize_douban_off=0x7f0200aa;
        public static final int umeng_socialize_douban_on=0x7f0200ab;
        public static final int umeng_socialize_example_setting=0x7f0200ac;
        public static final int umeng_socialize_facebook=0x7f0200ad;
        public static final int umeng_socialize_facebook_close=0x7f0200ae;
        public static final int umeng_socialize_facebook_off=0x7f0200af;
        public static final int umeng_socialize_fetch_image=0x7f0200b0;
        public static final int umeng_socialize_fetch_image_disabled=0x7f0200b1;
        public static final int umeng_socialize_fetch_location=0x7f0200b2;
        public static final int umeng_socialize_fetch_location_disabled=0x7f0200b3;
        public static final int umeng_socialize_follow_check=0x7f0200b4;
        public static final int umeng_socialize_follow_off=0x7f0200b5;
        public static final int umeng_socialize_follow_on=0x7f0200b6;
        public static final int umeng_socialize_gmail=0x7f0200b7;
        public static final int umeng_socialize_gmail_off=0x7f0200b8;
        public static final int umeng_socialize_google=0x7f0200b9;
        public static final int umeng_socialize_google_off=0x7f0200ba;
        public static final int umeng_socialize_input_bar=0x7f0200bb;
        public static final int umeng_socialize_instagram_off=0x7f0200bc;
        public static final int umeng_socialize_instagram_on=0x7f0200bd;
        public static final int umeng_socialize_laiwang=0x7f0200be;
        public static final int umeng_socialize_laiwang_dynamic=0x7f0200bf;
        public static final int umeng_socialize_laiwang_dynamic_gray=0x7f0200c0;
        public static final int umeng_socialize_laiwang_gray=0x7f0200c1;
        public static final int umeng_socialize_light_bar_bg=0x7f0200c2;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f0200c3;
        public static final int umeng_socialize_location_grey=0x7f0200c4;
        public static final int umeng_socialize_location_ic=0x7f0200c5;
        public static final int umeng_socialize_location_mark=0x7f0200c6;
        public static final int umeng_socialize_location_off=0x7f0200c7;
        public static final int umeng_socialize_location_on=0x7f0200c8;
        public static final int umeng_socialize_nav_bar_bg=0x7f0200c9;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f0200ca;
        public static final int umeng_socialize_oauth_check=0x7f0200cb;
        public static final int umeng_socialize_oauth_check_off=0x7f0200cc;
        public static final int umeng_socialize_oauth_check_on=0x7f0200cd;
        public static final int umeng_socialize_pulltorefresh_arrow=0x7f0200ce;
        public static final int umeng_socialize_pv=0x7f0200cf;
        public static final int umeng_socialize_qq_login=0x7f0200d0;
        public static final int umeng_socialize_qq_off=0x7f0200d1;
        public static final int umeng_socialize_qq_on=0x7f0200d2;
        public static final int umeng_socialize_qzone_off=0x7f0200d3;
        public static final int umeng_socialize_qzone_on=0x7f0200d4;
        public static final int umeng_socialize_refersh=0x7f0200d5;
        public static final int umeng_socialize_renren_off=0x7f0200d6;
        public static final int umeng_socialize_renren_on=0x7f0200d7;
        public static final int umeng_socialize_search_icon=0x7f0200d8;
        public static final int umeng_socialize_shape_bt=0x7f0200d9;
        public static final int umeng_socialize_shape_cyan=0x7f0200da;
        public static final int umeng_socialize_shape_hollow_grey=0x7f0200db;
        public static final int umeng_socialize_shape_red=0x7f0200dc;
        public static final int umeng_socialize_shape_solid_black=0x7f0200dd;
        public static final int umeng_socialize_shape_solid_grey=0x7f0200de;
        public static final int umeng_socialize_shape_yellow=0x7f0200df;
        public static final int umeng_socialize_share_music=0x7f0200e0;
        public static final int umeng_socialize_share_pic=0x7f0200e1;
        public static final int umeng_socialize_share_to_button=0x7f0200e2;
        public static final int umeng_socialize_share_transparent_corner=0x7f0200e3;
        public static final int umeng_socialize_share_video=0x7f0200e4;
        public static final int umeng_socialize_shareboard_item_background=0x7f0200e5;
        public static final int umeng_socialize_sidebar_normal=0x7f0200e6;
        public static final int umeng_socialize_sidebar_selected=0x7f0200e7;
        public static final int umeng_socialize_sidebar_selector=0x7f0200e8;
        public static final int umeng_socialize_sina_off=0x7f0200e9;
        public static final int umeng_socialize_sina_on=0x7f0200ea;
        public static final int umeng_socialize_slate_bg=0x7f0200eb;
        public static final int umeng_socialize_sms=0x7f0200ec;
        public static final int umeng_socialize_sms_off=0x7f0200ed;
        public static final int umeng_socialize_switchbutton_bottom=0x7f0200ee;
        public static final int umeng_socialize_switchbutton_btn_pressed=0x7f0200ef;
        public static final int umeng_socialize_switchbutton_btn_unpressed=0x7f0200f0;
        public static final int umeng_socialize_switchbutton_frame=0x7f0200f1;
        public static final int umeng_socialize_switchbutton_mask=0x7f0200f2;
        public static final int umeng_socialize_switchimage_choose=0x7f0200f3;
        public static final int umeng_socialize_switchimage_unchoose=0x7f0200f4;
        public static final int umeng_socialize_title_back_bt=0x7f0200f5;
        public static final int umeng_socialize_title_back_bt_normal=0x7f0200f6;
        public static final int umeng_socialize_title_back_bt_selected=0x7f0200f7;
        public static final int umeng_socialize_title_right_bt=0x7f0200f8;
        public static final int umeng_socialize_title_right_bt_normal=0x7f0200f9;
        public static final int umeng_socialize_title_right_bt_selected=0x7f0200fa;
        public static final int umeng_socialize_title_tab_button_left=0x7f0200fb;
        public static final int umeng_socialize_title_tab_button_right=0x7f0200fc;
        public static final int umeng_socialize_title_tab_left_normal=0x7f0200fd;
        public static final int umeng_socialize_title_tab_left_pressed=0x7f0200fe;
        public static final int umeng_socialize_title_tab_right_normal=0x7f0200ff;
        public static final int umeng_socialize_title_tab_right_pressed=0x7f020100;
        public static final int umeng_socialize_twitter=0x7f020101;
        public static final int umeng_socialize_twitter_off=0x7f020102;
        public static final int umeng_socialize_tx_off=0x7f020103;
        public static final int umeng_socialize_tx_on=0x7f020104;
        public static final int umeng_socialize_ucenter_hbg=0x7f020105;
        public static final int umeng_socialize_wechat=0x7f020106;
        public static final int umeng_socialize_wechat_gray=0x7f020107;
        public static final int umeng_socialize_window_shadow_pad=0x7f020108;
        public static final int umeng_socialize_wxcircle=0x7f020109;
        public static final int umeng_socialize_wxcircle_gray=0x7f02010a;
        public static final int umeng_socialize_x_button=0x7f02010b;
        public static final int umeng_socialize_yixin=0x7f02010c;
        public static final int umeng_socialize_yixin_circle=0x7f02010d;
        public static final int umeng_socialize_yixin_circle_gray=0x7f02010e;
        public static final int umeng_socialize_yixin_gray=0x7f02010f;
        public static final int umeng_strock_bg_1=0x7f020110;
        public static final int umeng_strock_bg_high_light=0x7f020111;
        public static final int user_info_female=0x7f020112;
        public static final int user_info_male=0x7f020113;
        public static final int video_num_bg=0x7f020114;
        public static final int video_num_front=0x7f020115;
        /**
         * video_volumn_bg closes the block at 0x7f020116, the highest Drawable value. A new entry
         * placed after it would take 0x7f020117 to keep the run unbroken.
         */
        public static final int video_volumn_bg=0x7f020116;
    }
    /**
     * Id2 values do not follow declaration order. tv_username, declared well into the block, holds
     * the lowest value, 0x7f0a0000, and update_dialog_textView holds the highest, 0x7f0a010f. To
     * find a free value, search the whole class rather than looking at neighbouring lines.
     */
    public static final class Id2 {
        public static final int clearName=0x7f0a0020;
        public static final int email=0x7f0a0022;
        public static final int clearEmail=0x7f0a0023;
        public static final int btnLayout=0x7f0a0024;
        public static final int findPwdBtn=0x7f0a0025;
        /**
         * In the _left group, the five items entries and content_rb_gz_header_icon_left hold
         * 0x7f0a000b to 0x7f0a0010, while progressBarLeft, declared after them, holds the lower
         * 0x7f0a000a. The _right group repeats this pattern with 0x7f0a0012 to 0x7f0a0017 and
         * progressBarRight at 0x7f0a0011.
         */
        public static final int content_rb_gz_header_icon_left=0x7f0a000b;
        public static final int itemsLive_left=0x7f0a000c;
        public static final int itemsName_left=0x7f0a000d;
        public static final int itemsTitle_left=0x7f0a000e;
        public static final int itemsTvName_left=0x7f0a000f;
        public static final int itemsTvTime_left=0x7f0a0010;
        public static final int progressBarLeft=0x7f0a000a;
        public static final int content_rb_gz_header_icon_right=0x7f0a0012;
        public static final int itemsLive_right=0x7f0a0013;
        public static final int itemsName_right=0x7f0a0014;
        public static final int itemsTitle_right=0x7f0a0015;
        public static final int itemsTvName_right=0x7f0a0016;
        public static final int itemsTvTime_right=0x7f0a0017;
        public static final int progressBarRight=0x7f0a0011;
        public static final int itemsIcon=0x7f0a0005;
        public static final int progressBar=0x7f0a0004;
        public static final int itemsImage=0x7f0a0003;
        /**
         * tv_username is 0x7f0a0000 = 127 * 16777216 + 10 * 65536 = 2131361792 in decimal.
         * iv_user_image and tv_content follow at 0x7f0a0001 and 0x7f0a0002 even though they are
         * declared in a different order.
         */
        public static final int tv_username=0x7f0a0000;
        public static final int tv_content=0x7f0a0002;
        public static final int iv_user_image=0x7f0a0001;
        public static final int itemsName=0x7f0a0006;
        public static final int itemsTitle=0x7f0a0007;
        public static final int itemsTvName=0x7f0a0008;
        public static final int itemsTvTime=0x7f0a0009;
        public static final int itemsLive=0x7f0a0018;
        public static final int itemsDingYue=0x7f0a0019;
        public static final int itemsZTC=0x7f0a001a;
        public static final int itemsYanYuan=0x7f0a001b;
        public static final int itemsNotice=0x7f0a001c;
        public static final int itemsGZList=0x7f0a001d;
        public static final int layout01=0x7f0a001e;
        /**
         * userName here is 0x7f0a001f, while user_name further down is 0x7f0a005f. Choosing the
         * wrong spelling compiles without error but yields a different number.
         */
        public static final int userName=0x7f0a001f;
        public static final int layout02=0x7f0a0021;
        /**
         * userPwd jumps to 0x7f0a0055 after layout02's 0x7f0a0021. Values between them, such as
         * 0x7f0a0026 for mListView, are declared much later in the class.
         */
        public static final int userPwd=0x7f0a0055;
        public static final int clearPwd=0x7f0a0056;
        public static final int loginBtn=0x7f0a0057;
        public static final int pwdBtn=0x7f0a0059;
        public static final int registerBtn=0x7f0a005a;
        public static final int menu_image_blur=0x7f0a005b;
        public static final int login_layout=0x7f0a005c;
        public static final int user_photo=0x7f0a005d;
        public static final int user_setting=0x7f0a005e;
        public static final int user_name=0x7f0a005f;
        public static final int user_point=0x7f0a0060;
        public static final int menu_list=0x7f0a0061;
        public static final int desktop_list_item_icon=0x7f0a0062;
        public static final int desktop_list_item_name=0x7f0a0063;
        public static final int desktop_list_item_count=0x7f0a0064;
        public static final int mediacontroller_play_pause=0x7f0a0065;
        public static final int desktop_list_child_icon=0x7f0a006d;
        public static final int desktop_list_child_name=0x7f0a006e;
        public static final int desktop_list_child_clear=0x7f0a006f;
        public static final int search_list=0x7f0a0071;
        public static final int search_list_tvshow=0x7f0a0072;
        public static final int search_list_pindao=0x7f0a0073;
        public static final int search_items_name=0x7f0a0074;
        public static final int search_items_top1=0x7f0a0075;
        public static final int search_items_top2=0x7f0a0076;
        public static final int screen_snapshot_imageview=0x7f0a0077;
        public static final int scrshot_previewImg=0x7f0a0078;
        public static final int toolbar_layout=0x7f0a0079;
        public static final int contentBtnLayout=0x7f0a007c;
        public static final int cancelBtn=0x7f0a007d;
        /**
         * platform_btn1 to platform_btn5 are 0x7f0a007e to 0x7f0a0082, one step apart. Code that
         * derives the nth button as platform_btn1 + (n - 1) gets these values only while that run
         * stays unbroken.
         */
        public static final int platform_btn1=0x7f0a007e;
        public static final int platform_btn2=0x7f0a007f;
        public static final int platform_btn3=0x7f0a0080;
        public static final int platform_btn4=0x7f0a0081;
        public static final int platform_btn5=0x7f0a0082;
        public static final int sendBtn=0x7f0a0083;
        /**
         * content_frame (0x7f0a0085) is declared before contentEdit (0x7f0a0084), again showing
         * that order of declaration says nothing about value order in Id2.
         */
        public static final int content_frame=0x7f0a0085;
        public static final int contentEdit=0x7f0a0084;
        public static final int menu_frame=0x7f0a0086;
        public static final int menu_frame_two=0x7f0a0087;
        public static final int titleBar=0x7f0a0088;
        public static final int tvShowImageUrl=0x7f0a0027;
        public static final int tvShowIcons_llayout=0x7f0a0028;
        /**
         * tvShowIcon_1 through tvShowIcon_5 occupy 0x7f0a0029 to 0x7f0a002d in order. As with the
         * platform buttons, an index-based lookup depends on this run having no gaps.
         */
        public static final int tvShowIcon_1=0x7f0a0029;
        public static final int tvShowIcon_2=0x7f0a002a;
        public static final int tvShowIcon_3=0x7f0a002b;
        public static final int tvShowIcon_4=0x7f0a002c;
        public static final int tvShowIcon_5=0x7f0a002d;
        public static final int tvShowName=0x7f0a002f;
        public static final int tablelayout1=0x7f0a0033;
        public static final int tvShowDirector=0x7f0a0034;
        public static final int tvShowContent=0x7f0a0035;
        public static final int tvShowSubscriptionCount=0x7f0a0030;
        public static final int tvShowPresenter=0x7f0a0032;
        public static final int tvShowMessageCount=0x7f0a0038;
        public static final int smsMainLV=0x7f0a0039;
        public static final int play_media_rootLayout=0x7f0a003a;
        public static final int surface_view=0x7f0a003b;
        public static final int play_media_actionbar=0x7f0a003c;
        public static final int play_movie_back=0x7f0a003d;
        public static final int play_movie_guanzhu=0x7f0a003e;
        public static final int play_media_controller=0x7f0a0040;
        public static final int mediacontroller_file_name=0x7f0a003f;
        public static final int mediacontroller_play_lock=0x7f0a0041;
        public static final int mediacontroller_play_full=0x7f0a0042;
        public static final int mediacontroller_play_volume=0x7f0a0043;
        public static final int mediacontroller_play_source=0x7f0a0044;
        public static final int mediacontroller_play_seekbar=0x7f0a0045;
        public static final int probar=0x7f0a0046;
        public static final int download_rate=0x7f0a0047;
        public static final int load_rate=0x7f0a0048;
        public static final int mediacontroller_play_volume_icon=0x7f0a0049;
        public static final int more=0x7f0a004b;
        public static final int live_on_mAbSlidingTabView=0x7f0a004a;
        public static final int live_on_menu_items_start=0x7f0a004f;
        public static final int liveOnContentET=0x7f0a004d;
        public static final int LiveOnSendBTN=0x7f0a004e;
        public static final int live_on_menu_items_end=0x7f0a0050;
        public static final int live_on_menu_items_guanzhu=0x7f0a0052;
        public static final int live_on_menu_items_name=0x7f0a0051;
        /**
         * listView here is 0x7f0a00ac, while mListView is 0x7f0a0026 and Layout.listview is
         * 0x7f030007. The names differ only slightly, and each gives a distinct number.
         */
        public static final int listView=0x7f0a00ac;
        public static final int progressBar1=0x7f0a0069;
        public static final int message=0x7f0a006b;
        public static final int mediacontroller_seekbar=0x7f0a0068;
        public static final int agreementBtn=0x7f0a006c;
        public static final int body=0x7f0a006a;
        public static final int mediacontroller_time_current=0x7f0a0066;
        public static final int mediacontroller_time_total=0x7f0a0067;
        public static final int itemsSimpleInfo=0x7f0a0031;
        public static final int itemsTitleLayout=0x7f0a002e;
        public static final int itemsInclude=0x7f0a0036;
        public static final int itemsBottom=0x7f0a0037;
        public static final int half_textview=0x7f0a007a;
        public static final int contentLayout=0x7f0a007b;
        public static final int pull_to_refresh_image=0x7f0a00f1;
        public static final int pull_to_refresh_progress=0x7f0a00f0;
        public static final int com_facebook_login_activity_progress_bar=0x7f0a00cd;
        public static final int header=0x7f0a00cc;
        public static final int umeng_xp_ScrollView=0x7f0a00ce;
        public static final int umeng_socialize_first_area_title=0x7f0a00cf;
        public static final int umeng_socialize_first_area=0x7f0a00d0;
        public static final int umeng_socialize_second_area_title=0x7f0a00d1;
        public static final int umeng_socialize_second_area=0x7f0a00d2;
        public static final int umeng_socialize_full_alert_dialog_divider=0x7f0a00d3;
        public static final int umeng_socialize_titlebar=0x7f0a00d4;
        public static final int umeng_socialize_follow=0x7f0a00d5;
        public static final int umeng_socialize_follow_check=0x7f0a00d6;
        public static final int webView=0x7f0a00d7;
        public static final int progress_bar_parent=0x7f0a00d8;
        public static final int umeng_socialize_post_comment_titlebar=0x7f0a00d9;
        public static final int umeng_socialize_post_comment_bottom_area=0x7f0a00da;
        public static final int umeng_socialize_post_comment_fetch_img=0x7f0a00db;
        public static final int umeng_socialize_post_comment_location=0x7f0a00dc;
        public static final int umeng_socialize_post_comment_previewImg=0x7f0a00dd;
        public static final int umeng_socialize_post_ws_area=0x7f0a00e0;
        public static final int umeng_socialize_location_ic=0x7f0a00de;
        public static final int umeng_socialize_location_progressbar=0x7f0a00df;
        public static final int umeng_socialize_post_comment_edittext=0x7f0a00e1;
        public static final int umeng_socialize_post_cws_ic=0x7f0a00e2;
        public static final int umeng_socialize_post_cws_selected=0x7f0a00e3;
        public static final int umeng_socialize_share_root=0x7f0a00e4;
        public static final int umeng_socialize_share_titlebar=0x7f0a00e5;
        public static final int umeng_socialize_share_bottom_area=0x7f0a00e6;
        public static final int umeng_socialize_post_fetch_image=0x7f0a00e7;
        public static final int umeng_socialize_share_at=0x7f0a00ea;
        public static final int umeng_socialize_share_location=0x7f0a00e9;
        public static final int umeng_socialize_follow_layout=0x7f0a00e8;
        public static final int umeng_socialize_share_previewImg=0x7f0a00eb;
        public static final int umeng_socialize_share_previewImg_remove=0x7f0a00ec;
        public static final int umeng_socialize_share_previewImg_progressbar=0x7f0a00ed;
        public static final int umeng_socialize_share_edittext=0x7f0a00ee;
        public static final int umeng_socialize_share_word_num=0x7f0a00ef;
        public static final int umeng_socialize_progress=0x7f0a00ae;
        public static final int umeng_socialize_line_serach=0x7f0a00aa;
        /**
         * The simple name title is declared only in Id2, as 0x7f0a00a9. Within this class,
         * umeng_socialize_title (0x7f0a0093) and umeng_socialize_title_tv (0x7f0a0102) are
         * separate entries.
         */
        public static final int title=0x7f0a00a9;
        public static final int umeng_socialize_shareboard_image=0x7f0a00f4;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f0a00f5;
        public static final int umeng_socialize_spinner_img=0x7f0a00f6;
        public static final int umeng_socialize_spinner_txt=0x7f0a00f7;
        public static final int umeng_socialize_title_bar_leftBt=0x7f0a00f8;
        public static final int umeng_socialize_title_bar_middleTv=0x7f0a00f9;
        public static final int umeng_socialize_title_bar_middle_tab=0x7f0a00fa;
        public static final int umeng_socialize_title_middle_left=0x7f0a00fb;
        public static final int umeng_socialize_title_middle_right=0x7f0a00fc;
        public static final int umeng_socialize_title_bar_rightBt=0x7f0a00fd;
        public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0a00fe;
        public static final int umeng_socialize_load_error=0x7f0a00ff;
        public static final int umeng_socialize_ucenter_info=0x7f0a0100;
        public static final int umeng_socialize_icon=0x7f0a010a;
        public static final int umeng_socialize_title_tv=0x7f0a0102;
        public static final int umeng_socialize_loginNm=0x7f0a0103;
        public static final int umeng_socialize_login_switch=0x7f0a0104;
        public static final int umeng_socialize_loginButton=0x7f0a0105;
        public static final int umeng_socialize_loginAddr=0x7f0a0106;
        public static final int umeng_socialize_share_area=0x7f0a0107;
        public static final int umeng_socialize_share_tv=0x7f0a0108;
        public static final int umeng_socialize_share_config_area=0x7f0a0109;
        public static final int umeng_socialize_toggle=0x7f0a010c;
        public static final int umeng_socialize_divider=0x7f0a010d;
        public static final int update_dialog_progressBar=0x7f0a010e;
        public static final int update_dialog_textView=0x7f0a010f;
        public static final int pull_to_refresh_text=0x7f0a00f2;
        public static final int pull_to_refresh_updated_at=0x7f0a00f3;
        public static final int umeng_socialize_avatar_imv=0x7f0a008e;
        public static final int umeng_socialize_text_view=0x7f0a008f;
        public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0a0090;
        public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0a0091;
        public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0a0092;
        public static final int umeng_socialize_title=0x7f0a0093;
        public static final int umeng_socialize_share_info=0x7f0a0094;
        public static final int umeng_socialize_platforms_lv=0x7f0a0095;
        public static final int umeng_socialize_platforms_lv_second=0x7f0a0096;
        public static final int umeng_socialize_funcation_area=0x7f0a0097;
        public static final int umeng_socialize_comment_bt=0x7f0a0098;
        public static final int umeng_socialize_action_comment_im=0x7f0a0099;
        public static final int umeng_socialize_action_comment_tv=0x7f0a009a;
        public static final int umeng_socialize_like_bt=0x7f0a009b;
        public static final int umeng_socialize_action_like_tv=0x7f0a009e;
        public static final int umeng_socialize_like_icon=0x7f0a009d;
        public static final int umeng_socialize_like_bt_progress=0x7f0a009f;
        public static final int umeng_socialize_like_bt_show=0x7f0a009c;
        public static final int umeng_socialize_action_share_im=0x7f0a00a1;
        public static final int umeng_socialize_action_share_tv=0x7f0a00a2;
        public static final int umeng_socialize_share_bt=0x7f0a00a0;
        public static final int umeng_socialize_action_user_center_tv=0x7f0a00a5;
        public static final int umeng_socialize_action_user_center_im=0x7f0a00a4;
        public static final int umeng_socialize_user_center_bt=0x7f0a00a3;
        public static final int umeng_socialize_action_pv_tv=0x7f0a00a7;
        public static final int umeng_socialize_action_pv_im=0x7f0a00a6;
        public static final int umeng_socialize_comment_list_progress=0x7f0a00cb;
        public static final int umeng_socialize_comment_list=0x7f0a00ca;
        public static final int umeng_socialize_pb=0x7f0a00c7;
        public static final int umeng_socialize_comment_write=0x7f0a00c9;
        public static final int umeng_socialize_line_edit=0x7f0a00c8;
        public static final int umeng_socialize_text=0x7f0a00c6;
        public static final int umeng_socialize_info=0x7f0a00c3;
        public static final int umeng_socialize_content=0x7f0a00c5;
        public static final int umeng_socialize_comment_more_root=0x7f0a00c4;
        public static final int umeng_socialize_map=0x7f0a00c1;
        public static final int umeng_socialize_map_invisable=0x7f0a00c2;
        public static final int umeng_socialize_comment_item=0x7f0a00ba;
        public static final int umeng_socialize_comment_item_profile_gp=0x7f0a00bb;
        public static final int umeng_socialize_comment_avatar=0x7f0a00bc;
        public static final int umeng_socialize_comment_item_name=0x7f0a00bd;
        public static final int umeng_socialize_comment_item_content=0x7f0a00be;
        public static final int umeng_socialize_comment_item_time=0x7f0a00bf;
        public static final int umeng_socialize_comment_item_has_location=0x7f0a00c0;
        /**
         * The umeng_socialize_bind_ entries hold the unbroken span 0x7f0a00b3 to 0x7f0a00b9, in
         * declaration order.
         */
        public static final int umeng_socialize_bind_qzone=0x7f0a00b3;
        public static final int umeng_socialize_bind_tel=0x7f0a00b4;
        public static final int umeng_socialize_bind_sina=0x7f0a00b5;
        public static final int umeng_socialize_bind_renren=0x7f0a00b6;
        public static final int umeng_socialize_bind_douban=0x7f0a00b7;
        public static final int umeng_socialize_bind_no_tip=0x7f0a00b8;
        public static final int umeng_socialize_bind_cancel=0x7f0a00b9;
        public static final int bottomLayout=0x7f0a0058;
        public static final int bigClose=0x7f0a0054;
        public static final int bigIcon=0x7f0a0053;
        public static final int items_listview_title=0x7f0a004c;
        /**
         * mListView exists here as 0x7f0a0026 and in Style as 0x7f070019. A bare mListView is
         * therefore ambiguous whenever both classes' members are imported on demand.
         */
        public static final int mListView=0x7f0a0026;
        public static final int search_cancel=0x7f0a0070;
        public static final int search_text=0x7f0a00ab;
        public static final int section=0x7f0a00a8;
        public static final int slideBar=0x7f0a00ad;
        public static final int umeng_socialize_alert_body=0x7f0a00b0;
        public static final int umeng_socialize_alert_button=0x7f0a00b2;
        public static final int umeng_socialize_alert_footer=0x7f0a00b1;
        public static final int umeng_socialize_ic=0x7f0a0101;
        public static final int umeng_socialize_list_fds=0x7f0a008b;
        public static final int umeng_socialize_list_fds_root=0x7f0a008d;
        public static final int umeng_socialize_list_progress=0x7f0a008c;
        public static final int umeng_socialize_list_recently_fds_root=0x7f0a008a;
        public static final int umeng_socialize_msg=0x7f0a010b;
        public static final int umeng_socialize_switcher=0x7f0a0089;
        public static final int umeng_socialize_tipinfo=0x7f0a00af;
    }
    
    /**
     * Layout has 74 entries that fill 0x7f030000 through 0x7f030049 (0x49 + 1 = 74), each value
     * used once, declared in no numeric order. agreement holds 0x7f030000 and videosrc_list_item
     * holds 0x7f030049.
     */
    public static final class Layout {
        public static final int sliding_menu_menu=0x7f030020;
        public static final int sliding_menu_menu2=0x7f030021;
        public static final int main_menu=0x7f03000e;
        public static final int content_pingdao_list_item=0x7f030003;
        public static final int main_menu_list_items=0x7f03000f;
        public static final int progress_bar=0x7f030012;
        public static final int push_list=0x7f030014;
        public static final int mediacontroller=0x7f030011;
        public static final int sliding_menu_content=0x7f03001f;
        public static final int search_list_items=0x7f030018;
        /**
         * login here is 0x7f03000d, and String.login is 0x7f060051. Where a method takes an int,
         * passing one where the other was meant compiles without complaint, so the nested class in
         * the name is what keeps them apart.
         */
        public static final int login=0x7f03000d;
        public static final int find_pwd=0x7f030006;
        public static final int main_menu_topic_list_items=0x7f030010;
        public static final int shijiebei=0x7f03001e;
        public static final int live_on_menu_list_items=0x7f03000b;
        public static final int search=0x7f030016;
        public static final int live_on=0x7f030009;
        public static final int listview=0x7f030007;
        public static final int search_header=0x7f030017;
        public static final int search_tv_result_list_item=0x7f03001a;
        public static final int agreement=0x7f030000;
        public static final int search_pd_result_list_item=0x7f030019;
        public static final int content_rb_gz_list_item=0x7f030005;
        public static final int chat_from_item=0x7f030001;
        /**
         * register likewise exists in Layout (0x7f030015) and String (0x7f060053), and splash
         * exists in Layout (0x7f030022) and Drawable (0x7f02007b).
         */
        public static final int register=0x7f030015;
        public static final int content_rb_gz_header=0x7f030004;
        public static final int shake_umeng_socialize_scrshot_snapshot=0x7f03001c;
        public static final int chat_to_item=0x7f030002;
        public static final int setting=0x7f03001b;
        public static final int liveoff_dialog=0x7f03000c;
        public static final int splash=0x7f030022;
        public static final int live_on_info=0x7f03000a;
        public static final int title_bar=0x7f030023;
        public static final int umeng_socialize_oauth_dialog=0x7f03003b;
        public static final int umeng_socialize_base_alert_dialog=0x7f03002c;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f03002d;
        /**
         * Counted by value, the umeng_bak_ entries are 0x7f030024 to 0x7f030027. They are followed
         * in numeric order by the umeng_socialize_ layouts, which run up to 0x7f030045.
         */
        public static final int umeng_bak_at_list=0x7f030024;
        public static final int umeng_socialize_facebook_login_activity_layout=0x7f030036;
        public static final int umeng_test_ucenter=0x7f030046;
        public static final int umeng_bak_at_list_item=0x7f030025;
        public static final int umeng_socialize_failed_load_page=0x7f030037;
        public static final int umeng_socialize_post_comment=0x7f03003c;
        public static final int umeng_socialize_comment_detail_nomap=0x7f030031;
        public static final int umeng_socialize_comment_detail=0x7f030030;
        public static final int umeng_socialize_post_share=0x7f03003e;
        public static final int update_dialog=0x7f030047;
        public static final int umeng_bak_platform_item_simple=0x7f030026;
        public static final int umeng_socialize_simple_spinner_item=0x7f030041;
        public static final int umeng_socialize_pull_to_refresh_header=0x7f03003f;
        public static final int umeng_socialize_titile_bar_comment=0x7f030043;
        public static final int umeng_socialize_comment_view=0x7f030034;
        public static final int umeng_socialize_titile_bar=0x7f030042;
        public static final int umeng_socialize_actionbar=0x7f030028;
        public static final int umeng_socialize_comment_item=0x7f030032;
        public static final int umeng_socialize_comment_more=0x7f030033;
        public static final int umeng_socialize_full_alert_dialog=0x7f030038;
        public static final int umeng_socialize_composer_header=0x7f030035;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f030039;
        public static final int umeng_socialize_shareboard_item=0x7f030040;
        public static final int umeng_bak_platform_selector_dialog=0x7f030027;
        public static final int umeng_socialize_ucenter_platform_item=0x7f030045;
        public static final int umeng_socialize_bind_select_dialog=0x7f03002e;
        public static final int umeng_socialize_ucenter=0x7f030044;
        public static final int videosrc_list=0x7f030048;
        public static final int videosrc_list_item=0x7f030049;
        public static final int umeng_socialize_at_view=0x7f03002b;
        public static final int umeng_socialize_at_item=0x7f030029;
        public static final int umeng_socialize_at_overlay=0x7f03002a;
        public static final int umeng_socialize_full_curtain=0x7f03003a;
        /**
         * live_off (0x7f030008), progress_dialog (0x7f030013), shake_umeng_socialize_share_dlg
         * (0x7f03001d), umeng_socialize_comment_content (0x7f03002f) and
         * umeng_socialize_post_comment_platform (0x7f03003d) fill slots left open among the
         * earlier lines. Declaring them last has no effect on their values.
         */
        public static final int live_off=0x7f030008;
        public static final int progress_dialog=0x7f030013;
        public static final int shake_umeng_socialize_share_dlg=0x7f03001d;
        public static final int umeng_socialize_comment_content=0x7f03002f;
        public static final int umeng_socialize_post_comment_platform=0x7f03003d;
    }
    /**
     * Raw has three entries holding 0x7f050000 to 0x7f050002, each used once. test is declared
     * first but holds the highest value, 0x7f050002.
     */
    public static final class Raw {
    	//通用
        public static final int test=0x7f050002;
        public static final int libarm=0x7f050000;
        //友盟
        public static final int shake_sound=0x7f050001;
    }
    /**
     * Inside R2, and in any file that imports tv.dayday.app.R2.String by name, the simple name
     * String refers to this nested class, not java.lang.String. Code there that needs text must
     * write java.lang.String in full.
     */
    public static final class String {
    	//通用
        public static final int app_name=0x7f060000;
        public static final int channel_id=0x7f06004d;
        public static final int login=0x7f060051;
        public static final int logout=0x7f060052;
        public static final int register=0x7f060053;
        public static final int register_name=0x7f060050;
        public static final int userName=0x7f060054;
        public static final int userPwd=0x7f060055;
        public static final int com_facebook_loading=0x7f06003f;
        public static final int vitamio_library_app_name=0x7f060040;
        public static final int mediacontroller_play_pause=0x7f06004c;
        /**
         * firm_pwd (0x7f060057) is declared before rem_pwd (0x7f060056), and the entries after
         * them count down from 0x7f06005b to 0x7f060058 rather than up.
         */
        public static final int firm_pwd=0x7f060057;//确认密码
        public static final int rem_pwd=0x7f060056;//记住密码
        public static final int share_desc=0x7f06005b;//分享描述
        public static final int agreement_name=0x7f06005c;//同意协议
        public static final int find_pwd=0x7f06005a;//找回密码
        public static final int email=0x7f060059;//邮箱
        public static final int agreement=0x7f060058;//用户协议
        public static final int setting_user_info=0x7f06005e;//用户信息
        public static final int setting_pwd=0x7f06005f;//密码设置
        public static final int modify_pwd_name=0x7f060060;//修改密码    
        public static final int user_pwd=0x7f060061;//原密码
        public static final int user_newpwd=0x7f060062;//新密码
        public static final int user_newpwd2=0x7f060063;//再次输入新密码
        public static final int user_email=0x7f060064;

        /**
         * The error_ entries from error_name to error_email_expr2 hold 0x7f060065 to 0x7f060072,
         * one step apart in declaration order. error_agreement is outside that run at 0x7f06005d.
         */
        public static final int error_name=0x7f060065;//账号错误
        public static final int error_name_length1=0x7f060066;//账号长度不能小于
        public static final int error_name_length2=0x7f060067;//账号长度不能超过
        public static final int error_name_expr=0x7f060068;//账号包含非法字符
        public static final int error_pwd=0x7f060069;//密码错误
        public static final int error_pwd_match=0x7f06006a;//密码不匹配
        public static final int error_pwd_length1=0x7f06006b;//密码长度不能小于
        public static final int error_pwd_length2=0x7f06006c;//密码长度不能超过
        public static final int error_pwd_expr=0x7f06006d;//密码包含非法字符
        public static final int error_pwd_old=0x7f06006e;//原密码错误
        public static final int error_pwd_new=0x7f06006f;//新密码错误  
        public static final int error_email=0x7f060070;//邮箱错误  
        public static final int error_email_expr=0x7f060071;//邮箱格式错误  
        public static final int error_email_expr2=0x7f060072;//邮箱格式不正确，如"user@domain" 
        public static final int error_agreement=0x7f06005d;
        
        /**
         * cancelBtn is 0x7f06004f and okBtn is 0x7f06004e, so the value order is the reverse of
         * the declaration order. Only the names tie a button to its text.
         */
        public static final int cancelBtn=0x7f06004f;//取消
        public static final int okBtn=0x7f06004e;//确认
        /**
         * The four VideoView_error_ strings hold 0x7f060048 to 0x7f06004b in declaration order,
         * just below mediacontroller_play_pause at 0x7f06004c.
         */
        public static final int VideoView_error_title=0x7f060048;
        public static final int VideoView_error_text_invalid_progressive_playback=0x7f060049;//视频播放错误警告对话框
        public static final int VideoView_error_text_unknown=0x7f06004a;//未知错误
        public static final int VideoView_error_button=0x7f06004b;//视频播放错误警告对话框
        public static final int play_zhiliang=0x7f06007a;//画质切换
               
        public static final int search_hint=0x7f060078;//搜索
        public static final int searchBtn=0x7f060077;//搜索

        public static final int sliding_menu_name=0x7f060076;
        
        public static final int registerTitle=0x7f06007c;
        public static final int loginTitle=0x7f06007b;//登录
        
        public static final int register_protocol=0x7f060075;//注册协议
        public static final int read_desc=0x7f060074;//已阅读
        
        /**
         * The pull_to_refresh_ strings hold 0x7f060004 to 0x7f060007, but in the order tap 0x07,
         * pull 0x04, refreshing 0x06, release 0x05. Code that cycles through states must name each
         * one rather than count from one of them.
         */
        public static final int pull_to_refresh_tap_label = 0x7f060007;  
        public static final int pull_to_refresh_pull_label = 0x7f060004;
		public static final int pull_to_refresh_refreshing_label = 0x7f060006;
		public static final int pull_to_refresh_release_label = 0x7f060005;
		
        public static final int agreement_desc=0x7f060073;
        public static final int search_header=0x7f060079;
        /**
         * vitamio_init_decoders (0x7f060041) and the six permission_ strings (0x7f060042 to
         * 0x7f060047) form one unbroken span. Within it each _label entry holds a value one lower
         * than its _description partner.
         */
        public static final int vitamio_init_decoders=0x7f060041;
        public static final int permission_group_tools_description=0x7f060043;
        public static final int permission_group_tools_label=0x7f060042;
        public static final int permission_receive_messages_description=0x7f060045;
        public static final int permission_receive_messages_label=0x7f060044;
        public static final int permission_write_providers_description=0x7f060047;
        public static final int permission_write_providers_label=0x7f060046;
		
        //友盟
        public static final int umeng_socialize_laiwang_default_content=0x7f060003;
        public static final int umeng_socialize_text_laiwang_dynamic_key=0x7f060002;
        public static final int umeng_socialize_text_laiwang_key=0x7f060001;
        public static final int umeng_socialize_back=0x7f06000b;
        public static final int umeng_socialize_cancel_btn_str=0x7f06003b;
        public static final int umeng_socialize_send_btn_str=0x7f06003c;
        public static final int umeng_socialize_text_add_custom_platform=0x7f060037;
        public static final int umeng_socialize_text_qq_key=0x7f060031;
        public static final int umeng_socialize_text_qq_zone_key=0x7f060032;
        public static final int umeng_socialize_text_renren_key=0x7f060033;
        public static final int umeng_socialize_text_sina_key=0x7f060030;
        public static final int umeng_socialize_text_tencent_key=0x7f06002f;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f060036;
        public static final int umeng_socialize_text_weixin_key=0x7f060035;
        public static final int umeng_socialize_login_qq=0x7f060017;
        public static final int umeng_socialize_near_At=0x7f06000c;
        public static final int umeng_socialize_send=0x7f06000e;
        public static final int umeng_example_home_btn_plus=0x7f060038;
        public static final int umeng_socialize_comment=0x7f060009;
        public static final int umeng_socialize_comment_detail=0x7f06000a;
        public static final int umeng_socialize_content_hint=0x7f06003a;
        public static final int umeng_socialize_friends=0x7f06000d;
        public static final int umeng_socialize_img_des=0x7f06003d;
        public static final int umeng_socialize_login=0x7f060018;
        public static final int umeng_socialize_msg_hor=0x7f060013;
        public static final int umeng_socialize_msg_min=0x7f060012;
        public static final int umeng_socialize_msg_sec=0x7f060011;
        public static final int umeng_socialize_network_break_alert=0x7f060008;
        public static final int umeng_socialize_share=0x7f06003e;
        public static final int umeng_socialize_share_content=0x7f060016;
        public static final int umeng_socialize_text_authorize=0x7f06001a;
        public static final int umeng_socialize_text_choose_account=0x7f060019;
        public static final int umeng_socialize_text_comment_hint=0x7f06001e;
        public static final int umeng_socialize_text_douban_key=0x7f060034;
        public static final int umeng_socialize_text_friend_list=0x7f06001f;
        public static final int umeng_socialize_text_loading_message=0x7f06002e;
        public static final int umeng_socialize_text_login_fail=0x7f06001d;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f060021;
        public static final int umeng_socialize_text_tencent_no_install=0x7f060024;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f060022;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f060023;
        public static final int umeng_socialize_text_ucenter=0x7f06001c;
        public static final int umeng_socialize_text_unauthorize=0x7f06001b;
        public static final int umeng_socialize_text_visitor=0x7f060020;
        public static final int umeng_socialize_text_waitting=0x7f060025;
        public static final int umeng_socialize_text_waitting_message=0x7f06002d;
        public static final int umeng_socialize_text_waitting_qq=0x7f06002a;
        public static final int umeng_socialize_text_waitting_qzone=0x7f06002b;
        public static final int umeng_socialize_text_waitting_redirect=0x7f06002c;
        public static final int umeng_socialize_text_waitting_share=0x7f060039;
        public static final int umeng_socialize_text_waitting_weixin=0x7f060026;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f060027;
        public static final int umeng_socialize_text_waitting_yixin=0x7f060028;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f060029;
        public static final int umeng_socialize_tip_blacklist=0x7f06000f;
        public static final int umeng_socialize_tip_loginfailed=0x7f060010;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f060014;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f060015;
    }
    /**
     * Style has 27 entries that fill 0x7f070000 through 0x7f07001a (0x1a + 1 = 27), each value
     * used once, declared in no numeric order. scrshot_dlg_style holds the lowest value and
     * myTheme the highest.
     */
    public static final class Style {
        public static final int Dialog_Fullscreen=0x7f070004;
        public static final int MediaController_SeekBar=0x7f070013;
        public static final int MediaController_Text=0x7f070014;
        public static final int Notitle_Fullscreen=0x7f070005;
        public static final int Theme_UMDefault=0x7f07000f;
        public static final int Theme_UMDialog=0x7f07000e;
        public static final int lan_DialogWindowAnim=0x7f070001;
        public static final int mCustomWindowTitleBackground=0x7f070015;
        public static final int mExpandableListView=0x7f070016;
        /**
         * mListView here is 0x7f070019, unrelated to Id2.mListView (0x7f0a0026). As everywhere in
         * R2, the upper bits of each value show which nested class it came from.
         */
        public static final int mListView=0x7f070019;
        public static final int mProgressBarHorizontal=0x7f070018;
        public static final int myTheme=0x7f07001a;
        public static final int notitleDialog=0x7f070003;
        public static final int player_progressBarStyleHorizontal=0x7f070017;
        public static final int scrshot_dlg_style=0x7f070000;
        public static final int snapshotDialogWindowAnim=0x7f070002;
        public static final int umeng_socialize_action_bar_item_im=0x7f070007;
        public static final int umeng_socialize_action_bar_item_tv=0x7f070008;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f070006;
        public static final int umeng_socialize_dialog_anim_fade=0x7f07000c;
        public static final int umeng_socialize_dialog_animations=0x7f07000b;
        public static final int umeng_socialize_divider=0x7f070010;
        public static final int umeng_socialize_edit_padding=0x7f070012;
        public static final int umeng_socialize_list_item=0x7f070011;
        public static final int umeng_socialize_popup_dialog=0x7f07000a;
        public static final int umeng_socialize_popup_dialog_anim=0x7f070009;
        /**
         * umeng_socialize_shareboard_animation, at 0x7f07000d, sits between
         * umeng_socialize_dialog_anim_fade (0x7f07000c) and Theme_UMDialog (0x7f07000e) in numeric
         * order, although it is declared last.
         */
        public static final int umeng_socialize_shareboard_animation=0x7f07000d;
    }
}
