/*
 * Abstract ListSelectionListener that turns each finished selection change into selectAction, or
 * into deSelectAction when nothing remains selected.
 */
package com.sybase.aseplugin.util.ui;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** This class listens for events
 *  on the list
 */

public abstract class TableSelectionListener
	implements ListSelectionListener
{
    public TableSelectionListener()
    {
    }

    public void valueChanged(ListSelectionEvent e)
    {

        ListSelectionModel m = (ListSelectionModel)e.getSource();
	// Ignores the events sent while the user is still dragging, so a gesture triggers one callback
	// when the adjustment ends.
	if(e.getValueIsAdjusting())
	    return;

        if (m.isSelectionEmpty())
        {
            deSelectAction();
        }
        else
        {
            selectAction();
        }
    }

    public abstract void selectAction();
    public abstract void deSelectAction();
}
