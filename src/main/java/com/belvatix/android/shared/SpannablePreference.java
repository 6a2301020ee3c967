package com.belvatix.android.shared;

import android.content.Context;
import android.preference.Preference;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Preference that allows formatted text in the preference's title and summary attributes.
 * When set, the formatted text replaces whatever is set via the traditional setTitle/setSummary methods.
 */
public class SpannablePreference extends Preference {
  String htmlTitle = null;
  String htmlSummary = null;

  public SpannablePreference(Context context, AttributeSet attrs) {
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
   * Applied on every getView, so HTML text always wins over setTitle/setSummary.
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
