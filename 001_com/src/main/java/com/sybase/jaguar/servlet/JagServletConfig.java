/*
 * Holds a servlet's context, name and initialization parameters behind the javax.servlet
 * ServletConfig interface. Parameters come either from a comma-separated name=value string parsed
 * by the two-argument constructor, or from a table handed to setInitParams. The one-argument
 * constructor leaves the table unset, so setInitParams has to be called before any parameter
 * lookup.
 */
package com.sybase.jaguar.servlet;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

/**
 *  Provide a container for servlet initialization arguments.
 */

public class JagServletConfig implements ServletConfig {
    private JagServletContext context;
    private Hashtable         params;
    private String            initargs;
    private String            _name;

    /**
     *  Constructor that's like the default one.
     */
    JagServletConfig(JagServletContext context) {
        if (ServletEngine._trace) JaguarServer.logError("JagServletConfig()", true);
        this.context = context;
    }

    /**
     *  Constructor that takes a String of init arguments.  The string
     *  is comma delimited and consists of parameter-value pairs,
     *  separated by equal (=) signs.
     */
    JagServletConfig(JagServletContext context, String initargs) {
        if (ServletEngine._trace) JaguarServer.logError("JagServletConfig()", true);
        this.context = context;
        this.initargs = initargs;

        // Parse the initargs string to find parameter name=value pairs.
        this.params = new Hashtable();

        if (null != initargs) {
            // Commas are the only separator, so a value cannot contain one. StringTokenizer skips
            // empty tokens, so "a=1,,b=2" yields two pairs.
            StringTokenizer st = new StringTokenizer( initargs, "," );
            if (null == st) {
                context.log("WARNING: Unable to parse the servlet's initialization arguments");
            } else {
                for(;;) {

                    if (!st.hasMoreElements()) break;
                    String param = st.nextToken();
                    if (null == param) break;

                    String key = null;
                    String value = null;
                    int    eq;
                    // The index of the first '=' must be above zero. So "a=1" gives key a and
                    // value 1, "=1" and "flag" are dropped, and "a=" keeps key a with an empty
                    // value; spaces around both parts are trimmed.
                    if ((eq = param.indexOf("=")) > 0) {
                        key = param.substring(0, eq).trim();
                        value = param.substring(eq + 1).trim();
                    }

                    if (key != null && key.length() > 0 && value != null) {
                        // A repeated key replaces the earlier one, so "a=1,a=2" leaves a mapped to
                        // 2.
                        this.params.put(key, value);
                    }
                }
            }
        }
    }

    public ServletContext getServletContext() {
        return this.context;
    }

    public String getInitParameter(String s) {
        return (String) this.params.get(s);
    }

    public Enumeration getInitParameterNames() {
        return this.params.keys();
    }

    public String getServletName()
    {
        return _name;
    }

    protected void setServletName(String s)
    {
        _name = s;
    }

    protected void setInitParams(Hashtable hashtable) {
        // Stores the caller's table itself, replacing any parsed one, so later changes to that
        // table show up in getInitParameter.
        this.params = hashtable;
    }
}
