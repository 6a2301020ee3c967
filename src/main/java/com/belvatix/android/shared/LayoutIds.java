/*
 * Static int fields that hold layout resource ids. The ad screen and preference layouts come
 * first, followed by Facebook SDK picker, login and user-settings layouts. The fields are not
 * final, so any code can reassign them. Each value must match the id assigned when the resources
 * were built, or inflating by these ids picks a wrong or missing layout. The Facebook entries are
 * not listed in numeric order.
 */
package com.belvatix.android.shared;

// Layout resource ids
public final class LayoutIds {
    public static int activity_ad = 2130903041;
    public static int buy_button_preference = 2130903044;
    public static int promo_preference = 2130903065;
    public static int com_facebook_picker_checkbox = 2130903048;
    public static int com_facebook_picker_image = 2130903049;
    public static int image_preference = 2130903061;
    public static int com_facebook_login_activity_layout = 2130903046;
    public static int com_facebook_picker_activity_circle_row = 2130903047;

    public static int com_facebook_friendpickerfragment = 2130903045;

    public static int com_facebook_placepickerfragment = 2130903055;

    public static int com_facebook_placepickerfragment_list_row = 2130903056;

    public static int com_facebook_picker_list_row = 2130903050;
    public static int com_facebook_picker_list_section_header = 2130903051;
    public static int com_facebook_picker_search_box = 2130903052;

    public static int com_facebook_picker_title_bar = 2130903053;

    public static int com_facebook_picker_title_bar_stub = 2130903054;
    public static int com_facebook_usersettingsfragment = 2130903058;
    public static int com_facebook_search_bar_layout = 2130903057;
}
