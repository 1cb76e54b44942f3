/*
 * Receives LoginThread's result on the main thread and updates the login screen. On success it
 * dismisses the progress dialog, saves the identity values from Const if "remember" is checked,
 * broadcasts a user-info action and finishes the activity. On failure it dismisses the dialog and
 * shows an alert.
 */
package com.ixtevik.bikefans;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixtevik.model.Const;

class LoginHandler extends Handler {

    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case Const.MESSAGE_LOGINDONE:
            activity.progressDialog.dismiss();
            // Const.uid is already filled in by LoginThread before it sends MESSAGE_LOGINDONE.
            if (activity.rememberCheck.isChecked()) {
                activity.preferencesEditor.putString("uid", Const.uid);
                activity.preferencesEditor.putString("username",
                        activity.usernameEdit.getText().toString());
                activity.preferencesEditor.commit();
            }
            // Uses a plain action string with no target, so any receiver registered for that
            // action can refresh the user display.
            Intent i = new Intent("android.intent.action.SETUSERINFO");
            activity.sendBroadcast(i);
            activity.finish();
            break;
        // Both server-side rejection and exceptions in the thread arrive here, so the dialog
        // cannot tell which one happened.
        case Const.MESSAGE_LOGINERRO:
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示").setMessage("登录失败").setNegativeButton("关闭", null);
            builder.create().show();
            break;
        }
    }

}
