/*
 * Marks a draft record that reports the format version it was saved with.
 */
package com.solnero.imagefilterui.api;

/**
 * 编辑记录保存接口
 */
public interface EditRecord {

    int getFormatVersion();
}
