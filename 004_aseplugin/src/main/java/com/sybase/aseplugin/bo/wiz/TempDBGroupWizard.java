/*
 * Runs a four-step wizard that builds a temporary database group: a name, the temporary databases
 * that belong to it, and the applications and logins bound to it. Every page works on the wizard's
 * single TempDBGroupSO. Each page's deploy writes its part into that object, and the database and
 * binding pages first clear their part and then fill it again. The summary page comes last and
 * reads those values back to show them. On a cluster connection, the database page adds an
 * instance-name column and matches databases on name plus instance.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.bo.dlg.AddTempDBDialog;
import com.sybase.aseplugin.bo.dlg.BindApplicationDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.wiz.TempDBGroupWizGOAddBindingPage;
import com.sybase.aseplugin.go.wiz.TempDBGroupWizGOAddTempDBsPage;
import com.sybase.aseplugin.so.TempDBGroupSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class TempDBGroupWizard extends ASEBaseWizardDialog2
{

    private final ImageIcon _imageIcon = new ImageIcon(ASEImages.getDatabaseWizardImage());
    /**
     * Read by the name page's enableComponents: Finish is enabled only when this is true and a
     * name has been entered.
     */
    boolean                 enableFinish = true;

    public boolean getEnableFinish() {
        return enableFinish;
    }

    /**
     * The order of the pages in the array is the wizard's step order. The summary page is last so
     * that it sees the values the earlier pages deployed into the shared SO.
     */
    public SCPageController[] getPages()
    {
        Vector vector = new Vector();
        vector.add(new TempDBGroupWizBONamePage(this));
        vector.add(new TempDBGroupWizBOAddTempDBsPage(this));
        vector.add(new TempDBGroupWizBOAddBindingPage(this));
        vector.add(new TempDBGroupWizSummaryBOPage(this));
        SCPageController ascontrollerpage[] = new SCPageController[vector.size()];
        for (int i = 0; i < vector.size(); i++)
            ascontrollerpage[i] = (SCPageController) vector.elementAt(i);

        return ascontrollerpage;
    }

    /**
     * The wizard title comes from the MSG_ADD_TEMPDB_GROUP message key. The SO is handed to the
     * base class, where the pages reach it through getSO().
     */
    public TempDBGroupWizard(TempDBGroupSO tempdbgroupso, SCContainer2 sccontainer2)
    {
        super(tempdbgroupso, sccontainer2,
                ASEUtils.getString("MSG_ADD_TEMPDB_GROUP"));
    }

    public ImageIcon getWizardImageIcon()
    {
        return _imageIcon;
    }

    class TempDBGroupWizSummaryBOPage extends SummaryWizBOPage
    {

        /**
         * Builds tab-separated text from what the earlier pages deployed. For example, group g1
         * with database t1 and binding {"AP","app1"} gives the group line with g1, a temp
         * databases heading, "\tt1", then a bindings heading and "\tapp1 (application label)".
         * Each section is skipped when its collection is empty.
         */
        public void enableComponents()
        {
            String summary = ASEUtils.getString("MSG_TEMPDB_GROUP")+":\t"+((TempDBGroupSO) getSO()).getName()+"\n\n";
            // Every element is cast to String, and the list must not be null because isEmpty is
            // called on it.
            List databases = ((TempDBGroupSO) getSO()).getNewDatabases();

            if(!databases.isEmpty()){
                summary += ASEUtils.getString("DNAME_TEMP_DBS")+":\t\n";
                for (Iterator iterator = databases.iterator(); iterator.hasNext();)
                {
                    String line = (String) iterator.next();
                    line = "\t"+line;
                    line = line + "\n";

                    summary += line;
                }
                }

            Hashtable bindings = ((TempDBGroupSO) getSO()).getNewBindings();
            
            if(!bindings.isEmpty())
            {
                summary += "\n"+ASEUtils.getString("DNAME_BINDINGS")+":\t\n"; 
                // Each binding value is a String[] with the type code at index 0 and the name at
                // index 1. The lines follow the Hashtable's value order, not the order the
                // bindings were added.
                Iterator iterator = bindings.values().iterator();
                while (iterator.hasNext())
                {
                    String entry = "";
                    String strings[] = (String[]) iterator.next();
                    // A code other than AP or LG leaves the label empty, so the line becomes "name
                    // ()".
                    if (strings[0].equals("AP"))                 
                        entry = ASEUtils.getString("MSG_APPLICATION");

                    if (strings[0].equals("LG"))
                        entry = ASEUtils.getString("DISP_LOGIN_TEXT");
                    
                    entry = "\t"+strings[1]+" ("+entry+")\n";
                    summary += entry;
                }

            }

            setSummaryInfo(summary);
        }

        /**
         * Maps the flag to the localized text for MSG_YES or MSG_NO.
         */
        public String getYesNoString(boolean flag)
        {
            return ASEUtils.getString(flag ? "MSG_YES" : "MSG_NO");
        }

        public TempDBGroupWizSummaryBOPage(TempDBGroupWizard tempdbgroupwizard)
        {
            super(tempdbgroupwizard, ASEImages.getDatabaseWizardImage());
        }
    }

    /**
     * Keeps two row stores in step: _dbsList, which the add dialog edits, and _tableModel, which
     * the table shows. The remove path deletes the same index from both, so their rows must stay
     * in the same order.
     */
    class TempDBGroupWizBOAddTempDBsPage extends ASEBaseWizardPage2
            implements ActionListener
        {

            /**
             * Only column 0 (the database name) is stored, so on a cluster the instance column is
             * not saved. An empty table stores an empty vector, which replaces any earlier list.
             */
            public boolean deploy() {

                _groupSO.clearNewDatabases();
                Vector names = new Vector();
                for(int i=0;i<_tableModel.getRowCount();i++)
                {
                    Vector row = _tableModel.getRow(i);
                    String name =(String)row.elementAt(0);
                    names.addElement(name);
                }
                _groupSO.setNewDatabases(names);
                return true;
            }
            public void actionPerformed(ActionEvent actionevent) {
                Object source = actionevent.getSource();
                if (source == _go.addButton)
                   doAddTempDB();
                else if (source == _go.removeButton)
                    doRemoveTempDB();
                
                // Runs after every button action, so the add button is rechecked against the
                // databases that are still free.
                enableComponents();
            }

            private void doRemoveTempDB() {
                int[] rows = _tblDbs.getSelectedRows();
                // Removes rows from the highest index down, because JTable returns selected rows
                // in ascending order. For selection [1,3], row 3 goes first and row 1 second.
                // Going upward would move the old row 3 to index 2 after row 1 was removed, and
                // the wrong row would be deleted.
                for(int i=rows.length-1;i>-1;i--){
                    _tableModel.removeRow(rows[i]);
                    _dbsList.removeRow(rows[i]);
                }
                _tblDbs.tableChanged(new TableModelEvent(_tableModel));
                // The selection is gone after removal, so the buttons are reset here and not by
                // the selection listener.
                _go.removeButton.setEnabled(false);
                _go.editButton.setEnabled(false);
                
            }

            private void doAddTempDB() {
                Vector vector = getAvailableDatabases();                
                // null means the database lookup failed and the error has already been shown.
                if (vector == null)
                    return;
                if (_isCluster) {
                    AddTempDBDialog.showDialog(getJDialog(), _dbsList, vector, new String[] {
                    		ASEUtils.getString("DISP_NAME_TEXT"),
                    		ASEUtils.getString("DISP_SDC_INSTANCE_NAME")
                    });
                }
                else
                    AddTempDBDialog.showDialog(getJDialog(), _dbsList, vector);
                    

                // The dialog is given _dbsList, and the table model is then rebuilt from
                // _dbsList's data vector. Whatever the dialog leaves in _dbsList becomes the rows
                // shown in the table.
                Vector dataVector = _dbsList.getDataVector();
                Iterator interaor = dataVector.iterator();
                _tableModel.removeAllRow();
                while (interaor.hasNext()) {
                    Vector row = (Vector)interaor.next(); 
                    _tableModel.addRow(row);
                
                }

                _tblDbs.tableChanged(new TableModelEvent(_tableModel));

            }

            /**
             * Next and Finish are always enabled, so this page can be deployed with no databases
             * chosen.
             */
            public void enableComponents() {

                enableNextButton(true);
                enableFinishButton(true);
                enableAddButton();

            }

            /**
             * Add is enabled only while at least one temporary database is not yet in the list. A
             * failed lookup (null) disables it. Each call queries the SO again through
             * getAvailableDatabases.
             */
            private void enableAddButton() {
                Vector poolables = getAvailableDatabases();
                _go.addButton.setEnabled(null != poolables && poolables.size() > 0);
            }

            private boolean _isCluster = false;

            /**
             * Fetches every temporary database and drops the ones already in _dbsList. For
             * example, all = [{t1},{t2}] with t1 listed returns [{t2}]. On a cluster the match
             * uses the name and instance pair, so {t1,i1} does not remove {t1,i2}. Each listed row
             * removes at most one match. The elements of all must be Object[] arrays with one
             * entry, or two on a cluster.
             */
            private Vector getAvailableDatabases() {

                Vector all = null;
                try {
                    all = ((TempDBGroupSO) getSO()).getAllTempDatabases();
                }catch (SQLException e) {
                  Support.showDetailsError(getConnection(), this.getClass(),
                    getJDialog(), e.getMessage(),e);
                  return null;
                }
                
                if (_isCluster) {
                    String dbName = "";
                    String sdcName = "";
                    for (int i = 0; i < _dbsList.getRowCount(); i++) {
                        dbName = (String)_dbsList.getValueAt(i, 0);
                        sdcName = (String)_dbsList.getValueAt(i, 1);
                        // The position is found and removed in the same pass, so later searches
                        // run on the already shortened vector.
                        int position = arrayFoundInVector(new String[]{dbName, sdcName}, all);

                        if (position > -1) {
                            all.remove(position);
                        }
                    }
                }
                else {
                    String dbName = "";
                    for (int i = 0; i < _dbsList.getRowCount(); i++) {
                        dbName = (String)_dbsList.getValueAt(i, 0);
                        int position = arrayFoundInVector(new String[]{dbName}, all);

                        if (position > -1) {
                            all.remove(position);
                        }                        
                    }
                }
                return all;
            }

            /**
             * Records the table and header sizes before it sets up selection, listener and
             * renderer, and applies them again at the end.
             */
            public void init() {
                _rectContain = _tblDbs.getSize();
                _rectHeader = _tblDbs.getTableHeader().getSize();
                // Multiple interval selection lets doRemoveTempDB remove several rows at once.
                _tblDbs.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                TableSelectionListener tableselectionlistener = new TableSelectionListener() {
                    public void deSelectAction() {
                        _go.removeButton.setEnabled(false);
                        _go.editButton.setEnabled(false);
                    }

                    // Any selection enables Remove. Edit stays disabled because this page hides
                    // that button.
                    public void selectAction() {
                        _go.removeButton.setEnabled(true);
                        _go.editButton.setEnabled(false);
                    }
                };

                _tblDbs.getSelectionModel()
                        .addListSelectionListener(tableselectionlistener);

                // MyCellRenderer is registered for cells whose column class is JLabel.
                _tblDbs.setDefaultRenderer(new JLabel().getClass(),
                        new MyCellRenderer());
                _tblDbs.setSize(_rectContain);
                _tblDbs.getTableHeader().setSize(_rectHeader);
            }

            /**
             * Puts a new table into the panel's scroll viewport. _isCluster is decided once, from
             * the connection, before the headings are built. _dbsList and _tableModel share the
             * same headings, so both have one column, or two on a cluster.
             */
            public TempDBGroupWizBOAddTempDBsPage(
                    TempDBGroupWizard tempdbgroupwizard) {
                super(
                        tempdbgroupwizard,
                        new TempDBGroupWizGOAddTempDBsPage(),
                        ASEUtils.getString("MSG_ADD_TEMPDB_WIZ_TEMPDBS")); 
                _go = (TempDBGroupWizGOAddTempDBsPage) getJPanel();
                _tblDbs = new ASETable();
                _groupSO = (TempDBGroupSO) tempdbgroupwizard.getSO();
                _go.scroll.getViewport().add(_tblDbs);
                
                _isCluster = _groupSO.getConnection().isCluster();
                
                
                _headings = new Vector();
                _headings.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
                if (_isCluster) {
                    _headings.addElement(ASEUtils.getString("DNAME_SDC_INSTANCE_NAME"));
                }
                _dbsList = new ASAMultiList(_headings);
                _tableVector = new Vector();
                // _tableVector is the row store behind the model shown in the table.
                _tableModel = new JLabelTableModel(_headings, _tableVector);
                _tblDbs.setModel(_tableModel); 
                _go.removeButton.addActionListener(this);
                _go.addButton.addActionListener(this);
                _go.addButton.setEnabled(true);
                _go.removeButton.setEnabled(false);
                _go.editButton.setVisible(false);

            }

            /**
             * The button listeners are reached through _go, so they have to be removed before _go
             * is set to null. Reversing those steps would throw a NullPointerException.
             */
            public void releaseResources() {

                _tableModel = null;
                _dbsList = null;
                _tblDbs = null;
                _tableVector = null;
                _headings = null;
                _groupSO = null;
                _go.removeButton.removeActionListener(this);
                _go.addButton.removeActionListener(this);
                _go = null;
                super.releaseResources();
            }
            
            /**
             * Returns the index of the first element whose entries equal key position by
             * position, or -1. Example: key {"t2", "i1"} against [{"t1", "i1"}, {"t2", "i1"}]
             * gives 1. Length is checked only against element 0, so every element must have the
             * key's length. Key entries must not be null.
             */
            private int arrayFoundInVector(Object[] key, Vector list){
                if (list.size() == 0) {
                    return -1;
                }

                Object[] first = (Object[])list.elementAt(0);

                if (first.length != key.length) {
                    return -1;
                }

                for (int i = 0; i < list.size(); i++) {
                    boolean isFound = true;
                    Object[] array2 = (Object[])list.elementAt(i);

                    for (int j = 0; j < array2.length; j++) {
                        if (!key[j].equals(array2[j])) {
                            isFound = false;
                        }
                    }

                    if (isFound) {
                        return i;
                    }
                }

                return -1;
            }

            private Vector               _tableVector;
            private Vector               _headings;
            private JTable               _tblDbs;

            private Dimension            _rectContain;
            private Dimension            _rectHeader;
            private ASAMultiList         _dbsList;

            private TempDBGroupWizGOAddTempDBsPage _go;
            /**
             * This initializer runs after the superclass constructor returns, and the constructor
             * then reassigns the field from the wizard's SO.
             */
            private TempDBGroupSO        _groupSO = (TempDBGroupSO) getSO();
            private JLabelTableModel     _tableModel;
        }

    /**
     * The rows of boundList hold the name in column 0 and the type text in column 1, either
     * "application" or "login". _logins mirrors the bound login names so that the login picker
     * leaves them out.
     */
    class TempDBGroupWizBOAddBindingPage extends ASEBaseWizardPage2 implements
            ActionListener, ListSelectionListener
        {

            /**
             * Clears the deployed bindings and then adds one for each row. The type is compared
             * case-insensitively: application maps to AP and login to LG. Rows of any other type
             * are skipped.
             */
            public boolean deploy() {

                String sa = "";
                String lg = "";
                String currentObjName = "";

                _groupSO.clearNewBindings();
                
                for (int i = 0; i < _go.boundList.getRowCount(); i++){
                    String type = (String) _go.boundList.getValueAt(i, 1);
                    if(type.equalsIgnoreCase("application"))
                        {
                        String bindings = (String)_go.boundList.getValueAt(i, 0);
                        _groupSO.setNewBinding("AP", bindings);
                    }else if(type.equalsIgnoreCase("login"))
                    {
                        String bindings = (String)_go.boundList.getValueAt(i, 0);
                        _groupSO.setNewBinding("LG", bindings);
                    }
                    
                }    

                return true;
            }

            public void actionPerformed(ActionEvent actionevent) {

                Object source = actionevent.getSource();
                if (source == _go.unbindAllButton)
                    ;
                else if (source == _go.unbindButton)
                {
                    doUnbind();
                }
                else if (source == _go.bindApplicationButton)
                {
                    //bind application
                    doBindApplication();
                }    
                else if (source == _go.bindLoginButton)
                {
                    //bind login
                   doBindLogin(); 
                }  
                
                // Refreshes the Unbind button after every action, since a bind or unbind changes
                // the rows and the selection.
                enableComponents();
            }

            private void doBindApplication() {
                // The application dialog edits boundList directly. Application rows are not
                // tracked in _logins.
                BindApplicationDialog.showDialog(getConnection() ,((TempDBGroupWizard)getParent()).getJDialog(),_go.boundList);
                
            }

            private Vector               _logins;
            /**
             * Offers every login that is not in _logins as a one-column row of icon labels. The
             * picked names are added as "login" rows. A name that already has a "login" row
             * produces an error for that name and is not added again. If no login is left to
             * offer, an info message is shown.
             */
            private void doBindLogin() {
                //bind login
                
                Vector headList = new Vector();
                headList.add(ASEUtils.getString("DISP_NAME_TEXT"));
                Vector rows = new Vector();
                // Starts as an empty vector, so if the query fails the error is shown and no rows
                // are built, and the code falls through to the not-available message.
                Vector _loginNames=new Vector();
                try {
                    _loginNames = _groupSO.getLoginNameList();
                }catch (SQLException e) {
                  Support.showDetailsError(getConnection(), this.getClass(),
                    getJDialog(), e.getMessage(),e);
                }
                
                ImageIcon loginImageIcon = new ImageIcon(
                        ASEImages.getLoginSmallImage());
                
                for (int i = 0; i < _loginNames.size(); i++) {
                    Vector v2 = new Vector();
                    String temp = (String) _loginNames.elementAt(i);
                    // _logins is created in init, so init must run before a bind-login action.
                    if (!_logins.contains(temp)) {
                        v2.add(new JLabel(temp,loginImageIcon,JLabel.LEFT));
                        rows.add(v2); 
                    }
                    
                }
                if (rows.size()>0) {
                    AddObjectDialog addobjectdialog = AddObjectDialog
                            .getDialog(
                                    getJDialog(),
                                    ASEUtils.getString("MSG_NEW_LOGIN_BINDING"),
                                    ASEUtils.getString("BIND_LOGIN_TEMP_DATABASE_GROUP"),
                                    headList,
                                    rows,
                                    "HELP_TEMPORARY_DATABASE_GROUP_DLG_NEW_LOGIN_BINDING_1252");

                    if (addobjectdialog.render()) {
                        ASETable _table = addobjectdialog.getDataTable();
                        int[] _pendingRows = _table.getSelectedRows();
                        AbstractTableModel usmodel = (AbstractTableModel) _table
                                .getModel();
                        for (int i = 0; i < _pendingRows.length; i++) {
                            String aName = "";
                            aName = ((JLabel) usmodel.getValueAt(_pendingRows[i],
                                    0)).getText();

                            // to check if exist
                            boolean needToRemove = false;
                            int rowcount = _go.boundList.getRowCount();

                            // The exact, case-sensitive match on "login" finds rows added here. It
                            // differs from the case-insensitive test in deploy.
                            for (int j = 0; j < rowcount; j++) {
                                String strE0 = _go.boundList.getStringAt(j, 0);
                                String strE1 = _go.boundList.getStringAt(j, 1);

                                if (strE0.equals(aName)&&strE1.equals("login")) {
                                    needToRemove = true;
                                    break;
                                }
                            }

                            if (!needToRemove) {
                                _go.boundList.addRow(new Object[] {((JLabel)usmodel.getValueAt(_pendingRows[i], 0)).getText(),"login"});
                                _logins.addElement(aName);
                            } else {
                                ASEMessageText astext = new ASEMessageText(
                                        ASEUtils.getString("ERRM_OBJECT_ALREADY_EXIST"),aName);
                                Support.showError(getConnection(),this.getClass(),getJDialog(),astext.toString());
                            }
                        }
                    }
                } else {
                    
                   Support.showInfo(getConnection(),this.getClass(),ASEUtils.getString("MSG_INFO_LOGIN_NOT_AVAILABLE"));
                    
                }
            }

            /**
             * Walks the selected rows from the highest index down, for the same index-shift reason
             * as on the database page. Each row's name is also removed from _logins so that the
             * login can be picked again.
             */
            private void doUnbind() {

                int[] selectedRows = _go.boundList.getSelectedRows();
                for(int i = selectedRows.length-1;i>=0;i--){
                    _logins.removeElement(_go.boundList.getStringAt(selectedRows[i], 0));
                    _go.boundList.removeRow(selectedRows[i]);
                }
                
            }

            /**
             * Only the panel and the SO are set here. The listeners and _logins are set up in
             * init.
             */
            public TempDBGroupWizBOAddBindingPage(
                    TempDBGroupWizard tempdbgroupwizard) {
                super(
                        tempdbgroupwizard,
                        new TempDBGroupWizGOAddBindingPage(),ASEUtils.getString("MSG_ADD_TEMPDB_WIZ_BINDINGS"));
                _go = (TempDBGroupWizGOAddBindingPage) getJPanel();
                _groupSO = (TempDBGroupSO) tempdbgroupwizard.getSO();
            }
            /**
             * A change in the boundList selection reruns enableComponents, which turns Unbind on
             * only while a row is selected.
             */
            public void valueChanged(ListSelectionEvent e)
            {
                enableComponents();
            }
            public void enableComponents() {

                boolean hasSelected=(_go.boundList.getSelectedRowCount()>0);
                _go.unbindButton.setEnabled(hasSelected);
                enableNextButton(true);
                enableFinishButton(true);
            }

            /**
             * Creates _logins and wires the button and list listeners. Unbind starts disabled
             * until a row is selected, and Unbind All is hidden.
             */
            public void init() {
                _tblDbs = new ASETable();
                _logins = new Vector();
                _go.bindApplicationButton.addActionListener(this);
                _go.bindLoginButton.addActionListener(this);
                _go.unbindButton.addActionListener(this);
                _go.boundList.addListSelectionListener(this);

                _go.bindApplicationButton.setEnabled(true);
                _go.bindLoginButton.setEnabled(true);
                _go.unbindButton.setEnabled(false);
                _go.unbindAllButton.setVisible(false);

                _rectContain = _tblDbs.getSize();
                _rectHeader = _tblDbs.getTableHeader().getSize();
                _tblDbs.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

                // The listener is kept in a field so that releaseResources can remove the same
                // instance.
                tl    = new TableSelectionListener() {
                    public void deSelectAction() {

                        _go.unbindButton.setEnabled(false);
                        _go.unbindAllButton.setEnabled(false);

                    }

                    public void selectAction() {
                        _go.unbindButton.setEnabled(true);
                        _go.unbindAllButton.setEnabled(false);
                    }
                };

                _tblDbs.getSelectionModel().addListSelectionListener(tl);
                
                _tblDbs.setDefaultRenderer(new JLabel().getClass(),
                        new MyCellRenderer());
                _tblDbs.setSize(_rectContain);
                _tblDbs.getTableHeader().setSize(_rectHeader);
            }

            /**
             * Removes tl before _tblDbs is set to null, and removes the button listeners before
             * _go is set to null, since both are reached through those fields.
             */
            public void releaseResources() {

                _tblDbs.getSelectionModel().removeListSelectionListener(tl);
                _tblDbs = null;
                _groupSO = null;
                _logins = null;

                _go.bindApplicationButton.removeActionListener(this);
                _go.bindLoginButton.removeActionListener(this);
                _go.unbindButton.removeActionListener(this);
                _go.boundList.removeListSelectionListener(this);
                _go = null;
                super.releaseResources();
            }

            private JTable               _tblDbs;
            private Dimension            _rectContain;
            private Dimension            _rectHeader;
            private TempDBGroupWizGOAddBindingPage _go;
            private TempDBGroupSO        _groupSO;
            private TableSelectionListener tl;
            
        }

    class TempDBGroupWizBONamePage extends NameWizBOPage
        {

            /**
             * Next requires a name. Finish also requires the wizard's enableFinish flag.
             */
            public void enableComponents() {
                enableNextButton(hasName());
                enableFinishButton(((TempDBGroupWizard)getParent()).getEnableFinish() && hasName());
                
            }

            /**
             * Sets the name on _so before the check because verifyObjectName is given _so. Returns
             * false after a failed check, or after a SQLException whose details have been shown.
             * Only after the check passes is the name also set on the wizard's SO.
             */
            public boolean deploy() {
               _so.setName(getObjectName());
                try {

                    if(!Support.verifyObjectName(_so,getJDialog(),_go.nameTextField))
                        return false;
                    ((TempDBGroupSO) getSO()).setName(getObjectName());
                }catch (SQLException ex) {
                    Support.showDetailsError(getConnection(), this.getClass(),
                      getJDialog(), ex.getMessage(),ex);
                    return false;
                }

                return true;
            }

            /**
             * Passes the wizard image, the welcome text, an empty string and the name question to
             * NameWizBOPage.
             */
            public TempDBGroupWizBONamePage(
                    TempDBGroupWizard tempdbgroupwizard) {
                super(
                        tempdbgroupwizard,
                        ASEImages.getDatabaseWizardImage(),
                        ASEUtils.getString("TEMPDB_GROUP_WIZ_SENT_WELCOME"),
                        "",
                        ASEUtils.getString("TEMPDB_GROUP_WIZ_QUES_NAME"));
            }
            


        }

}
