/*
 * Numbers the protocol types and maps one to its key bytes.
 */
package com.sybase.jaguar.util;

public class JProtocolTypes
{
	public final static int	JDBC11 = 1;
	
	public final static int JDBC102 = 2;
	
	public final static int IIOP = 3;
	
	public final static int TDS = 4;
	
	// Key bytes returned for the JDBC11 protocol.
	private final static byte [] JDBC11KEY = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	
	public static byte [] getProtocolInfo (int protocolType)
	{
		// Only JDBC11 yields bytes, one shared array; other types give null.
		if (protocolType == JDBC11)
			return JDBC11KEY;
		else
			return null;
	}
}
