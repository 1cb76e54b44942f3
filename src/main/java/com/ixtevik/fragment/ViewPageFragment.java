/*
 * Hosts a NoScrollViewPager with one PageFragment1, plus left and right buttons that open
 * MainActivity's side menus. onCreateView inflates the layout, builds the page list and adapter
 * and loads the rotate animation. onActivityCreated then attaches the button listeners, which
 * depend on the buttons and animation set earlier.
 */
package com.ixtevik.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.ixtevik.bikefans.R;
import com.ixtevik.slidingmenu.view.NoScrollViewPager;

import java.util.ArrayList;

public class ViewPageFragment extends Fragment {
	private NoScrollViewPager pager;
	private PageAdapter adapter;
	PageChangeListener callback;
	/**
	 * Cleared and refilled in onCreateView, so recreating the view does not add duplicate pages.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	Button leftButton, rightButton;
	Animation animation;

	public void setCallback(PageChangeListener callback) {
		this.callback = callback;
	}

	public class PageAdapter extends FragmentPagerAdapter {
		final ViewPageFragment fragment;

		public PageAdapter(ViewPageFragment fragment, FragmentManager fm) {
			super(fm);
			this.fragment = fragment;
		}

		@Override
		public int getCount() {
			return fragment.fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Out-of-range positions fall back to the first page, which requires the list to be
			// non-empty.
			if (position < fragment.fragments.size())
				return fragment.fragments.get(position);
			else
				return fragment.fragments.get(0);
		}
	}

	public boolean isFirstPage() {
		return pager.getCurrentItem() == 0;
	}

	public boolean isLastPage() {
		// With the single page added in onCreateView, index 0 is both first and last, so
		// isFirstPage and isLastPage both return true.
		return pager.getCurrentItem() == fragments.size() - 1;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		leftButton.setOnClickListener(new ShowLeftClickListener(this));
		rightButton.setOnClickListener(new ShowRightClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_pager, null);
		leftButton = (Button) view.findViewById(R.id.showLeft);
		rightButton = (Button) view.findViewById(R.id.showRight);
		pager = (NoScrollViewPager) view.findViewById(R.id.pager);
		pager.setNoScroll(true);
		PageFragment1 frag = new PageFragment1();
		fragments.clear();
		fragments.add(frag);
		adapter = new PageAdapter(this, getFragmentManager());
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new PageSwitchListener(this));
		animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.widget_rotate);
		return view;
	}
	
}
