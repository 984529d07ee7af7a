/*
 * Represents one table as a tree node whose children are six sub-folders for columns, indexes,
 * triggers, foreign keys, and check and unique constraints, created by getItems and kept in
 * fields. The context and creation menus are built on first use and cached, and the command
 * numbers on their items come back through onCommand. onCommand routes creation commands to the
 * matching sub-folder's wizard template and runs deletion, editing, consistency checks and DDL
 * generation over the selected items, passing other commands to ASEBaseContainer2. The node's icon
 * is chosen from the table's proxy and system flags.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DDLObjectFilterDialog;
import com.sybase.aseplugin.bo.dlg.DeleteObjectsDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.TableProperties;
import com.sybase.aseplugin.bo.wiz.DBCCWizard;
import com.sybase.aseplugin.so.SOOwnedItemInterface;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.table.TableEditor;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCViewerDetailsPanel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class TableBO extends ASEBaseContainer2 
{
	/**
	 * Shared by every instance; getIcon picks one of these for each table.
	 */
	public static final ImageIcon TABLE_ICON = new ImageIcon(ASEImages.getTableSmallImage());
	public static final ImageIcon PROXY_TABLE_ICON = new ImageIcon(ASEImages.getProxyTableSmallImage());
	public static final ImageIcon SYSTEM_TABLE_ICON = new ImageIcon(ASEImages.getSystemTableSmallImage());

	/**
	 * Commands 3061 to 3066 form a contiguous range that onCommand tests to detect creation
	 * commands, so any new creation command must stay inside it.
	 */
	private static final int CMD_NEW_CHECK_CONSTRAINT	= 3061;
	private static final int CMD_NEW_COLUMN				= 3062;
	private static final int CMD_NEW_FOREIGN_KEY		= 3063;
	private static final int CMD_NEW_INDEX				= 3064;
	private static final int CMD_NEW_TRIGGER			= 3065;
	private static final int CMD_NEW_UNIQUE_CONSTRAINT	= 3066;
	private static final int CMD_GENERATE_CREATE_DDL	= 3067;
	private static final int CMD_GENERATE_OBJECTS_DDL	= 3068;
	
	/**
	 * Protected so SystemTableBO can put the consistency check on its own menu and still have it
	 * handled here.
	 */
	protected static final int CMD_CHECK_CONSISTENCY	= 3069;
	
	/**
	 * Built by the first getContextMenu call and then reused.
	 */
	private DefaultSCMenu _contextMenu;
	/**
	 * These stay null until getItems has run. The CMD_NEW_* commands in onCommand dereference
	 * them, so those commands run getItems first when they are still null.
	 */
	private CheckConstraintsCtrBO _checkConstraintsCtrBO;
	private ColumnsCtrBO _columnsCtrBO;
	private ForeignKeysCtrBO _foreignKeysCtrBO;
	private IndexesCtrBO _indexesCtrBO;
	private TriggersCtrBO _triggersCtrBO;
	private UniqueConstraintsCtrBO _uniqueConstraintsCtrBO;

	/**
	 * Proxy is tested before system, so a table that is both gets the proxy icon.
	 */
	public static ImageIcon getIcon(TableSO tSO)
	{
		if (tSO.isProxyTable())
			return PROXY_TABLE_ICON;
		else {
			if (tSO.isSystemTable())
				return SYSTEM_TABLE_ICON;
			else
				return TABLE_ICON;
			}
	}
	
	public TableBO(TablesCtrBO ctrItem, TableSO so) 
	{
		super(ctrItem, so, getIcon(so));
	}
	
	public TableBO(TablesCtrBO ctrItem, TableSO so, ImageIcon icon) 
	{
		super(ctrItem, so, icon);
	}

	public ASEBaseHeader[] getHeadings()
	{
		return new ASEBaseHeader[] 
		{ 
			new ASEBaseHeader(MessageText.getString("DISP_FOLDERS_TEXT"), 
							0, 200) 
		};
	}

	public Object[] getDetailsPanels()
	{
		return new Object[] 
		{
			SCViewerDetailsPanel.getViewerDetailsPanel(
									"DETAILS_LIST"), 
			new ResultSetDetailsPanel((TableSO)getSO())
		};
	}
	
	/**
	 * Starts from flag 64 and ORs in 32 for non-system tables, so a user table returns 96 and a
	 * system table 64.
	 */
	public int getEnabledViewerToolBarButtons(Enumeration items) 
	{
		int result= 64;
		// user tables also get the edit button
		if (isUserTable())
			result |= 32;
		
		return result;
	}
	
	private boolean isUserTable()
	{
		return !((TableSO)getSO()).isSystemTable();
	}
	
	/**
	 * Each call creates six new sub-folders and overwrites the fields; the returned order is
	 * columns, indexes, triggers, foreign keys, check constraints, unique constraints, which
	 * differs from the creation order.
	 */
	public Vector getItems(int attributes) 
	{
		_columnsCtrBO = new ColumnsCtrBO(this);
		_indexesCtrBO = new IndexesCtrBO(this);
		_checkConstraintsCtrBO = new CheckConstraintsCtrBO(this);
		_uniqueConstraintsCtrBO = new UniqueConstraintsCtrBO(this);
		_triggersCtrBO = new TriggersCtrBO(this);
		_foreignKeysCtrBO = new ForeignKeysCtrBO(this);
		Vector items = new Vector();

		items.addElement(_columnsCtrBO);
		items.addElement(_indexesCtrBO);
		items.addElement(_triggersCtrBO);
		items.addElement(_foreignKeysCtrBO);
		items.addElement(_checkConstraintsCtrBO);
	 	items.addElement(_uniqueConstraintsCtrBO);

	 	return items;
	}
	
	/**
	 * Column 0 shows the owner-qualified name; other columns fall back to the superclass.
	 */
	public String getDisplayName(int i) 
	{
		return i == 0 
			? ((SOOwnedItemInterface)getSO()).getNameWithOwner()
			: super.getDisplayName(i);
	}
	
	/**
	 * Returns the attributes of this control item. 
	 */
	public int getAttributes() 
	{
		return -5;
	}
	
	public SCMenu getContextMenu() 
	{
		if (_contextMenu != null)
			return _contextMenu;

		_contextMenu= new DefaultSCMenu(); 

		// Nested submenu holding the two DDL commands; it is the first entry of the context menu.
		DefaultSCMenu generateDDLMenuGroup=new DefaultSCMenu(
									MessageText.getString("CONTEXT_MENU_GENERATE_DDL_TEXT"));
		
		generateDDLMenuGroup.setMnemonic(Support.getMnemonic("GENERATE_DDL_MNEM"));

		ASEMenuItem generateDDLCreateDatabase= new ASEMenuItem(CMD_GENERATE_CREATE_DDL, 
			MessageText.getString("CONTEXT_MENU_TABLE_CREATE_DDL_TEXT"),
			MessageText.getString("CONTEXT_MENU_TABLE_CREATE_DDL_HINT"),
			Support.getMnemonic("CONTEXT_MENU_DATABASE_CREATE_DDL_MNEM"));
        
        generateDDLMenuGroup.addItem(generateDDLCreateDatabase);

        ASEMenuItem generateDDLDatabaseObjects= new ASEMenuItem(CMD_GENERATE_OBJECTS_DDL,
			MessageText.getString("CONTEXT_MENU_TABLE_OBJECTS_DDL_TEXT"),
			MessageText.getString("CONTEXT_MENU_TABLE_OBJECTS_DDL_HINT"),
			Support.getMnemonic("CONTEXT_MENU_DATABASE_OBJECTS_DDL_MNEM")); 

		generateDDLMenuGroup.addItem(generateDDLDatabaseObjects);
		
		ASEMenuItem cc= new ASEMenuItem(CMD_CHECK_CONSISTENCY,
			MessageText.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"),
			MessageText.getString("CONTEXT_MENU_CHECK_CONSISTENCY_HINT"),
			Support.getMnemonic("CC_DATABASE_MNEM"));

		_contextMenu.addItem(generateDDLMenuGroup);

		_contextMenu.addItem(new DefaultSCMenuItem2());

		_contextMenu.addItem(cc);

		_contextMenu.addItem(new DefaultSCMenuItem2());

		// The edit item's command 3030 is handled in onCommand by opening the table editor;
		// whether the item is added depends on the table kind.
		TableSO tSO=(TableSO)getSO();
		ASEMenuItem editTableMenuItem= 
			new ASEMenuItem(3030, 
							MessageText.getString("CONTEXT_MENU_EDIT_TEXT"),
							MessageText.getString("EDIT_MNEM"),
							Support.getMnemonic("EDIT_MNEM"));
		// when this is a proxy table then it is editable only if it's remote object 
		// is a view or user table
		// When not proxy table then check database level READ_ONLY option.
		if (tSO.isProxyTable()) {
			// PROXY table
			if (tSO.getRemoteObjectType().equals("table") ||
				tSO.getRemoteObjectType().equals("view") )
			{
				_contextMenu.addItem(editTableMenuItem);
			}
		}
		else {	
			// Read only while the menu is first built, because the cached menu is returned
			// afterward.
			if (!tSO.getDatabaseSO().getOption("DB_OP_READ_ONLY"))
				_contextMenu.addItem(editTableMenuItem);
		}

		// includeDelete comes from the superclass; properties is always the last item.
		if (includeDelete())
			_contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());

		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

		return _contextMenu;
	}

	/**
	 * Uses the inherited _creationMenu field, built once; each item has a zero mnemonic, and
	 * onCommand routes its command to a sub-folder's wizard.
	 */
	public SCMenu getCreationMenu()
    {
    	if (_creationMenu != null)
			return _creationMenu;

        _creationMenu= new DefaultSCMenu();
        
        String newHeading = MessageText.getString("MSG_CHECK_CONSTRAINT_NAME");
        String hint = MessageText.getString("CREATION_HINT_NEW_CHECK_CONSTRAINT");
        ASEMenuItem createCheckConstraint = new ASEMenuItem(CMD_NEW_CHECK_CONSTRAINT,
	                                                      newHeading,
	                                                      hint,
	                                                      (char) 0);

		_creationMenu.addItem(createCheckConstraint);


        newHeading = MessageText.getString("MSG_COLUMN_TYPE");
        hint = MessageText.getString("CREATION_HINT_NEW_COLUMN");
        ASEMenuItem createColumn = new ASEMenuItem(CMD_NEW_COLUMN,
                                                      newHeading,
                                                      hint,
                                                      (char) 0);

		_creationMenu.addItem(createColumn);

        newHeading = MessageText.getString("MSG_FKEY_TYPE");
        hint = MessageText.getString("CREATION_HINT_NEW_FOREIGN_KEY");
        ASEMenuItem createForeignKey = new ASEMenuItem(CMD_NEW_FOREIGN_KEY,
                                                      newHeading,
                                                      hint,
                                                      (char) 0);

		_creationMenu.addItem(createForeignKey);


        newHeading = MessageText.getString("MSG_INDEX_TYPE");
        hint = MessageText.getString("CREATION_HINT_NEW_INDEX");
        ASEMenuItem createIndex = new ASEMenuItem(CMD_NEW_INDEX,
                                                      newHeading,
                                                      hint,
                                                      (char) 0);

		_creationMenu.addItem(createIndex);

        newHeading = MessageText.getString("MSG_TRIGGER_TYPE");
        hint = MessageText.getString("CREATION_HINT_NEW_TRIGGER");
        ASEMenuItem createTrigger = new ASEMenuItem(CMD_NEW_TRIGGER,
                                                      newHeading,
                                                      hint,
                                                      (char) 0);

		_creationMenu.addItem(createTrigger);

        newHeading = MessageText.getString("MSG_UNI_CONSTRAINT");
        hint = MessageText.getString("CREATION_HINT_NEW_UNIQUE_CONSTRAINT");
        ASEMenuItem createUniqueConstraint = new ASEMenuItem(CMD_NEW_UNIQUE_CONSTRAINT,
                                                      newHeading,
                                                      hint,
                                                      (char) 0);

		_creationMenu.addItem(createUniqueConstraint);


		return _creationMenu;
    }
                        
    public void onCommand(JFrame frame, int command, Enumeration items, 
		int capability)
    {
		String [] createDDLParam;

		// For example 3064 (CMD_NEW_INDEX) lies in 3061..3066 and triggers getItems when the
		// sub-folders are missing, while 3067 does not.
		if (command >= CMD_NEW_CHECK_CONSTRAINT && command <= CMD_NEW_UNIQUE_CONSTRAINT
			&& _columnsCtrBO == null)
			getItems(0);
		
		switch (command) 
		{
			// Deletes either every selected item or only this table, depending on isOkToBatch.
			case 106:
			{
				ArrayList itemsArray= new ArrayList();

				if (isOkToBatch(command))
					itemsArray= Support.enumToArrayList(items);
				else 
					itemsArray.add(this);

				String[] objNames = new String[itemsArray.size()];
				if ((new DeleteObjectsDialog(Support.createDialogSupport(frame),	
				    MessageText.getString("DNAME_TABLES"), itemsArray)).show())
				{
					Support.getViewerSupport().startWait();
					TableSO dbdbo = (TableSO) getSO();
					
					// After this loop dbdbo holds the last item's SO, and that one object removes
					// the whole batch of names.
					for (int i=0;i < itemsArray.size();i++)
					{
						dbdbo= (TableSO)((ASEBaseContainer2)itemsArray.get(i)).getSO();
						// Full table name is in OWNER.TABLE form
						objNames[i] = dbdbo.getOwner()+"."+dbdbo.getName();
					}

					try 
					{
						// The parent folder is refreshed only when remove succeeds; an
						// SQLException is shown as an error instead.
						dbdbo.remove(objNames);
						((TablesCtrBO) getParent()).refresh();
					} 
					catch(SQLException e) 
					{
						Support.showDetailsError(getClass(), 
							MessageText.toString(e), e);
					}
						
					// Placed after the try so the wait state ends both on success and on a caught
					// SQLException.
					Support.getViewerSupport().endWait();
				}
				break;				
			}
			case 3030:
			{
				while (items.hasMoreElements())
				{
					// Items are cast to TableBO, so the selection must hold only tables.
					TableBO tableContainerSO= (TableBO)items.nextElement();
					TableEditor.showFrame(tableContainerSO, 2);
					// There might be more than one table selected, in which case
					// each table is edited in its own window.
				}
				break;
			}
			// Each creation command forwards command 3060 with the same frame, items and
			// capability to its sub-folder's wizard template, which the range check above has made
			// sure exists.
			case CMD_NEW_CHECK_CONSTRAINT:
			{
				_checkConstraintsCtrBO.getWizTemplateBO().onCommand(frame, 3060, items, capability);
				break;
			}
			case CMD_NEW_COLUMN:
			{
				_columnsCtrBO.getWizTemplateBO().onCommand(frame, 3060, items, capability);
				break;
			}
			case CMD_NEW_FOREIGN_KEY:
			{
				_foreignKeysCtrBO.getWizTemplateBO().onCommand(frame, 3060, items, capability);
				break;
			}
			case CMD_NEW_INDEX:
			{
				_indexesCtrBO.getWizTemplateBO().onCommand(frame, 3060, items, capability);
				break;
			}
			case CMD_NEW_TRIGGER:
			{
				_triggersCtrBO.getWizTemplateBO().onCommand(frame, 3060, items, capability);
				break;
			}
			case CMD_NEW_UNIQUE_CONSTRAINT:
			{
				_uniqueConstraintsCtrBO.getWizTemplateBO().onCommand(frame, 3060, items, capability);
				break;
			}
			// A null enumeration does nothing; otherwise the first selected table's SO, the full
			// selection and this node's parent go to the consistency wizard.
			case CMD_CHECK_CONSISTENCY:
				// Get the tables selected 
				if (items!=null)
				{
					ArrayList listItems= new ArrayList();

					while (items.hasMoreElements())
						listItems.add((ASEBaseItem2)items.nextElement());

					TableSO tSO= (TableSO)((TableBO)listItems.get(0)).getSO();
					DBCCWizard.showDialog(frame, new DBCCWizard(tSO, listItems, getParent()));
				}
				break;
			// Runs the DDL generator once for each selected table, with command-line style
			// arguments built from that table's connection.
			case CMD_GENERATE_CREATE_DDL:
				while (items.hasMoreElements())
				{
					TableSO dbso= (TableSO)((TableBO)items.nextElement()).getSO();

					String rawEncoding= dbso.getConnection().getCharacterSet();

					// Seven slots, or eight when the connection reports a character set, so index
					// 7 exists only in that case.
					createDDLParam= rawEncoding== null  
						? new String[7] 
						: new String[8];

					createDDLParam[0]="-U"+dbso.getConnection().getCurrentUser();
					createDDLParam[1]="-P"+dbso.getConnection().getPassword();
					// Host and port are joined by a colon; for example host dbhost and port 5000
					// give "-Sdbhost:5000".
					createDDLParam[2]="-S"+dbso.getConnection().getHostName()+':'+
							dbso.getConnection().getPortNumber();
					createDDLParam[3]="-TU"; //create table
					createDDLParam[4]="-N"+dbso.getOwner()+'.'+dbso.getName(); //table name
					createDDLParam[5]="-D"+dbso.getDatabaseName(); 
					createDDLParam[6]="-F%";
 

					if (rawEncoding != null)
						createDDLParam[7]= "-J"+rawEncoding;

					// Uses this node's connection, not the one read from dbso above.
					SybDDLGenerator.generateDDL(createDDLParam, getConnection());
				}
			break;
		
			// Collects DATABASE.OWNER.TABLE names for the filter dialog; conn ends as the last
			// table's connection and stays null when nothing is selected.
			case CMD_GENERATE_OBJECTS_DDL:
				Vector dbsNames= new Vector();
				ASConnection conn= null;
				
				while (items.hasMoreElements())
				{
					TableSO dbso= (TableSO)((TableBO)items.nextElement()).getSO();
					
					dbsNames.addElement(dbso.getDatabaseName()+"."+dbso.getOwner()+"."+dbso.getName());
					conn=dbso.getConnection();
				}

				// Copies the Vector into the String array that the dialog takes.
				String [] objectNames = new String[dbsNames.size()];
				for (int i=0;i < dbsNames.size();i++)
					objectNames[i] = (String) dbsNames.elementAt(i);
				
				DDLObjectFilterDialog.render(frame, objectNames, 'T', conn, 
						"HELP_DATABASE_DLG_FILTER_OBJECTS_FROM_DDL_OUTPUT_1252");
			break;

			// Any other command goes to the superclass.
			default:
				super.onCommand(frame, command, items, capability);
		}
	}

	/**
	 * Each getter returns the sub-folder made by the latest getItems call.
	 */
	public ColumnsCtrBO getColumnsCtrBO()
	{
		return _columnsCtrBO;
	}

	public CheckConstraintsCtrBO getCheckConstraintsCtrBO()
	{
		return _checkConstraintsCtrBO;
	}

	public UniqueConstraintsCtrBO getUniqueConstraintsCtrBO()
	{
		return _uniqueConstraintsCtrBO;
	}

	public TriggersCtrBO getTriggersCtrBO()
	{
		return _triggersCtrBO;
	}

	/**
	 * Builds a new properties dialog on each call, passing the parent tables folder.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		TableSO tableSO= (TableSO)getSO();
		return new TableProperties(tableSO, (TablesCtrBO)getParent());
	}
}
