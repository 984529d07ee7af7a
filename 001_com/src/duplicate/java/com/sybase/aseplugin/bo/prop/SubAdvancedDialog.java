package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.SubAdvDlgGOInitPage;
import com.sybase.aseplugin.go.prop.SubAdvDlgGONamePage;
import com.sybase.aseplugin.go.prop.SubAdvDlgGOWherePage;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.aseplugin.so.SubscriptionSO;
import com.sybase.aseplugin.sql.RLMetaData;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * This dialog allows the user to view/change advanced subscription settings.
 */
public class SubAdvancedDialog extends ASEBasePropertiesDialog2 {
    private boolean _ok = false;
    private String _remoteOwner = null;
    private String _remoteName = null;
    private String _where = null;
    private boolean _materialize = false;
    private boolean _validate = false;
    
    // temporary members used when building the pages
    private boolean temptype = false;
    private String tempprimaryOwner = null;
    private String tempprimaryName = null;
    private String tempremoteOwner = null;
    private String tempremoteName = null;
    private String tempwhere = null;
    private boolean tempmaterialize = false;
    private boolean tempvalidate = false;
    
    
    /**
     * Constructor
     * 
     * @param so the subscription so
     * @param container the owning SCC container
     */
    public SubAdvancedDialog(SubscriptionSO so, SCContainer2 container) {
        super(so, container);
    }

    
    /**
     * Initialize members (this method should be called before the pages are built)
     * 
     * @param type yes if this is a table subscription, no if it's a stored procedure
     * @param primaryOwner the owner of the primary article
     * @param primaryName the name of the primary article
     * @param remoteOwner the owner of the remote table
     * @param remoteName the name of the remote table
     * @param where the where clause for the subscription
     * @param materialize yes if we should materialize during subscription initialization
     * @param validate yes if we should validate during subscription initialization
     */
    public void init(boolean type, String primaryOwner, String primaryName, String remoteOwner,
                     String remoteName, String where, boolean materialize, boolean validate) {
        // Both asserts only guard the primary article; remote owner, remote name and where may be
        // null or empty here.
        Debug.wassert(primaryOwner != null && primaryOwner.length() > 0, this, "Null or empty primary article owner parameter");
        Debug.wassert(primaryName != null && primaryName.length() > 0, this, "Null or empty primary article parameter");
       
        // save off members for use by getPages
        temptype = type;
        tempprimaryOwner = primaryOwner;
        tempprimaryName = primaryName;
        tempremoteOwner = remoteOwner;
        tempremoteName = remoteName;
        tempwhere = where;
        tempmaterialize = materialize;
        tempvalidate = validate;
    }


    /**
     * Builds the property pages of this dialog
     */
    public SCPageController[] getPages() {
        // onOk reads _pageControllers by index (0 name, 1 where, 2 materialize). Reordering this
        // array breaks those casts.
        return new SCPageController[] {
                new SubAdvBOName(this, temptype, tempprimaryOwner, tempprimaryName, tempremoteOwner, tempremoteName), 
                new SubAdvBOWhere(this, tempprimaryOwner, tempprimaryName, tempwhere), 
                new SubAdvBOMaterialize(this, temptype, tempmaterialize, tempvalidate)
            };
    }


    /**
     * Releases the dialog resources
     */
    public void releaseResources() {
        super.releaseResources();
    }
    
    
    /**
     * Overridden base class method; called when Ok button is clicked
     */
    public boolean onOk() { 
        // The flag is set before the page values are read and before the base onOk runs. isOK
        // therefore reports true whatever super.onOk returns.
        _ok = true; // uses this to indicate whether is was canceled or not

        // save off settings
        SubAdvBOName name = (SubAdvBOName)_pageControllers[0];
        _remoteOwner = name.getRemoteOwner();
        _remoteName = name.getRemoteName();
        
        SubAdvBOWhere where = (SubAdvBOWhere)_pageControllers[1];
        _where = where.getWhereClause();
        
        SubAdvBOMaterialize materialize = (SubAdvBOMaterialize)_pageControllers[2];
        _materialize = materialize.isMaterialize();
        _validate = materialize.isValidate();
        
        return super.onOk();
    }


    /**
     * Indicates whether the dialog was canceled or not
     * 
     * @return false if the dialog was canceled (cancel button clicked),
     *         true if it was closed and values should be checked
     */
    public boolean isOK() {
        return _ok;
    }


