package com.sybase.CORBA;

/**
 * The <code>Environment</code> class records all exceptions.
 *
 */
class Environment extends org.omg.CORBA.Environment
{
    /**
     * contained exception
     * @serial
     */
    private java.lang.Exception	_except;

    /**
     * Private exception to mark an undefined exception.
     */
    private static java.lang.Exception _NONE =
	new java.lang.Exception("NONE");

    //
    // Public operations
    //

    /**
     * Constructs an <code>Environment</code> object.
     */
    Environment(){ clear(); }

    /**
     * Records the specified exception.
     *
     * @param e exception.
     */
    public void exception(java.lang.Exception e){ _except = e; }

    /**
     * Returns the exception.
     */
    public java.lang.Exception exception(){ return _except == _NONE ? null : _except; }

    /**
     * Clears the exception.
     */
    public void clear(){ _except = _NONE; }
}
