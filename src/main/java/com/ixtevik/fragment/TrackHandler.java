/*
 * Dispatches PageFragment1's track features: playback, distance statistics and saving. Each
 * request case checks shared Const flags (isSetData, isRecord, isTrack) before it starts a worker
 * thread. Each worker posts a completion message back here, so button and grid changes happen on
 * this handler's thread. Const.isTrack and Const.isCalculate are set when the worker starts and
 * cleared in the matching completion case.
 */
package com.ixtevik.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixtevik.bikefans.R;
import com.ixtevik.model.Const;

/**
 * Handles messages on the thread that created it. It starts the worker threads and reports their
 * results as toasts.
 */
class TrackHandler extends Handler {

	final PageFragment1 fragment;

	TrackHandler(PageFragment1 fragment) {
		super();
		this.fragment = fragment;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case Const.MESSAGE_DRAWTRACK: // 开始播放数据
			// Refused when no segments are loaded or LoadDataThread is still running.
			if (fragment.lineList == null || fragment.lineList.size() == 0 || Const.isSetData) {
				Toast.makeText(fragment.getActivity(), "没有可以播放的数据，或者正在设定需要播放的内容，请稍后再试", Toast.LENGTH_SHORT).show();
			} else 	{
				Toast.makeText(fragment.getActivity(), "播放运动轨迹...", Toast.LENGTH_SHORT).show();
				// Old lines and markers are removed so the replay draws on a clean map.
				fragment.clearLines();
				fragment.clearMarkers();
				Const.isTrack = true;
				fragment.replayButton.setBackgroundResource(R.drawable.video_red);

				// playIndex is 0 after any finished replay, because PlayTrackThread resets it, so
				// the start marker normally sits on the first segment's start point.
				fragment.locationData.latitude = Double.parseDouble(fragment.lineList.get(fragment.playIndex).getStart_latlng()
						.split(",")[0]);
				fragment.locationData.longitude = Double.parseDouble(fragment.lineList.get(fragment.playIndex).getStart_latlng()
						.split(",")[1]);
				// PlayTrackThread marks the final point with the end marker.
				fragment.addMarker(fragment.locationData.latitude, fragment.locationData.longitude, Const.MARKERT_START);
				fragment.myLocationOverlay.setData(fragment.locationData);

				new PlayTrackThread(this).start();
			}
			break;
		case Const.MESSAGE_TRACKOVER: // 结束播放数据
			// Clearing isTrack also lets MESSAGE_CALCULATE and a new replay proceed.
			Const.isTrack = false;
			fragment.replayButton.setBackgroundResource(R.drawable.replay);
			Toast.makeText(fragment.getActivity(), "运动轨迹播放完成", Toast.LENGTH_SHORT).show();

			break;
		case Const.MESSAGE_CALCULATE: // 开始计算数据
			// Reset before the checks because CalculateThread only adds to this field.
			fragment.totalDistance = 0.0;
			if (Const.isRecord || Const.isTrack || fragment.gpsData == null) {
				Toast.makeText(fragment.getActivity(), "正在记录或者回放轨迹，或者没有可以统计的数据，请稍后再试", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (fragment.gpsData.getList() != null && fragment.gpsData.getList().size() != 0) {
					Toast.makeText(fragment.getActivity(), "数据统计中...", Toast.LENGTH_SHORT).show();
					Const.isCalculate = true;
					new CalculateThread(this).start();
				} else
					Toast.makeText(fragment.getActivity(), "请您先开始记录您的骑行", Toast.LENGTH_SHORT).show();
			}
			break;
		case Const.MESSAGE_CALCULATEOVER: // 结束计算数据
			Const.isCalculate = false;
			// Shows the distance in km, so 12345 m gives 12.345 km, and the average speed as km
			// over getSpan(), so 12.345 over 0.5 gives 24.69 km/h. Time parts are joined without
			// zero padding, so 9:05:03 shows as 9:5:3. DialogItemClickListener maps position 7,
			// the save label, to MESSAGE_SAVE and position 8, the close label, to dismissing the
			// popup.
			String[] data = { "总里程\n" + fragment.decimalFormat.format(fragment.totalDistance / 1000.0) + "km",
					"峰值速度\n" + fragment.decimalFormat.format(fragment.gpsData.getSpeed()) + "km/h",
					"骑行时间\n" + fragment.decimalFormat.format(fragment.gpsData.getSpan()) + "小时",
					"开始时间\n" + fragment.gpsData.getStart().hour + ":" + fragment.gpsData.getStart().minute + ":"
							+ fragment.gpsData.getStart().second,
					"结束时间\n" + fragment.gpsData.getEnd().hour + ":" + fragment.gpsData.getEnd().minute + ":"
							+ fragment.gpsData.getEnd().second,
					"平均速度\n"
							+ fragment.decimalFormat.format((fragment.totalDistance / 1000.0) / fragment.gpsData.getSpan()) + "km/h",
					"分享页面", "保存", "关闭" };
			fragment.gridView.setAdapter(fragment.createMenuAdapter(data, fragment.menuIcons));
			break;
		case Const.MESSAGE_SAVE:
			// Refused while Const.isRecord is set or no gpsData exists.
			if (fragment.gpsData != null && Const.isRecord == false) {
				new SaveTrackThread(this).start();
				Toast.makeText(fragment.getActivity(), "正在保存数据", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(fragment.getActivity(), "正在记录轨迹或者当前没有数据可以保存", Toast.LENGTH_SHORT).show();
			}
			break;
		case Const.MESSAGE_SAVEDONE:
			Toast.makeText(fragment.getActivity(), "运动轨迹保存完成", Toast.LENGTH_SHORT).show();
			break;
		case Const.MESSAGE_SAVENOTDONE:
			Toast.makeText(fragment.getActivity(), "运动轨迹没有保存，请稍候再试", Toast.LENGTH_SHORT).show();
			break;
		// Sent by LoadDataThread when the chosen record was found and parsed.
		case Const.MESSAGE_SETDATADONE:
			Toast.makeText(fragment.getActivity(), "已经选定要播放的轨迹信息，现在可以播放", Toast.LENGTH_SHORT).show();
			break;
		case Const.MESSAGE_SETDATANOTDONE:
			Toast.makeText(fragment.getActivity(), "未能设定需要播放的轨迹信息", Toast.LENGTH_SHORT).show();
			break;
		}
		super.handleMessage(msg);
	}
}
