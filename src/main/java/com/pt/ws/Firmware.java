/*
 * Plain holder whose public fields are all null until set.
 */
package com.pt.ws;

/**
 * One firmware image offered for a tracker: its model, where to download it, and its file type ID.
 */
public class Firmware {
    public String model;
    public String url;
    public Long type;
}
