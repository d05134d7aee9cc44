/*
 * Mutable width/height pair; buildConfig passes one to MediaUtils.fixOutputSize and reads the
 * adjusted values back from it.
 */
package com.sr.uisdk.utils;

public class Size2 {

    public int width,height;
    public Size2(final int in_width,final int in_height){
        width=in_width;
        height=in_height;
    }
    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void set(int w,int h) {
        width=w;
        height=h;
    }

    @Override
    public String toString() {
        return "Size"+" w:"+width+","+"h:"+height;
    }
}
