/*
 * Main screen. It builds a sliding menu with left, right and center frames, fills them with
 * fragments and lets the center pager decide which side may be swiped open. A partial wake lock
 * keeps the CPU running while the screen is started or resumed, and it is released on pause and
 * destroy. The back key asks for confirmation through DialogHelper.
 */
package com.ixtevik.bikefans;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Menu;

import com.ixtevik.common.DialogHelper;
import com.ixtevik.common.WindowStyler;
import com.ixtevik.fragment.LeftFragment;
import com.ixtevik.fragment.RightFragment;
import com.ixtevik.fragment.ViewPageFragment;
import com.ixtevik.slidingmenu.view.SlidingMenu;

/**
 * 应用程序主界面
 */
public class MainActivity extends FragmentActivity {

    SlidingMenu             slidingMenu;
    LeftFragment            leftFragment;
    RightFragment           rightFragment;
    ViewPageFragment        centerFragment;
    private WakeLock        wakeLock = null;
    DialogHelper            dialogHelper;

    /**
     * 初始化界面
     */
    private void setupViews() {

        // set left and right
        slidingMenu = (SlidingMenu) findViewById(R.id.slidingMenu);
        slidingMenu
                .setLeftView(getLayoutInflater().inflate(R.layout.left_frame, null));
        slidingMenu
                .setRightView(getLayoutInflater().inflate(R.layout.right_frame, null));
        slidingMenu.setCenterView(getLayoutInflater()
                .inflate(R.layout.center_frame, null));

        // add the left and right menu view into the slidingmenu
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        leftFragment = new LeftFragment();
        transaction.replace(R.id.left_frame, leftFragment);
        rightFragment = new RightFragment();
        transaction.replace(R.id.right_frame, rightFragment);
        centerFragment = new ViewPageFragment();
        transaction.replace(R.id.center_frame, centerFragment);
        transaction.commit();
    }

    /**
     * 初始化界面监听器.
     */
    private void setupPageListener() {
        centerFragment.setCallback(new MainPageCallback(this));
    }

    /**
     * The null check makes the calls from both onStart and onResume acquire the lock only once.
     * ON_AFTER_RELEASE is combined with the partial lock flag, and the lock is tagged with the
     * class name.
     */
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock((PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE),
                    this.getClass().getCanonicalName());
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * Clears the field after releasing, so the next acquireWakeLock creates and acquires a new
     * lock.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    public void showLeftMenu() {
        slidingMenu.showLeftView();
    }

    public void showRightMenu() {
        slidingMenu.showRightView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowStyler.applyStyle(getWindow());
        setContentView(R.layout.activity_main);
        dialogHelper = new DialogHelper(this);
        setupViews();
        setupPageListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When the menu reports its right-side state, the options key opens the right menu instead
        // of showing an options menu.
        if (slidingMenu.gethasRightStates()) {
            showRightMenu();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        releaseWakeLock();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogHelper.showConfirmDialog("是否确定要关闭？\n若未完成记录，数据将丢失");
        }
        return false;
    }

    @Override
    protected void onPause() {
        releaseWakeLock();
        super.onPause();
    }

    @Override
    protected void onResume() {
        acquireWakeLock();
        super.onResume();
    }

    @Override
    protected void onStart() {
        acquireWakeLock();
        super.onStart();
    }

}
