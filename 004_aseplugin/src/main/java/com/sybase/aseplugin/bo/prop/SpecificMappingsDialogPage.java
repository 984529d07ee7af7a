package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.bo.dlg.ASEPageController;
import com.sybase.aseplugin.go.dlg.AddSpecificMappingDlgGOPage;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Single page of the specific mapping dialog. OK stays tied to the remote login field being
 * non-blank.
 */
class SpecificMappingsDialogPage extends ASEPageController implements DocumentListener {

	private AddSpecificMappingDlgGOPage _go = (AddSpecificMappingDlgGOPage)getJPanel();

	public SpecificMappingsDialogPage(SCDialogSupport scdialogsupport, Vector localLogins,SpecificMappingsDialog parent)
	{
		super(scdialogsupport, new AddSpecificMappingDlgGOPage());
		this._go.localLoginComboBox.setRenderer(new MyCellRenderer());
		// Logins are added in vector order, so the selected index maps straight back to the
		// caller's localLogins. Each item is a JLabel, which MyCellRenderer draws with its icon.
		for(int i=0;i<localLogins.size();i++)
		{
			this._go.localLoginComboBox.addItem(new JLabel((String)localLogins.elementAt(i),LoginBO.LOGIN_ICON,JLabel.CENTER));	
		}
		// Only the remote login field is watched, because it alone decides whether OK is enabled.
		this._go.remoteLoginTextField.getDocument().addDocumentListener(this);
	}

	public String getRemoteLogin()
	{
		return this._go.remoteLoginTextField.getText();
	}

	public int getLocalLogin()
	{
		// -1 when the combo box has no selection.
		return this._go.localLoginComboBox.getSelectedIndex();
	}
	
	public boolean getTrustedPassword()
	{
		return this._go.trustedPasswordCheckBox.isSelected();
	}

	
	/**
	 * <p>
	 * On ok button pushed.
	 *
	 * @return true
	 *
	 */
	
	public boolean onOk()
	{
		((SpecificMappingsDialog)getParent()).setCloseState(SpecificMappingsDialog.DLG_OK);
		// Returning true lets the dialog close. The close state set just above tells the caller
		// which button ended it.
		return true;
	}

	
	/**
	 * <p>
	 * On cancel button pushed.
	 *
	 * @return true
	 *
	 */
	
	public boolean onCancel()
	{
		((SpecificMappingsDialog)getParent()).setCloseState(SpecificMappingsDialog.DLG_CANCEL);
		return true;
	}

	/**
	 * Gives notification that an attribute or set of attributes changed.
	 * @param documentevent Document event
	 */

	public void changedUpdate(DocumentEvent documentevent)
	{
		enableComponents();
	}

	/**
	 * Gives notification that there was an insert into the document.
	 * @param documentevent DocumentEvent
	 *
	 */

	public void insertUpdate(DocumentEvent documentevent)
	{
		enableComponents();
	}

	/**
	 * Gives notification that a portion of the document has been removed.
	 * @param documentevent Document event
	 *
	 */

	public void removeUpdate(DocumentEvent documentevent)
	{
		enableComponents();
	}

	/**
	 * Enables the OK button only when a remote login has been entered.
	 */

	public void enableComponents()
	{
		// A value of only spaces counts as empty, so OK stays disabled.
		boolean enabled = this._go.remoteLoginTextField.getText().trim().length() > 0;
		enableOkButton(enabled);
	}

}
