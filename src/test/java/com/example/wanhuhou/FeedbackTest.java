/*
 * Fills in the feedback screen and checks what its submit button sends to the backend, with and
 * without pictures. Pictures go through the real image picker: pickTwoPictures writes image files
 * into the device's pictures folder, drives the picker's grid by position and hands its result
 * back to the feedback screen. The screen then shows thumbnails and hides its add-picture button.
 * The tests expect the pictures to be stored under the backend's uploads path, and expect a failed
 * upload to leave the backend's feedback list empty.
 */
package com.example.wanhuhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.wanhuhou.activity.YJFKActivity;
import com.example.wanhuhou.config.Api;
import com.lcw.library.imagepicker.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

public class FeedbackTest extends AppTest {
    private YJFKActivity activity;

    @Before
    public void openFeedback() throws Exception {
        signIn();
        activity = Robolectric.buildActivity(YJFKActivity.class).setup().get();
    }

    /**
     * type is a radio button id, or 0 to leave the current choice as it is. The text replaces the
     * field's content on every call.
     */
    private void write(int type, String text) {
        if (type != 0) {
            ((RadioButton) activity.findViewById(type)).setChecked(true);
        }
        ((EditText) activity.findViewById(R.id.et_yjdetail)).setText(text);
    }

    /** Chooses the first two pictures of the device's pictures folder in the picker. */
    private void pickTwoPictures() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Three copies of the same scene.png are written so that picking the first two leaves one
        // unpicked. The source file is read relative to the working directory.
        for (String name : new String[]{"1.png", "2.png", "3.png"}) {
            Files.write(new File(pictures, name).toPath(), Files.readAllBytes(new File("stubs/backend/images/scene.png").toPath()));
        }
        activity.findViewById(R.id.iv_selpic).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), request.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request).setup().get();
        // The picker's views are reached by child position, not by id: child 1 of its root is the
        // grid and child 2 the confirm button. A change to the picker's layout breaks these
        // indexes.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // performItemClick with a null view selects by position, so positions 0 and 1 are the
        // first two pictures the picker lists.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        root.getChildAt(2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not deliver the picker's result on its own. The test passes it to the
        // feedback screen by hand, together with the request intent that started the picker.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void feedbackWithTwoPicturesReachesTheServer() throws Exception {
        write(R.id.rb_two, "接单以后订单详情页面的地址显示不完整");
        pickTwoPictures();
        final RecyclerView thumbnails = activity.findViewById(R.id.rv_list);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_selpic).getVisibility());
        assertEquals(2, thumbnails.getAdapter().getItemCount());
        // Waits until both thumbnails are laid out and the first has a drawable, so the image
        // loader has finished before submit.
        waitUntil(() -> thumbnails.getChildCount() == 2
                && ((ImageView) thumbnails.getChildAt(0).findViewById(R.id.iv_img)).getDrawable() != null);

        activity.findViewById(R.id.bt_ok).performClick();
        waitUntil(() -> activity.isFinishing());
        assertEquals(1, backend.feedbacks().size());
        JSONObject stored = backend.feedbacks().getJSONObject(0);
        // Checking rb_two is what gives the stored feedback this title.
        assertEquals("订单问题", stored.getString("title"));
        assertEquals("接单以后订单详情页面的地址显示不完整", stored.getString("content"));
        assertEquals(2, stored.getJSONArray("images").size());
        // Each image entry is a url under the backend's uploads path, which shows the pictures
        // were uploaded before the feedback was posted.
        assertTrue(stored.getJSONArray("images").getString(0).startsWith(backend.url() + "uploads/"));
    }

    @Test
    public void aPictureThatFailsToUploadIsShownAndTheFeedbackWaits() throws Exception {
        write(R.id.rb_two, "接单以后订单详情页面的地址显示不完整");
        pickTwoPictures();
        File first = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1.png");
        // Deleting a file after it was picked makes its upload fail, because the picker's result
        // still names that file.
        assertTrue(first.delete());
        activity.findViewById(R.id.bt_ok).performClick();
        waitUntil(() -> Api.NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
        // The sleep gives any delayed finish or retry time to happen, so the checks below show the
        // screen is still waiting and nothing was stored.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(backend.feedbacks().isEmpty());
    }

    @Test
    public void feedbackWithoutPicturesCarriesAnEmptyList() throws Exception {
        write(R.id.rb_four, "希望增加按日期筛选历史订单的功能谢谢");
        activity.findViewById(R.id.bt_ok).performClick();
        waitUntil(() -> activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<>(), backend.feedbacks().getJSONObject(0).getJSONArray("images"));
    }

    @Test
    public void incompleteFeedbackShowsWhatIsMissingAndSendsNothing() throws Exception {
        // Each case is a radio id (0 for none), a text and the toast expected. The cases run in
        // order on the same screen: the first has no choice made, the second checks rb_one with an
        // empty text, and the third keeps rb_one with a text too short.
        String[][] cases = {{"0", "接单以后订单详情页面的地址显示不完整", "请选择反馈问题点"},
                {"" + R.id.rb_one, "", "请补充问题意见"},
                {"" + R.id.rb_one, "地址显示不完整", "问题意见不可少于15字"}};
        for (String[] c : cases) {
            write(Integer.parseInt(c[0]), c[1]);
            activity.findViewById(R.id.bt_ok).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Gives a request that slipped through time to reach the backend before the feedback list
        // is checked as empty.
        Thread.sleep(200);
        assertFalse(activity.isFinishing());
        assertTrue(backend.feedbacks().isEmpty());
    }
}
