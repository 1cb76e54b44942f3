/*
 * Holds one segment between two adjacent points as start and end coordinate strings, stored as
 * given with no parsing or checks.
 */
package com.ixtevik.model;

/**
 * @用途 用来描述跑步过程中相邻坐标点的信息
 *
 */
public class List_LineInfo {
	private String end_latlng;
	private String start_latlng;
	
	/**
	 * The constructor takes the end coordinate before the start, so callers must pass them in that
	 * order.
	 */
	public List_LineInfo(String end_latlng, String start_latlng) {
		this.end_latlng = end_latlng;
		this.start_latlng = start_latlng;
	}
	
	public String getEnd_latlng() {
		return end_latlng;
	}
	public String getStart_latlng() {
		return start_latlng;
	}
	public void setEnd_latlng(String end_latlng) {
		this.end_latlng = end_latlng;
	}
	public void setStart_latlng(String start_latlng) {
		this.start_latlng = start_latlng;
	}
	public String toString() {
		return "List_LineInfo [end_latlng=" + end_latlng + ", start_latlng="
				+ start_latlng + "]";
	}
	
}
