/*
 * Declares what a tree leaf supplies: its name, path, display text and initial-selection flag.
 */
package com.sybase.aseplugin.go;

public interface ASETreeLeafNode
{
    String getLeafNodeName();

    String getNodePath();

    String toString();

    boolean isInitialSelection();
}
