package com.example.wanhuhou.config;

import android.app.Activity;
import android.content.Context;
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

    /** What a screen shows when the server could not be reached. */
    public static final String NETWORK_ERROR = "网络异常，请稍后重试";

    public interface Listener<T> {
        void onSuccess(T bean);
    }

    /** The screens' rule for a reply: msg "success" or code 200. */
    public static boolean succeeded(String msg, int code) {
        return "success".equals(msg) || code == 200;
    }

    /** A reply that never came, as the bean: its msg is what the screen's toast shows. */
    public static <T> T failed(Class<T> type, String msg) {
        JSONObject reply = new JSONObject();
        reply.put("msg", msg);
        return reply.toJavaObject(type);
    }

    /**
     * The reply as the bean. A body that is empty or not the reply's JSON, such as a gateway's
     * error page, gives a bean whose msg tells the HTTP status, and so does a reply without msg.
     */
    public static <T> T parse(Response response, String body, Class<T> type) {
        String status = "请求失败（" + response.code() + "）";
        try {
            JSONObject reply = JSON.parseObject(body);
            if (reply != null) {
                if (reply.getString("msg") == null) {
                    reply.put("msg", status);
                }
                return reply.toJavaObject(type);
            }
        } catch (RuntimeException e) {
            // Not the reply's JSON: the status tells what came instead.
        }
        return failed(type, status);
    }

    public static <T> void post(final Activity activity, String url, String json, final Class<T> type, final Listener<T> listener) {
        String token = activity.getSharedPreferences("saveAccountAndPwd", Context.MODE_PRIVATE).getString("token", "");
        Request request = new Request.Builder().url(url).addHeader("token", token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        final Handler handler = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG222", "onFailure：" + e.toString());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, NETWORK_ERROR, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final JSONObject reply = parse(response, response.body().string(), JSONObject.class);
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
