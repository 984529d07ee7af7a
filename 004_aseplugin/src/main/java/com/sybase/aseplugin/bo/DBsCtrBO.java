/*
 * Base for containers that list databases and create new ones of the kind set by
 * setDatabaseCtrType, which defaults to 1. getCreationMenuItems and getCreationButtons both emit
 * command 3062. Wording changes for an SDCInstanceBO parent, and icons change for type 3.
 * onCommand answers 3062 by building a DatabasesCtrSO as the wizard's parent object and then the
 * SO and wizard that match the type: DatabaseSO with DatabaseWizard for types 1 and 5, TempDBSO
 * for 3, ArchiveDBSO with ArchiveDBWizard for 11, and DatabaseSO with ProxyDatabaseWizard for any
 * other value. All other commands go to the superclass.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.ArchiveDBWizard;
import com.sybase.aseplugin.bo.wiz.DatabaseWizard;
import com.sybase.aseplugin.bo.wiz.ProxyDatabaseWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ArchiveDBSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.TempDBSO;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

abstract public class DBsCtrBO extends ASEBaseContainer2
{
	static final int DATABASE_NAME = 1;
	static final int DATABASE_CREATOR = 2;
	static final int DATABASE_SIZE = 3;
	static final int DATABASE_DATE = 4;
	static final int SDC_INSTANCE_NAME = 5;

	public static final int ATTR_COL_DB_NAME = 1;
	public static final int ATTR_COL_CREATOR = 2;
	public static final int ATTR_COL_DATE_CREATED = 3;
	/**
	 * The kind of database this container creates, read by getDBIcon and onCommand; the default of
	 * 1 takes the plain DatabaseWizard path.
	 */
	private int _databaseCtrType = 1;

	/**
	 * @param displayName
	 * @param parent
	 */
	public DBsCtrBO(String displayName, ASEBaseContainer2 parent)
	{
		super(displayName, parent);
	}

	/**
	 * @param parent
	 * @param so
	 * @param icon
	 */
	public DBsCtrBO(ASEBaseContainer2 parent, SOItemInterface so, Icon icon)
	{
		super(parent, so, icon);
	}

	public ASEBaseHeader[] getHeadings()
	{
		return new ASEBaseHeader[] {
				new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170),
				new ASEBaseHeader(ASEUtils.getString("MSG_OWNER"), 1, 70),
				new ASEBaseHeader(ASEUtils.getString("DISP_SIZE_MB_TEXT"), 2, 70,
						ASEBaseHeader.NUMBER), 
				new ASEBaseHeader(ASEUtils.getString("DISP_CREATION_DATE_TEXT"), 3, 140,
						ASEBaseHeader.DATE) };
	}

	public int getAttributes()
	{
		return -5;
	}

	/**
	 * Set database type
	 * @param databaseCtrType
	 */
	public void setDatabaseCtrType(int databaseCtrType)
	{
		_databaseCtrType = databaseCtrType;
	}

	/**
	 * Database type
	 */
	public int getDatabaseCtrType()
	{
		return _databaseCtrType;
	}

	/**
	 * Override the default new database item wording,
	 * if the parent is SDC, change wording to "temporary database"
	 * @see ASEBaseContainer#getCreationItems
	 */
	public ASEMenuItem[] getCreationMenuItems()
	{
		String message = ASEUtils.getString("DISP_DATABASE_TEXT");
		String hintMessage = ASEUtils.getString("CREATION_HINT_NEW_DATABASE");
		// Only a parent of type SDCInstanceBO changes the wording; the icon still follows the
		// container type.
		if (getParent() instanceof SDCInstanceBO)
		{
			message = ASEUtils.getString("MSG_TEMP_DATABASE_SDC_LOCAL");
			hintMessage = ASEUtils.getString("CREATION_HINT_NEW_TEMP_DATABASE");
		}
		ASEMenuItem tempItem = new ASEMenuItem(3062, message, hintMessage, Support
				.getMnemonic("CREATION_MNEM_NEW_DATABASE"), getDBIcon(false));
		return new ASEMenuItem[] { tempItem };
	}

	private ImageIcon getDBIcon(boolean isNew)
	{
		// Type 3 picks the temporary database icons and every other type the regular ones; isNew
		// chooses the toolbar "new" icon over the list icon.
		int type = getDatabaseCtrType();
		if (isNew)
		{
			return type == 3 ? DatabaseBO.NEW_TEMP_DATABASE_ICON
					: DatabaseBO.NEW_DATABASE_ICON;
		}
		else
		{
			return type == 3 ? DatabaseBO.TEMP_DATABASE_ICON
					: DatabaseBO.LOCAL_DATABASE_ICON;
		}
	}

	/**
	 * @see com.sybase.aseplugin.bo.ASEBaseContainer2#getCreationButtons()
	 */
	public ASEToolBarButton[] getCreationButtons()
	{
		// Unlike the menu item, the button label and hint keep the regular database text even
		// under an SDC parent.
		ASEToolBarButton button = new ASEToolBarButton(3062,
				getDBIcon(true), ASEUtils.getString("DISP_DATABASE_TEXT"), ASEUtils
						.getString("CREATION_HINT_NEW_DATABASE"));
		return new ASEToolBarButton[] { button };
	}

	public void onCommand(JFrame frame, int command, Enumeration e, int menuAccelKey)
	{
		if (command == 3062)
		{
			//A parent DatabasesCtrSO is created for wizard parent. Then depending on 
			//the container type, the matching database SO is created.
			DatabasesCtrSO permParentSO = new DatabasesCtrSO(getConnection());
			int dbType = getDatabaseCtrType();

			// Types 1 and 5 leave the DatabasesCtrSO at its own default type and set the type only
			// on the new DatabaseSO.
			if (dbType == 1 || dbType == 5)
			{
				DatabaseSO databaseSO = new DatabaseSO(getConnection(), "", permParentSO);
				databaseSO.setDBType(dbType);

				ASEBaseDialog2.showDialog(frame, new DatabaseWizard(databaseSO, this, ASEUtils
						.getString("MSG_ADD_DATABASE")));
			}
			else if (dbType == 3)
			{
				permParentSO.setDatabaseType(3);

				TempDBSO tempDatabaseSO = new TempDBSO(getConnection(), "", permParentSO);
				tempDatabaseSO.setDBType(3);

				ASEBaseDialog2.showDialog(frame, new DatabaseWizard(tempDatabaseSO, this, ASEUtils
						.getString("MSG_ADD_TEMP_DATABASE")));

			}
			else if (dbType == 11)
			{
				try
				{
					// The archive path looks up scratch databases before opening the wizard. If
					// there are none, an error is shown and the method returns; a SQLException
					// from the lookup is reported here instead of propagated.
					permParentSO.setDatabaseType(11);
					ArchiveDBSO archiveDBSO = new ArchiveDBSO(getConnection(), "", permParentSO);
					//check if the scratch db exists, if not tell the user to create one first
					if (archiveDBSO.getScratchDatabases().size() == 0)
					{
						Support.showError(getConnection(), getClass(), ASEUtils
								.getString("MSG_SCRATCH_DB_UNAVIALABLE"));
						return;
					}
					archiveDBSO.setDBType(11);
					ASEBaseDialog2.showDialog(frame, new ArchiveDBWizard(archiveDBSO, this));
				}
				catch(SQLException ex)
				{
					Support.showDetailsError(getConnection(), getClass(), ex.getMessage(), ex);
				}
			}
			else
			{
				// Every type not matched above falls through to type 2 and the proxy wizard; for
				// example, a container left at type 7 still takes this path.
				permParentSO.setDatabaseType(2);

				DatabaseSO databaseSO = new DatabaseSO(getConnection(), "", permParentSO);
				databaseSO.setDBType(2);

				ASEBaseDialog2.showDialog(frame, new ProxyDatabaseWizard(databaseSO, this));
			}
		}
		else
		{
			super.onCommand(frame, command, e, menuAccelKey);
		}
	}
}
