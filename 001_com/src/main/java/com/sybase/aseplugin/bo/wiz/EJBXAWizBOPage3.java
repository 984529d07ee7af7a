package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.EJBXAWizGOPage3;
import com.sybase.aseplugin.so.EJBXASO;

/**
 *  Wizard page 3 controller for Create External - jdbc XA.
 *  This page is used to set the database name and the open and close strings.
 */
class EJBXAWizBOPage3 extends ASEBaseWizardPage2 {

    // GUI Components
    private EJBXAWizGOPage3 _go;

    private EJBXASO _so;

    public EJBXAWizBOPage3( EJBXAWizard master ) {
        super(master, new EJBXAWizGOPage3(), MessageText.getString("MSG_EJB_XA_WIZ_PAGE4"));

        // reference the graphics object
        _go = (EJBXAWizGOPage3)getJPanel();
        _so = (EJBXASO)getSO();
    }

    public boolean onSetActive() {
        // Finish is enabled unconditionally here because page 1 only enables Next. The database
        // name and the open and close strings may be left blank.
        enableFinishButton(true);
        return true;
    }


    /**
     * Copies the database name and the open and close strings from the page
     * into the <code>EJBXASO</code>.
     * @return the result of the action
     */
    public boolean deploy() {
        /* set the view info to the server object */
        _so.setDBName(_go.nameofDatabaseTextField.getText().trim());
        _so.setOpenString(_go.openStringTextField.getText().trim());
        _so.setCloseString(_go.closeStringTextField.getText().trim());

        return true;
    }
}
