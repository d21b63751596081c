/*
 * Keeps a static reference to the Application on process start. It then creates a WeChat API
 * object for WX_APP_ID, registers it, and starts the JPush SDK in debug mode.
 */
package com.example.wanhuhou.app;

import android.app.Application;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MApplication extends Application {
    private static MApplication mApplication;
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static IWXAPI api;
    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        // 通过 WXAPIFactory 工厂，获取到IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getApplicationContext(),WX_APP_ID,true);
        api.registerApp(WX_APP_ID);
        Log.e("TAG","微信注册了");

        // 初始化极光SDK
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

    }
    /**
     * Returns null if read before onCreate has run, and api is likewise null until then.
     */
    public static MApplication getContext() {
        return mApplication;
    }
}
