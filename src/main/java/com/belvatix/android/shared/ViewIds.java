/*
 * Static int fields that hold view resource ids. They cover generic image and text views, the size
 * variants large, small and normal, and the ad screen's root, title, description, buy, close and
 * unloaded-text views. Facebook SDK picker, login and user-settings views follow. The fields are
 * mutable statics, so any code in the app can reassign them.
 */
package com.belvatix.android.shared;

// View resource ids
public final class ViewIds {
    /**
     * A wrong value here makes findViewById return null or a different view, so each id must match
     * the compiled layouts.
     */
    public static int imageView  = 2131099651;
    public static int textView  = 2131099652;
    public static int large = 2131099650;
    public static int small = 2131099648;
    public static int normal = 2131099649;

    public static int descriptionText = 2131099691;

    public static int adRootView = 2131099654;
    public static int buyButton = 2131099655;
    public static int titleText = 2131099690;
    public static int closeButton = 2131099656;

    public static int unloadedText = 2131099692;

    /**
     * From here on the ids belong to Facebook SDK layouts, which are not listed in numeric order.
     */
    public static int com_facebook_picker_list_view = 2131099661;
    public static int picker_subtitle = 2131099676;

    public static int com_facebook_login_activity_progress_bar = 2131099663;

    public static int com_facebook_picker_activity_circle = 2131099662;

    public static int com_facebook_picker_row_activity_circle = 2131099664;

    public static int com_facebook_picker_checkbox = 2131099665;

    public static int com_facebook_picker_image = 2131099666;

    public static int com_facebook_picker_profile_pic_stub = 2131099667;
    public static int com_facebook_picker_title = 2131099668;
    public static int com_facebook_picker_checkbox_stub = 2131099669;
    public static int com_facebook_picker_list_section_header = 2131099670;

    public static int com_facebook_picker_top_bar = 2131099671;
    public static int com_facebook_picker_done_button = 2131099672;
    public static int com_facebook_picker_divider = 2131099673;
    public static int com_facebook_search_bar_view = 2131099677;

    public static int com_facebook_picker_title_bar = 2131099675;

    public static int com_facebook_picker_title_bar_stub = 2131099674;

    public static int com_facebook_picker_search_text = 2131099678;

    public static int com_facebook_usersettingsfragment_login_button = 2131099681;
    public static int com_facebook_usersettingsfragment_logo_image = 2131099679;
    public static int com_facebook_usersettingsfragment_profile_name = 2131099680;
}
