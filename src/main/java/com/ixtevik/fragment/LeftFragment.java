/*
 * Builds the side menu view, attaches click listeners to four of its entries and keeps a
 * SETUSERINFO receiver for as long as the view exists. The listeners and the receiver each get
 * this fragment, and through it the package-visible nameTextView and dialogHelper; registration in
 * onCreateView is paired with unregistration in onDestroyView.
 */
package com.ixtevik.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevik.common.DialogHelper;
import com.ixtevik.bikefans.R;

/**
 * Side menu fragment; the exit, login, offline map and about entries get listeners, the name shows
 * the signed-in user's nickname, and the other looked-up views stay inert here.
 */
public class LeftFragment extends Fragment{
	private TextView exitTextView;
	/**
	 * Package-visible, unlike the other text views, so the helpers built with this fragment can
	 * reach it.
	 */
	TextView nameTextView;
	private TextView gradeTextView;
	private TextView loginTextView;
	private TextView offlineTextView;
	private TextView updatePwdTextView;
	private TextView myCollectionTextView;
	private TextView aboutUsTextView;
	DialogHelper dialogHelper;
	private Handler handler = null;
	BroadcastReceiver userInfoReceiver = new UserInfoReceiver(this);
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so layout parameters on the root of the left layout are not
		// resolved against the container.
		View left=inflater.inflate(R.layout.left,null);
        dialogHelper = new DialogHelper(getActivity());
        exitTextView = (TextView)left.findViewById(R.id.exit_textview);
        nameTextView = (TextView)left.findViewById(R.id.name_textview);
        gradeTextView = (TextView)left.findViewById(R.id.grade_textview);
        loginTextView = (TextView)left.findViewById(R.id.login_textview);
        offlineTextView = (TextView)left.findViewById(R.id.offline_textview);
        updatePwdTextView = (TextView)left.findViewById(R.id.updatePwd);
        myCollectionTextView = (TextView)left.findViewById(R.id.my_collection_textview);
        aboutUsTextView = (TextView)left.findViewById(R.id.aboutus);
        exitTextView.setOnClickListener(new ExitAppListener(this));
        offlineTextView.setOnClickListener(new DownloadMapListener(this));
        aboutUsTextView.setOnClickListener(new AboutClickListener(this));
        loginTextView.setOnClickListener(new LoginEntryListener(this));
        // Registered on the host activity; onDestroyView unregisters the same receiver instance,
        // so each created view holds one registration.
        getActivity().registerReceiver(userInfoReceiver,
                new IntentFilter("android.intent.action.SETUSERINFO"));
		return left;
	}
	
	@Override
	public void onDestroyView() {
		// Pairs with the registration in onCreateView; the receiver is a field, so the same object
		// is removed.
		getActivity().unregisterReceiver(userInfoReceiver);
		super.onDestroyView();
	}
	
}
