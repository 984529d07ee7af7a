/*
 * Builds the general properties page for a user-defined web service. init() copies the service's
 * name, owner, creation date, alias, service type, transport, deployed flag and path into the
 * panel, where only the name is an editable text field. deploy() renames the service when the name
 * has changed, after checking the new name. The dependencies button opens a dependency dialog
 * built on the same service object.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.UserDefinedWebServicePropGOGeneralPage;
import com.sybase.aseplugin.so.UserDefinedWebServiceSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.ImageIcon;

class UDWSPropGeneralPage extends ASEBasePropDocPage implements ActionListener {
    private UserDefinedWebServicePropGOGeneralPage _go;

    public UDWSPropGeneralPage(UserDefinedWebServiceProperties stdProt) {
        super(stdProt, new UserDefinedWebServicePropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));

        _go = (UserDefinedWebServicePropGOGeneralPage) getJPanel();
        _go.iconLabel.setIcon(new ImageIcon(ASEImages.getServiceLargeImage()));
        // The page is registered for edits of the name field; its DocumentListener role comes from
        // the base class, since this class itself declares only ActionListener.
        _go.nameTextField.getDocument().addDocumentListener(this);
        // This button is the only action source registered, so actionPerformed does not check the
        // event source.
        _go.dependButton.addActionListener(this);
    }

    public void init() {
        UserDefinedWebServiceSO sp = (UserDefinedWebServiceSO)(getSO());
        _go.nameTextField.setText(sp.getName());
        _go.creatorTextLabel.setText(sp.getOwner());
        _go.creationDateTextLabel.setText(sp.getCreationDate());
        _go.aliasTextLabel.setText(sp.getAlias());
        _go.serviceTextLabel.setText(sp.getServiceType());
        _go.transportTextLabel.setText(sp.getTransport());
        _go.deployedTextLabel.setText(Support.getYesNoString(sp.isDeployed()));
        _go.pathTextLabel.setText(sp.getUserPath());
    }

    public String getHelpID() {
        return "HELP_UDWS_PROP_GENERAL_15";
    }

    public void actionPerformed(ActionEvent ae) {
        // The dependency dialog takes this page's parent properties dialog as its owner and shares
        // the same service object.
        UDWSDependencyProperties cploter = new UDWSDependencyProperties(
                (UserDefinedWebServiceProperties)(getParent()), (UserDefinedWebServiceSO)(getSO()));
        ASEBaseDialog2.showDialog(getJDialog(), cploter);
    }

    public boolean deploy() throws SQLException {
        String sporgname = ((UserDefinedWebServiceSO)(getSO())).getName();
        String spnewname = _go.nameTextField.getText();

        // An unchanged name returns true without touching the database.
        if (sporgname.equals(spnewname)) {
            // don't need to do anything, the name didn't change
            return true;
        }


        // The candidate name is checked through a separate service object on the same connection
        // and database; if the check fails, deploy returns false and no rename is issued.
        if (!Support.verifyObjectName(new UserDefinedWebServiceSO(((UserDefinedWebServiceSO)(getSO())).getConnection(), spnewname,((UserDefinedWebServiceSO)(getSO())).getDatabaseSO()), getJDialog(),
                _go.nameTextField)) {
            return false;
        }

		((UserDefinedWebServiceSO)(getSO())).reName(sporgname,spnewname);
        return true;
    }

    /**
     * Copies the current text of the name field into the service object's name.
     */
    public void nameUpdate() {
        ((UserDefinedWebServiceSO)(getSO())).setName(_go.nameTextField.getText());
    }
}
