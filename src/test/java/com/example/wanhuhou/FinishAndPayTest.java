/*
 * Covers two actions from an accepted recovery order's detail screen: finishing the order with
 * photos and a remark, and paying its service charge through WeChat. Each test starts with order
 * 103 loaded. It follows a button to the next screen with follow, which checks the started intent
 * and builds that screen from it. The payment test swaps MApplication.api, a shared static, for a
 * proxy that records requests, and puts the real one back in a finally block so later code sees
 * the SDK again.
 */
package com.example.wanhuhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.wanhuhou.activity.HSOrderDetailActivity;
import com.example.wanhuhou.activity.UpLoadActivity;
import com.example.wanhuhou.activity.WXPayActivity;
import com.example.wanhuhou.app.MApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class FinishAndPayTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HSOrderDetailActivity detail;

    @Before
    public void openAcceptedOrder() throws Exception {
        signIn();
        Intent intent = new Intent(context(), HSOrderDetailActivity.class).putExtra("oid", "103");
        detail = Robolectric.buildActivity(HSOrderDetailActivity.class, intent).setup().get();
        // tv_createtime is filled only from the reply, so a non-empty text shows the order has
        // loaded before any test clicks its buttons.
        final TextView loaded = detail.findViewById(R.id.tv_createtime);
        waitUntil(() -> loaded.length() > 0);
    }

    private <T extends Activity> T follow(Activity from, int button, Class<T> type) {
        from.findViewById(button).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void finishingUploadsThePhotosAndClosesTheDetailScreen() throws Exception {
        final UpLoadActivity upload = follow(detail, R.id.bt_gook, UpLoadActivity.class);
        ArrayList<String> photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            // The photos live in the rule's temporary folder. Each file holds its own name as
            // bytes, so an uploaded copy can be read back and matched later.
            File photo = folder.newFile(name);
            Files.write(photo.toPath(), name.getBytes());
            photos.add(photo.getPath());
        }
        upload.findViewById(R.id.iv_selpic).performClick();
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        // The picker is not run. Its result is faked with the selectItems extra, holding the two
        // paths in order.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", photos));
        ((EditText) upload.findViewById(R.id.et_remark)).setText("已清运完毕");
        upload.findViewById(R.id.bt_ok).performClick();

        waitUntil(() -> upload.isFinishing());
        // Finishing closes the detail screen as well as the upload screen.
        assertTrue(detail.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject order = backend.order(103);
        // The order moves from status 4, which the next test shows it keeps when nothing is sent,
        // to 6.
        assertEquals(6, order.getIntValue("status"));
        assertEquals("已清运完毕", order.getString("finish_remark"));
        // finish_images is one comma-separated string. Fetching the second url returns b.jpg's
        // bytes, which shows the order of the photos is kept from selection to storage.
        List<String> urls = Arrays.asList(order.getString("finish_images").split(","));
        assertEquals(2, urls.size());
        assertEquals("b.jpg", new OkHttpClient().newCall(new Request.Builder().url(urls.get(1)).build()).execute().body().string());
    }

    @Test
    public void finishingWithoutPhotosSendsNothing() throws Exception {
        UpLoadActivity upload = follow(detail, R.id.bt_gook, UpLoadActivity.class);
        upload.findViewById(R.id.bt_ok).performClick();
        // With no photo the screen stops at the toast, so the order keeps status 4 and gets no
        // finish_images.
        assertEquals("请上传服务完成照片", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
        assertEquals(4, backend.order(103).getIntValue("status"));
        assertNull(backend.order(103).get("finish_images"));
    }

    @Test
    public void payingHandsWeChatTheServersPaymentAndTheOrderStaysUnpaid() throws Exception {
        final WXPayActivity pay = follow(detail, R.id.bt_gopay, WXPayActivity.class);
        assertEquals("¥7", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());

        final List<BaseReq> sent = new ArrayList<>();
        IWXAPI wechat = MApplication.api;
        // The proxy records the request from sendReq and returns true. Any other method returns
        // false if it returns boolean and null otherwise.
        MApplication.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                        return true;
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        try {
            pay.findViewById(R.id.bt_pay).performClick();
            waitUntil(() -> !sent.isEmpty());
        } finally {
            // Restored in finally so a failed wait does not leave the proxy in place. The second
            // click below runs against the real SDK, which refuses the request.
            MApplication.api = wechat;
        }
        PayReq req = (PayReq) sent.get(0);
        // The checks cover the request built from the server's payment reply: the app id, fixed
        // partner and package values, a prepay id starting with wx, and a 32-character uppercase
        // hex signature.
        assertEquals(MApplication.WX_APP_ID, req.appId);
        assertEquals("1900000109", req.partnerId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertTrue(req.prepayId.startsWith("wx"));
        assertTrue(req.sign.matches("[0-9A-F]{32}"));
        // Handing the request to WeChat pays nothing by itself: the backend still holds the order
        // unpaid at status 4.
        assertFalse(backend.order(103).getBooleanValue("charge_paid"));
        assertEquals(4, backend.order(103).getIntValue("status"));

        // With no WeChat on the device the SDK refuses the request.
        pay.findViewById(R.id.bt_pay).performClick();
        waitUntil(() -> "未安装微信或微信版本过低，无法支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payingForAnOrderWithoutChargeShowsTheServerMessage() throws Exception {
        // Order 109 is opened with a zero service price. The server refuses to build a payment for
        // it, and the screen toasts the server's message.
        Intent intent = new Intent(context(), WXPayActivity.class).putExtra("id", "109").putExtra("service_price", "0");
        WXPayActivity pay = Robolectric.buildActivity(WXPayActivity.class, intent).setup().get();
        pay.findViewById(R.id.bt_pay).performClick();
        waitUntil(() -> "该订单无需支付服务费".equals(ShadowToast.getTextOfLatestToast()));
    }
}
