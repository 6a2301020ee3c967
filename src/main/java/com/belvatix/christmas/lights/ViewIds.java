/*
 * Holds int view id constants, referenced by name. For example, PreviewPreference passes
 * preview_button to findViewById on its preference view to attach the preview click handler.
 */
package com.belvatix.christmas.lights;

public final class ViewIds {
public static final int normal = 2131099649;
public static final int small = 2131099648;
public static final int large = 2131099650;
public static final int adRootView = 2131099654;
public static final int bottomImage = 2131099658;
public static final int buyButton = 2131099655;
public static final int closeButton = 2131099656;
public static final int com_facebook_login_activity_progress_bar = 2131099663;
public static final int com_facebook_picker_activity_circle = 2131099662;
public static final int com_facebook_picker_checkbox = 2131099665;
public static final int com_facebook_picker_checkbox_stub = 2131099669;
public static final int com_facebook_picker_divider = 2131099673;
public static final int com_facebook_picker_done_button = 2131099672;
public static final int com_facebook_picker_image = 2131099666;
public static final int com_facebook_picker_list_section_header = 2131099670;
public static final int com_facebook_picker_list_view = 2131099661;
public static final int com_facebook_picker_profile_pic_stub = 2131099667;
public static final int com_facebook_picker_row_activity_circle = 2131099664;
public static final int com_facebook_picker_search_text = 2131099678;
public static final int com_facebook_picker_title = 2131099668;
public static final int com_facebook_picker_title_bar = 2131099675;
public static final int com_facebook_picker_title_bar_stub = 2131099674;
public static final int com_facebook_picker_top_bar = 2131099671;
public static final int com_facebook_search_bar_view = 2131099677;
public static final int com_facebook_usersettingsfragment_login_button = 2131099681;
public static final int com_facebook_usersettingsfragment_logo_image = 2131099679;
public static final int com_facebook_usersettingsfragment_profile_name = 2131099680;
public static final int descriptionText = 2131099691;
public static final int discard = 2131099683;
public static final int firstName = 2131099687;
public static final int image = 2131099682;
public static final int imageView = 2131099651;
public static final int imageView2 = 2131099659;
public static final int picker_subtitle = 2131099676;
/**
 * Looked up in PreviewPreference.onCreateView. Its value must match the id of the button in the
 * preference layout, or the click handler is set on no view.
 */
public static final int preview_button = 2131099689;
public static final int editText = 2131099688;
public static final int rootElement = 2131099657;
public static final int rotateLeft = 2131099684;
public static final int rotateRight = 2131099685;
public static final int save = 2131099686;
public static final int setWallpaperButton = 2131099660;
public static final int textView = 2131099652;
public static final int textView1 = 2131099653;
public static final int titleText = 2131099690;
public static final int unloadedText = 2131099692;
}
