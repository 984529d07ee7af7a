/*
 * Keeps the user exception TypeCodes a method may raise in insertion order inside a Vector and
 * hands them out by zero-based index. item and remove share one bounds rule: any index outside 0
 * to count()-1 raises Bounds. Removal shifts later entries down by one.
 */
package com.sybase.CORBA;

import java.util.Vector;

/**
 * The <code>ExceptionList</code> class is a list of all user
 * exceptions that can be raised by a method.
 *
 */
class ExceptionList extends org.omg.CORBA.ExceptionList
{
    //
    // Instance fields
    //

    /**
     * list of exceptions
     * @serial
     */
    private Vector _list = new Vector();

    //
    // Public operations
    //

    /**
     * Return the number of exceptions.
     */
    public int count()
    {
	return _list.size();
    }
    
    /**
     * Add an exception to the exception list.
     *
     * @param exc exception type.
     */
    public void add(org.omg.CORBA.TypeCode exc)
    {
	// Duplicates and null are accepted as they are; no check is made on the TypeCode.
	_list.addElement(exc);
    }
    
    /**
     * Return an exception from the exception list.
     *
     * @param pos index of exception.
     *
     * @exception org.omg.CORBA.Bounds pos is out of range.
     */
    public org.omg.CORBA.TypeCode item(int pos) throws org.omg.CORBA.Bounds
    {
	if (pos < 0 || pos >= _list.size())
	    throw new org.omg.CORBA.Bounds();

	// The cast holds because add is the only way entries enter the list.
	return (org.omg.CORBA.TypeCode) _list.elementAt(pos);
    }

    /**
     * Remove an exception from the exception list.
     *
     * @param pos index of exception.
     *
     * @exception org.omg.CORBA.Bounds pos is out of range.
     */
    public void remove(int pos) throws org.omg.CORBA.Bounds
    {
	if (pos < 0 || pos >= _list.size())
	    throw new org.omg.CORBA.Bounds();

	_list.removeElementAt(pos);
    }
}
