/*
 * Checks the main window's side menus, dragging that depends on the current page, the about dialog
 * and both ways of quitting. Drags go straight to the activity's slidingMenu. Quitting is observed
 * by trapping System.exit, so it does not end the test process.
 */
package com.ixtevik.bikefans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainWindowTest {

    private MainActivity main;

    @Before
    public void start() {
        main = AppLauncher.start();
    }

    /**
     * The left menu counts as open only when its frame is on screen and the centre frame has moved
     * right, which is how SlidingMenu shows a menu.
     */
    private boolean leftShown() {
        return main.findViewById(R.id.left_frame).isShown()
                && main.findViewById(R.id.center_frame).getTranslationX() > 0;
    }

    /**
     * One move is enough because SlidingMenu acts once per gesture, on the first move past the
     * touch slop; the up event then ends the gesture.
     */
    private void drag(float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        main.slidingMenu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        main.slidingMenu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, 300, 0));
        main.slidingMenu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    /** The status that the action passes to System.exit, which is caught here. */
    private static int exitStatus(Runnable action) {
        // An unchecked exception, so it passes out of click listeners to the catch below, carrying
        // the exit status.
        class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }
        SecurityManager previous = System.getSecurityManager();
        // All permission checks are allowed so that only exit is blocked; this includes the
        // setSecurityManager call in finally that restores the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            action.run();
        } catch (Exit e) {
            return e.status;
        } finally {
            System.setSecurityManager(previous);
        }
        // Reached only when the action returned without calling exit.
        fail("the app did not exit");
        return -1;
    }

    private TextView dialogText(int id) {
        return (TextView) ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void menuButtonsOpenAndCloseTheSideMenus() {
        View left = main.findViewById(R.id.showLeft);
        left.performClick();
        // Only checks that some animation is attached to the button after the click.
        assertNotNull(left.getAnimation());
        assertTrue(leftShown());
        left.performClick();
        assertFalse(leftShown());

        main.findViewById(R.id.showRight).performClick();
        assertTrue(main.slidingMenu.gethasRightStates());
        assertTrue(main.findViewById(R.id.right_frame).isShown());
        main.findViewById(R.id.showRight).performClick();
        assertFalse(main.slidingMenu.gethasRightStates());
    }

    @Test
    public void dragOpensOnlyTheSidesThatThePageAllows() {
        // Selecting page 0 through the real callback sets which sides may open. The first leftward
        // drag must not open the right menu, while opening the left menu and closing it by
        // dragging back still work.
        new MainPageCallback(main).onPageChanged(0);
        drag(200, 50);
        assertFalse(main.slidingMenu.gethasRightStates());
        drag(50, 200);
        assertTrue(leftShown());
        drag(200, 50);
        assertFalse(leftShown());
    }

    @Test
    public void aboutShowsTheVersionUntilClosed() {
        main.findViewById(R.id.aboutus).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(dialogText(R.id.TextView_about).getText().toString().startsWith("版本 1.0.0"));
        about.findViewById(R.id.about_close).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void exitEndsTheApp() {
        assertEquals(0, exitStatus(() -> main.findViewById(R.id.exit_textview).performClick()));
    }

    @Test
    public void backKeyAsksBeforeEndingTheApp() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定要关闭？\n若未完成记录，数据将丢失", dialogText(R.id.TextView_Msg).getText().toString());
        // No closes the dialog and keeps the activity running; a second back press brings a fresh
        // dialog, whose yes then exits with status 0.
        confirm.findViewById(R.id.confirm_no).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, exitStatus(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confirm_yes).performClick()));
    }
}
