package com.pelvovik.listener;

/** A thumbnail has been made and cached: the strip can redraw. */
public interface IThumbNailListener {
    void prepared();
}
