package com.pt.sdk;

/**
 * Vehicle bus protocols reported by the tracker
 */
public enum ProtocolType
{

	/**
	 * The values are bus codes as the tracker reports them.
	 */
	OBD_II("1"), J1708("2"), J1939("4"), UNKNOWN("0");
	
	
	ProtocolType(String value)
	{
		this.value = value;
	}

	final String value;
	
	/**
	 * Convert a given string to its enum value.
	 * @param text the enum value to convert.
	 * @return the matching protocol, or UNKNOWN.
	 */
	public static ProtocolType fromString(String text)
	{
		if (text != null)
		{
			for (ProtocolType b : ProtocolType.values())
			{
				if (text.equalsIgnoreCase(b.value))
				{
					return b;
				}
			}
		}
		return UNKNOWN;
	}

	/**
	 * @return The enum value in String format
	 */
	@Override
	public String toString() {
		return this.value;
	}
	
	
};
