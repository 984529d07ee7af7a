/*
 * Backs a user's properties page that lists the database objects the user owns, lets the user
 * filter them by kind, and opens the property dialog of any listed object. The constructor
 * registers this object as listener on the panel's list, checklist and buttons. init copies the
 * user's stored per-kind flags into the nine checklist rows and fills the list. Each checklist
 * change writes the flags back to the UserSO, then re-queries and refills the list. Rows hold the
 * object name in column 0 and a localized type label in column 1, and showProperties maps that
 * label back to a type, so both sides must use the same strings.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DefaultBO;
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

/**
 * Owned Objects page for the User database object.
 */
class UserPropOwnedObjectsPage extends ASEBasePropertiesPage2 implements ActionListener,
ASAListCheckListener, ListSelectionListener, MouseListener {

    /** message string */
    private static final String MSG_EXTENDED_PROCEDURE

    = MessageText.getString("MSG_EXTENDED_PROCEDURE");


    /** message string */
    private static final String MSG_TRIGGER_TYPE

    = MessageText.getString("MSG_TRIGGER_TYPE");


    /** message string */
    private static final String MSG_DEFAULT_NAME

    = MessageText.getString("MSG_DEFAULT_NAME");





    /** message string */
    private static final String DNAME_RULE

    = MessageText.getString("MSG_RULE_TYPE");


    /** message string */
    private static final String MSG_PROC_TYPE

    = MessageText.getString("MSG_PROC_TYPE");


    /** message string */
    private static final String MSG_VIEW_TYPE

    = MessageText.getString("MSG_VIEW_TYPE");





    /** message string */
    private static final String DNAME_USERTABLE

    = MessageText.getString("DNAME_USERTABLE");


    /** message string */
    private static final String DNAME_PROXYTABLE

    = MessageText.getString("DNAME_PROXYTABLE");


    /** message string */
    private static final String DNAME_SYSTEMTABLE

    = MessageText.getString("DNAME_SYSTEMTABLE");


    /**
     * The superclass builds this panel in the constructor and it is cast once here; every handler
     * reaches its widgets through it.
     */
    private UserPropGOOwnedObjectsPage _go;


	/**
	*Constructor
	*/
	public UserPropOwnedObjectsPage(UserProperties properties) {
		// The new panel is handed to the base page, which keeps it, and the page title is the
		// localized owned-objects message.
		super(properties, new UserPropGOOwnedObjectsPage(), MessageText.getString("MSG_OBJECT_OWNED"));

		// getJPanel returns the panel passed to super above, so this cast holds.
		_go = (UserPropGOOwnedObjectsPage) getJPanel();
		_go.objectsMultiList.addListSelectionListener(this);
		_go.objectsMultiList.addMouseListener(this);
		_go.optionsMultiCheckList.addListCheckListener(this);
		_go.propertiesButton.addActionListener(this);
		// The button stays disabled until the list selection handler sees at least one selected
		// row.
		_go.propertiesButton.setEnabled(false);
		_go.selectAllButton.addActionListener(this);
		_go.clearAllButton.addActionListener(this);
	}


	/**
	 * Sets the option rows from the user's object filters and fills the objects list.
	 * @throws SQLException
	 */
	public void init() throws SQLException {
		ASAMultiCheckList optionsMultiCheckList = _go.optionsMultiCheckList;

        // rows: 0 user table, 1 proxy table, 2 system table, 3 trigger, 4 view,
        // 5 procedure, 6 default, 7 rule, 8 extended procedure
        optionsMultiCheckList.setRowChecked(0, ((UserSO)getSO()).getUserTableStatus());
        // Rows 0 and 1 both take the single user-table flag; valueChanged writes that flag back as
        // row 0 OR row 1.
        optionsMultiCheckList.setRowChecked(1, ((UserSO)getSO()).getUserTableStatus());
        optionsMultiCheckList.setRowChecked(2, ((UserSO)getSO()).getSystemTableStatus());
        optionsMultiCheckList.setRowChecked(3, ((UserSO)getSO()).getTriggerStatus());
        // Procedure is row 5 and view is row 4; each call targets its own row, so their order does
        // not matter.
        optionsMultiCheckList.setRowChecked(5, ((UserSO)getSO()).getProcedureStatus());
        optionsMultiCheckList.setRowChecked(4, ((UserSO)getSO()).getViewStatus());
        optionsMultiCheckList.setRowChecked(6, ((UserSO)getSO()).getDefaultStatus());
        optionsMultiCheckList.setRowChecked(7, ((UserSO)getSO()).getRuleStatus());
        optionsMultiCheckList.setRowChecked(8, ((UserSO)getSO()).getEPStatus());
        // Fills the list from the current filters, without the null check that setTable makes.
        fillObjectsList(((UserSO)getSO()).getObjectsList());
	}

    /**
     * Returns the HelpContextID String.
     */
    public String getHelpID () {

        // A fixed help key, the same whichever user is shown.
        return "HELP_USER_PROP_OBJECT_OWNED_1252";
    }


	/**
	 * Runs on each check or uncheck in the options list. It reads all nine rows back into the
	 * UserSO flags, then setTable re-queries, so the list follows the checklist. Example:
	 * unchecking only row 1 while row 0 stays checked leaves the user-table flag true, so the
	 * query still returns user-type tables and fillObjectsList then drops only the proxy ones.
	 */
	public void valueChanged(ASAListCheckEvent event) {
        UserSO so = (UserSO)getSO();
		ASAMultiCheckList optionsMultiCheckList = _go.optionsMultiCheckList;

        so.setSystemTableStatus(optionsMultiCheckList.isRowChecked(2));
        so.setUserTableStatus(
            optionsMultiCheckList.isRowChecked(0)
            || optionsMultiCheckList.isRowChecked(1));
        so.setTriggerStatus(optionsMultiCheckList.isRowChecked(3));
        so.setProcedureStatus(optionsMultiCheckList.isRowChecked(5));
        so.setViewStatus(optionsMultiCheckList.isRowChecked(4));
        so.setDefaultStatus(optionsMultiCheckList.isRowChecked(6));
        so.setRuleStatus(optionsMultiCheckList.isRowChecked(7));
        so.setEPStatus(optionsMultiCheckList.isRowChecked(8));
		setTable();
	}


	/**
	 * Opens a property dialog for each selected row in turn, chosen by the type label in column 1;
	 * a label that matches none of the branches opens nothing.
	 */
	private void showProperties() {

		int[] selectedRows = _go.objectsMultiList.getSelectedRows();
        for(int i=0;i<selectedRows.length;i++){
            String objectName = _go.objectsMultiList.getStringAt(selectedRows[i],0);
            String objectType = _go.objectsMultiList.getStringAt(selectedRows[i],1);
            String userName = ((UserSO)getSO()).getName();
            // The database BO is the parent of the users container that owns this page.
            DatabaseBO dbBO = (DatabaseBO)((UsersCtrBO)getParentCtr()).getParent();
            if(objectType.equals(MSG_EXTENDED_PROCEDURE)) {
                /* Extended Stored Procedure */
                ContainerViewBO.openESPProperties(dbBO,userName,objectName);
            }
            else if(objectType.equals(MSG_TRIGGER_TYPE)) {
                // Trigger
                String tableName = "";
                String tableOwner = "";
                // A trigger's dialog needs its table, so the trigger's table name and owner id are
                // looked up from the trigger name and the user's id, and the owner id is then
                // turned into a name.
                try {
                    String userID = ((UserSO)getSO()).getUserID(userName);
                    String[] triggerInfo = ((UserSO)getSO()).getTrigger(objectName,userID);
                    tableName = triggerInfo[0];
                    String tableOwner_id = triggerInfo[1];
                    tableOwner = ((UserSO)getSO()).getUserName(tableOwner_id);
                }catch(SQLException sqlException) {
                    // After the error is shown, the code goes on with the empty table name and
                    // owner set above.
                    Support.showDetailsError(
                        this.getClass(),
                        getJDialog(),
                        sqlException.getMessage(),
                        sqlException);
                }
                // The table BO is resolved from that owner and name before the trigger dialog
                // opens on it.
                TableBO tableBO = ContainerViewBO.getTableBO(dbBO,tableOwner,tableName);
                ContainerViewBO.openTriggerProperties(dbBO,tableBO,userName,objectName);
            }
            else if(objectType.equals(MSG_DEFAULT_NAME)) {
                // Default name
                ContainerViewBO.openDefaultProperties(dbBO,userName,objectName);
            }

            else if(objectType.equals(DNAME_RULE)) {
                // Rule name
                ContainerViewBO.openRuleProperties(dbBO,userName,objectName);
            }
            else if(objectType.equals(MSG_PROC_TYPE)) {
                // Procedure
                ContainerViewBO.openStoredProcedureProperties(dbBO,userName,objectName);
            }
            else if(objectType.equals(MSG_VIEW_TYPE)) {
                // View
                ContainerViewBO.openViewProperties(dbBO,userName,objectName);
            }
            else if( objectType.equals(DNAME_USERTABLE)||objectType.equals(DNAME_PROXYTABLE)||objectType.equals(DNAME_SYSTEMTABLE)) {
                // User / proxy / system table
                ContainerViewBO.openTableProperties(dbBO,userName,objectName);
            }
        }
	}



	/**
	 * All three buttons share this listener, so the handler dispatches by event source; select all
	 * and clear all act only on the option checklist.
	 */
	public void actionPerformed(ActionEvent ev) {
		if (ev.getSource() == _go.propertiesButton) {
			showProperties();
        } else if (ev.getSource() == _go.selectAllButton) {
			_go.optionsMultiCheckList.checkAllRows();
        } else if (ev.getSource() == _go.clearAllButton) {
			_go.optionsMultiCheckList.uncheckAllRows();
		}
	}

	/**
	 * Re-queries the UserSO with its current flags and refills the list. A null result leaves the
	 * list empty, and a query error is shown in a details dialog.
	 */
	private void setTable() {
		try {
			ASResultSet rs = ((UserSO)getSO()).getObjectsList();
			_go.objectsMultiList.clear();
            if (rs != null) {
                fillObjectsList(rs);
            }
        } catch(SQLException e) {
            Support.showDetailsError(
                this.getClass(),
                getJDialog(),
                e.getMessage(),
                e);
        }
	}

    /**
     * Adds one list row per result row whose type code is known; unknown codes are skipped. The
     * code in column 2 is trimmed so that padded codes still match. Only "U" rows consult the
     * checklist: rows 0 and 1, together with bit 1024 of column 4, decide whether an entry appears
     * as a user table or a proxy table. Every other kind is added just as returned.
     */
    private void fillObjectsList(ASResultSet rs) {

        try {
            _go.objectsMultiList.clear();
            while (rs.getNextRow()) {

                String name = rs.getColumnString(1);
                String type = rs.getColumnString(2).trim();

                // "S" rows are added without checking row 2; whether they appear at all depends on
                // what getObjectsList returned for the system-table flag.
                if (type.equals("S")) {
                    /* System table */
                    ASAIconTextData objectData = new ASAIconTextData(TableBO.SYSTEM_TABLE_ICON, name);
                    ASAIconTextData typeData = new ASAIconTextData(DNAME_SYSTEMTABLE);
                    _go.objectsMultiList.addRow(new Object[] {objectData,typeData});
                } else if (type.equals("U")) {
                    /* Check for user table and proxy table */
                    long status = rs.getColumnLong(4);
                    ASAMultiCheckList optionsMultiCheckList = _go.optionsMultiCheckList;

                    // no system tables are included in this block,
                    // so no need to check (status & 0x10)
                    if(optionsMultiCheckList.isRowChecked(0)
                        && (status & 1024) != 1024){
                        // Example: status 1025 has bit 1024 set, so with row 1 checked the table
                        // is listed as a proxy table, and with only row 0 checked it is not listed
                        // at all.
                        ASAIconTextData objectData = new ASAIconTextData(TableBO.TABLE_ICON, name);
                        ASAIconTextData typeData = new ASAIconTextData(DNAME_USERTABLE);
                        _go.objectsMultiList.addRow(new Object[] {objectData,typeData});
                    }
                    if(optionsMultiCheckList.isRowChecked(1)
                        && (status & 1024) == 1024){
                        ASAIconTextData objectData = new ASAIconTextData(TableBO.PROXY_TABLE_ICON, name);
                        ASAIconTextData typeData = new ASAIconTextData(DNAME_PROXYTABLE);
                        _go.objectsMultiList.addRow(new Object[] {objectData,typeData});
                    }
                } else if (type.equals("V")) {
                    /* view */
                    ASAIconTextData objectData = new ASAIconTextData(ViewBO.VIEW_ICON, name);
                    ASAIconTextData typeData = new ASAIconTextData(MSG_VIEW_TYPE);
                    _go.objectsMultiList.addRow(new Object[] {objectData,typeData});
                } else if (type.equals("P")) {
                    /* procedure */
                    ASAIconTextData objectData = new ASAIconTextData(StoredProcedureBO.PROC_ICON, name);
                    ASAIconTextData typeData = new ASAIconTextData(MSG_PROC_TYPE);
                    _go.objectsMultiList.addRow(new Object[] {objectData,typeData});
                } else if (type.equals("R")) {
                    /* rule */
                    ASAIconTextData objectData = new ASAIconTextData(RuleBO.RULE_ICON, name);
                    ASAIconTextData typeData = new ASAIconTextData(DNAME_RULE);
                    _go.objectsMultiList.addRow(new Object[] {objectData,typeData});
                } else if (type.equals("D")) {
                    /* default */
                    ASAIconTextData objectData = new ASAIconTextData(DefaultBO.DEFAULT_ICON, name);
                    ASAIconTextData typeData = new ASAIconTextData(MSG_DEFAULT_NAME);
                    _go.objectsMultiList.addRow(new Object[] {objectData,typeData});
                } else if (type.equals("TR")) {
                    /* trigger */
                    ASAIconTextData objectData = new ASAIconTextData(TriggerBO.TRIGGER_ICON, name);
                    ASAIconTextData typeData = new ASAIconTextData(MSG_TRIGGER_TYPE);
                    _go.objectsMultiList.addRow(new Object[] {objectData,typeData});
                } else if (type.equals("XP")) {
                    /* extended procedure */
                    ASAIconTextData objectData = new ASAIconTextData(StoredProcedureBO.PROC_ICON, name);
                    // Extended procedures share the procedure icon, so only this type label tells
                    // them apart, and showProperties matches on that label.
                    ASAIconTextData typeData = new ASAIconTextData(MSG_EXTENDED_PROCEDURE);
                    _go.objectsMultiList.addRow(new Object[] {objectData,typeData});
                }
            }
        } catch(SQLException sqlException) {
            // A read error stops filling; rows added before it stay in the list.
            Support.showDetailsError(
                this.getClass(),
                getJDialog(),
                sqlException.getMessage(),
                sqlException);
        }
	}



	/**
	 * Keeps the properties button in step with the selection, so the button only calls
	 * showProperties when at least one row is selected.
	 */
	public void valueChanged(ListSelectionEvent ev)
	{
		boolean enable = _go.objectsMultiList.getSelectedRowCount() > 0;
		_go.propertiesButton.setEnabled(enable);
	}

	public void mouseClicked(MouseEvent ev) {
        // Any click count above one, such as a double click, opens properties for every selected
        // row, not only the row clicked.
        if(ev.getClickCount() > 1)
			showProperties();
	}

	/**
	 * The remaining MouseListener methods are required by the interface and do nothing here.
	 */
	public void mouseEntered(MouseEvent ev) {
	}

	public void mouseExited(MouseEvent ev) {
	}

	public void mousePressed(MouseEvent ev) {
	}

	public void mouseReleased(MouseEvent ev) {
	}
}
