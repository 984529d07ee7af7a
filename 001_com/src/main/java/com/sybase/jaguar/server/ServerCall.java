/*
 * Lazily looks up the JavatoServer object through a pseudo object reference and keeps it in a
 * static field that all instances share.
 */
package com.sybase.jaguar.server;

import com.sybase.CORBA.ORB;
import com.sybase.jaguar.system.JavatoServer;
import com.sybase.jaguar.system.JavatoServerHelper;

/**
 *                      Pseudo Client
 *
 */

public class ServerCall {
/*
 *  Initialize for the first call to runtime 
 */

static private JavatoServer _sc = null ;

	
  public JavatoServer sc() {


		if( _sc == null )
		try{
			ORB orb = new ORB();
			org.omg.CORBA.Object obj = orb.string_to_object( 
											  "pseudo://cpp/" +
											  "libjdispatch"
											  + "/Jaguar/JavatoServer" );
			_sc = JavatoServerHelper.narrow( obj );
			}
		    catch(Exception e){
			}
		return _sc; 

	}

}
