/*
 * Reuses the shutdown confirmation page for a login that has active processes. After the parent
 * constructor runs, it swaps in the error icon and this case's texts, and hides the reminder and
 * no-wait choices along with the reminder combo box.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.aseplugin.ASEUtils;

import javax.swing.UIManager;

/** The special dialog panel for deleting active logins.
 */
public class LoginProcessesDlgGOPage extends ShutdownConfirmDlgGOPage
{
    // METHODS
	//--------------------------------------------------------------------------
    public LoginProcessesDlgGOPage()
    {
        super();
		iconLabel.setIcon(UIManager.getIcon("OptionPane.errorIcon"));
        questionMultiLineLabel.setText(ASEUtils.
			                           getString("MSG_LOGIN_IS_CURRENTLY_ACTIVE"));
		currentProcessLabel.setText(ASEUtils.
			                        getString("LABC_ACTIVE_PROCESSES"));
		reminderRadioButton.setVisible(false);
		noWaitRadioButton.setVisible(false);
		reminderComboBox.setVisible(false);
	}
}
