/*
 * Reply for the carousel: a status code and a list of entries, each holding an image, a title and
 * a link URL.
 */
package com.lanlelin.yuanyouqihuo.server.base;

import java.util.List;

public class Lunbotu {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One carousel entry, read through its getters.
     */
    public static class DataBean {

        private String img;
        private String title;
        private String url;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
