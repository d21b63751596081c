/*
 * Holds a payment response as plain data: an int code, a message and one Data object with seven
 * String fields. No method checks or transforms anything; each setter stores its argument and each
 * getter returns it, so unset Strings and data read as null and code reads as 0.
 */
package com.example.wanhuhou.bean;

public class WXPayBean {

    private int code;
    private String msg;
    private Data data;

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

    public void setData(Data data) {
        this.data = data;
    }
    public Data getData() {
        return data;
    }

    /**
     * Every field here is a String, timeStamp included, so values pass through exactly as set with
     * no numeric conversion.
     */
    public static class Data {

        private String nonceStr;
        /**
         * The field is named packages, with accessors getPackages and setPackages; keep all three
         * in step if it is renamed.
         */
        private String packages;
        private String timeStamp;
        private String paySign;
        private String signType;
        private String prepayId;
        private String partnerId;
        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }
        public String getNonceStr() {
            return nonceStr;
        }
        public void setPackages(String packages) {
            this.packages = packages;
        }
        public String getPackages() {
            return packages;
        }
        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
        public String getTimeStamp() {
            return timeStamp;
        }
        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }
        public String getPaySign() {
            return paySign;
        }
        public void setSignType(String signType) {
            this.signType = signType;
        }
        public String getSignType() {
            return signType;
        }
        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }
        public String getPrepayId() {
            return prepayId;
        }
        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }
        public String getPartnerId() {
            return partnerId;
        }

    }

}
