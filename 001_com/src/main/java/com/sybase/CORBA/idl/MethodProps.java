/*
 * Converts between one flat component property, a comma-separated list of entries such as
 * name(key=value,key=value), and a table of per-method Properties keyed by method name. getMethods
 * parses the string into new Properties objects, and setMethods rebuilds the string from such a
 * table and writes it back. setMethod chains the two to replace one method's entry. Every read
 * builds new objects, so edits to a returned Properties only persist once passed back through
 * setMethod or setMethods.
 */
package com.sybase.CORBA.idl;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

class MethodProps
{
    /**
     * Returns the parsed properties for one method, or a new empty Properties if it has no entry;
     * that empty object is not stored, so edits need setMethod.
     */
    static Properties getMethod (Properties props, String mname)
    {
        Properties p = (Properties) getMethods (props).get (mname);

        if (p == null) {
            p = new Properties ();
        }

        return p;
    }

    /**
     * Reparses every method, replaces or adds mname, then re-serializes the whole list, so other
     * methods whose values are all empty or false drop out of the string.
     */
    static void setMethod (Properties props, String mname, Properties p)
    {
        Hashtable methods = getMethods (props);

        methods.put (mname, p);
        setMethods (props, methods);
    }

    /**
     * Uses mend as a cursor through the string. Example: "foo(tx=true,timeout=5),bar(x=1)" gives
     * foo with timeout=5 and tx=true, then bar with x=1, each keyed under the method prefix and
     * given name = component name + "/" + method.
     */
    static Hashtable getMethods (Properties props)
    {
        String cname = props.getProperty ("com.sybase.jaguar.component.name", "");
        String ps    = props.getProperty ("com.sybase.jaguar.component.methods", "");
        String mname;
        String ptext;
        Properties p;

        int mbegin;
        int mend   = 0;
        int param  = 0;
        int lparen = 0;
        int rparen = 0;

        int begin;

        int level;            // parenthesis level

        Hashtable methods = new Hashtable ();

        for (;;) {
            mbegin = mend;

            lparen = 0;
            rparen = 0;

            if (ps.startsWith (",", mend)) {
                ++mbegin;       // skip over ','
            }

            if (mbegin > ps.length()) {
                break;
            }

            mend = mbegin;

            level = 0;

            // Tracks nesting depth so only the outermost pair marks the entry; for
            // foo(tx=true,timeout=5) lparen is 3 and rparen is 21, and the break at the top of the
            // next step leaves mend at 22, on the comma.
            for (; mend < ps.length (); ++mend) {
                if (lparen != 0 && rparen != 0) {
                    break;
                }

                switch (ps.charAt (mend)) {
                case '(':
                    if (level == 0) {
                        lparen = mend;
                    }

                    ++level;
                    break;

                case ')':
                    if (--level == 0) {
                        rparen = mend;
                    }

                    break;
                }
            }

            // stop quietly on a malformed entry
            if (lparen == 0 || rparen == 0) {
                // This is also the normal exit: once the cursor reaches the end of the string, no
                // parenthesis is found.
                break;
            }

            mname = ps.substring (mbegin,lparen).trim();

            p = new Properties ();

            methods.put (mname,p);

            p.put ("com.sybase.jaguar.method.name",cname+"/"+mname);

            ptext = ps.substring (lparen+1,rparen).trim();

            // Splits from the right: the last '=' starts a value and the last comma before it ends
            // the previous pair, so "tx=true,timeout=5" yields timeout=5, then tx=true.
            while ((param = ptext.lastIndexOf ('=')) != -1) {

                begin = ptext.substring (0,param).lastIndexOf (',');

                p.put (
                    "com.sybase.jaguar.method."+ptext.substring (begin+1,param).trim(),
                    ptext.substring (param+1).trim()
                );

                if (begin == -1) {

                    // this is the last property

                    break;
                }

                ptext = ptext.substring (0, begin);
            }
        }

        return methods;
    }

    static void setMethods (Properties props, Hashtable methods)
    {
        StringBuffer methods2 = new StringBuffer ();
        StringBuffer params  = new StringBuffer ();
        String mname;
        String key;
        String value;

        String cname = props.getProperty ("com.sybase.jaguar.component.name", "");

        Properties  p;

        for (Enumeration e = methods.keys (); e.hasMoreElements ();) {
            mname = (String) e.nextElement ();

            p = (Properties) methods.get(mname);

            // Refreshes the name key from the current component name, changing the caller's
            // Properties; it is skipped when writing because getMethods rebuilds it.
            p.put ("com.sybase.jaguar.method.name",cname+"/"+mname);

            params.setLength (0);

            for (Enumeration pe = p.keys (); pe.hasMoreElements (); ) {
                key   = (String) pe.nextElement ();
                value = p.getProperty (key, "").trim ();

                if (key.startsWith ("com.sybase.jaguar.method.")) {
                    key = key.substring ("com.sybase.jaguar.method.".length ());
                }

                while (value.startsWith (",")) {
                    value = value.substring (1);
                }

                while (value.endsWith (",")) {
                    value = value.substring (0, value.length()-1);
                }

                if (value.length () == 0) {
                    continue;
                }

                if (key.equals ("name")) {
                    continue;
                }

                // Empty and false values are omitted, so absence reads back as unset; a method
                // left with nothing is not written at all.
                if (value.equals ("false")) {
                    continue;
                }

                if (params.length () > 0) {
                    params.append (",");
                }

                params.append (key+"="+value);
            }

            if (params.length () > 0) {
                if (methods2.length () > 0) {
                    methods2.append (",");
                }

                methods2.append (mname+"("+params+")");
            }
        }

        props.put ("com.sybase.jaguar.component.methods",methods2.toString ());
    }
}
