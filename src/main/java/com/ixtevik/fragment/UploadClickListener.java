/*
 * Click listener for the upload button that only shows a long toast saying the feature is not
 * available yet.
 */
package com.ixtevik.fragment;

import android.view.View;
import android.widget.Toast;

class UploadClickListener implements View.OnClickListener {

	final RightFragment fragment;

	UploadClickListener(RightFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(View view) {
		Toast.makeText(fragment.getActivity(), "【上传】功能正在开发中，敬请期待……", Toast.LENGTH_LONG)
				.show();
	}
}
