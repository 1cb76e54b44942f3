/*
 * Tests the offline map screen opened from the left menu: the hot city list at start, city search,
 * downloading after a confirm dialog, and removal from the downloaded tab. Each test ends by
 * removing every downloaded package, so the next test starts with an empty downloaded tab.
 */
package com.ixtevik.bikefans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MKOLUpdateElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OfflineMapTest {

    private DownloadMap activity;

    @Before
    public void openFromLeftMenu() {
        MainActivity main = AppLauncher.start();
        main.findViewById(R.id.offline_textview).performClick();
        activity = Robolectric.buildActivity(DownloadMap.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void removeDownloads() {
        ArrayList<MKOLUpdateElement> all = activity.offlineMap.getAllUpdateInfo();
        // The null check lets the loop run even when there is no update list at all.
        for (int i = 0; all != null && i < all.size(); i++) {
            activity.offlineMap.remove(all.get(i).cityID);
        }
    }

    private String searchRow(int position) {
        return activity.searchListView.getAdapter().getItem(position).toString();
    }

    private void search(String text) {
        activity.cityEdit.setText(text);
        activity.findViewById(R.id.finBtn).performClick();
    }

    /**
     * Presses the positive button of the latest dialog, then idles the main looper so work posted
     * by its handler runs before the asserts.
     */
    private void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View downloadedRow(int position) {
        ListView list = activity.downloadedListView;
        // Builds a fresh row through the adapter with no recycled view, so its texts show the
        // adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    private void download(int position) {
        shadowOf(activity.searchListView).performItemClick(position);
        confirm();
    }

    @Test
    public void opensWithTheHotCities() {
        assertEquals(4, activity.searchListView.getAdapter().getCount());
        // Rows read as name, city id and package size, so 北京 has id 101 and a 13.5M package.
        assertEquals("北京 101 ——13.5M", searchRow(0));
    }

    @Test
    public void searchListsMatchingCities() {
        search("萨");
        assertEquals(1, activity.searchListView.getAdapter().getCount());
        assertEquals("拉萨 107 ——896K", searchRow(0));
    }

    @Test
    public void searchAsksForACityAndSaysWhenNoneMatches() {
        // A blank search only shows a toast; a search with no match lists a single message row,
        // and clicking it opens no download dialog.
        search(" ");
        assertEquals("请输入您要搜索的离线地图城市", ShadowToast.getTextOfLatestToast());
        search("纽约");
        assertEquals(1, activity.searchListView.getAdapter().getCount());
        assertEquals(":(很遗憾，暂无\"纽约\"离线地图", searchRow(0));
        shadowOf(activity.searchListView).performItemClick(0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void confirmedDownloadShowsInTheDownloadedTab() {
        search("深圳");
        shadowOf(activity.searchListView).performItemClick(0);
        assertEquals("您需要立即下载[ 深圳 ]离线地图包吗？",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        // After the confirm the screen switches to tab 1, where the new package is listed as up to
        // date and fully downloaded.
        assertEquals(1, activity.tabHost.getCurrentTab());
        assertEquals(1, activity.downloadedListView.getAdapter().getCount());
        View row = downloadedRow(0);
        assertEquals("深圳", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("最新版", ((TextView) row.findViewById(R.id.update)).getText().toString());
        assertEquals("已下载", ((TextView) row.findViewById(R.id.ratio)).getText().toString());
    }

    @Test
    public void confirmedRemoveDropsThePackage() {
        // Rows 0 and 1 of the hot list are 北京 and 上海; removing the first downloaded row drops 北京,
        // so id 101 then has no update info.
        download(0);
        download(1);
        downloadedRow(0).findViewById(R.id.remove).performClick();
        confirm();
        assertEquals(1, activity.downloadedListView.getAdapter().getCount());
        assertEquals("上海", ((TextView) downloadedRow(0).findViewById(R.id.title)).getText().toString());
        assertNull(activity.offlineMap.getUpdateInfo(101));
    }
}
