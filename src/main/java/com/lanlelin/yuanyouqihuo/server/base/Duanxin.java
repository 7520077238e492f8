/*
 * Holds the parsed reply of the SMS send call: a phone number and an integer phone_code. Gson
 * fills the private fields by matching JSON key names, and toString prints both.
 */
package com.lanlelin.yuanyouqihuo.server.base;

public class Duanxin {

    private String phone;
    private int phone_code;

    public String getPhone() {
        return phone;
    }

    public int getPhone_code() {
        return phone_code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone_code(int phone_code) {
        this.phone_code = phone_code;
    }

    @Override
    public String toString() {
        return "Duanxin{" +
                "phone=" + phone +
                ", phone_code=" + phone_code +
                '}';
    }
}
