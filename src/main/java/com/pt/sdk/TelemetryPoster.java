package com.pt.sdk;

import com.pt.ws.PtError;
import com.pt.ws.TelemeteryMgt;
import com.pt.ws.TrackerInfo;
import com.pt.ws.VehicleInfo;

/*
    Posts an event with its location and tracker info to the telemetry web service.
 */
public final class TelemetryPoster implements Runnable 
{
	
	public VehicleInfo vehicleInfo;
	public EventTimestamp timestamp;
	public TrackerInfo trackerInfo;
	public GeoLocation location;
	public String apiKey;
	public String uuid;
	public String deviceId;
	
    
	@Override
	public final void run()
	{
		
	    // Meant to be run off the main thread, because post makes a network call.
	    PtError error = TelemeteryMgt.post(deviceId,location,timestamp,uuid,trackerInfo,vehicleInfo,apiKey);
        
        // A non-200 status is only turned into a string; it is not rethrown or reported.
        if (error.statusCode != 200)
        {
            error.toString();
        }
	   
	
	}
    
}