    /**
     * Gets the remote article owner name
     * 
     * @return the remote article owner name
     */
    public String getRemoteOwner() {
        return _remoteOwner; 
    }


    /**
     * Gets the remote article subscription view name
     * 
     * @return the remote article subscription view name
     */
    public String getRemoteName() {
        return _remoteName; 
    }


    /**
     * Gets the where clause
     * 
     * @return the where clause (without "where ...")
     */
    public String getWhereClause() {
        return _where;
    }


    /**
     * Indicates whether materialize should be set on
     * 
     * @return yes if materialize should be set on
     */
    public boolean isMaterialize() {
        return _materialize;
    }


    /**
     * Indicates whether validate should be set on
     * 
     * @return yes if validate should be set on
     */
    public boolean isValidate() {
        return _validate;
    }

    /*------------------------------------------------------------------
     * Remote Name
     *-----------------------------------------------------------------*/
    /**
     * Remote name page controller
     */
    class SubAdvBOName extends ASEBasePropertiesPage2 implements ActionListener
    {
        private SubAdvDlgGONamePage _panel = null;
        private JTable _table;
        private JLabelTableModel _tableModel;
        private Vector _itemList = null;
        private boolean _isTable = false; // instead of stored proc
        private String _remoteOwner; // the initial remote table
        private String _remoteName;  // the initial remote table

        /** 
         * Ctor
         * 
         * @param parent the owner dialog (property sheet)
         * @param type yes for table, no for stored proc
         * @param primaryOwner the owner of the primary table
         * @param primaryName the name of the primary table
         * @param remoteOwner the initial remote owner
         * @param remoteName the initial remote name
         */
        public SubAdvBOName(ASEBasePropertiesDialog2 parent, boolean type, String primaryOwner, String primaryName, String remoteOwner, String remoteName) {
            super(parent, new SubAdvDlgGONamePage(), MessageText.getString("DISP_ADV_SUB_REMOTE_NAME")); //$NON-NLS-1$
            _panel = (SubAdvDlgGONamePage)this.getJPanel();
            _isTable = type;
            _remoteOwner = remoteOwner;
            _remoteName = remoteName;
            // An empty remote name makes the page default to the primary owner and name, even if a
            // remote owner was passed in.
            if ((_remoteName == null) || (_remoteName.length() == 0)) {
                _remoteOwner = primaryOwner; // new name should be the same as primary
                _remoteName = primaryName;
            }
        }


        /**
         * Initialize the dialog page
         */
        public void init() throws SQLException {
            Vector columnNames = new Vector();
            columnNames.addElement(MessageText.getString("DISP_ITEM_HDR")); //$NON-NLS-1$
            columnNames.addElement(MessageText.getString("DISP_OWNER_HDR")); //$NON-NLS-1$
            _tableModel = new JLabelTableModel(columnNames, new Vector());
            _table = new JTable(_tableModel);
			// Column 0 holds JLabel cells (icon plus text), so the JLabel class gets its own
			// renderer.
			_table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
            _panel.scrollItems.getViewport().setView(_table);

            _table.setBackground(SystemColor.window);
            _table.setForeground(SystemColor.windowText);
            _table.getTableHeader().setReorderingAllowed(false);
            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _panel.labelDesc.setDisabledTextColor(SystemColor.windowText);

            // load the existing items and set them into the table
            loadRemoteItems();
            _tableModel.setData(_itemList);

            // enable the new item radion button for tables
            if (_isTable) {
                _panel.radioNew.setEnabled(true);
                _panel.labelName.setEnabled(true);
                _panel.textName.setEnabled(true);
            }
            else {
                _panel.radioNew.setEnabled(false);
                _panel.labelName.setEnabled(false);
                _panel.textName.setEnabled(false);
            }

            // set the remote items appropiately
            selectName();
            
            // add the listeners to the existing/new radio buttons
            _panel.radioExisting.addActionListener(this);
            _panel.radioNew.addActionListener(this);
        }


        /**
         * Called when a radio button is clicked
         */
        public void actionPerformed(ActionEvent e) {
            enableFields();
        }
        

        /**
         * Gets the remote table/proc name
         */
        public String getRemoteName() {
            String name = null;
            if (_panel.radioExisting.isSelected()) {
                // get the selected current name
                if (_table.getSelectedRowCount() > 0) {
                    int row = _table.getSelectedRow();
                    if (row != -1) {
                        JLabel itemLabel = (JLabel)_tableModel.getValueAt(row, 0);
                        if(itemLabel != null) {
                            name = itemLabel.getText();
                        }
                    }
                }
            }
            else {
                // get the new remote name and chop off the owner if specified
                name = _panel.textName.getText(); 
                int index = name.indexOf('.');
                if (index > -1) {
                    name = name.substring(index+1);
                }
            }
            return name;
        }
        

