/*
 * Carries the data of one run: a speed, wall-clock start and end times, millisecond start and end
 * stamps used for the duration, and the list of segments between adjacent points.
 */
package com.ixtevik.model;

import android.text.format.Time;

import java.util.List;

/**
 * 每次开启服务进行跑步的数据信息类
 * @用途 用来保存传输一次服务的数据
 *
 */
public class GPSData {
	
	private float speed = 0;		// 用来标志速度
	private Time t1 = new Time();	// 记录该次事件的起始时间
	private Time t2 = new Time();	// 记录该次事件的结束时间
	private List<List_LineInfo> list = null;	// 保存每两个相邻坐标点的信息
	/**
	 * The millisecond stamps are set only by setEventStart and setEventEnd, separately from t1 and
	 * t2, so getSpan returns 0 until both are set.
	 */
	private long start = 0;		// 记录该次事件的起始时间
	private long end = 0;		// 记录该次事件的结束时间
	
	public Time getEnd() {
		return t2;
	}

	
	public List<List_LineInfo> getList() {
		return list;
	}


	
	/**
	 * The cast to float comes before dividing, so fractions of an hour survive; for example,
	 * 5,400,000 ms becomes 5400 s, then 90 min, then 1.5 hours.
	 */
	public float getSpan() {
		return (float)(end - start) / 1000 / 60 / 60;
	}


	public float getSpeed() {
		return speed;
	}


	
	public Time getStart() {
		return t1;
	}

	/**
	 * 设置该次事件的结束时间
	 * @用途 用来记录该次事件结束的时间
	 */
	public void setEnd() {
		t2.setToNow();
	}
	
	public void setEventEnd(long i){
		end = i;
	}

	public void setEventStart(long i){
		start = i;
	}
	
	/**
	 * 设置经过坐标点列表信息
	 * @参数 list:经过的坐标点的信息
	 */
	public void setList(List<List_LineInfo> list) {
		this.list = list;
	}


	public void setSpeed(float speed) {
		this.speed = speed;
	}

	/**
	 * 设置该次事件的起始时间
	 * @用途 用来记录该次事件开始的时间
	 */
	public void setStart() {
		t1.setToNow();
	}
}
