/*
 * Writes an array of ResultSets. It marshals the whole array with ResultSetsHelper on the IIOP
 * stream class, or else forwards each set in order through JContext.forwardResultSet.
 */
package com.sybase.jaguar.server;

import TabularResults.ResultSet;
import TabularResults.ResultSetsHelper;

import com.sybase.CORBA.jdbc11.SQL;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.OutputStream;

public class ResultSetsWriter 
{
	/**
		Returns one array of ResultSets output stream.
	*/
    public static void write( OutputStream o, ResultSet[] resultsets ) 
	{

		if(resultsets == null)
			return;

		if(o.getClass().getName().equals("com.sybase.CORBA.iiop.OutputStream")) {
		
        	ResultSetsHelper.write(o,resultsets);
			return ;
		
		} else {
    		for( int i=0; i<resultsets.length; i++ )
			{
				try
				{	
					// The first set that fails to forward ends the loop with a MARSHAL exception,
					// so the sets after it are not sent.
					JContext.forwardResultSet( SQL.getResultSet(resultsets[i]), true );
				}
				catch( Throwable e )
				{
					e.printStackTrace(Jaguar.log);
					throw new MARSHAL( e.toString() );
				}
			}
		}
    }

}