        /**
         * Gets the remote table/proc owner
         */
        public String getRemoteOwner() {
            String owner = null;
            if (_panel.radioExisting.isSelected()) {
                // get the selected current name
                if (_table.getSelectedRowCount() > 0) {
                    int row = _table.getSelectedRow();
                    if (row != -1) {
                        // Column 1 of a row holds the owner as a String; column 0 holds the
                        // JLabel.
                        owner = (String)_tableModel.getValueAt(row, 1);
                    }
                }
            }
            else {
                // get the owner part of the new remote name if specified
                String name = _panel.textName.getText(); 
                int index = name.indexOf('.');
                if (index > -1) {
                    owner = name.substring(0, index);
                }
            }
            return owner;
        }
        
        
        /**
         * Enables controls based on selected radio buttons
         */
        private void enableFields() {
            if (_panel.radioExisting.isSelected()) {
                _table.setRowSelectionAllowed(true);
                _table.setEnabled(true);

                _panel.labelName.setEnabled(false);
                _panel.textName.setEnabled(false);
                _panel.textName.setBackground(SystemColor.control);
            }
            else if (_panel.radioNew.isSelected()) {
                _table.setRowSelectionAllowed(false);
                _table.setEnabled(false);

                _panel.labelName.setEnabled(true);
                _panel.textName.setEnabled(true);
                _panel.textName.setBackground(SystemColor.window);
            }
            else {
                // This is reached only if neither radio button is selected.
                Debug.wassert(false, this, "Existing/New fields are not set correctly");
            }
        }
    

        /**
         * Loads remote object list
         */
        private void loadRemoteItems() {
            try {
                if (_isTable) {
                    _itemList = loadRemoteTables();
                }
                else {
                    _itemList = loadRemoteProcedures();
                }
            }
            catch (SQLException e) {
                // The error is shown and the page falls back to an empty list, so it still opens.
                Support.showDetailsError(this.getClass(), getJDialog(), MessageText.toString(e), e);
                _itemList = new Vector(); // default to empty list
            }
        }
    

        /**
         * Loads remote table info for subscriptions
         * 
         * @return Vector of remote table rows
         */
        private Vector loadRemoteTables() throws SQLException {
            Vector remoteTables = null; 
            JLabel itemLabel = null;
            
            // get list of remote tables
            remoteTables = RLMetaData.getRemoteTables(((SubscriptionSO)getSO()).getConnection(), 
                                                      ((SubscriptionSO)getSO()).getServer(), 
                                                      ((SubscriptionSO)getSO()).getDatabase()); 

            // set the item label
            ImageIcon icon = new ImageIcon(ASEImages.getTableSmallImage());
            // Each row is changed in place. Element 0 (the name String) becomes a JLabel with the
            // table icon, so the rest of the page reads getText() from column 0.
            for (int tc=0; tc<remoteTables.size(); tc++) {
                Vector itemRow = (Vector)remoteTables.elementAt(tc);
                String item = (String)itemRow.elementAt(0);
                itemLabel = new JLabel(item, icon, SwingConstants.CENTER);
                itemRow.removeElementAt(0);
                itemRow.insertElementAt(itemLabel, 0);
                // Only table rows get this trailing Integer 0; procedure rows do not.
                itemRow.addElement(new Integer(0));
            }

            return remoteTables;
        }
    

        /**
         * Loads stored procedure info for subscriptions
         * 
         * @return Vector of remote procedure rows
         */
        private Vector loadRemoteProcedures() throws SQLException {
            Vector procedures = null;
            JLabel itemLabel = null;
                                                    
            // get list of procedures
            procedures = RLMetaData.getRemoteProcedures(((SubscriptionSO)getSO()).getConnection(), 
                                                        ((SubscriptionSO)getSO()).getServer(), 
                                                        ((SubscriptionSO)getSO()).getDatabase()); 
            
            // set the item label
            ImageIcon icon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
            for (int sc=0; sc<procedures.size(); sc++) {
                Vector itemRow = (Vector)procedures.elementAt(sc);
                String item = (String)itemRow.elementAt(0);
                // Procedure rows get the same String-to-JLabel swap in column 0 as table rows, but
                // no trailing element.
                itemLabel = new JLabel(item, icon, SwingConstants.CENTER);
                itemRow.removeElementAt(0);
                itemRow.insertElementAt(itemLabel, 0);
            }

            return procedures;
        }
    

