/*
 * A plain bean for a user's uid, username, nickname and icon string; the no-arg constructor leaves
 * every field null until a setter fills it.
 */
package com.ixtevik.model;

public class UserInfo {

	private String uid;
	private String username;
	private String nickname;
	private String ico;
	
	
	public UserInfo() {
		super();
	}

	/**
	 * Arguments go in the order uid, username, nickname, ico; all four are Strings, so swapping
	 * two still compiles.
	 */
	public UserInfo(String uid, String username, String nickname, String ico) {
		super();
		this.uid = uid;
		this.username = username;
		this.nickname = nickname;
		this.ico = ico;
	}

	public String getIco() {
		return ico;
	}

	public String getNickname() {
		return nickname;
	}


	public String getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public void setIco(String ico) {
		this.ico = ico;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUsername(String username) {
		this.username = username;
	}
	
}
