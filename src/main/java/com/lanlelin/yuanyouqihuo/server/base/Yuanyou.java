/*
 * Reply for a news list: a status code and its articles. Backend.shown reads each list item's
 * title from these entries.
 */
package com.lanlelin.yuanyouqihuo.server.base;

import java.util.List;

public class Yuanyou {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One article entry, with its title, time, image and link URL.
     */
    public static class DataBean {

        private String title;
        private String time;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
