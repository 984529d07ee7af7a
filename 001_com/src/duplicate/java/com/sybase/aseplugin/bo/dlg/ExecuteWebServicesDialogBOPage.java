/*
 * Shows a web service's parameters in a table with three columns, where only the third column can
 * be edited. Each edit re-checks that every row has a value and enables or disables the OK button
 * to match. On OK, the rows are joined into a "name=value AND ..." string and passed to the web
 * service's execute call. The returned text is shown in a new editor window. The Class objects for
 * the column types are cached in static fields shared by every instance.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.AddObjectDlgGOPage;
import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.Dimension;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ExecuteWebServicesDialogBOPage extends ASEPageController implements DocumentListener
{
	private JTable _table;
	private JLabelTableModel _tableModel;
	private AddObjectDlgGOPage _go;

	private ExecuteWebServicesDialog _parent;

	private SCDialogSupport _ds;

	// web service to execute
	private WebServicesSO _so;

	public ExecuteWebServicesDialogBOPage(SCDialogSupport ds, ExecuteWebServicesDialog parent, String message,
			Vector table, Vector header, WebServicesSO so)
	{
		super(ds, new AddObjectDlgGOPage());
		_ds = ds;
		_parent = parent;
		_go = (AddObjectDlgGOPage)getJPanel();
		_so = so;

		_go.messageLabel.setText(message);

		_tableModel = new JLabelTableModel(table, header);
		_table = new JTable(_tableModel)
		{
			public boolean isCellEditable(int row, int col)
			{
				// Only the value column (index 2) accepts input; the name and other columns stay
				// read-only.
				return (col == 2) ? true : false;
			}

			public Class getColumnClass(int column)
			{
				// load lazily
				return (column == 2) ? myTextFieldClass == null ? myTextFieldClass = classForName("com.sybase.aseplugin.bo.dlg.ExecuteWebServicesDialogBOPage$MyTextField") : myTextFieldClass
						: jLabelClass == null ? jLabelClass = classForName("javax.swing.JLabel") : jLabelClass;
			}
		};

		// The editor is keyed by the same cached Class object that getColumnClass returns for
		// column 2, so that column is edited through a MyTextField bound to this page.
		_table.setDefaultEditor(myTextFieldClass == null ? myTextFieldClass = classForName("com.sybase.aseplugin.bo.dlg.ExecuteWebServicesDialogBOPage$MyTextField") : myTextFieldClass, new DefaultCellEditor(
				new MyTextField(this)));

		_go.scroll.getViewport().add(_table);

	}

	public String getHelpID()
	{
		return "HELP_WEBSERVICES_DLG_EXECUTE_1252";
	}

	public void init()
	{
		// reset dialog buttons
		JButton oBtn = _ds.getStandardButtonById(1);
		oBtn.setText(MessageText.getString("MSG_EXECUTE"));
		int width = (int) oBtn.getSize().getWidth();
		int hight = (int) oBtn.getSize().getHeight();
		// The OK button is relabelled and widened by 20 percent for the longer text; for example,
		// 80 by 24 becomes 96 by 24.
		oBtn.setPreferredSize(new Dimension((int) (width * 1.2), hight));

		_ds.getStandardButtonById(2).setText(MessageText.getString("MENU_CLOSE"));

		enableOK();
	}

	// return the selected rows
	public int[] getSelected()
	{
		return _table.getSelectedRows();
	}

	// generate the where clause
	// return: "name1=val1 AND name2=val2 AND ..."
	private String getWhereClause()
	{
		// generate where clause
		StringBuffer whereClause = new StringBuffer();

		// Each row adds "name=value AND " with the value unquoted. The last five characters are
		// then removed, so rows id/5 and n/x give "id=5 AND n=x".
		for (int i = 0; i < _tableModel.getRowCount(); i++)
		{
			whereClause.append(_tableModel.getValueAt(i, 0)).append("=").append(_tableModel.getValueAt(i, 2)).append(
					" AND ");
		}

		// remove trailing AND
		whereClause.delete(whereClause.length() - 5, whereClause.length());

		return whereClause.toString();
	}

	// execute web service
	public boolean onOk()
	{
		try
		{
			// print the result in Editor
			String title = MessageText.getString("MSG_WEBSERVICES_EXECUTION_RESULT");
			SCEditorFrame editor = new SCEditorFrame();
			editor.create();
			editor.setTitle(title);
			editor.setText(_so.execute(getWhereClause()));
			editor.show();
		}
		catch (SQLException ex)
		{
			Support.showDetailsError(this.getClass(), ex.getMessage(), ex);
		}

		// Returns false whether or not the execution succeeded.
		return false;
	}

	private void enableOK()
	{
		// commit the value being edited, if any
		try
		{
			// getCellEditor returns null when no cell is being edited, hence the caught
			// NullPointerException. Stopping the edit commits the typed text so the checks below
			// see it.
			_table.getCellEditor().stopCellEditing();
		}
		catch (NullPointerException e)
		{
			// not in editing mode, ignore the exception
		}

		// An empty table leaves the button disabled.
		boolean result = _tableModel.getRowCount() > 0 ? true : false;

		for (int i = 0; i < _tableModel.getRowCount(); i++)
		{
			// every value has to be filled in
			if (_tableModel.getValueAt(i, 2).equals(""))
			{
				result = false;
				break;
			}
		}

		// enable the proper button
		setOkButtonEnabled(result);
	}

	// cached class lookups
	static Class myTextFieldClass;
	static Class jLabelClass;

	static Class classForName(String name)
	{
		try
		{
			// A missing class is rethrown as NoClassDefFoundError, so callers need no checked
			// exception.
			return (Class.forName(name));
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// handles text input
	static class MyTextField extends JTextField implements DocumentListener
	{
		private final ExecuteWebServicesDialogBOPage page;
		
		public MyTextField(ExecuteWebServicesDialogBOPage p)
		{
			super();
			
			page = p;
			
			// Every insert, removal or attribute change in the field's text re-runs the page's
			// enableOK check.
			getDocument().addDocumentListener(this);
		}

		// these functions mean the text field content has changed
		public void changedUpdate(DocumentEvent e)
		{
			page.enableOK();
		}

		public void insertUpdate(DocumentEvent e)
		{
			page.enableOK();
		}

		public void removeUpdate(DocumentEvent e)
		{
			page.enableOK();
		}
	}
}
