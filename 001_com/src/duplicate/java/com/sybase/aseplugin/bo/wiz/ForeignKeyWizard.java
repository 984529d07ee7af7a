package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAPropertyData;
import com.sybase.asa.ASAPropertyListChangeEvent;
import com.sybase.asa.ASAPropertyListChangeListener;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ForeignKeysCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UniqueConstraintBO;
import com.sybase.aseplugin.go.wiz.ForeignKeyWizGOPage1;
import com.sybase.aseplugin.go.wiz.ForeignKeyWizGOPage2;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.ForeignKeySO;
import com.sybase.aseplugin.so.PrimaryTablesCtrSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.UniqueConstraintSO;
import com.sybase.aseplugin.so.UniqueConstraintsCtrSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The new wizard dialog for adding foreign keys.
 *
 */
public class ForeignKeyWizard extends ASEBaseWizardDialog2 {
  //the wizard pages
  private ForeignKeyWizTablePage _page1;
  private ForeignKeyWizColumnPage _page2;
  private ForeignKeyWizSummaryPage _page3;

  /**
   * The one SO that every page fills in: page 1 sets the name and referenced table, page 2 the
   * column lists, and the summary page reads them all back.
   */
  private ForeignKeySO _fkso;

  /**
   * Constructor to create the wizard dialog instance.
   *
   * @param so
   *   The ForeignKeySO
   *
   * @param bo
   *     The ForeignKeysCtrBO
   */
  public ForeignKeyWizard(ForeignKeySO so, ForeignKeysCtrBO bo) {
    super(so, bo, MessageText.getString("MSG_ADD_FKEY"));
    _fkso = so;
  }

  /**
   * Return array of pages.
   *
   * @return
   *  array of SCPageController.
   */
  public SCPageController[] getPages() {
    _page1 = new ForeignKeyWizTablePage(this);
    _page2 = new ForeignKeyWizColumnPage(this);
    // The summary page is a static nested class, so the wizard is passed in explicitly; here it
    // serves as both the controller and the wizard argument.
    _page3 = new ForeignKeyWizSummaryPage(this, this);
    	
    // The array order is the step order. The column page reads _page1 through the field, so these
    // fields must be set before any page is shown.
    return new SCPageController[] {
      _page1,
      _page2,
      _page3
    };
  }
  
