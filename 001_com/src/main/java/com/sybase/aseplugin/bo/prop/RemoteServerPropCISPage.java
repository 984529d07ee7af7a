/*
 * Shows the CIS login mappings of a remote server as a table and applies edits to it as a diff.
 * init reads getCISMapping into rows of local login or role, remote login and a password cell, and
 * copies those rows into beforeset. The add and remove buttons only change the table model and
 * enable Apply, so nothing reaches the server until deploy. deploy compares the snapshot with the
 * current rows, drops mappings that vanished, adds ones that are new, and then makes the current
 * rows the new snapshot.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextDataTableCellRenderer;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddLoginMappingDialog;
import com.sybase.aseplugin.go.prop.RemoteServerPropGOLoginMappingPage;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

/**
 * Displays the RemoteServer's CIS Mapping Business Object Page.
 */
class RemoteServerPropCISPage extends ASEBasePropertiesPage2 implements ActionListener
{
    private JLabelTableModel _tableModel;
    private JTable _table;
    /**
     * beforeset holds row copies taken in init and refreshed after each deploy; afterset is the
     * copy of the table rows that deploy compares against it.
     */
    Vector beforeset=new Vector(), afterset=new Vector();
    /**
     * Initializers run after the superclass constructor, so getSO and getJPanel return what super
     * set up.
     */
    private RemoteServerSO _remoteServerSO = (RemoteServerSO)(getSO());
    private RemoteServerPropGOLoginMappingPage _go = (RemoteServerPropGOLoginMappingPage) getJPanel();
    /**
     * Initialize a new instance of this.
     * 
     * @param wizard the dialog to add to
     */
    public RemoteServerPropCISPage(RemoteServerProperties wizard) 
    {
        super(wizard, new RemoteServerPropGOLoginMappingPage(MessageText.getString("MSG_CIS_MAPPING_DESC")), 
              MessageText.getString("MSG_CIS_MAPPING"));

        // The button listeners are attached once here, while the table itself is built in init.
        _go.addButton.addActionListener(this);
        _go.removeButton.addActionListener(this);
    }

