package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DeleteObjectsDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.JavaProperties;
import com.sybase.aseplugin.so.JavaClassSO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Item for one Java class in the database. DDL generation is turned off, and deletion depends on
 * the jar name.
 */
public class JavaClassBO extends ASEBaseItem2
{
	private static final ImageIcon JAVA_CLASS_ICON = new ImageIcon(ASEImages.getJavaSmallImage());

	public JavaClassBO(JavaClassSO cla, ASEBaseContainer2 parent)
	{
		super(cla, parent, JAVA_CLASS_ICON);
	}

	/**
	 * Returns the properties dialog for this object.
	 *
	 * @return An instance of <CODE>JavaProperties</CODE>.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new JavaProperties((JavaClassSO) getSO(), getParent());
	}

	/**
	 * Java classes do not offer DDL generation.
	 *
	 * @return <CODE>false</CODE>
	 */
	public boolean includeDDLGen()
	{
		// Returning false keeps DDL generation out of this item's commands.
		return false;
	}

	/**
	 *
	 *  The delete command is disabled if this java class has a jar name.
	 *
	 */

	public boolean enableDelete()
	{
		boolean enableDelete = true;
		JavaClassSO classSO = (JavaClassSO) getSO();
		// Attribute 1 is the jar name, the same column shown under the jar-name heading. A null or
		// empty name leaves delete enabled; any other value disables it.
		String jarName = (String) classSO.getAttribute(1);
		if (jarName != null)
		{
			if (jarName.length() != 0)
			{
				enableDelete = false;
			}
		}
		return enableDelete;
	}

	/**
	 * Requests that the specified command be executed against the specified
	 * enumeration of <CODE>JavaClassBO</CODE>s.
	 *
	 * @param		frame The <CODE>JFrame</CODE> containing this function.
	 * @param		id The commands to be executed.
	 * @param		items An <CODE>Enumeration</CODE>.
	 * @param		type A constant describing the source of the selected items.
	 */
	public void onCommand(JFrame frame, int id, Enumeration items, int type)
	{
		switch (id)
		{
			case 106:
			{
				// Collect the items that need to be deleted first,
				// storing them in an ArrayList, then display a
				// DeleteObjectsDialog to let the user confirm or cancel.
				ArrayList namesToDelete = new ArrayList();
				// Names and items are collected in parallel. The dialog shows the items, and the
				// names are what get removed.
				ArrayList basesToDelete = new ArrayList();
				while (items.hasMoreElements())
				{
					ASEBaseItem2 base = (ASEBaseItem2) items.nextElement();
					namesToDelete.add(base.getSO().getName());
					basesToDelete.add(base);
				}
				DeleteObjectsDialog d = new DeleteObjectsDialog(
						Support.createDialogSupport(frame),
						MessageText.getString("MSG_OBJECTS"),
						basesToDelete);

				// If the user cancels, nothing is removed and the wait state is never started.
				if (d.show())
				{
					Support.getViewerSupport().startWait();

					try
					{
						// This SO will remove everything.
						JavaClassSO classSO = (JavaClassSO) getSO();
						// One call through this item's SO removes every selected name, including
						// names of other selected classes.
						classSO.remove(namesToDelete.toArray());

						// Refresh the container above the classes folder.
						getParent().getParent().refresh();
					}
					catch (SQLException e)
					{
						Support.showDetailsError(getClass(),
							MessageText.toString(e), e);
					}

					// Reached after a successful removal and also after a reported SQLException.
					Support.getViewerSupport().endWait();
				}
			}
			break;

			default:
			super.onCommand(frame, id, items, type);
			break;
		}
	}
}
