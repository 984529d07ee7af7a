/*
 * Shows one Java package, or a deeper level of the package tree, as a node that reuses the
 * packages-container listing through inheritance. It turns off DDL generation and properties.
 * Delete is offered only at level 2 outside archive databases, and it is enabled only when the
 * package has no external-library attribute. Delete commands confirm through a dialog, remove the
 * packages by name through this node's SO, and refresh the node two levels up. All other commands
 * go to the superclass.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DeleteObjectsDialog;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.JavaPackagesCtrSO;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class JavaPackageBO extends JavaPackagesCtrBO
{
	private static final ImageIcon PACKAGE_ICON = new ImageIcon(ASEImages.getPackageSmallImage());

	/**
	 * The database node passed to the constructor, kept here for includeDelete. The superclass
	 * stores its own private copy.
	 */
	private DatabaseBO database;

	public JavaPackageBO(JavaPackagesCtrBO parent, DatabaseBO db, JavaPackagesCtrSO so)
	{
		super(parent, db, so, PACKAGE_ICON);
		this.database = db;
	}

	public boolean includeDDLGen()
	{
		return false;
	}
	public boolean includeProperties()
	{
		return false;
	}
	/**
	 * Only level 2 entries can be deleted, and never in an archive database. Any other level
	 * returns false before the database is checked.
	 */
	public boolean includeDelete()
	{
		if (((JavaPackagesCtrSO)getSO()).getLevel() != 2)
			return false;

		// Uses the database node given at construction.
		DatabaseBO db = database;
		DatabaseSO dbso = (DatabaseSO)db.getSO();

		if (dbso.isArchiveDB())
			return false;

		return true;
	}

	/**
	 * Attribute 1 is treated as an external library name. A non-empty value such as "lib" disables
	 * delete, while null or "" leaves it enabled.
	 */
	public boolean enableDelete()
	{
		String externalLibrary = (String)((JavaPackagesCtrSO)getSO()).getAttribute((short)1);
		return ((externalLibrary == null) == false) && (externalLibrary.length() > 0) ? false : true;
	}

	/**
	 * Reads the column straight from the SO's attribute array, with column 0 as the name and
	 * column 1 as the jar column. A null attribute is shown as an empty string.
	 */
	public String getDisplayName(int column)
	{
		JavaPackagesCtrSO so = (JavaPackagesCtrSO)getSO();
		Object[] attrs = so.getAttributes();
		return attrs[column] == null ? "" : attrs[column].toString();
	}

	public void onCommand(JFrame viewer, int command, Enumeration items, int mode)
	{
		if (command == 106)
		{
			java.util.ArrayList nameList = new java.util.ArrayList();
			java.util.ArrayList boList = new java.util.ArrayList();

			while (items.hasMoreElements())
			{
				ASEBaseContainer2 item = (ASEBaseContainer2) items.nextElement();

				nameList.add(item.getSO().getName());
				boList.add(item);
			}

			Object[] names = nameList.toArray();

			DeleteObjectsDialog dialog = new DeleteObjectsDialog(Support.createDialogSupport(viewer),
																 MessageText.getString("MSG_OBJECTS"),
																 boList);
			// Nothing is removed unless the confirmation dialog returns true.
			if (dialog.show())
			{
				boolean refresh = false;
 				try
				{
					JavaPackagesCtrSO so = (JavaPackagesCtrSO)this.getSO();
					so.remove(names);
					refresh = true;
				}
				catch (SQLException e)
				{
					// After an SQL error, the refresh happens only if showDetailsError returns
					// true.
					refresh = Support.showDetailsError(getClass(), MessageText.toString(e), e);
				}

				if (refresh)
					this.getParent().getParent().refresh();
				Support.getViewerSupport().endWait();
			}
		}
		else
			super.onCommand(viewer, command, items, mode);
	}
}
