package com.bravotra.videoframeenhanceuimodule.callback;

/**
 * 滑动监听
 */
public interface ScrollChangeListener {
    /**
     * @param duration       对应的时间
     * @param isUp           是否滑动结束
     * @param immobilization 是否停止滑动
     */
    void onScrollChanged(int duration, boolean isUp, boolean immobilization);


}
