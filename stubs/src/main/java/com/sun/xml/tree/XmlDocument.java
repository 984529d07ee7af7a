// Stand-in for the old XML tree's document class com.sun.xml.tree.XmlDocument: the served crimson
// document does the work; its elements are com.sun.xml.tree.ElementNode.
package com.sun.xml.tree;

public class XmlDocument extends org.apache.crimson.tree.XmlDocument
{
    public XmlDocument()
    {
        setElementFactory(new SimpleElementFactory());
    }
}
