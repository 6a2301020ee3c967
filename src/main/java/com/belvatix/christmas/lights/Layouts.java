/*
 * Holds int resource id constants for layouts, referenced by name. Code elsewhere uses these names
 * instead of raw numbers.
 */
package com.belvatix.christmas.lights;

public final class Layouts {
public static final int activity_first_run = 2130903043;
public static final int buy_button_preference = 2130903044;
public static final int com_facebook_friendpickerfragment = 2130903045;
public static final int com_facebook_login_activity_layout = 2130903046;
public static final int com_facebook_picker_activity_circle_row = 2130903047;
public static final int com_facebook_picker_checkbox = 2130903048;
public static final int com_facebook_picker_image = 2130903049;
public static final int com_facebook_picker_list_row = 2130903050;
public static final int com_facebook_picker_list_section_header = 2130903051;
public static final int com_facebook_picker_search_box = 2130903052;
public static final int com_facebook_picker_title_bar = 2130903053;
public static final int com_facebook_picker_title_bar_stub = 2130903054;
public static final int com_facebook_placepickerfragment = 2130903055;
public static final int com_facebook_placepickerfragment_list_row = 2130903056;
public static final int com_facebook_search_bar_layout = 2130903057;
public static final int com_facebook_usersettingsfragment = 2130903058;
public static final int cropimage = 2130903059;
public static final int image_preference = 2130903061;
public static final int main = 2130903063;
public static final int preview_button_setting = 2130903064;
public static final int promo_preference = 2130903065;
/**
 * The entries from here on are written in hexadecimal rather than decimal, but they are ordinary
 * int constants like the ones above.
 */
public final static int mailregister = 0x7f030016;
public final static int activity_bgimageselect = 0x7f030002;
public final static int about = 0x7f030000;
public final static int activity_ad = 0x7f030001;
public final static int empty = 0x7f030014;
}
