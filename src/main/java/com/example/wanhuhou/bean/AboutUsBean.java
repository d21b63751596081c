/*
 * Holds the about-us reply, which fastjson fills by matching JSON keys to the setters: code, msg
 * and the list of entries.
 */
package com.example.wanhuhou.bean;

import java.util.List;

/**
 * The about-us entries, each an id and a title.
 */
public class AboutUsBean {
    private int code;
    private String msg;
    /**
     * Null when the reply has no data key.
     */
    private List<Data> data;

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

    public void setData(List<Data> data) {
        this.data = data;
    }
    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * A number in the reply, while the detail screen reads its id extra as a string.
         */
        private int id;
        private String title;

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        public String getTitle() {
            return title;
        }
    }
}
