/*
 * Handles the mail sign-up dialog's confirm button. It reads the email and first-name fields,
 * passes them to AppUtils.subscribeToMailingList, dismisses the dialog and logs both values with a
 * sign-up event.
 */
package com.belvatix.christmas.lights.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.belvatix.android.utils.AppUtils;

final class MailRegisterClickListener implements DialogInterface.OnClickListener {

    final EditText emailField;
    final EditText firstNameField;
    final Activity activity;

    MailRegisterClickListener(final EditText emailField, final EditText firstNameField, final Activity activity) {
        this.emailField = emailField;
        this.firstNameField = firstNameField;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // Fields are passed on as typed, with no check, so empty strings go through as well.
        String email = emailField.getText().toString();
        String firstName = firstNameField.getText().toString();
        AppUtils.subscribeToMailingList(activity, email, firstName, "YOUR_LIST_ID");
        // Dismissing runs the dialog's dismiss listener, which finishes SubscribeActivity when
        // that activity hosts the dialog.
        d.dismiss();

        JsonObject eventParams = new JsonObject();
        eventParams.addProperty("email", email);
        eventParams.addProperty("first name", firstName);
        com.belvatix.android.shared.AnalyticsTracker.getInstance(activity).logEventWithParams("settings mailregister", eventParams);
    }

}
