package com.ixtevik.bikefans;

import com.ixtevik.model.Const;

import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Runs the registration POST off the UI thread and reports only through activity.handler:
 * MESSAGE_REGSUCESS on success, MESSAGE_REGERRO otherwise.
 */
class RegRequestThread extends Thread{
	final RegActivity activity;
	private final String username;
	private final String password;
	private final String nickname;
	
	RegRequestThread(final RegActivity activity, String username, String password, String nickname){
		this.activity = activity;
		this.username = username;
		this.password = password;
		this.nickname = nickname;
	}

	@Override
	public void run() {
		HttpURLConnection httpConnection = null;
		try{
			URL regUrl = new URL(activity.regUrl);
			httpConnection = (HttpURLConnection)regUrl.openConnection();
			httpConnection.setDoOutput(true);
			httpConnection.setDoInput(true);
			httpConnection.setReadTimeout(10*1000);
			httpConnection.setRequestMethod("POST");
			httpConnection.setUseCaches(false);
			httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			httpConnection.connect();
			DataOutputStream out = new DataOutputStream(httpConnection.getOutputStream());
			// Each value is URL-encoded as UTF-8 so '&', '=' or spaces in user input cannot split
			// the form fields.
			String content = "Name="+URLEncoder.encode(username, "UTF-8")+"&Pwd="+URLEncoder.encode(password, "UTF-8")+"&stat=reg"+"&Nick="+URLEncoder.encode(nickname, "UTF-8");
			out.writeBytes(content);
			out.flush();
			out.close();
			InputStreamReader in = new InputStreamReader(httpConnection.getInputStream());
			String temp = "";
			while(true){
				int data = in.read();
				if(data==-1)
					break;
				temp+=(char)data;
			}
			in.close();
			httpConnection.disconnect();
			// a successful reply starts with a five-character code, followed by nickname, uid and username
			if(temp.split(",")[0].length()==5){
				// A reply with fewer than four comma-separated fields throws here and is reported
				// as MESSAGE_REGERRO.
				Const.uid = temp.split(",")[2];
				Const.nickname = temp.split(",")[1];
				Const.username = temp.split(",")[3];
				Const.isUserLogin = true;
				activity.handler.obtainMessage(Const.MESSAGE_REGSUCESS).sendToTarget();
				
			}
			else
				activity.handler.obtainMessage(Const.MESSAGE_REGERRO).sendToTarget();
		}catch(Exception e){
			// Malformed URLs, reads stalled past 10 s and reply parse errors all end here as
			// MESSAGE_REGERRO.
			activity.handler.obtainMessage(Const.MESSAGE_REGERRO).sendToTarget();
		}finally{
			if(httpConnection!=null)
				httpConnection.disconnect();
		}
	}
}
