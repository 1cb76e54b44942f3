/*
 * Login screen that checks that both fields are filled in, shows a progress dialog and runs the
 * network request on a LoginThread. The thread posts its outcome to the handler created in
 * onCreate, and LoginHandler then dismisses progressDialog, saves the uid and username when
 * "remember" is checked, and closes this screen. The widgets, preferences editor, URL and dialog
 * are package-visible, so the thread and handler read them directly from this activity.
 */
package com.ixtevik.bikefans;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixtevik.model.UserInfo;

public class LoginActivity extends Activity {

    EditText usernameEdit;
    EditText passwordEdit;
    CheckBox rememberCheck;
    Button loginButton;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * LoginThread posts the form to this address.
     */
    String loginUrl = "https://api.example/test.php";
    UserInfo userInfo = null;
    /**
     * Created in onCreate on the main thread, so its messages are handled on the main looper,
     * where touching the views is allowed.
     */
    Handler handler = null;
    ProgressDialog progressDialog;

    /**
     * Checks the username first and then the password, and stops at the first empty field, so at
     * most one error shows at a time. Values are not trimmed, which means a single space counts as
     * filled in.
     */
    public void attemptLogin() {
        String name = usernameEdit.getText().toString();
        String pwd = passwordEdit.getText().toString();
        if (name.equals("")) {
            usernameEdit.setError("用户名不允许为空！");
            usernameEdit.setFocusable(true);
        } else if (pwd.equals("")) {
            passwordEdit.setError("密码不允许为空！");
            passwordEdit.setFocusable(true);
        } else {
            // The dialog is stored in a field because LoginHandler dismisses it when the thread
            // reports back. The final true makes it cancelable.
            progressDialog = ProgressDialog.show(LoginActivity.this, "", "正在登录，请稍候...",
                    false, true);
            new LoginThread(LoginActivity.this, name, pwd).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        usernameEdit = (EditText) findViewById(R.id.edit_username);
        passwordEdit = (EditText) findViewById(R.id.edit_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        rememberCheck = (CheckBox) findViewById(R.id.remember);
        // These preferences are private to the app, and the editor kept here is the one
        // LoginHandler writes the remembered uid and username to.
        preferences = getSharedPreferences("userinfo",
                Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        loginButton.setOnClickListener(new LoginClickListener(this));
        overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
        // Must exist before any login starts, because LoginThread posts to activity.handler.
        handler = new LoginHandler(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // Opens the registration screen and finishes this one, so the back button does not return
        // to login.
        case R.id.action_reg:
            Intent intent = new Intent();
            intent.setClass(this, RegActivity.class);
            startActivity(intent);
            this.finish();
            break;
        }
        return true;
    }
}
