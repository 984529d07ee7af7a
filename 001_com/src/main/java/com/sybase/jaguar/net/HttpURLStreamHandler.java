package com.sybase.jaguar.net;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class HttpURLStreamHandler extends URLStreamHandler {
    /*****************************************************************
     * Opens a connection to the object referenced by the
     * <code>URL</code> argument.
     *
     * @param      u   the URL that this connects to.
     * @return     a <code>URLConnection</code> object for the <code>URL</code>.
     * @exception  IOException  if an I/O error occurs while opening the
     *               connection.
     *****************************************************************/
    public URLConnection openConnection(URL u) throws IOException {
	// The protocol is compared ignoring case, so "JAGHTTP" is accepted too; any other protocol is
	// refused.
	if (u.getProtocol().equalsIgnoreCase("jaghttp"))
	{
	    return new HttpURLConnection(u);
	}
	throw new IOException("Invalid protocol : protocol for this handler must be jaghttp");

    }

    /*****************************************************************
     * Parses the string representation of a <code>URL</code> into a
     * <code>URL</code> object.
     *****************************************************************/
    protected void parseURL(URL u, String spec, int start, int limit) {
        // These fields may receive context content if this was relative URL
        String protocol = u.getProtocol();
        // The host, port and file start from the context URL, so a relative spec inherits them.
        String host = u.getHost();
        int port = u.getPort();
        String path = u.getFile();

        // This field has already been parsed
        String ref = u.getRef();

        int i = 0;
        // Parse the authority part if any
        if ((start <= limit - 2) && (spec.charAt(start) == '/') &&
            (spec.charAt(start + 1) == '/')) {
            // For "//host:8080/a/b" this gives start=2, i=11 and c=6, so the host is "host", the
            // port is 8080 and the path is "/a/b".
            start += 2;
            i = spec.indexOf('/', start);
            if (i < 0) {
                i = limit;
            }

            // A colon found at or after i belongs to the path, not the authority, so only c < i
            // counts as a port separator.
            int c = spec.indexOf(':', start);
            // The context port is dropped whenever an authority is present; a port that is absent
            // or fails to parse stays -1.
            port = -1;
            if (c < i && c >= start) {
                try {
                    port = Integer.parseInt(spec.substring(c + 1, i));
                } catch (Exception NFE) {}

                // In "//:80/x" nothing comes before the colon, so the context host is kept.
                if (c > start) {
                    host = spec.substring(start, c);
                }
            } else {
                host = spec.substring(start, i);
            }

            start = i;
            // A new authority discards the context path; the spec supplies it, or it becomes "/".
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
            // An empty path is always normalised to "/".
            path = "/";
        }

        // Remove embedded /./ and /../ if present
        int index = 0;
	int nextSlash = -1;
        while((index = path.indexOf("/./")) >= 0) {
            // Cutting two characters turns "/a/./b" into "/a/b"; the loop repeats until no "/./"
            // is left.
            path = path.substring(0, index) +
                path.substring(index + 2);
        }

        while((index = path.indexOf("/../")) >= 0) {
            // "/a/b/../c" finds "/../" at 4 and the previous '/' at 2, and becomes "/a/c".
            if ((nextSlash = path.lastIndexOf('/', index - 1)) >= 0) {
                path = path.substring(0, nextSlash) +
                    path.substring(index + 3);
            } else {
                // With no earlier segment, only "/.." is dropped, so "/../x" becomes "/x".
                path = path.substring(index + 3);
            }
        }

        // The ref is taken unchanged from the URL as already parsed.
        this.setURL(u, protocol, host, port, path, ref);

    }

    /*****************************************************************
     * Converts a URL of a specific protocol to a String.
     *
     * @param	u the URL.
     * @return	a string representation of the <code>URL</code> argument.
     *****************************************************************/
    protected String toExternalForm(URL u) {
	String result;
	result = u.getProtocol() + ":";
	// When the host is null or empty there is no authority, so no "//" is written.
	if (u.getHost() != null && u.getHost().length() > 0) {
	    result += "//" + u.getHost();
	    // The port is written only when it is set, that is, when it is not -1.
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
