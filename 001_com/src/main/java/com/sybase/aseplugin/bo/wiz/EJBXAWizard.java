/*
 * Runs the Create EJB XA Resource wizard over four pages that share one EJBXASO: name and driver,
 * server login, database with open and close strings, then a summary. On finish it creates the
 * resource, refreshes the parent container and selects the new entry to show its properties.
 * Errors are shown in a details dialog and make deploy return false.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.EJBXAsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.EJBXASO;
import com.sybase.central.SCPageController;
import com.sybase.jaguar.config.DuplicateElementException;

import java.util.Vector;

/**
 * Controller for the master page in Create EJB XA Resource.
 */
public class EJBXAWizard extends ASEBaseWizardDialog2 {

    public EJBXAWizard( EJBXASO wizSO, EJBXAsCtrBO ctBO ) {
        super(wizSO, ctBO, MessageText.getString("MSG_ADD_EJB_XA_RESOURCE"));
    }

    public SCPageController[] getPages() {
        return new SCPageController[]{new EJBXAWizBOPage1(this),
                                      new EJBXAWizBOPage2(this),
                                      new EJBXAWizBOPage3(this),
                                      new EJBXAWizBOPage4(this)};
    }

    public boolean deploy() {
        // The refresh must run before displayProperties, because that method finds the new
        // resource in the parent container by the SO's name.
        try {
            // create the XA
            ((EJBXASO)getSO()).createXA();

            ( (ASEBaseContainer2)getParent() ).refresh();
            displayProperties();
        } catch(DuplicateElementException e) {
            // A duplicate name gets a message that includes the clashing name. This catch precedes
            // the general Exception handler so duplicates do not fall into it.
            Support.showDetailsError(null, getClass(), getJDialog(),
                                     MessageText.getString("ERR_DUPLICATE_ENTRY") + "\n"
                                     + ( (EJBXASO)getSO() ).getName()
                                     + MessageText.getString("ALREADY_EXIST_IN_REPOSITORY"), e);
            return false;
        } catch(Exception e) {
            Support.showDetailsError(null, getClass(), getJDialog(),
                                     MessageText.getString(
                                                            "ERR_CREATE_XA"), e);
            // Any other failure also returns false, with the generic XA creation message.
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
        // The container item found under the SO's name is the single selected entry whose
        // properties are activated.
        selected.addElement(((EJBXAsCtrBO)getParent()).getItem(((EJBXASO)getSO()).getName()));
        ContainerViewBO.activateSelectedItemProperties(selected);
    }

}
