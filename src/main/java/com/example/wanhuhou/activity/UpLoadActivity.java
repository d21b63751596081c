/*
 * Collects finishing photos and a remark for an order and submits them. The picker returns the
 * chosen paths to onActivityResult, which replaces imagePaths and rebuilds a three-column preview.
 * The submit button refuses an empty selection, and uploadPics sends one upload per photo. Each
 * reply fills its own slot in a shared URL array on the main thread. Only when no slot is null
 * does finishOrder post the order, then close both detail screens and this one.
 */
package com.example.wanhuhou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.wanhuhou.R;
import com.example.wanhuhou.adapter.ImageListAdapter;
import com.example.wanhuhou.bean.SuccessBean;
import com.example.wanhuhou.config.Api;
import com.example.wanhuhou.config.Constants;
import com.example.wanhuhou.config.GlideLoader;
import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Finishes an order (extra "id"): up to six photos and a remark. Each photo is uploaded on its
 * own, then the order is posted to Constants.finish with the stored URLs, and this screen and the
 * detail screen close.
 */
public class UpLoadActivity extends Activity {
    /**
     * The order id from the intent, sent as "id" when the order is finished.
     */
    private String id;
    /**
     * Paths of the chosen photos. They are handed back to the picker so earlier choices stay
     * selected, and each picker result replaces the whole list.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ImageView iv_selpic;
    private RecyclerView rv_list;
    private EditText et_remark;
    /**
     * Main-thread handler. OkHttp callbacks run on a background thread, so toasts and the URL
     * array are touched only through posts to this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        id = getIntent().getStringExtra("id");
        iv_selpic = findViewById(R.id.iv_selpic);
        rv_list = findViewById(R.id.rv_list);
        et_remark = findViewById(R.id.et_remark);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_selpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1000 ties the result to onActivityResult. The picker allows at most
                // six images, no video, and the camera.
                ImagePicker.getInstance()
                        .setTitle("图片选择器")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(6)
                        .setImagePaths(imagePaths)
                        .setImageLoader(new GlideLoader())
                        .start(UpLoadActivity.this, 1000);
            }
        });
        findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is uploaded until at least one photo is chosen.
                if (imagePaths.isEmpty()) {
                    Toast.makeText(UpLoadActivity.this, "请上传服务完成照片", Toast.LENGTH_SHORT).show();
                } else {
                    uploadPics();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and a cancelled picker leave the current selection and preview as
        // they were.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            imagePaths = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES);
            // The add button hides once six photos are chosen, which is the picker's maximum; with
            // five it stays visible.
            iv_selpic.setVisibility(imagePaths.size() < 6 ? View.VISIBLE : View.GONE);
            rv_list.setLayoutManager(new GridLayoutManager(this, 3));
            rv_list.setAdapter(new ImageListAdapter(this, imagePaths, imagePaths.size()));
        }
    }

    /** Uploads every photo; the order is posted once each has its URL, in the chosen order. */
    private void uploadPics() {
        // One slot per photo, in the order chosen, and each slot stays null until its upload
        // succeeds. For example, with three photos whose replies arrive for 2, then 0, then 1,
        // only the third reply finds no null and posts the order.
        final String[] urls = new String[imagePaths.size()];
        for (int i = 0; i < imagePaths.size(); i++) {
            // The loop index is copied into a final local so each callback writes its own slot.
            final int index = i;
            // Each photo goes alone under the key "image". Every call is enqueued at once, so the
            // uploads do not wait for each other.
            YJFKActivity.uploadMoreFile(Collections.<String, Object>singletonMap("image", new File(imagePaths.get(i))))
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e("TAG", "上传图片返回值onFailure：" + e.toString());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(UpLoadActivity.this, Api.NETWORK_ERROR, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Api.parse turns a non-JSON or msg-less body into a bean whose msg
                            // gives the HTTP status, so the bean is not null below.
                            final SuccessBean bean = Api.parse(response, response.body().string(), SuccessBean.class);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // This is the same success rule as Api.post. A rejected upload
                                    // shows the server's msg and leaves its slot null.
                                    if (!Api.succeeded(bean.getMsg(), bean.getCode())) {
                                        Toast.makeText(UpLoadActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    urls[index] = bean.getData();
                                    // Checked after every successful reply. All writes run on the
                                    // main thread, so only the reply that fills the last empty
                                    // slot sees the array full.
                                    if (!Arrays.asList(urls).contains(null)) {
                                        finishOrder(urls);
                                    }
                                }
                            });
                        }
                    });
        }
    }

    private void finishOrder(String[] urls) {
        // Posts the id, the URLs as a JSON array in photo order, and the remark as typed, which
        // may be empty.
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("images", urls);
        json.put("remark", et_remark.getText().toString());
        Api.post(this, Constants.finish, json.toJSONString(), SuccessBean.class, new Api.Listener<SuccessBean>() {
            @Override
            public void onSuccess(SuccessBean bean) {
                Toast.makeText(UpLoadActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                // The detail screens expose a static instance. Whichever one is set is finished,
                // so neither stays open behind this screen once it closes.
                if (HSOrderDetailActivity.instance != null) {
                    HSOrderDetailActivity.instance.finish();
                }
                if (JZOrderDetailActivity.instance != null) {
                    JZOrderDetailActivity.instance.finish();
                }
                finish();
            }
        });
    }
}
