/*
 * Signs the user in when the login button is tapped. It checks that both fields are filled and
 * posts them as JSON to Constants.LOGIN. On a successful reply it stores data.token where Api.post
 * reads it for every later request, then opens MainActivity and closes itself, so back does not
 * return here.
 */
package com.example.wanhuhou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.example.wanhuhou.R;
import com.example.wanhuhou.config.Api;
import com.example.wanhuhou.config.Constants;

/**
 * Sign-in: posts account and password to Constants.LOGIN and keeps the returned token under
 * "token" in the "saveAccountAndPwd" preferences, where every screen reads it.
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        final EditText et_account = findViewById(R.id.et_account);
        final EditText et_password = findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the account is trimmed. The password is sent exactly as typed, so leading
                // or trailing spaces count as characters.
                String account = et_account.getText().toString().trim();
                String password = et_password.getText().toString();
                // An empty field stops here with a toast, and no request is made.
                if (account.isEmpty() || password.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject json = new JSONObject();
                json.put("account", account);
                json.put("password", password);
                Api.post(LoginActivity.this, Constants.LOGIN, json.toJSONString(), JSONObject.class, new Api.Listener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject reply) {
                        String token = reply.getJSONObject("data").getString("token");
                        // apply() writes to disk in the background but updates the in-memory
                        // preferences at once, so the first Api.post from MainActivity already
                        // sees the new token.
                        getSharedPreferences("saveAccountAndPwd", MODE_PRIVATE).edit().putString("token", token).apply();
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Removes the login screen from the back stack once MainActivity has been
                        // started.
                        finish();
                    }
                });
            }
        });
    }
}
