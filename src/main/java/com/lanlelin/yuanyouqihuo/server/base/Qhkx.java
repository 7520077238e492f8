/*
 * Reply holding a list of entries, each with an add time and its content, as strings.
 */
package com.lanlelin.yuanyouqihuo.server.base;

import java.util.List;

public class Qhkx {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String addTime;
        private String content;

        public String getAddTime() {
            return addTime;
        }

        public String getContent() {
            return content;
        }
    }
}
