package com.solnero.sensors.bean;

/** Platform a payment went through. */
public enum HdPaidPlatform {
    WeChatPay, Alipay
}
