/*
 * Registration screen with the same pattern as login: it validates the three fields, shows a
 * progress dialog and hands the request to RegRequestThread. The handler created in onCreate
 * receives the result through RegResultHandler, and both can reach the shared fields regUrl,
 * handler, regResult and progressDialog in this activity.
 */
package com.ixtevik.bikefans;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class RegActivity extends Activity {

    private EditText nameEdit;
    private EditText pwdEdit;
    private EditText nicknameEdit;
    private Button regButton;
    String regUrl = "https://api.example/test.php";
    Handler handler = null;
    /**
     * Starts as the string "false" rather than a boolean.
     */
    String regResult = "false";
    ProgressDialog progressDialog;

    /**
     * Checks username, then password, then nickname, and flags only the first empty one. Values
     * are not trimmed.
     */
    public void attemptRegister() {
        String nickname = nicknameEdit.getText().toString();
        String name = nameEdit.getText().toString();
        String pwd = pwdEdit.getText().toString();
        if (name.equals("")) {
            nameEdit.setError("用户名不允许为空！");
            nameEdit.setFocusable(true);
        } else if (pwd.equals("")) {
            pwdEdit.setError("密码不允许为空！");
            pwdEdit.setFocusable(true);
        } else if (nickname.equals("")) {
            nicknameEdit.setError("用户昵称不允许为空！");
            nicknameEdit.setFocusable(true);
        } else {
            // The dialog is kept in a field so the result handler can close it. The final true
            // makes it cancelable.
            progressDialog = ProgressDialog.show(RegActivity.this, "", "正在注册，请稍候...",
                    false, true);
            new RegRequestThread(RegActivity.this, name, pwd, nickname)
                    .start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        nameEdit = (EditText) findViewById(R.id.regName);
        pwdEdit = (EditText) findViewById(R.id.regPwd);
        nicknameEdit = (EditText) findViewById(R.id.regNickname);
        regButton = (Button) findViewById(R.id.regBtn);
        regButton.setOnClickListener(new RegClickListener(this));
        overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
        // Created on the main thread before any request can start, so results posted by the
        // request thread are handled on the main looper.
        handler = new RegResultHandler(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reg, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // Swaps to the login screen and finishes this one, so the two screens replace each other
        // rather than stacking.
        case R.id.action_login:
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            this.finish();
            break;
        }
        return true;
    }
}
