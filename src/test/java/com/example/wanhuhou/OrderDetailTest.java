/*
 * Opens the recovery and housekeeping order detail screens on seeded orders and checks what each
 * status shows: status icon, visible bottom bar, prices, points, ratings, address and pictures.
 * open passes the order id and a fixed jifen extra, then waits for a field that only the reply
 * fills. The assert helpers wait again for drawables, which may still be null when the text is
 * already in. The remaining tests cover an unknown id, replies that are not JSON, screens
 * destroyed before their reply, and the picture viewer.
 */
package com.example.wanhuhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wanhuhou.activity.HSOrderDetailActivity;
import com.example.wanhuhou.activity.ImageListActivity;
import com.example.wanhuhou.activity.JZOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailTest extends AppTest {

    @Before
    public void signInFirst() throws Exception {
        signIn();
    }

    private static <T extends Activity> T open(Class<T> type, String oid, int loadedView) throws Exception {
        // Both detail screens read the order id from oid; every open sets jifen to the same value.
        Intent intent = new Intent(context(), type).putExtra("oid", oid).putExtra("jifen", "50");
        final T activity = Robolectric.buildActivity(type, intent).setup().get();
        final View loaded = activity.findViewById(loadedView);
        // loadedView must be a TextView that stays empty until the reply is shown; the cast fails
        // for any other view.
        waitUntil(() -> ((android.widget.TextView) loaded).length() > 0);
        return activity;
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static void assertStatusIcon(Activity activity, int drawable) throws Exception {
        final ImageView state = activity.findViewById(R.id.iv_state);
        waitUntil(() -> state.getDrawable() != null);
        // getCreatedFromResId gives the resource the drawable was loaded from, so the icon is
        // compared by resource, not by pixels.
        assertEquals(drawable, shadowOf(state.getDrawable()).getCreatedFromResId());
    }

    /**
     * filled must be at least 1, since the last filled star is read at index filled - 1. stars are
     * given in display order, and a star counts as filled when it has any drawable. Example: with
     * filled 3 the test waits for the third star, then expects stars 1 to 3 set and stars 4 and 5
     * empty.
     */
    private static void assertStars(Activity activity, int filled, int... stars) throws Exception {
        final ImageView last = activity.findViewById(stars[filled - 1]);
        // Only the last filled star is waited on before all five are checked.
        waitUntil(() -> last.getDrawable() != null);
        for (int i = 0; i < stars.length; i++) {
            ImageView star = activity.findViewById(stars[i]);
            assertEquals("star " + (i + 1), i < filled, star.getDrawable() != null);
        }
    }

    @Test
    public void completedRecoveryOrderShowsPaymentPointsRatingsAndPictures() throws Exception {
        HSOrderDetailActivity activity = open(HSOrderDetailActivity.class, "105", R.id.tv_createtime);
        // Order 105 is a completed recovery order. It shows the finished icon, the payment block,
        // and three rows of ratings scored 5, 4 and 3.
        assertStatusIcon(activity, R.drawable.yok);
        assertEquals(View.VISIBLE, visibility(activity, R.id.rl_detail));
        assertEquals("¥90.00", text(activity.getWindow().getDecorView(), R.id.tv_payprice));
        assertEquals("50个", text(activity.getWindow().getDecorView(), R.id.tv_payscore));
        assertEquals(View.VISIBLE, visibility(activity, R.id.rl_pj));
        assertStars(activity, 5, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five);
        assertStars(activity, 4, R.id.iv_one2, R.id.iv_two2, R.id.iv_three2, R.id.iv_four2, R.id.iv_five2);
        assertStars(activity, 3, R.id.iv_one3, R.id.iv_two3, R.id.iv_three3, R.id.iv_four3, R.id.iv_five3);
        // An in-store order: the contact comes from order_address, and there is no address row.
        assertEquals("到店回收-废旧家电", text(activity.getWindow().getDecorView(), R.id.tv_catename));
        assertEquals("到店客户105", text(activity.getWindow().getDecorView(), R.id.tv_username));
        assertEquals(View.GONE, visibility(activity, R.id.ll_address));

        RecyclerView pictures = activity.findViewById(R.id.rv_image);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // row() binds a fresh holder, so the click reaches the adapter's listener without the list
        // being laid out.
        row(pictures, 0).findViewById(R.id.iv_img).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageListActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(backend.url() + "images/scene.png", viewer.getStringExtra("img"));
    }

    @Test
    public void openOrdersShowTheBarOfTheirStatusAndTheDoorAddress() throws Exception {
        HSOrderDetailActivity accepted = open(HSOrderDetailActivity.class, "103", R.id.tv_createtime);
        // Order 103, accepted, shows the three-button bar, and order 101, still waiting, shows the
        // one-button bar. The checks confirm that each bar hides the other.
        assertStatusIcon(accepted, R.drawable.yj);
        assertEquals(View.VISIBLE, visibility(accepted, R.id.ll_bottomthree));
        assertEquals(View.GONE, visibility(accepted, R.id.ll_bottomone));
        assertEquals("浙江省杭州市西湖区文三路103号", text(accepted.getWindow().getDecorView(), R.id.tv_address));
        assertEquals("上门回收-废旧家电", text(accepted.getWindow().getDecorView(), R.id.tv_catename));

        HSOrderDetailActivity waiting = open(HSOrderDetailActivity.class, "101", R.id.tv_createtime);
        assertStatusIcon(waiting, R.drawable.dj);
        assertEquals(View.VISIBLE, visibility(waiting, R.id.ll_bottomone));
        assertEquals(View.GONE, visibility(waiting, R.id.ll_bottomthree));

        // The housekeeping screen uses its own bar, ll_bottomtwo, and shows the order price.
        JZOrderDetailActivity house = open(JZOrderDetailActivity.class, "109", R.id.tv_createtime);
        assertStatusIcon(house, R.drawable.yj);
        assertEquals(View.VISIBLE, visibility(house, R.id.ll_bottomtwo));
        assertEquals("¥60.00", text(house.getWindow().getDecorView(), R.id.tv_price));
    }

    @Test
    public void housekeepingOrdersShowFinishPhotosAndRatings() throws Exception {
        // Order 112 awaits confirmation: it shows the finish remark and one finish photo, but no
        // ratings. Order 111 is rated with two rows of stars and keeps its address row.
        JZOrderDetailActivity confirming = open(JZOrderDetailActivity.class, "112", R.id.tv_createtime);
        assertStatusIcon(confirming, R.drawable.dq);
        assertEquals(View.VISIBLE, visibility(confirming, R.id.rl_ok));
        assertEquals("已完成", text(confirming.getWindow().getDecorView(), R.id.tv_finishbz));
        assertEquals(1, ((RecyclerView) confirming.findViewById(R.id.rv_finishimage)).getAdapter().getItemCount());
        assertEquals(View.GONE, visibility(confirming, R.id.rl_pj));

        JZOrderDetailActivity rated = open(JZOrderDetailActivity.class, "111", R.id.tv_createtime);
        assertStatusIcon(rated, R.drawable.yok);
        assertEquals(View.VISIBLE, visibility(rated, R.id.rl_pj));
        assertStars(rated, 5, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five);
        assertStars(rated, 3, R.id.iv_one3, R.id.iv_two3, R.id.iv_three3, R.id.iv_four3, R.id.iv_five3);
        assertEquals(View.VISIBLE, visibility(rated, R.id.ll_address));
        assertEquals("家电清洗", text(rated.getWindow().getDecorView(), R.id.tv_catename));
    }

    @Test
    public void unknownOrderShowsTheServerMessage() throws Exception {
        // Oid 999 is not in the seed, so only the server's message appears.
        Intent intent = new Intent(context(), HSOrderDetailActivity.class).putExtra("oid", "999");
        Robolectric.buildActivity(HSOrderDetailActivity.class, intent).setup();
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReplyThatIsNoReplyShowsItsStatus() throws Exception {
        // Tests two replies that are not JSON: a 502 with an HTML page, then a 200 with an empty
        // body. Each is toasted with its status code, so an empty 200 is treated as a failure too.
        backend.outage(502, "<html><body>502 Bad Gateway</body></html>");
        Robolectric.buildActivity(HSOrderDetailActivity.class, new Intent(context(), HSOrderDetailActivity.class).putExtra("oid", "105")).setup();
        waitUntil(() -> "请求失败（502）".equals(ShadowToast.getTextOfLatestToast()));
        backend.outage(200, "");
        Robolectric.buildActivity(JZOrderDetailActivity.class, new Intent(context(), JZOrderDetailActivity.class).putExtra("oid", "111")).setup();
        waitUntil(() -> "请求失败（200）".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDetailClosedBeforeItsReplyLetsItGo() throws Exception {
        // The backend answers only once this test lets it go.
        synchronized (backend) {
            // Each screen is destroyed while the backend holds back its reply. The wait below then
            // runs the replies' main-looper work, so handling a reply after destroy must not
            // throw.
            Robolectric.buildActivity(JZOrderDetailActivity.class, new Intent(context(), JZOrderDetailActivity.class).putExtra("oid", "111"))
                    .setup().pause().stop().destroy();
            Robolectric.buildActivity(HSOrderDetailActivity.class, new Intent(context(), HSOrderDetailActivity.class).putExtra("oid", "105"))
                    .setup().pause().stop().destroy();
        }
        // Both screens log the reply's body under "数据".
        waitForReplies("数据", 2);
    }

    @Test
    public void pictureViewerShowsThePicturePassedToIt() throws Exception {
        Intent intent = new Intent(context(), ImageListActivity.class).putExtra("img", backend.url() + "images/scene.png");
        ImageListActivity activity = Robolectric.buildActivity(ImageListActivity.class, intent).setup().get();
        final ImageView picture = activity.findViewById(R.id.iv_img);
        waitUntil(() -> picture.getDrawable() != null);
        // R.drawable.photo is GlideLoader's error image; a drawable from any other source shows
        // the viewer loaded the picture itself.
        assertNotEquals(R.drawable.photo, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // Tapping the picture closes the viewer.
        picture.performClick();
        assertTrue(activity.isFinishing());
    }
}
