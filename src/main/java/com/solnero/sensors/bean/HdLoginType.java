package com.solnero.sensors.bean;

/** How the user logged in. */
public enum HdLoginType {
    OneKeyLogin, Mobilephone, Weixin
}
