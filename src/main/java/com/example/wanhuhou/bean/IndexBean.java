/*
 * Holds a nested tree of values: the top level has an int code, a String msg and a Data object,
 * and Data holds one Banner, one Info and two lists of Recovery, with each Recovery carrying one
 * Order_detail and one Get_cate. Every class is a mutable holder with a default no-argument
 * constructor and a getter and setter per field. No method validates, converts or copies, so a
 * getter returns exactly the value or reference last passed to its setter. Instances share no
 * state and no call order is required, but any field never set reads as null for objects and 0 for
 * ints, so code walking down from getData() must check each level.
 */
package com.example.wanhuhou.bean;

import java.util.List;

/**
 * The three top-level fields are independent, so setting data does not touch code or msg. A fresh
 * instance reads code 0, msg null and data null, so a code of 0 cannot be told apart from one that
 * was never set.
 */
public class IndexBean {

    private int code;
    private String msg;
    /**
     * This is the only path to the nested classes. A lookup such as getData().getBanner().getId()
     * throws NullPointerException at the first level that is still null.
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

    /**
     * Groups four sections, each in its own field with no link to the others, so any mix of them
     * may be null while the rest are set.
     */
    public static class Data {
        private Banner banner;
        private Info info;
        /**
         * Both lists hold the same Recovery type, so code that renders one list can take the
         * other. They are still two separate fields, and setting one leaves the other as it was.
         */
        private List<Recovery> recovery;
        private List<Recovery> house;

        public void setBanner(Banner banner) {
            this.banner = banner;
        }

        public Banner getBanner() {
            return banner;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        public Info getInfo() {
            return info;
        }

        /**
         * The setter stores the caller's list reference as is, so later adds or removes on that
         * list show up through getRecovery(), which hands out the same live list. An empty list
         * and null stay distinct.
         */
        public void setRecovery(List<Recovery> recovery) {
            this.recovery = recovery;
        }

        public List<Recovery> getRecovery() {
            return recovery;
        }

        public void setHouse(List<Recovery> house) {
            this.house = house;
        }

        public List<Recovery> getHouse() {
            return house;
        }
    }

    /**
     * A flat record of ints and Strings with no nested objects. Any int field left unset reads 0,
     * which looks the same as an explicit 0.
     */
    public static class Banner {
        private int id;
        private int agent_id;
        private int banner_goodsid;
        private String banner_name;
        private String banner_img;
        private int banner_sort;
        private int click_num;
        private int is_show;
        private int banner_category;
        /**
         * delete_time is held as a String and never parsed, so any text or null passes through
         * untouched.
         */
        private String delete_time;
        private int province_id;
        /**
         * city_id is a String, while province_id and region_id beside it are ints, so code
         * comparing the three must convert. Changing this type changes the getter and setter
         * signatures that callers rely on.
         */
        private String city_id;
        private int region_id;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public void setBanner_goodsid(int banner_goodsid) {
            this.banner_goodsid = banner_goodsid;
        }

        public int getBanner_goodsid() {
            return banner_goodsid;
        }

        public void setBanner_name(String banner_name) {
            this.banner_name = banner_name;
        }

