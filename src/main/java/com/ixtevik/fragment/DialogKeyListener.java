/*
 * Key listener for PageFragment1 that closes its popup window when the Menu key is pressed.
 */
package com.ixtevik.fragment;

import android.view.KeyEvent;
import android.view.View;

class DialogKeyListener implements View.OnKeyListener {

	final PageFragment1 fragment;

	DialogKeyListener(PageFragment1 fragment) {
		super();
		this.fragment = fragment;
	}

	public boolean onKey(View view, int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			if (fragment.popupWindow != null && fragment.popupWindow.isShowing())
				fragment.popupWindow.dismiss();
			break;
		}
		// Returning true consumes every key, not only Menu.
		return true;
	}
}
