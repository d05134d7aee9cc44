/*
 * Plain data bean with a no-argument constructor and a setter for every field. @Keep stops code
 * shrinkers from removing or renaming it. A copy constructor duplicates all seven fields, and
 * getMId derives an int id from the file string.
 */
package com.solnero.imagefilterui.bean.net;

import androidx.annotation.Keep;

@Keep
public class DataBean {
    public DataBean() {
    }

    private String name;
    private String id;
    private String file;
    /**
     * 封面
     */
    private String cover;
    /**
     * 更新时间
     */
    private long updatetime;
    /**
     * 分类
     */
    private String category;
    private String categoryname;

    public String getCategory() {
        return category;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getCover() {
        return cover;
    }

    public String getFile() {
        return file;
    }

    public String getId() {
        return id;
    }

    /**
     * The id comes from the file string's hash, so beans with equal files give equal values, and
     * different files can still collide. It throws NullPointerException when file is null.
     */
    public int getMId() {
        return getFile().hashCode();
    }

    public String getName() {
        return name;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Leaves name, id, cover, category and categoryname null, and only file and updatetime are
     * set. getMId still works here because file is set.
     */
    public DataBean(String file, long updatetime) {
        this.file = file;
        this.updatetime = updatetime;
    }

    public DataBean(DataBean dataBean) {
        id = dataBean.id;
        cover = dataBean.cover;
        file = dataBean.file;
        name = dataBean.name;
        category = dataBean.category;
        categoryname = dataBean.categoryname;
        updatetime = dataBean.updatetime;
    }
}
