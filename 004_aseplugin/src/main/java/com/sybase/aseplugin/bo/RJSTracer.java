/*
 * Collects the SQL traced on a connection into a script. Each statement is queued with a trailing
 * go line, getSQL concatenates them in order, output and timing callbacks are ignored, and
 * stopTracing unregisters this listener.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLListener;

import java.util.Vector;

public class RJSTracer implements SQLListener
{
	private RJSQueue _q;
	private ASConnection _conn;
	
	public RJSTracer(ASConnection conn)
	{
		_q = new RJSQueue();
		_conn =conn;
	}
	
	public boolean traceSQL(String sql)
	{
		// For example, "select 1" is queued as "select 1\ngo\n".
		_q.add(sql + "\n" + "go" + "\n");
		return true;
	}

	public boolean needOutput()
	{
		return false;
	}

	public boolean needRowNumbers()
	{
		return false;			
	}

	public void traceOutput(String output)
	{
	}
	
	public void traceElapsedTime()
	{		
	}
	
	public void stopTracing()
	{
		_conn.removeSQLSchedulingListener(this);
	}
	
	public String getSQL()
	{
		return _q.getSQL();
	}
	
	public class RJSQueue extends Vector
	{		
		public String getSQL()
		{
			int size = size();
			StringBuffer s = new StringBuffer();
			
			for (int i = 0; i < size; i++)
			{
				s.append(get(i));
			}
			
			return s.toString();
		}
	}	
}
