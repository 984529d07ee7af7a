/*
 * Marshals arrays of StudentEntity references as an unbounded CORBA sequence: a ulong count
 * followed by that many object references. read, write, Any insertion and extraction all use that
 * layout. type() caches the sequence TypeCode built over StudentEntityHelper.type().
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class StudentEntityListHelper
{

    public StudentEntityListHelper()
    {
    }

    public static StudentEntity[] read(InputStream _is)
    {
        StudentEntity _value[] = null;
        int _length0 = _is.read_ulong();
        _value = new StudentEntity[_length0];
        // Each element is wrapped in StudentEntity_Stub directly, without the _is_a check that
        // StudentEntityHelper.narrow applies.
        for(int _index0 = 0; _index0 < _length0; _index0++)
            _value[_index0] = new StudentEntity_Stub((ObjectRef)_is.read_Object());

        return _value;
    }

    public static void write(OutputStream _os, StudentEntity _value[])
    {
        // A null array is sent as an empty sequence, so writing null and reading it back yields an
        // array of length 0, not null.
        if(_value == null)
            _value = new StudentEntity[0];
        int _length0 = _value.length;
        // For two elements, this writes the count 2 and then two references through
        // StudentEntityHelper.write.
        _os.write_ulong(_length0);
        for(int _index0 = 0; _index0 < _length0; _index0++)
            StudentEntityHelper.write(_os, _value[_index0]);

    }

    public static TypeCode type()
    {
        if(_type == null)
            _type = ORB.init().create_sequence_tc(0, StudentEntityHelper.type());
        return _type;
    }

    public static void insert(Any _a, StudentEntity _value[])
    {
        OutputStream _os = _a.create_output_stream();
        write(_os, _value);
        _a.read_value(_os.create_input_stream(), type());
    }

    public static StudentEntity[] extract(Any _a)
    {
        if(_a.type().equal(type()))
            return read(_a.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static String id()
    {
        return "IDL:com/sybase/jaguar/sample/svu/StudentEntityList:1.0";
    }

    public static TypeCode _type;
}
