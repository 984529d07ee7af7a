/*
 * Holds one tagged component of an object reference as a public integer tag plus a raw byte body
 * that is never parsed here. Profile extends it and reuses the pair. Both fields are public, and
 * the accessors store and return the array itself.
 */
package com.sybase.CORBA;

public class IORComponent
{
    //
    // Instance fields
    //

    /**
     * component type
     * @serial
     */
    public int _tag;

    /**
     * other component body
     * @serial
     */
    public byte _body[];

    //
    // Public constructors
    //

    /**
     * Constructs a <code>IORComponent</code> object with no tag assigned.
     */
    public IORComponent()
    {
        // Integer.MIN_VALUE serves as the no-tag marker, distinct from the tag 0 that Profile
        // passes to the other constructor.
        _tag = Integer.MIN_VALUE;
        _body = null;
    }

    /**
     * Constructs an <code>IORComponent</code> object from
     * the specified IORComponent information.
     *
     * @param tag component type.
     * @param body component body.
     */
    public IORComponent(int tag, byte body[])
    {
        _tag = tag;
        _body = body;
    }


    //
    // Public operations
    //

    /**
     * Sets the component body
     *
     * @param body component body.
     */
    public void setOtherStuff(byte[] body) {
	_body = body;
    }

    /**
     * Gets the component body
     *
     */
    public byte[] getOtherStuff() {
	return _body;
    }

}
