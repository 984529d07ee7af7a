/*
 * Keeps a replication item's numeric state and its suspend reason code, both read and written
 * through synchronized accessors that share the object's lock. Both constructors start the item in
 * state 1 (up) with an empty reason, and getStateString turns the state into a localized label.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.Debug;

/**
 * A ReplicationStatusSO represents the replication status information in an ASE server.
 */
public abstract class ReplicationStatusSO extends ASEBaseCtrSO
{
    /**
     * Written through setState, this holds 1, 0, -1 or 3; for any other code getStateString
     * reports it through Debug.wassert and returns null.
     */
    protected int _state;
    protected String _reasonCode;

    /**
     * Constructor.
     * @param connection the connection to the database server.
     */
    public ReplicationStatusSO(ASConnection connection)
    {
        super(connection);
        setState(1);
        setReasonCode("");
    }

    /**
     * Constructor.
     * @param connection  the connection to the database server.
     * @param parent  the parent SO for the replication SO.
     */
    public ReplicationStatusSO(ASConnection connection, SOItemInterface parent)
    {
        super(connection, parent);
        setState(1);
        setReasonCode("");
    }

    /**
     * Returns the current replication SO state - one of 1 (up), 0 (down),
     * -1 (errored) or 3 (suspect).
     * @return int  the replication item state.
     */
    public synchronized int getState()
    {
        return _state;
    }

    /**
     * Maps the state to a string.
     * @return the string representation of the state.
     */
    public String getStateString()
    {
        switch (getState()) {
            case -1:
                return MessageText.getString("DISP_STATUS_ERRORED");
            case 0:
                return MessageText.getString("DISP_STATUS_DOWN");
            case 1:
                return MessageText.getString("DISP_STATUS_UP");
            case 3:
                return MessageText.getString("DISP_STATUS_SUSPECT");
            default:
                Debug.wassert(false, this, "Unexpected State Code");
                return null;
        }
    }

    /**
     * Sets the replication item state.
     * @param state the replication item state.
     */
    public synchronized void setState(int state)
    {
        // The accepted codes here must stay in step with the cases in getStateString.
        Debug.wassert(
            state == 1 ||
            state == 0 ||
            state == -1 ||
            state == 3,
            this,
            "Invalid state code");
        _state = state;
    }
 
    /**
     * Retrieves the replication suspend reason code.
     * @return String The suspend reason code, or an empty string if none
     */
    public synchronized String getReasonCode()
    {
        String code = "";
        // Both null and the literal text "null" in any letter case read back as an empty string,
        // so after setReasonCode("NULL") getReasonCode() returns "".
        if (_reasonCode != null && !_reasonCode.equalsIgnoreCase("null")) {
            code = _reasonCode;
        }
        return code;
    }
  
    /**
     * Sets the replication suspend reason code.
     * @param code    The reason code.
     */
    public synchronized void setReasonCode(String code)
    {
        _reasonCode = code;        
    }
}
