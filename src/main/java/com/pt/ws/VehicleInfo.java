/*
 * Immutable pair of VIN and bus code; TrackerManager keeps one in vehicleInfo.
 */
package com.pt.ws;

/**
 * The vehicle a tracker is plugged into: its VIN and the bus protocol code.
 */
public class VehicleInfo {
    public final String VIN;
    public final Integer bus;

    public VehicleInfo(String vin, Integer bus) {
        this.VIN = vin;
        this.bus = bus;
    }
}
