/*
 * Marshals ServiceStatus values to and from CORBA streams and Any containers as unsigned longs
 * holding their codes, and builds the enum TypeCode that tags them. insert writes through write
 * and loads the Any with the type from type(). extract checks that type before reading back
 * through read, so both paths share one wire format.
 */
package com.sybase.jaguar.servlet.ServletServicePackage;

public abstract class ServiceStatusHelper
{
    /**
     * Built by type() on first use and reused by every later call.
     */
    public static org.omg.CORBA.TypeCode _type;
    
    public static ServiceStatus read (org.omg.CORBA.portable.InputStream inS)
    {
        return 
            ServiceStatus.from_int( inS.read_ulong() );
    }
   
    public static void write (org.omg.CORBA.portable.OutputStream outS, 
        ServiceStatus enumVal)
    {
       // A null status is written as 0, so it reads back as ServiceDone.
       if( enumVal == null )
          outS.write_ulong( 0 );
       else
          outS.write_ulong( enumVal.value() );
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            String []  _members = { "ServiceDone", 
                                    "ServiceFailed", 
                                    "ServicePending", 
                                    "ServiceNotHonored" };

            _type = orb.create_enum_tc (id (),"ServiceStatus",_members);
        }
        return _type;
    }  

    public static void insert (org.omg.CORBA.Any a, 
        ServiceStatus enumVal)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, enumVal);
        a.read_value(out.create_input_stream(), type());
    }

    public static ServiceStatus extract (org.omg.CORBA.Any a)
    {
        // An Any holding any other type raises BAD_OPERATION instead of being decoded.
        if( !a.type().equal( type() ) )
            throw new org.omg.CORBA.BAD_OPERATION();
        return read( a.create_input_stream() );
    }


    public static String id ()
    {
        return "IDL:JaguarServlet/ServletService/ServiceStatus:1.0";
    }


}
