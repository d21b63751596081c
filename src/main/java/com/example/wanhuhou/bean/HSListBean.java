/*
 * Holds one order-list response as plain objects: an integer code, a message and a list of order
 * records. Each record nests a delivery address, an evaluation, a points value, one order line and
 * a category. Every class only stores and returns values through getter and setter pairs, with no
 * checks, parsing or defaults beyond Java's own field defaults. Field names keep the snake_case
 * keys of the sample comments. Many numeric-looking values such as prices, serial numbers and
 * times are held as String, so any arithmetic or comparison needs an explicit parse by the caller.
 */
package com.example.wanhuhou.bean;

import java.util.List;

/**
 * Top-level envelope. A fresh instance has code 0 and null msg and data, so a zero code alone does
 * not show that anything was filled in.
 */
public class HSListBean {


    /**
     * code : 0
     * msg : 订单列表
     */

    private int code;
    private String msg;
    /**
     * Null until setData runs, so callers that iterate should check for null. An empty list is
     * kept as empty rather than turned into null.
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
     * Stores the given reference itself, so later changes to that list show up through getData,
     * and getData hands out that same list for callers to modify.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One order record. Object fields are null and primitive fields are 0 when nothing set them.
     */
    public static class Data {
        /**
         * id : 13
         * order_sn : 800301643959102463
         * order_type : 1
         * merchant_id : 0
         * cate_id : 1
         * service_type : 1
         * user_id : 29
         * user_address_id : 1
         * user_remark : null
         * merchant_remark : null
         * scene_images : /uploads/images/202202/05/6d14f259ef5fdd564f88d0352168660e.jpeg,/uploads/images/202202/05/2b7540bd47134b4db8718a9ee3b01a33.jpg,/uploads/images/202202/05/e9547fa4e4c5229a585cca4f7df78105.jpg
         * finish_images : null
         * merchant_finish_time : null
         * total_price : 0.00
         * pay_price : 0.00
         * out_trade_sn : 1643959102
         * service_time : 1643959102
         * consume_integral : 0
         * pay_time : null
         * pay_error_msg : null
         * finish_time : null
         * finish_remark : null
         * create_time : 2022-02-04 16:38:22
         * order_source : 1
         * status : -1
         * service_id :
         * update_time : 2022-02-04 17:12:41
         * evaluate : {"id":1,"profession_evaluate":"","zeal_evaluate":"","evaluation_time":0}
         * user_integral : {"integral":""}
         * order_detail : {"id":14,"order_id":13,"goods_id":"","title":"空调罚款，需要支付200元的偿金","image":"/uploads/images/202202/05/6d14f259ef5fdd564f88d0352168660e.jpeg","num":1,"price":"0.00","estimate_weight":"0.80-1.20","weight":"","integral":0}
         * get_cate : {"id":1,"cate_name":"家政服务","cate_icon":"/uploads/images/202202/05/6c8918a919229b8dee7ce7cf591f524b.jpg","hot_icon":"/uploads/images/202202/05/2a572dc07f6f33faecc7b0d7435eb64c.jpg","sort":3,"pid":0,"level":1,"type":1,"is_hot":1,"status":1,"create_time":1628647687}
         */

        private int id;
        /**
         * Kept as String. The sample serial has 18 digits, beyond int's maximum of 2147483647, so
         * it cannot be held as an int, and as text no arithmetic is done on it.
         */
        private String order_sn;
        private int order_type;
        private int merchant_id;
        private int cate_id;
        private int service_type;
        private int user_id;
        /**
         * Text although the sample value is the bare number 1, so compare it with other ids as
         * strings or parse it with Integer.parseInt first.
         */
        private String user_address_id;
        /**
         * Null in the sample, as are merchant_remark, finish_images, merchant_finish_time,
         * pay_time, pay_error_msg, finish_time and finish_remark, so display code should guard
         * each of these against null.
         */
        private String user_remark;
        private String merchant_remark;
        /**
         * One String holding several image paths joined by commas. The sample has three, so
         * split(",") yields an array of three relative paths, while an empty string would still
         * yield one empty element.
         */
        private String scene_images;
        private String finish_images;
        private String merchant_finish_time;
        /**
         * Money as text such as "0.00", and pay_price uses the same form. new
         * BigDecimal(total_price) keeps the two decimal places exactly, whereas Double.parseDouble
         * can introduce rounding in sums.
         */
        private String total_price;
        private String pay_price;
        /**
         * Text although the sample holds a ten-digit number, so length and any leading zeros stay
         * as received.
         */
        private String out_trade_sn;
        /**
         * A plain number in the sample but stored as String. Long.parseLong(service_time) is
         * needed before any comparison, and it throws NumberFormatException on null or empty text.
         */
        private String service_time;
        private int consume_integral;
        private String pay_time;
        private String pay_error_msg;
        private String finish_time;
        private String finish_remark;
        /**
         * Text here, while Get_cate.create_time is a number held in a long, so the two cannot be
         * compared without converting one of them.
         */
        private String create_time;
        private int order_source;
        /**
         * The sample value -1 shows the range includes negatives. As a primitive it defaults to 0,
         * so a 0 from the response and an unset status look the same.
         */
        private int status;
        /**
         * Empty in the sample, so check isEmpty() as well as null before using it as an
         * identifier.
         */
        private String service_id;
        private String update_time;
        /**
         * Has no key in the sample response, so it may stay null; check it before reading its
         * parts.
         */
        private Address address;
        /**
         * Each of these nested objects is a single instance, not a list, and any of them stays
         * null when nothing sets it.
         */
        private Evaluate evaluate;
        private User_integral user_integral;
        /**
         * Holds a single Order_detail, so one record carries at most one order line.
         */
        private Order_detail order_detail;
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

