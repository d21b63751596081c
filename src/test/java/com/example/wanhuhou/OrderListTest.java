/*
 * Drives the merchant's two order lists on the main screen under Robolectric, against the backend
 * the tests share. Before each test, openMainScreen signs in and builds MainActivity. openTab then
 * switches to the recovery (HSFragment) or housekeeping (JZFragment) tab, and each test pages,
 * refreshes or taps a row's buttons. It then checks row texts, visibilities, toasts, started
 * intents and the status the backend keeps for an order. Each network result is awaited with
 * waitUntil before anything is asserted, and the counts rest on a first page of five rows and a
 * second of two.
 */
package com.example.wanhuhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import com.example.wanhuhou.activity.HSOrderDetailActivity;
import com.example.wanhuhou.activity.MainActivity;
import com.example.wanhuhou.config.Api;
import com.example.wanhuhou.fragment.HSFragment;
import com.example.wanhuhou.fragment.JZFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderListTest extends AppTest {
    /**
     * Rebuilt before every test, so each test starts on a fresh main screen.
     */
    private MainActivity activity;

    @Before
    public void openMainScreen() throws Exception {
        signIn();
        // setup() takes the activity through create, start and resume, so its tab buttons and
        // fragments exist when a test clicks them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the tab's button and returns that tab's list once it has an adapter.
     */
    private RecyclerView openTab(int tab, Class<? extends Fragment> type) throws Exception {
        activity.findViewById(tab).performClick();
        // rv_list is looked up inside the fragment's own view, not the activity's, so the list of
        // the tab just opened is found rather than another tab's.
        final RecyclerView list = fragment(activity, type).getView().findViewById(R.id.rv_list);
        // count() and row() read the adapter, so returning before it is set would make them fail
        // on null.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * 5 after the first page and 7 after the second in these tests.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Pulls the list past its end, as a finger would, and lets go. */
    private static void loadMore(RecyclerView list) {
        // The cast holds only while rv_list sits directly inside the SmartRefreshLayout in the
        // layout.
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        // The last argument is scroll the list could not take itself: a pull 40 px past its
        // bottom, which the layout treats as a load-more drag.
        layout.onNestedScroll(list, 0, 0, 0, 40);
        // Ending the nested scroll stands for lifting the finger, after which the layout acts on
        // the pull.
        layout.onStopNestedScroll(list);
    }

    /** Scrolled down, the list loads its second page where it stands. */
    private static void loadSecondPageScrolledDown(final RecyclerView list) throws Exception {
        final LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Position 4 is the last row of the first page. scrollToPosition takes effect at the next
        // layout pass, hence the wait for the first visible row to leave 0.
        list.scrollToPosition(4);
        waitUntil(() -> rows.findFirstVisibleItemPosition() > 0);
        // Recorded before the load so it can be compared once the new rows are in.
        int first = rows.findFirstVisibleItemPosition();
        loadMore(list);
        // 7 is the five rows of page one plus the two of page two.
        waitUntil(() -> count(list) == 7);
        // An unchanged first visible row shows the rows were appended where the list stood. A list
        // rebuilt from its top would report 0.
        assertEquals(first, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void recoveryListPagesOnLoadMoreAndStartsOverOnRefresh() throws Exception {
        final RecyclerView list = openTab(R.id.rb_hs, HSFragment.class);
        assertEquals(5, count(list));
        loadSecondPageScrolledDown(list);
        // Row 6 is the last row of page two, so its state shows the second page's rows are bound
        // with their own status.
        assertEquals("已接单待服务", text(row(list, 6), R.id.tv_state));

        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        // autoRefresh reloads page one only, so the count falls from 7 back to 5 instead of
        // keeping the second page.
        waitUntil(() -> count(list) == 5);
    }

    @Test
    public void aPageThatFailsIsShownWhyAndAskedForAgain() throws Exception {
        for (Class<? extends Fragment> tab : new Class[]{HSFragment.class, JZFragment.class}) {
            // Each round starts from the backend's seeded orders, so both tabs meet the same data.
            backend.reset();
            final RecyclerView list = openTab(tab == HSFragment.class ? R.id.rb_hs : R.id.rb_jz, tab);
            // From here every API call gets an HTTP 502 with an HTML page instead of JSON. The
            // expected toast carries that status code.
            backend.outage(502, "<html><body>502 Bad Gateway</body></html>");
            loadMore(list);
            waitUntil(() -> "请求失败（502）".equals(ShadowToast.getTextOfLatestToast()));
            // Status 0 drops the connection unanswered, a network failure rather than an HTTP
            // error, so the app shows Api.NETWORK_ERROR instead.
            backend.outage(0, "");
            loadMore(list);
            waitUntil(() -> Api.NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));

            backend.reset();
            loadMore(list);
            // With the outage over, the same pull reaches 7 rows. Page two, which failed twice, is
            // the page fetched now, so a failure did not move the paging on.
            waitUntil(() -> count(list) == 7);
        }
    }

    @Test
    public void anActionAfterTheSecondPageReloadsTheListFromItsFirstPage() throws Exception {
        for (Class<? extends Fragment> tab : new Class[]{HSFragment.class, JZFragment.class}) {
            final RecyclerView list = openTab(tab == HSFragment.class ? R.id.rb_hs : R.id.rb_jz, tab);
            // The second page is loaded first, so the action below happens while the list holds
            // seven rows.
            loadMore(list);
            waitUntil(() -> count(list) == 7);
            row(list, 0).findViewById(R.id.bt_ok).performClick();
            clickInDialog("确定");
            waitUntil(() -> "已接单待服务".equals(text(row(list, 0), R.id.tv_state)));
            // After the action the list is reloaded from page one: row 0 shows its new state and
            // only five rows remain, not a stale seven.
            assertEquals(5, count(list));
        }
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnOrder() throws Exception {
        // Gives order 106 an evaluation with only these fields, a case the seed lacks. It is set
        // on the backend before the tab loads.
        backend.order(106).put("evaluate", JSON.parseObject("{\"profession_evaluate\":\"1\",\"evaluation_time\":\"2\",\"zeal_evaluate\":\"1\"}"));
        RecyclerView list = openTab(R.id.rb_hs, HSFragment.class);
        loadMore(list);
        waitUntil(() -> count(list) == 7);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // One holder bound to several positions in turn imitates RecyclerView reusing a row, so
        // anything a bind leaves over from an earlier order shows.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        final View row = holder.itemView;
        // Position 4 is the completed order with a four-point evaluation, so iv_four gets a star.
        // Stars are set after the bind returns, hence the wait.
        adapter.bindViewHolder(holder, 4);
        waitUntil(() -> ((ImageView) row.findViewById(R.id.iv_four)).getDrawable() != null);
        // Bound after the four-star row, this row must show 1分 and only its first star, so a bind
        // clears the stars it does not fill.
        adapter.bindViewHolder(holder, 5);
        assertEquals("1分", text(row, R.id.tv_wpj));
        waitUntil(() -> ((ImageView) row.findViewById(R.id.iv_one)).getDrawable() != null);
        assertNull(((ImageView) row.findViewById(R.id.iv_two)).getDrawable());
        assertNull(((ImageView) row.findViewById(R.id.iv_four)).getDrawable());

        // Row 3 is a refused order, which shows the re-accept button.
        adapter.bindViewHolder(holder, 3);
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_reok).getVisibility());
        // Rebinding to the waiting order must hide bt_reok and the evaluation block ll_pj, show
        // bt_ok and set its own address.
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, row.findViewById(R.id.bt_reok).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_ok).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_pj).getVisibility());
        assertEquals("浙江省杭州市西湖区文三路101号", text(row, R.id.tv_address));
        // Position 1 is the in-store order, which has no address, so the field must be emptied
        // rather than keep the previous order's address.
        adapter.bindViewHolder(holder, 1);
        assertEquals("", text(row, R.id.tv_address));
    }

    @Test
    public void recoveryRowsShowStatusAndOpenTheDetailWithPoints() throws Exception {
        RecyclerView list = openTab(R.id.rb_hs, HSFragment.class);
        View waiting = row(list, 0);
        assertEquals("上门回收-废旧家电", text(waiting, R.id.tv_name));
        assertEquals("已支付预约中", text(waiting, R.id.tv_state));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.bt_ok).getVisibility());
        assertEquals("到店回收-废纸旧书", text(row(list, 1), R.id.tv_name));
        View refused = row(list, 3);
        assertEquals("已拒单", text(refused, R.id.tv_state));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.bt_reok).getVisibility());
        View done = row(list, 4);
        assertEquals("已完成", text(done, R.id.tv_state));
        assertEquals("4分", text(done, R.id.tv_wpj));

        // bt_go on row 2 opens HSOrderDetailActivity with the extras oid and jifen, both strings:
        // 103 and 30 for this row.
        row(list, 2).findViewById(R.id.bt_go).performClick();
        // Robolectric only records the intent of the click; no activity is launched.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HSOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("oid"));
        assertEquals("30", detail.getStringExtra("jifen"));
    }

    @Test
    public void acceptRefuseAndReacceptChangeTheOrderAndReloadTheList() throws Exception {
        final RecyclerView list = openTab(R.id.rb_hs, HSFragment.class);
        // bt_ok followed by 确定 accepts: the backend moves order 101 to status 4 and the reloaded
        // row shows it.
        row(list, 0).findViewById(R.id.bt_ok).performClick();
        clickInDialog("确定");
        waitUntil(() -> "已接单待服务".equals(text(row(list, 0), R.id.tv_state)));
        assertEquals(4, backend.order(101).getIntValue("status"));

        // After that reload, row 1 is order 102. bt_no refuses it, status 5.
        row(list, 1).findViewById(R.id.bt_no).performClick();
        clickInDialog("确定");
        waitUntil(() -> "已拒单".equals(text(row(list, 1), R.id.tv_state)));
        assertEquals(5, backend.order(102).getIntValue("status"));

        // bt_reok acts without a confirmation dialog and takes order 102 from 5 back to 4.
        row(list, 1).findViewById(R.id.bt_reok).performClick();
        waitUntil(() -> "已接单待服务".equals(text(row(list, 1), R.id.tv_state)));
        assertEquals(4, backend.order(102).getIntValue("status"));
    }

    @Test
    public void anActionTheServerRefusesShowsItsMessage() throws Exception {
        RecyclerView list = openTab(R.id.rb_hs, HSFragment.class);
        // The backend's order 101 is changed behind the app, so the row still offers accept while
        // the server refuses it and its message becomes the toast.
        backend.order(101).put("status", 5);
        row(list, 0).findViewById(R.id.bt_ok).performClick();
        clickInDialog("确定");
        waitUntil(() -> "订单状态已变更，无法操作".equals(ShadowToast.getTextOfLatestToast()));

        row(list, 0).findViewById(R.id.bt_no).performClick();
        clickInDialog("取消");
        // Cancelling the dialog must leave the order's status as it was.
        assertEquals(5, backend.order(101).getIntValue("status"));

        // An HTTP 502 on re-accept gives the same failure toast the list pages show.
        backend.outage(502, "<html><body>502 Bad Gateway</body></html>");
        row(list, 3).findViewById(R.id.bt_reok).performClick();
        waitUntil(() -> "请求失败（502）".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void housekeepingListShowsItsOrdersAndAcceptsOne() throws Exception {
        final RecyclerView list = openTab(R.id.rb_jz, JZFragment.class);
        assertEquals(5, count(list));
        assertEquals("日常保洁", text(row(list, 0), R.id.tv_name));
        loadSecondPageScrolledDown(list);
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        // After the refresh the list is back on page one, whose last row waits for confirmation.
        waitUntil(() -> count(list) == 5);
        assertEquals("待确认", text(row(list, 4), R.id.tv_state));

        row(list, 0).findViewById(R.id.bt_ok).performClick();
        clickInDialog("确定");
        waitUntil(() -> "已接单待服务".equals(text(row(list, 0), R.id.tv_state)));
        // Accepting the first housekeeping row sets order 108 to status 4 on the backend.
        assertEquals(4, backend.order(108).getIntValue("status"));
    }
}
