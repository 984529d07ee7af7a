package com.sybase.jaguar.management;

import java.util.EventObject;

/**
 * <p>A <code>ServerEvent</code> is used to notify when a server is shutdown or
 * restarted.</p>.
 *  
 */
public class ServerEvent extends EventObject {

	//--Constructor
	public ServerEvent(Object source) {
		// EventObject throws IllegalArgumentException for a null source.
		super(source);
	}

}
