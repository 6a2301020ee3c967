/*
 * Hosts the mail sign-up dialog over an empty layout and finishes when the dialog goes away.
 * showMailRegisterDialog is static so other activities can show the same dialog and choose whether
 * they close with it.
 */
package com.belvatix.christmas.lights.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.belvatix.christmas.lights.R;

public class SubscribeActivity extends Activity {
    private boolean dialogShown;

    /**
     * Confirm goes to MailRegisterClickListener and cancel to MailRegisterCancelListener, and both
     * dismiss the dialog. A dismissal by any route, back included, reaches FinishOnDismissListener
     * with the given finishOnDismiss.
     */
    public static void showMailRegisterDialog(final Activity context, boolean finishOnDismiss) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.mailregister, null);
        final EditText emailField = (EditText)dialogView.findViewById(R.id.editText);
        final EditText firstNameField = (EditText)dialogView.findViewById(R.id.firstName);
        b.setView(dialogView);
        b.setTitle(R.string.beta_dialog_title);
        b.setPositiveButton(R.string.about_dialog_ok, new MailRegisterClickListener(emailField, firstNameField, context));
        b.setNegativeButton(R.string.beta_cancel, new MailRegisterCancelListener(context));
        AlertDialog a = b.create();
        a.setOnDismissListener(new FinishOnDismissListener(finishOnDismiss, context));
        a.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is shown on the first resume only; it stays up while the screen is away.
        if (!dialogShown) {
            dialogShown = true;
            showMailRegisterDialog(this, true);
        }
    }

}
