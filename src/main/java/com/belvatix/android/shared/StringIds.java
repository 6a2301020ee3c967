/*
 * Static int fields that hold string resource ids. The first three are named pref_buy, unlock and
 * promo_unloaded. The rest are Facebook SDK messages and labels, such as login texts, picker texts
 * and permission or request error messages. The fields are not final, so any code in the app can
 * reassign them.
 */
package com.belvatix.android.shared;

// String resource ids
public final class StringIds {
    /**
     * Each value must equal the id in the app's compiled resources. A mismatch makes
     * Context.getString return a different string or throw Resources.NotFoundException.
     */
    public static int pref_buy = 2131296281;
    public static int unlock = 2131296282;
    public static int promo_unloaded = 2131296283;

    /**
     * The Facebook SDK strings start here. They are not in numeric order, so the order of fields
     * here does not follow the ids.
     */
    public static int com_facebook_internet_permission_error_message = 2131296275;
    public static int com_facebook_internet_permission_error_title = 2131296274;
    public static int com_facebook_requesterror_web_login = 2131296276;
    public static int com_facebook_requesterror_relogin = 2131296277;
    public static int com_facebook_requesterror_reconnect = 2131296279;
    public static int com_facebook_requesterror_password_changed = 2131296278;
    public static int com_facebook_requesterror_permissions = 2131296280;
    public static int com_facebook_loading = 2131296273;
    public static int com_facebook_nearby = 2131296272;
    public static int com_facebook_choose_friends = 2131296271;
    public static int com_facebook_picker_done_button_text = 2131296270;
    public static int com_facebook_placepicker_subtitle_were_here_only_format = 2131296269;
    public static int com_facebook_placepicker_subtitle_catetory_only_format = 2131296268;
    public static int com_facebook_placepicker_subtitle_format = 2131296267;
    public static int com_facebook_usersettingsfragment_log_in_button = 2131296264;
    public static int com_facebook_usersettingsfragment_logged_in = 2131296265;
    public static int com_facebook_usersettingsfragment_not_logged_in = 2131296266;
    public static int com_facebook_logo_content_description = 2131296263;
    public static int com_facebook_dialogloginactivity_ok_button = 2131296256;
    public static int com_facebook_loginview_log_out_button = 2131296257;
    public static int com_facebook_loginview_log_in_button = 2131296258;
    public static int com_facebook_loginview_logged_in_using_facebook = 2131296260;
    public static int com_facebook_loginview_logged_in_as = 2131296259;
    public static int com_facebook_loginview_log_out_action = 2131296261;
    public static int com_facebook_loginview_cancel_action = 2131296262;
}
