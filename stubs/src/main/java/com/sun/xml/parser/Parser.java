// Stand-in for the old SAX 1 parser com.sun.xml.parser.Parser: the served crimson parser reads
// the document; the handler given must also take SAX 2 content events, as the tree builder does.
package com.sun.xml.parser;

import java.io.IOException;
import java.util.Locale;

import org.apache.crimson.parser.XMLReaderImpl;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.DocumentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class Parser implements org.xml.sax.Parser
{
    protected final XMLReader reader = new XMLReaderImpl();

    public void setLocale(Locale locale) throws SAXException
    {
        throw new SAXException("Locale not supported: " + locale);
    }

    public void setEntityResolver(EntityResolver resolver)
    {
        reader.setEntityResolver(resolver);
    }

    public void setDTDHandler(DTDHandler handler)
    {
        reader.setDTDHandler(handler);
    }

    public void setDocumentHandler(DocumentHandler handler)
    {
        // A handler that is only a SAX 1 DocumentHandler throws ClassCastException in this stub,
        // whereas the SAX 1 Parser contract accepts any DocumentHandler.
        reader.setContentHandler((ContentHandler) handler);
    }

    public void setErrorHandler(ErrorHandler handler)
    {
        reader.setErrorHandler(handler);
    }

    public void parse(InputSource source) throws SAXException, IOException
    {
        reader.parse(source);
    }

    public void parse(String systemId) throws SAXException, IOException
    {
        reader.parse(systemId);
    }
}
