package com.belvatix.android.shared;

import android.content.Context;
import android.preference.ListPreference;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListPreference with HTML title and summary; same behaviour as SpannablePreference.
 */
public class SpannableListPreference extends ListPreference {
  String htmlTitle = null;
  String htmlSummary = null;

  public SpannableListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  /**
   * Utility method to set the preference html text title from a string resource.
   * 
   * @param resId Resource to retrieve the html string from.
   */
  public void setHtmlTitleRes(int resId) {
    // The resource string is read once now; later locale changes do not update it.
    setHtmlTitle(getContext().getResources().getString(resId));
  }
  
  /**
   * Utility method to set the preference html text title.
   * 
   * @param string Html string.
   */
  public void setHtmlTitle(String string) {
    htmlTitle = string;
  }
  
  /**
   * Utility method to set the preference html text summary from a string resource.
   * 
   * @param resId Resource to retrieve the html string from.
   */
  public void setHtmlSummaryRes(int resId) {
    setHtmlSummary(getContext().getResources().getString(resId));
  }
  
  /**
   * Utility method to set the preference html text summary.
   * 
   * @param string Html string.
   */
  public void setHtmlSummary(String string) {
    htmlSummary = string;
  }

  /**
   * The HTML text overrides the plain title and summary on every view bind. Null fields leave the
   * standard text alone.
   */
  @Override
  public View getView(View convertView, ViewGroup parent) {
    ViewGroup view = (ViewGroup) super.getView(convertView, parent);
    
    if (htmlTitle != null) {
      // Relies on the layout using the standard android.R.id.title and summary ids.
      TextView title = (TextView) view.findViewById(android.R.id.title);
      title.setText(Html.fromHtml(htmlTitle));
    }
    
    if (htmlSummary != null) {
      TextView summary = (TextView) view.findViewById(android.R.id.summary);
      summary.setText(Html.fromHtml(htmlSummary));
    }

    return view;
  }
}
