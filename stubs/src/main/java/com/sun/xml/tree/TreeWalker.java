// Stand-in for the old XML tree's com.sun.xml.tree.TreeWalker: the served crimson walker visits
// the nodes below a node in document order.
package com.sun.xml.tree;

import org.w3c.dom.Node;

public class TreeWalker extends org.apache.crimson.tree.TreeWalker
{
    public TreeWalker(Node node)
    {
        super(node);
    }
}