        /**
         * Sets a procedure/table name by scrolling to it and selecting it
         */
        private void selectName() {
            // "Existing" is the starting choice. It is switched to "new" below only for tables
            // whose name was not found.
            _panel.radioExisting.setSelected(true);
            _table.requestFocus();

            // select row w/ remote article if it's there
            boolean selected = false;
            // A match needs both owner and name non-empty. Both are compared with case-sensitive
            // equals.
            if ((_remoteOwner != null) && (_remoteOwner.length() > 0) && (_remoteName != null) && (_remoteName.length() > 0)) {
                for (int r=0; r<_table.getRowCount(); r++) {
                    String owner = (String)_tableModel.getValueAt(r, 1);
                    JLabel itemLabel = (JLabel)_tableModel.getValueAt(r, 0);
                    if (itemLabel != null) {
                        String name = itemLabel.getText();
                        if (owner.equals(_remoteOwner) && name.equals(_remoteName)) {
                            selected = true;
                            _table.setRowSelectionInterval(r, r);
                            Rectangle point = _table.getCellRect(r, 0, false);
                            _panel.scrollItems.getViewport().scrollRectToVisible(point);
                            break;
                        }
                    }
                }
            }

            // if not found and table, select new and put in name
            if (!selected && _isTable) {
                // Only the name part is prefilled, without the owner. getRemoteOwner then yields
                // null unless the user types "owner.name".
                _panel.textName.setText(_remoteName);
                _panel.radioNew.setSelected(true);
                _panel.textName.requestFocus();
            }

            // The controls are always brought in line with whichever radio button ended up
            // selected.
            enableFields();
        }
    }
    


    /*------------------------------------------------------------------
     * Where clause
     *-----------------------------------------------------------------*/
    /**
     * Where clause page controller
     */
    class SubAdvBOWhere extends ASEBasePropertiesPage2
    {
        /**
         * This initializer runs after the super constructor, so it picks up the panel passed to
         * super.
         */
        SubAdvDlgGOWherePage _panel = (SubAdvDlgGOWherePage)this.getJPanel();
        JList _jListFields;
        private String _owner;
        private String _name;
        private String _where;
        
        /** 
         * Ctor
         * 
         * @param parent the owner dialog (property sheet)
         * @param owner the primary article owner
         * @param name the primary article name
         * @param where the where clause
         */
        public SubAdvBOWhere(ASEBasePropertiesDialog2 parent, String owner, String name, String where) {
            super(parent, new SubAdvDlgGOWherePage(), MessageText.getString("DISP_REP_ART_WHERE")); //$NON-NLS-1$
            _owner = owner;
            _name = name;
            _where = where;
        }


        /**
         * Initialize the dialog page
         */
        public void init() throws SQLException {
            // Fields are loaded from the primary article (_owner/_name), not from the remote
            // object.
            _jListFields = new JList(loadFields());
            _panel.scrollFields.getViewport().setView(_jListFields);

            
            _jListFields.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _jListFields.setBackground(SystemColor.window);
            _jListFields.setForeground(SystemColor.windowText);
            _panel.labelDesc.setDisabledTextColor(SystemColor.windowText);
            // The saved clause is shown as is, without "where".
            _panel.textWhere.requestFocus();
            _panel.textWhere.setText(_where);

            addMouseActions();
        }


        /**
         * Gets the specified where clause
         */
        public String getWhereClause() {
            // The text is trimmed, so whitespace-only input gives an empty string.
            return _panel.textWhere.getText().trim();
        }
        
        
        /**
         * Loads the primary article field names for the field list
         * 
         * @return Vector of field names
         */
        private Vector loadFields() {
            Vector results= new Vector();
            try {
                Enumeration currentRecords = ArticleSO.getFields(
                        ((SubscriptionSO)getSO()).getConnection(),
                        ((SubscriptionSO)getSO()).getDDB(),
                        ((SubscriptionSO)getSO()).getPublication(),
                        _owner, _name).elements();
        
                Vector currentRecord;
                while (currentRecords.hasMoreElements()) {
                    currentRecord = (Vector) currentRecords.nextElement();
                    String field = (String) currentRecord.elementAt(0);
                    // A leading '@' is stripped. For example, "@id" is listed as "id".
                    if (field.charAt(0) == '@') {
                        field = field.substring(1);
                    }
                    results.addElement(field);
                }
            }
            catch (SQLException e) {
                // On SQLException the field list is empty, but the where text can still be edited.
                Support.showDetailsError(this.getClass(), getJDialog(), MessageText.toString(e), e);
                results = new Vector(); // default to empty list
            }
            return results;
        }
        

