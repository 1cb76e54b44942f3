/*
 * List adapter for the downloaded offline maps. It reads entries live from the activity's
 * updateElements rather than keeping its own copy, so the activity replaces that list and installs
 * a new adapter whenever the data changes. Each row shows the city, download progress and update
 * status, plus a remove button bound to that row's element.
 */
package com.ixtevik.bikefans;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.MKOLUpdateElement;

/**
 * 适配器类，用以绑定"离线地图"中"已下载"的列表
 */
public class UpdateListAdapter extends BaseAdapter {

    final DownloadMap activity;

    public UpdateListAdapter(DownloadMap activity) {
        this.activity = activity;
    }

    void bindItemView(View view, MKOLUpdateElement element) {
        Button remove = (Button) view.findViewById(R.id.remove);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView update = (TextView) view.findViewById(R.id.update);
        TextView ratio = (TextView) view.findViewById(R.id.ratio);
        // The percentage is written first and then replaced with "已下载" when the ratio is exactly
        // 100, so finished maps show no number.
        ratio.setText(element.ratio + "%");
        title.setText(element.cityName);
        if (element.update) {
            update.setText("可更新");
        } else {
            update.setText("最新版");
        }
        if (element.ratio == 100) {
            ratio.setText("已下载");
        }
        // A new listener is attached on every bind, capturing this row's element, so a tap always
        // removes the city that is shown.
        remove.setOnClickListener(new RemoveClickListener(this, element));
    }

    @Override
    public int getCount() {
        // Depends on updateElements being non-null; both refresh paths replace a null SDK result
        // with an empty list.
        return activity.updateElements.size();
    }

    @Override
    public Object getItem(int index) {
        return activity.updateElements.get(index);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        MKOLUpdateElement e = (MKOLUpdateElement) getItem(index);
        // Inflates a fresh row on every call and ignores convertView, so nothing from a previous
        // row carries over.
        View view = View.inflate(activity, R.layout.offline_localmap_list, null);
        bindItemView(view, e);
        return view;
    }

}
