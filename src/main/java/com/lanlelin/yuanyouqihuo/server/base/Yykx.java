/*
 * Reply holding a list of entries, each with a time and a title, as strings.
 */
package com.lanlelin.yuanyouqihuo.server.base;

import java.util.List;

public class Yykx {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String time;
        private String title;

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
