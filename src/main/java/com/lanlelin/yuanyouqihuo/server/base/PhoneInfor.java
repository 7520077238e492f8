/*
 * Models the app-info reply returned by phoneInfor in both RetrofitService and RetrofitService1:
 * an integer code plus a nested data object. Gson maps JSON keys to fields of the same name, so
 * the snake_case field names must match the server keys exactly. A renamed field stays null after
 * parsing. Every data value, ids, URLs and state included, is held as a string, so callers convert
 * or compare text themselves.
 */
package com.lanlelin.yuanyouqihuo.server.base;

public class PhoneInfor {

    /**
     * Stays 0 when the reply has no code key, since Gson leaves absent primitives at their
     * default.
     */
    private int code;
    /**
     * Null when the reply carries no data object.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so it can be built during parsing with no enclosing PhoneInfor instance.
     */
    public static class DataBean {

        private String manage_app_id;
        private String manage_app_name;
        private String manage_app_type;
        private String manage_app_share;
        private String manage_id;
        private String manage_app_url1;
        private String manage_app_url2;
        /**
         * Kept as text rather than a boolean or number, so any check on it compares strings.
         */
        private String manage_app_state;

        public String getManage_app_id() {
            return manage_app_id;
        }

        public String getManage_app_name() {
            return manage_app_name;
        }

        public String getManage_app_type() {
            return manage_app_type;
        }

        public String getManage_app_share() {
            return manage_app_share;
        }

        public String getManage_id() {
            return manage_id;
        }

        public String getManage_app_url1() {
            return manage_app_url1;
        }

        public String getManage_app_url2() {
            return manage_app_url2;
        }

        public String getManage_app_state() {
            return manage_app_state;
        }

        public void setManage_app_id(String manage_app_id) {
            this.manage_app_id = manage_app_id;
        }

        public void setManage_app_name(String manage_app_name) {
            this.manage_app_name = manage_app_name;
        }

        public void setManage_app_type(String manage_app_type) {
            this.manage_app_type = manage_app_type;
        }

        public void setManage_app_share(String manage_app_share) {
            this.manage_app_share = manage_app_share;
        }

        public void setManage_id(String manage_id) {
            this.manage_id = manage_id;
        }

        public void setManage_app_url1(String manage_app_url1) {
            this.manage_app_url1 = manage_app_url1;
        }

        public void setManage_app_url2(String manage_app_url2) {
            this.manage_app_url2 = manage_app_url2;
        }

        public void setManage_app_state(String manage_app_state) {
            this.manage_app_state = manage_app_state;
        }
    }
}
