/*
 * Maps URL protocol names, ignoring case, to handlers: "jaghttp" gets an HttpURLStreamHandler and
 * "https" an HttpsURLStreamHandler; any other protocol gets null, so java.net.URL falls back to
 * its default handler lookup.
 */
package com.sybase.jaguar.net;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class JagURLStreamHandlerFactory
implements URLStreamHandlerFactory
{

    public JagURLStreamHandlerFactory ()
    {
	super ();
    }

    public URLStreamHandler createURLStreamHandler (String protocol)
    {
	if (protocol.equalsIgnoreCase ("jaghttp"))
	    return new HttpURLStreamHandler ();
	else if (protocol.equalsIgnoreCase ("https"))
	    return new HttpsURLStreamHandler ();
	else
	    return null;
    }
    
}
