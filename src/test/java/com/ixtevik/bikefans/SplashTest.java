/*
 * Runs the launch path step by step without AppLauncher, and checks that the splash leads to a
 * MainActivity whose layout holds both menus and the map page.
 */
package com.ixtevik.bikefans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.baidu.mapapi.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensMainWindowWithMenusAndMapPage() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Three seconds of looper time passes the splash's 2000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.exit_textview));
        assertNotNull(main.findViewById(R.id.listViewData));
        assertNotNull(main.findViewById(R.id.showLeft));
        MapView map = (MapView) main.findViewById(R.id.bmapsView);
        // After setup and a looper idle, the map view must hold exactly three children.
        assertEquals(3, map.getChildCount());
    }
}
