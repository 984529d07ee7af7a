/*
 * Holds an ordered list of NamedValue argument entries in a Vector. The three add methods all
 * funnel into add_value, which creates the entry, appends it and returns it so the caller can fill
 * or read the value later. Positions are zero-based, and item and remove reject any index outside
 * 0 to count()-1 with Bounds.
 */
package com.sybase.CORBA;

import java.util.Vector;

/**
 * The <code>NVList</code> class manages a list of name-value pairs.
 * Usage specication is associated with the value.
 *
 */
class NVList extends org.omg.CORBA.NVList
{
    //
    // Instance fields
    //

    /**
     * list of name value pairs
     * @serial
     */
    private Vector _list = new Vector();

    //
    // Public operations
    //

    /**
     * Returns the number of pairs in the list.
     */
    public int count()
    {
	return _list.size();
    }
    
    /**
     * Adds an unnamed argument with an empty value to the list.
     *
     * @param flags argument usage specification.
     */
    public org.omg.CORBA.NamedValue add(int flags)
    {
	// The empty string stands for no name, matching add_value's convention; a fresh Any gives each
	// entry its own value holder.
	return add_value("", new Any(), flags);
    }
    
    /**
     * Adds a named argument with an empty value to the list.
     *
     * @param name argument name.
     * @param flags argument usage specification.
     */
    public org.omg.CORBA.NamedValue add_item(String name, int flags)
    {
	return add_value(name, new Any(), flags);
    }
    
    /**
     * Adds a named argument to the list.
     *
     * @param name argument name; empty string for no name.
     * @param value argument value.
     * @param flags argument usage specification.
     */
    public org.omg.CORBA.NamedValue add_value(String name, org.omg.CORBA.Any value, int flags)
    {
	NamedValue nv = new NamedValue(name, value, flags);
	// The same NamedValue is stored and returned, so changes made through the returned object are
	// seen in the list.
	_list.addElement(nv);
	return nv;
    }
    
    /**
     * Returns the nth element of the list.
     *
     * @param pos position.
     *
     * @exception org.omg.CORBA.Bounds pos is out of range.
     */
    public org.omg.CORBA.NamedValue item(int pos) throws org.omg.CORBA.Bounds
    {
	if (pos < 0 || pos >= _list.size())
	    throw new org.omg.CORBA.Bounds();

	return (org.omg.CORBA.NamedValue) _list.elementAt(pos);
    }

    /**
     * Removes the nth element of the list.
     *
     * @param pos position.
     *
     * @exception org.omg.CORBA.Bounds pos is out of range.
     */
    public void remove(int pos) throws org.omg.CORBA.Bounds
    {
	if (pos < 0 || pos >= _list.size())
	    throw new org.omg.CORBA.Bounds();

	// Removal shifts later entries down, so positions obtained earlier for them drop by one.
	_list.removeElementAt(pos);
    }
}