        public String getBanner_name() {
            return banner_name;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_sort(int banner_sort) {
            this.banner_sort = banner_sort;
        }

        public int getBanner_sort() {
            return banner_sort;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }

        public int getClick_num() {
            return click_num;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setBanner_category(int banner_category) {
            this.banner_category = banner_category;
        }

        public int getBanner_category() {
            return banner_category;
        }

        public void setDelete_time(String delete_time) {
            this.delete_time = delete_time;
        }

        public String getDelete_time() {
            return delete_time;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }

        public int getRegion_id() {
            return region_id;
        }
    }

    /**
     * Holds six independent values with no derived fields. Its merchant_id is separate from the
     * merchant_id in Recovery, and nothing here keeps the two in step.
     */
    public static class Info {
        private String headimgurl;
        private String nickname;
        private int merchant_id;
        /**
         * Kept as an int, so any value above Integer.MAX_VALUE cannot be held here.
         */
        private int wx_subscribe_number;
        private String openid;
        private String merchant_title;

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public void setWx_subscribe_number(int wx_subscribe_number) {
            this.wx_subscribe_number = wx_subscribe_number;
        }

        public int getWx_subscribe_number() {
            return wx_subscribe_number;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getOpenid() {
            return openid;
        }

        public void setMerchant_title(String merchant_title) {
            this.merchant_title = merchant_title;
        }

        public String getMerchant_title() {
            return merchant_title;
        }
    }

    /**
     * The largest record in the tree. It has scalar fields plus two nested objects, order_detail
     * and get_cate, and either object may be null regardless of the scalars.
     */
    public static class Recovery {
        private int id;
        private String order_sn;
        private int order_type;
        private int merchant_id;
        private int cate_id;
        private int service_type;
        private int user_id;
        /**
         * user_address_id and service_id are Strings, while user_id, cate_id and merchant_id are
         * ints. Callers receive exactly the declared type, so each must be kept as it is.
         */
        private String user_address_id;
        private String user_remark;
        private String merchant_remark;
        /**
         * scene_images and finish_images are single Strings, not lists. If one holds several
         * entries, splitting them is left to the caller.
         */
        private String scene_images;
        private String finish_images;
        /**
         * Each time field in this class (merchant_finish_time, service_time, pay_time,
         * finish_time, create_time, update_time) is an unparsed String. Ordering or comparing them
         * needs a conversion done elsewhere.
         */
        private String merchant_finish_time;
        /**
         * Prices are Strings, so no rounding or arithmetic happens here. For example,
         * setTotal_price("12.50") makes getTotal_price() return "12.50" unchanged, and summing
         * prices means parsing them first.
         */
        private String total_price;
        private String pay_price;
        private String out_trade_sn;
        private String service_time;
        /**
         * consume_integral is an int, while the amounts stored around it are Strings.
         */
        private int consume_integral;
        private String pay_time;
        private String pay_error_msg;
        private String finish_time;
        private String finish_remark;
        private String create_time;
        private int order_source;
        private int status;
        private String service_id;
        private String update_time;
        /**
         * Holds a single Order_detail, not a list.
         */
        private Order_detail order_detail;
        private String address;
        private String evaluate;
        /**
         * cate_id and get_cate.getId() are two separate fields. Setting one does not update the
         * other, so they can disagree.
         */
        private Get_cate get_cate;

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

        public void setUser_address_id(String user_address_id) {
            this.user_address_id = user_address_id;
        }

        public String getUser_address_id() {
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

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getService_id() {
            return service_id;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setOrder_detail(Order_detail order_detail) {
            this.order_detail = order_detail;
        }

        public Order_detail getOrder_detail() {
            return order_detail;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public String getEvaluate() {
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
     * Another flat record. Its status and create_time are separate from the fields of the same
     * names in Recovery.
     */
    public static class Get_cate {
        private int id;
        private String cate_name;
        private String cate_icon;
        private String hot_icon;
        private int sort;
        /**
         * pid and level are plain ints with no link to other Get_cate objects; nothing here builds
         * or checks a chain between them.
         */
        private int pid;
        private int level;
        private int type;
        private int is_hot;
        private int status;
        /**
         * Stored as a String like the other time fields, with no parsing or validation.
         */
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
     * Holds per-item values for one Recovery. order_id is a plain int with no reference back to
     * the Recovery that holds this object.
     */
    public static class Order_detail {
        private int id;
        private int order_id;
        /**
         * goods_id is a String, unlike the int banner_goodsid in Banner, so matching the two needs
         * a conversion.
         */
        private String goods_id;
        private String title;
        private String image;
        /**
         * num is an int and price is a String, so a total such as num 3 times price "2.00" = 6.00
         * requires parsing price first. Nothing here computes it.
         */
        private int num;
        private String price;
        /**
         * estimate_weight and weight are two separate Strings; no code relates or compares them.
         */
        private String estimate_weight;
        private String weight;
        /**
         * integral is an int, and Recovery keeps its own consume_integral. Nothing here adds one
         * into the other.
         */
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

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_id() {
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

        /**
         * Like every getter here, returns only the stored value, which is 0 when setIntegral was
         * never called.
         */
        public int getIntegral() {
            return integral;
        }
    }
}
