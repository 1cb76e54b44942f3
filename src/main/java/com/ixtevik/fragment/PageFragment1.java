/*
 * Records a bike ride on a Baidu map and replays or summarises it. onCreateView sets up the map, a
 * location client asking for a fix every 5000 ms, three overlay buttons and a SETDATA receiver;
 * tapping start toggles recording through the shared Const flags isRecord, isFirst and isTrack.
 * While recording, each fix less than 1000 m from the last accepted point becomes a List_LineInfo
 * segment in lineList and is drawn, and the peak speed is kept in gpsData. Replay and summary work
 * goes to trackHandler as messages, and the helper classes get this fragment and use its
 * package-visible fields.
 */
package com.ixtevik.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.format.Time;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.Geometry;
import com.baidu.mapapi.map.Graphic;
import com.baidu.mapapi.map.GraphicsOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.Symbol;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.ixtevik.bikefans.R;
import com.ixtevik.data.DataStore;
import com.ixtevik.common.DataHelper;
import com.ixtevik.common.SymbolFactory;
import com.ixtevik.model.Const;
import com.ixtevik.model.GPSData;
import com.ixtevik.model.List_LineInfo;
import com.ixtevik.model.PointOverlay;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageFragment1 extends Fragment implements BDLocationListener,View.OnTouchListener{
	GeoPoint startPoint;
	GeoPoint endPoint;
	private GraphicsOverlay lineOverlay;
	GridView gridView;
	PopupWindow popupWindow;
	private View startButton;
	View replayButton;
	private View menuButton;
	private MapView.LayoutParams startParams;
	private MapView.LayoutParams replayParams;
	private MapView.LayoutParams menuParams;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	LocationData locationData;
	/**
	 * Left holding the coordinates parsed by the latest buildLine call; overwritten for every
	 * drawn segment.
	 */
	Double startLat,startLng,endLat,endLng;
	/**
	 * The "lat,lng" anchor a new fix is measured against; it moves only when a segment is
	 * accepted, so a dropped fix leaves it where it was.
	 */
	String lastLatLng;
	String currentLatLng;
	DataStore dataStore;
	private MapController mapController;
	MyLocationOverlay myLocationOverlay;
	private MKMapViewListener mapViewListener;
	/**
	 * Two decimal places, e.g. 3.14159 formats as "3.14".
	 */
	DecimalFormat decimalFormat=new DecimalFormat("0.00");
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
	private LocationClient locationClient;
	private LocationClientOption locationOption;

	String content = null;
	private BMapManager mapManager = null;
	private MapView mapView = null;
	String[] startLatLng = new String[2];
	String[] endLatLng = new String[2];
	/**
	 * Null until a start tap creates it; that tap creates it before setting isRecord, and
	 * onReceiveLocation appends only while isRecord is set.
	 */
	List<List_LineInfo> lineList = null;
	Handler trackHandler = null;
	/**
	 * Replaced by a fresh GPSData on each start tap; gets the end time and the segment list on the
	 * stop tap and the peak speed from each fix in between.
	 */
	GPSData gpsData = null;
	double totalDistance = 0.0;
	/**
	 * Matched by index with menuIcons; createMenuAdapter walks both using this array's length, so
	 * the two need the same count, nine here.
	 */
	private String[] menuTexts = {"总里程","峰值速度","骑行时间","开始时间","结束时间","平均速度","分享","保存","关闭"};
	int[] menuIcons = {R.drawable.menu_test,R.drawable.menu_checkupdate,R.drawable.menu_bookmark,
			           R.drawable.menu_starttime,R.drawable.menu_endtime,R.drawable.menu_bookmark_sync_sync,
			           R.drawable.menu_sharepage,R.drawable.menu_download,R.drawable.menu_quit
			          };
	/**
	 * View ids given to the three buttons; onTouch switches on them, so they must stay distinct
	 * constants.
	 */
	private final int idStart = 0;
	private final int idReplay = 1;
	private final int idMenu = 2;
	DataHelper dataHelper = new DataHelper(getActivity());
	int calcIndex = 0;
	int playIndex = 0;
	private PointOverlay pointOverlay = null;
	private OverlayItem overlayItem = null;
	BroadcastReceiver setDataReceiver = new SetDataReceiver(this);
	
	/**
	 * Builds one map per entry keyed "itemImage" and "itemText", which SimpleAdapter binds to
	 * item_image and item_text in the item_menu layout; the image value is a drawable resource id.
	 */
	final ListAdapter createMenuAdapter(String[] textItems, int[] imageItems){
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < textItems.length; i++) {
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("itemImage", imageItems[i]);
			listItem.put("itemText", textItems[i]);
			listItems.add(listItem);
		}
		return new SimpleAdapter(getActivity(), listItems, R.layout.item_menu,
				new String[] { "itemImage", "itemText" },
				new int[] { R.id.item_image, R.id.item_text });
	}
	
	final boolean addMarker(double lat, double lng, int flag){
		// Coordinates go to microdegrees: latitude 39.915 becomes 39915000, and digits past the
		// sixth decimal are truncated by the cast.
		GeoPoint point = new GeoPoint((int)(lat*1E6),(int)(lng*1E6));
		// Any flag other than MARKERT_START places the end marker.
		if(flag == Const.MARKERT_START){
			overlayItem = new OverlayItem(point,"起点","起点");
			overlayItem.setMarker(getResources().getDrawable(R.drawable.v3_icon_qidian));
		}
		else{
		    overlayItem = new OverlayItem(point,"终点","终点");
		    overlayItem.setMarker(getResources().getDrawable(R.drawable.v3_icon_zhongdian));
		}
		// Every call adds one more item to pointOverlay and always returns true; earlier markers
		// stay until clearMarkers removes them.
		pointOverlay.onCenter(overlayItem);
	    pointOverlay.addItem(overlayItem);
		mapView.refresh();
		return true;
	}
	
	final boolean drawLine(List_LineInfo info){
    	Symbol symbol = SymbolFactory.createSymbol(0, 0, 255, 255, 4);
        Graphic polyline = new Graphic(buildLine(info), symbol);
        // Each call adds one two-point segment, so a ride is drawn as many small graphics, one per
        // accepted fix.
        lineOverlay.setData(polyline);
        mapView.refresh();
        return true;
    }
	
	private Geometry buildLine(List_LineInfo info){
    	// Both strings are "lat,lng", so index 0 is latitude and 1 is longitude; a string without
    	// a comma throws here.
    	endLatLng = info.getEnd_latlng().split(",");
		endLng = Double.parseDouble(endLatLng[1]);
		endLat = Double.parseDouble(endLatLng[0]);
		startLatLng = info.getStart_latlng().split(",");
		startLng = Double.parseDouble(startLatLng[1]);
		startLat = Double.parseDouble(startLatLng[0]);
    	Geometry line = new Geometry();
    	GeoPoint[] geoPoint = new GeoPoint[2];
    	geoPoint[0] = new GeoPoint((int)(endLat * 1E6),(int)(endLng * 1E6));
    	geoPoint[1] = new GeoPoint((int)(startLat * 1E6),(int)(startLng * 1E6));
    	line.setPolyLine(geoPoint);
    	return line;
    }
	
	private void initLocationOption(){
		// The position saved at the last recording start is read from "config"; "0" means none was
		// saved, and a saved one puts the location dot there before the first fix arrives.
		double latitude = Double.valueOf(preferences.getString("latitude", "0"));
    	double longitude = Double.valueOf(preferences.getString("longitude", "0"));
    	if(latitude != 0 && longitude != 0){
    		locationData=new LocationData();
		    locationData.latitude = latitude;
		    locationData.longitude = longitude;
		    locationData.direction= 2.0f;
		    myLocationOverlay.setData(locationData);
		    mapView.refresh();
    	}
		locationOption = new LocationClientOption();
		locationOption.setOpenGps(true);
		locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
		locationOption.setCoorType("bd09ll");//返回的定位结果是百度经纬度
		locationOption.setScanSpan(5000);//设置发起定位请求的间隔时间为5000ms
		locationOption.disableCache(true);//禁止启用缓存定位
		// Runs after locationClient is created and before start() in onCreateView, so the first
		// requests use these options.
		locationClient.setLocOption(locationOption);
	}
	
	final void clearLines(){
		// Refreshes only when something was removed, so clearing an empty overlay costs no redraw.
		if(lineOverlay.getAllGraphics().size() != 0){
    		lineOverlay.removeAll();
    		mapView.refresh();
    	}
	}
	
	final void clearMarkers(){
		if(pointOverlay.getAllItem().size() != 0){
			pointOverlay.removeAll();
	    	mapView.refresh();
		}
	}
	
	private void showMenuPopup(){
		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View menuView = layoutInflater.inflate(R.layout.gridview_pop, null,
				true);
		// Re-inflated on every menu tap, so each popup gets a fresh grid and adapter; the item and
		// key listeners get this fragment, through which popupWindow and gridView are reachable.
		gridView = (GridView) menuView.findViewById(R.id.gridview);
		ListAdapter adapter = createMenuAdapter(menuTexts, menuIcons);
		gridView.setAdapter(adapter);
		gridView.requestFocus();
		gridView.setOnItemClickListener(new DialogItemClickListener(this));
		gridView.setOnKeyListener(new DialogKeyListener(this));
		popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		// Centered on the activity's parent view and shifted 200 px downward.
		popupWindow.showAtLocation((View) getActivity().findViewById(R.id.parent), Gravity.CENTER,
				0, 200);
		popupWindow.update();
	}
	
	public String currentTime() {
        // Always uses the Asia/Hong_Kong zone regardless of the device zone, with a 24-hour %H, so
        // five past two in the afternoon there gives an hour field of 14.
        Time t = new Time("Asia/Hong_Kong");
        t.setToNow(); // 取得系统时间。
        return t.format("%Y-%m-%d %H:%M:%S");
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Kept when the activity is re-created, so a ride being recorded goes on in the new view.
		setRetainInstance(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The map manager is initialised before the layout containing the MapView is inflated, the
		// order the Baidu map SDK requires.
		mapManager = new BMapManager(getActivity().getApplication());
        mapManager.init(null);
		View page1 = inflater.inflate(R.layout.page1, null);
		mapView=(MapView)page1.findViewById(R.id.bmapsView);
		mapController=mapView.getController();
		mapController.setZoom(15);
		mapController.enableClick(true);
		myLocationOverlay = new MyLocationOverlay(mapView);
	    myLocationOverlay.setLocationMode(MyLocationOverlay.LocationMode.NORMAL);
	    // initLocationOption may replace this with the saved position; onReceiveLocation writes
	    // into whichever object is current.
	    locationData=new LocationData();
		locationClient = new LocationClient(getActivity());
    	locationClient.registerLocationListener(this);
    	preferences = getActivity().getSharedPreferences("config",Context.MODE_PRIVATE);
    	editor = preferences.edit();
        // Needs preferences, editor and locationClient from the lines above, and sets the options
        // before start().
        initLocationOption();
        locationClient.start();
        locationClient.requestLocation();
		// Overlays are drawn in list order: lines first, then markers, then the location dot on
		// top.
		lineOverlay = new GraphicsOverlay(mapView);
		mapView.getOverlays().add(lineOverlay);
		pointOverlay = new PointOverlay(null,getActivity(),mapView);
		mapView.getOverlays().add(pointOverlay);	
		mapView.getOverlays().add(myLocationOverlay);
	    mapView.regMapViewListener(mapManager , mapViewListener);
	    mapView.refresh();
	    Display display = getActivity().getWindowManager().getDefaultDisplay();
	    //获取屏幕宽度
	    int width = display.getWidth(); 
	    //获取屏幕高度
	    int height = display.getHeight();
	    startButton = getActivity().getLayoutInflater().inflate(R.layout.view_button, null);
	    startButton.setBackgroundResource(R.drawable.start);
	    startButton.setId(idStart);
	    // Buttons are 80 by 80 px at Gravity.CENTER; on a 1080-wide screen replay sits at x
	    // 324, start at 540 and menu at 756, all 350 px above the bottom.
	    startParams = new MapView.LayoutParams(80,80,(int)(width*0.5),height-350,Gravity.CENTER);
	    mapView.addView(startButton, startParams);
	    // All three buttons share this fragment's onTouch, which tells them apart by the ids set
	    // above.
	    startButton.setOnTouchListener(this);
	    menuButton = getActivity().getLayoutInflater().inflate(R.layout.view_button, null);
	    menuButton.setBackgroundResource(R.drawable.menu);
	    menuButton.setId(idMenu);
	    menuParams = new MapView.LayoutParams(80,80,(int)(width*0.7),height-350,Gravity.CENTER);
	    mapView.addView(menuButton, menuParams);
	    menuButton.setOnTouchListener(this);
	    replayButton = getActivity().getLayoutInflater().inflate(R.layout.view_button, null);
	    replayButton.setBackgroundResource(R.drawable.replay);
	    replayButton.setId(idReplay);
	    replayParams = new MapView.LayoutParams(80,80,(int)(width*0.3),height-350,Gravity.CENTER);
	    mapView.addView(replayButton, replayParams);
	    replayButton.setOnTouchListener(this);
	    // SetDataReceiver gets this fragment; onDestroyView unregisters it.
	    IntentFilter intentFilter = new IntentFilter("android.intent.action.SETDATA");
        getActivity().registerReceiver(setDataReceiver, intentFilter);
        // onTouch posts MESSAGE_DRAWTRACK and MESSAGE_CALCULATE to this handler.
        trackHandler = new TrackHandler(this);
		return page1;
	}

	@Override
	public void onDestroy() {
		// By now onDestroyView has already stopped location updates; the MapView is destroyed
		// before its manager.
		mapView.destroy();
        if(mapManager!=null){
            mapManager.destroy();
            mapManager=null;
        }
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Undoes what onCreateView started, so a destroyed view gets no more broadcasts or fixes.
		getActivity().unregisterReceiver(setDataReceiver);
		locationClient.stop();
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		 // Only the map is paused; the location client keeps running, so fixes still arrive while
		 // the fragment is paused.
		 mapView.onPause();
	        if(mapManager!=null){
	            mapManager.stop();
	        }
		super.onPause();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Runs for every fix, recording or not: the location dot is moved and redrawn first.
		locationData.latitude = location.getLatitude();
		locationData.longitude = location.getLongitude();
		locationData.speed = location.getSpeed();
		myLocationOverlay.setData(locationData);
		mapView.refresh();
		GeoPoint geoPoint = new GeoPoint((int) (locationData.latitude*1E6), (int) (locationData.longitude*1E6));
		// The flag lives in Const, so the camera jumps to the first fix only once per process, not
		// once per created view.
		if (Const.isFirstPosition) {
			mapController.animateTo(geoPoint);
			Const.isFirstPosition = false;
		}
		// While recording and not replaying, the camera follows each fix.
		if (!Const.isTrack && Const.isRecord) {
			mapController.animateTo(geoPoint);
		}
		if (Const.isRecord) {
			// First fix of a recording: anchors lastLatLng, places the start marker and saves the
			// position for initLocationOption at the next start.
			if (Const.isFirst) {
				lastLatLng = locationData.latitude + ","
						+ locationData.longitude;
				Const.isFirst = false;
				addMarker(locationData.latitude, locationData.longitude, Const.MARKERT_START);
				editor.putString("latitude",""+locationData.latitude);
				editor.putString("longitude",""+locationData.longitude);
				editor.commit();
			} else {
				currentLatLng = locationData.latitude + ","
						+ locationData.longitude;
				GeoPoint curPoint = new GeoPoint(
						(int) (locationData.latitude * 1E6),
						(int) (locationData.longitude * 1E6));
				GeoPoint lastPoint = new GeoPoint(
						(int) (Double.parseDouble(lastLatLng.split(",")[0]) * 1E6),
						(int) (Double.parseDouble(lastLatLng.split(",")[1]) * 1E6));
				// E.g. a fix 600 m from lastLatLng is drawn and becomes the new anchor; a 1500 m
				// jump is dropped, and the next fix is still measured from the old anchor.
				double distance = DistanceUtil
						.getDistance(curPoint, lastPoint);
				// jumps of 1000 m or more are ignored
				if (distance < 1000) {
					List_LineInfo info = new List_LineInfo(currentLatLng, lastLatLng);
					lineList.add(info);
					drawLine(info);
					lastLatLng = currentLatLng;
				}
				// Peak speed is checked on every fix after the first, including ones dropped by
				// the distance check.
				if (locationData.speed > gpsData.getSpeed()) {
					gpsData.setSpeed(locationData.speed);
				}
			}
		}
	}
	@Override
	public void onReceivePoi(BDLocation arg0) {
		
	}

	@Override
	public void onResume() {
		mapView.onResume();
        if(mapManager!=null){
            mapManager.start();
        }
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP){
			switch(v.getId()){
			}
		}
		// Buttons act on touch down; returning false at the end leaves the event to the view's own
		// handling.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			switch(v.getId()){
			case idStart:
				// Three states: replaying refuses the tap, recording stops, and otherwise a new
				// recording starts.
				if(Const.isTrack){
					Toast.makeText(getActivity(), "正在播放运动轨迹", Toast.LENGTH_SHORT).show();
				}else if(Const.isRecord){
					// Stopping resets isFirst so the next recording's first fix places a new start
					// marker; the end marker goes at the latest fix in locationData.
					Const.isRecord = false;
					if(!Const.isFirst){
						Const.isFirst = true;
					}
					addMarker(locationData.latitude, locationData.longitude, Const.MARKERT_END);
					// gpsData now holds the same list object; it stays referenced by lineList
					// until the next start replaces it.
					gpsData.setList(lineList);
					gpsData.setEnd();
					gpsData.setEventEnd(event.getEventTime());
			    	Toast.makeText(getActivity(), "运动轨迹记录完成", Toast.LENGTH_SHORT).show();
			    	startButton.setBackgroundResource(R.drawable.start);
				}else{
					// Old lines and markers are cleared and lineList and gpsData are created
					// before isRecord is set, since onReceiveLocation uses both once isRecord is
					// true.
					clearLines();
					clearMarkers();
					lineList = new ArrayList<List_LineInfo>();
					gpsData = new GPSData();
					gpsData.setStart();
					gpsData.setEventStart(event.getEventTime());
					Const.isRecord = true;
					startButton.setBackgroundResource(R.drawable.navi_map_flash);
					Toast.makeText(getActivity(), "开始记录运动轨迹", Toast.LENGTH_SHORT).show();
				}
				break;
			// Replay is refused while recording; a second tap during replay stops it by clearing
			// isTrack, otherwise MESSAGE_DRAWTRACK goes to the handler.
			case idReplay:
				if(Const.isRecord){
					Toast.makeText(getActivity(), "正在记录运动轨迹", Toast.LENGTH_SHORT).show();
				}else if(Const.isTrack){
					Const.isTrack = false;
					replayButton.setBackgroundResource(R.drawable.video_blue);
				}else{
					trackHandler.obtainMessage(Const.MESSAGE_DRAWTRACK).sendToTarget();
				}
				break;
			case idMenu:
				// The message is only queued, so it is handled after this call, which opens the
				// popup right away.
				trackHandler.obtainMessage(Const.MESSAGE_CALCULATE).sendToTarget();
				showMenuPopup();
				break;
			}
		}
		return false;
	}

}
