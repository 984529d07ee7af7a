/*
 * Stores a name, an Any value and an integer usage flag set, all fixed at construction and exposed
 * through read-only accessors. NVList.add_value is where instances are created.
 */
package com.sybase.CORBA;

/**
 * The <code>NamedValue</code> class is a name-value pair
 * with a usage specification.
 *
 */
class NamedValue extends org.omg.CORBA.NamedValue
{
    //
    // Instance fields
    //

    /**
     * name in name value pair
     * @serial
     */
    private String _name;

    /**
     * value in name value pair
     * @serial
     */
    private org.omg.CORBA.Any _value;

    /**
     * usage
     * @serial
     */
    private int _flags;


    //
    // Constructors
    //

    /**
     * Constructs a <code>NamedValue</code> object.
     */
    NamedValue(String name, org.omg.CORBA.Any value, int flags)
    {
	_name = name;
	// The Any is kept by reference, so the caller and this pair share one value holder.
	_value = value;
	_flags = flags;
    }

    //
    // Public operations
    //

    /**
     * Returns the name.
     */
    public String name()
    {
	return _name;
    }

    /**
     * Returns the argument value.
     */
    public org.omg.CORBA.Any value()
    {
	return _value;
    }

    /**
     * Returns the argument usage.
     */
    public int flags()
    {
	return _flags;
    }
}
