/*
 * Filter entry that extends ApiInfo with its own id and the id of its group. It also has a mutable
 * position index that starts at 0.
 */
package com.solnero.imagefilterui.bean.net;

/**
 * 滤镜数据
 */
public class WebFilterInfo2 extends ApiInfo {
    private String id;
    private String groupId;

    private boolean startItem;
    private boolean endItem;
    private int index = 0;

    /**
     * The arguments arrive in a different order from ApiInfo's constructor and are rearranged for
     * the super call, with localPath passed before updatetime.
     */
    public WebFilterInfo2(String groupId, String id, String file, String cover, String name, String localPath, long updatetime) {
        super(name, file, cover, localPath, updatetime);
        this.id = id;
        this.groupId = groupId;
    }

    public int getIndex() {
        return index;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "WebFilterInfo{" +
                "id=" + id + " super=" + super.toString() +
                ", groupId='" + groupId + '\'' +
                ", startItem=" + startItem +
                ", endItem=" + endItem +
                '}';
    }

}
