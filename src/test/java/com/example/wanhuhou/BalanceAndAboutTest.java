/*
 * Drives the balance-flow and about-us screens from a signed-in home screen and checks what they
 * show against the backend's seed. A test that starts from home clicks a home button and checks
 * the started intent with fromHome. It then builds the target activity from that same intent, so
 * the screen runs with whatever extras home put in it. loaded waits for the list's adapter, which
 * the tests treat as the sign that the network reply has been handled on the main looper.
 */
package com.example.wanhuhou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wanhuhou.activity.AboutUsActivity;
import com.example.wanhuhou.activity.AboutUsDetailActivity;
import com.example.wanhuhou.activity.MainActivity;
import com.example.wanhuhou.activity.MoneyDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BalanceAndAboutTest extends AppTest {
    private MainActivity main;

    @Before
    public void openHome() throws Exception {
        signIn();
        // Built after signIn, so the token is already stored when home's first requests go out.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks a home button and asserts that the next started activity is the expected screen. The
     * intent is returned so the caller can build that screen with home's extras.
     */
    private Intent fromHome(int button, Class<?> screen) {
        main.findViewById(button).performClick();
        // Each call takes the next intent off Robolectric's queue, so two clicks need two calls.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static RecyclerView loaded(android.app.Activity activity) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void balanceFlowShowsRecoveryAsMinusGrayAndHousekeepingAsPlusRed() throws Exception {
        MoneyDetailActivity screen = Robolectric.buildActivity(MoneyDetailActivity.class, fromHome(R.id.bt_money, MoneyDetailActivity.class)).setup().get();
        RecyclerView list = loaded(screen);
        // The seed holds three flow entries. Rows 0 and 1 cover both signs: a recovery order shows
        // a minus amount in gray, and a housekeeping order shows a plus amount in red.
        assertEquals(3, list.getAdapter().getItemCount());
        View recovery = row(list, 0);
        assertEquals("回收订单", text(recovery, R.id.tv_name));
        assertEquals("-35.00", text(recovery, R.id.tv_money));
        assertEquals(screen.getResources().getColor(R.color.gray_text), ((TextView) recovery.findViewById(R.id.tv_money)).getCurrentTextColor());
        assertEquals("2026-12-12 16:05:00", text(recovery, R.id.tv_time));
        View house = row(list, 1);
        assertEquals("家政订单", text(house, R.id.tv_name));
        assertEquals("+80.00", text(house, R.id.tv_money));
        assertEquals(screen.getResources().getColor(R.color.red), ((TextView) house.findViewById(R.id.tv_money)).getCurrentTextColor());
    }

    @Test
    public void emptyBalanceFlowShowsTheEmptyView() throws Exception {
        // Empties the seeded flow array in place in the backend's state; reset() before the next
        // test puts it back.
        backend.state().getJSONArray("flow").clear();
        final MoneyDetailActivity screen = Robolectric.buildActivity(MoneyDetailActivity.class).setup().get();
        waitUntil(() -> screen.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        // With no entries the adapter is never set, so loaded() would never return here; the test
        // waits on the empty view instead.
        assertEquals(null, ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter());
    }

    @Test
    public void aboutListOpensTheEntryTheServerHolds() throws Exception {
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class, fromHome(R.id.bt_about, AboutUsActivity.class)).setup().get();
        RecyclerView list = loaded(screen);
        assertEquals(3, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("服务协议", text(second, R.id.tv_name));

        // ll_go is the row's clickable area. The detail screen shows the title from the intent at
        // once, but the content comes later from the server, hence the wait on tv_content.
        second.findViewById(R.id.ll_go).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        final AboutUsDetailActivity detail = Robolectric.buildActivity(AboutUsDetailActivity.class, open).setup().get();
        assertEquals("服务协议", text(detail.getWindow().getDecorView(), R.id.tv_title));
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_content).length() > 0);
        assertEquals("商家接单后须按预约时间上门服务。", text(detail.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void unknownAboutEntryShowsTheServerMessage() throws Exception {
        // Id 42 is not in the seed, so the server answers with a message and the detail screen
        // only toasts it.
        Intent intent = new Intent(context(), AboutUsDetailActivity.class).putExtra("id", "42").putExtra("title", "?");
        Robolectric.buildActivity(AboutUsDetailActivity.class, intent).setup();
        waitUntil(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
