package com.pt.sdk;

/*
    This class describes the different type of events that the tracker device raises.
    The value of each constant is the event code.
 */

public enum EventType
{

	/**
	 * Codes ending in 1 or 0 mark the on or off edge of a state.
	 */
	EV_POWER_ON("PW1"),
	EV_POWER_OFF("PW0"),
	EV_IGNITION_ON("IG1"),
	EV_IGNITION_OFF("IG0"),
	EV_ENGINE_ON("EN1"),
	EV_ENGINE_OFF("EN0"),
	EV_TRIP_START("TR1"),
	EV_TRIP_END("TR0"),
	EV_PERIODIC("PER"), // Periodic event
	EV_BLE_ON("BL1"),  // Bluetooth connected
	EV_BLE_OFF("BL0"),  // Bluetooth disconnected
	EV_BUS_ON("BU1"), // Bus captured
	EV_BUS_OFF("BU0"), // Bus Lost
	EV_MEMS_ACC("ACC"),
	EV_MEMS_BRK("BRK"),
	EV_MEMS_COR("COR"),
	EV_UNKNOWN("?"); // Unknown
	
	
	
   	EventType(String event)
    {
		this.event = event;
	}
		
	final String event;

	/**
	 * Convert a given string to its enum value.
	 * @param text the enum value to convert.
	 */
	public static EventType fromString(String text)
	{
		if (text != null)
		{
			for (EventType b : EventType.values())
			{
				if (text.equalsIgnoreCase(b.event))
				{
					return b;
				}
			}
		}
		return EV_UNKNOWN;
	}

	/**
	 * @return The enum value in String format
	 */
	@Override
	public String toString()
	{
		return this.event;
	}
};
