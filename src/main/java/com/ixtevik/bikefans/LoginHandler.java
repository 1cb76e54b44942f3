package com.ixtevik.bikefans;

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
        case 13:
            if (activity.rememberCheck.isChecked()) {
                activity.preferencesEditor.putString("uid", Const.uid);
                activity.preferencesEditor.putString("username",
                        activity.usernameEdit.getText().toString());
                activity.preferencesEditor.commit();
            }
            Intent i = new Intent("android.intent.action.SETUSERINFO");
            activity.sendBroadcast(i);
            activity.finish();
            break;
        }
    }

}
