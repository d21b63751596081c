/*
 * Holds an order reply that fastjson fills by property. Each setter's name, after "set", matches a
 * JSON key, so the underscored names must stay as the server spells them. The nested classes are
 * static, so fastjson can create them without an outer instance, and each one maps one nested JSON
 * object. Absent numbers stay 0 and absent strings stay null.
 */
package com.example.wanhuhou.bean;

/**
 * One order as Constants.read returns it, for both detail screens. Nested objects stay null
 * when absent.
 */
public class HSOrderDetailBean {
    /**
     * Kept as the server sent them. Api.post decides success from the raw reply before this bean
     * is built, so these two fields are not consulted there.
     */
    private int code;
    private String msg;
    /**
     * A single object, not a list: one order per reply.
     */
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

    public static class Data {
        /**
         * An int, which reads as 0 when the key is missing.
         */
        private int status;
        /**
         * Value 2 marks a door-to-door order, and any other value an in-store one; this decides
         * whether address or order_address holds the contact.
         */
        private int service_type;
        /**
         * Kept as an int, while pay_price is kept as text, so the two amounts are read in
         * different forms.
         */
        private int service_charge;
        /**
         * Times are kept as the server's text, and nothing in this class parses them.
         */
        private String service_time;
        private String create_time;
        private String pay_time;
        /**
         * Text, so the amount is shown exactly as sent, with no rounding.
         */
        private String pay_price;
        private String user_remark;
        /**
         * Each set of photos arrives as one string, not a list, and this class does not split it.
         */
        private String scene_images;
        private String finish_images;
        private String finish_time;
        private String finish_remark;
        /**
         * Filled only when the reply has an address object.
         */
        private Address address;
        private Order_address order_address;
        /**
         * Null when the reply has no evaluate object.
         */
        private Evaluate evaluate;
        /**
         * Holds only the category name.
         */
        private Get_cate get_cate;

        public void setStatus(int status) {
            this.status = status;
        }
        public int getStatus() {
            return status;
        }

        public void setService_type(int service_type) {
            this.service_type = service_type;
        }
        public int getService_type() {
            return service_type;
        }

        public void setService_charge(int service_charge) {
            this.service_charge = service_charge;
        }
        public int getService_charge() {
            return service_charge;
        }

        public void setService_time(String service_time) {
            this.service_time = service_time;
        }
        public String getService_time() {
            return service_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public String getCreate_time() {
            return create_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }
        public String getPay_time() {
            return pay_time;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }
        public String getPay_price() {
            return pay_price;
        }

        public void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
        }
        public String getUser_remark() {
            return user_remark;
        }

        public void setScene_images(String scene_images) {
            this.scene_images = scene_images;
        }
        public String getScene_images() {
            return scene_images;
        }

        public void setFinish_images(String finish_images) {
            this.finish_images = finish_images;
        }
        public String getFinish_images() {
            return finish_images;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }
        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_remark(String finish_remark) {
            this.finish_remark = finish_remark;
        }
        public String getFinish_remark() {
            return finish_remark;
        }

        public void setAddress(Address address) {
            this.address = address;
        }
        public Address getAddress() {
            return address;
        }

        public void setOrder_address(Order_address order_address) {
            this.order_address = order_address;
        }
        public Order_address getOrder_address() {
            return order_address;
        }

        public void setEvaluate(Evaluate evaluate) {
            this.evaluate = evaluate;
        }
        public Evaluate getEvaluate() {
            return evaluate;
        }

        public void setGet_cate(Get_cate get_cate) {
            this.get_cate = get_cate;
        }
        public Get_cate getGet_cate() {
            return get_cate;
        }
    }

    /**
     * Contact and address of a door-to-door order (service type 2).
     */
    public static class Address {
        /**
         * Province, city, district and the detail line are separate fields, and nothing here joins
         * them.
         */
        private String username;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String address_detail;

        public void setUsername(String username) {
            this.username = username;
        }
        public String getUsername() {
            return username;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        public String getMobile() {
            return mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }
        public String getProvince() {
            return province;
        }

        public void setCity(String city) {
            this.city = city;
        }
        public String getCity() {
            return city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
        public String getDistrict() {
            return district;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }
        public String getAddress_detail() {
            return address_detail;
        }
    }

    /**
     * Contact of an in-store order.
     */
    public static class Order_address {
        /**
         * The contact's name is under name here, where Address uses username.
         */
        private String name;
        private String mobile;

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        public String getMobile() {
            return mobile;
        }
    }

    /**
     * Ratings "1" to "5" as text.
     */
    public static class Evaluate {
        private String profession_evaluate;
        /**
         * The time is text, kept beside the two ratings.
         */
        private String evaluation_time;
        private String zeal_evaluate;

        public void setProfession_evaluate(String profession_evaluate) {
            this.profession_evaluate = profession_evaluate;
        }
        public String getProfession_evaluate() {
            return profession_evaluate;
        }

        public void setEvaluation_time(String evaluation_time) {
            this.evaluation_time = evaluation_time;
        }
        public String getEvaluation_time() {
            return evaluation_time;
        }

        public void setZeal_evaluate(String zeal_evaluate) {
            this.zeal_evaluate = zeal_evaluate;
        }
        public String getZeal_evaluate() {
            return zeal_evaluate;
        }
    }

    public static class Get_cate {
        private String cate_name;

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
        public String getCate_name() {
            return cate_name;
        }
    }
}
