package com.sybase.jaguar.config;

import java.util.Enumeration;
import java.util.Hashtable;

/**
** Takes lists separated by separatorchars and makes hashtable
** entries out of them.
*/
public class JValueStringHashtable extends Hashtable {

    /**
     * Splits on JEntry's separator. Each trimmed piece is used as both key and value, so repeated
     * names collapse into one and input order is lost.
     */
    protected JValueStringHashtable(String valueString) {
        super();
        // If null pointer, don't create anything
        if (valueString == null) return;

        int separator = JEntry.getSeparatorChar();
        int startat   = 0;
        int endat     = 0;
        int i         = 0;
        try {
            for (;;) {
                endat      = valueString.indexOf(separator,startat);
                // If separator is not found, use the rest of the string
                String name = (endat == -1) ? valueString.substring(startat)
                                            : valueString.substring(startat,endat);

                // trim spaces and put into table 
                name = name.trim();
                this.put(name,name);
                // if separator wasn't found it's the last entry, so exit
                if ((startat=(endat+1)) == 0)    break;
            }
        // iterated thru all names
        } catch (StringIndexOutOfBoundsException e) {
            // no action
        }
    }

    public String toString()
    {
        // An empty table gives a single space.
        if (isEmpty()) return(" ");
        
        StringBuffer output = new StringBuffer();
        char sep = (char)JEntry.getSeparatorChar();
        Enumeration contents = this.elements();
        while (contents.hasMoreElements()) {
            String value = (String)contents.nextElement();
            output.append(value);
            output.append(String.valueOf(sep));
        }
        // remove trailing separatorchar
        output.setLength(output.length() -1);
        return(new String(output));
    }
}
