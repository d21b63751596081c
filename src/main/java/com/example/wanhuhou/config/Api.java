package com.example.wanhuhou.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One JSON POST with the stored token, as the screens send them. The reply counts as a success
 * on msg "success" or code 200; the listener then gets it on the main thread, and any other reply
 * shows its msg as a toast.
 */
public class Api {

    public interface Listener<T> {
        void onSuccess(T bean);
    }

    /** The screens' rule for a reply: msg "success" or code 200. */
    public static boolean succeeded(String msg, int code) {
        return "success".equals(msg) || code == 200;
    }

    public static <T> void post(final Activity activity, String url, String json, final Class<T> type, final Listener<T> listener) {
        String token = activity.getSharedPreferences("saveAccountAndPwd", 0).getString("token", "");
        Request request = new Request.Builder().url(url).addHeader("token", token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        final Handler handler = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG222", "onFailure：" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final JSONObject reply = JSON.parseObject(response.body().string());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (succeeded(reply.getString("msg"), reply.getIntValue("code"))) {
                            listener.onSuccess(reply.toJavaObject(type));
                        } else {
                            Toast.makeText(activity, reply.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