    /**
     * Initializes the cis mapping page, it should be reloaded if the
     * remote server was changed for local mapping
     * 
     * @exception SQLException if there was an exception getting 
     * the information
     */
    public void init() throws SQLException
    {
        Vector columnNames = new Vector();
        
        columnNames.addElement(MessageText.getString("DISP_LOCAL_LOGIN_ROLE_TEXT"));
        columnNames.addElement(MessageText.getString("DISP_REMOTE_LOGIN_TEXT"));
        
        Vector rowsData = new Vector();

        // Each element is a String[] of remote login, local login and local role, as laid out
        // below.
        Vector mappingset = _remoteServerSO.getCISMapping();

        for (int i=0; i<mappingset.size(); i++)
        {
            Vector element=new Vector();
            String[] row=(String[]) mappingset.elementAt(i); 
            String remotelogin="";
            
            // row[0] - remote login, row[1] - local login, row[2] - local role
            
            if (!(row[1].trim()).equals("") && (row[2].trim()).equals(""))
            {
                // Chosen when the local login is non-blank and the local role is blank after
                // trimming; for {r1, lg1, ""} the cell shows lg1 followed by the localized login
                // type text in parentheses, with user data {lg1, that text}. Element 0 of the user
                // data is the name and element 1 the type text; deploy reads both back.
                String loginStr = MessageText.getString("DISP_LOGIN_TEXT");
                element.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, 
                                                            row[1] + " (" + loginStr + ")",  
                                                            new String[] {row[1], loginStr}));
                remotelogin = row[0];
                element.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, 
                                                            remotelogin));
            }
            else
            {
                // Any other row, including one with both local fields set or both blank, is shown
                // as the role in row[2].
                String roleStr = MessageText.getString("MSG_ROLE_TYPE");
                element.addElement(new ASAIconTextUserData(RoleBO.ROLE_ICON, 
                                                            row[2] + " (" + roleStr + ")", 
                                                            new String[] {row[2], roleStr}));
                remotelogin = row[0];
                element.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON,
                                                            remotelogin));
            }
            
            // The third cell holds the password; existing mappings get an empty string, and deploy
            // sends it only for rows it adds.
            element.addElement("");
            rowsData.addElement(element);
        }
        
        _tableModel = new JLabelTableModel(columnNames, rowsData);
        _table = new JTable(_tableModel);

        // Registers the icon and text renderer for ASAIconTextUserData cells.
        _table.setDefaultRenderer((new ASAIconTextUserData()).getClass(), new ASAIconTextDataTableCellRenderer());
        _go.mappingScrollPane.getViewport().setView(_table);
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        //because the _tableModel can not provide the deep clone, rather than reference.
        for (int i=0; i < _tableModel.getData().size(); i++)
        {    
            // Vector.clone copies the row list but shares its cells, so a later addRow or
            // removeRow on the model leaves the snapshot intact.
            Vector element = (Vector) ((_tableModel.getRow(i)).clone());
            beforeset.addElement(element);
        }
        
        // Enables Remove only while a row is selected.
        TableSelectionListener listener = new TableSelectionListener()
        {
            public void deSelectAction()
            {
                _go.removeButton.setEnabled(false);
            }
            
            public void selectAction()
            {
                _go.removeButton.setEnabled(true);
            }
        };
        // Starts disabled because a freshly built table has no selection.
        _go.removeButton.setEnabled(false);
        _table.getSelectionModel().addListSelectionListener(listener);
    }

    /**
     * Invoked when the user chooses on any control in this page.
     * 
     * @param ev the related ActionEvent
     */
    public void actionPerformed(ActionEvent ev)
    {
        if (ev.getSource() == _go.addButton)
        {
            Vector localRoles = new Vector(), localLogins = new Vector();
            try
            {
                // If either query fails, the error is shown and the dialog still opens; a failure
                // in getRoles leaves both lists empty, and one in getLocalLogins leaves only the
                // logins empty.
                localRoles = _remoteServerSO.getRoles();
                localLogins = _remoteServerSO.getLocalLogins();
            } 
            catch (SQLException se) 
            {
                Support.showDetailsError(null, this.getClass(), getJDialog(), se.getMessage(), se);
            }
            
            String id = "HELP_REMOTE_SERVER_DLG_ADD_CIS_MAPPING_1252";
            // The dialog gets a shallow copy of the current rows, so it cannot change the model's
            // own list.
            AddLoginMappingDialog addDialog = AddLoginMappingDialog.showDialog(Support.createDialogSupport(getParent().getJDialog()), 
                                                                                localLogins,
                                                                                localRoles, 
                                                                                (Vector)(_tableModel.getData().clone()),
                                                                                id, 
                                                                                new String[] {MessageText.getString("ADD_CIS_MAPPING_DLG_SENT_WELCOME"),
                                                                                              MessageText.getString("LABC_LOCAL_LOGIN"),
                                                                                              MessageText.getString("LABC_LOCAL_ROLE"),
                                                                                              MessageText.getString("LABC_REMOTE_LOGIN")});
            
            // Only an OK close adds a row. deploy casts its first cell to ASAIconTextUserData with
            // String[] user data of name and type text, so getLocalLogin must return that shape.
            if (addDialog.getCloseState() == AddLoginMappingDialog.DLG_OK)
            {
                Vector rowData = new Vector();
                rowData.addElement(addDialog.getLocalLogin());
                rowData.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, 
                                                           addDialog.getRemoteLogin()));
                // The password stays in the row until deploy passes it to addExternalLoginRole.
                rowData.addElement(addDialog.getPassword());
                    
                _tableModel.addRow(rowData);
                _table.tableChanged(new TableModelEvent(_tableModel));
                _table.clearSelection();
                enableApplyButton(true);
            }
        }
        else if (ev.getSource() == _go.removeButton)
        {
            // Single selection mode means at most one index here, so removing by index never
            // shifts another pending index.
            int[] rows = _table.getSelectedRows();
            if (rows.length > 0)
            {
                // Apply is enabled only when a row was selected for removal.
                enableApplyButton(true);
            }
        
            for (int index = 0; index < rows.length; index++)
            {
                _tableModel.removeRow(rows[index]);
            }
        
            _table.tableChanged(new TableModelEvent(_tableModel));
            _table.clearSelection();
            _go.removeButton.setEnabled(false);
        }
    }

    /**
     * Deploy changes made to any of the pages.
     * 
     * @return the result of the deploy showing which were 
     * successfully deployed
     */
    public boolean deploy() throws SQLException
    {
        // A shallow copy of the rows as they stand when Apply is pressed.
        afterset = (Vector)(_tableModel.getData().clone());

        //if find the change is removed, drop the record.
        for (int i = 0; i < beforeset.size(); i++)
        {
            // removed turns true when the old row still has a match by name, type text and remote
            // login, so only rows left false are dropped. For a snapshot {A, B} and current rows
            // {B, C}, this loop drops A, the next one adds C, and B is left untouched.
            boolean removed = false;
        
            Vector benode = (Vector)(beforeset.elementAt(i));
            //local login
            String behavior1 = ((String[])(((ASAIconTextUserData)(benode.elementAt(0))).getUserData()))[0];
            // local role
            String behavior2 = ((String[])(((ASAIconTextUserData)(benode.elementAt(0))).getUserData()))[1];
            // remote login
            String behavior3 = ((ASAIconTextUserData)(benode.elementAt(1))).toString();
        
            for (int j = 0; j < afterset.size(); j++)
            {
                Vector afternode = (Vector)(afterset.elementAt(j));

                //local login
                String after1 = ((String[])(((ASAIconTextUserData)(afternode.elementAt(0))).getUserData()))[0];
                // local role
                String after2 = ((String[])(((ASAIconTextUserData)(afternode.elementAt(0))).getUserData()))[1];
                // remote login
                String after3 = ((ASAIconTextUserData)(afternode.elementAt(1))).toString();   
            
                if (behavior3.equals(after3) 
                    && behavior1.equals(after1) 
                    && behavior2.equals(after2))
                {
                    removed = true;
                }        
            }
        
            if (removed == false)
            {
                // Drops run before adds, so a local login remapped from remote login r1 to r2 is
                // dropped first and then re-added with r2.
                _remoteServerSO.dropExternalLogin(behavior1, behavior2);
            }
        }

        //if find the change is added, create the record.
        for (int i = 0; i < afterset.size(); i++)
        {
            // added turns true when the row was already in the snapshot, so only rows without a
            // match are created. The password is not part of the match.
            boolean added = false;

            Vector afternode = (Vector)(afterset.elementAt(i));
             //local login
            String behavior1 = ((String[])(((ASAIconTextUserData)(afternode.elementAt(0))).getUserData()))[0];       
            // local role
            String behavior2 = ((String[])(((ASAIconTextUserData)(afternode.elementAt(0))).getUserData()))[1];
            // remote login
            String behavior3 = ((ASAIconTextUserData)(afternode.elementAt(1))).toString();        
            // remote password
            String pwd = (String)(afternode.elementAt(2));
        
            for (int j = 0; j < beforeset.size(); j++)
            {
                Vector benode = (Vector)(beforeset.elementAt(j));
            
                //local login
                String before1 = ((String[])(((ASAIconTextUserData)(benode.elementAt(0))).getUserData()))[0];
                // local role
                String before2 = ((String[])(((ASAIconTextUserData)(benode.elementAt(0))).getUserData()))[1];
                // remote user
                String before3 = ((ASAIconTextUserData)(benode.elementAt(1))).toString();

                if (before3.equals(behavior3)
                    && before1.equals(behavior1)
                    && before2.equals(behavior2))
                {
                    added = true;
                }        
            }
        
            if (added == false)
            {
                _remoteServerSO.addExternalLoginRole(behavior1, behavior2, behavior3, pwd);
            }
        }
        
        // Reached only if no drop or add threw; an SQLException leaves the old snapshot in place.
        // After a successful run, a second Apply with no edits finds every row matched and issues
        // no SQL.
        beforeset.removeAllElements();
        for (int i=0; i < afterset.size(); i++)
        {
            Vector element = (Vector) (afterset.elementAt(i));
            beforeset.addElement(element);
        }
        
        return true;
    }

    /**
     * The help topic of the same page in the 15.5 properties dialog.
     */
    public String getHelpID()
    {
        return "HELP_REMOTE_SERVER_PROP_CIS_MAPPING_1252";
    }
}
