/* Stand-in for the location SDK's BDLocation (the SDK can't be had here): one fix. */
package com.baidu.location;

public class BDLocation {

    private double latitude;
    private double longitude;
    private float speed;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Speed in km/h. */
    public float getSpeed() {
        return speed;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
