/*
 * Shows the stored record names in a list that switches between single- and multiple-choice
 * adapters. onCreateView reads ids and names from a LocalDataStore, fills the list only when names
 * exist, registers a REFRESH receiver and creates listHandler. The edit and upload listeners, the
 * receiver and the handler each receive this fragment and work on its package-visible fields.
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
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixtevik.data.DataStore;
import com.ixtevik.data.LocalDataStore;
import com.ixtevik.bikefans.R;

/**
 * Lists stored records by name; recordIds and recordNames come from two separate queries and are
 * matched by position.
 */
public class RightFragment extends Fragment{
	ListView recordListView;
	Button editButton;
	private Button uploadButton;
	DataStore dataStore;
	long[] checkedIds;
	Handler listHandler = null;
	String[] recordIds = null;
	String[] recordNames = null;
	boolean isEditing = false;
	BroadcastReceiver refreshReceiver = new RefreshReceiver(this);
	/**
	 * Only the single-choice mode attaches ItemSelectListener; setMultiChoice sets no item click
	 * listener.
	 */
	public void setSingleChoice(final ListView listView,final String[] list){
		// ColoredArrayAdapter receives this fragment as well as the context, alongside the row
		// layout for the current choice mode.
		ListAdapter listAdapter = new ColoredArrayAdapter(this,getActivity(), android.R.layout.simple_list_item_single_choice, list);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new ItemSelectListener(this));
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	public void setMultiChoice(final ListView listView,final String[] list){
		ListAdapter listAdapter = new ColoredArrayAdapter(this,getActivity(), android.R.layout.simple_list_item_multiple_choice, list);
		listView.setAdapter(listAdapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View right = inflater.inflate(R.layout.right, null);
		recordListView = (ListView)right.findViewById(R.id.listViewData);
		editButton = (Button)right.findViewById(R.id.edit);
		uploadButton = (Button)right.findViewById(R.id.upload);
		dataStore = new LocalDataStore(getActivity());
		recordIds = dataStore.queryColumn(null, null, "id");
		recordNames = dataStore.queryColumn(null, null, "name");
		// An empty result leaves the list without any adapter, so it shows no rows.
		if(recordNames.length != 0){
			setSingleChoice(recordListView,recordNames);
		}
		IntentFilter intentFilter = new IntentFilter("android.intent.action.REFRESH");
		getActivity().registerReceiver(refreshReceiver,intentFilter);
		// listHandler exists before the button listeners are attached.
		listHandler = new ListHandler(this);
		editButton.setOnClickListener(new EditClickListener(this));
		uploadButton.setOnClickListener(new UploadClickListener(this));
		return right;
	}
	
	@Override
	public void onDestroyView() {
		// Pairs with the registration in onCreateView, using the same receiver field.
		getActivity().unregisterReceiver(refreshReceiver);
		super.onDestroyView();
	}
	
}
