package com.alipay.sdk.widget;

import java.util.Iterator;
import java.util.Stack;

public class WindowStack {
    private Stack<WebViewWindow> windows = new Stack();

    public WebViewWindow pop() {
        return (WebViewWindow) this.windows.pop();
    }

    public void push(WebViewWindow window) {
        this.windows.push(window);
    }

    public boolean isEmpty() {
        return this.windows.isEmpty();
    }

    public void closeAll() {
        if (!isEmpty()) {
            Iterator iterator = this.windows.iterator();
            while (iterator.hasNext()) {
                ((WebViewWindow) iterator.next()).destroy();
            }
            this.windows.clear();
        }
    }
}
