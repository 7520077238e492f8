/*
 * Holds the reply of the register and login calls: the server's code and msg, plus phone, SMS code
 * and password when the reply includes them. Fields missing from the JSON stay null for strings
 * and 0 for ints.
 */
package com.lanlelin.yuanyouqihuo.server.base;

public class Zhuce {

    private String phone;
    private int phone_code;
    private String password;
    private String msg;
    private int code;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public int getPhone_code() {
        return phone_code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone_code(int phone_code) {
        this.phone_code = phone_code;
    }

    /**
     * Prints all five fields, password included.
     */
    @Override
    public String toString() {
        return "Zhuce{" +
                "phone='" + phone + '\'' +
                ", phone_code=" + phone_code +
                ", password='" + password + '\'' +
                ", msg='" + msg + '\'' +
                ", code=" + code +
                '}';
    }
}
