/*
 * Serializable description of one QR style: thumbnail and source image URLs, overall size, the QR
 * code's width, height, left/top offset and color string, an optional TextInfo and a selection
 * flag. QrCodeStyleAdapter reads the qr* values divided by 7 for its thumbnails, parses qrColor
 * with Color.parseColor, and toggles the flag through setSelect. Every field is read and written
 * through plain getters and setters with no validation.
 */
package com.bravotra.qrcodemoduleteleprom.entity;

import java.io.Serializable;

public class QrStyleEntity implements Serializable {
    private String name;
    private String thumbnailUrl;
    private String srcUrl;
    private int width;
    private int height;
    private int qrWidth;
    private int qrHeight;
    private int qrLeft;
    private int qrTop;
    private String qrColor;
    private TextInfo textInfo;
    /**
     * Boxed Boolean, so it can be null, and callers that unbox it, such as the style adapter's
     * setSelected, throw NullPointerException in that case.
     */
    private Boolean isSelect;


    /**
     * Leaves the URLs, color and TextInfo null and every size and offset 0, so such an entry
     * carries only a name and a flag.
     */
    public QrStyleEntity(String name, Boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public int getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public String getQrColor() {
        return qrColor;
    }

    public int getQrHeight() {
        return qrHeight;
    }

    public int getQrLeft() {
        return qrLeft;
    }

    public int getQrTop() {
        return qrTop;
    }

    public int getQrWidth() {
        return qrWidth;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public String getSrcUrl() {
        return srcUrl;
    }


    public TextInfo getTextInfo() {
        return textInfo;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getWidth() {
        return width;
    }


    public void setHeight(int height) {
        this.height = height;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setQrColor(String qrColor) {
        this.qrColor = qrColor;
    }

    public void setQrHeight(int qrHeight) {
        this.qrHeight = qrHeight;
    }

    public void setQrLeft(int qrLeft) {
        this.qrLeft = qrLeft;
    }

    public void setQrTop(int qrTop) {
        this.qrTop = qrTop;
    }

    public void setQrWidth(int qrWidth) {
        this.qrWidth = qrWidth;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }

    public void setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Sets every field as given, with no range or null checks.
     */
    public QrStyleEntity(String name, String thumbnailUrl, String srcUrl, int width, int height, int qrWidth, int qrHeight, int qrLeft, int qrTop, String qrColor, TextInfo textInfo, Boolean isSelect) {
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.srcUrl = srcUrl;
        this.width = width;
        this.height = height;
        this.qrWidth = qrWidth;
        this.qrHeight = qrHeight;
        this.qrLeft = qrLeft;
        this.qrTop = qrTop;
        this.qrColor = qrColor;
        this.textInfo = textInfo;
        this.isSelect = isSelect;
    }
}
