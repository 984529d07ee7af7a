/*
 * Shows, on a user's property dialog, the database objects that user owns, filtered by a check
 * list of object kinds. init copies the kind flags from the UserSO into the check list and fills
 * the list. Each later check change writes the flags back to the UserSO and reloads the rows from
 * getObjectsList. Each row holds an icon and name plus a localized type label. That label is
 * matched again when the Properties button or a double click opens the property sheet for each
 * selected object through ContainerViewBO.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DefaultBO;
import com.sybase.aseplugin.bo.EncryptionKeyBO;
import com.sybase.aseplugin.bo.RuleBO;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TriggerBO;
import com.sybase.aseplugin.bo.UsersCtrBO;
import com.sybase.aseplugin.bo.ViewBO;
import com.sybase.aseplugin.go.prop.UserPropGOOwnedObjectsPage;
import com.sybase.aseplugin.so.UserSO;
import com.sybase.aseplugin.sql.ASResultSet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class UserPropOwnedObjectsPage extends ASEBasePropertiesPage2
implements ActionListener, ASAListCheckListener, ListSelectionListener, MouseListener
{
	/**
	 * These localized labels are shown in the type column by fillObjectsList and compared again in
	 * showProperties, so each kind must use the same constant in both places.
	 */
	private static final String MSG_EXTENDED_PROCEDURE = ASEUtils.getString("MSG_EXTENDED_PROCEDURE");
	private static final String MSG_TRIGGER_TYPE = ASEUtils.getString("MSG_TRIGGER_TYPE");
	private static final String MSG_DEFAULT_NAME = ASEUtils.getString("MSG_DEFAULT_NAME");
	private static final String DNAME_RULE = ASEUtils.getString("MSG_RULE_TYPE");
	private static final String MSG_PROC_TYPE = ASEUtils.getString("MSG_PROC_TYPE");
	private static final String MSG_VIEW_TYPE = ASEUtils.getString("MSG_VIEW_TYPE");
	private static final String DNAME_USERTABLE = ASEUtils.getString("DNAME_USERTABLE");
	private static final String DNAME_PROXYTABLE = ASEUtils.getString("DNAME_PROXYTABLE");
	private static final String DNAME_SYSTEMTABLE = ASEUtils.getString("DNAME_SYSTEMTABLE");
	private static final String DNAME_ENCRYPTION_KEY = ASEUtils.getString("DNAME_ENCRYPTION_KEY");

	/**
	 * The panel built in the constructor, kept under its concrete type so its lists and buttons
	 * can be reached.
	 */
	private UserPropGOOwnedObjectsPage _go;

	public UserPropOwnedObjectsPage(UserProperties propertyContainer)
	{
		super(propertyContainer, new UserPropGOOwnedObjectsPage(), 
			ASEUtils.getString("MSG_OBJECT_OWNED"));
		_go = (UserPropGOOwnedObjectsPage)getJPanel();
		_go.objectsMultiList.addListSelectionListener(this);
		_go.objectsMultiList.addMouseListener(this);
		_go.optionsMultiCheckList.addListCheckListener(this);
		_go.propertiesButton.addActionListener(this);
		// Stays disabled until valueChanged(ListSelectionEvent) sees at least one selected row.
		_go.propertiesButton.setEnabled(false);
		_go.selectAllButton.addActionListener(this);
		_go.clearAllButton.addActionListener(this);
	}
	public void init() throws SQLException
	{
		// Check rows 0 (user tables) and 1 (proxy tables) share one flag in UserSO, so both start
		// with the same state. Row 4 holds views and row 5 holds procedures, which is why those
		// two lines run out of index order.
		_go.optionsMultiCheckList.setRowChecked(0, ((UserSO)getSO()).getUserTableStatus());
		_go.optionsMultiCheckList.setRowChecked(1, ((UserSO)getSO()).getUserTableStatus());
		_go.optionsMultiCheckList.setRowChecked(2, ((UserSO)getSO()).getSystemTableStatus());
		_go.optionsMultiCheckList.setRowChecked(3, ((UserSO)getSO()).getTriggerStatus());
		_go.optionsMultiCheckList.setRowChecked(5, ((UserSO)getSO()).getProcedureStatus());
		_go.optionsMultiCheckList.setRowChecked(4, ((UserSO)getSO()).getViewStatus());
		_go.optionsMultiCheckList.setRowChecked(6, ((UserSO)getSO()).getDefaultStatus());
		_go.optionsMultiCheckList.setRowChecked(7, ((UserSO)getSO()).getRuleStatus());
		_go.optionsMultiCheckList.setRowChecked(8, ((UserSO)getSO()).getEPStatus());
		_go.optionsMultiCheckList.setRowChecked(9, ((UserSO)getSO()).getEKStatus());
		// fillObjectsList reads rows 0 and 1 of the check list, so the check states must be set
		// before the list is filled.
		fillObjectsList( ((UserSO)getSO()).getObjectsList());
	}
	public String getHelpID() { return "HELP_USER_PROP_OBJECT_OWNED_1252"; }
	public void valueChanged(ASAListCheckEvent e)
	{ 
		// Check changes are ignored while getInitOK() is false, which keeps the UserSO flags from
		// being overwritten with a half-set check list.
		if(!getInitOK()) 
		{
			return;
		}
		
		((UserSO)getSO()).setSystemTableStatus(_go.optionsMultiCheckList.isRowChecked(2));
		((UserSO)getSO()).setUserTableStatus(_go.optionsMultiCheckList.isRowChecked(0) || 
			_go.optionsMultiCheckList.isRowChecked(1));
		((UserSO)getSO()).setTriggerStatus(_go.optionsMultiCheckList.isRowChecked(3));
		((UserSO)getSO()).setProcedureStatus(_go.optionsMultiCheckList.isRowChecked(5));
		((UserSO)getSO()).setViewStatus(_go.optionsMultiCheckList.isRowChecked(4));
		((UserSO)getSO()).setDefaultStatus(_go.optionsMultiCheckList.isRowChecked(6));
		((UserSO)getSO()).setRuleStatus(_go.optionsMultiCheckList.isRowChecked(7));
		((UserSO)getSO()).setEPStatus(_go.optionsMultiCheckList.isRowChecked(8));
		((UserSO)getSO()).setEKStatus(_go.optionsMultiCheckList.isRowChecked(9));
		// The UserSO flags must be updated before the reload, because getObjectsList is then
		// called with the new filter.
		setTable();
	}
	private void showProperties()
	{
		// Every selected row is handled, so one click of Properties can open several property
		// sheets.
		int[] sel = _go.objectsMultiList.getSelectedRows();
		for(int i = 0; i < sel.length; i++)
		{
			String name = _go.objectsMultiList.getStringAt(sel[i], 0);
			// Column 1 holds the localized label, not the one- or two-letter code read in
			// fillObjectsList. A label matching no branch below opens nothing.
			String type = _go.objectsMultiList.getStringAt(sel[i], 1);
			// The page's user owns every listed object, so the same user name is passed as owner
			// to each open call.
			String user = ((UserSO)getSO()).getName();
			DatabaseBO db = (DatabaseBO)((UsersCtrBO)getParentCtr()).getParent();
			if(type.equals(MSG_EXTENDED_PROCEDURE)) 
				ContainerViewBO.openESPProperties(db, user, name);
			else if(type.equals(MSG_TRIGGER_TYPE)) 
			{
				String sTable = "";
				String sTableOwner = "";
				TableBO table = null;
				try
				{
					String userIdOfUser = ((UserSO)getSO()).getUserID(user);
					// Trigger properties need the parent table. getTrigger returns the table name
					// in element 0 and the owning user ID in element 1, and that ID is turned into
					// a name for getTableBO.
					String[] trigger = ((UserSO)getSO()).getTrigger(name, userIdOfUser);
					sTable = trigger[0];
					String userId = trigger[1];
					sTableOwner = ((UserSO)getSO()).getUserName(userId);
				}
				catch (SQLException exc)
				{
					Support.showDetailsError(getConnection(), this.getClass(), getJDialog(),exc.getMessage(), exc);
				}
				table = ContainerViewBO.getTableBO(db, sTableOwner, sTable);
				ContainerViewBO.openTriggerProperties(db, table, user, name);
			}
			else if(type.equals(MSG_DEFAULT_NAME)) 
				ContainerViewBO.openDefaultProperties(db, user, name);
			else if(type.equals(DNAME_RULE)) 
				ContainerViewBO.openRuleProperties(db, user, name);
			else if(type.equals(MSG_PROC_TYPE)) 
				ContainerViewBO.openStoredProcedureProperties(db, user, name);
			else if(type.equals(MSG_VIEW_TYPE)) 
				ContainerViewBO.openViewProperties(db, user, name);
			else if(type.equals(DNAME_USERTABLE)||type.equals(DNAME_PROXYTABLE)||type.equals(DNAME_SYSTEMTABLE)) 
				ContainerViewBO.openTableProperties(db, user, name);
			else if(type.equals(DNAME_ENCRYPTION_KEY))
				ContainerViewBO.openEncryptionKeyProperties(db, user, name);
		}
	}
	public void actionPerformed(ActionEvent evt)
	{
		// Select all and Clear all only change the check rows here. Any reload depends on the
		// check list raising its own check event.
		if(evt.getSource() == _go.propertiesButton) showProperties();
		else if(evt.getSource() == _go.selectAllButton) _go.optionsMultiCheckList.checkAllRows();
		else if(evt.getSource() == _go.clearAllButton) _go.optionsMultiCheckList.uncheckAllRows();
	}
	/**
	 * Reloads the list of owned objects.
	 */
	private void setTable()
	{
		ASResultSet rs = null;
		try
		{
			rs = ((UserSO)getSO()).getObjectsList();
			// The list is emptied before any test on rs, so a null result leaves an empty list
			// instead of stale rows.
			_go.objectsMultiList.clear();
			if(rs != null) fillObjectsList(rs);
		}
		catch(SQLException e)
		{
			Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e.getMessage(), e);
		}
	}
	private void fillObjectsList(ASResultSet rs)
	{
		// A null result set leaves the current rows untouched, unlike setTable.
		if(rs == null) return;
		try
		{
			// Clears the list so that calling this from init or setTable never appends duplicate
			// rows.
			_go.objectsMultiList.clear();
			while(rs.getNextRow())
			{
				String name = rs.getColumnString(1);
				// Column 2 is the object type code, trimmed because it may come padded. Column 1
				// is the name and column 4 the status bits.
				String type = rs.getColumnString(2).trim();
				// System tables are not filtered here and are added whenever they appear in the
				// result set. A code matching no branch, such as an empty one, adds nothing.
				if(type.equals("S"))
				{
					ASAIconTextData nameObj = new ASAIconTextData(TableBO.SYSTEM_TABLE_ICON, name);
					ASAIconTextData typeObj = new ASAIconTextData(DNAME_SYSTEMTABLE);
					_go.objectsMultiList.addRow(new Object[] {nameObj, typeObj});
				}
				else if(type.equals("U"))
				{
					// 0x400 (1024): proxy table
					long lStatInfo = rs.getColumnLong(4);
					// Rows 0 and 1 split one result set locally, because the UserSO has only one
					// user-table flag. For example, lStatInfo 1025 gives 1025 & 1024 = 1024, so
					// the row is a proxy table and appears only if row 1 is checked. lStatInfo 1
					// gives 0, so it is a plain user table and needs row 0.
					if(_go.optionsMultiCheckList.isRowChecked(0) &&
						(lStatInfo & 1024) != 1024)
					{
						ASAIconTextData nameObj = new ASAIconTextData(TableBO.TABLE_ICON, name);
						ASAIconTextData typeObj = new ASAIconTextData(DNAME_USERTABLE);
						_go.objectsMultiList.addRow(new Object[] {nameObj, typeObj});
					}
					if(_go.optionsMultiCheckList.isRowChecked(1) && 
						((lStatInfo & 1024) == 1024))
					{
						ASAIconTextData nameObj = new ASAIconTextData(TableBO.PROXY_TABLE_ICON, name);
						ASAIconTextData typeObj = new ASAIconTextData(DNAME_PROXYTABLE);
						_go.objectsMultiList.addRow(new Object[] {nameObj, typeObj});
					}
				}
				else if(type.equals("V"))
				{
					ASAIconTextData nameObj = new ASAIconTextData(ViewBO.VIEW_ICON, name);
					ASAIconTextData typeObj = new ASAIconTextData(MSG_VIEW_TYPE);
					_go.objectsMultiList.addRow(new Object[] {nameObj, typeObj});
				}
				else if(type.equals("P"))
				{
					ASAIconTextData nameObj = new ASAIconTextData(StoredProcedureBO.PROC_ICON, name);
					ASAIconTextData typeObj = new ASAIconTextData(MSG_PROC_TYPE);
					_go.objectsMultiList.addRow(new Object[] {nameObj, typeObj});
				}
				else if(type.equals("R"))
				{
					ASAIconTextData nameObj = new ASAIconTextData(RuleBO.RULE_ICON, name);
					ASAIconTextData typeObj = new ASAIconTextData(DNAME_RULE);
					_go.objectsMultiList.addRow(new Object[] {nameObj, typeObj});
				}
				else if(type.equals("D"))
				{
					ASAIconTextData nameObj = new ASAIconTextData(DefaultBO.DEFAULT_ICON, name);
					ASAIconTextData typeObj = new ASAIconTextData(MSG_DEFAULT_NAME);
					_go.objectsMultiList.addRow(new Object[] {nameObj, typeObj});
				}
				else if(type.equals("TR"))
				{
					// TR: trigger
					ASAIconTextData nameObj = new ASAIconTextData(TriggerBO.TRIGGER_ICON, name);
					ASAIconTextData typeObj = new ASAIconTextData(MSG_TRIGGER_TYPE);
					_go.objectsMultiList.addRow(new Object[] {nameObj, typeObj});
				}
				else if(type.equals("XP"))
				{
					// XP: extended stored procedure
					ASAIconTextData nameObj = new ASAIconTextData(StoredProcedureBO.PROC_ICON, name);
					ASAIconTextData typeObj = new ASAIconTextData(MSG_EXTENDED_PROCEDURE);
					_go.objectsMultiList.addRow(new Object[] {nameObj, typeObj});
				}
				else if(type.equals("EK"))
				{
					ASAIconTextData nameObj = new ASAIconTextData(EncryptionKeyBO.KEY_ICON, name);
					ASAIconTextData typeObj = new ASAIconTextData(DNAME_ENCRYPTION_KEY);
					_go.objectsMultiList.addRow(new Object[] {nameObj, typeObj});
				}
			}
		}
		catch(SQLException e)
		{
			// If a read fails partway through, the rows already added stay in the list and the
			// error is shown in the dialog.
			Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e.getMessage(), e);
		}
	}
	public void valueChanged(ListSelectionEvent le)
	{
		// Properties is enabled exactly when one or more rows are selected, so showProperties is
		// never reached from the button with an empty selection.
		boolean isObjectSelected = (_go.objectsMultiList.getSelectedRowCount() > 0);
		_go.propertiesButton.setEnabled(isObjectSelected);
	}
	public void mouseClicked(MouseEvent e)
	{
		// A double click, or any higher click count, opens properties for the whole current
		// selection, not only the clicked row.
		if(e.getClickCount() > 1) showProperties();
	}
	/**
	 * The remaining MouseListener methods are required by the interface and do nothing.
	 */
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}
}
