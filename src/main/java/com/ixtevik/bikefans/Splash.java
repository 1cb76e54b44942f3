/*
 * Shows the splash layout, then posts one message to a SplashHandler after 2000 ms, which moves
 * the app on to its next screen.
 */
package com.ixtevik.bikefans;

import android.app.Activity;
import android.os.Bundle;

/**
 * 启动画面，稍候打开主界面
 */
public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new SplashHandler(this).sendEmptyMessageDelayed(0, 2000);
    }

}
