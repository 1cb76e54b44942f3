/*
 * Holds the app's shared constants and process-wide state: the numeric message codes, two marker
 * kinds, status flags and the logged-in user's fields, all static so every class reads and writes
 * the same values.
 */
package com.ixtevik.model;

/**
 * Shared constants and process-wide state. The message codes 0 to 20 must stay distinct from each
 * other, so a new one takes the next unused number, 21.
 */
public class Const {
	
	public static final int MESSAGE_DRAWLINE = 0;
	public static final int MESSAGE_DRAWTRACK = 1;
	public static final int MESSAGE_TRACKOVER = 2;
	public static final int MESSAGE_CALCULATE = 3;
	public static final int MESSAGE_CALCULATEOVER = 4;
	public static final int MESSAGE_SAVE = 5;
	public static final int MESSAGE_SAVEDONE = 6;
	public static final int MESSAGE_SAVENOTDONE = 7;
	public static final int MESSAGE_REFRESH = 8;
	public static final int MESSAGE_REFRESHDONE = 9;
	public static final int MESSAGE_SETDATADONE = 10;
	public static final int MESSAGE_SETDATANOTDONE = 11;
	public static final int MESSAGE_DELDONE = 12;
	public static final int MESSAGE_LOGINDONE = 13;
	public static final int MESSAGE_REGSUCESS = 14;
	public static final int MESSAGE_REGERRO = 15;
	public static final int MESSAGE_UPDATEPASSWOEDSUCESS = 16;
	public static final int MESSAGE_UPDATEPASSWOEDERRO = 17;
	public static final int MESSAGE_UPDATENICKSUCESS = 18;
	public static final int MESSAGE_UPDATENICKERRO = 19;
	public static final int MESSAGE_LOGINERRO = 20;
	
	/**
	 * Marker kinds reuse the values 0 and 1, the same as MESSAGE_DRAWLINE and MESSAGE_DRAWTRACK,
	 * so a marker kind and a message code cannot be told apart by value.
	 */
	public static final int MARKERT_START = 0;
	public static final int MARKERT_END = 1;

	// 百度MapAPI的安全验证
	public static final String BDKey = "YOUR_BAIDU_MAP_KEY";
	
	/**
	 * Plain mutable statics, not volatile, shared across the process; they keep their values until
	 * the process ends and start again from these initial values.
	 */
	public static boolean isRecord =  false;
	public static boolean isFirstPosition =  true;
	public static boolean isTrack = false;
	public static boolean isFirst = true;
	public static boolean isCalculate = false;
	public static boolean isSetData = false;


	/**
	 * The session fields stay null until assigned, so any reader must allow for null.
	 */
	public static String id = null;
	public static String uid = null;
	public static String username = null;
	public static String nickname = null;
	public static String icoString = null;
	
	/**
	 * Boxed Boolean objects rather than primitives; if one were set to null, unboxing it in a
	 * condition would throw NullPointerException.
	 */
	public static Boolean isNetWorkErr = false;
	public static Boolean isLoginErr = false;
	public static Boolean isUserLogin = false;
	
	public final static String version = "版本 1.0.0\n作者联系:developer@mail.example\n么么哒～";
	
}
