/*
 * Keeps a numeric state code and a reason string for replication objects, and both constructors
 * start every instance at state 1 with an empty reason. The accessors are synchronized on the
 * instance. getStateString maps the stored code to a localized label, and getReasonCode reports
 * null or the text "null" as an empty string.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.Debug;

/**
 * Base class for replication objects that keep a state and a reason code.
 * State codes: 1 = up, 0 = down, -1 = errored, 3 = suspect.
 */
public abstract class ReplicationStatusSO extends ASEBaseCtrSO
{
	protected int _state;
	protected String _reasonCode;

    public ReplicationStatusSO(ASConnection conn)
    {
        super(conn);
		setState(1);
		setReasonCode("");

    }

    public ReplicationStatusSO(ASConnection conn, SOItemInterface obj)
    {
    	super(conn, obj);
		setState(1);
    	setReasonCode("");
    }

    public synchronized int getState()
	{
		return _state;
	}

	public String getStateString()
	{
		switch (getState())
		{
		case -1:
			return ASEUtils.getString("DISP_STATUS_ERRORED");		
		case 1:
			return ASEUtils.getString("DISP_STATUS_UP");		
		case 0:
			return ASEUtils.getString("DISP_STATUS_DOWN");		
		case 3:
			return ASEUtils.getString("DISP_STATUS_SUSPECT");		
		}
		Debug.wassert(false, this, "Unexpected State Code");
		return null;
	}

	/**
	 * Only the four codes listed in the class comment pass the assertion.
	 */
	public synchronized void setState(int val)
	{
		Debug.wassert((val == 1) 
				|| (val == 0) 
				|| (val == -1)
				|| (val == 3),
						this, "Invalid state code");
		_state = val;
	}
  
	/**
	 * A stored reason of "NULL", in any letter case, comes back as "", the same as a null field.
	 */
	public synchronized String getReasonCode()
	{
		String ret = "";
		if (_reasonCode != null && !_reasonCode.equalsIgnoreCase("null"))
			ret = _reasonCode;

		return ret;
	}

	public synchronized void setReasonCode(String val)
	{
		_reasonCode = val;
	}
}
