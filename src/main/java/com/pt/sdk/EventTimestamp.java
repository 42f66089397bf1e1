/*
 * Holds an event's date and time strings read from a request message and formats them as a compact
 * date or a date-T-time timestamp.
 */
package com.pt.sdk;

/*
    Class representing event timestamp
 */

public final class EventTimestamp
{
    public EventTimestamp(PtMessage msg)
    {
        final String date = msg.getRequestValue(RequestField.DATE);

        // When the date starts with "00", those two characters become "20" and the rest is kept
        // unchanged.
        if (date.startsWith("00"))
        {
            this.date = "20" + date.substring(2);
        }
        else
        {
            this.date = date;
        }
        this.time = msg.getRequestValue(RequestField.TIME);
        
    }
    
    /**
     * Expects a date of at least eight characters; joining the three substrings returns exactly
     * its first eight.
     */
    public final String compactDate()
    {
        return date.substring(0,4) + date.substring(4,6) + date.substring(6,8);
    }

    /**
     * Needs at least 8 date and 6 time characters, giving the form dddd-dd-ddTtt:tt:tt with dashes
     * and colons inserted.
     */
    @Override
    public final String toString()
    {
        return date.substring(0,4) + "-" + date.substring(4,6) + "-" + date.substring(6,8) + 
              "T" + time.substring(0,2) + ":" + time.substring(2,4) + ":" + time.substring(4,6);
              
    }
    
    
    
    public final String date;
    public final String time;
    
}
