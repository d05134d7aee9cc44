/*
 * Turns each track call into one ordered map of properties and appends it to an in-memory list;
 * nothing leaves the object. Every public track method funnels into record with an event name, an
 * optional HdEvent type and alternating key/value arguments. State set by isOpenAdsAnalysMode and
 * trackOAID is shared with later calls: the ads flag is read only by trackLaunch, while the OAID
 * is stamped onto each event recorded after it is set, so calling trackOAID early decides which
 * events carry it.
 */
package com.solnero.sensors;

import android.content.Context;

import com.solnero.sensors.bean.HdCashier;
import com.solnero.sensors.bean.HdClick;
import com.solnero.sensors.bean.HdContextProperties;
import com.solnero.sensors.bean.HdEvent;
import com.solnero.sensors.bean.HdLoginResult;
import com.solnero.sensors.bean.HdLoginType;
import com.solnero.sensors.bean.HdOrder;
import com.solnero.sensors.bean.HdPayment;
import com.solnero.sensors.bean.HdTaskResult;
import com.solnero.sensors.bean.HdView;
import com.solnero.sensors.bean.SensorsUserProfile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's analytics tracker: each track call becomes one event (name plus properties, with the
 * context properties that apply to it) kept in memory. Nothing is sent.
 */
public class SensorsTracker {
    /**
     * Recorded events in call order, each a LinkedHashMap; appends lock on this list itself.
     */
    private final List<Map<String, Object>> events = new ArrayList<>();
    /**
     * Copied into the HdLaunch event at call time, so changing it later does not touch events
     * already recorded.
     */
    private boolean adsAnalysMode;
    /**
     * Null until trackOAID runs; once set, it is added to each later event.
     */
    private String oaid;

    /**
     * Builds the map in a fixed order: event name, the key/value pairs, the context properties for
     * type, then oaid, so a later put overwrites an earlier key of the same name. keyValues
     * alternate key and value; a trailing odd element is dropped, e.g. five arguments give two
     * pairs. Context properties are merged only when both contextProperties and type are non-null,
     * so the events passed a null type never carry them.
     */
    private void record(String name, HdEvent type, HdContextProperties contextProperties, Object... keyValues) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", name);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Each even-position argument must be a String, or the cast throws ClassCastException.
            event.put((String) keyValues[i], keyValues[i + 1]);
        }
        if (contextProperties != null && type != null) {
            event.putAll(contextProperties.getProperties(type));
        }
        if (oaid != null) {
            event.put("oaid", oaid);
        }
        // Only the append is locked; the map is local until this point, so it is built without the
        // lock.
        synchronized (events) {
            events.add(event);
        }
    }

    public void isOpenAdsAnalysMode(boolean open) {
        adsAnalysMode = open;
    }

    public void trackLaunch(Context context, HdContextProperties contextProperties) {
        // The context argument is not used here.
        record("HdLaunch", null, contextProperties, "ads_analys", adsAnalysMode);
    }

    public void trackOAID(String oaid) {
        this.oaid = oaid;
    }

    public void trackActivity(String channel, HdContextProperties contextProperties) {
        record("HdActivity", null, contextProperties, "channel", channel);
    }

    public void trackTask(String taskName, float step, HdTaskResult result, HdContextProperties contextProperties) {
        record("HdTask", null, contextProperties, "hd_name", taskName, "hd_step", step, "hd_result", result);
    }

    /**
     * Same HdTask event as the overload above, with hd_sub_name added between the name and the
     * step.
     */
    public void trackTask(String taskName, String subTaskName, float step, HdTaskResult result, HdContextProperties contextProperties) {
        record("HdTask", null, contextProperties, "hd_name", taskName, "hd_sub_name", subTaskName, "hd_step", step, "hd_result", result);
    }

    public void trackLogin(SensorsUserProfile user, HdLoginType loginType, String loginKey1, String loginKey2, HdLoginResult result, HdContextProperties contextProperties) {
        record("HdLogin", null, contextProperties, "user", user, "hd_login_type", loginType, "hd_key1", loginKey1, "hd_key2", loginKey2, "hd_result", result);
    }

    public void trackHdEventView(HdView view, HdContextProperties contextProperties) {
        // The view's fields are read now, so changing the HdView afterwards does not change the
        // event; a null view throws NullPointerException.
        record("HdView", null, contextProperties, "hd_aname", view.getHd_aname(), "hd_name", view.getHd_name(), "hd_title", view.getHd_title());
    }

    public void trackHdEventClick(HdClick click, HdContextProperties contextProperties) {
        record("HdClick", null, contextProperties, "hd_aname", click.getHd_aname(), "hd_name", click.getHd_name(), "hd_title", click.getHd_title(), "hd_click_type", click.getHd_click_type(), "hd_module", click.getHd_module());
    }

    public void trackHdEventCashier(HdCashier cashier, HdContextProperties contextProperties) {
        // One of the three track calls that passes an HdEvent, so context properties set for
        // HdEventCashier are merged into this event.
        record("HdCashier", HdEvent.HdEventCashier, contextProperties, "hd_name", cashier.getHd_name());
    }

    public void trackOrder(HdOrder order, HdContextProperties contextProperties) {
        record("HdOrder", HdEvent.Order, contextProperties, "hd_order_id", order.getHd_order_id(), "hd_suit_id", order.getHd_suit_id(), "hd_currency", order.getHd_currency(), "hd_cur_original_amount", order.getHd_cur_original_amount(), "hd_paid_amount", order.getHd_paid_amount(), "hd_cashier_name", order.getHd_cashier_name(), "hd_cashier_title", order.getHd_cashier_title(), "hd_sku", order.getHd_sku());
    }

    public void trackPayment(HdPayment payment, HdContextProperties contextProperties) {
        record("HdPayment", HdEvent.Payment, contextProperties, "hd_order_id", payment.getHd_order_id(), "hd_currency", payment.getHd_currency(), "hd_paid_amount", payment.getHd_paid_amount(), "hd_paid_platform", payment.getHd_paid_platform(), "hd_result", payment.getHd_result(), "hd_cashier_name", payment.getHd_cashier_name(), "hd_cashier_title", payment.getHd_cashier_title(), "hd_sku", payment.getHd_sku());
    }
}
