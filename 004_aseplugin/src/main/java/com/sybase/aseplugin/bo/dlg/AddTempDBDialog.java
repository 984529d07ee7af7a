/*
 * Shows a modal list of candidate databases and appends the rows the user selects to the caller's
 * ASAMultiList when OK is pressed. showDialog creates the dialog support, builds the controller
 * with its one inner page, and renders it. The inner page reads the enclosing controller's _dbList
 * and _availableDatabases. Each element of availableDatabases must be an Object[] holding one
 * row's cell values.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.TempDBListDlgGOPage;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class AddTempDBDialog extends ASEDialogController
{
	private AddTempDBDialogPage _dlgPage;

	private ASAMultiList _dbList;
	private Vector _availableDatabases;

	private AddTempDBDialog(SCDialogSupport scds, ASAMultiList dbList,
		Vector availableDatabases, String[] columnHeadings)
	{
		super(scds, new SCPageController[1]);

		_dbList = dbList;
		_availableDatabases = availableDatabases;

		_dlgPage = new AddTempDBDialogPage(scds, columnHeadings);
		_pageControllers[0] = _dlgPage;
	}

    public static boolean showDialog(Container parent, ASAMultiList dbList, Vector availableDabases)
	{
        // Passing null for the headings leaves the panel's own column headings unchanged.
        return showDialog(parent, dbList, availableDabases, null);
    }

    public static boolean showDialog(Container parent, ASAMultiList dbList,
        Vector availableDabases, String[] columnHeadings)
	{
		SCDialogSupport scds = Support.createDialogSupport(parent);

		scds.setDialogController(
            new AddTempDBDialog(scds, dbList, availableDabases, columnHeadings));

    	scds.setTitle(ASEUtils.getString("MSG_ADD_TEMP_DATABASE"));
	    scds.setResizable(true);
	    scds.setModal(true);

		return scds.render();
	}

	class AddTempDBDialogPage extends ASEPageController implements ListSelectionListener
	{
		private TempDBListDlgGOPage _go = (TempDBListDlgGOPage)getJPanel();

		public AddTempDBDialogPage(SCDialogSupport scds, String[] columnHeadings)
		{
			super(scds, new TempDBListDlgGOPage());

			_go.dbList.addListSelectionListener(this);

            // The headings are set once here, and init only clears and refills the rows.
            if (columnHeadings != null)
            {
                _go.dbList.setColumnHeadings(columnHeadings);
            }
		}

		public String getHelpID()
		{
			return "HELP_TEMPORARY_DATABASE_GROUP_DLG_ADD_TEMPORARY_DATABASE_1252";
		}

		public void init()
		{
			_go.dbList.clear();

			for (int ii = 0; ii < _availableDatabases.size(); ii++)
			{
				// The cast requires each vector element to be an Object[]; any other element type
				// throws ClassCastException while the page is filled.
				_go.dbList.addRow((Object[])_availableDatabases.elementAt(ii));
			}
		}

		public void valueChanged(ListSelectionEvent e)
		{
			enableComponents();
		}

		public void enableComponents()
		{
			// OK is enabled exactly while at least one database row is selected.
			enableOkButton(_go.dbList.getSelectedRows().length > 0);
		}

		public boolean onOk()
		{
			int[] selectedIndices = _go.dbList.getSelectedRows();

			for (int ii = 0; ii < selectedIndices.length; ii++)
			{
				// Rows are appended in the order that getSelectedRows returns them. Rows already
				// present in the target list are not checked for, so duplicates can be added.
				_dbList.addRow(_go.dbList.getRow(selectedIndices[ii]));
			}

			return true;
		}
	}
}
