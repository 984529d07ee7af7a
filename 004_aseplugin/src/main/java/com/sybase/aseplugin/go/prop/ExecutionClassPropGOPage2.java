package com.sybase.aseplugin.go.prop;

/**
 * ASE Execution Class properties dialog - second page.
 * Reuses the CachePropGOPage4 UI.
 *
 */
public class ExecutionClassPropGOPage2 extends CachePropGOPage4
{
}
