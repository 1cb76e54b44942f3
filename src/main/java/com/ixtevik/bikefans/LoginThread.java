/*
 * Sends the username and password as a form-encoded POST off the main thread and parses the
 * comma-separated reply. A successful reply fills the login fields in Const and posts
 * MESSAGE_LOGINDONE. A rejected reply, or any exception, sets an error flag and posts
 * MESSAGE_LOGINERRO to the activity's handler.
 */
package com.ixtevik.bikefans;

import com.ixtevik.model.Const;

import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 用户登录线程
 */
class LoginThread extends Thread {

    final LoginActivity activity;
    private final String username;
    private final String password;

    LoginThread(LoginActivity activity, String userName, String userPwd) {
        this.activity = activity;
        this.username = userName;
        this.password = userPwd;
    }

    @Override
    public void run() {
        HttpURLConnection urlConn = null;
        try {
            URL url = new URL(activity.loginUrl);
            urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setDoOutput(true);
            urlConn.setDoInput(true);
            // The reply must start arriving within 10 seconds, or the read throws and the catch
            // path reports the failure.
            urlConn.setReadTimeout(10 * 1000);
            urlConn.setRequestMethod("POST");
            urlConn.setUseCaches(false);
            urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConn.connect();
            DataOutputStream out = new DataOutputStream(
                    urlConn.getOutputStream());
            // Both values are URL-encoded as UTF-8, so characters such as '&' or '=' in a password
            // cannot split the form fields.
            String content = "Name=" + URLEncoder.encode(username, "UTF-8")
                    + "&Pwd=" + URLEncoder.encode(password, "UTF-8")
                    + "&stat=login";
            out.writeBytes(content);
            out.flush();
            out.close();

            InputStreamReader in = new InputStreamReader(urlConn.getInputStream());
            String result = "";
            int temp = 0;
            // Builds the reply one char at a time until the end of the stream.
            while ((temp = in.read()) != -1) {
                result += (char) temp;
            }
            in.close();
            urlConn.disconnect();
            // 响应格式：uid,nickname,uid,username；uid 长度为 5 表示登录成功
            if (result.split(",")[0].length() == 5) {
                // Example: the reply "12345,Ann,12345,ann" gives uid "12345" (field 2), nickname
                // "Ann" (field 1) and username "ann" (field 3). A reply with a five-character
                // first field but fewer than four fields throws here and ends in the catch block.
                Const.uid = result.split(",")[2];
                Const.nickname = result.split(",")[1];
                Const.username = result.split(",")[3];
                Const.isUserLogin = true;
                activity.handler.obtainMessage(Const.MESSAGE_LOGINDONE).sendToTarget();
            } else {
                Const.isLoginErr = true;
                activity.handler.obtainMessage(Const.MESSAGE_LOGINERRO).sendToTarget();
            }
        } catch (Exception e) {
            // Any exception, including a bad URL, a timeout or the parse error above, is reported
            // with the same failure message as a rejected login.
            Const.isNetWorkErr = true;
            activity.handler.obtainMessage(Const.MESSAGE_LOGINERRO).sendToTarget();
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
    }
}
