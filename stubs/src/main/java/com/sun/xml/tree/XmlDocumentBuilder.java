// Stand-in for the old XML tree's com.sun.xml.tree.XmlDocumentBuilder: builds a
// com.sun.xml.tree.XmlDocument from a parser's events through the served crimson builder.
package com.sun.xml.tree;

import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class XmlDocumentBuilder extends org.apache.crimson.tree.XmlDocumentBuilder
    implements DocumentHandler
{
    /**
     * Makes this builder the parser's handler, so that the next parse builds a document.
     */
    public void setParser(Parser parser)
    {
        parser.setDocumentHandler(this);
        parser.setDTDHandler(this);
    }

    public org.apache.crimson.tree.XmlDocument createDocument()
    {
        XmlDocument document = new XmlDocument();
        if (getElementFactory() != null)
            document.setElementFactory(getElementFactory());
        return document;
    }

    public XmlDocument getDocument()
    {
        return (XmlDocument) super.getDocument();
    }

    public void startElement(String name, AttributeList list) throws SAXException
    {
        AttributesImpl attributes = new AttributesImpl();
        for (int i = 0; i < list.getLength(); i++) {
            attributes.addAttribute("", list.getName(i), list.getName(i), list.getType(i), list.getValue(i));
        }
        startElement("", name, name, attributes);
    }

    public void endElement(String name) throws SAXException
    {
        endElement("", name, name);
    }
}
