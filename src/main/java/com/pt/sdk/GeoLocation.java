/*
 * Parses the comma-separated GEOLOC request value of a message, keeping latitude, longitude and
 * satellite count.
 */
package com.pt.sdk;

import java.math.BigDecimal;

public final class GeoLocation
{
    public GeoLocation(PtMessage msg)
    {
        String str = msg.getRequestValue(RequestField.GEOLOC);
        
        String part[] = str.split(",");
        
        // At least six fields are needed, in the order flag, time, latitude, longitude, altitude
        // and satellites, as in "1,120000,45.5,-73.6,30,7".
        if (part.length < 6)
        {
            throw new IllegalArgumentException("Invalid format. less than 6 token:" + str);
        }
        
        final String gps = part[0];
        
        final boolean active = gps.equals("1") == true ? true : false;
        
        // Time and altitude are parsed but not kept, so a non-integer value still throws
        // NumberFormatException.
        final Integer time = Integer.parseInt(part[1]);
        
        this.latitude = new BigDecimal(part[2]);
        this.longitude = new BigDecimal(part[3]);
        
        final Integer altitude = Integer.parseInt(part[4]);
        
        this.satellites = Integer.parseInt(part[5]);
        
        // The optional seventh and eighth fields are parsed and discarded, so a malformed value
        // there also throws.
        if (part.length > 6)
        {
            new BigDecimal(part[6]); // speed
        }
        else
        {
            new BigDecimal("0.0"); // speed
        }
        
        if (part.length > 7)
        {
            Integer.parseInt(part[7]); // accuracy
        }
        
        
    }
 
    
    public final BigDecimal latitude;
    public final BigDecimal longitude;
    public final Integer satellites;
}
