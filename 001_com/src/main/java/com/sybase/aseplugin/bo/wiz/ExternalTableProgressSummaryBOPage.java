/*
 * Wizard page that lists the remote tables picked earlier, shows the local proxy table name each
 * will get, and then creates those proxy tables. onSetActive reads the parent wizard's selected
 * indices and cloned remote table rows. It builds one four-column row per table (local name,
 * owner, object type, status "Initial") and a parallel array of "owner.name" remote names.
 * onWizardFinish starts a thread that walks the rows in order and calls createExistingProxyTable
 * for each, pairing the Name column (which the user may have edited) with the remote name at the
 * same index. It marks each row succeeded or failed, advances the progress bar, and gathers error
 * text for the log window. Both methods act only when the wizard set number is 1, and onSetActive
 * must run first so the rows and the name array line up.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ProxyTablesCtrBO;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGOExternalTableFSProgressSummaryPage;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

class ExternalTableProgressSummaryBOPage extends ASEBaseWizardPage2 {

    /**
     * Owning wizard; supplies selections, naming options, the remote server and database names,
     * and the gateway-less flag.
     */
    private ProxyTableWizard _parent;
    /**
     * Table object used for its connection and database name and to issue the proxy table
     * creation.
     */
    TableSO _so;
    JTable _tblTables;
    private JScrollPane _tablesScrollPane;
    /**
     * Replaced in onSetActive; the finish thread reads this field, so it sees the rows built
     * there.
     */
    JLabelTableModel tableModel; 
    private Vector tableVector = new Vector();
    private Vector headings = new Vector();
    /**
     * Qualified remote names "owner.name", indexed like the rows of tableModel.
     */
    String[] _saRemoteTableName;
    private ASEMultiLineLabel _viewLogLabel;
    JButton _viewLogButton;
    JProgressBar _statusProgressBar;
    /**
     * All error messages collected so far in the finish run; null until the first failure.
     */
    private String _sError;

    public ExternalTableProgressSummaryBOPage(ProxyTableWizard parent) {
        super(
            parent, new ProxyTableWizGOExternalTableFSProgressSummaryPage(),
            MessageText.getString("MSG_PROXYTABLE_WIZ_PAGE8a"));
        _parent = parent;
        // getJPanel returns the page's panel, built by the super constructor; the scroll pane, log
        // label, log button and progress bar used below all come from it.
        _so = (TableSO)getSO();

        ProxyTableWizGOExternalTableFSProgressSummaryPage panel = (ProxyTableWizGOExternalTableFSProgressSummaryPage) this.getJPanel();
        this._tablesScrollPane = panel.tablesScrollPane;
        this._viewLogLabel = panel.viewLogLabel;
        this._viewLogButton = panel.viewLogButton;
        this._statusProgressBar = panel.statusProgressBar;

        // Only the minimum is fixed here; the maximum is set to the row count when creation
        // starts.
        this._statusProgressBar.setMinimum(0);
        this._statusProgressBar.setStringPainted(true);

        // The log controls stay hidden until creation runs, and the button appears only if a
        // creation failed.
        this._viewLogButton.setVisible(false);
        this._viewLogLabel.setVisible(false);

        this._viewLogButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(
                    ActionEvent ae) {
                    showLogWindow(); }
            });

        // Only column 0 is editable, so the user can rename a local proxy table before finishing;
        // the finish thread reads that edited value.
        _tblTables = new JTable(){
            public boolean isCellEditable(int row, int column) {
                return (column == 0); //only Name column is editable
            }
        
            public boolean manageFocus() {
                return true;
            }
        };
        _tablesScrollPane.getViewport().add(_tblTables); 

        // Column 3 is the status column that the finish thread overwrites for each row.
        headings = new Vector();
        headings.addElement(MessageText.getString("MSG_NAME"));
        headings.addElement(MessageText.getString("MSG_OWNER"));
        headings.addElement((MessageText.getString("MSG_OBJECT"))+" "+
            (MessageText.getString("MSG_TYPE")));
        headings.addElement(MessageText.getString("MSG_PROXY_TABLE_CREATION_STATUS"));
        tableVector = new Vector();
        tableModel = new JLabelTableModel(headings, tableVector);
        _tblTables.setModel(tableModel);
        _tblTables.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Called with the whole accumulated buffer each time, so it replaces rather than appends.
     */
    final void setError(String sError){
        _sError = sError;
    }

    private String getError(){
        return _sError;
    }

    /**
     * Opens an editor frame showing the collected error text.
     */
    private void showLogWindow(){
        String localtitle = MessageText.getString("MSG_PROXY_TABLE_CREATION_WIZARD_LOG");
        SCEditorFrame errorFrame = new SCEditorFrame();
        errorFrame.create();
        errorFrame.setTitle(localtitle);
        errorFrame.setText(getError());
        errorFrame.show();
    }    

    /**
     * Enables Finish and disables Next. The table is rebuilt only when the wizard set number is 1;
     * otherwise it returns false and leaves the table as it was.
     */
    public boolean onSetActive() {enableFinishButton(true);
        enableNextButton(false);

        if(_parent.getWizardSetNo() != 1){
            return false;
        }

        // Hides the progress bar and log controls that a previous finish run may have left
        // showing.
        hideSummary();
        // Each selected index points into clonedTables, whose elements are Vectors holding the
        // name at 0, the owner at 1 and the object type at 2.
        int[] selected = _parent.getSelectedTableIndices();
        Vector clonedTables = _parent.getRemTablesPage().getClonedTableVector();
        // Sized to the selection even when no case branch fills it; with an unknown case character
        // the entries stay null and no rows are added.
        String[] tableNames = new String[selected.length];
        // Rows from an earlier activation are dropped so that reactivation does not duplicate
        // them.
        tableVector.removeAllElements();
        String remoteTableName = null;
        String remoteTableOwner = null;

        String sTemp = null;
        // A non-null suffix wins; the prefix is consulted only when the suffix is null.
        if((sTemp=_parent.getTableSuffix())!= null){
            char tableNameCase = _parent.getTableNameCase();
            // 'S' keeps the name as it is, 'L' lowercases and 'U' uppercases the whole combined
            // name, suffix included; any other character adds no rows.
            switch(tableNameCase){
                case 'S':{
                    for(int i=0; i< selected.length; i++){
                        Vector vTableInfo = new Vector();
                        remoteTableName = (String)
                            ((Vector)clonedTables.elementAt(selected[i])).elementAt(0);
                        tableNames[i] = remoteTableName;
                        // Example: remote name "Orders" with suffix "_p" gives the local name
                        // "Orders_p" here, "orders_p" under 'L' and "ORDERS_P" under 'U'.
                        vTableInfo.addElement(remoteTableName + sTemp);
                        // Gateway-less sources get an empty owner, so the qualified remote name
                        // becomes ".Orders".
                        if(_parent.isGatewayLess()){
                            remoteTableOwner = "";
                        }else {
                            remoteTableOwner = (String)
                                ((Vector)clonedTables.elementAt(selected[i])).elementAt(1);
                        }
                        // The remote name keeps its original spelling, without the suffix or case
                        // change, qualified by the owner: "dbo.Orders".
                        tableNames[i] = remoteTableOwner + "." + tableNames[i];
                        vTableInfo.addElement(remoteTableOwner);
                        vTableInfo.addElement((String)
                            ((Vector)clonedTables.elementAt(selected[i])).elementAt(2));
                        // Starting status, overwritten per row once creation runs.
                        vTableInfo.addElement("Initial");
                        tableVector.addElement(vTableInfo);
                    }
                    break;
                }
                case 'L':{
                    for(int i=0; i< selected.length; i++){
                        Vector vTableInfo = new Vector();
                        remoteTableName = (String)
                            ((Vector)clonedTables.elementAt(selected[i])).elementAt(0);
                        tableNames[i] = remoteTableName;
                        vTableInfo.addElement(((remoteTableName + sTemp).toLowerCase()));
                        if(_parent.isGatewayLess()){
                            remoteTableOwner = "";
                        }else {
                            remoteTableOwner = (String)
                                ((Vector)clonedTables.elementAt(selected[i])).elementAt(1);
                        }
                        tableNames[i] = remoteTableOwner + "." + tableNames[i];
                        vTableInfo.addElement(remoteTableOwner);
                        vTableInfo.addElement((String)
                            ((Vector)clonedTables.elementAt(selected[i])).elementAt(2));
                        vTableInfo.addElement("Initial");
                        tableVector.addElement(vTableInfo);
                    }
                    break;
                }
                case 'U':{
                    for(int i=0; i< selected.length; i++){
                        Vector vTableInfo = new Vector();
                        remoteTableName =(String)
                            ((Vector)clonedTables.elementAt(selected[i])).elementAt(0);
                        tableNames[i] = remoteTableName;
                        vTableInfo.addElement(((remoteTableName + sTemp).toUpperCase()));
                        if(_parent.isGatewayLess()){
                            remoteTableOwner = "";
                        }else {
                            remoteTableOwner = (String)
                                ((Vector)clonedTables.elementAt(selected[i])).elementAt(1);
                        }
                        tableNames[i] = remoteTableOwner + "." + tableNames[i];
                        vTableInfo.addElement(remoteTableOwner);
                        vTableInfo.addElement((String)
                            ((Vector)clonedTables.elementAt(selected[i])).elementAt(2));
                        vTableInfo.addElement("Initial");
                        tableVector.addElement(vTableInfo);
                    }
                    break;
                }
                default:{
                    break;
                }
            }     
        }else {
            // Prefix branch; it mirrors the suffix branch with the text put in front, for example
            // "p_" and "Orders" under 'L' give "p_orders".
            if((sTemp=_parent.getTablePrefix())!= null){
                char tableNameCase = _parent.getTableNameCase();
                switch(tableNameCase){
                    case 'S':{
                        for(int i=0; i< selected.length; i++){
                            Vector vTableInfo = new Vector();
                            remoteTableName = (String)
                                ((Vector)clonedTables.elementAt(selected[i])).elementAt(0);
                            tableNames[i] = remoteTableName;
                            vTableInfo.addElement((sTemp + remoteTableName));
                            if(_parent.isGatewayLess()){
                                remoteTableOwner = "";
                            }else {
                                remoteTableOwner = (String)
                                    ((Vector)clonedTables.elementAt(selected[i])).elementAt(1);
                            }
                            tableNames[i] = remoteTableOwner + "." + tableNames[i];
                            vTableInfo.addElement(remoteTableOwner);
                            vTableInfo.addElement((String)
                            ((Vector)clonedTables.elementAt(selected[i])).elementAt(2));
                            vTableInfo.addElement("Initial");
                            tableVector.addElement(vTableInfo);
                        }
                        break;
                    }
                    case 'L':{
                        for(int i=0; i< selected.length; i++){
                            Vector vTableInfo = new Vector();
                            remoteTableName = (String)
                                ((Vector)clonedTables.elementAt(selected[i])).elementAt(0);
                            tableNames[i] = remoteTableName;
                            vTableInfo.addElement(((sTemp + remoteTableName).toLowerCase()));
                            if(_parent.isGatewayLess()){
                                remoteTableOwner = "";
                            }else {
                                remoteTableOwner = (String)
                                    ((Vector)clonedTables.elementAt(selected[i])).elementAt(1);
                            }
                            tableNames[i] = remoteTableOwner + "." + tableNames[i];
                            vTableInfo.addElement(remoteTableOwner);
                            vTableInfo.addElement((String)
                            ((Vector)clonedTables.elementAt(selected[i])).elementAt(2));
                            vTableInfo.addElement("Initial");
                            tableVector.addElement(vTableInfo);
                        }
                        break;
                    }
                    case 'U':{
                        for(int i=0; i< selected.length; i++){
                            Vector vTableInfo = new Vector();
                            remoteTableName =(String)
                                ((Vector)clonedTables.elementAt(selected[i])).elementAt(0);
                            tableNames[i] = remoteTableName;
                            vTableInfo.addElement(((sTemp + remoteTableName).toUpperCase()));
                            if(_parent.isGatewayLess()){
                                remoteTableOwner = "";
                            }else {
                                remoteTableOwner =(String)
                                    ((Vector)clonedTables.elementAt(selected[i])).elementAt(1);
                            }
                            tableNames[i] = remoteTableOwner + "." + tableNames[i];
                            vTableInfo.addElement(remoteTableOwner);
                            vTableInfo.addElement((String)
                                ((Vector)clonedTables.elementAt(selected[i])).elementAt(2));
                            vTableInfo.addElement("Initial");
                            tableVector.addElement(vTableInfo);
                        }
                        break;
                    }
                    default:{
                        break;
                    }
                }     
            }else{//no prefix or suffix selected
                // With neither prefix nor suffix only the case rule changes the local name;
                // "Orders" under 'U' gives "ORDERS".
                char tableNameCase = _parent.getTableNameCase();
                switch(tableNameCase){
                    case 'S':{
                        for(int i=0; i< selected.length; i++){
                            Vector vTableInfo = new Vector();
                            remoteTableName = (String)
                                ((Vector)clonedTables.elementAt(selected[i])).elementAt(0);
                            tableNames[i] = remoteTableName;
                            vTableInfo.addElement(remoteTableName);
                            if(_parent.isGatewayLess()){
                                remoteTableOwner = "";
                            }else {
                                remoteTableOwner = (String)
                                    ((Vector)clonedTables.elementAt(selected[i])).elementAt(1);
                            }
                            tableNames[i] = remoteTableOwner + "." + tableNames[i];
                            vTableInfo.addElement(remoteTableOwner);
                            vTableInfo.addElement((String)
                                ((Vector)clonedTables.elementAt(selected[i])).elementAt(2));
                            vTableInfo.addElement("Initial");
                            tableVector.addElement(vTableInfo);
                        }
                        break;
                    }
                    case 'L':{
                        for(int i=0; i< selected.length; i++){
                            Vector vTableInfo = new Vector();
                            remoteTableName =(String)
                                ((Vector)clonedTables.elementAt(selected[i])).elementAt(0);
                            tableNames[i] = remoteTableName;
                            vTableInfo.addElement(remoteTableName.toLowerCase());
                            if(_parent.isGatewayLess()){
                                remoteTableOwner = "";
                            }else {
                                remoteTableOwner = (String)
                                    ((Vector)clonedTables.elementAt(selected[i])).elementAt(1);
                            }
                            tableNames[i] = remoteTableOwner + "." + tableNames[i];
                            vTableInfo.addElement(remoteTableOwner);
                            vTableInfo.addElement((String)
                                ((Vector)clonedTables.elementAt(selected[i])).elementAt(2));
                            vTableInfo.addElement("Initial");
                            tableVector.addElement(vTableInfo);
                        }
                        break;
                    }
                    case 'U':{
                        for(int i=0; i< selected.length; i++){
                            Vector vTableInfo = new Vector();
                            remoteTableName = (String)
                            ((Vector)clonedTables.elementAt(selected[i])).elementAt(0);
                            tableNames[i] = remoteTableName;
                            vTableInfo.addElement(remoteTableName.toUpperCase());
                            if(_parent.isGatewayLess()){
                                remoteTableOwner = "";
                            }else {
                                remoteTableOwner = (String)
                                    ((Vector)clonedTables.elementAt(selected[i])).elementAt(1);
                            }
                            tableNames[i] = remoteTableOwner + "." + tableNames[i];
                            vTableInfo.addElement(remoteTableOwner);
                            vTableInfo.addElement((String)
                                ((Vector)clonedTables.elementAt(selected[i])).elementAt(2));
                            vTableInfo.addElement("Initial");
                            tableVector.addElement(vTableInfo);
                        }
                        break;
                    }
                    default:{
                        break;
                    }
                } 
            }
        }
        // A new model replaces the one built in the constructor so the table shows the rebuilt
        // rows.
        tableModel = new JLabelTableModel(headings, tableVector);
        _tblTables.setModel(tableModel);
        // Kept for the finish thread, which indexes it by row number.
        setRemoteTableNames(tableNames);
        return true;
    }

    private String[] getRemoteTableNames(){
        return _saRemoteTableName;
    }

    private void setRemoteTableNames(String[] saRemoteTableName){
        _saRemoteTableName = saRemoteTableName;
    }

    /**
     * Used when the page is activated, so a new run starts without the old progress and log
     * controls.
     */
    private void hideSummary(){
        _statusProgressBar.setVisible(false);
        _viewLogButton.setVisible(false);
        _viewLogLabel.setVisible(false);
    }

    /**
     * Shows the progress bar and log label but keeps the button hidden; the finish thread reveals
     * it only after a failure.
     */
    private void showSummary(){
        _statusProgressBar.setVisible(true);       
        _viewLogButton.setVisible(false);
        _viewLogLabel.setVisible(true);
    }        

    /**
     * For other wizard sets it returns true at once. For set 1 it returns false, so the wizard
     * stays open while the creation thread runs.
     */
    public boolean onWizardFinish() {
        if(_parent.getWizardSetNo() != 1){
            return true;
        }

        // Both buttons are disabled so creation cannot be started twice while the thread runs.
        enableNextButton(false);
        enableFinishButton(false);

        showSummary();
        // Copied into final locals before the thread starts so the anonymous Thread can use them.
        final ASConnection connection = _so.getConnection();
        final String serverDsn = _parent.getRemoteServerName();
        final String databaseName = _parent.getRemoteDatabaseName();
        final boolean isGatewayLess = _parent.isGatewayLess();
        final String databaseName2 = _so.getDatabaseName();

        Thread thread = new Thread(){
            public void run(){
                //commit any pending cell edit; there is no cell editor
                //when no cell is being edited
                try{
                    _tblTables.getCellEditor().stopCellEditing();
                }catch(NullPointerException e){
                }
                String partialName2, partialName1;
                ASResultSet rs;

                // Error messages are appended in row order.
                StringBuffer sbErrors = new StringBuffer("");

                // The maximum equals the number of rows, so the bar is full once every row has
                // been tried.
                _statusProgressBar.setMaximum(tableModel.getRowCount());
                _statusProgressBar.getModel().setValue(0);

                rs = new ASResultSet(connection);
                for(int i=0; i<tableModel.getRowCount(); i++){
                    // The local name is database ".." plus the Name cell, for example
                    // "mydb..ORDERS_P", so any edit the user made to that cell is used.
                    partialName2 = databaseName2+"..";
                    partialName2 += tableModel.getValueAt(i,0);

                    // Gateway-less example: server "srv", remote database "rdb" and stored name
                    // ".Orders" give "srv...Orders;rdb". Otherwise, "dbo.Orders" gives
                    // "srv.rdb.dbo.Orders".
                    if(isGatewayLess){
                        partialName1 = serverDsn + "..";
                        // Row i and _saRemoteTableName[i] refer to the same table only because
                        // onSetActive filled both in the same loop order.
                        partialName1 +=_saRemoteTableName[i];
                        partialName1 += ";"+databaseName;
                    }else{
                        partialName1 = serverDsn + "." + databaseName + ".";
                        partialName1 += _saRemoteTableName[i];
                    }

                    // Each table is attempted on its own; a failure marks that row and the loop
                    // continues with the next one.
                    try{
                        _so.createExistingProxyTable(partialName2, partialName1);
                        tableModel.setValueAt("Succeded", i, 3);
                    }catch(SQLException sqlex){
                        tableModel.setValueAt("Failed", i, 3);
                        sbErrors.append(sqlex.getMessage());
                        // Stores the whole buffer so far, so the log window always shows every
                        // failure up to this point.
                        setError(sbErrors.toString());
                    }
                    // Advances by one per row whether or not the creation succeeded.
                    _statusProgressBar.getModel().setValue(_statusProgressBar
                        .getModel().getValue()+1);
                    // Signals the table that its data changed, so the row's new status is
                    // displayed.
                    tableModel.fireTableDataChanged();
                }//for ends here        

                // The tree refresh is requested whether or not any creation failed.
                refreshTree();

                String sErrors = sbErrors.toString();
                // With failures the log button is shown so the user can read the errors; with
                // none, close is called.
                if(!sErrors.equals("")){
                    _viewLogButton.setVisible(true);
                }else {
                    _viewLogButton.setVisible(false);
                    close();
                }
            }
        };
        thread.start();
        return false;
    }

    /**
     * The wizard's parent must be a ProxyTablesCtrBO; refreshLater is requested on it.
     */
    final void refreshTree(){
        ((ProxyTablesCtrBO) _parent.getParent()).refreshLater();
    }

    final void close(){
    }

}
