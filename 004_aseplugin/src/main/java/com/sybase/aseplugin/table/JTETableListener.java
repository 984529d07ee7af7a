/*
 * Callback receiving the row and column JTETable's editCellAt attempted to edit.
 */
package com.sybase.aseplugin.table;

interface JTETableListener
{
    void anchorCellChanged(int i, int iColumn);
} // end com.sybase.aseplugin.table.JTETableListener
