/*
 * Page controller for a dialog that lists logins, applications or procedures, from which objects
 * are picked to bind to an execution class. The choice code passed in selects the prompt label,
 * the two table headings, the scope combo box entries and where the rows come from. init fills the
 * combo box first and then builds the table, and later combo selections reload the table. The
 * owning dialog reads back selected rows, the combo value and whether it closed with OK or Cancel.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.dlg.BindObjectToDatabaseDlgGOPage;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

class AddLoginAppProcedureBOPage extends ASEPageController implements ActionListener {

    /**
     * Created in init, so getSelected, getSelectedRow and setMultipleSelections need init to have
     * run.
     */
    private JTable table;
    private JLabelTableModel tableModel;
    /**
     * Filled with two column titles in init and passed again on each reload.
     */
    private Vector headings = new Vector();
    /**
     * Overwritten by the constructor. A code outside 0 to 2 gets the generic label, Name/Owner
     * headings, an empty combo box and an empty table.
     */
    private int _choice = -1;
    ExecutionClassSO _so;
    ServerBO _serverBO;

    /**
     * Final with constant initializers, so these count as constant expressions and can serve as
     * case labels in the constructor's switch.
     */
    final int LOGIN_COMBO_CHOICE = 0;
    final int APPLICATION_COMBO_CHOICE = 1;
    final int PROCEDURE_COMBO_CHOICE = 2;
    
    /**
     * Starts as Cancel, so a close that never reaches onOk reports Cancel.
     */
    int _closeState = AddLoginAppProcedureDialog.DLG_CANCEL;

    private BindObjectToDatabaseDlgGOPage _go;
    
    public AddLoginAppProcedureBOPage(SCDialogSupport ds, ExecutionClassSO _so, int
                                      choice, ServerBO bo) {
        
        super(ds, new BindObjectToDatabaseDlgGOPage());
        
        _go = (BindObjectToDatabaseDlgGOPage)getJPanel();
        this._so = _so;
        _serverBO = bo;
        _choice = choice;
        
        switch (choice) {
        case LOGIN_COMBO_CHOICE:
            _go.bindLabel.setText(ASEUtils.getString("MSG_EXEC_CLASS_BIND_LOGIN_SELECT"));
            break;
        case APPLICATION_COMBO_CHOICE:
            _go.bindLabel.setText(
            ASEUtils.getString("MSG_EXEC_CLASS_BIND_APPLICATION_SELECT"));
            break;            
        case PROCEDURE_COMBO_CHOICE:
            _go.bindLabel.setText(ASEUtils.getString("MSG_EXEC_CLASS_BIND_PROCEDURE_SELECT"));
            break;
        default:
            _go.bindLabel.setText(ASEUtils.getString("MSG_EXEC_CLASS_BIND_OBJECT_SELECT"));
        }
    }
    
    public String getHelpID() {
    	return "HELP_EXECUTION_CLASS_DLG_BINDING_OBJECTS_TO_THIS_EXECUTION_CLASS_1252";
    }

    
    /**
     * Login and application data must be loaded through initLoginApplicationDialog before their
     * headings are read; procedure headings are read directly. On SQLException the error is shown
     * and the combo box keeps whatever was added.
     */
    private void initComboBox()  {
        try {
            if (_choice == LOGIN_COMBO_CHOICE) {
                _so.initLoginApplicationDialog();
                Vector temp = _so.getloginDialogHeading();
                for (int i = 0 ; i < temp.size(); i++) {
                    _go.scopeComboBox.addItem(temp.elementAt(i));
                }
            } else if (_choice == APPLICATION_COMBO_CHOICE) {
                _so.initLoginApplicationDialog();
                Vector temp = _so.getapplicationDialogHeading();
                for (int i = 0 ; i < temp.size(); i++){
                    _go.scopeComboBox.addItem(temp.elementAt(i));
                }
            } else if (_choice == PROCEDURE_COMBO_CHOICE) {
                Vector temp = _so.getProcedureHeading();
                for (int i = 0 ; i < temp.size(); i++){
                    _go.scopeComboBox.addItem(temp.elementAt(i));
                }
            }
        } catch (SQLException e) {
            Support.showDetailsError(_so.getConnection(), getClass(), getJDialog(),
                            e.getMessage(), e);
        }
    }
    
    public void init() throws SQLException {

        if (_choice == LOGIN_COMBO_CHOICE || _choice == APPLICATION_COMBO_CHOICE) {
            headings.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            headings.addElement(ASEUtils.getString("DISP_TYPE_TEXT"));
        } else {
            headings.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            headings.addElement(ASEUtils.getString("MSG_OWNER"));
        }
        // The combo box must be filled before the rows are loaded, because the procedure branch
        // uses its first entry as the scope.
        initComboBox();

        
        Vector value = new Vector();
        
        if (_choice == LOGIN_COMBO_CHOICE)
            value = _so.getloginDialogVector();
        else if (_choice == APPLICATION_COMBO_CHOICE)
            value = _so.getapplicationDialogVector();
        else if (_choice == PROCEDURE_COMBO_CHOICE) {
            // Adding to an empty combo box selects the first item, so item 0 matches the selection
            // shown.
            String temp = (String) _go.scopeComboBox.getItemAt(0);
            value = _so.getProcedureDialog(temp);
        }
        
        tableModel = new JLabelTableModel(headings, value);
        table = new ASETable(tableModel);
        // Cells whose class is JLabel are drawn by MyCellRenderer.
        table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
        
        _go.bindScrollPane.getViewport().setView(table);
        
        // The listener is registered only after the table exists, so selection events fired while
        // initComboBox adds items cannot reach actionPerformed while table is still null.
        _go.scopeComboBox.addActionListener(this);
    }
    
    public void actionPerformed(ActionEvent e) {
        try {
            if (!getInitOK())
                return;
            
            if (e.getSource() == _go.scopeComboBox) {
                Vector value = new Vector();
                // Login and application rows are reloaded without regard to the selected entry;
                // only procedures use the selection as scope.
                if (_choice == LOGIN_COMBO_CHOICE)
                    value = _so.getloginDialogVector();
                else if (_choice == APPLICATION_COMBO_CHOICE)
                    value = _so.getapplicationDialogVector();
                else if (_choice == PROCEDURE_COMBO_CHOICE) {
                    String temp = (String) _go.scopeComboBox.getSelectedItem();
                    value = _so.getProcedureDialog(temp);
                }
                
                // Clearing the selection first keeps old row indices from pointing into the new
                // data.
                table.clearSelection();
                tableModel.setData(value);
                tableModel.setHeading(headings);
                table.tableChanged(new TableModelEvent(tableModel));
            }
        }
        catch (Exception ex) {
            Support.showDetailsError(_so.getConnection(), getClass(), getJDialog(),
                            ex.getMessage(), ex);
        }
    }
    
    /**
     * The row index is passed straight to the model.
     */
    public Vector getSelectedRow(int row) {
        return tableModel.getRow(row);
    }
    
    /**
     * true allows one contiguous range of rows, not arbitrary multiple rows.
     */
    public void setMultipleSelections(boolean mode){
        if (!mode)
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        else 
            table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    }
    
    public int [] getSelected(){
        return table.getSelectedRows(); 
    }

    public String getComboName() {
        return (String) _go.scopeComboBox.getSelectedItem();
    }

    /**
     * Records that the dialog was closed with OK.
     */
    public boolean onOk() {
        // The close state is recorded before the superclass handles OK.
        _closeState = AddLoginAppProcedureDialog.DLG_OK;
        return super.onOk();
    }
    
    public boolean onCancel() {
        _closeState = AddLoginAppProcedureDialog.DLG_CANCEL;
        return super.onCancel();
    }
    
    /**
     * Read by the dialog after render returns to tell OK from Cancel.
     */
    public int getCloseState() {
        return _closeState;
    }

}
