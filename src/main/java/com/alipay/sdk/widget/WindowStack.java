/*
 * Last-in, first-out holder of WebViewWindow instances. pop throws EmptyStackException on an empty
 * stack, so callers check isEmpty first.
 */
package com.alipay.sdk.widget;

import java.util.Iterator;
import java.util.Stack;

public class WindowStack {
    private Stack<WebViewWindow> windows = new Stack<>();

    public WebViewWindow pop() {
        return this.windows.pop();
    }

    public void push(WebViewWindow window) {
        this.windows.push(window);
    }

    public boolean isEmpty() {
        return this.windows.isEmpty();
    }

    public void closeAll() {
        // Destroys every window in iteration order, from bottom to top, then empties the stack.
        if (!isEmpty()) {
            Iterator<WebViewWindow> iterator = this.windows.iterator();
            while (iterator.hasNext()) {
                iterator.next().destroy();
            }
            this.windows.clear();
        }
    }
}
