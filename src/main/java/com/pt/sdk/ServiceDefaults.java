package com.pt.sdk;

import java.util.HashMap;

public abstract class ServiceDefaults
{
    /*
        Default values for the user properties
     */
    public static final HashMap<String, String> userDefaults;
    
    /*
        Default values for the override flags
     */
    public static final HashMap<String, Boolean> overrideFlags;
    
    // define default preferences
    static {
        // user defaults
        userDefaults = new HashMap<>();
        // A version default has a comma-separated form, such as "0.0.0,0".
        userDefaults.put("service.user.version", "0.0.0,0");
    
        // override flag defaults
        overrideFlags = new HashMap<>();
        overrideFlags.put("service.override.version", Boolean.FALSE);
        
        // This map is local and is thrown away once the static block ends.
        HashMap<String, Integer>m=new HashMap<String, Integer>();
        m.put("uart.kk.throttle",250);
        m.put("uart.lp.throttle",100);
        
    }
}
