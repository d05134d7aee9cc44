package com.lannovo.bean;

/** One resource of the resource server (a font, an overlay, a flower...): its id, name, file and cover. */
public class DataBean {
    private String id;
    private String name;
    private String file;
    private String cover;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFile() {
        return file;
    }

    public String getCover() {
        return cover;
    }
}
