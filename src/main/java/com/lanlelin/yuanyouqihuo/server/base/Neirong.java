/*
 * Carries an article reply as two strings. The msg accessors read and write the field named code,
 * and toString prints it under the name Huangjinneirong.
 */
package com.lanlelin.yuanyouqihuo.server.base;

public class Neirong {
    String data;
    String code;

    public String getData() {
        return data;
    }

    /**
     * Gson fills fields by JSON key, so this returns whatever arrived under the code key.
     */
    public String getMsg() {
        return code;
    }


    public void setData(String data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.code = msg;
    }

    @Override
    public String toString() {
        return "Huangjinneirong{" +
                "data='" + data + '\'' +
                ", msg='" + code + '\'' +
                '}';
    }
}
