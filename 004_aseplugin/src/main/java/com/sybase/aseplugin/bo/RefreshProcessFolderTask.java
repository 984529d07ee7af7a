/*
 * Timer task that passes the parent folder's refresh to the Swing event thread, ignoring any
 * exception raised while posting it.
 */
package com.sybase.aseplugin.bo;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

class RefreshProcessFolderTask extends TimerTask
{
	ASEBaseContainer2 _parent;

	public RefreshProcessFolderTask(ASEBaseContainer2 parent)
	{
		_parent = parent;
	}

	public void run()
	{
		try
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					_parent.refresh();
				}
			});
		}
		catch (Exception e) {}
	}
}
