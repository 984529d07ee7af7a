package com.sybase.aseplugin;

import java.text.DateFormatSymbols;

public class JSUtils  
{
	/*****************************************************************************************
	* StringToInt() 
	* Performs a secure String to Integer conversion. If the input value cannot be converted
	* from a String to an Integer, a default value is returned. This is a generic method that
	* can return any specified Integer as a default value.
	*****************************************************************************************/
	public static int StringToInt( String valueString, int defaultValue )
	{
		// Null, blank, padded (" 5") or out-of-range text all make Integer.parseInt throw
		// NumberFormatException, so each of them yields defaultValue.
		int result;
		try
		{
			result = Integer.parseInt( valueString );
		}
		catch( NumberFormatException nfe )
		{
			// Assume the String has an invalid format and use a default
			result = defaultValue;
		}
		return result;
	}
	
	/*****************************************************************************************
	* getWeekString() 
	* Converts a bitmap of days of the week represented as an Integer (0 - 127)
	* into a String of comma-separated weekday abbrevations that have a value of 1
	* in the bitmap
	*****************************************************************************************/
	public static String getWeekString( String bitRepString )
	{
		// getShortWeekdays has 8 entries: index 0 is empty and index 1 is Sunday, following
		// Calendar.SUNDAY. The names come from the default locale.
		String[] weekDays = new DateFormatSymbols().getShortWeekdays();
		StringBuffer weekString;
		if( bitRepString == null) return "";
		int bitmap = StringToInt( bitRepString, 0 );
		if( bitmap == 0 ) return "";
		
		weekString = new StringBuffer();
		for( int i = 0; i <= 6; i++ )
		{
			int intVal = (int)Math.pow( 2.0, i );
			if( (bitmap & intVal) == intVal )
			{
				// Bit i maps to weekDays[i + 1]. For example, 48 = 16 + 32 sets bits 4 and 5,
				// giving "Thu,Fri" in an English locale.
				weekString.append( weekDays[ i+1 ] + "," );
			}
		}
		weekString.deleteCharAt( weekString.length() - 1 );
		return weekString.toString();
	}
	
	/*****************************************************************************************
	* getMonthString() 
	* Converts a bitmap of days of the month represented as a 32-bit Integer
	* into a String of comma-separated date numbers that have a value of 1
	* in the bitmap
	*****************************************************************************************/
	public static String getMonthString( String bitRepString )
	{
		StringBuffer dateString;
		if( bitRepString == null) return "";
		int bitmap = StringToInt( bitRepString, 0 );
		if( bitmap == 0 ) return "";

		dateString = new StringBuffer();
		int startInt = 0;
		// Snags the value from the bitmap which corresponds to
		// "Last Day", this needs special handling later
		String lastDayString = null;
		// The array is ascending, so a 0 (from bit 0) can only be at index 0. For example, 7 gives
		// {0, 1, 2} and the text "1,2,Last Day", while 1 gives just "Last Day".
		int[] monthIntArray = DateBitmapToArray( bitmap );
		
		//The proc can return "0" in the spot where "Last Day" is to be displayed, so
		//we make sure to leave it out and then append it the end if needed
		if( monthIntArray[0] == 0 )
		{
			lastDayString = "Last Day";
			startInt = 1;
		}
		
		for( int i = startInt; i < monthIntArray.length; i++ )
		{
			dateString.append( monthIntArray[i] + "," );
		}
		// Now put back the "Last Day" if needed
		if( lastDayString != null )
		{
			// The trailing comma from the loop serves as the separator before "Last Day".
			dateString.append( lastDayString );
		}
		else
		{
			// The last day wasn't represented, so just remove the last comma
			dateString.deleteCharAt( dateString.length() - 1 );
		}
		return dateString.toString();
	}
	
	/*****************************************************************************************
	* DayBitmapToArray() 
	* Converts a bitmap of integer values into a integer array of the positions which 
	* have bits set to 1. Used when converting weekday bitmaps (e.g. 48)  to arrays 
	* of weekday numbers (e.g. {5,6})
	*****************************************************************************************/
	public static int[] DayBitmapToArray( int bitmap )
	{
		int counter = 0;
        
		// create the required array
		int[] bitToReturn = new int[7];
        
		int i = 0, intVal = 0;
		for( i = 0; i < 7; i++ ) 
		{ 
			intVal = (int)Math.pow( 2.0, i );

			if( (bitmap & intVal) == intVal )
			{
				// Positions are 1-based here, with bit 0 giving 1, so 48 gives {5, 6}.
				bitToReturn[counter++] = i+1;
			}
		}
        
		// create correctly size array.
		int[] result = new int[counter];
        
		// copy results into array
		for (i=0;i<counter;i++) 
		{
			result[i] = bitToReturn[i];
		}
		
		return result;
	}
	
	/*****************************************************************************************
	* DateBitmapToArray() 
	* Converts a bitmap of integer values into a integer array of the positions which 
	* have bits set to 1. Especially used when converting monthday bitmaps  to 
	* arrays of monthday numbers.
	* Works with values in the range from { 0 .. 2^32 - 1 }
	*****************************************************************************************/
	public static int[] DateBitmapToArray( int bitmap )
	{
		// Declare some stuff
		int counter = 0;
		int intVal = 0;
		// lastDayNum is the day stored for the sign bit. The "Last Day" entry is the 0 produced by
		// bit 0.
		int lastDayNum = 31;
		
		// Special handling for some borderline values
		if( bitmap == 0 )
		{
			// No dates at all
			return new int[0];
		}
		else if( bitmap == 1 )
		{
			// Only the last day of the month
			return new int[] { 0 };
		}
		else if( bitmap == -1 )
		{
			// All bits set, all days marked including the last day
			return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 
					16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31 };
		}
		else if( bitmap == -2 )
		{
			// All bits set, but not the last day
			return new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 
					16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31 };
		}
		
		// The sign bit (2^31) stands for day 31, so it is cleared here
		// and added back separately after the remaining bits are handled.
		boolean doCheckForLastDay = false;
		
		if( bitmap < 0 )
		{
			doCheckForLastDay = true;
			// The cast saturates at 2^31 - 1, so one more is subtracted
			// to clear the sign bit
			bitmap = bitmap - (int)Math.pow( 2.0, 31.0 );
			// Example: the sign bit plus bit 1 is -2147483646. Subtracting 2147483647 wraps to 3,
			// and this line leaves 2, so the loop finds day 1 and 31 is appended afterwards.
			bitmap -= 1;
		}
		
		// Create the upper limit array for now; later this array will
		// have to be crimped to correct size and returned
		int[] bitToReturn = new int[32];
		
		// Run through all the bits apart from the sign bit
		for( int i = 0; i < 31; i++ ) 
		{ 
			// i stops at 30, so 2^30 is the largest power used and the cast is exact.
			intVal = (int)Math.pow( 2.0, i );
			if( (bitmap & intVal) == intVal )
			{
				// Unlike in DayBitmapToArray, bit i is stored as i itself, so bit 0 yields the 0
				// that getMonthString reads as the last day.
				bitToReturn[counter++] = i;
			}
		}

		// Appending 31 after the loop keeps the array ascending.
		if( doCheckForLastDay )
		{
			// Append day 31 for the cleared sign bit
			bitToReturn[counter++] = lastDayNum;
		}

		// set up the output array with the correct size
		int[] result = new int[counter];
		// copy results into array
		System.arraycopy( bitToReturn, 0, result, 0, counter );
		// output result back to caller
		return result;
	}
}
