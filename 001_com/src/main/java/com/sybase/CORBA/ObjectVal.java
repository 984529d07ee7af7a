/*
 * Converts objects to and from byte arrays with standard Java serialization. Every failure,
 * including non-serializable objects and class lookup errors, becomes a CORBA MARSHAL carrying the
 * original exception's text. The two writeObject overloads have identical bodies; the compiler
 * picks the Serializable one whenever the argument's static type allows it.
 */
package com.sybase.CORBA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.omg.CORBA.MARSHAL;

/**
 * The <code>ObjectVal</code> utility class implements the object
 * serialization for a compatible <code>Serializable</code> object.
 *
 * @see java.io.Serializable
 */
public abstract class ObjectVal
{
    /**
     * Serializes the object.
     */
    static public byte[] writeObject(Serializable obj)
    {
	try {
	    ByteArrayOutputStream buf = new ByteArrayOutputStream();
	    ObjectOutputStream out = new ObjectOutputStream(buf);

	    out.writeObject(obj);
	    // ObjectOutputStream buffers internally, so flushing before toByteArray makes sure the
	    // array holds the complete stream.
	    out.flush();
	    byte data[] = buf.toByteArray();
	    out.close();
	    buf.close();

	    return data;

	} catch (Throwable e) {
	    // Catching Throwable also turns errors such as OutOfMemoryError into MARSHAL.
	    throw new MARSHAL(e.toString());
	}
    }

    /**
     * Deserializes the object.
     */
    static public Object readObject(byte data[])
    {
	try {
	    InputStream buf = new ByteArrayInputStream(data);
	    ObjectInputStream in = new ObjectInputStream(buf);

	    // Returns the first object in the stream; callers must cast it, and any bytes after it are
	    // not read.
	    Object obj = in.readObject();
	    in.close();
	    buf.close();

	    return obj;

	} catch (Throwable e) {
	    throw new MARSHAL(e.toString());
	}
    }

    /**
     * Serializes the object.
     */
    static public byte[] writeObject(Object obj)
    {
	try {
	    ByteArrayOutputStream buf = new ByteArrayOutputStream();
	    ObjectOutputStream out = new ObjectOutputStream(buf);

	    out.writeObject(obj);
	    out.flush();
	    byte data[] = buf.toByteArray();
	    out.close();
	    buf.close();

	    return data;

	} catch (Throwable e) {
	    throw new MARSHAL(e.toString());
	}
    }

}
