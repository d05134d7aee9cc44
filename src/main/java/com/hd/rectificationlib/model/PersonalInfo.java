/*
 * A plain data holder for a basic-info answer: an int status code and a nested BasicInfo with a
 * birthday string and an int gender, each read and written through a getter and setter pair with
 * no checks.
 */
package com.hd.rectificationlib.model;

/**
 * Answer of the basic-info request: code 10000 and basicinfo {birthday, gender}.
 */
public class PersonalInfo {
    private int code;
    /**
     * Stays null until setBasicinfo is called, so callers check it before reading birthday or
     * gender.
     */
    private BasicInfo basicinfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public BasicInfo getBasicinfo() {
        return basicinfo;
    }

    public void setBasicinfo(BasicInfo basicinfo) {
        this.basicinfo = basicinfo;
    }

    public static class BasicInfo {
        private String birthday;
        private int gender;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }
    }
}
