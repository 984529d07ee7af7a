/*
 * Runs the Create EJB Server wizard as two pages that share one EJBServerSO: an input page, then a
 * summary. On finish it creates the server, refreshes the parent container and selects the new
 * entry so that its properties are shown. Any failure is reported in a details dialog and makes
 * deploy return false.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.EJBsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.EJBServerSO;
import com.sybase.central.SCPageController;
import com.sybase.jaguar.config.DuplicateElementException;

import java.util.Vector;

/**
 * Controller for the master page in Create EJB Server.
 */
public class EJBServerWizard extends ASEBaseWizardDialog2 {
    public EJBServerWizard( EJBServerSO wizSO, EJBsCtrBO ctBO ) {
        super(wizSO, ctBO, MessageText.getString("MSG_ADD_EJB_SERVER"));
    }

    public SCPageController[] getPages() {
        return new SCPageController[]{new EJBServerWizBOPage1(this),
                                      new EJBServerWizBOPage2(this)};
    }

    public boolean deploy() {
        // Order matters here: the container must be refreshed before displayProperties, because
        // that method looks up the new server in the parent by the SO's name.
        try {
            // create the EJB server
            ((EJBServerSO)getSO()).createServer();
            ( (ASEBaseContainer2)getParent() ).refresh();
            displayProperties();
        } catch(DuplicateElementException e) {
            // A duplicate name gets its own message naming the clashing server. This handler comes
            // before the general Exception one so duplicates are not reported as a generic
            // creation error.
            Support.showDetailsError(null, getClass(), getJDialog(),
                                     MessageText.getString("ERR_DUPLICATE_ENTRY") + "\n"
                                     + ( (EJBServerSO)getSO() ).getName()
                                     + MessageText.getString("ALREADY_EXIST_IN_REPOSITORY"), e);
            return false;
        } catch(Exception e) {
            Support.showDetailsError(null, getClass(), getJDialog(),
                                     MessageText.getString(
                                                            "ERR_CREATE_EJB_SERVER"), e);
            // Returning false tells the wizard that creation failed.
            return false;
        }

        return true;
    }

    /**
     * Display the properties of the new or modified
     * instance in the Right Panel.
     */
    public void displayProperties() {

        Vector selected = new Vector();
        // The item the parent container returns for the SO's name becomes the only entry in the
        // selection whose properties are activated.
        selected.addElement(((EJBsCtrBO)getParent()).getItem(((EJBServerSO)getSO()).getName()));
        ContainerViewBO.activateSelectedItemProperties(selected);
    }

}
