// Stand-in for the old validating SAX 1 parser com.sun.xml.parser.ValidatingParser: the served
// crimson parser with validation turned on.
package com.sun.xml.parser;

import org.xml.sax.SAXException;

public class ValidatingParser extends Parser
{
    public ValidatingParser()
    {
        try {
            reader.setFeature("http://xml.org/sax/features/validation", true);
        } catch (SAXException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }
}
