package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.sql.SQLs;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.UIManager;

/**
 * A common confirmation dialog panel for deleting items.
 */
public class ItemsConfirmDlgGOPage extends ASEBaseGridBagPanel
{
	public ASALabel iconLabel;
	public ASEMultiLineLabel introLabel;
	public ASAList itemsList;
	public ASACheckBox optionCheckBox;

	/**
	 *  Create a new instance of ItemsConfirmDlgGOPage
	 *
	 *  @param objectType
	 *      required object type name, should be an instance of "String".
	 *  @param optionLabelText
	 *      text of the optional end-line checkbox, should be an instance of "String".
	 *      If use "null", this optional checkbox will be removed from dialog.
	 */
	public ItemsConfirmDlgGOPage(String objectType, String optionLabelText)
	{
		super (ASEBaseGridBagPanel.DIALOG);
		init(objectType, optionLabelText);
	}

	/**
	 * With no option text, no checkbox is added.
	 */
	public ItemsConfirmDlgGOPage(String objectType)
	{
		this (objectType, null);
	}

	public ItemsConfirmDlgGOPage()
	{
		this ("object type", "also delete some more stuff");
	}

	// ------------------------------ privates ------------------------------

	private void init(String objectType, String optionText)
	{
		// iconLabel uses the look and feel's question icon, as in a JOptionPane question dialog.
		iconLabel = new ASALabel(UIManager.getIcon("OptionPane.questionIcon"));

        String msg = null;
		// The kill wording is used only when objectType equals the localized DNAME_PROCESSES name.
		// Every other type gets the delete wording. A null objectType throws here.
		if (objectType.equals(ASEUtils.getString("DNAME_PROCESSES"))) {
			msg = ASEUtils.getString("MSG_KILL_PROCESSES_QUESTION");
		} else {
			msg = ASEUtils.getString("MSG_DELETE_OBJECT_QUESTION");
		}
		// objectType is passed along with the chosen message key.
		introLabel = new ASEMultiLineLabel(SQLs.getString(msg, objectType));


		itemsList = new ASAList();
		itemsList.setHasIconTextData(true);
		itemsList.getScrollPane().setPreferredSize(new Dimension(300, 100));

		int y = 0;
		add(iconLabel,  0,y, 1,1, 0,0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS,0,0);
		// The intro sits beside the icon in row 0 and takes all extra width.
		add(introLabel, 1,y++, 1,1, 1,0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS,0,0);

		// The list spans every column and takes all spare space.
		add(itemsList.getScrollPane(), 0, y++, 0,1, 1,1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS,0,0);

		// optionCheckBox stays null when no text is given, so callers must check for null before
		// reading it.
		if (optionText!=null) {
			optionCheckBox = new ASACheckBox(optionText);
			optionCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_ALSO"));
			add(optionCheckBox, 0, y++, 0,1, 0,0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,0,0);
		}
	}
}
