/*
 * Maps request commands to their three-letter codes, all starting with "R". value() supplies the
 * code when a PtMessage is built from a command.
 */
package com.pt.sdk;

public enum RequestCommand
{
    
    DIAGS_START("RDS"),
    DIAGS_DUMP("RDD"),
    GET_DEV_INFO("RIF"),
    GET_VEH_INFO("RVI"),
    EVENT("REV"),
    GET_DEVICE("RGD"),
    SET_SYS_VAR("RSV"),
    GET_SYS_VAR("RGV"),
    FT_END("RFE"),
    SET_SPN("RSS"),
    SPN_DATA_EVENT("RSD"),
    FT_START("RFS"),
    GET_DTC("RDG"),
    CLEAR_DTC("RDC"),
    CLEAR_STORED_EVENTS("REC"),
    GET_STORED_EVENTS_COUNT("REN"),
    RETRIEVE_STORED_EVENTS("RER"),
    STORED_EVENTS("RES"),
    CONFIG_VDASH("RVD"),
    EVENT_VDASH("RVE");
    
    
    /**
     * The code is fixed per constant here, and value() returns it unchanged.
     */
    RequestCommand(final String val)
    {
        mVal = val;
    }
    
    public String value()
    {
        return mVal;
    }
    
    String mVal;
    
};
