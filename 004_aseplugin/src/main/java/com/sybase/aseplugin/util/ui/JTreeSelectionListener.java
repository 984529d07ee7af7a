/*
 * Abstract tree selection listener that reduces each selection change to one of two callbacks:
 * deSelectAction when the selection is empty afterward, selectAction otherwise.
 */
package com.sybase.aseplugin.util.ui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeSelectionModel;

/** This class listens for events
 *  on the tree
 */

public abstract class JTreeSelectionListener
	implements TreeSelectionListener
{

	public JTreeSelectionListener()
	{
	}

	public void valueChanged(TreeSelectionEvent e)
	{
		
		// Needs the event source to be a TreeSelectionModel.
		TreeSelectionModel m = (TreeSelectionModel)e.getSource();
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
