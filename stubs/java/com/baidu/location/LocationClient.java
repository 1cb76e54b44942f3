/*
 * Stand-in for the location SDK's client (the SDK and the device's positioning can't be had
 * here). It keeps its listeners and options; the fixes come from deliver(), which stands for the
 * device and hands a fix to the listeners of every started client of that application.
 */
package com.baidu.location;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static final List<LocationClient> started = new CopyOnWriteArrayList<LocationClient>();

    private final Context application;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private LocationClientOption option;

    public LocationClient(Context context) {
        application = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        // Only enlists the client for deliver(), so no fix arrives until deliver() is called; the
        // SDK's client instead starts locating and reports fixes to its listeners by itself.
        started.add(this);
    }

    public void stop() {
        started.remove(this);
    }

    /** Asks for a fix; it comes when the device has one. */
    public int requestLocation() {
        return 0;
    }

    /** The device side: a new fix for the started clients of the given context's application. */
    public static void deliver(Context context, BDLocation location) {
        for (LocationClient client : started) {
            if (client.application == context.getApplicationContext()) {
                for (BDLocationListener listener : client.listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        }
    }
}
