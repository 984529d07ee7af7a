/*
 * Checked exception for this package that carries, besides its message, an optional resource ID
 * for a verbose message and a severity level that defaults to 0. A related throwable can be
 * attached after construction through chainException.
 */
package com.sybase.aseplugin;

public class ASEException extends Exception
{

    public ASEException(String msg)
    {
        super(msg);
    } // end ASEException(String)

    public ASEException(String msg, String resID)
    {
        super(msg);
        _resID = resID;
    } // end ASEException(String, String)

    public ASEException(String msg, int errorLevel)
    {
        super(msg);
        _severity = errorLevel;
    } // end ASEException(String, int)

    public ASEException(String msg, String resID, int errorLevel)
    {
        super(msg);
        _resID = resID;
        _severity = errorLevel;
    } // end ASEException(String, String, int)

    /**
     * Kept in its own field rather than passed to Throwable's cause. Only getChainedException
     * reads it back, and each call overwrites the previous value.
     */
    public void chainException(Throwable chainedException)
    {
        _chainedException = chainedException;
    } // end chainException(Throwable)

    public Throwable getChainedException()
    {
        return _chainedException;
    } // end getChainedException()

    public int getSeverityLevel()
    {
        return _severity;
    } // end getSeverityLevel()

    public String getResourceID()
    {
        return _resID;
    } // end getResourceID()

    // ---------------------------------------------------------------------------
    // State: Private Variables :State
    // ---------------------------------------------------------------------------

    private Throwable _chainedException = null;

    private int _severity = 0;

    private String _resID = null; // used to specify ID for Verbose message

} // end ASEException