  /**
   * The panel defines the table page in the Foreign Key wizard
   *
   */
  class ForeignKeyWizTablePage extends ASEBaseWizDocPage 
                                             implements ListSelectionListener,
                                                        ActionListener {
  	//GUI parent of the document page
    private ForeignKeyWizGOPage1 _go;

    /**
     * The constructor.
     *
     * @param controller
     *    The parent wizard.
     */
    public ForeignKeyWizTablePage(ForeignKeyWizard controller) {
      super(controller, new ForeignKeyWizGOPage1(), MessageText.getString("MSG_FOREIGN_KEY_WIZ_PAGE1"));

      // The cast holds because the panel given to super just above is a ForeignKeyWizGOPage1.
      _go = (ForeignKeyWizGOPage1)this.getJPanel();
      
      //replace the place holder with actual name
      String str = ForeignKeyWizard.this._fkso.getTable().getName();
      MessageText msgText = new MessageText(MessageText.getString("FOREIGN_KEY_WIZ_SENC_TABLE"), str);
      
      _go.tableLabel.setText(msgText.toString());
    }
    
    
    /**
     * This method is called right after the page is created and before it is displayed
     * for the first time, in order to initialize the page's contents.
     *
     * @exception SQLException
     *   SQLException from database upon error.
     */
    public void init() throws SQLException {
      // Databases must load first, because initTables reads the database from the combo box
      // selection.
      initDatabases();
      initTables();	

      // Listeners are attached only after the initial fill. Otherwise, adding and selecting items
      // would fire actionPerformed and reload the tables again.
      _go.databaseComboBox.addActionListener(this);
      _go.tableMultiList.addListSelectionListener(this); 
      _go.nameTextField.getDocument().addDocumentListener(this);
      
      _go.tableMultiList.getTableHeader().addMouseListener(new MouseAdapter() {   
        public void mouseClicked(MouseEvent e) {
          //refresh the name when a column is resorted
          refreshForeignKeyName();
        }
      }); 
      
      // The first table was selected before the selection listener existed, so the name is derived
      // here once.
      refreshForeignKeyName();
    }

    /**
     * Implementation of ActionListener interface. Invoked when the user selects a
     * database from the combo box. Then load list of tables for that database.
     *
     * @param e
     *         ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
      try {
        initTables();
        
        enableComponents();
      }catch(SQLException ex) {
        Support.showDetailsError(getClass(), ex.getMessage(), ex);
      }
    }

    /**
     * Implementation of PageController interface. Scrolls the selected table into view
     * when this page is displayed.
     */
    public boolean onSetActive() {     
      // getSelectedRow returns -1 when no row is selected, so there is nothing to scroll to.
      int num = _go.tableMultiList.getSelectedRow();
      
      //make the selected row visible
      if(num != -1) {
        _go.tableMultiList.scrollRectToVisible(_go.tableMultiList.getCellRect(num, 0, true));
      }
      
      return super.onSetActive();
    }

    /**
     * Implementation of ListSelectionListener interface. Refreshes the foreign key name when 
     * selected table is changed
     *
     * @param e
     *         ListSelectionEvent.
     */
    public void valueChanged(ListSelectionEvent e) {
      //refresh the name when a row is selected
      refreshForeignKeyName();
    }

    /**
     * Perform refreshing the foreign key name based on the selected table.
     */
    final void refreshForeignKeyName() {
      String tName = getTableName();
      
      // An empty name means no table is selected, and the name field is cleared. The suffix check
      // is case-sensitive: "ORDERS" becomes "ORDERS_FK" and "ORDERS_FK" stays as it is, but
      // "orders_fk" becomes "orders_fk_FK".
      if(tName.length() > 0) {
        String suffix = "_FK";
        
        if(!tName.endsWith(suffix)) {
          tName += suffix;
        }
        
        _go.nameTextField.setText(tName);
      }else {
        _go.nameTextField.setText(tName);
      }
    }

    /**
     * Return the name of the selected database.
     * @return selected database name.
     */
    private String getDBName() {
      // The selected item's toString() is taken as the database name.
      return ((_go.databaseComboBox.getSelectedItem()).toString());
    }

    /**
     * Return the selected table.
     * 
     * @return
     *  TableSO
     */
    private TableSO getTable() {
      TableSO table = null;
      int num = _go.tableMultiList.getSelectedRow();
      
      // Returns null when no row is selected. Callers either check for null or run only while a
      // row is selected.
      if(num != -1) {
        table = (TableSO) _go.tableMultiList.getUserDataAt(num, 0);
      }
      
      return table;
    }

    /**
     * Return the name of the selected table.
     * @return selected table.
     */
    private String getTableName() {
      TableSO table = getTable();
      
      return table != null ? table.getName() : "";
    }

    /**
     * Populate the combo box with databases and select the current database.
     *
     * @throws SQLException upon error.
     */
    private void initDatabases() throws SQLException {    
      //load the databases list
      List dbList = null;

      DatabasesCtrSO dbCtr = new DatabasesCtrSO(_fkso.getConnection());
      dbList = dbCtr.getNormalDBList(1);

      Iterator dbs = dbList.iterator();

      while(dbs.hasNext()) {
        DatabaseSO db = (DatabaseSO)dbs.next();
        String dbname = db.getName();

        ASAIconTextUserData row = new ASAIconTextUserData(DatabaseBO.getIcon(db), dbname, db);
        _go.databaseComboBox.addItem(row);
      }

      //set the database name to the current database
      String name = _fkso.getDatabaseSO().getName();
      _go.databaseComboBox.setSelectedItem(name);
    }
    
    /**
     * Populate the multi-list box with tables when a database is selected.
     *
     * @throws SQLException upon error.
     */
    private void initTables() throws SQLException {
      String dbName = getDBName();
      // The database object is looked up through the server whose name is the connection's display
      // name, not the SO passed to the wizard.
      DatabaseSO databaseSO = (DatabaseSO) ContainerViewBO.getDatabaseBO(
          ContainerViewBO.getServerBO(ForeignKeyWizard.this._fkso.getConnection().getDisplayName()),
          dbName).getSO();
      		
      PrimaryTablesCtrSO tables = new PrimaryTablesCtrSO(ForeignKeyWizard.this._fkso.getConnection(), 
  	      databaseSO, true, true);
      List tableList = tables.open(1);

      // Clear the current tables
      _go.tableMultiList.clear();
      // The name is cleared along with the list because it was derived from the old selection. It
      // is filled in again when a new row is selected.
      _go.nameTextField.setText("");
      
      Iterator iter = tableList.iterator();
      // The emptiness check must be taken here, before the loop consumes the iterator.
      boolean hasData = iter.hasNext();
      
      while(iter.hasNext()) {
        TableSO ts = (TableSO)iter.next();

        String name = ts.getName();
        String owner = ts.getOwner();
        ASAIconTextUserData row = new ASAIconTextUserData(TableBO.getIcon(ts), name, ts);
        // The localized type text doubles as the marker that the user-table search below compares
        // against. A proxy table is labelled proxy even if it is also a system table.
        String type = MessageText.getString("DNAME_USERTABLE"); 
    	
        if(ts.isProxyTable()) {
          type = MessageText.getString("DNAME_PROXYTABLE");
        }else if(ts.isSystemTable()) {
          type = MessageText.getString("DNAME_SYSTEMTABLE");
        }
        
        _go.tableMultiList.addRow(new Object[] { 
          row,
          owner,
          type
        });
      }

      // Selection prefers the first row labelled as a user table and falls back to row 0. An empty
      // list leaves nothing selected.
      if(hasData) {
        //select the first user table
        boolean found = false;
        
        //find the first User table
        for(int i = 0; i < _go.tableMultiList.getRowCount(); i++) {
          String str = _go.tableMultiList.getStringAt(i, 2);
          
          if(str.equals(MessageText.getString("DNAME_USERTABLE"))) {
            _go.tableMultiList.selectRow(i);
            found = true;
        
            break;
          }
        }
    
        //select the first table if there is no user table in the list
        if(!found) {
          _go.tableMultiList.selectRow(0);
        }
      }
    }
        
    /**
     * Implementation of DocumentListener interface. Invoked when any change is made to the 
     * foreign key name.
     *
     * @param e
     *         DocumentEvent.
     */
    public void textValueChanged(DocumentEvent e) {
      enableComponents();
    }
    
    /**
     * Enable and disable the dialog's buttons depending on the
     * state of data.
     */
    private void enableComponents() {
      // Next needs both a selected table and a name that is not blank once trimmed.
      boolean doEnable1 = _go.tableMultiList.getSelectedRow() != -1;
      boolean doEnable2 = _go.nameTextField.getText().trim().length() > 0;
      
      enableNextButton(doEnable1 && doEnable2);
    }
       
    /**
     * Transfers information from GUI to logic and moves to the next page.
     *
     * @return 0 if the name is valid, -1 otherwise
     */
    public int onWizardNext() {

      // The trimmed name and the selection are written into the SO before it is passed to
      // verifyObjectName, so the check sees the values now shown on the page.
      String fkName = _go.nameTextField.getText().trim();
      ForeignKeyWizard.this._fkso.setName(fkName);
      ForeignKeyWizard.this._fkso.setSelectedDatabase(getDBName());
      
      //retrieve the selected Table
      int num = _go.tableMultiList.getSelectedRow();
            
      // This relies on a selected row. enableComponents enables Next only when one exists, so num
      // is not -1 after the user has acted on the page.
      ForeignKeyWizard.this._fkso.setSelectedTable(_go.tableMultiList.getStringAt(num, 0));
      ForeignKeyWizard.this._fkso.setSelectedOwner(_go.tableMultiList.getStringAt(num, 1));
      
      ForeignKeyWizard.this._fkso.setSelectedTableID(getTable().getTableObjectID());
       
      //check for uniqueness of names
      boolean isUniqueName = false;
      
      try {
        isUniqueName = Support.verifyObjectName(ForeignKeyWizard.this._fkso, getJDialog(), _go.nameTextField);
      }catch(SQLException ex) {
        // On a database error isUniqueName stays false, so the method returns -1 and the wizard
        // stays on this page.
        Support.showDetailsError(getClass(), getJDialog(), ex.getMessage(), ex);
      }
      
      return isUniqueName ? 0 : -1;
    }
  }

