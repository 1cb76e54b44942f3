/*
 * Builds the app's two custom dialogs on the context given at construction. Both use the
 * mario_dialog style and can be cancelled with back. Each one fills its layout's message text and
 * wires its buttons to listeners, which receive this helper and, when they only need to close the
 * dialog, the dialog itself.
 */
package com.ixtevik.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.ixtevik.bikefans.R;

public class DialogHelper {

    private Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public void showAboutDialog(String str) {
        final Dialog dialog = new Dialog(context, R.style.mario_dialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.about);

        final TextView aboutText = (TextView) dialog
                .findViewById(R.id.TextView_about);

        aboutText.setText(str);
        final Button closeButton = (Button) dialog
                .findViewById(R.id.about_close);
        closeButton.setOnClickListener(new AboutCloseListener(this, dialog));
        dialog.show();
    }

    /**
     * Yes goes to ExitListener without the dialog because it ends the whole app; MainWindowTest
     * sees exit status 0 from this button.
     */
    public void showConfirmDialog(String str) {
        final Dialog dialog = new Dialog(context, R.style.mario_dialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.confirm);
        final TextView tv = (TextView) dialog.findViewById(R.id.TextView_Msg);
        tv.setText(str);
        final Button yesButton = (Button) dialog.findViewById(R.id.confirm_yes);
        yesButton.setOnClickListener(new ExitListener(this));
        final Button noButton = (Button) dialog.findViewById(R.id.confirm_no);
        noButton.setOnClickListener(new ConfirmCancelListener(this, dialog));
        dialog.show();
    }

}
