/*
 * An archive exception for parse failures that can wrap a SAXException. When one is wrapped,
 * getMessage returns the SAX message instead of the empty message given to the superclass.
 */
package com.sun.enterprise.deployment.xml;

import com.sun.enterprise.deployment.ArchiveException;

import org.xml.sax.SAXException;

public class ParseException extends ArchiveException {
    private SAXException se = null;

    public ParseException(String msg) {
	super(msg);
    }

    public ParseException(SAXException se) {
        super("");
        this.se = se;
    }

    public String getMessage() {
        if (se != null) {
            return se.getMessage();
        } else {
            return super.getMessage();
        }
    }

    /**
     * Returns null when the exception was built from a plain message.
     */
    public SAXException getSAXException() {
        return se;
    }

}
