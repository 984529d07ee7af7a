package com.sybase.jaguar.server;

import com.sybase.jaguar.beans.enterprise.InstanceContext;
import com.sybase.jaguar.beans.enterprise.JInstanceContext;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.JSystem;

import java.io.PrintStream;

/**
	The Jaguar class provides access to server-specific 
	information.
*/
public class Jaguar
{
    /**
	Server log file

	@see        com.sybase.jaguar.server.JaguarLog
    */
    public static PrintStream log = new JaguarLog();

    /**	The ServerCall class provides access to server specific information.*/
    private static ServerCall _sc = new ServerCall();

    /**	The writeLog method allows users to send messages
     *	to the same log as the Jaguar server.
      
     *	@param timeStamp Whether to add a time stamp.
     *	@param message   The message to send.
      
     *	@exception com.sybase.jaguar.util.JException
    */
    public static void writeLog(boolean timeStamp, String message)
	throws JException
    {
        // ignore null messages
        if (message == null)
            return;

	    // JSystem.logMessages reports failure by returning false; it is turned into a JException
	    // here. A null message returns earlier without logging anything.
	    if (!JSystem.logMessages(timeStamp, message)) {
		     throw new JException("writeLog method failed");
	    }
    }

    /**
     *	@return	JInstanceContext
     *        
     */
    public static InstanceContext getInstanceContext()
    {
          // Each call builds a new context object; none is cached or shared between calls.
          return new JInstanceContext();
    }

    /**	The getServerName method returns the name of the
     	Jaguar server. */
 
    public static String getServerName()
        throws JException
    {
        String servname = com.sybase.jaguar.util.JSystem.getServerName();
		
       // A null name from the native lookup is the only failure signal, so it becomes a
       // JException.
       if (servname == null) {
            throw new JException("getServerName native method failed");
        }
        return new String(servname);
    }

    /** Finds out whether the class is running inside the runtime  */
    public static boolean inJaguar() throws JException
    {
        try
        {
           // A missing native library or a denied permission means the class runs outside the
           // server, so both give false. Any other exception is wrapped, with its message appended
           // directly after the text.
           return _sc.sc().JaginJaguar();
        }
        catch( java.lang.UnsatisfiedLinkError e ) 
        {
           return false ;
        }
		catch( java.lang.SecurityException e)
		{
	  	   return false ;
		}
        catch( java.lang.Exception e )
        {
          throw new JException( 
			 new StringBuffer("Jaguar.inJaguar(): General Exception raised").append(e.getMessage()).toString());
        }
    }
  
    /*	The getInstanceId method returns the instance id of the
     	Jaguar server. */

	public static String getInstanceId() throws JException
	{
		// Unlike the other getters, a null id is returned to the caller as it is.
		String proid = _sc.sc().JaggetInstanceId();

		return ( proid );
    }

    /** The getUserName method returns the username of the server process. */
 
    public static String getUserName() throws JException
    {
        String username = _sc.sc().JagGetUserName();			

       if (username == null) {
            throw new JException("getUserName failed");
        }
        return new String (username);
    }

    /**	The getPassword method returns the password of the server process. */
    
	public static String getPassword() throws JException
    {
       String passwd = _sc.sc().JagGetPassword();

		if ( passwd == null ) {
			throw new JException ( "getPassword failed" );
		}
		return new String ( passwd );
		
	}


    /**	The getHostName method returns the name of the host the
	Jaguar server is running on. */
 
    public static String getHostName() throws JException
    {
       // Same pattern as the other getters: null means the call failed.
       String hostname = _sc.sc().JagGetHostName();

      if (hostname == null) {
            throw new JException("getHostName method failed");
        }
        return new String(hostname);
    }

    /** The getPeerAddress method returns the peer address from where the
     call came **/
     public static String getPeerAddress() throws JException
     {
        String peer = _sc.sc().JagGetPeerAddress();
				
       if(peer == null )
          throw new JException("getPeerAddress method failed");

	return new String(peer);
    }

    public static void jagSleep(int millisecs)
	throws JException
    {
       _sc.sc().JagSleep(millisecs) ;
    }

    public static int checkFeatureLicensed(String feature)
    {
       return _sc.sc().checkFeatureLicensed( feature );
    }
}
