/*
 * Holder for three ints, fixed in the constructor and read through getters only; there are no
 * setters.
 */
package com.sr.uisdk.media;

public class IntTriple {
    private int first;
    private int second;
    private int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public int getFirst() {
        return first;
    }

    public int getThird() {
        return third;
    }

    public int getSecond() {
        return second;
    }
}
