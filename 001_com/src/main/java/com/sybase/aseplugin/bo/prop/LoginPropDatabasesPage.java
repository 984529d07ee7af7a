/*
 * Lists the databases a login owns in a two-column table of name and size, and opens the
 * properties of the selected databases on request. The constructor sends the properties button's
 * clicks to actionPerformed. init builds _table and _tableModel, puts the table in the scroll
 * pane, and keeps the button enabled only while a row is selected. actionPerformed reads each
 * selected name from the model's first column and passes it to ContainerViewBO with the server
 * object for the login's connection.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.go.prop.LoginPropGODatabasesPage;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;

class LoginPropDatabasesPage extends ASEBasePropertiesPage2
  implements ActionListener
{
  /**
   * Created in init; actionPerformed reads its selection, so it stays null until init has run.
   */
  JTable _table;
  JLabelTableModel _tableModel;
  private LoginSO _so;
  private LoginPropGODatabasesPage _go;
  
  //
  // =============
  // LoginPropDatabasesPage -CONSTRUCTOR
  // =============
  //
  public LoginPropDatabasesPage(ASEBasePropertiesDialog2 pd) {
    super(pd, new LoginPropGODatabasesPage(), MessageText.getString("MSG_DATABASES_OWNED"));
    
    // local variable assignment
    this._so = (LoginSO)getSO();
    this._go = (LoginPropGODatabasesPage) getJPanel();
    
    // add listeners
    this._go.propertiesButton.addActionListener(this);
  }
  
  //
  // =============
  // getHelpID
  // =============
  //
  public String getHelpID() {
    return "HELP_LOGIN_PROP_DATABASE_OWNED_1252";
  }
  
  
  //
  // =============
  // init
  // =============
  //
  public void init() throws SQLException {
    
    // initializing row data information
    Vector<Object> columnNames = new Vector<Object>();
    // Column order matters: actionPerformed takes the database name from column 0.
    columnNames.addElement(MessageText.getString("MSG_NAME"));
    columnNames.addElement(MessageText.getString("DISP_SIZE_MB_TEXT"));
    
    // cloning so that changing is allowed
    Vector<Vector<String>> rowData = (Vector<Vector<String>>) 
      new Vector(this._so.getDatabasesOwned());
    
    // creating label table model
    this._tableModel = new JLabelTableModel(columnNames, rowData);
    
    // creating table, adding it to scroll pane
    this._table = new JTable(this._tableModel);
    // Uses MyCellRenderer for any column whose class is JLabel, the class taken from a throwaway
    // instance.
    this._table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
    
    this._go.dbsScrollPane.getViewport().setView(this._table);
    
    // Table Selection listener
    TableSelectionListener listener = new TableSelectionListener() {
      public void deSelectAction() { _go.propertiesButton.setEnabled(false); }
      public void selectAction() { _go.propertiesButton.setEnabled(true); }
    };
    
    // Initially disabled
    this._go.propertiesButton.setEnabled(false);
    // Attached after the button is disabled, so the button turns on only once a row is selected
    // and turns off again when the selection clears.
    this._table.getSelectionModel().addListSelectionListener(listener);
  }
  
  //
  // =============
  // actionPerformed - From ActionListener
  // =============
  //
  public void actionPerformed(ActionEvent e) {
    
    // local variable declaration
    int[] rs = this._table.getSelectedRows();
    
    // Each selected row opens its own properties dialog, so selecting three rows and pressing the
    // button opens three.
    for(int i = 0; i < rs.length; i++) {
      // The name column must hold String values for this cast to succeed.
      String dbName = (String) this._tableModel.getValueAt(rs[i], 0);
      
      ContainerViewBO.openDatabaseProperties(ContainerViewBO.getServerBO( 
        this._so.getConnection() ), dbName);
    }
  }
}
