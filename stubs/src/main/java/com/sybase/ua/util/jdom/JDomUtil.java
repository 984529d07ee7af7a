// Stand-in for the agent framework (not in the repository): XML text to and from JDOM.
package com.sybase.ua.util.jdom;

import java.io.IOException;
import java.io.StringReader;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class JDomUtil {
    /** Parses an XML text; a text that is not well-formed raises IOException. */
    public static Document getDocument(String xml) throws IOException {
        try {
            return new SAXBuilder().build(new StringReader(xml));
        } catch (JDOMException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** A parser, validating or not. */
    public static SAXBuilder getJDOMParser(boolean validate) {
        return new SAXBuilder(validate);
    }

    public static String toString(Element element) throws IOException {
        return new XMLOutputter(Format.getPrettyFormat()).outputString(element);
    }
}
