// Stand-in for the old XML tree's element class com.sun.xml.tree.ElementNode: the served crimson
// tree (org.apache.crimson.tree) does the work.
package com.sun.xml.tree;

public class ElementNode extends org.apache.crimson.tree.ElementNode
{
    public ElementNode()
    {
        super();
    }

    public ElementNode(String tag)
    {
        super(tag);
    }
}
