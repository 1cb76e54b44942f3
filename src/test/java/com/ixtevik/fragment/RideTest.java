/*
 * Exercises ride recording on the map page: start and stop, statistics, saving, reloading, replay,
 * deletion and a recreated screen. Buttons on the map are pressed with single down events whose
 * event times act as the ride clock. Fixes are fed in through LocationClient.deliver, so a ride's
 * length and duration follow directly from the test's numbers.
 */
package com.ixtevik.fragment;

import static com.ixtevik.bikefans.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.GraphicsOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.ixtevik.bikefans.AppLauncher;
import com.ixtevik.bikefans.MainActivity;
import com.ixtevik.bikefans.R;
import com.ixtevik.data.LocalDataStore;
import com.ixtevik.model.PointOverlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RideTest {

	/**
	 * Ids that touch looks up inside the map view for its start, replay and menu buttons.
	 */
	private static final int START = 0, REPLAY = 1, MENU = 2;

	private MainActivity activity;
	private PageFragment1 page;
	private MapView map;

	@Before
	public void start() {
		activity = AppLauncher.start();
		ViewPageFragment center = (ViewPageFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.center_frame);
		page = (PageFragment1) center.fragments.get(0);
		map = (MapView) activity.findViewById(R.id.bmapsView);
	}

	/**
	 * Sends only a down event, with both times set to eventTime, then idles the looper so the
	 * button's reaction runs before the caller checks it.
	 */
	private void touch(int button, long eventTime) {
		map.findViewById(button).dispatchTouchEvent(
				MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_DOWN, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void fix(double lat, double lng, float speed) {
		BDLocation location = new BDLocation();
		location.setLatitude(lat);
		location.setLongitude(lng);
		location.setSpeed(speed);
		LocationClient.deliver(activity, location);
	}

	/** Half an hour north along 120°E, one 111 m step a fix, from 30°N. */
	private void recordRide(int steps) {
		touch(START, 0);
		for (int i = 0; i <= steps; i++) {
			fix(30.0 + i * 0.001, 120.0, 10);
		}
		// Stopping at 1,800,000 ms gives the half-hour duration that the statistics show.
		touch(START, 1_800_000);
	}

	private void saveRide() throws Exception {
		touch(MENU, 1_900_000);
		// Grid position 7 is the save item of the menu popup.
		page.gridView.performItemClick(null, 7, 7);
		waitFor(() -> "运动轨迹保存完成".equals(toast()));
	}

	private ListView rideList() {
		return (ListView) activity.findViewById(R.id.listViewData);
	}

	private int lines() {
		return ((GraphicsOverlay) map.getOverlays().get(0)).getAllGraphics().size();
	}

	private List<OverlayItem> markers() {
		return ((PointOverlay) map.getOverlays().get(1)).getAllItem();
	}

	private String gridText(int position) {
		return ((Map<?, ?>) page.gridView.getAdapter().getItem(position)).get("itemText").toString();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void recordKeepsStepsUnder1000mAndSkipsJumps() {
		touch(START, 0);
		assertEquals("开始记录运动轨迹", toast());
		fix(30.0, 120.0, 5);
		assertEquals("起点", markers().get(0).getTitle());
		fix(30.001, 120.0, 20);
		// 30.1 is about 11 km from 30.001, so this fix is skipped as a jump, and the next line
		// still starts at 30.001.
		fix(30.1, 120.0, 10);
		fix(30.002, 120.0, 15);
		assertEquals(2, lines());
		assertEquals("30.001,120.0", page.lineList.get(1).getStart_latlng());
		assertEquals("30.002,120.0", page.lineList.get(1).getEnd_latlng());
		touch(START, 1_800_000);
		assertEquals("运动轨迹记录完成", toast());
		assertEquals("终点", markers().get(1).getTitle());
		assertEquals(2, page.gpsData.getList().size());
		// getSpeed matches 20, the highest speed any fix carried, and only the two short steps
		// enter the list.
		assertEquals(20f, page.gpsData.getSpeed(), 0);
		// the first fix is kept for the map's next start
		assertEquals("30.0", activity.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("latitude", null));
	}

	@Test
	public void statisticsShowTheRideTotals() throws Exception {
		recordRide(2);
		touch(MENU, 1_900_000);
		waitFor(() -> gridText(0).endsWith("km"));
		// Two steps of 0.001° latitude, about 111 m each, make 0.22 km; over 0.5 hours that
		// averages 0.44 km/h, with 10 km/h as the peak.
		assertEquals("总里程\n0.22km", gridText(0));
		assertEquals("峰值速度\n10.00km/h", gridText(1));
		assertEquals("骑行时间\n0.50小时", gridText(2));
		assertTrue(gridText(3).startsWith("开始时间\n"));
		assertEquals("平均速度\n0.44km/h", gridText(5));
	}

	@Test
	public void statisticsRefusedWithoutRideWhileRecordingAndWithoutSteps() {
		// Statistics are refused before any ride and during one; after a ride with no fixes, the
		// message changes to ask for a ride.
		touch(MENU, 0);
		assertEquals("正在记录或者回放轨迹，或者没有可以统计的数据，请稍后再试", toast());
		touch(START, 0);
		touch(MENU, 10);
		assertEquals("正在记录或者回放轨迹，或者没有可以统计的数据，请稍后再试", toast());
		touch(START, 20);
		touch(MENU, 30);
		assertEquals("请您先开始记录您的骑行", toast());
	}

	@Test
	public void saveStoresTheRideAndListsIt() throws Exception {
		recordRide(2);
		saveRide();
		waitFor(() -> rideList().getAdapter() != null && rideList().getAdapter().getCount() == 1);
		// Saved rides are listed by their date and time in yyyy-MM-dd HH:mm:ss form.
		assertTrue(rideList().getAdapter().getItem(0).toString()
				.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// Grid item 8 and the menu key both close the popup.
		page.gridView.performItemClick(null, 8, 8);
		assertFalse(page.popupWindow.isShowing());
		touch(MENU, 2_000_000);
		page.gridView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(page.popupWindow.isShowing());
	}

	@Test
	public void saveRefusedWhileRecording() {
		touch(START, 0);
		touch(MENU, 10);
		page.gridView.performItemClick(null, 7, 7);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("正在记录轨迹或者当前没有数据可以保存", toast());
	}

	@Test
	public void pickedRideIsLoadedWithItsTimes() throws Exception {
		recordRide(2);
		long started = page.gpsData.getStart().toMillis(false);
		long ended = page.gpsData.getEnd().toMillis(false);
		saveRide();

		// Launching again rebuilds the activity, page and map, so the list and the loaded times
		// must come from the saved record rather than from memory.
		start();
		assertEquals(1, rideList().getAdapter().getCount());
		shadowOf(rideList()).performItemClick(0);
		waitFor(() -> "已经选定要播放的轨迹信息，现在可以播放".equals(toast()));
		assertEquals(2, page.lineList.size());
		assertEquals(started, page.gpsData.getStart().toMillis(false));
		assertEquals(ended, page.gpsData.getEnd().toMillis(false));
	}

	@Test
	public void replayDrawsTheRideBetweenStartAndEndMarkers() throws Exception {
		recordRide(3);
		touch(REPLAY, 1_900_000);
		assertEquals("播放运动轨迹...", toast());
		// Once REPLAY has loaded the ride, START plays it and draws one line for each of the three
		// steps.
		touch(START, 1_900_010);
		assertEquals("正在播放运动轨迹", toast());
		waitFor(() -> "运动轨迹播放完成".equals(toast()));
		assertEquals(3, lines());
		assertEquals("起点", markers().get(0).getTitle());
		assertEquals("终点", markers().get(1).getTitle());
	}

	@Test
	public void replayRefusedWithNothingLoadedOrWhileRecordingAndStoppedBySecondTap() throws Exception {
		touch(REPLAY, 0);
		assertEquals("没有可以播放的数据，或者正在设定需要播放的内容，请稍后再试", toast());
		touch(START, 0);
		touch(REPLAY, 10);
		assertEquals("正在记录运动轨迹", toast());
		for (int i = 0; i <= 20; i++) {
			fix(30.0 + i * 0.001, 120.0, 10);
		}
		touch(START, 1_800_000);

		touch(REPLAY, 1_900_000);
		// The second REPLAY tap stops playback early, so fewer than the 20 recorded lines are
		// drawn.
		touch(REPLAY, 1_900_010);
		waitFor(() -> "运动轨迹播放完成".equals(toast()));
		assertTrue(lines() < 20);
	}

	@Test
	public void deleteRemovesCheckedRides() throws Exception {
		recordRide(1);
		saveRide();
		saveRide();
		waitFor(() -> rideList().getAdapter() != null && rideList().getAdapter().getCount() == 2);
		// The first edit tap switches the list to multiple choice; the second deletes the checked
		// row, here row 1, from the list and the database.
		activity.findViewById(R.id.edit).performClick();
		assertEquals(ListView.CHOICE_MODE_MULTIPLE, rideList().getChoiceMode());
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(rideList()).performItemClick(1);
		activity.findViewById(R.id.edit).performClick();
		waitFor(() -> rideList().getAdapter().getCount() == 1);
		// Reads the ids straight from the database to show that the deletion reached storage.
		assertEquals(1, new LocalDataStore(activity).queryColumn(null, null, "id").length);
	}

	@Test
	public void rideGoesOnInARecreatedScreenWithNothingRegisteredTwice() {
		touch(START, 0);
		activity.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		// Each action must have exactly one receiver after recreation, so the old activity's
		// registrations do not remain beside the new ones.
		for (String action : new String[] { "SETDATA", "REFRESH", "SETUSERINFO" }) {
			assertEquals(action, 1, shadowOf(activity.getApplication())
					.getReceiversForIntent(new Intent("android.intent.action." + action)).size());
		}
		fix(30.0, 120.0, 5);
		fix(30.001, 120.0, 5);
		// Recording started before the recreation goes on: two fixes 111 m apart still add one
		// line.
		assertEquals(1, page.lineList.size());
	}

	@Test
	public void uploadSaysItIsComing() {
		activity.findViewById(R.id.upload).performClick();
		assertEquals("【上传】功能正在开发中，敬请期待……", toast());
	}
}
