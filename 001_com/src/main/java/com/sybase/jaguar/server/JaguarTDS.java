package com.sybase.jaguar.server;

import TabularResults.ResultSet;

import com.sybase.CORBA.jdbc11.SQL;

import org.omg.CORBA.MARSHAL;

/**
	Interface for handling TDS output.

	@see        TabularResults.ResultSet
*/
public class JaguarTDS
{
	public JaguarTDS() {}

	/**
		Returns one ResultSet as a TDS stream.
	*/
    public void write( ResultSet resultset)
	{
	    try
		{
            // Any failure is logged and rethrown as a CORBA MARSHAL system exception.
            JContext.forwardResultSet( SQL.getResultSet(resultset), true );
		}
		catch( Throwable e )
		{
			e.printStackTrace(Jaguar.log);
			throw new MARSHAL( e.toString() );
		}
    }

	/**
		Returns an array of Result Sets as a TDS stream
	*/
    public void write( ResultSet[] resultsets )
	{
        // Stops at the first failing set; the earlier sets have already been forwarded.
        for( int i=0; i<resultsets.length; i++ )
		{
			write(resultsets[i]);
		}
    }

}
