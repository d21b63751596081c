/*
 * Models one list response as plain mutable objects. The outer object is an envelope with an int
 * code, a message string and a list of order records. Each record points to separate address,
 * category, integral, evaluation and detail objects, declared as sibling nested classes. No method
 * computes, checks or converts anything: every setter stores its argument as given and every
 * getter returns the stored value. Until set, int fields read as 0 and String, List and object
 * fields read as null, and no call order is required.
 */
package com.example.wanhuhou.bean;

import java.util.List;

public class JZListBean {

    /**
     * Stored exactly as received; no value of code is interpreted anywhere in this class, so any
     * success or failure meaning belongs to the code that reads it.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; a list set as empty stays empty, so readers must handle both
     * null and empty before iterating.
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

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through getData.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }
    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this object's contents.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * One record of the data list; being static, it can be created without an enclosing
     * JZListBean, and its nested-object fields refer to the sibling classes below rather than to
     * classes declared inside Data.
     */
    public static class Data {

        private int id;
        /**
         * Each field name matches the suffix of its getter and setter exactly, underscores
         * included; nothing else in the class ties the three together, so keep them in step when
         * renaming.
         */
        private String order_sn;
        private int order_type;
        private int merchant_id;
        private int cate_id;
        private int service_type;
        private int user_id;
        private int user_address_id;
        private String user_remark;
        private String merchant_remark;
        /**
         * Images are held as one String each, not a list; any splitting into several entries is
         * left to whoever reads the value.
         */
        private String scene_images;
        private String finish_images;
        private String merchant_finish_time;
        /**
         * Amounts are Strings, not numbers, so no rounding or arithmetic happens here; a caller
         * comparing total_price with pay_price must parse both first, and a null or non-numeric
         * value reaches that parse unchanged.
         */
        private String total_price;
        private String pay_price;
        private String out_trade_sn;
        /**
         * Times are kept as unparsed Strings, so their format is whatever was set and this class
         * applies no ordering, validation or time zone.
         */
        private String service_time;
        /**
         * A primitive int, so an absent value cannot be told apart from an explicit 0.
         */
        private int consume_integral;
        private String pay_time;
        private String pay_error_msg;
        private String finish_time;
        private String finish_remark;
        /**
         * create_time and update_time are independent Strings; no setter in this class touches
         * update_time when another field changes.
         */
        private String create_time;
        private int order_source;
        /**
         * Stored as a bare int with no named constants here; the meaning of each status value is
         * decided by the code that reads it.
         */
        private int status;
        private int service_id;
        private String update_time;
        /**
         * Each nested object can be null on its own; a missing address leaves this field null
         * while the rest of the record stays readable.
         */
        private Address address;
        private Get_cate get_cate;
        private House_user_integral house_user_integral;
        private Evaluate evaluate;
        /**
         * Holds a single detail object, not a list, so one record carries at most one
         * Order_detail.
         */
        private Order_detail order_detail;

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }
        public int getOrder_type() {
            return order_type;
        }

