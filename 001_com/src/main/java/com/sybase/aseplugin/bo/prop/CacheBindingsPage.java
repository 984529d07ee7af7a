/*
 * Lets the user edit which databases, tables and indexes are bound to a cache, and then applies
 * those edits. init loads one row list per kind from the cache object into _tablesVector and shows
 * the list picked in the combo box in a single-selection table. The bind and unbind buttons edit
 * the table model and the matching list together, and the properties button opens the selected
 * object's own view. deploy compares the current lists with the snapshot taken by setInitVectors,
 * unbinds rows that disappeared and binds rows that appeared, then takes a new snapshot.
 * actionPerformed ignores every event until init has finished.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.CachesCtrBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.IndexBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.bo.dlg.AddTableAndIndexDialog;
import com.sybase.aseplugin.go.prop.CachePropGOPage4;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

class CacheBindingsPage extends ASEBasePropertiesPage2
	implements ActionListener {
	private CachePropGOPage4 _go;
	/**
	 * Read once during field initialization, which runs after the superclass constructor returns,
	 * so getSO() must already work at that point.
	 */
	private CacheSO _so=(CacheSO)getSO();
	private JLabelTableModel _tableModel;
	private JTable _table;
	/**
	 * Heading lists indexed like the combo box items: 0 databases, 1 tables, 2 indexes.
	 */
	private Vector _tableHeadings = new Vector();
	/**
	 * Current rows for each kind, using the same indexes as the combo box. Each element is a
	 * Vector of row Vectors whose first cell is a JLabel and whose other cells are Strings.
	 */
	private Vector _tablesVector = new Vector();
	/**
	 * Stays 0 until init finishes. This keeps actionPerformed from acting on events the combo box
	 * may fire while it is being filled.
	 */
	private int _initReady;
	/**
	 * Snapshot of _tablesVector taken at init and after each deploy. deploy compares the current
	 * lists against it.
	 */
	private Vector _beforeset=new Vector();
	private Vector _afterset=new Vector();
	/**
	 * Registers this page on the combo box and the three buttons. Unbind and properties stay
	 * disabled until a table row is selected.
	 */
	public CacheBindingsPage(CacheProperties parent) {
		super(parent, new CachePropGOPage4(),MessageText.getString("MSG_CACHE_BINDINGS"));
		_go=(CachePropGOPage4)getJPanel();
		_go.forComboBox.addActionListener(this);
		_go.bindButton.addActionListener(this);
		_go.unbindButton.addActionListener(this);
		_go.propertiesButton.addActionListener(this);
		_go.unbindButton.setEnabled(false);
       	_go.propertiesButton.setEnabled(false);
	}

	public String getHelpID() {
		return "HELP_CACHE_PROP_CACHE_BINDINGS_1252";
	}

	/**
	 * The item order must match the indexes used by _tableHeadings, _tablesVector and the forIndex
	 * branches in actionPerformed and deploy.
	 */
	public void  initComboBox(){
		_go.forComboBox.addItem(new ASAIconTextData(DatabaseBO.LOCAL_DATABASE_ICON,
						MessageText.getString("DNAME_DATABASES")));
		_go.forComboBox.addItem(new ASAIconTextData(TableBO.TABLE_ICON,
						MessageText.getString("DNAME_TABLES")));
		_go.forComboBox.addItem(new ASAIconTextData(IndexBO.INDEX_ICON,
						MessageText.getString("DNAME_INDEXES")));
		_go.forComboBox.setSelectedIndex(0);
	}

	/**
	 * Only three heading lists are stored: name and creator for databases; name, creator and
	 * database for tables; name, type and database for indexes.
	 */
	public void initHeadings(){
		Vector head1=new Vector();
		head1.addElement(MessageText.getString("DISP_NAME_TEXT"));
		head1.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
		Vector head2=new Vector();
		head2.addElement(MessageText.getString("DISP_NAME_TEXT"));
		head2.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
		head2.addElement(MessageText.getString("DISP_DATABASE_TEXT"));
		Vector head3=new Vector();
		head3.addElement(MessageText.getString("DISP_NAME_TEXT"));
		head3.addElement(MessageText.getString("MSG_TABLE_TYPE"));
		head3.addElement(MessageText.getString("DISP_DATABASE_TEXT"));
		Vector head4=new Vector();
		head4.addElement(MessageText.getString("DISP_NAME_TEXT"));
		head4.addElement(MessageText.getString("MSG_TABLE_TYPE"));
		_tableHeadings.addElement(head1);
		_tableHeadings.addElement(head2);
		_tableHeadings.addElement(head3);
	}
	

	/**
	 * The cache object must load its lists before the three getters are read. They are stored in
	 * the order database, table, index.
	 */
	public void  initTable() throws SQLException{
		_so.initTableAndIndex();
		_tablesVector.addElement(_so.getDBList());
		_tablesVector.addElement(_so.getTableList());
		_tablesVector.addElement(_so.getIndexList());
	}

	/**
	 * Headings and lists must exist before the model is built, because it reads element 0 of each,
	 * which matches the combo box's initial index 0. The combo box is filled while _initReady is
	 * still 0.
	 */
	public void init() throws SQLException{
		initHeadings();
		initTable();
		initComboBox();
		_tableModel=new JLabelTableModel((Vector)_tableHeadings.elementAt(0),
			(Vector)_tablesVector.elementAt(0));
		_table=new JTable(_tableModel);
		// Keeps the unbind and properties buttons enabled only while some row is selected.
		TableSelectionListener tableSelectionListener=new TableSelectionListener() {
		public void deSelectAction() {
			_go.unbindButton.setEnabled(false);
           	_go.propertiesButton.setEnabled(false);			
		}
		public void selectAction() {
			_go.unbindButton.setEnabled(true);
           	_go.propertiesButton.setEnabled(true);			
		}
	};

	_table.getSelectionModel().addListSelectionListener(tableSelectionListener);
	// Row cells in column 0 are JLabels, so that class gets its own renderer.
	_table.setDefaultRenderer(new JLabel().getClass(),new MyCellRenderer());
	_go.bindingsScrollPane.getViewport().setView(_table);
	_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	_initReady=1;
	// The snapshot is taken only after the lists are loaded, so the first deploy compares against
	// the database state.
	setInitVectors();
	}

	/**
	 * Builds a new Vector per kind holding a clone of every row Vector, so the snapshot's
	 * containers are separate from those in _tablesVector. For example, a table list of two rows
	 * becomes snapshot element 1 holding two cloned rows.
	 */
	private void setInitVectors(){
		for(int i=0;i<_tablesVector.size();i++){
			Vector one=(Vector)_tablesVector.elementAt(i);
			Vector newone=new Vector();
			for(int j=0;j<one.size();j++){
			newone.addElement(((Vector)one.elementAt(j)).clone());
			}
			_beforeset.addElement(newone);
		}
	}


	public void actionPerformed(ActionEvent e) {
		if(_initReady==0) return;
		// Read once; every branch below uses this index to pick the list, the headings or the row
		// layout.
		int forIndex=_go.forComboBox.getSelectedIndex();
		if(e.getSource()==_go.forComboBox){
			// Switches the model to the chosen kind's rows and headings. The columns are rebuilt
			// because the column count changes, for example from 2 for databases to 3 for tables.
			Vector tmp=(Vector)_tablesVector.elementAt(forIndex);
			Vector header=(Vector)_tableHeadings.elementAt(forIndex);
			_tableModel.setData(tmp);
			_tableModel.setHeading(header);
			_table.createDefaultColumnsFromModel();
			_table.tableChanged(new TableModelEvent(_tableModel));
			_table.revalidate();
			_table.repaint();

		}else if(e.getSource()==_go.bindButton){
			// Marks the page as changed as soon as bind is pressed, before the dialog is shown.
			enableApplyButton(true);
			if(forIndex==0){
				Vector headers = new Vector();
				headers.addElement(MessageText.getString("DISP_NAME_TEXT"));
				headers.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
				Vector list =new Vector();
				// If fetching the candidates fails, the error is shown and the dialog opens with
				// an empty list.
				try {
				list=_so.fillDialogDB();
				}
				catch (SQLException ex) {
					Support.showDetailsError(null, getClass(), getJDialog(), ex.getMessage(),ex);
				}
				AddObjectDialog dialog=
				AddObjectDialog.getDialog(getJDialog(),
				MessageText.getString("MSG_NEW_CACHE_BINDING"),
				MessageText.getString("BIND_DB_TO_CACHE"),
				headers,list,"HELP_CACHE_DLG_NEW_CACHE_BINDINGS_1252");
				if(dialog.render()) {
					int[] selected=dialog.getDataTable().getSelectedRows();
					for(int i=0;i<selected.length;i++){
					int k=selected[i];
						// Dialog row indexes are used directly as positions in list, so the
						// dialog's rows must stay in the order of list.
						Vector selectedVector=(Vector)list.elementAt(selected[i]);
						// A database already shown with the same name and creator is skipped.
						// Otherwise the same row Vector is passed to the model and appended to the
						// current list.
						if (checkIfDBNotExist(selectedVector)){
							_tableModel.addRow(selectedVector);
							((Vector)_tablesVector.elementAt(forIndex)).addElement(selectedVector);

							_table.tableChanged(new TableModelEvent(_tableModel));
						}
					}
				}
				_table.clearSelection();
			}else if(forIndex==1){
				// The dialog mode is forIndex minus one: 0 for tables and 1 for indexes.
				AddTableAndIndexDialog dialog=
				AddTableAndIndexDialog.showDialog(Support.createDialogSupport(
					getParent().getJDialog()), 
					(CacheProperties)getParent(),(forIndex-1));
				if(dialog.render()) {
					int[] selected=dialog.getSelected();
					String dbName=dialog.getDBName();
					for(int i=0;i<selected.length;i++){
						Vector selectedVector=dialog.getSelectedRow(selected[i]);
						// The dialog's row is cloned, so the page's list and the dialog do not
						// share the same Vector.
						selectedVector=(Vector) selectedVector.clone();
						// The duplicate check uses the database name chosen in the dialog, not a
						// cell of the selected row.
						if (checkIfTableNotExist(selectedVector,dbName)){
							_tableModel.addRow(selectedVector);
							((Vector)_tablesVector.elementAt(forIndex)).addElement(selectedVector);
							_table.tableChanged(new TableModelEvent(_tableModel));
						}

					}
				}
			}else if(forIndex==2){
				AddTableAndIndexDialog dialog=
				AddTableAndIndexDialog.showDialog(Support.createDialogSupport(
					getParent().getJDialog()), 
					(CacheProperties)getParent(),(forIndex-1));
				if(dialog.render()) {
					int[] selected=dialog.getSelected();
					String dbName=dialog.getDBName();
					for(int i=0;i<selected.length;i++){
						Vector selectedVector=dialog.getSelectedRow(selected[i]);
						selectedVector=(Vector) selectedVector.clone();
						// The duplicate test matches name, column 1 and database, as for tables.
						if (checkIfIndexNotExist(selectedVector,dbName)){
						_tableModel.addRow(selectedVector);
						((Vector)_tablesVector.elementAt(forIndex)).addElement(selectedVector);
						_table.tableChanged(new TableModelEvent(_tableModel));
						}
					}
				}
			}
		}else if(e.getSource()==_go.unbindButton){
           enableApplyButton(true);
           // The table allows single selection only, so this array holds at most one index.
           // Removing it from both the model and the list keeps their positions aligned.
           int[] selectedRows = _table.getSelectedRows();
           for(int i=0; i<selectedRows.length; i++){
			   _tableModel.removeRow(selectedRows[i]);
			   ((Vector)_tablesVector.elementAt(forIndex)).removeElementAt(selectedRows[i]);
           }//for
           _table.tableChanged(new TableModelEvent(_tableModel));
           _go.unbindButton.setEnabled(false);
           _go.propertiesButton.setEnabled(false);
           _table.clearSelection();
           enableApplyButton(true);
			

		}else if(e.getSource()==_go.propertiesButton){
           // The server object is reached through the parent container of this cache.
           ServerBO serverBO = (ServerBO)((CachesCtrBO)super.getParentCtr()).getParent();
           int[] selectedRows = _table.getSelectedRows();
           if(forIndex==0){
			   for(int i=0; i<selectedRows.length; i++){
				   ContainerViewBO.openDatabaseProperties(serverBO,
					   ((JLabel)_tableModel.getValueAt(selectedRows[i],0)).getText());
			   }
			}else if(forIndex==1){
			   for(int i=0; i<selectedRows.length; i++){
					String name=((JLabel)_tableModel.getValueAt(selectedRows[i],0)).getText();
					// For table rows, column 1 holds the owner and column 2 holds the database
					// name.
					String dbName=(String)_tableModel.getValueAt(selectedRows[i],2);
					String ownerName=(String)_tableModel.getValueAt(selectedRows[i],1);
					ContainerViewBO.openTableProperties(ContainerViewBO.getDatabaseBO(serverBO,dbName),ownerName,name);
			   }
			}else if(forIndex==2){
			   for(int i=0; i<selectedRows.length; i++){
			   	// For index rows, column 1 is read as the table name, column 2 as the database,
			   	// and column 3 is used to look up the owning user.
			   	String name=((JLabel)_tableModel.getValueAt(selectedRows[i],0)).getText();
			   	String tableName=(String)_tableModel.getValueAt(selectedRows[i],1);
			   	String dbName=(String)_tableModel.getValueAt(selectedRows[i],2);
			   	String ownerName="";
			   	try {
			   		// If the owner lookup fails, the error is shown and the lookup continues with
			   		// an empty owner name.
			   		ownerName=_so.getOwnerTableName((String)_tableModel.getValueAt(selectedRows[i],3),dbName);
				   
			   	}catch(SQLException e1){
				   	Support.showDetailsError(null, getClass(), getJDialog(), e1.getMessage(),e1);
			   	}
			   	DatabaseBO dbBO=ContainerViewBO.getDatabaseBO(serverBO,dbName);
			   	TableBO tableBO=ContainerViewBO.getTableBO(dbBO,ownerName,tableName);
			   	IndexBO indexBO = ContainerViewBO.getIndexBO(dbBO,tableBO,name);
			   	if (indexBO == null){
				   	// not a plain index: show the unique constraint instead
				   	ContainerViewBO.activateSelectedItemProperties(ContainerViewBO.getUniqueConstraintBO(dbBO,tableBO,name));
				   	// Leaves the handler once the constraint has been shown.
				   	return;
			   	}
			   	ContainerViewBO.activateSelectedItemProperties(indexBO);
		   	}
	 	}
	}
}

	/**
	 * Scans the model rows and compares the name (the JLabel text) and the creator exactly.
	 * Setting i to the row count ends the loop at the first match. Returns true only when nothing
	 * matched; for example, an existing row ("pubs2","sa") makes a selection of ("pubs2","sa")
	 * return false.
	 */
	public boolean checkIfDBNotExist(Vector selectedVector){
		String name=((JLabel)selectedVector.elementAt(0)).getText();
		String creator=(String)selectedVector.elementAt(1);
		int ifInList=-1;
		for(int i=0;i<_tableModel.getRowCount();i++){
			String tmpName=((JLabel)_tableModel.getValueAt(i,0)).getText();
			String tmpCreator=(String)_tableModel.getValueAt(i,1);
			if((name.compareTo(tmpName)==0)&&(creator.compareTo(tmpCreator)==0)){
				ifInList=i;
				i=_tableModel.getRowCount();
			}
		}
		if(ifInList==-1 ) return true;
		return false;
	}
	/**
	 * Same scan, with a third test of the model's column 2 against the database name chosen in the
	 * dialog.
	 */
	public boolean checkIfTableNotExist(Vector selectedVector,String dbName){
		String name=((JLabel)selectedVector.elementAt(0)).getText();
		String creator=(String)selectedVector.elementAt(1);
		int ifInList=-1;
		for(int i=0;i<_tableModel.getRowCount();i++){
			String tmpName=((JLabel)_tableModel.getValueAt(i,0)).getText();
			String tmpCreator=(String)_tableModel.getValueAt(i,1);
			String tmpDB=(String)_tableModel.getValueAt(i,2);
			if((name.compareTo(tmpName)==0)&&(creator.compareTo(tmpCreator)==0)&&
				(dbName.compareTo(tmpDB)==0)){
				ifInList=i;
				i=_tableModel.getRowCount();
			}
		}
		if(ifInList==-1 ) return true;
		return false;
	}
	/**
	 * Compares the model's columns 0 to 2 with the selection's name, its column 1 and the dialog's
	 * database name.
	 */
	public boolean checkIfIndexNotExist(Vector selectedVector,String dbName){
		String name=((JLabel)selectedVector.elementAt(0)).getText();
		String creator=(String)selectedVector.elementAt(1);
		int ifInList=-1;
		for(int i=0;i<_tableModel.getRowCount();i++){
			String tmpName=((JLabel)_tableModel.getValueAt(i,0)).getText();
			String tmpCreator=(String)_tableModel.getValueAt(i,1);
			String tmpDB=(String)_tableModel.getValueAt(i,2);
			if((name.compareTo(tmpName)==0)&&(creator.compareTo(tmpCreator)==0)&&
				(dbName.compareTo(tmpDB)==0)){
				ifInList=i;
				i=_tableModel.getRowCount();
			}
		}
		if(ifInList==-1 ) return true;
		return false;
	}
	public boolean deploy() throws SQLException{
	// The clone is shallow, so each element of _afterset is the same list object held in
	// _tablesVector.
	_afterset=(Vector)_tablesVector.clone();
	Vector fill=(Vector)_beforeset.elementAt(0);
	Vector searched=(Vector)_afterset.elementAt(0);
	// First pass: every snapshot row with no match in the current rows is unbound. For example, a
	// snapshot {A,B} and current rows {B,C} unbind A here and bind C in the next pass.
	for(int i=0;i<fill.size();i++){
		Vector obj=(Vector)fill.elementAt(i);
		 String pName="";
		 String pCreator="";
		// A snapshot row with no cells is compared using empty strings.
		if(obj.size()>0){

		   pName=((JLabel)obj.elementAt(0)).getText();
		   pCreator=(String)(obj.elementAt(1));
		}
		int foundIT=-1;
		for(int j=0;j<searched.size();j++){
			Vector ref=(Vector)searched.elementAt(j);
			String thisName=((JLabel)ref.elementAt(0)).getText();
			String thisCreator=(String)(ref.elementAt(1));
			if((thisName.equals(pName)) && (pCreator.equals(thisCreator)))
				foundIT=j;
		}
		// This call has no handler here, so its SQLException leaves deploy directly.
		if(foundIT==-1){
			//执行数据库的unbind操作
			_so.unbindDB(pName);
		}
	}
	// Second pass: every current row with no match in the snapshot is bound.
	for(int i=0;i<searched.size();i++){
		Vector obj=(Vector)searched.elementAt(i);
		String pName=((JLabel)obj.elementAt(0)).getText();
		String pCreator=(String)(obj.elementAt(1));
		int foundIT=-1;
		for(int j=0;j<fill.size();j++){
			Vector ref=(Vector)fill.elementAt(j);
			String thisName="";
			String thisCreator="";
			if(ref.size()>0){
				thisName=((JLabel)ref.elementAt(0)).getText();
			    thisCreator=(String)(ref.elementAt(1));
			}
			if((pName.equals(thisName)) && (thisCreator.equals(pCreator)))
				foundIT=j;
		}
		if(foundIT==-1){
			//执行数据库的bind操作
			try{
				_so.bindDB(pName);
			}
			catch (SQLException e)
			{
				// A failed bind stops deploy and returns the error dialog's result. Later kinds
				// are not applied, and the snapshot is not retaken.
				return Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(),e);
			}
		}
	}
	//table
		
	fill=(Vector)_beforeset.elementAt(1);
	 // Tables are matched on name, creator and database name.
	 searched=(Vector)_afterset.elementAt(1);
	for(int i=0;i<fill.size();i++){
		Vector obj=(Vector)fill.elementAt(i);
		 String pName="";
		 String pCreator="";
		 String pDBName="";
		if(obj.size()>0){

		   pName=((JLabel)obj.elementAt(0)).getText();
		   pCreator=(String)(obj.elementAt(1));
		   pDBName=(String)(obj.elementAt(2));
		}
		int foundIT=-1;
		for(int j=0;j<searched.size();j++){
			Vector ref=(Vector)searched.elementAt(j);
			String thisName=((JLabel)ref.elementAt(0)).getText();
			String thisCreator=(String)(ref.elementAt(1));
			String thisDBName=(String)(ref.elementAt(2));
			if((thisName.equals(pName)) && (pCreator.equals(thisCreator)) && (pDBName.equals(thisDBName)))
				foundIT=j;
		}
		if(foundIT==-1){
			//执行数据库的unbind操作
			try{
				// All three key fields are passed so that the cache object can identify the table.
				_so.unbindTable(pName,pCreator,pDBName);
			}
			catch (SQLException e)
			{
				return Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(),e);
			}
		}
	}
	for(int i=0;i<searched.size();i++){
		Vector obj=(Vector)searched.elementAt(i);
		String pName=((JLabel)obj.elementAt(0)).getText();
		String pCreator=(String)(obj.elementAt(1));
		String pDBName=(String)(obj.elementAt(2));
		int foundIT=-1;
		for(int j=0;j<fill.size();j++){
			Vector ref=(Vector)fill.elementAt(j);
			String thisName="";
			String thisCreator="";
			String thisDBName="";
			if(ref.size()>0){
				thisName=((JLabel)ref.elementAt(0)).getText();
			    thisCreator=(String)(ref.elementAt(1));
				thisDBName=(String)(ref.elementAt(2));
			}
			if((pName.equals(thisName)) && (thisCreator.equals(pCreator)) && (pDBName.equals(thisDBName)))
				foundIT=j;
		}
		if(foundIT==-1){

//执行数据库的bind操作
			try{
				_so.bindTable(pName,pCreator,pDBName);
			}
			catch (SQLException e)
			{
				return Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(),e);
			}
		}
	}
		//index
		fill=(Vector)_beforeset.elementAt(2);
	// Index rows are matched on columns 0 to 2 only. Column 4 is passed to the cache object as the
	// table name.
	searched=(Vector)_afterset.elementAt(2);
	for(int i=0;i<fill.size();i++){
		Vector obj=(Vector)fill.elementAt(i);
		 String pName="";
		 String pCreator="";
		 String pDBName="";
		 String pTableName="";
		if(obj.size()>0){

		   pName=((JLabel)obj.elementAt(0)).getText();
		   pCreator=(String)(obj.elementAt(1));
		   pDBName=(String)(obj.elementAt(2));
		   pTableName=(String)(obj.elementAt(4));
		}
		int foundIT=-1;
		for(int j=0;j<searched.size();j++){
			Vector ref=(Vector)searched.elementAt(j);
			String thisName=((JLabel)ref.elementAt(0)).getText();
			String thisCreator=(String)(ref.elementAt(1));
			String thisDBName=(String)(ref.elementAt(2));
			if((thisName.equals(pName)) && (pCreator.equals(thisCreator)) && (pDBName.equals(thisDBName)))
				foundIT=j;
		}
		if(foundIT==-1){
			//执行数据库的unbind操作
			try{
				_so.unbindIndex(pName,pCreator,pDBName,pTableName);
			}
			catch (SQLException e)
			{
				return Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(),e);
			}
		}
	}
	for(int i=0;i<searched.size();i++){
		Vector obj=(Vector)searched.elementAt(i);
		String pName=((JLabel)obj.elementAt(0)).getText();
		String pCreator=(String)(obj.elementAt(1));
		String pDBName=(String)(obj.elementAt(2));
		String pTableName=(String)(obj.elementAt(4));
		int foundIT=-1;
		// In the reverse pass, a snapshot row with no cells is treated as empty strings and never
		// matches a real row.
		for(int j=0;j<fill.size();j++){
			Vector ref=(Vector)fill.elementAt(j);
			String thisName="";
			String thisCreator="";
			String thisDBName="";
			String thisTableName="";
			if(ref.size()>0){
				thisName=((JLabel)ref.elementAt(0)).getText();
			    thisCreator=(String)(ref.elementAt(1));
				thisDBName=(String)(ref.elementAt(2));
			}
			if((pName.equals(thisName)) && (thisCreator.equals(pCreator)) && 
			(pDBName.equals(thisDBName)))
				foundIT=j;
		}
		if(foundIT==-1){
//执行数据库的bind操作
			try{
				_so.bindIndex(pName,pCreator,pDBName,pTableName);
			}
			catch (SQLException e)
			{
				return Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(),e);
			}
		}
	}

	// The snapshot is rebuilt from the applied lists, so the next deploy only sends changes made
	// after this one.
	_beforeset.removeAllElements();
	setInitVectors();
		return true;
	}
}
