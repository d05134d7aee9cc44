/*
 * Pairs a name with an int count, fixed at construction and unvalidated.
 */
package com.sr.uisdk.media;

public class NamedCount {
    private int count;
    private String name;

    public NamedCount(String name,int count){
        this.name = name;
        this.count = count;
    }

    public int getCount() {

        return count;
    }

    public String getName() {

        return name;
    }
}
