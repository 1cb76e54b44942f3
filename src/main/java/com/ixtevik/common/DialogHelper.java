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

        final TextView TextView_about = (TextView) dialog
                .findViewById(R.id.TextView_about);

        TextView_about.setText(str);
        final Button about_close = (Button) dialog
                .findViewById(R.id.about_close);
        about_close.setOnClickListener(new AboutCloseListener(this, dialog));
        dialog.show();
    }

    public void showConfirmDialog(String str) {
        final Dialog dialog = new Dialog(context, R.style.mario_dialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.confirm);
        final TextView tv = (TextView) dialog.findViewById(R.id.TextView_Msg);
        tv.setText(str);
        final Button Cmd1 = (Button) dialog.findViewById(R.id.confirm_yes);
        Cmd1.setOnClickListener(new ExitListener(this));
        final Button Cmd2 = (Button) dialog.findViewById(R.id.confirm_no);
        Cmd2.setOnClickListener(new ConfirmCancelListener(this, dialog));
        dialog.show();
    }

}
