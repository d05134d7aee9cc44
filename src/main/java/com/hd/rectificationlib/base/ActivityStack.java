package com.hd.rectificationlib.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Description:activity 管理
 */
public class ActivityStack {

    /**
     * Lazily created and not synchronized, so first use is expected on one thread.
     */
    private static ActivityStack instance;

    private Stack<Activity> activities;
    public static ActivityStack getInstance(){
        if (instance == null){
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Call only while a pushed activity is not yet removed; lastElement throws on an empty stack.
     */
    public Activity getTopActivity(){
        return this.activities.lastElement();
    }

    public void push(Activity activity){
        // The stack is created on the first push, not in the constructor.
        if (this.activities == null){
            this.activities = new Stack<Activity>();
        }
        this.activities.add(activity);
    }

    public void remove(Activity activity){
        if (this.activities != null){
            this.activities.remove(activity);
        }
    }
}
