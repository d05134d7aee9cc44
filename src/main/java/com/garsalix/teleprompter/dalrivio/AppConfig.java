/*
 * Lazily creates one process-wide AppConfig whose ConfigData is made with it and never reassigned
 * here, so every getConfigData call returns the same mutable object.
 */
package com.garsalix.teleprompter.dalrivio;

/**
 * 应用配置管理类（单例模式）
 * 持有全局唯一的 {@link ConfigData}，提供全局访问点
 */
public class AppConfig {
    // 单例实例
    private static AppConfig instance;
    // 应用数据管理
    private ConfigData configData = new ConfigData();

    /**
     * 私有构造函数，防止外部实例化
     */
    private AppConfig() {}

    /**
     * 获取应用数据管理器
     */
    public static ConfigData getConfigData() {
        return getInstance().configData;
    }

    /**
     * 获取单例实例（线程安全）
     */
    public static synchronized AppConfig getInstance() {
        // getInstance is synchronized, so concurrent first calls cannot each create an instance.
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

}
