/*
 * Handles https URLs. openConnection builds an HttpsURLConnection only when the protocol is https,
 * in any letter case, and otherwise throws IOException. parseURL takes the host and port from the
 * authority, resolves a relative path against the directory of the context path, removes /./ and
 * /../ segments, defaults the port to 443 and stores the parts through setURL; toExternalForm
 * rebuilds the text form.
 */
package com.sybase.jaguar.net;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class HttpsURLStreamHandler extends URLStreamHandler {

    public URLConnection openConnection(URL u) throws IOException {
        if (u.getProtocol().equalsIgnoreCase("https"))
        {
            return new HttpsURLConnection(u);
        }
        throw new IOException("Invalid protocol : protocol for this handler must be https");

    }

    // Parses the URL spec; the port defaults to 443 when none is given.
    protected void parseURL(URL u, String spec, int start, int limit) {
        // These fields may receive context content if this was relative URL
        String protocol = u.getProtocol();
        String host = u.getHost();
        int port = u.getPort();
        String path = u.getFile();

        // This field has already been parsed
        String ref = u.getRef();

        int i = 0;
        // Parse the authority part if any
        if ((start <= limit - 2) && (spec.charAt(start) == '/') &&
            (spec.charAt(start + 1) == '/')) {
            start += 2;
            i = spec.indexOf('/', start);
            if (i < 0) {
                i = limit;
            }

            int c = spec.indexOf(':', start);
            port = -1;
            // The colon counts only before the first slash, so "//h:8443/a" gives host h and port
            // 8443, while a colon in the path is ignored.
            if (c < i && c >= start) {
                try {
                    // A port that is not a number leaves -1, which later becomes 443.
                    port = Integer.parseInt(spec.substring(c + 1, i));
                } catch (Exception NFE) {}

                // An empty host, as in "//:8443", keeps the context host.
                if (c > start) {
                    host = spec.substring(start, c);
                }
            } else {
                host = spec.substring(start, i);
            }

            start = i;
            // Clearing the path makes a spec with no path end up as "/".
            path = null;
        }  else if (host == null) {
            host = "";
        }

        if (start < limit) {
            if (spec.charAt(start) == '/') {
                path = spec.substring(start, limit);
            } else if (path != null && path.length() > 0) {
                // relative path: resolve against the directory of the context path
                int end = Math.max(path.lastIndexOf('/'), path.lastIndexOf(File.separatorChar));
                if (end < 0) {
                    end = 0;
                }
                path = path.substring(0,end) + "/" + spec.substring(start, limit);
            } else {
                path = "/" + spec.substring(start, limit);
            }
        }

        if (path == null || path.length() == 0) {
            path = "/";
        }

        // Remove embedded /./ and /../ if present
        int index = 0;
	int nextSlash = -1;
        while((index = path.indexOf("/./")) >= 0) {
            path = path.substring(0, index) +
                path.substring(index + 2);
        }

        while((index = path.indexOf("/../")) >= 0) {
            // Drops the segment before "/../": "/a/b/../c" has index 4 and nextSlash 2, giving
            // "/a/c"; with no earlier slash, "/../x" becomes "/x".
            if ((nextSlash = path.lastIndexOf('/', index - 1)) >= 0) {
                path = path.substring(0, nextSlash) +
                    path.substring(index + 3);
            } else {
                path = path.substring(index + 3);
            }
        }

	port = (port == -1 ? 443 : port);

        this.setURL(u, protocol, host, port, path, ref);

    }
    /**
     * The authority and port appear only for a nonempty host, and a port of -1 is left out.
     */
    protected String toExternalForm(URL u) {
	String result;
	result = u.getProtocol() + ":";
	if (u.getHost() != null && u.getHost().length() > 0) {
	    result += "//" + u.getHost();
	    if (u.getPort() != -1) {
		result = result + ":" + u.getPort();
	    }
	}
	result = result + u.getFile();
	if (u.getRef() != null) {
	    result = result + "#" + u.getRef();
	}
	return result;
    }


}