  /**
   * The column and key selection page in the new foreign key wizard
   *
   */
  class ForeignKeyWizColumnPage extends ASEBaseWizardPage2
                                             implements ListSelectionListener,
                                                        ASAPropertyListChangeListener
                                                        {
  	//GUI parent of the document page
    private ForeignKeyWizGOPage2 _go;
    
    //previous table
    private TableSO _prevTable = null;

    /**
     * The constructor.
     *
     * @param controller
     *    The parent wizard.
     */
    public ForeignKeyWizColumnPage(ForeignKeyWizard controller) {
      super(controller, new ForeignKeyWizGOPage2(), MessageText.getString("MSG_FOREIGN_KEY_WIZ_PAGE2"));

      _go = (ForeignKeyWizGOPage2)this.getJPanel();   
      _go.keyMultiList.addListSelectionListener(this);	
      _go.columnsPropertyList.addPropertyListChangeListener(this);

    }

    /**
     * Implementation of PageController interface. When the referenced table selected on the
     * previous page has changed, refreshes the label and reloads the keys of that table.
     */
    public boolean onSetActive() {     
   	 
      // Keys are reloaded only when the referenced table differs from the last visit. Going back
      // and forth without changing the table keeps the column choices. _prevTable starts as null,
      // so the first visit always loads.
      if((ForeignKeyWizard.this._page1.getTable() != null) &&
              (ForeignKeyWizard.this._page1.getTable() != _prevTable)) {
        //replace the place holder with actual name
        String str1 = ForeignKeyWizard.this._fkso.getTable().getName();
        String str2 = ForeignKeyWizard.this._page1.getTable().getName();
        MessageText msgText = new MessageText(MessageText.getString("FOREIGN_KEY_WIZ_SENC_COLUMNS"), str1, str2);
      	
        _go.columnsLabel.setText(msgText.toString());
    	        
        initPrimaryKeys();
        
        _prevTable = ForeignKeyWizard.this._page1.getTable();
      }      
      
      return true;
    }
    
    /**
     * Implementation of ListSelectionListener interface. Reloads the columns for the
     * selected key.
     *
     * @param e
     *         ListSelectionEvent.
     */
    public void valueChanged(ListSelectionEvent e) {
      // Choosing a key rebuilds the column rows. Next is enabled only when there is at least one
      // row and no row's first cell has empty text.
      initColumns();
          
      //the next button is enabled only if the information is valid and there is at least one column
      //to index
      boolean isFilled = true; 
      int count = _go.columnsPropertyList.getRowCount();
                        
      for(int i = 0; i < count; i++) {
        String str = _go.columnsPropertyList.getStringAt(i, 0);
        Vector row = _go.columnsPropertyList.getRow (i);
        
        if(str.length() == 0) {
          isFilled = false;
          
          break;
        }
      }    
         
      enableNextButton(count > 0 && isFilled);
    }
    
    /**
     * Implementation of ASAPropertyListChangeListener interface. Shows a status message 
     * when referenced and referencing columns datatypes do not match.
     *
     * @param e
     *         ASAPropertyListChangeEvent.
     */
    public void valueChanged(ASAPropertyListChangeEvent e) {
      boolean isMatching = true;
      
      ColumnSO column_1 = getColumn(e.getRow());
      String type_1 = column_1.getDisplayDatatype();

      ColumnSO column_2 = getKeyColumn(e.getRow());
      String type_2 = column_2.getDisplayDatatype();
      
      // A null datatype on either side counts as a mismatch.
      isMatching = type_1 != null && 
                        type_2 != null && type_1.equals(type_2);
      
              
      if(isMatching) {
        _go.statusLabel.setText("");
      }else {
        _go.statusLabel.setText(MessageText.getString("FOREIGN_KEY_WIZ_SENC_TYPE_NO_MATCH"));
      }
    }

    /**
     * Return the selected unique constraint.
     * @return UniqueConstraintSO.
     */
    private UniqueConstraintSO getKey() {
      UniqueConstraintSO uniqueConstraint = null;
      int num = _go.keyMultiList.getSelectedRow();
      
      if(num != -1) {
         uniqueConstraint = (UniqueConstraintSO)_go.keyMultiList.getUserDataAt(num, 0);
      }
      
      return uniqueConstraint;
    }

    /**
     * Fill the column list with the columns of the selected key, each paired with the
     * matching columns of the referencing table.
     */
    private void initColumns() {
      UniqueConstraintSO selectedUniqueConstraint = getKey();
    
      if(selectedUniqueConstraint == null) {
        return;
      }
      
      TableSO table = ForeignKeyWizard.this._fkso.getTable();
      ColumnsCtrSO columns = new ColumnsCtrSO(ForeignKeyWizard.this._fkso.getConnection(), table);
    
      try {
        // The referencing table's columns are fetched again for every key selection.
        Vector<ColumnSO> col_list = (Vector<ColumnSO>)columns.open(1);
      
        //fill data to the table, including name and type of each key column
        List indexColumns = selectedUniqueConstraint.getIndexedColumns();
    
        _go.columnsPropertyList.clear();
    
        Iterator iter = indexColumns.iterator();
    
        while(iter.hasNext()) {
          ColumnSO indexColumn = (ColumnSO)iter.next();
            
          String indexColumnName = indexColumn.getName();
          String displayDatatype = indexColumn.getDisplayDatatype();
        
          //determine the icon
          ImageIcon icon = indexColumn.isInPrimaryKey() ? 
                           UniqueConstraintBO.ICON_PRIMARY_KEY : ColumnBO.ICON_COLUMN;
              		        
          int itemNum = -1;
          ArrayList list_1 = new ArrayList<ASAIconTextUserData>();
          ArrayList list_2 = new ArrayList<ASAIconTextUserData>();
                    
          // list_1 holds only the columns whose datatype equals the key column's, and list_2 holds
          // all columns. For key column ID (int) and table columns NAME (varchar), CUSTID (int),
          // ID (int), list_1 is [CUSTID, ID] and itemNum is 1.
          for(int i = 0; i < col_list.size(); i++) {
            ColumnSO col = (ColumnSO)col_list.elementAt(i);
            
            String colName = col.getName();
            String colType = col.getDisplayDatatype();
                   
            ImageIcon colicon = col.isInPrimaryKey() ? 
                             UniqueConstraintBO.ICON_PRIMARY_KEY : ColumnBO.ICON_COLUMN;
                     
            if(colType.equals(displayDatatype)) {
              list_1.add(new ASAIconTextUserData(colicon, colName + " (" + colType + ")", col));
            
              //set the default match item if possible
              if(itemNum == -1 && colName.equalsIgnoreCase(indexColumnName)) {
                // This is an index into list_1, not col_list, because the entry was just appended.
                // The match ignores case and only the first match is kept.
                itemNum = list_1.size() - 1;
              }
            }
            
            list_2.add(new ASAIconTextUserData(colicon, colName + " (" + colType + ")", col));
          }
         
          Object[] column_list_1 = list_1.toArray();
          ASAIconTextUserData row = 
              new ASAIconTextUserData(icon, indexColumnName + " (" + displayDatatype + ")", indexColumn);
  
          ASAPropertyData data;
                         
          //item can be selected only if seleced column with matching type exists
          if(column_list_1.length > 0) {
            // With no column of the same name, the first column whose type matches becomes the
            // default.
            data = new ASAPropertyData(3, 
                   itemNum == -1 ? column_list_1[0] : column_list_1[itemNum], column_list_1);
            
            _go.statusLabel.setText("");
          }else {
            //add all columnames if there is no matching type from the system table
            Object[] column_list_2 = list_2.toArray();
            data = new ASAPropertyData(3, 
                              column_list_2[0], column_list_2);
                                     
            _go.statusLabel.setText(MessageText.getString("FOREIGN_KEY_WIZ_SENC_TYPE_NO_MATCH"));
          }
        
          // Column 0 holds the referencing-column choice and column 1 the key column. getColumn
          // and getKeyColumn read them back from these positions.
          _go.columnsPropertyList.addRow(new Object[] {
            data,
            row
          });
        }
      }catch(SQLException e) {
        Support.showDetailsError(getClass(), getJDialog(), e.getMessage(),e);
      }
    }
    
    /**
     * Fill the key list with the unique keys and constraints of the referenced table.
     */
    private void initPrimaryKeys() {
      TableSO ts = ForeignKeyWizard.this._page1.getTable();
          
      UniqueConstraintsCtrSO uniqueCons = new UniqueConstraintsCtrSO(ForeignKeyWizard.this._fkso.getConnection(), ts);
          
      try {
        List uniqueConsList = uniqueCons.getIndexesAndConstraints(1);
            
        // Both lists are cleared so that columns of the previous table's key do not stay visible.
        // Selecting row 0 below fires valueChanged, which fills the columns.
        _go.keyMultiList.clear();
        _go.columnsPropertyList.clear();
    	  
        Iterator iter = uniqueConsList.iterator();
        boolean hasData = iter.hasNext();
            
        while(iter.hasNext()) {
          UniqueConstraintSO c = (UniqueConstraintSO)iter.next();
          
          String name = c.getName();
          String owner = c.getOwner();
          ASAIconTextUserData row = new ASAIconTextUserData(c.IsOnPrimaryKey() ? 
                          UniqueConstraintBO.ICON_PRIMARY_KEY : 
                          UniqueConstraintBO.ICON_UNIQUE_KEY, name, c);
   
          _go.keyMultiList.addRow(new Object[] { 
            row,
            owner
          });
        }

        if(hasData) {
          //select the first item if it exists
          _go.keyMultiList.selectRow(0);
        }
      }catch(SQLException e) {
        Support.showDetailsError(getClass(), getJDialog(), e.getMessage(), e);
      }
    }
    
    /**
     * Return the referencing column information.
     * 
     * @param num
     *  int, row num
     *  
     * @return 
     *  ColumnSO
     */
    private ColumnSO getColumn(int num) {
      Vector row = _go.columnsPropertyList.getRow(num);
      
      // The chosen value is the ASAIconTextUserData from the choice list, and its user data is the
      // ColumnSO.
      ASAPropertyData pData = (ASAPropertyData)row.elementAt(0);
      ASAIconTextUserData data = (ASAIconTextUserData)pData.value;
      
      return (ColumnSO)data.getUserData();
    }
 
    /**
     * Return the referenced column information.
     * 
     * @param num
     *  int, row num
     *  
     * @return 
     *  ColumnSO
     */
    private ColumnSO getKeyColumn(int num) {    
      return(ColumnSO)_go.columnsPropertyList.getUserDataAt(num, 1);
    }
    
    /**
     * Moves to the next page.
     *
     * @return 0, indicates that the next page is OK
     */
    public int onWizardNext() {
      String referencingStr ="";
      String referencedStr = "";
      
      int count = _go.columnsPropertyList.getRowCount();
      
      // Row i pairs referencing column i with key column i, so both strings keep the same order.
      // For rows (CUSTID, ID) and (REGION, CODE), the strings are "CUSTID ,REGION " and "ID ,CODE
      // ".
      for(int i = 0; i < count; i++) {
        ColumnSO col_1 = getColumn(i);
        ColumnSO col_2 = getKeyColumn(i);
        
        String str = col_1.getName();
        String str2 = col_2.getName();
        
        referencingStr += str + " ";
        referencedStr += str2 + " ";
        
        if(i != (count - 1)) {
          referencingStr += ",";
          referencedStr += ",";
        }
      }
      
      ForeignKeyWizard.this._fkso.setReferencingStr(referencingStr);
      ForeignKeyWizard.this._fkso.setReferencedStr(referencedStr);
    
      return 0;
    }    
  }

