package com.sybase.aseplugin.util;

/**
 * Utilities for dealing with various data sizes
 */
public class DBSizeUtil
{
	public static final String	KILOBYTE	= "K";
	public static final String	MEGABYTE	= "M";
	public static final String	GIGABYTE	= "G";
	public static final String	TERABYTE	= "T";


	/**
	 * Converts a size string to an int amount of megabytes. If a unit specifier
	 * is not provided, megabytes are assumed.
	 * @param sizeString A string specifying a size including an optional unit
	 * specifier (e.g. "10K", "2M", "3G", "15", etc.)
	 * @return The number of megabytes represented by "sizeString" (truncated)
	 * @exception NumberFormatException Thrown if "sizeString" is not in a valid size
	 * format
	 */
	public static int toIntMB(String sizeString) throws NumberFormatException
	{
		int targSize = 0;
		String intString;
		
		// Get the unit specifier
		sizeString = sizeString.trim();
		// A null string throws NullPointerException. A blank one makes substring(-1) throw
		// StringIndexOutOfBoundsException.
		String unitString = sizeString.substring(sizeString.length() - 1);
		
		// A trailing digit means there is no unit, so the whole string is megabytes: "15" gives
		// 15.
		if ("0123456789".indexOf(unitString) >= 0) // no unit specifier at all
		{
			targSize = Integer.parseInt(sizeString);
		}
		else
		{
			intString = sizeString.substring(0, sizeString.length() - 1);
			targSize = Integer.parseInt(intString);
			
			if (unitString.equalsIgnoreCase("K"))
			{
				// Integer division truncates: "1536K" gives 1 and "512K" gives 0.
				targSize = targSize / 1024;
			}
			else
			{
				if (unitString.equalsIgnoreCase("M"))
				{
					// no change needed
				}
				else
				{
					if (unitString.equalsIgnoreCase("G"))
					{
						targSize = targSize * 1024;
					}
					else
					{
						if (unitString.equalsIgnoreCase("T"))
						{
							// "3G" gives 3072 and "2T" gives 2097152.
							targSize = targSize * 1024 * 1024;
						}
						else
						{
							throw new NumberFormatException("Unknown unit specifier: "
													+ unitString);
						}
					}
				}
			}
		}
		
		return targSize;
	} // toIntMB ()

	
	/**
	 * Converts an int size and a unit specifier into an int amount of megabytes.
	 * @param size The number of "unitSpecification" units
	 * @param unitSpec A string specifying the units in which "size" is
	 * expressed (the first character is used)
	 * @return The int number of megabytes represented by a size of "size"
	 * "unitSpec" units
	 * @exception NumberFormatException if the first character of
	 * "unitSpec" is an unknown specifier
	 */
	public static int toIntMB(int size, String unitSpec)
															throws NumberFormatException
	{
		int targSize = size;
		// Only the first character counts, so "MB" and "Mega" both mean megabytes. An empty
		// unitSpec throws StringIndexOutOfBoundsException.
		String unitSpecifier = unitSpec.substring(0, 1);
		
		if (unitSpecifier.equalsIgnoreCase("K"))
		{
			targSize = size / 1024;
		}
		else
		{
			if (unitSpecifier.equalsIgnoreCase("M"))
			{
				// no change needed
			}
			else
			{
				if (unitSpecifier.equalsIgnoreCase("G"))
				{
					targSize = size * 1024;
				}
				else
				{
					if (unitSpecifier.equalsIgnoreCase("T"))
					{
						targSize = size * 1024 * 1024;
					}
					else
					{
						throw new NumberFormatException("Unknown unit specifier: "
												+ unitSpec);
					}
				}
			}
		}
		
		return targSize;
	}

	
	/**
	 * Returns String representation of the provided size, incorporating a unit
	 * specifier.
	 * 
	 * @param size Numeric piece of size
	 * @param unitSpec Unit specifier (if null, "M" is used)
	 * @return String representation of the size
	 * @throws Exception If the unit specifier has too many letters or is invalid
	 */
	public static String toString(int size, String unitSpec) throws Exception
	{
		String unitSpecifier;

		if (unitSpec == null || unitSpec.trim().equals(""))
			unitSpecifier = "M";
		else
		{
			unitSpecifier = unitSpec.trim();

			// Two letters such as "GB" are accepted, but only the first letter is kept with its
			// case: toString(10, "gb") returns "10g".
			if (unitSpecifier.length() != 1 && unitSpecifier.length() != 2)
			{
				throw new Exception("Unit specifier must be one or two letters.");
			}
		}

		// Only the first letter is checked; it must be one of K, M, G or T.

		unitSpecifier = unitSpecifier.substring(0, 1);

		if (unitSpecifier.substring(0, 1).equalsIgnoreCase("K"))
		{
		}
		else
		{
			if (unitSpecifier.substring(0, 1).equalsIgnoreCase("M"))
			{
			}
			else
			{
				if (unitSpecifier.substring(0, 1).equalsIgnoreCase("G"))
				{
				}
				else
				{
					if (unitSpecifier.substring(0, 1).equalsIgnoreCase("T"))
					{
					}
					else
					{
						throw new NumberFormatException("Unknown unit specifier: "
								+ unitSpec.trim());
					}
				}
			}
		}

		return new Integer(size).toString() + unitSpecifier;

	}

	/**
	 * "Calculates" the amount of space (additional) needed on a master device in
	 * order to accomodate the last allocation unit of a multi-level model. The
	 * necessity for the additional space is due to additions to the
	 * sysdatabases, sysdevices and sysusages system tables for each database
	 * device in the new server. Knowing the last level of the model (and its
	 * size in Mb) we can "calculate" an estimate for the size increase for the
	 * sysdatabases, sysdevices and sysusages data files.
	 * <p>
	 * The amounts used to calculate the "reserve" needed are given below.
	 * <p>
	 * <b>Estimated Space Required for Entry into:</b>
	 * 9K is needed for one new database device.
	 * 
	 * @param lastLevelMItoReserve Size of the database device (unit 0)
	 * for a the lowest model level on the server (in Mb)
	 * @return Estimated size for data growth in Sysdatabases, SysDevices and
	 * Sysusages in Mb.
	 */
	public static int getAdditionalDevSizeForMasterIntMB(int lastLevelMItoReserve)
	{

		// 9 * n * 1024 / 2048 is 4.5 MB per MB of n, truncated, plus 1 (plus 2 when n is 2). n = 2
		// gives 9 + 2 = 11, n = 3 gives 13 + 1 = 14, and n = 10 gives 45 + 1 = 46.
		if (lastLevelMItoReserve == 2)
			return (9 * lastLevelMItoReserve * 1024) / 2048 + 2;
		else
			return (9 * lastLevelMItoReserve * 1024) / 2048 + 1;

	}

} // DBSizeUtil