        public void setAddress(Address address) {
            this.address = address;
        }

        public Address getAddress() {
            return address;
        }

        public void setEvaluate(Evaluate evaluate) {
            this.evaluate = evaluate;
        }

        public Evaluate getEvaluate() {
            return evaluate;
        }

        public void setUser_integral(User_integral user_integral) {
            this.user_integral = user_integral;
        }

        public User_integral getUser_integral() {
            return user_integral;
        }

        public void setOrder_detail(Order_detail order_detail) {
            this.order_detail = order_detail;
        }

        public Order_detail getOrder_detail() {
            return order_detail;
        }

        public void setGet_cate(Get_cate get_cate) {
            this.get_cate = get_cate;
        }

        public Get_cate getGet_cate() {
            return get_cate;
        }
    }

    /**
     * Contact and location for an order, as six independent Strings with no required field. A full
     * address has to be joined from province, city, district and address_detail by the caller,
     * skipping any that are null.
     */
    public static class Address {

        private String username;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String address_detail;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }
    }

    /**
     * The sample also has an id, which this class has no field for, so that value is not kept.
     */
    public static class Evaluate {
        /**
         * id : 1
         * profession_evaluate :
         * zeal_evaluate :
         * evaluation_time : 0
         */

        private String profession_evaluate;
        /**
         * Text although the sample gives the number 0, so compare it with "0" as a string or parse
         * it first.
         */
        private String evaluation_time;
        /**
         * The sample gives empty strings for both evaluations, so emptiness, not only null, needs
         * checking.
         */
        private String zeal_evaluate;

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
     * Points as text. The sample value is empty, and Integer.parseInt("") throws
     * NumberFormatException, so check for empty before parsing.
     */
    public static class User_integral {
        /**
         * integral :
         */

        private String integral;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }

    /**
     * One order line. Quantity, ids and points are ints, while price, weights and the goods id
     * stay as text.
     */
    public static class Order_detail {
        /**
         * id : 14
         * order_id : 13
         * goods_id :
         * title : 空调罚款，需要支付200元的偿金
         * image : /uploads/images/202202/05/6d14f259ef5fdd564f88d0352168660e.jpeg
         * num : 1
         * price : 0.00
         * estimate_weight : 0.80-1.20
         * weight :
         * integral : 0
         */

        private int id;
        /**
         * Matches the owning record's id in the sample (13 on both sides), which links the line
         * back to its order.
         */
        private int order_id;
        /**
         * Empty in the sample despite being an id, hence a String. An empty value cannot be parsed
         * as a number, so check it before converting.
         */
        private String goods_id;
        private String title;
        private String image;
        private int num;
        /**
         * Same money-as-text form as Data.total_price, for example "0.00".
         */
        private String price;
        /**
         * A range held as one string. Splitting "0.80-1.20" on "-" gives "0.80" and "1.20", each
         * parseable with new BigDecimal.
         */
        private String estimate_weight;
        /**
         * Empty in the sample while estimate_weight is set, so check for empty before parsing.
         */
        private String weight;
        /**
         * An int here, while User_integral.integral is a String, so the two points values need
         * conversion before being combined.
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

        public int getIntegral() {
            return integral;
        }
    }

    /**
     * Category record: a name, two icon paths and several small integer settings, all plain
     * values.
     */
    public static class Get_cate {
        /**
         * id : 1
         * cate_name : 家政服务
         * cate_icon : /uploads/images/202202/05/6c8918a919229b8dee7ce7cf591f524b.jpg
         * hot_icon : /uploads/images/202202/05/2a572dc07f6f33faecc7b0d7435eb64c.jpg
         * sort : 3
         * pid : 0
         * level : 1
         * type : 1
         * is_hot : 1
         * status : 1
         * create_time : 1628647687
         */

        private int id;
        private String cate_name;
        /**
         * The sample icon paths start with "/" and have no scheme or host, so they are relative
         * and need a base address before loading. The same holds for hot_icon.
         */
        private String cate_icon;
        private String hot_icon;
        private int sort;
        private int pid;
        private int level;
        private int type;
        /**
         * An int rather than a boolean, and the sample holds 1. Java has no implicit
         * int-to-boolean conversion, so a test must compare it with a number.
         */
        private int is_hot;
        private int status;
        /**
         * A long number, unlike Data.create_time. The sample's ten digits still fit in an int
         * (maximum 2147483647), and long keeps room beyond that.
         */
        private long create_time;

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

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
