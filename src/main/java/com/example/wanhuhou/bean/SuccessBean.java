package com.example.wanhuhou.bean;

/**
 * Reply of an action: code, msg and, for an upload, the stored file's URL in data.
 */
public class SuccessBean {
    private int code;
    private String msg;
    private String data;

    public void setCode(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }

    public void setData(String data) {
        this.data = data;
    }
    public String getData() {
        return data;
    }
}
