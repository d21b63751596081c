package com.example.wanhuhou;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.backend.Backend;

/**
 * Runs the app under Robolectric against the backend stand-in on 127.0.0.1, started once and put
 * back to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final Backend backend;

    static {
        try {
            backend = Backend.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("wanhuhou.home_url", backend.url());
    }

    @Before
    public void resetBackend() throws Exception {
        backend.reset();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs the seeded merchant in as the sign-in screen does, and stores the token. */
    protected static String signIn() throws Exception {
        String reply = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "service/Auth/login")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"account\":\"13800000000\",\"password\":\"123456\"}"))
                .build()).execute().body().string();
        String token = JSON.parseObject(reply).getJSONObject("data").getString("token");
        context().getSharedPreferences("saveAccountAndPwd", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        return token;
    }

    /** Runs the main looper until the condition holds: the network answers on its own threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("condition not met within 10 s");
    }

    /**
     * Waits until the tag has this many logs, as the screens log each reply, then runs what the
     * replies sent to the main looper.
     */
    protected static void waitForReplies(String tag, int logs) throws Exception {
        waitUntil(() -> ShadowLog.getLogsForTag(tag).size() >= logs);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity's fragment of this type, or null while it has none. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Row `position` of a list, bound by its adapter as the list would bind it. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing this text in the latest dialog, such as a QMUI dialog's action. */
    protected static void clickInDialog(String label) {
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        if (found == null) {
            fail("no " + label + " in the dialog");
        }
        found.performClick();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
