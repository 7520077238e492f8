/*
 * Reply with a status code, the only value it exposes.
 */
package com.lanlelin.yuanyouqihuo.server.base;

public class Message {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