        public void setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
        }
        public int getMerchant_id() {
            return merchant_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }
        public int getCate_id() {
            return cate_id;
        }

        public void setService_type(int service_type) {
            this.service_type = service_type;
        }
        public int getService_type() {
            return service_type;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
        public int getUser_id() {
            return user_id;
        }

        public void setUser_address_id(int user_address_id) {
            this.user_address_id = user_address_id;
        }
        public int getUser_address_id() {
            return user_address_id;
        }

        public void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
        }
        public String getUser_remark() {
            return user_remark;
        }

        public void setMerchant_remark(String merchant_remark) {
            this.merchant_remark = merchant_remark;
        }
        public String getMerchant_remark() {
            return merchant_remark;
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

        public void setMerchant_finish_time(String merchant_finish_time) {
            this.merchant_finish_time = merchant_finish_time;
        }
        public String getMerchant_finish_time() {
            return merchant_finish_time;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
        public String getTotal_price() {
            return total_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }
        public String getPay_price() {
            return pay_price;
        }

        public void setOut_trade_sn(String out_trade_sn) {
            this.out_trade_sn = out_trade_sn;
        }
        public String getOut_trade_sn() {
            return out_trade_sn;
        }

        public void setService_time(String service_time) {
            this.service_time = service_time;
        }
        public String getService_time() {
            return service_time;
        }

        public void setConsume_integral(int consume_integral) {
            this.consume_integral = consume_integral;
        }
        public int getConsume_integral() {
            return consume_integral;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }
        public String getPay_time() {
            return pay_time;
        }

        public void setPay_error_msg(String pay_error_msg) {
            this.pay_error_msg = pay_error_msg;
        }
        public String getPay_error_msg() {
            return pay_error_msg;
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

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public String getCreate_time() {
            return create_time;
        }

        public void setOrder_source(int order_source) {
            this.order_source = order_source;
        }
        public int getOrder_source() {
            return order_source;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public int getStatus() {
            return status;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }
        public int getService_id() {
            return service_id;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
        public String getUpdate_time() {
            return update_time;
        }

        public void setAddress(Address address) {
            this.address = address;
        }
        public Address getAddress() {
            return address;
        }

        /**
         * The doubled Get in getGet_cate comes from prefixing the field name get_cate; renaming
         * the field means renaming both accessors to match.
         */
        public void setGet_cate(Get_cate get_cate) {
            this.get_cate = get_cate;
        }
        public Get_cate getGet_cate() {
            return get_cate;
        }

        public void setHouse_user_integral(House_user_integral house_user_integral) {
            this.house_user_integral = house_user_integral;
        }
        public House_user_integral getHouse_user_integral() {
            return house_user_integral;
        }

        public void setEvaluate(Evaluate evaluate) {
            this.evaluate = evaluate;
        }
        public Evaluate getEvaluate() {
            return evaluate;
        }

        public void setOrder_detail(Order_detail order_detail) {
            this.order_detail = order_detail;
        }
        public Order_detail getOrder_detail() {
            return order_detail;
        }

    }

    /**
     * Address object referenced from Data.address; province, city and district are each stored as
     * both a name and an int id, and this class never checks that a name matches its id.
     */
    public static class Address {

        private int id;
        private int user_id;
        private String username;
        private String mobile;
        private String province;
        private int province_id;
        private String city;
        private int city_id;
        private String district;
        private int district_id;
        private String address_detail;
        /**
         * Coordinates are Strings, so they must be parsed before any distance or map use; no range
         * check happens here.
         */
        private String longitude;
        private String latitude;
        private String coordinate_detail;
        private String create_time;
        private String update_time;
        private int status;

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
        public int getUser_id() {
            return user_id;
        }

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

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }
        public int getProvince_id() {
            return province_id;
        }

        public void setCity(String city) {
            this.city = city;
        }
        public String getCity() {
            return city;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }
        public int getCity_id() {
            return city_id;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
        public String getDistrict() {
            return district;
        }

        public void setDistrict_id(int district_id) {
            this.district_id = district_id;
        }
        public int getDistrict_id() {
            return district_id;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }
        public String getAddress_detail() {
            return address_detail;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
        public String getLongitude() {
            return longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
        public String getLatitude() {
            return latitude;
        }

        public void setCoordinate_detail(String coordinate_detail) {
            this.coordinate_detail = coordinate_detail;
        }
        public String getCoordinate_detail() {
            return coordinate_detail;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public String getCreate_time() {
            return create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
        public String getUpdate_time() {
            return update_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public int getStatus() {
            return status;
        }

    }

    /**
     * Category object referenced from Data.get_cate; it only stores values and does not look up or
     * link other categories by id.
     */
    public static class Get_cate {

        private int id;
        private String cate_name;
        private String cate_icon;
        private String hot_icon;
        private int sort;
        /**
         * pid, level and sort are plain ints with no checks; any tree or ordering built from them
         * is the caller's work, and an unset value reads as 0.
         */
        private int pid;
        private int level;
        private int type;
        private int is_hot;
        private int status;
        private String create_time;

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
        public String getCate_name() {
            return cate_name;
        }

        public void setCate_icon(String cate_icon) {
            this.cate_icon = cate_icon;
        }
        public String getCate_icon() {
            return cate_icon;
        }

        public void setHot_icon(String hot_icon) {
            this.hot_icon = hot_icon;
        }
        public String getHot_icon() {
            return hot_icon;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
        public int getSort() {
            return sort;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }
        public int getPid() {
            return pid;
        }

        public void setLevel(int level) {
            this.level = level;
        }
        public int getLevel() {
            return level;
        }

        public void setType(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }
        public int getIs_hot() {
            return is_hot;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public int getStatus() {
            return status;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public String getCreate_time() {
            return create_time;
        }

    }

    /**
     * Integral record referenced from Data.house_user_integral; each of its ids and counters is a
     * separate int with no link to the others.
     */
    public static class House_user_integral {

        private int id;
        private int user_id;
        private int other_id;
        private int record_id;
        private int record_source;
        private int record_type;
        /**
         * original_integral, integral and new_integral are set one by one and never computed from
         * each other, so this class guarantees no sum or difference between them.
         */
        private int original_integral;
        private int integral;
        private int new_integral;
        private int type;
        private String create_time;
        private String update_time;
        private int status;

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
        public int getUser_id() {
            return user_id;
        }

        public void setOther_id(int other_id) {
            this.other_id = other_id;
        }
        public int getOther_id() {
            return other_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }
        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_source(int record_source) {
            this.record_source = record_source;
        }
        public int getRecord_source() {
            return record_source;
        }

        public void setRecord_type(int record_type) {
            this.record_type = record_type;
        }
        public int getRecord_type() {
            return record_type;
        }

        public void setOriginal_integral(int original_integral) {
            this.original_integral = original_integral;
        }
        public int getOriginal_integral() {
            return original_integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
        public int getIntegral() {
            return integral;
        }

        public void setNew_integral(int new_integral) {
            this.new_integral = new_integral;
        }
        public int getNew_integral() {
            return new_integral;
        }

        public void setType(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public String getCreate_time() {
            return create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
        public String getUpdate_time() {
            return update_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public int getStatus() {
            return status;
        }

    }

    /**
     * Holds three String fields and, unlike the other nested classes, no id; its accessors come
     * getter before setter but behave exactly like the rest.
     */
    public static class Evaluate {

        private String zeal_evaluate;
        private String profession_evaluate;
        private String evaluation_time;

        public String getProfession_evaluate() {
            return profession_evaluate;
        }

        public void setProfession_evaluate(String profession_evaluate) {
            this.profession_evaluate = profession_evaluate;
        }

        public String getEvaluation_time() {
            return evaluation_time;
        }

        public void setEvaluation_time(String evaluation_time) {
            this.evaluation_time = evaluation_time;
        }

        public String getZeal_evaluate() {
            return zeal_evaluate;
        }

        public void setZeal_evaluate(String zeal_evaluate) {
            this.zeal_evaluate = zeal_evaluate;
        }


    }

    /**
     * Detail object referenced from Data.order_detail; price and both weights are Strings, while
     * num and integral are ints.
     */
    public static class Order_detail {

        private int id;
        private int order_id;
        private int goods_id;
        private String title;
        private String image;
        /**
         * num defaults to 0 when unset, so a caller multiplying it by a parsed price gets zero
         * rather than an error.
         */
        private int num;
        private String price;
        /**
         * estimate_weight and weight are separate Strings; nothing here fills one from the other,
         * so either may be null while the other is set.
         */
        private String estimate_weight;
        private String weight;
        private int integral;

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
        public int getOrder_id() {
            return order_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }
        public int getGoods_id() {
            return goods_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        public String getTitle() {
            return title;
        }

        public void setImage(String image) {
            this.image = image;
        }
        public String getImage() {
            return image;
        }

        public void setNum(int num) {
            this.num = num;
        }
        public int getNum() {
            return num;
        }

        public void setPrice(String price) {
            this.price = price;
        }
        public String getPrice() {
            return price;
        }

        public void setEstimate_weight(String estimate_weight) {
            this.estimate_weight = estimate_weight;
        }
        public String getEstimate_weight() {
            return estimate_weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
        public String getWeight() {
            return weight;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
        public int getIntegral() {
            return integral;
        }

    }


}
