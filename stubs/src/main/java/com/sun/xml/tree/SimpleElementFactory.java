// Stand-in for the old XML tree's com.sun.xml.tree.SimpleElementFactory: the served crimson
// factory builds the mapped classes; every other tag becomes a com.sun.xml.tree.ElementNode.
package com.sun.xml.tree;

import java.util.Hashtable;

import org.apache.crimson.tree.ElementEx;

public class SimpleElementFactory extends org.apache.crimson.tree.SimpleElementFactory
{
    public SimpleElementFactory()
    {
        addMapping(new Hashtable(), null);
    }

    public ElementEx createElementEx(String tag)
    {
        ElementEx element = super.createElementEx(tag);
        return element instanceof ElementNode ? element : new ElementNode(tag);
    }
}
