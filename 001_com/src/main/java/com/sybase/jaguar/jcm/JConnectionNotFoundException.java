/*
 * JException subtype for a connection that was not found, built from either a message or a wrapped
 * exception.
 */
package com.sybase.jaguar.jcm;

import com.sybase.jaguar.util.JException;

public class  JConnectionNotFoundException extends JException {

    public JConnectionNotFoundException(Exception e) {
	super(e);
    }

    public JConnectionNotFoundException(String s) {
	super(s);
    }

    public String getMessage()
    {
	return super.getMessage();
    }

}