        /**
         * Inserts the double-clicked field of the list into the where clause text
         */
        private void addMouseActions() {
            //Add a mouse listener to list only.
            MouseAdapter listMouseListener = new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    // handle double clicks
                    if (e.getClickCount() == 2)
                    {
                        String text = (String)(_jListFields.getSelectedValue());
                        if (text != null && text.length() > 0)
                        {
                            // A double-clicked field replaces the selected text if there is any.
                            // Otherwise it is inserted at the caret.
                            String selText = _panel.textWhere.getSelectedText();
                            if (selText != null && selText.length() > 0)
                            {
                                _panel.textWhere.replaceRange(text,
                                                                    _panel.textWhere.getSelectionStart(),
                                                                    _panel.textWhere.getSelectionEnd());
                            }
                            else
                            {
                                _panel.textWhere.insert(text,
                                                              _panel.textWhere.getCaretPosition());
                            }
                            _panel.textWhere.requestFocus();
                        }
                    }
                }
            };
            _jListFields.addMouseListener(listMouseListener);
        }
    }
    


    /*------------------------------------------------------------------
     * Materialize
     *-----------------------------------------------------------------*/
    /**
     * Materialize page controller
     */
    class SubAdvBOMaterialize extends ASEBasePropertiesPage2 implements ActionListener
    {
        /**
         * This initializer runs after the super constructor, so getJPanel already returns the page
         * passed to super.
         */
        private SubAdvDlgGOInitPage _panel = (SubAdvDlgGOInitPage)this.getJPanel();
        private boolean _isTable;
        

        /** 
         * Ctor
         * 
         * @param parent the owner dialog (property sheet)
         * @param isTable yes - table otherwise stored procedure
         * @param materialize the initial materialize setting
         * @param validate the initial validate setting
         */
        public SubAdvBOMaterialize(ASEBasePropertiesDialog2 parent, boolean isTable, boolean materialize, boolean validate) {
            super(parent, new SubAdvDlgGOInitPage(), MessageText.getString("DISP_ADV_SUB_INIT")); //$NON-NLS-1$
            _isTable = isTable;

            // The two flags are mutually exclusive, and actionPerformed keeps them so afterwards.
            Debug.wassert(!materialize || !validate, this, "Materialize and Validate flags are both set");
            // The initial state is set even for procedures. Disabling the checkbox later does not
            // clear it, so a true value is still reported by isMaterialize.
            _panel.checkMaterialize.setSelected(materialize);
            _panel.checkValidate.setSelected(validate);
        }


        /**
         * Initialize the dialog page
         */
        public void init() throws SQLException {
            _panel.labelDesc.setDisabledTextColor(SystemColor.windowText);
            _panel.checkMaterialize.requestFocus();

            // materialize is only enabled for tables
            if (_isTable) {
                _panel.checkMaterialize.setEnabled(true);
            }
            else {
                _panel.checkMaterialize.setEnabled(false);
            }
            
            _panel.checkMaterialize.addActionListener(this);
            _panel.checkValidate.addActionListener(this);
        }


        /**
         * Called when a checkbox is clicked; keeps materialize and validate exclusive
         */
        public void actionPerformed(ActionEvent e) {
            // Only checking a box clears the other one. Unchecking leaves both unchecked, which is
            // allowed.
            if (e.getSource() == _panel.checkMaterialize) {
                if (_panel.checkMaterialize.isSelected()) {
                    _panel.checkValidate.setSelected(false);
                }
            }
            else if (e.getSource() == _panel.checkValidate) {
                if (_panel.checkValidate.isSelected()) {
                    _panel.checkMaterialize.setSelected(false);
                }
            }
        }
                

        /**
         * Indicates whether materialize should be set on or not
         * 
         * @return true if materialize should be used
         */
        public boolean isMaterialize() {
            return _panel.checkMaterialize.isSelected();
        }


        /**
         * Indicates whether validate should be set on or not
         * 
         * @return true if validate should be used
         */
        public boolean isValidate() {
            return _panel.checkValidate.isSelected();
        }
    }
}
