package com.pt.sdk;

/**
 * Single-character keys for fields in a response frame.
 */
public enum ResponseField
{
    BLE_VI("B"), // BLE version info
    DATE("D"),
    EVENT("E"), // Event generated
    FN("F"), // File name
    GEOLOC("G"), // Location data
    ENG_HOURS("H"), // engine hours at that time
    IMEI("I"), // IMEI number of device
    SERIAL("L"), // Serial number
    MAIN_VI("M"), // Main version info
    SEQ("N"), // Sequence ID
    ODO("O"), // Odometer
    PRODUCT("P"), // Product name
    RESP_VERSION("Q"), // Response protocol version
    RPM("R"), // Current engine RPM
    STATUS("S"), // Status code
    TIME("T"),
    UNIQUE_ID("U"), // System UID
    VELO("V"), // Speed
    SV_TAG("X"), // System value tag(variable name)
    SV_VAL("Y"), // System value
    SIZE("Z"), // File size
    ENGINE_AGE("a"), // Age of engine
    VEHICLE_BUS("b"),// Vehicle bus Protocol
    DTC("e"), // Diag fault code
    ENGINE_DATA("g"), // Engine Data(RPM, ODO, ENG_HOURS ...)
    EVENTS_COUNT("h"),// Number of events
    LIVE_EVENT("l"), // Live event
    /**
     * SPN_EVENT_NUM and EVENT_NUM share the key "n", so both read the same entry.
     */
    SPN_EVENT_NUM("n"), EVENT_NUM("n"), // event number
    OBD2("o"), // OBD II event data
    VIN("v") // VIN number
    
    ;
    
    ResponseField(final String val)
    {
        mVal = val;
    }
    
    public String value()
    {
        return mVal;
    }
    
    String mVal;
    
};
