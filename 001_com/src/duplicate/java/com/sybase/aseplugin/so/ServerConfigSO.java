/*
 * Holds one configuration row read by ServerConfigDataSO and exposes it through getters. Every
 * field is a String kept exactly as the query returned it, with no parsing or checking, so level
 * and data type stay text. Default, minimum and maximum are null for character parameters. The
 * header id is the row's own id for header rows and its parent id otherwise, which lets callers
 * group parameters under their headers.
 */
package com.sybase.aseplugin.so;

public class ServerConfigSO {
	
	private String 		_id;
    private String 		_parentid;
    private String 		_name;
    private String 		_value;
    private String 		_pending;
    private String 		_dflt;
    private String 		_min;
	private String 		_max;
    /**
     * Text 1 when status bit 8 was clear in sysconfigures, otherwise 0.
     */
    private String      _restart;
    private String      _level;
	private String      _dtype;
    /**
     * Own id for header rows and parent id for ordinary parameters, as computed in
     * ServerConfigDataSO.
     */
    private String      _headerId;
    private String      _valchar;
    private String      _charPending;
    /**
     * Text 1 when either 0x10 or 0x20 was set in syscurconfigs status, otherwise 0.
     */
    private String      _readonly;
    private String      _message;

    
    /**
     * Arguments are stored in order without copying or validation; note that headerId comes after
     * dtype, not next to parentid.
     */
    public ServerConfigSO(String id, String parentid, String name, String value, String pending, String dflt, String min, String max,
            String restart, String level, String dtype, String headerId, String valchar, String charPend, String readonly, String message  )
    {
    	_id = id;
        _parentid = parentid;
        _name = name;
		_value = value;
        _pending = pending;
        _dflt = dflt;
        _min = min;
        _max = max;
        _restart = restart;
        _level = level;
        _dtype = dtype;
        _headerId = headerId;
        _valchar = valchar;
        _charPending = charPend;
        _readonly = readonly;
        _message = message;
 }
    
    

	public String getID()
	{
		return this._id;
	}
	
	
	  public String getName()
	    {
	        return this._name;
	    }

	    public String getValue()
	    {
	        return this._value;
	    }
	    
	    public String getPending()
	    {
	        return this._pending;
	    }

	    
	    public String getDefault()
	    {
	        return this._dflt;
	    }

	    public String getMinimum()
	    {
	        return this._min;
	    }

	    public String getMaximum()
	    {
	        return this._max;
	    }

	    public String getHeaderID()
	    {
	        return this._headerId;
	    }
		
	    
	    
	    public String getRestart()
	    {
	        return this._restart;
	    }

	    public String getLevel()
	    {
	        return this._level;
	    }

	    public String getDataType()
	    {
	        return this._dtype;
	    }

	   
	    public String getValueChar()
	    {
	        return this._valchar;
	    }

	    public String getCharPending()
	    {
	        return this._charPending;
	    }

	    public String getReadOnly()
	    {
	        return this._readonly;
	    }

	    
	    public String getMessage()
	    {
	        return this._message;
	    }
	    
}
