/*
 * Builds the single page of the list selection dialog: a headerless, single-selection list with
 * one icon-and-text row per choice, placed in a generic prompt panel. Selection changes drive the
 * OK button, and getChoice reads the selected row's text.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.go.dlg.GenericPromptDlgGOPage;
import com.sybase.central.SCDialogSupport;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListSelectionDialogBOPage extends ASEPageController implements ListSelectionListener
{
    private ASAMultiList              choiceList;
    private GenericPromptDlgGOPage    page;
	private ListSelectionDialog       parentWin;
	private String                    helpID;

    public ListSelectionDialogBOPage(SCDialogSupport ds, ListSelectionDialog p, String prompt, Vector choices, String helpid)
    {
        super(ds, new GenericPromptDlgGOPage(prompt));
        parentWin = p;
		helpID    = helpid;
        page      = (GenericPromptDlgGOPage)getJPanel();

		choiceList = new ASAMultiList();
		choiceList.setTableHeader(null);
		choiceList.setColumnHasIconTextData(0, true);
		choiceList.getScrollPane().setPreferredSize(new Dimension(200, 75));
		choiceList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // A null choices vector leaves the list empty, so init leaves OK disabled.
        if (choices != null)
		{
			for (int i = 0; i < choices.size(); i++)
			{
				// Each entry is cast to String and shown with the login icon.
				ASAIconTextData data = new ASAIconTextData(LoginBO.LOGIN_ICON, (String)choices.elementAt(i));
				choiceList.addRow(new Object[]{data});
			}
		}
        choiceList.addListSelectionListener(this);
        page.addChoiceComponent(choiceList.getScrollPane(), 1, 3, false, true);
    }
    public void init()
	{
        enableOK();
	}
    public void valueChanged(ListSelectionEvent e)
	{
        // Only a non-empty selection calls enableOK, so clearing the selection does not by itself
        // disable OK.
        if (choiceList.getSelectedColumnCount() > 0)
            enableOK();
	}
    /**
     * @see ASEPageController#getHelpID
     */
    public String getHelpID()
	{
        return helpID;
    }
	public String getChoice()
	{
		int i = choiceList.getSelectedRow();
		// With no row selected, the first row's text is returned.
		if (i < 0)
			i = 0;
		return choiceList.getStringAt(i, 0);
	}
    private void enableOK()
	{
        // OK is enabled exactly when at least one row is selected.
        enableOkButton(choiceList.getSelectedRowCount() > 0);
    }
}
