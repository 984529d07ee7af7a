/*
 * Writes one ResultSet to a CORBA output stream. If the stream's runtime class is named
 * com.sybase.CORBA.iiop.OutputStream, the set is marshalled with ResultSetHelper. Otherwise it is
 * converted and passed to JContext.forwardResultSet. A null result set writes nothing.
 */
package com.sybase.jaguar.server;

import TabularResults.ResultSet;
import TabularResults.ResultSetHelper;

import com.sybase.CORBA.jdbc11.SQL;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.OutputStream;

public class ResultSetWriter 
{
	/**
		Returns one ResultSet output stream.
	*/
    public static void write( OutputStream o, ResultSet resultset) 
	{

		if( resultset == null )
			return ;

		if(o.getClass().getName().equals("com.sybase.CORBA.iiop.OutputStream")) 
			{
				ResultSetHelper.write(o,resultset);
				return ;
			} else {
			try
				{	
					JContext.forwardResultSet( SQL.getResultSet(resultset), true );
					return;
				}
			catch( Throwable e )
				{
					// A failure is logged with its stack trace and then rethrown as a CORBA
					// MARSHAL exception.
					e.printStackTrace(Jaguar.log);
					throw new MARSHAL( e.toString() );
				}
		}
    }

}
