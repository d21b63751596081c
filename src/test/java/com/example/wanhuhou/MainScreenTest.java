/*
 * Checks the main screen after sign-in: the home tab with the merchant and the waiting orders of
 * both kinds, the recovery tab's lazy load, how home reports a failed request, and tabs destroyed
 * before their replies arrive. Tab fragments are found through AppTest.fragment, which returns
 * null until a tab has been added. Lazy loads are counted from the log line HSFragment writes on
 * each run, and waitForReplies counts logs under fixed tags, so changing a tag or message text
 * breaks these checks.
 */
package com.example.wanhuhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wanhuhou.activity.HSOrderDetailActivity;
import com.example.wanhuhou.activity.JZOrderDetailActivity;
import com.example.wanhuhou.activity.MainActivity;
import com.example.wanhuhou.fragment.HSFragment;
import com.example.wanhuhou.fragment.HomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {
    private MainActivity activity;

    @Before
    public void openMainScreen() throws Exception {
        signIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void recoveryTabLoadsItsListTheFirstTimeItIsShown() throws Exception {
        // Home is shown first. The recovery tab is added only on its first click, so it is still
        // absent here.
        waitUntil(() -> fragment(activity, HomeFragment.class).getView().findViewById(R.id.rv_hslist).isShown());
        assertNull(fragment(activity, HSFragment.class));

        activity.findViewById(R.id.rb_hs).performClick();
        final Fragment tab = fragment(activity, HSFragment.class);
        assertTrue(tab.isVisible());
        assertFalse(fragment(activity, HomeFragment.class).isVisible());
        waitUntil(() -> ((RecyclerView) tab.getView().findViewById(R.id.rv_list)).getAdapter() != null);
        assertEquals(5, ((RecyclerView) tab.getView().findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // One lazy load after the first show. Switching away and back reuses the same fragment
        // without loading again, so the count stays at 1.
        assertEquals(1, lazyLoads());

        activity.findViewById(R.id.rb_home).performClick();
        activity.findViewById(R.id.rb_hs).performClick();
        assertEquals(1, lazyLoads());
    }

    @Test
    public void homeShowsWhyItCouldNotLoad() throws Exception {
        final HomeFragment home = fragment(activity, HomeFragment.class);
        waitUntil(() -> home.getView().findViewById(R.id.rv_jzlist).isShown());
        // After this call the refresh gets a 502 with an HTML body, and the expected toast carries
        // that status code.
        backend.outage(502, "<html><body>502 Bad Gateway</body></html>");
        ((SmartRefreshLayout) home.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        waitUntil(() -> "请求失败（502）".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tabsClosedBeforeTheirRepliesLetThemGo() throws Exception {
        // The backend answers only once this test lets it go.
        synchronized (backend) {
            // Holding the backend's monitor keeps its replies back. The activity and both tabs
            // therefore send their requests and are destroyed before any answer arrives.
            ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
            closed.get().findViewById(R.id.rb_hs).performClick();
            closed.get().findViewById(R.id.rb_jz).performClick();
            closed.pause().stop().destroy();
        }
        // Home logs its reply's msg under "TAG", as the first screen's did, and the lists under
        // their page.
        waitUntil(() -> ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("success")).count() == 2);
        // There are two success logs because both home fragments log one: the one from setUp's
        // activity and the one from the closed activity. The other two waits cover the tab lists'
        // replies. Each wait also runs what those replies posted to the main looper, so an error
        // from handling a reply after destroy surfaces in this test.
        waitForReplies("成功1", 2);
        waitForReplies("TAG1", 1);
    }

    /** HSFragment.lazyload() logs each run. */
    private static long lazyLoads() {
        return ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("giao来了")).count();
    }

    @Test
    public void homeShowsTheMerchantAndTheOrdersWaitingOfBothKinds() throws Exception {
        final HomeFragment home = fragment(activity, HomeFragment.class);
        waitUntil(() -> home.getView().findViewById(R.id.rv_jzlist).isShown());
        assertEquals("张师傅", ((TextView) home.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("西湖区回收家政服务站", ((TextView) home.getView().findViewById(R.id.tv_work)).getText().toString());

        RecyclerView recovery = home.getView().findViewById(R.id.rv_hslist);
        RecyclerView house = home.getView().findViewById(R.id.rv_jzlist);
        // The seed has two waiting orders of each kind.
        assertEquals(2, recovery.getAdapter().getItemCount());
        assertEquals(2, house.getAdapter().getItemCount());
        assertEquals("上门服务-废旧家电回收", ((TextView) recovery.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        ((Button) recovery.getChildAt(1).findViewById(R.id.bt_jd)).performClick();
        // Recovery row 1's take-order button opens the recovery detail with oid 102. Housekeeping
        // row 0's button opens the housekeeping detail with oid 108.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HSOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("oid"));

        ((Button) house.getChildAt(0).findViewById(R.id.bt_jd)).performClick();
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(JZOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("108", detail.getStringExtra("oid"));
    }
}
