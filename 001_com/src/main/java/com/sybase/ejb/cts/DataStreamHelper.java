/*
 * Converts CORBA object references to DataStream stubs and back. read takes a reference off the
 * stream and wraps it through unchecked_narrow, and write puts it back as a plain reference.
 * insert and extract do the same through an Any typed by the interface TypeCode cached in _type.
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class DataStreamHelper
{

        public static DataStream read(InputStream inputstream)
        {
                org.omg.CORBA.Object obj = inputstream.read_Object();
                return unchecked_narrow(obj);
        }

        public static void write(OutputStream outputstream, DataStream dataStream)
        {
                // The cast needs the value to also be an org.omg.CORBA.Object. A DataStream that
                // is not one throws ClassCastException.
                outputstream.write_Object((org.omg.CORBA.Object)dataStream);
        }

        /**
         * Asks the object whether it supports the repository id that id() also returns. It gives
         * null both for a null reference and for one that answers no, so callers must check for
         * null rather than expect an exception.
         */
        public static DataStream narrow(org.omg.CORBA.Object obj)
        {
                if(obj == null)
                        return null;
                if(obj._is_a("IDL:CtsComponents/DataStream:1.0"))
                        return new DataStream_Stub((ObjectRef)obj);
                else
                        return null;
        }

        /**
         * Skips the _is_a check. The cast still requires an ObjectRef and throws
         * ClassCastException for anything else.
         */
        public static DataStream unchecked_narrow(org.omg.CORBA.Object obj)
        {
                if(obj == null)
                        return null;
                else
                        return new DataStream_Stub((ObjectRef)obj);
        }

        public static org.omg.CORBA.TypeCode type()
        {
                if(_type == null)
                        _type = ORB.init().create_interface_tc(id(), "DataStream");
                return _type;
        }

        public static void insert(org.omg.CORBA.Any any, DataStream dataStream)
        {
                org.omg.CORBA.portable.OutputStream outputstream = any.create_output_stream();
                write(outputstream, dataStream);
                any.read_value(outputstream.create_input_stream(), type());
        }

        public static DataStream extract(org.omg.CORBA.Any any)
        {
                if(any.type().equal(type()))
                {
                        org.omg.CORBA.portable.InputStream inputstream = any.create_input_stream();
                        return read(inputstream);
                } else
                {
                        throw new BAD_OPERATION();
                }
        }

        public static String id()
        {
                return "IDL:CtsComponents/DataStream:1.0";
        }

        public DataStreamHelper()
        {
        }

        public static org.omg.CORBA.TypeCode _type;
}
