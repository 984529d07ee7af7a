/*
 * Edits which users belong to a database group on a properties page. init loads the group's
 * current members into the table and the candidate users into _selections. The add and remove
 * buttons move entries between these two collections without touching the server, and enable Apply
 * whenever anything moves. deploy then compares the table's contents with a fresh member list from
 * the group object and calls changeGroup once for each difference. init must run before any button
 * event, because it creates the table, the model and the candidate list that the handlers use.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.GroupsCtrBO;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.GroupPropGOGeneralPage;
import com.sybase.aseplugin.so.GroupSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

class GroupGeneralBOPage
	extends ASEBasePropertiesPage2
	implements ActionListener
{

	/**
	 * Candidate users offered by the add dialog. The dialog's row indices are used directly as
	 * indices into this vector, so the two must stay in the same order.
	 */
	private Vector _selections;
	private JLabelTableModel _tableModel;
	private JTable _table;
	/**
	 * Field initializers run after the superclass constructor returns, so this cast sees the panel
	 * that was passed to super below.
	 */
	private GroupPropGOGeneralPage _go = (GroupPropGOGeneralPage) getJPanel();

	// CONSTRUCTORS
	public GroupGeneralBOPage(GroupProperties props)
	{
		super(props, new GroupPropGOGeneralPage(),
		      ASEUtils.getString("MSG_GENERAL"));
		_go.propertiesButton.addActionListener(this);
		// Remove and properties start disabled until a table row is selected; the selection
		// listener added in init re-enables them.
		_go.removeButton.setEnabled(false);
		_go.propertiesButton.setEnabled(false);
		_go.addButton.addActionListener(this);
		_go.removeButton.addActionListener(this);
	}

	public String getHelpID()
	{
		return "HELP_GROUP_PROP_GENERAL_1252";
	}

	// CALLBACK METHODS
	public void actionPerformed(ActionEvent e)
	{
		// add to group
		if (e.getSource() == _go.addButton)
		{
			Vector headers = new Vector();
			headers.addElement(ASEUtils.getString("MSG_USER_NAME"));
			headers.addElement(ASEUtils.getString("MSG_GROUP_NAME"));
			AddObjectDialog addUserDialog =
			        AddObjectDialog.getDialog(
			                this.getJDialog(), ASEUtils
			                .getString("MSG_ADD_USER_GROUP"),
			                ASEUtils.getString("ASSIGN_USER_TO_GROUP"), headers,
			                _selections, "HELP_GROUP_DLG_ADD_USER_TO_GROUP_1252");
			if (addUserDialog.render())
			{
				ASETable tmpTable = addUserDialog.getDataTable();
				// Rows are handled from the highest index down so that removing each one from
				// _selections does not shift the indices still to be handled. For example,
				// selected rows 1 and 3 remove element 3 first, then element 1.
				int indeces[] = tmpTable.getSelectedRows();
				AbstractTableModel model = (AbstractTableModel) tmpTable.getModel();
				if (indeces.length > 0)
				{
					enableApplyButton(true);
				}
				for (int i = indeces.length - 1; i >= 0; i--)
				{
					String userName = (String) model.getValueAt(indeces[i], 0);
					// rowByName turns the user name from the dialog's first column into a row for
					// the member table.
					_tableModel.addRow(((GroupSO) getSO()).rowByName(userName));
					_table.tableChanged(new TableModelEvent(_tableModel));
					_selections.removeElementAt(indeces[i]);
				}
			}
			// Nothing stays highlighted after this, so both row buttons are disabled to match.
			_table.clearSelection();
			_go.removeButton.setEnabled(false);
			_go.propertiesButton.setEnabled(false);
		}
		// remove from group
		else if (e.getSource() == _go.removeButton)
		{
			int indecies[] = _table.getSelectedRows();
			// Descending order again keeps the remaining selected indices valid as rows are
			// deleted from the model.
			for (int i = indecies.length - 1; i >= 0; i--)
			{
				Vector row = _tableModel.getRow(indecies[i]);
				// The removed user goes back into the candidate pool so the add dialog can offer
				// it again.
				_selections.addElement(((GroupSO) getSO())
				        .rowByNamePublic((String) row.elementAt(0)));
				_tableModel.removeRow(indecies[i]);
				_table.tableChanged(new TableModelEvent(_tableModel));
				row = null;
			}
			if (indecies.length > 0)
			{
				enableApplyButton(true);
			}
			_table.clearSelection();
			_go.removeButton.setEnabled(false);
			_go.propertiesButton.setEnabled(false);
		}
		// bring up user properties
		else if (e.getSource() == _go.propertiesButton)
		{
			int indecies[] = _table.getSelectedRows();
			// The page's parent container is cast to the groups container, and its parent to the
			// database container; user property dialogs are opened against that database.
			DatabaseBO dbContainer =
			        (DatabaseBO) ((GroupsCtrBO) getParentCtr()).getParent();
			// One property dialog is opened per selected row, keyed by the user name in column 0.
			for (int i = 0; i < indecies.length; i++)
			{
				ContainerViewBO.openUserProperties(dbContainer, (String) _table
				        .getValueAt(indecies[i], 0));
			}
		}
	}

	public void init()
	        throws SQLException
	{
		_go.nameTextLabel.setText(((GroupSO) getSO()).getName());
		Vector headers = new Vector();
		headers.addElement(ASEUtils.getString("MSG_USER_NAME"));
		_selections = ((GroupSO) getSO()).fillDialogList();
		_tableModel =
		        new JLabelTableModel(headers, ((GroupSO) getSO()).fillTableList());
		_table = new ASETable(_tableModel);

		// disable add/delete user if "public" group
		if (((GroupSO) getSO()).getName().equals("public"))
		{
			_go.addButton.setEnabled(false);
			_go.removeButton.setEnabled(false);
		}
		else
		{
			// enable remove/properties buttons on selection
			TableSelectionListener tableListener = new TableSelectionListener()
			{
				public void deSelectAction()
				{
					_go.removeButton.setEnabled(false);
					_go.propertiesButton.setEnabled(false);
				}

				public void selectAction()
				{
					_go.removeButton.setEnabled(true);
					_go.propertiesButton.setEnabled(true);
				}
			};
			_table.getSelectionModel().addListSelectionListener(tableListener);
		}
		// Cells hold JLabel objects, so the renderer is registered for that class.
		_table.setDefaultRenderer((new JLabel()).getClass(),
		                          new MyCellRenderer());
		_go.userListScrollPane.getViewport().setView(_table);
	}

	public boolean deploy()
	        throws SQLException
	{
		// The starting membership is queried again here rather than kept from init.
		Vector startUser = ((GroupSO) getSO()).fillTableList();
		// Vector.contains compares rows with equals, so a user counts as unchanged only when its
		// whole row matches. The data is cloned so the loops work on a snapshot.
		Vector currUser = (Vector) _tableModel.getData().clone();
		// Users present at the start but no longer in the table get changeGroup(name, true); users
		// newly in the table get changeGroup(name, false) in the second loop.
		for (int i = 0; i < startUser.size(); i++)
		{
			Vector user = (Vector) startUser.elementAt(i);
			if (!currUser.contains(user))
			{
				((GroupSO) getSO()).changeGroup((String) user.elementAt(0), true);
			}
		}
		for (int i = 0; i < currUser.size(); i++)
		{
			Vector user = (Vector) currUser.elementAt(i);
			if (!startUser.contains(user))
			{
				((GroupSO) getSO()).changeGroup((String) user.elementAt(0), false);
			}
		}
		return true;
	}

	public void releaseResources()
	{
		// The null check lets release run more than once; _go is cleared only after its listeners
		// are detached.
		if (_go != null)
		{
			_go.propertiesButton.removeActionListener(this);
			_go.addButton.removeActionListener(this);
			_go.removeButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
		}
		super.releaseResources();
	}
}
