/*
 * Wraps an external analytics tracker. The track methods fill an event bean and hand it, with a
 * fresh empty HdContextProperties, to the tracker from SensorsTrackerFactory. The create methods
 * only build cashier, payment and order beans for the caller to send. The try blocks catch and
 * print exceptions from getting the tracker and sending the event, so those failures are not
 * thrown to the caller. No state is kept between calls.
 */
package com.garsalix.teleprompter.util;

import com.garsalix.teleprompter.sdk.UserSession;
import com.solnero.sensors.SensorsTrackerFactory;
import com.solnero.sensors.bean.ContextProperty;
import com.solnero.sensors.bean.HdCashier;
import com.solnero.sensors.bean.HdClick;
import com.solnero.sensors.bean.HdClickType;
import com.solnero.sensors.bean.HdContextProperties;
import com.solnero.sensors.bean.HdCurrency;
import com.solnero.sensors.bean.HdEvent;
import com.solnero.sensors.bean.HdLoginResult;
import com.solnero.sensors.bean.HdLoginType;
import com.solnero.sensors.bean.HdOrder;
import com.solnero.sensors.bean.HdPaidPlatform;
import com.solnero.sensors.bean.HdPayment;
import com.solnero.sensors.bean.HdPaymentResult;
import com.solnero.sensors.bean.HdTaskResult;
import com.solnero.sensors.bean.HdView;
import com.solnero.sensors.bean.SensorsUserProfile;

import java.util.Vector;

public class SensorsHelper {
    public static void trackTask2(String taskName, float step, HdTaskResult taskResult) {
        try {
            // Unlike buildContextProperties, the context passed here is empty, so no AB data goes
            // with the event.
            SensorsTrackerFactory.getSensorsTracker().trackTask(taskName, step, taskResult, new HdContextProperties());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackLogin2(SensorsUserProfile user, HdLoginType loginType, String loginKey1, String loginKey2, HdLoginResult result) {
        try {
            // The user profile, login type, both keys and result are passed through unchanged and
            // in order, with empty context properties.
            SensorsTrackerFactory.getSensorsTracker().trackLogin(user, loginType, loginKey1, loginKey2, result, new HdContextProperties());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackView(String appName, String viewName, String title) {
        HdView hdView = new HdView();
        // appName, viewName and title map to the view's hd_aname, hd_name and hd_title.
        // trackPageView builds the same bean.
        hdView.setHd_aname(appName);
        hdView.setHd_name(viewName);
        hdView.setHd_title(title);
        try {
            SensorsTrackerFactory.getSensorsTracker().trackHdEventView(hdView, new HdContextProperties());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 生成收银台事件
     *
     * @param appName 页面名称
     */
    public static HdCashier createCashier(String appName) {
        // Only the name is set, and the bean is returned without being sent.
        HdCashier hdCashier = new HdCashier();
        hdCashier.setHd_name(appName);
        return hdCashier;
    }

    public static HdContextProperties buildContextProperties() {
        HdContextProperties hdContextProperties = new HdContextProperties();
        Vector<HdEvent> events = new Vector<>();
        events.add(HdEvent.HdEventCashier);
        events.add(HdEvent.Order);
        events.add(HdEvent.Payment);
        // The AB value from UserSession is registered for cashier, order and payment events only,
        // so the returned properties carry it for just those three event types.
        hdContextProperties.setProperty(ContextProperty.AB, events, UserSession.Companion.getTAB_AB_DATA2());
        return hdContextProperties;
    }

    /**
     * 生成支付事件
     *
     * @param wxOrderId 订单id
     * @param money     钱
     * @param payType   支付方式
     */
    public static HdPayment createPayment(String wxOrderId, Float money, String payType, String sku, HdPaymentResult result, String name, String title) {
        HdPayment payment = new HdPayment();
        payment.setHd_order_id(wxOrderId);
        // The currency is fixed at CNY whatever the caller passes.
        payment.setHd_currency(HdCurrency.CNY);
        payment.setHd_paid_amount(money);
        // payType "0" selects WeChatPay, and any other string, such as "1" or "", selects Alipay.
        // A null payType throws NullPointerException here.
        if (payType.equals("0")) {

            payment.setHd_paid_platform(HdPaidPlatform.WeChatPay);

        } else {

            payment.setHd_paid_platform(HdPaidPlatform.Alipay);
        }

        payment.setHd_result(result);

        payment.setHd_cashier_name(name);
        payment.setHd_cashier_title(title);

        payment.setHd_sku(sku);
        // Returned unsent, like the order and cashier beans. The caller passes it to the tracker.
        return payment;
    }

    /**
     * 生成订单事件
     */
    public static HdOrder createOrder(String orderId, String suitId, Float originalAmount, Float paidAmount, String name, String title, String sku) {
        HdOrder order = new HdOrder();
        // Both the original and the paid amount are stored, along with the suit id and the cashier
        // name and title, always in CNY.
        order.setHd_order_id(orderId);
        order.setHd_suit_id(suitId);
        order.setHd_currency(HdCurrency.CNY);
        order.setHd_cur_original_amount(originalAmount);
        order.setHd_paid_amount(paidAmount);
        order.setHd_cashier_name(name);
        order.setHd_cashier_title(title);
        order.setHd_sku(sku);
        return order;
    }


    /**
     * 点击按钮
     * @param appName 页面名称
     * @param name  按钮名称
     */
    public static void trackClick(String appName, String name, String title) {
        HdClick hdClick = new HdClick();
        hdClick.setHd_aname(appName);
        hdClick.setHd_name(name);
        // Every click from this method is reported as a Button type, with empty context
        // properties.
        hdClick.setHd_click_type(HdClickType.Button);
        hdClick.setHd_title(title);
        try {
            SensorsTrackerFactory.getSensorsTracker().trackHdEventClick(hdClick, new HdContextProperties());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击按钮
     *
     * @param appName 页面名称
     * @param name    按钮名称
     * @param title   按钮名称 中间层
     * @param module  按钮名称 底层
     */
    public static void trackClickWithModule(String appName, String name, String title, String module) {
        HdClick hdClick = new HdClick();
        hdClick.setHd_aname(appName);
        hdClick.setHd_name(name);
        hdClick.setHd_click_type(HdClickType.Button);
        hdClick.setHd_title(title);
        // Same bean as trackClick, with hd_module added as the extra level beneath title.
        hdClick.setHd_module(module);
        try {
            SensorsTrackerFactory.getSensorsTracker().trackHdEventClick(hdClick, new HdContextProperties());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 统计任务时间
     *
     * @param type  Task名称
     * @param type2 子任务名称
     */
    public static void trackTaskNamed(String type, String type2, float step, HdTaskResult taskResult) {
        try {
            // The two-name form of trackTask, with type2 as the subtask. trackTask2 sends the
            // single-name form.
            SensorsTrackerFactory.getSensorsTracker().trackTask(type, type2, step, taskResult, new HdContextProperties());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面浏览
     *
     * @param appName   页面名称
     * @param viewTitle 名称
     */
    public static void trackPageView(String appName, String viewTitle, String title) {
        HdView hdView = new HdView();
        // Same fields and the same tracker call as trackView; only the parameter names differ.
        hdView.setHd_aname(appName);
        hdView.setHd_name(viewTitle);
        hdView.setHd_title(title);
        try {
            SensorsTrackerFactory.getSensorsTracker().trackHdEventView(hdView, new HdContextProperties());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
