package com.sybase.jaguar.net.https;

import com.sybase.jaguar.net.HttpsURLConnection;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler
extends URLStreamHandler
{

    public Handler ()
    {
	super ();
    }

    /**
     * Only https URLs are opened; any other protocol is rejected with an IOException.
     */
    public URLConnection openConnection (URL u)
	throws IOException
    {
	if (u.getProtocol().equalsIgnoreCase ("https"))
	    return new HttpsURLConnection (u);
	else
	    throw new IOException ("Invalid protocol : protocol for this handler must be https");
    }

    /**
     * Parses spec[start, limit) over the current values of u, so a relative spec keeps the host
     * and port of u, and its directory when the spec does not start with '/'.
     */
    protected void parseURL(URL u, String spec, int start, int limit) {
    //
        // Initialize field values in case they are
        // not represented in 'spec'. Copy their
        // current values from 'u'
        //
        String protocol = u.getProtocol ();
        String host = u.getHost ();
        int port = u.getPort ();
        String file = u.getFile ();
        String ref = u.getRef ();

        // First, scan for an optional protocol-and-host-and-port prefix
        // (presences is signalled by the presence of a "//" prefix)
        if (start <= (limit - 2) &&
            spec.charAt (start) == '/' && spec.charAt (start + 1) == '/') 
        {
            start += 2;
            int slash = spec.indexOf ('/', start);
            if (slash < 0)
                slash = limit;
            int colon = spec.indexOf (':', start);
            // A "//" authority resets the port; a missing or unparsable number after ':' leaves
            // -1, which becomes 443 below. "//h:8443/x" gives host h, port 8443.
            port = -1;
            if (colon < 0 || colon >= slash)
                host = spec.substring (start, slash);
            else
            {
                try {
                    port = Integer.parseInt (spec.substring (colon + 1, slash));
                } catch (Exception e) {
                }
                // For "//:81/" there is no host text, so the host of u is kept.
                if (colon > start)
                    host = spec.substring (start, colon);
            }
            start = slash;

            // a host/port specification is always followed by a file
            file = null;
        }
        else if (host == null)
            host = "";

        // if there's more stuff left to parse, it must be
        // the "path" portion, the "#ref" portion, or
        // garbage following some other protocol
        if (start < limit)
        {
            if (spec.charAt (start) == '/')
                file = spec.substring (start, limit);
            else if (file != null && file.length () > 0)
            {
                // override the path of the existing url you are using
                // only the relative directories you specify need to be
                // inserted
                int ind = Math.max (file.lastIndexOf ('/'), file.lastIndexOf (File.separatorChar));
                if (ind < 0)
                    ind = 0;
                file = file.substring (0, ind) + "/" + spec.substring (start, limit);
            }
            else
                file = "/" + spec.substring (start, limit);
        }

        // An empty path becomes "/".
        if (file == null || file.length () == 0)
            file = "/";

        // treat /./ as the same directory level and remove /../
        // together with the preceding directory
        int ind;
        // "/./" collapses to "/": "/a/./b" becomes "/a/b".
        while ((ind = file.indexOf ("/./")) >= 0)
            file = file.substring (0, ind) + file.substring (ind + 2);

        while ((ind = file.indexOf ("/../")) >= 0)
        {
            // "/../" drops the segment before it: "/a/b/../c" becomes "/a/c"; "/../x" at the root
            // becomes "/x".
            int i2 = file.lastIndexOf ('/', ind - 1);
            if (i2 >= 0)
                file = file.substring (0, i2) + file.substring (ind + 3);
            else
                file = file.substring (ind + 3);
        }

        /* if port is not specified, use the default https port */
        if (port == -1)
            port = 443;

        setURL (u, protocol, host, port, file, ref);
    }

    /**
     * Host and port are written only for a non-empty host, the port only when it is not -1; the
     * ref follows '#'.
     */
    protected String toExternalForm(URL u) {

        String result = u.getProtocol () + ":";
        if (u.getHost () != null && u.getHost ().length () > 0)
        {
            result += "//" + u.getHost ();
            if (u.getPort () != -1)
                result += ":" + u.getPort ();
        }
        result += u.getFile ();
        if (u.getRef () != null)
            result += "#" + u.getRef ();
        return result;
    }
}
