/*
 * Enumerates configuration keys, each tied to a two-letter code that toString returns, so a key
 * formats or concatenates directly as its code.
 */
package com.pt.sdk;

public enum ConfigKey
{
    PERIODIC_EVENT_GAP("PE"),
    PERIODIC_EVENT_GAP_NOBLE("PN"),
    EVENT("BE"),
    UART_STREAM_TOGGLE("UE"),
    IGN_DB_TIME("IT"),
    MIN_RPM_FOR_RUNNING("RM"),
    RPM_DB_TIME("RT"),
    MIN_SPEED_FOR_ST("SS"),
    MIN_TM_FOR_ST("TS"),
    MIN_SPEED_FOR_ET("SE"),
    MIN_TM_FOR_ET("TE"),
    APP_ID("ID"),
    RED_LIGHT_ON("RO"),
    EVENTS_STORED("ES"),
    DRIVING_ACCL("DA"),
    DRIVING_BRAKING("DB"),
    DRIVING_CORNERING("DC");
    
    /**
     * Public and final, so callers can read the code without going through toString.
     */
    public final String mVal;
    
   ConfigKey(String val)
    {
        mVal = val;
    }
    
    @Override
    public String toString()
    {
        return mVal;
    }
    
}
