/*
 * Runs a three-page dialog that collects advanced subscription settings: the remote table or
 * procedure to target, a where clause, and the materialize/validate flags. The caller must call
 * init before getPages, because getPages passes the seed values stored by init to the page
 * constructors. When the user confirms, onOk reads each page's current widget values into result
 * fields. The caller reads those fields afterwards through the getters, and isOK reports whether
 * onOk ran.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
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

public class SubAdvancedDialog extends ASEBasePropertiesDialog2
{
	/**
	 * Stays false until onOk runs, so a caller can tell a confirmed dialog from one closed any
	 * other way.
	 */
	private boolean				_ok = false;
	private String				_remoteOwner = null;
	private String				_remoteName = null;
	private String				_where = null;
	private boolean				_materialize = false;
	private boolean				_validate = false;

	/**
	 * Seed values copied in by init; temptype true means the article is a table and false means a
	 * procedure, which changes what the name and materialize pages allow.
	 */
	private boolean temptype = false;
	private String tempprimaryOwner = null;
	private String tempprimaryName = null;
	private String tempremoteOwner = null;
	private String tempremoteName = null;
	private String tempwhere = null;
	private boolean tempmaterialize = false;
	private boolean tempvalidate = false;

	public SubAdvancedDialog(SubscriptionSO so, SCContainer2 container)
	{
		super(so, container);
	}

	/**
	 * The primary owner and name must be non-empty: the name page falls back to them when no
	 * remote name is given, and the where page loads its field list with them.
	 */
	public void init(boolean temptype, String tempprimaryOwner, String tempprimaryName,
			String tempremoteOwner, String tempremoteName, String tempwhere,
			boolean tempmaterialize, boolean tempvalidate)
	{
		Debug.wassert(tempprimaryOwner != null && tempprimaryOwner.length() > 0, this,
				"Null or empty primary article owner parameter");
		Debug.wassert(tempprimaryName != null && tempprimaryName.length() > 0, this,
				"Null or empty primary article parameter");

		this.temptype = temptype;
		this.tempprimaryOwner = tempprimaryOwner;
		this.tempprimaryName = tempprimaryName;
		this.tempremoteOwner = tempremoteOwner;
		this.tempremoteName = tempremoteName;
		this.tempwhere = tempwhere;
		this.tempmaterialize = tempmaterialize;
		this.tempvalidate = tempvalidate;
	}

	public SCPageController[] getPages()
	{
		SubAdvBOName name = new SubAdvBOName(this, temptype, tempprimaryOwner, tempprimaryName,
											 tempremoteOwner, tempremoteName);
		SubAdvBOWhere where = new SubAdvBOWhere(this, tempprimaryOwner, tempprimaryName, tempwhere);
		SubAdvBOMaterialize materialize = new SubAdvBOMaterialize(this, temptype, tempmaterialize,
																  tempvalidate);
		// onOk casts the page controllers by position 0, 1 and 2, so this order and those casts
		// must change together.
		SCPageController pages[] = { name, where, materialize };

		return pages;
	}

	public void releaseResources()
	{
		super.releaseResources();
	}

	public boolean onOk()
	{
		// The values are read from the pages' live widgets here, so later getter calls return what
		// was on screen when OK was pressed.
		_ok = true;

		SubAdvBOName name = (SubAdvBOName) _pageControllers[0];
		_remoteOwner = name.getRemoteOwner();
		_remoteName = name.getRemoteName();

		SubAdvBOWhere where = (SubAdvBOWhere) _pageControllers[1];
		_where = where.getWhereClause();

		SubAdvBOMaterialize materialize = (SubAdvBOMaterialize) _pageControllers[2];
		_materialize = materialize.isMaterialize();
		_validate = materialize.isValidate();

		return super.onOk();
	}

	public boolean      isOK()               { return _ok; }
	public String       getRemoteOwner()     { return _remoteOwner; }
	public String       getRemoteName()      { return _remoteName; }
	public String       getWhereClause()     { return _where; }
	public boolean      isMaterialize()      { return _materialize; }
	public boolean      isValidate()         { return _validate; }

	/**
	 * Offers two choices. The user can pick an existing remote item from a two-column table (a
	 * labelled name in column 0, the owner in column 1). For tables only, the user can instead
	 * type a new owner.name.
	 */
	class SubAdvBOName extends ASEBasePropertiesPage2 implements ActionListener
	{
		private SubAdvDlgGONamePage		_panel = (SubAdvDlgGONamePage)getJPanel();
		private JTable						_table;
		private JLabelTableModel			_tableModel;
		private Vector						_itemList = null;
		private boolean						_isTable;
		private String						_remoteOwner;
		private String						_remoteName;

		public SubAdvBOName(ASEBasePropertiesDialog2 dialog, boolean isTable, String primaryOwner,
				String primaryName, String remoteOwner, String remoteName)
		{
			super(dialog, new SubAdvDlgGONamePage(), ASEUtils.getString("DISP_ADV_SUB_REMOTE_NAME"));

			_isTable = isTable;
			_remoteOwner = remoteOwner;
			_remoteName = remoteName;

			// With no remote name, the primary article's name is used. For example, a null remote
			// name and primary dbo/authors give dbo/authors, which selectName then looks for in
			// the list.
			if (_remoteName == null || _remoteName.length() == 0)
			{
				_remoteOwner = primaryOwner;
				_remoteName = primaryName;
			}
		}

		public String getHelpID()
		{
			return null;
		}

		public void init() throws SQLException
		{
			// detach the listeners from the buttons while the page is set up
			_panel.radioExisting.removeActionListener(this);
			_panel.radioNew.removeActionListener(this);

			Vector headers = new Vector();
			headers.addElement(ASEUtils.getString("DISP_ITEM_HDR"));
			headers.addElement(ASEUtils.getString("DISP_OWNER_HDR"));

			_tableModel = new JLabelTableModel(headers, new Vector());
			_table = new ASETable(_tableModel);
			// Column 0 holds JLabel cells with an icon, so JLabel values need this renderer.
			_table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
			_panel.scrollItems.getViewport().setView(_table);
			_table.setBackground(SystemColor.window);
			_table.setForeground(SystemColor.windowText);
			_table.getTableHeader().setReorderingAllowed(false);
			_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// If loading fails, _itemList is an empty Vector, so the table shows no rows instead
			// of failing.
			loadRemoteItems();
			_tableModel.setData(_itemList);

			// Only a table may be given a new name; a procedure must be chosen from the existing
			// list.
			if (_isTable)
			{
				_panel.radioNew.setEnabled(true);
				_panel.labelName.setEnabled(true);
				_panel.textName.setEnabled(true);
			}
			else
			{
				_panel.radioNew.setEnabled(false);
				_panel.labelName.setEnabled(false);
				_panel.textName.setEnabled(false);
			}

			// Runs after the rows are loaded, because it searches them, and before the listeners
			// are re-attached, so its radio changes fire no events.
			selectName();

			_panel.radioExisting.addActionListener(this);
			_panel.radioNew.addActionListener(this);
		}

		public void actionPerformed(ActionEvent event)
		{
			enableFields();
		}

		/**
		 * For Existing, returns the label text in column 0 of the selected row, or null if no row
		 * is selected. For New, returns the text after the first dot: "sa.orders" gives "orders",
		 * and "orders" stays "orders".
		 */
		public String getRemoteName()
		{
			String	remoteName = null;
			
			if (_panel.radioExisting.isSelected())
			{
				if (_table.getSelectedRowCount() > 0)
				{
					int row = _table.getSelectedRow();
					if (row != -1)
					{
						JLabel cell = (JLabel)_tableModel.getValueAt(row, 0);
						if  (cell != null)
							remoteName = cell.getText();
					}
				}
			}
			else
			{
				// strip off any owner from the text
				remoteName = _panel.textName.getText();
				int pos = remoteName.indexOf('.');

				if (pos > -1)
					remoteName = remoteName.substring(pos+1);
			}

			return remoteName;
		}

		/**
		 * For Existing, returns column 1 of the selected row. For New, returns the text before the
		 * first dot: "sa.orders" gives "sa", while "orders" gives null because no owner was typed.
		 */
		public String getRemoteOwner()
		{
			String remoteOwner = null;

			if (_panel.radioExisting.isSelected())
			{
				if (_table.getSelectedRowCount() > 0)
				{
					int row = _table.getSelectedRow();
					if (row != -1)
						remoteOwner = (String)_tableModel.getValueAt(row, 1);
				}
			}
			else
			{
				// strip off any item name from the text
				String text = _panel.textName.getText();
				int pos = text.indexOf('.');

				if (pos > -1)
					remoteOwner = text.substring(0, pos);
			}

			return remoteOwner;
		}

		/**
		 * Makes the table usable only when Existing is selected and the name field only when New
		 * is selected. Having neither radio selected is an asserted error.
		 */
		private void enableFields()
		{
			if (_panel.radioExisting.isSelected())
			{
				_table.setRowSelectionAllowed(true);
				_table.setEnabled(true);

				_panel.labelName.setEnabled(false);
				_panel.textName.setEnabled(false);
				_panel.textName.setBackground(SystemColor.control);
			}
			else if (_panel.radioNew.isSelected())
			{
				_table.setRowSelectionAllowed(false);
				_table.setEnabled(false);

				_panel.labelName.setEnabled(true);
				_panel.textName.setEnabled(true);
				_panel.textName.setBackground(SystemColor.window);
			}
			else
				Debug.wassert(false, this, "Existing/New fields are not set correctly");
		}

		/**
		 * The remote object type follows _isTable. A SQL error is shown to the user and leaves an
		 * empty list.
		 */
		private void loadRemoteItems()
		{
			try
			{
				if (_isTable)
					_itemList = loadRemoteTables();
				else
					_itemList = loadRemoteProcedures();
			}
			catch(SQLException e)
			{
				Support.showDetailsError(getConnection(), getClass(), getJDialog(),
										 ASEMessageText.toString(e),
										 e);
				_itemList = new Vector();
			}
		}

		/**
		 * Each row returned is a Vector whose first element is the table name. That name is
		 * replaced in place by an iconed JLabel, and an Integer 0 is appended as an extra trailing
		 * column.
		 */
		private Vector loadRemoteTables() throws SQLException
		{
			Vector			tables = null;
			ImageIcon		icon = null;
			JLabel			table = null;

			tables = RLMetaData.getRemoteTables( ((SubscriptionSO)getSO()).getConnection(),
					                             ((SubscriptionSO)getSO()).getServer(), 
									             ((SubscriptionSO)getSO()).getDatabase());
			icon = new ImageIcon(ASEImages.getTableSmallImage());

			for (int i=0; i<tables.size(); i++)
			{
				Vector table2 = (Vector)tables.elementAt(i);
				String tableName = (String)table2.elementAt(0);
				table = new JLabel(tableName, icon, SwingConstants.CENTER);

				table2.removeElementAt(0);
				table2.insertElementAt(table, 0);
				table2.addElement(new Integer(0));
			}

			return tables;
		}

		/**
		 * Builds rows the same way as loadRemoteTables, but with the procedure icon and without
		 * the extra trailing element.
		 */
		private Vector loadRemoteProcedures() throws SQLException
		{
			Vector			procedures = null;
			ImageIcon		icon = null;
			JLabel			procedure = null;

			procedures = RLMetaData.getRemoteProcedures(((SubscriptionSO)getSO()).getConnection(),
					                                    ((SubscriptionSO)getSO()).getServer(),
									                    ((SubscriptionSO)getSO()).getDatabase());
			icon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());

			for (int i=0; i<procedures.size(); i++)
			{
				Vector procedure2 = (Vector)procedures.elementAt(i);
				String procName = (String)procedure2.elementAt(0);
				procedure = new JLabel(procName, icon, SwingConstants.CENTER);

				procedure2.removeElementAt(0);
				procedure2.insertElementAt(procedure, 0);
			}

			return procedures;
		}

		/**
		 * Starts with Existing selected and looks for the first row whose owner and label text
		 * both equal the seed values exactly. A matching row is selected and scrolled into view,
		 * and the flag becomes true. If nothing matches and the item is a table, the seed name
		 * goes into the text field and New is selected. A procedure keeps Existing selected with
		 * no row chosen.
		 */
		private void selectName()
		{
			boolean selectNew = false;
			
			_panel.radioExisting.setSelected(true);
			_table.requestFocus();

			// first try to find the name
			if (_remoteOwner != null && _remoteOwner.length() > 0 &&
				_remoteName != null && _remoteName.length() > 0)
			{
				for (int i=0; i<_table.getRowCount(); i++)
				{
					String owner = (String)_tableModel.getValueAt(i, 1);
					JLabel itemLabel = (JLabel)_tableModel.getValueAt(i, 0);
					if (itemLabel != null)
					{
						String itemName = itemLabel.getText();
						if (owner.equals(_remoteOwner) && itemName.equals(_remoteName))
						{
							selectNew = true;

							_table.setRowSelectionInterval(i, i);
							Rectangle	rect = _table.getCellRect(i, 0, false);
							_panel.scrollItems.getViewport().scrollRectToVisible(rect);
							break;
						}
					}
				}
			}

			// set the new name if we didn't find one
			if (!selectNew)
			{
				if (_isTable)
				{
					_panel.textName.setText(_remoteName);
					_panel.radioNew.setSelected(true);
					_panel.textName.requestFocus();
				}
			}

			// Run last so the enabled state of the widgets matches whichever radio ended up
			// selected.
			enableFields();
		}

		/**
		 * Nulling _panel makes a second call skip the listener removal and the panel release.
		 */
		public void releaseResources()
		{
			if (null != _panel)
			{
				_panel.radioExisting.removeActionListener(this);
				_panel.radioNew.removeActionListener(this);
				_panel.releaseResources();
				_panel = null;
			}

			super.releaseResources();
		}
	}

	/**
	 * Edits the subscription's where clause. A list of the primary article's fields can be
	 * double-clicked to insert a field name into the text.
	 */
	class SubAdvBOWhere extends ASEBasePropertiesPage2
	{
		private SubAdvDlgGOWherePage		_panel = (SubAdvDlgGOWherePage)getJPanel();
		private JList							_jListFields;
		private String							_owner;
		private String							_name;
		private String							_where;

		public SubAdvBOWhere(ASEBasePropertiesDialog2 dialog, String owner, String name,
				String where)
		{
			super(dialog, new SubAdvDlgGOWherePage(), ASEUtils.getString("DISP_REP_ART_WHERE"));
			_owner = owner;
			_name = name;
			_where = where;
		}

		public String getHelpID()
		{
			return null;
		}

		public void init() throws SQLException
		{
			// The list is filled before the saved clause is shown and before the mouse listener is
			// attached.
			_jListFields = new JList(loadFields());
			_panel.scrollFields.getViewport().setView(_jListFields);
			_jListFields.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			_jListFields.setBackground(SystemColor.window);
			_jListFields.setForeground(SystemColor.windowText);

			_panel.textWhere.requestFocus();
			_panel.textWhere.setText(_where);
			
			addMouseActions();
		}

		/**
		 * Trimmed, so text made only of whitespace comes back as an empty string.
		 */
		public String getWhereClause()
		{
			return _panel.textWhere.getText().trim();
		}

		private Vector loadFields()
		{
			Vector fields = new Vector();

			try
			{
				Vector				gfields;
				Vector				fieldData;

				gfields = ArticleSO.getFields(((SubscriptionSO)getSO()).getConnection(),
				        ((SubscriptionSO)getSO()).getDDB(),((SubscriptionSO)getSO()).getPublication(), _owner, _name);

				for (Enumeration e = gfields.elements(); e.hasMoreElements(); )
				{
					fieldData = (Vector)e.nextElement();

					String field = (String)fieldData.elementAt(0);
					if (field.charAt(0) == '@')
						field = field.substring(1);

					fields.addElement(field);
				}
			}
			catch(SQLException e)
			{
				Support.showDetailsError(getConnection(), getClass(),
						getJDialog(), ASEMessageText.toString(e), e);
				fields = new Vector();
			}

			return fields;
		}

		/**
		 * A double-click on a field replaces the selected where text, or inserts at the caret if
		 * nothing is selected. For example, with "price" selected in "price > 5", double-clicking
		 * qty gives "qty > 5".
		 */
		private void addMouseActions()
		{
			MouseAdapter listen = new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					if (e.getClickCount() == 2)
					{
						String selItem = (String)_jListFields.getSelectedValue();
						if (selItem != null && selItem.length() > 0)
						{
							String selText = _panel.textWhere.getSelectedText();
							if (selText != null && selText.length() > 0)
								_panel.textWhere.replaceRange(selItem,
										_panel.textWhere.getSelectionStart(),
										_panel.textWhere.getSelectionEnd());
							else
								_panel.textWhere.insert(selItem,
										_panel.textWhere.getCaretPosition());
		
							_panel.textWhere.requestFocus();
						}
					}
				}
			};
			_jListFields.addMouseListener(listen);
		}
	}

	/**
	 * Two checkboxes that cannot both be ticked. Materialize can only be enabled for a table.
	 */
	class SubAdvBOMaterialize extends ASEBasePropertiesPage2 implements ActionListener
	{
		private SubAdvDlgGOInitPage		_panel = (SubAdvDlgGOInitPage)getJPanel();
		private boolean					_isTable;

		public SubAdvBOMaterialize(ASEBasePropertiesDialog2 dialog, boolean isTable,
				boolean materialize, boolean validate)
		{
			super(dialog, new SubAdvDlgGOInitPage(), ASEUtils.getString("DISP_ADV_SUB_INIT"));
			_isTable = isTable;

			// The seed values must not both be true, because the page keeps the two flags
			// exclusive.
			Debug.wassert(! materialize || ! validate, this,
					"Materialize and Validate flags are both set");

			_panel.checkMaterialize.setSelected(materialize);
			_panel.checkValidate.setSelected(validate);
		}

		public String getHelpID()
		{
			return null;
		}

		public void init() throws SQLException
		{
			_panel.checkMaterialize.requestFocus();

			if (_isTable)
				_panel.checkMaterialize.setEnabled(true);
			else
				_panel.checkMaterialize.setEnabled(false);

			_panel.checkMaterialize.addActionListener(this);
			_panel.checkValidate.addActionListener(this);
		}

		/**
		 * Ticking one box clears the other. Unticking a box leaves the other unchanged, so both
		 * can end up false.
		 */
		public void actionPerformed(ActionEvent event)
		{
			if (event.getSource() == _panel.checkMaterialize)
			{
				if (_panel.checkMaterialize.isSelected())
					_panel.checkValidate.setSelected(false);
			}
			else if (event.getSource() == _panel.checkValidate)
			{
				if (_panel.checkValidate.isSelected())
					_panel.checkMaterialize.setSelected(false);
			}
		}

		/**
		 * Read live from the checkbox, so the value reflects the latest user change.
		 */
		public boolean isMaterialize()
		{
			return _panel.checkMaterialize.isSelected();
		}

		public boolean isValidate()
		{
			return _panel.checkValidate.isSelected();
		}
	}
}
