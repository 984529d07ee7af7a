/*
 * Converts StudentEntity references to and from CORBA streams and Any values under the repository
 * id that id() returns. read narrows what it reads, insert and extract route through write and
 * read, and type() builds the interface TypeCode once and caches it in _type.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class StudentEntityHelper
{

    public StudentEntityHelper()
    {
    }

    public static StudentEntity read(InputStream is)
    {
        return narrow(is.read_Object());
    }

    public static void write(OutputStream os, StudentEntity value)
    {
        os.write_Object((org.omg.CORBA.Object)value);
    }

    /**
     * Returns a StudentEntity_Stub over the same reference when the object reports this interface,
     * or null otherwise; obj must also be an ObjectRef, or the cast throws ClassCastException.
     */
    public static StudentEntity narrow(org.omg.CORBA.Object obj)
    {
        if(obj._is_a("IDL:com/sybase/jaguar/sample/svu/StudentEntity:1.0"))
            return (StudentEntity)new StudentEntity_Stub((ObjectRef)obj);
        else
            return (StudentEntity)null;
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            ORB orb = ORB.init();
            _type = orb.create_interface_tc(id(), "StudentEntity");
        }
        return _type;
    }

    /**
     * The Any is filled by writing value into its own output stream and reading that back with
     * this TypeCode, so the Any ends up holding the reference tagged as StudentEntity.
     */
    public static void insert(Any a, StudentEntity value)
    {
        OutputStream os = a.create_output_stream();
        write(os, value);
        a.read_value(os.create_input_stream(), type());
    }

    /**
     * Only an Any whose TypeCode equals this interface's is read; any other throws BAD_OPERATION.
     */
    public static StudentEntity extract(Any a)
    {
        if(a.type().equal(type()))
        {
            InputStream is = a.create_input_stream();
            return read(is);
        } else
        {
            throw new BAD_OPERATION();
        }
    }

    public static String id()
    {
        return "IDL:com/sybase/jaguar/sample/svu/StudentEntity:1.0";
    }

    public static TypeCode _type;
}
