/*
 * Handles the remove button on one downloaded-map row by asking for confirmation first. The
 * element for the row is captured when the row is bound and is passed on to RemoveConfirmListener,
 * which performs the removal.
 */
package com.ixtevik.bikefans;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.mapapi.map.MKOLUpdateElement;

class RemoveClickListener implements View.OnClickListener {
    final UpdateListAdapter adapter;
    private final MKOLUpdateElement element;

    RemoveClickListener(UpdateListAdapter adapter, MKOLUpdateElement element) {
        this.adapter = adapter;
        this.element = element;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built on the DownloadMap activity reached through the adapter, because
        // this listener has no context of its own.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                adapter.activity);
        builder.setMessage("确定要删除该离线地图包吗？");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确定", new RemoveConfirmListener(this,
                element));
        builder.setNegativeButton("取消", new RemoveCancelListener(this));
        builder.create().show();
    }
}
