package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.EJBListenersCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.EJBListenerSO;
import com.sybase.central.SCPageController;
import com.sybase.jaguar.config.DuplicateElementException;

import java.util.Vector;

/**
 * Controller for the master page in Create EJB Listener
 */
public class EJBListenerWizard extends ASEBaseWizardDialog2 {
    public EJBListenerWizard( EJBListenerSO wizSO, EJBListenersCtrBO ctBO ) {
        super(wizSO, ctBO);
    }

    public SCPageController[] getPages() {
        return new SCPageController[]{new EJBListenerWizBOPage1(this),
                                      new EJBListenerWizBOPage2(this),
                                      new EJBListenerWizBOPage3(this)};
    }

    /**
     * The order matters: create, then refresh the parent container, then display properties.
     * displayProperties looks the new listener up by name in that container. Any failure shows an
     * error dialog and returns false.
     */
    public boolean deploy() {
        try {
            // create the EJB listener
            ((EJBListenerSO)getSO()).createListener();
            ( (ASEBaseContainer2)getParent() ).refresh();
            displayProperties();
        } catch(DuplicateElementException e) {
            Support.showDetailsError(null, getClass(), getJDialog(),
                                     MessageText.getString("ERR_DUPLICATE_ENTRY") + "\n"
                                     + ( (EJBListenerSO)getSO() ).getName()
                                     + MessageText.getString("ALREADY_EXIST_IN_REPOSITORY"), e);
            return false;
        } catch(Exception e) {
            Support.showDetailsError(null, getClass(), getJDialog(),
                                     MessageText.getString(
                                                            "ERR_CREATE_LISTENER"), e);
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
        // Relies on the refresh in deploy having loaded the new item, because it is looked
        // up by the SO's name.
        selected.addElement(((EJBListenersCtrBO)getParent()).getItem(((EJBListenerSO)getSO()).getName()));
        ContainerViewBO.activateSelectedItemProperties(selected);
    }

}
