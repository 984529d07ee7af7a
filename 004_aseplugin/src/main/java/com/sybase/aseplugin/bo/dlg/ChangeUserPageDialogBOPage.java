package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.go.dlg.ChangeUserDlgGOPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTextField;

class ChangeUserPageDialogBOPage extends ASEPageController {
    /**
     * Field initializers run after the super call, so getJPanel() here returns the
     * ChangeUserDlgGOPage handed to the superclass constructor.
     */
    private ChangeUserDlgGOPage _go = (ChangeUserDlgGOPage) getJPanel();

    private DatabaseSO _dbSO;

    private JTextField _jOwner;

    private JLabel _jlabelTransfer;

    /**
     * The constructor.
     *
     * @param dbSO The database that will have a user's dbo replaced.
     */
    public ChangeUserPageDialogBOPage(SCDialogSupport ds,
                DatabaseSO dbSO, Vector valid_logins, String orig_login,
                JLabel jlabelTransfer, JTextField jOwner) {
        super(ds, new ChangeUserDlgGOPage());
        _dbSO = dbSO;
        _jOwner = jOwner;

        _jlabelTransfer = jlabelTransfer;

        // Every entry of valid_logins must be a String; each is wrapped with the login icon as a
        // combo box item.
        for (int i= 0; i < valid_logins.size(); ++i) {

            ASAIconTextData itd = new ASAIconTextData(LoginBO.LOGIN_ICON,
                    (String) valid_logins.elementAt(i));

            _go.loginComboBox.addItem(itd);
        }

        String orig_user = _jOwner.getText();

        _go.loginComboBox.setSelectedItem(orig_user);

    }

    public String getHelpID(){
        return "HELP_DATABASE_DLG_CHOOSE_AN_OWNER_1252";
    }

    /**
     * This is called when the user clicks the dialog's OK button.
     *
     * @return true if the dialog will close, false if it will not.
     */
    public boolean onOk() {
        // The chosen login is reported back through the caller's owner text field.
        _jOwner.setText(_go.loginComboBox.getSelectedString());

        // An unchecked box clears the caller's transfer label to "" rather than leaving an earlier
        // message.
        String done_msg = _go.transferAliasCheckBox.isSelected()?
                ASEUtils.getString("MSG_TRANSFER_ALIASES"):"";

        _jlabelTransfer.setText(done_msg);
        // OK always closes this page.
        return true;
    }
}
