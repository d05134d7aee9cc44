package com.pelvovik.model;

/** A resource of the resource server as a list shows it: its name and cover. */
public interface IApiInfo {
    String getName();

    String getCover();
}