  /**
   * The summary page in foreign key wizard.
   *
   */
  static class ForeignKeyWizSummaryPage extends SummaryWizBOPage {
    //private Foreign Key wizard reference;
    private final ForeignKeyWizard outerWizard;

    /**
     * Create the ForeignKeyWizardSummaryPage.
     *
     * @param controller - the ForeigneKeyWizard instance.
     */
    public ForeignKeyWizSummaryPage(ForeignKeyWizard controller, ForeignKeyWizard wiz) {
      // Being static, this class gets no implicit outer instance, so the wizard is stored in
      // outerWizard.
      super(wiz, ASEImages.getForeignKeyWizardImage());
      outerWizard = controller;
    }

    /**
     * When the page is set active, display the summary information.
     *
     * @return boolean
     *   Indicate if the page is ready to be displayed.
     */
    public boolean onSetActive() {
      // The text is rebuilt on every activation, so it reflects any changes made after going back
      // to earlier pages.
      String str1 = MessageText.getString("MSG_READY_TO_CREATE_FK") + ":" + 
            "\n" + outerWizard._fkso.getName() + "\n\n";
                       
      str1 += MessageText.getString("MSG_REFERENCING_TABLE_INFO") + ":" + "\n";
      str1 += MessageText.getString("MSG_TABLE_TYPE") + ":" + "\n";
      str1 += outerWizard._fkso.getDatabaseName() + "." + outerWizard._fkso.getTableName()+ "\n";
      str1 += MessageText.getString("DISP_ONCOL_TEXT") + ":" + "\n";
      str1 += outerWizard._fkso.getReferencingStr();
      str1 += "\n\n";
                            
      String str2 = MessageText.getString("MSG_REFERENCED_TABLE_INFO") + ":" + "\n";
      str2 += MessageText.getString("MSG_TABLE_TYPE") + ":" + "\n";
      str2 += outerWizard._fkso.getSelectedDatabase() + "." + outerWizard._fkso.getSelectedTable() + "\n";
      str2 += MessageText.getString("MSG_COLUMNS") + ":" + "\n";
      str2 += outerWizard._fkso.getReferencedStr();
        
      setSummaryInfo(str1 + str2);    
      
      return true;
    }
  }    
}
