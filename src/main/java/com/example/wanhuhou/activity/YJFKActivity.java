/*
 * Runs a feedback form. The user checks one of four problem categories, writes at least 15
 * characters of detail and may pick up to six pictures, and the form is then posted as JSON to
 * Constants.feedback with the saved token. Without pictures the submit button calls upLoad at
 * once. With pictures, uploadPic sends each file as a multipart request to Constants.upload and
 * collects the returned paths in imgs; the answer that fills imgs sends message 9, which starts
 * upLoad after a delay. Network callbacks run off the main thread, so they store their result in
 * bean and post a message to handler, which shows a toast and, on success, closes the screen.
 */
package com.example.wanhuhou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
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
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class YJFKActivity extends Activity {

    private EditText et_yjdetail;
    private Button bt_ok;
    private RecyclerView rv_list;
    private ImageView iv_selpic;
    /**
     * Paths chosen in the picker, replaced as a whole by onActivityResult. Its size decides
     * whether submitting goes through uploadPic, and it is the count imgs must reach before the
     * feedback is posted.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Label of the checked category button; while it is empty the submit button only shows a
     * toast.
     */
    String selText = "";
    /**
     * Last parsed or failure result. It is written from network callback threads and read by
     * handler message 0, which shows its message on the main thread.
     */
    private SuccessBean bean;
    /**
     * Holds server paths returned by picture uploads, in the order the responses arrive. upLoad
     * sends them as the images array. Emptied at each submission; the upload callbacks add to it
     * from several threads, so they hold its lock.
     */
    private ArrayList<String> imgs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yjfk);

        LinearLayout ll_back = findViewById(R.id.ll_back);
        iv_selpic = findViewById(R.id.iv_selpic);
        rv_list = findViewById(R.id.rv_list);
        final RadioGroup rg_type = findViewById(R.id.RadioGroup1);
        final RadioButton rb_one = findViewById(R.id.rb_one);//找到RadioButton 进行设置监听
        final RadioButton rb_two = findViewById(R.id.rb_two);//找到RadioButton 进行设置监听
        final RadioButton rb_three = findViewById(R.id.rb_three);//找到RadioButton 进行设置监听
        final RadioButton rb_four = findViewById(R.id.rb_four);//找到RadioButton 进行设置监听

        et_yjdetail = findViewById(R.id.et_yjdetail);
        bt_ok = findViewById(R.id.bt_ok);

        // Checks run in order and stop at the first failure: a category must be checked, the
        // detail must not be empty, and it must have at least 15 characters. So 14 characters
        // shows the length toast and sends nothing.
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selText==null||selText.equals("")){
                    Toast.makeText(YJFKActivity.this, "请选择反馈问题点", Toast.LENGTH_SHORT).show();
                }else{
                    if(et_yjdetail.getText().toString()==null||et_yjdetail.getText().toString().equals("")){
                        Toast.makeText(YJFKActivity.this, "请补充问题意见", Toast.LENGTH_SHORT).show();
                    }else{
                        // length() counts UTF-16 units, so 15 Chinese characters pass this check.
                        if(et_yjdetail.getText().toString().length()>=15){
                            if(imagePaths.size()>0){
                                uploadPic();
                            }else{
                                upLoad();
                            }
                        }else{
                            Toast.makeText(YJFKActivity.this, "问题意见不可少于15字", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });
        // Copies the label of the checked button into selText; any other id, such as -1 when the
        // group is cleared, leaves the previous label in place.
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int check) {
                switch (check) {
                    case R.id.rb_one:
                        selText = rb_one.getText().toString();
                        break;
                    case R.id.rb_two:
                        selText = rb_two.getText().toString();
                        break;
                    case R.id.rb_three:
                        selText = rb_three.getText().toString();
                        break;
                    case R.id.rb_four:
                        selText = rb_four.getText().toString();
                        break;
                    default:
                        break;
                }
            }
        });
        iv_selpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1000 must match the one onActivityResult checks, where the returned
                // list of at most six paths replaces imagePaths.
                ImagePicker.getInstance()
                        .setTitle("图片选择器")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setMaxCount(6)//设置最大选择图片数目
                        .setImagePaths(imagePaths)//保存上一次选择图片的状态，如果不需要可以忽略
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(YJFKActivity.this, 1000);//REQEST_CODE为Activity调用实现回调
            }
        });
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker keeps the previous selection.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            //获取选择器返回的数据
            imagePaths = data.getStringArrayListExtra("selectItems");
            // An empty result still replaces imagePaths, so the next submit posts without
            // pictures, while any grid shown earlier stays on screen.
            if(imagePaths.size()>0){
                iv_selpic.setVisibility(View.GONE);
                //展示图片
                ImageListAdapter adapter = new ImageListAdapter(this, imagePaths, imagePaths.size());
                // Three pictures per row. The add-picture image was just hidden and this activity
                // never shows it again, so the picker can no longer be opened from here.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                rv_list.setLayoutManager(gridLayoutManager);
                rv_list.setVisibility(View.VISIBLE);
                rv_list.setAdapter(adapter);
            }
        }
    }

    /**
     * Builds the images array by hand: each path is wrapped in double quotes and all but the last
     * get a trailing comma. So imgs ["a.jpg", "b.jpg"] gives "a.jpg","b.jpg", and an empty imgs
     * gives an empty array.
     */
    private void upLoad() {
        String imgsString = "";
        for(int i =0;i<imgs.size();i++){
            if(i==imgs.size()-1){
                imgsString = imgsString + "\"" +imgs.get(i) + "\"";
            }else{
                imgsString = imgsString +"\""+ imgs.get(i) +"\""+ ",";
            }
        }
        // Token saved under "token" in the saveAccountAndPwd preferences; when it is absent, an
        // empty token header is sent.
        SharedPreferences sp = getSharedPreferences("saveAccountAndPwd", Context.MODE_PRIVATE);
        String token = sp.getString("token","");

        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // title and content are user input, so they are escaped as JSON strings
        String post = "{\"title\":" + JSON.toJSONString(selText) + ",\"content\":" + JSON.toJSONString(et_yjdetail.getText().toString()) + ",\"images\": [" + imgsString + "]}";

        Log.e("图片呦",post);
        Request request1 = new Request.Builder().url(Constants.feedback).addHeader("token",token).
                post(RequestBody.create(mediaType, post)).build();
        // Callbacks run on an OkHttp worker thread, so they only set bean and leave all UI work to
        // handler.
        client.newCall(request1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG222", "onFailure：" + e.toString());
                bean = Api.failed(SuccessBean.class, Api.NETWORK_ERROR);
                handler.sendMessage(handler.obtainMessage(0));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so the text is kept and handed to
                // Api.parse.
                String text = response.body().string();
                Log.i("数据", text);
                bean = Api.parse(response, text, SuccessBean.class);
                // Success needs a 2xx status and then either msg "success" or code 200; every
                // other outcome sends message 0, which toasts bean's message.
                if (response.code() >= 200 && response.code() < 300) {
                    Log.e("TAG",bean.getMsg());
                    if(bean.getMsg().equals("success")||bean.getCode()==200){
                        Message msg = handler.obtainMessage(1);
                        handler.sendMessage(msg);
                    }else{
                        Message msg = handler.obtainMessage(0);
                        handler.sendMessage(msg);
                    }
                } else {
                    //请求失败
                    Message msg = handler.obtainMessage(0);
                    handler.sendMessage(msg);
                }
            }
        });
    }
    /**
     * Created with the activity on the main thread, so handleMessage runs there. Message 0 shows
     * bean's message, 1 reports success and closes the screen, and 9 starts the delayed post after
     * the picture uploads.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    Toast.makeText(YJFKActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(YJFKActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case 9:
                    // Posting is delayed by 2000 ms. upLoad then runs on the Timer's thread, which
                    // ends with it, once every picture's path is in imgs.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            upLoad();
                        }
                    },2000);

                    break;
            }
        }
    };
    /**
     * Enqueues one upload per selected path. Each successful response appends its data to imgs; a
     * failed one shows its message, and the feedback waits for the user to submit again.
     */
    private void uploadPic() {
        // Emptied first so the count compared with imagePaths starts from zero; without it a
        // second submit would add to the paths of the first.
        imgs.clear();
        try {
            // The loop only enqueues, and each call returns at once, so the uploads run side by
            // side on OkHttp threads and answer in any order.
            Thread thread = new Thread() {// 开启线程上传文件
                public void run() {
                    super.run();
                    for (int i = 0;i<imagePaths.size();i++){
                        Map<String, Object> map = new HashMap<>();
                        // The key is used only for non-file values; uploadMoreFile names every
                        // file part "image" whatever its key.
                        map.put("image", new File(imagePaths.get(i)));
                        Call call = uploadMoreFile(map);
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.e("TAG","上传图片返回值onFailure：" + e.toString());
                                bean = Api.failed(SuccessBean.class, Api.NETWORK_ERROR);
                                handler.sendMessage(handler.obtainMessage(0));
                            }
                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String msg = response.body().string();
                                // This local bean hides the field. It reaches the field only on
                                // the failure branch below, so that handler case 0 shows the
                                // server's message.
                                SuccessBean bean = Api.parse(response, msg, SuccessBean.class);
                                Log.e("TAG","返回服务器图片路径：" + msg);
                                if(bean.getMsg().equals("success")||bean.getCode()==200){
                                    synchronized (imgs) {
                                        imgs.add(bean.getData());
                                        // The answer that completes imgs sends message 9, whichever
                                        // picture it is for. A failed upload adds nothing to imgs.
                                        if(imgs.size()==imagePaths.size()){
                                            Message msg1 = handler.obtainMessage(9);
                                            handler.sendMessage(msg1);
                                        }
                                    }
                                }else{
                                    YJFKActivity.this.bean = bean;
                                    handler.sendMessage(handler.obtainMessage(0));
                                }
                            }
                        });
                    }

                }
            };
            thread.start();

        } catch (Exception e) {
            // Only reached if creating or starting the thread throws; exceptions inside run() are
            // not caught here.
            System.out.println("异常了：" + e.toString());
        }
    }

    /**
     * 上传多个文件
     */
    public static Call uploadMoreFile(Map<String, Object> params) {
        // A new client is built for every upload.
        OkHttpClient client = new OkHttpClient();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> map : params.entrySet()) {
            String key = map.getKey();

            Object object = map.getValue();
            if (object instanceof File) {
                File file = (File) object;
                builder.addFormDataPart(
                        "image", //参数名
                        file.getName(), //文件名
                        RequestBody.create(MediaType.parse("multipart/form-data"), file)
                );
            } else {
                builder.addFormDataPart(key, object.toString());
            }
        }

        Request.Builder request = new Request.Builder()
                .post(builder.build())
                .url(Constants.upload);

        return client.newCall(request.build());
    }

}
