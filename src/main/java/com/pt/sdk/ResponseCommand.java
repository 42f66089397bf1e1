/*
 * Maps response commands to three-letter codes starting with "S". Most mirror a RequestCommand
 * with R replaced by S, such as FT_START with RFS and SFS.
 */
package com.pt.sdk;

public enum ResponseCommand
{
    DIAGS_START("SDS"),
    DIAG_DUMP("SDD"),
    SIF("SIF"), // Device Info
    GET_VEH_INFO("SVI"),
    EVENT_ACK("SEV"),
    STORED_EVENT_ACK("SES"),
    CLEAR_STORED_EVENTS("SEC"),
    GET_STORED_EVENTS_COUNT("SEN"),
    RETRIEVE_STORED_EVENTS("SER"),
    SGS("SGS"),
    DEVICE_ANS("SGD"),
    SET_SYS_VAR("SSV"),
    GET_SYS_VAR("SGV"),
    FT_END("SFE"),
    FT_START("SFS"),
    SET_SPN("SSS"),
    SPN_DATA_EVENT("SSD"),
    GET_DTC("SDG"),
    CLEAR_DTC("SDC"),
    CONFIG_VDASH("SVD"),
    EVENT_VDASH("SVE");
    
    
    ResponseCommand(final String val)
    {
        mVal = val;
    }
    
    public String value()
    {
        return mVal;
    }
    
    String mVal;
    
}
