// Stand-in for the closed picture-editing SDK (lannovo): only the members the app calls.
package com.lannovo.api.manager;

public class UIConfiguration {
    public String baseUrl;

    public static class Builder {
        private final UIConfiguration config = new UIConfiguration();
        public Builder setBaseUrl(String url) { config.baseUrl = url; return this; }
        public UIConfiguration get() { return config; }
    }
}
