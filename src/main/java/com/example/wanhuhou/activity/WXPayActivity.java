/*
 * Takes payment for an order through WeChat. The price from the intent is shown, and the pay
 * button posts the order id to Constants.app_paymentpay. The payment fields in the reply are
 * copied into a PayReq, which goes out through the shared WeChat API object. This screen only
 * hands the request to WeChat and reads no payment result.
 */
package com.example.wanhuhou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.example.wanhuhou.R;
import com.example.wanhuhou.app.MApplication;
import com.example.wanhuhou.bean.WXPayBean;
import com.example.wanhuhou.config.Api;
import com.example.wanhuhou.config.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Pays an order's service charge (extras "id" and "service_price") through WeChat: the server
 * builds the payment for the order, and WeChat is asked to take it.
 */
public class WXPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay);
        final String id = getIntent().getStringExtra("id");
        TextView tv_price = findViewById(R.id.tv_price);
        // The price is shown exactly as the caller passed it, after the yuan sign, with no
        // formatting or check.
        tv_price.setText("¥" + getIntent().getStringExtra("service_price"));
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject json = new JSONObject();
                json.put("id", id);
                // Each tap makes a new request. The reply's data carries the payment fields,
                // including the signature, that pay copies.
                Api.post(WXPayActivity.this, Constants.app_paymentpay, json.toJSONString(), WXPayBean.class, new Api.Listener<WXPayBean>() {
                    @Override
                    public void onSuccess(WXPayBean bean) {
                        pay(bean.getData());
                    }
                });
            }
        });
    }

    private void pay(WXPayBean.Data data) {
        PayReq req = new PayReq();
        // The app id comes from the application class, not from the reply. The other fields are
        // copied one to one, and the reply's packages goes into packageValue.
        req.appId = MApplication.WX_APP_ID;
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        req.packageValue = data.getPackages();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp();
        req.sign = data.getPaySign();
        // sendReq returns false when the request cannot be handed to WeChat, and the toast then
        // points to a missing or outdated WeChat.
        if (!MApplication.api.sendReq(req)) {
            Toast.makeText(this, "未安装微信或微信版本过低，无法支付", Toast.LENGTH_SHORT).show();
        }
    }
}
