/*
 * Parses a version response field of the form "number,text" into a VersionInfo, converts hex
 * strings to bytes, and keeps per-event counts. The public counters field is shared by these: the
 * parsing constructor stores a VersionInfo in it, while countEvent casts it to a Hashtable of
 * StatusHolder keyed by event number. Which role it holds depends on how the object was built or
 * assigned.
 */
package com.pt.sdk;

import com.pt.ws.VersionInfo;

import java.util.Hashtable;

public final class DeviceInfoParser
{
    public static final DeviceInfoParser INSTANCE;

    static
    {

        INSTANCE = new DeviceInfoParser();
    }
    
    public DeviceInfoParser(PtMessage msg, ResponseField rf)
    {
        
        final String val = msg.getResponseValue(rf);
        final String[] parts = val.split(",");
        
        Integer ver = 0;
        
        // Exactly two comma parts are required; "3,1.2" gives {"3","1.2"}, while "3" or "3,1,2"
        // throws.
        if (parts.length != 2)
        {
            throw new IllegalArgumentException("Bad version info = " + val);
        }
        
        // A non-numeric first part leaves the number at 0 instead of failing, so "x,1.2" yields
        // version 0 with text "1.2".
        try
        {
            ver = Integer.parseInt(parts[0]);
        }
        catch (NumberFormatException ex)
        {
            // ignore
        }
        
        this.counters = new VersionInfo(ver, parts[1]);
        
    }
    
    /**
     * Reads two hex digits per byte, so "0aFF" gives two bytes; an odd length makes the last
     * substring run past the end and throw.
     */
    public static byte[] hexToBytes(String hex)
    {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i=0;i<hex.length();i=i+2)
        {
            String s = hex.substring(i, i+2);
            Integer integer = Integer.parseInt(s,16);
           // i>>1 turns the character offset into a byte index, and byteValue keeps the low 8
           // bits, so "FF" (255) becomes -1.
           bytes[i>>1] = integer.byteValue();
        }
        
        return bytes;
    }
    
    public void countEvent(int eventNum)
    {    
        Hashtable counters = (Hashtable) this.counters;
        
        // The first sighting of an event number stores a holder set to 1; later sightings
        // increment that holder in place.
        if (counters.containsKey(eventNum))
        {
            StatusHolder h = (StatusHolder) counters.get(eventNum);
            h.value = h.value + 1;
        }
        else
        {
            StatusHolder statH = new StatusHolder();
            
            statH.value = 1;
            counters.put(eventNum, statH);
        }
    }
    
    public DeviceInfoParser()
    {
    }
    
    public Object counters;
    
}
