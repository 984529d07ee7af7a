/*
 * Converts between the wire struct for a nullable octet and a Byte, where a Java null corresponds
 * to isNull being set.
 */
package com.sybase.ejb.cts;

public class OctetValueMapper
{
    public static Byte convert(OctetValue valueStruct)
    {
    	Byte valueWrapper;
    	
    	if (valueStruct == null)
    	{
    		valueWrapper = null;
    	}
    	else if (valueStruct.isNull)
    	{
    		// A struct flagged isNull yields null even if its value byte is nonzero.
    		valueWrapper = null;
    	}
    	else
    	{
    		valueWrapper = new Byte(valueStruct.value);
    	}

    	return(valueWrapper);
    }
    
    public static OctetValue convert(Byte valueWrapper)
    {
		OctetValue valueStruct = new OctetValue();
    	
    	if (valueWrapper == null)
    	{
    		// The value field stays 0 here.
    		valueStruct.isNull = true;
    	}
    	else
    	{
    		valueStruct.value = valueWrapper.byteValue();
    	}
    	
    	return(valueStruct);
    }
}
