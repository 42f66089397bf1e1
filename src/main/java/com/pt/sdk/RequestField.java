package com.pt.sdk;

/**
 * Single-character keys for fields in an outbound request frame. Letter case matters, so "D" and
 * "d" are different keys.
 */
public enum RequestField
{
    FILECMD("C"), // File operation
    DATE("D"),
    EVENT("E"), // Event generated
    FN("F"), // File name
    GEOLOC("G"), // Location data
    ENG_HOURS("H"), // engine hours at that time
    FID("I"), // File ID
    SEQ("N"), // Sequence ID
    ODO("O"), // Odometer
    REQ_VERSION("Q"), // Request protocol version
    RPM("R"), // Current engine RPM
    TIME("T"),
    VELO("V"), // Speed
    SV_TAG("X"), // System var tag
    SV_VAL("Y"), // System var value
    SIZE("Z"), // File size
    ENGINE_AGE("a"), // Age of engine
    CAN_DATA("c"), // CAN event data
    SPN_EVENT_DATA("d"), // SPN event data
    VDASH_ENABLE("f"), // VDash enable status
    ENGINE_DATA("g"), // Engine Data(RPM, ODO, ENG_HOURS ...)
    LIVE_EVENT("l"), // Live event
    SPN_EVENT_NUM("n"), // event number
    OBD2("o"), // OBD II event data
    PAYLOAD("p"), // Chunk of file content
    SPN_EVENT_DEF("s"), // SPN event definition
    fus("u")
    
    ;
    
    
    /**
     * Each field keeps the key string it is stored under in the frame's map.
     */
    RequestField(String val)
    {
        mVal = val;
    }
    
    public String value()
    {
        return mVal;
    }
    
    String mVal;
};
