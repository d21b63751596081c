package com.example.wanhuhou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wanhuhou.activity.HSOrderDetailActivity;
import com.example.wanhuhou.activity.MainActivity;
import com.example.wanhuhou.fragment.HSFragment;
import com.example.wanhuhou.fragment.JZFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderListTest extends AppTest {
    private MainActivity activity;

    @Before
    public void openMainScreen() throws Exception {
        signIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView openTab(int tab, Class<? extends Fragment> type) throws Exception {
        activity.findViewById(tab).performClick();
        final RecyclerView list = fragment(activity, type).getView().findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void recoveryListPagesOnLoadMoreAndStartsOverOnRefresh() throws Exception {
        final RecyclerView list = openTab(R.id.rb_hs, HSFragment.class);
        assertEquals(5, count(list));
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();

        // The list reports the scroll it could not take past its end.
        layout.onNestedScroll(list, 0, 0, 0, 40);
        waitUntil(() -> count(list) == 7);
        assertEquals("已接单待服务", text(row(list, 6), R.id.tv_state));

        layout.autoRefresh();
        waitUntil(() -> count(list) == 5);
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

        row(list, 2).findViewById(R.id.bt_go).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HSOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("oid"));
        assertEquals("30", detail.getStringExtra("jifen"));
    }

    @Test
    public void acceptRefuseAndReacceptChangeTheOrderAndReloadTheList() throws Exception {
        final RecyclerView list = openTab(R.id.rb_hs, HSFragment.class);
        row(list, 0).findViewById(R.id.bt_ok).performClick();
        clickInDialog("确定");
        waitUntil(() -> "已接单待服务".equals(text(row(list, 0), R.id.tv_state)));
        assertEquals(4, backend.order(101).getIntValue("status"));

        row(list, 1).findViewById(R.id.bt_no).performClick();
        clickInDialog("确定");
        waitUntil(() -> "已拒单".equals(text(row(list, 1), R.id.tv_state)));
        assertEquals(5, backend.order(102).getIntValue("status"));

        row(list, 1).findViewById(R.id.bt_reok).performClick();
        waitUntil(() -> "已接单待服务".equals(text(row(list, 1), R.id.tv_state)));
        assertEquals(4, backend.order(102).getIntValue("status"));
    }

    @Test
    public void anActionTheServerRefusesShowsItsMessage() throws Exception {
        RecyclerView list = openTab(R.id.rb_hs, HSFragment.class);
        backend.order(101).put("status", 5);
        row(list, 0).findViewById(R.id.bt_ok).performClick();
        clickInDialog("确定");
        waitUntil(() -> "订单状态已变更，无法操作".equals(ShadowToast.getTextOfLatestToast()));

        row(list, 0).findViewById(R.id.bt_no).performClick();
        clickInDialog("取消");
        assertEquals(5, backend.order(101).getIntValue("status"));
    }

    @Test
    public void housekeepingListShowsItsOrdersAndAcceptsOne() throws Exception {
        final RecyclerView list = openTab(R.id.rb_jz, JZFragment.class);
        assertEquals(5, count(list));
        assertEquals("日常保洁", text(row(list, 0), R.id.tv_name));
        assertEquals("待确认", text(row(list, 4), R.id.tv_state));

        row(list, 0).findViewById(R.id.bt_ok).performClick();
        clickInDialog("确定");
        waitUntil(() -> "已接单待服务".equals(text(row(list, 0), R.id.tv_state)));
        assertEquals(4, backend.order(108).getIntValue("status"));
    }
}
