package com.sybase.aseplugin.go;

/**
 * Interface that an ASE tree node must implement to be selectable as an
 * initial tree selection.
 */
public interface ASETreeLeafNode {
   /**
    * The leaf name and node path are used to find and select a node as the initial tree selection.
    */
   public String getLeafNodeName();

   public String getNodePath();

   public String toString();

   public boolean isInitialSelection();
}
