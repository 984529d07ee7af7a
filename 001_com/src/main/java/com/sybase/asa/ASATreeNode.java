/*
 * isLeaf reads only the allowsChildren flag given to the constructor and ignores the child count,
 * so a node's kind, not its content, decides how it is drawn.
 */
package com.sybase.asa;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Node of an ASATree; a node that allows children is shown as a folder even while empty.
 */
public class ASATreeNode extends DefaultMutableTreeNode {

  public ASATreeNode(Object userObject, boolean allowsChildren) {
    super(userObject, allowsChildren);
  }

  public boolean isLeaf() {
    return !getAllowsChildren();
  }
}
