/*
 * Holds the balance-flow reply, which fastjson fills by matching JSON keys to setters: code, msg
 * and a list of entries, each with a type, an amount and a time.
 */
package com.example.wanhuhou.bean;

import java.util.List;

/**
 * The merchant's balance entries: type 1 is a recovery order, any other a housekeeping order.
 */
public class MoneyDetailBean {
    private int code;
    private String msg;
    /**
     * Null when the key is missing, which MoneyDetailActivity treats like an empty list.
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
         * A missing type reads as 0, which falls under "any other" in the class comment, so it
         * counts as housekeeping, not recovery.
         */
        private int type;
        /**
         * The amount stays text, exactly as the server sent it.
         */
        private String money;
        private String create_time;

        public void setType(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }

        public void setMoney(String money) {
            this.money = money;
        }
        public String getMoney() {
            return money;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public String getCreate_time() {
            return create_time;
        }
    }
}
