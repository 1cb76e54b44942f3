/*
 * Models a server reply as a message and a result flag.
 */
package com.ixtevik.model;

/**
 * @用途 作为服务器返回消息的格式
 *
 */
public class WebMessage {

	private String msg = null;
	/**
	 * The result flag defaults to false.
	 */
	private Boolean rs = false;

}
