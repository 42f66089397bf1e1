/*
 * Immutable snapshot of a tracker's self-reported identity; TrackerManager keeps one in its
 * trackerInfo field.
 */
package com.pt.ws;

/**
 * What a tracker reports about itself: product, serial number, main and BLE versions, IMEI.
 */
public class TrackerInfo {
    public final String product;
    public final String SN;
    public final VersionInfo mvi;
    public final VersionInfo bvi;
    public final String imei;

    public TrackerInfo(String product, String sn, VersionInfo mvi, VersionInfo bvi, String imei) {
        this.product = product;
        this.SN = sn;
        this.mvi = mvi;
        this.bvi = bvi;
        this.imei = imei;
    }
}
