/*
 * Page that lists the tables or indexes of one database and tracks the user's selection. A choice
 * of 0 selects tables; any other value selects indexes. init fills the database combo box, loads
 * the rows for the first database, builds the table, and only then registers the listeners.
 * Choosing another database reloads the rows. Each selection change sets the OK button: it is
 * enabled only while at least one row is selected.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.prop.CacheProperties;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.dlg.BindObjectToDatabaseDlgGOPage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;

// For Table: 0, Index: 1
class AddTableAndIndexDialogBOPage extends ASEPageController
	implements ActionListener, ListSelectionListener
{ // BO -> Business Object (DialogBoxController)
	private JButton _okButton;
	private JTable _table;
	private JLabelTableModel _tableModel;
	private Vector _heading = new Vector();
	private int _choice = -1;
	/**
	 * Set to 1 once init has built the table and model. While it is 0, actionPerformed returns
	 * without acting.
	 */
	private int _ready;
	private AddTableAndIndexDialog _parentDialog;
	private CacheProperties _cacheProperties;
	private CacheSO _so;
	private SCDialogSupport _ds;
	/**
	 * Instance field initializers run after the super constructor returns, so getJPanel() here
	 * already yields the BindObjectToDatabaseDlgGOPage passed to super.
	 */
	private BindObjectToDatabaseDlgGOPage _go = (BindObjectToDatabaseDlgGOPage)getJPanel();
	
	public AddTableAndIndexDialogBOPage(AddTableAndIndexDialog parent, SCDialogSupport scds,
		CacheProperties cacheProperties, int choice)
	{
		super(scds, new BindObjectToDatabaseDlgGOPage());			
		
		_ds = scds;
		_parentDialog = parent;
		_cacheProperties = cacheProperties;
		_so = (CacheSO)cacheProperties.getSO();
		_choice = choice;
		
		_go.bindLabel.setText(ASEUtils.getString("BIND_OBJECT_TO_CACHE"));
	}
	
	public String getHelpID()
	{
		return "HELP_CACHE_DLG_NEW_CACHE_BINDINGS_TABLEANDINDEX_1252";
	}
	
	private void initComboBox()
	{
		_go.scopeComboBox.setRenderer(new MyCellRenderer());
		
		try
		{
			// If getDBChoice throws, the combo keeps any items added before the failure, and the
			// error is shown in a details dialog.
			Vector v = _so.getDBChoice();
			
			for (int i = 0; i < v.size(); i++) 
			{
				_go.scopeComboBox.addItem(v.elementAt(i));
			}
			
			// Selecting index 0 here fires no reload, because init adds the action listener only
			// after this method returns.
			if (_go.scopeComboBox.getItemCount() > 0)
				_go.scopeComboBox.setSelectedIndex(0);
		}catch(SQLException e)
		{
			Support.showDetailsError(_so.getConnection(), this.getClass(), getJDialog(), e.getMessage(), e);
		}		
	}
	
	public void init() throws SQLException
	{
		// Tables get name and creator columns; indexes get name and table-type columns.
		if(_choice == 0)//table
		{
			_heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
			_heading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
		}else
		{//index
			_heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
			_heading.addElement(ASEUtils.getString("MSG_TABLE_TYPE"));
		}

		initComboBox();
			
		// The combo items must be JLabels. The first item's text names the database that is loaded
		// initially. The list stays empty if loading the databases failed.
		Vector vectorTableData = new Vector();

		// The table model is still built when no database was loaded. It then holds an empty row
		// vector, so the dialog shows an empty list rather than failing.
		if (_go.scopeComboBox.getItemCount() > 0)
		{
			JLabel label = (JLabel) _go.scopeComboBox.getItemAt(0);
			String dbName = label.getText();

			if(_choice == 0)
			{//table
				vectorTableData = _so.fillDialogTable(dbName);
			}else
			{//index
				vectorTableData = _so.fillDialogIndex(dbName);
			}
		}
		_tableModel = new JLabelTableModel(_heading, vectorTableData);
		_table = new ASETable(_tableModel);
		_table.setDefaultRenderer(JLabel.class, new MyCellRenderer());
		
		_go.bindScrollPane.getViewport().setView(_table);		
		_ready = 1;
		
		// The listeners are added only after _tableModel and _table exist, because both handlers
		// use them.
		_go.scopeComboBox.addActionListener(this);
		
		_table.getSelectionModel().addListSelectionListener(this);		
		
		// No row is selected yet, so this leaves OK disabled.
		enableOK();
	}

	public void actionPerformed(ActionEvent e)
	{				
		try
		{
			if(_ready == 0)
				return;
				
			if(e.getSource() == _go.scopeComboBox)
			{
				// Reloads the rows for the newly chosen database. The existing model is updated in
				// place, and the table is told that all its rows changed.
				String dbName = ((JLabel)_go.scopeComboBox.getSelectedItem()).getText();
				Vector vectorData = null;
				if(_choice == 0)
				{//table
					vectorData = _so.fillDialogTable(dbName);
				}else
				{//index
					vectorData = _so.fillDialogIndex(dbName);
				}				

				_tableModel.setData(vectorData);
				_tableModel.setHeading(_heading);

				_table.tableChanged(new TableModelEvent(_tableModel));
			}
		}catch(SQLException sqle)
		{
			// A new JFrame serves as the error dialog's parent here, whereas initComboBox uses
			// getJDialog().
			Support.showDetailsError(_so.getConnection(), this.getClass(), new JFrame(), sqle.getMessage(), sqle);
		}
	}

	protected Vector getSelectedRow(int index)
	{
		return _tableModel.getRow(index);
	}
	
	protected void setMultipleSelections(boolean m)
	{
		if (!m)
		{
			_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		else
		{
			// With multiple selections allowed, the user can still pick only one contiguous range
			// of rows, not scattered rows.
			_table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		}
	}
	
	protected int[] getSelected()
	{
		return _table.getSelectedRows();
	}

	protected String getDBName()
	{
		// Reads the visible text of the selected combo item, which must be a JLabel like the items
		// added in initComboBox.
		return ((JLabel)_go.scopeComboBox.getSelectedItem()).getText();
	}

	public void valueChanged(ListSelectionEvent e)
	{	
		enableOK();
	}
	
	private void enableOK()
	{
		boolean enableOk = false;

		if (getSelected().length > 0)
		{
			enableOk = true;
		}

		enableOkButton(enableOk);
	}
}
