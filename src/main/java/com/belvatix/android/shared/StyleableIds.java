/*
 * Holds attribute arrays for obtainStyledAttributes, each paired with int fields giving the
 * position of a named attribute inside its array.
 */
package com.belvatix.android.shared;

public final class StyleableIds {
  /**
   * Single entry at position 0, which BannerImagePreference reads directly instead of through the
   * index field below.
   */
  public static final int[] BannerImagePreference = { 2130771986 };

  public static int BannerImagePreference_imageSrc = 0;
  public static final int[] PromoPreference = { 
          2130771987, 2130771988 };
  /**
   * These indexes follow the array order: baseUrl at 0, filename at 1.
   */
  public static int PromoPreference_baseUrl = 0;
  public static int PromoPreference_filename = 1;

  public static final int[] com_facebook_friend_picker_fragment = { 
          2130771975 };
  public static int com_facebook_friend_picker_fragment_multi_select = 0;
  public static final int[] com_facebook_login_view = { 
          2130771980, 2130771981, 2130771982,
          2130771983 };
  public static int com_facebook_login_view_confirm_logout = 0;
  public static int com_facebook_login_view_fetch_user_info = 1;
  public static int com_facebook_login_view_login_text = 2;
  public static int com_facebook_login_view_logout_text = 3;

  public static final int[] com_facebook_picker_fragment = { 
          2130771968, 2130771969, 2130771970,
          2130771971, 2130771972, 2130771973,
          2130771974 };
  /**
   * Positions here do not follow declaration order: show_pictures is 0 and done_button_background
   * is 6, the last of seven entries, so read values through these names.
   */
  public static int com_facebook_picker_fragment_done_button_background = 6;
  public static int com_facebook_picker_fragment_done_button_text = 4;
  public static int com_facebook_picker_fragment_extra_fields = 1;
  public static int com_facebook_picker_fragment_show_pictures = 0;
  public static int com_facebook_picker_fragment_show_title_bar = 2;
  public static int com_facebook_picker_fragment_title_bar_background = 5;
  public static int com_facebook_picker_fragment_title_text = 3;

  public static final int[] com_facebook_place_picker_fragment = { 
          2130771976, 2130771977, 2130771978,
          2130771979 };
  /**
   * Four entries, indexed 0 to 3 in the order listed.
   */
  public static int com_facebook_place_picker_fragment_radius_in_meters = 0;
  public static int com_facebook_place_picker_fragment_results_limit = 1;
  public static int com_facebook_place_picker_fragment_search_text = 2;
  public static int com_facebook_place_picker_fragment_show_search_box = 3;

  public static final int[] com_facebook_profile_picture_view = { 
          2130771984, 2130771985 };

  /**
   * is_cropped is 1 and preset_size is 0, the reverse of their listing.
   */
  public static int com_facebook_profile_picture_view_is_cropped = 1;
  public static int com_facebook_profile_picture_view_preset_size = 0;
}
