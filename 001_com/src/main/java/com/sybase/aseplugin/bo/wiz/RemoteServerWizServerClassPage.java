package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.RemoteServerWizGOServerClassPage;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * This object represents the Business Object class for the page 2 of the Remote
 * Server Wizard. It displays a combo box containing a list of server class
 * names. The default class name is 'ASEnterprise'. On finish the selected
 * class name is stored in the remote server state object.
 * 
 */

class RemoteServerWizServerClassPage extends ASEBaseWizardPage2 {

    private ASAComboBox _serverClassComboBox;

    /**
     * Field initializers run after the superclass constructor returns, so getSO() already has the
     * wizard's state object when setClassNameList() reads it below.
     */
    private RemoteServerSO _remoteServerSO = (RemoteServerSO)getSO();

    /**
     * Page 2 constructor.
     * 
     * @param wizard
     *            The parent wizard (RemoteServerWizard)
     */
    public RemoteServerWizServerClassPage(RemoteServerWizard wizard) {
        super(wizard, new RemoteServerWizGOServerClassPage(), MessageText
                .getString("MSG_REMOTE_SERVER_WIZ_PAGE2"));
        _serverClassComboBox = ((RemoteServerWizGOServerClassPage)getJPanel())
                .remoteServerClassComboBox;
        _serverClassComboBox.setRenderer(new MyCellRenderer());
        // Must come after the combo box and renderer are set, since it adds items to that combo
        // box.
        setClassNameList();
    }

    /**
     * Invoked when the user selects a new page in the wizard.
     * 
     * @return true if input is legal, false otherwise.
     */
    public boolean onSetActive() {
        // Finish is enabled on arrival because a class is already preselected.
        enableFinishButton(true);
        return true;
    }

    /**
     * Invoked by the wizard to display a list of classes into the combo box.
     */

    private void setClassNameList() {

        JLabel cbString;

        // Server icon shown with each entry of the combo box.
        ImageIcon icon = new ImageIcon(ASEImages.getServerSmallImage());

        // populates the remote server class combo box with server class.
        try {
            String sList[] = _remoteServerSO.getClassNameList();
            // Stays 0 when "ASEnterprise" is not in the list, so the first class becomes the
            // default. If the name appears more than once, the last match wins.
            int serverClassIndex = 0;
            for (int i = 0; i < sList.length; i++) {
                // Each entry is a JLabel. getClassName() casts back to JLabel and returns its
                // text, so the two must stay in step.
                cbString = new JLabel(sList[i], icon, JLabel.CENTER);
                _serverClassComboBox.addItem(cbString);
                if (sList[i].equals("ASEnterprise")) {
                    serverClassIndex = i;
                }
            }
            // Make ASEnterprise default.
            _serverClassComboBox.setSelectedIndex(serverClassIndex);
        }
        catch (SQLException sqle) {
            // On failure the combo box keeps only the entries added before the exception.
            Support.showDetailsError(null, this.getClass(), getParent().getJDialog(),
                    sqle.getMessage(), sqle);
        }
    }

    /**
     * Invoked by the wizard to get the classname of the new remote server.
     * 
     * @return the classname of the new remote server.
     */
    private String getClassName() {
        JLabel _item;
        // Returns the label text of the selected entry, which is the server class name as listed
        // by getClassNameList().
        _item = (JLabel)_serverClassComboBox.getItemAt(_serverClassComboBox
                .getSelectedIndex());
        return _item.getText();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sybase.aseplugin.bo.wiz.ASEBaseWizardPage2#init()
     */
    public void init() {
        _serverClassComboBox.requestFocus();
    }

    /**
     * the finish button's method of ASEBaseWizardPage2
     * 
     * @return <code>true</code> if it is successfull, or <code>false</code>
     *         otherwise.
     */
    public boolean deploy() {
        // set the class name
        _remoteServerSO.setClassName(getClassName());

        return true;
    }
}
