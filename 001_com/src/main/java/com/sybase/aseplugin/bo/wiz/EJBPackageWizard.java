package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.EJBPackagesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.EJBPackageSO;
import com.sybase.central.SCPageController;
import com.sybase.jaguar.config.DuplicateElementException;

import java.util.Vector;

/**
 * Controller for the master page in Create EJB Package.
 */
public class EJBPackageWizard extends ASEBaseWizardDialog2 {
    /**
     * Constructor method for the <code>EJBPackageWizard</code> class.
     * @param wizSO - the behavior object that is interacting with the wizard
     * @param ctBO - the behavior object of the container holding this
     * package
     */
    public EJBPackageWizard( EJBPackageSO wizSO, EJBPackagesCtrBO ctBO ) {
        super(wizSO, ctBO, MessageText.getString("ADD_PACKAGE"));
    }

    /**
     * This method creates the set of pages in this wizard.
     * @return the set of pages for this wizard
     */
    public SCPageController[] getPages() {
        return new SCPageController[]{new EJBPackageWizBOPage1(this),
                                      new EJBPackageWizBOPage2(this)};
    }

    /**
     * This method is called if the wizard has finished successfully.
     * The <code>createPackage</code> method on the <code>EJBPackageSO</code>
     * behavior object is called to do the actual creation of the new
     * <code>EJBPackage</code>.
     * @return if the creation of the new <code>EJBPackage</code> was
     * successful
     */
    public boolean deploy() {
        // Create, then refresh, then display. The property lookup finds the new package by name in
        // the refreshed container, so the refresh must come first.
        try {
            // create the EJB Package
            ((EJBPackageSO)getSO()).createPackage();

            // refresh the container
            ((ASEBaseContainer2)getParent()).refresh();
            // display the new package's properties
            displayProperties();
        } catch(DuplicateElementException e) {
            // A duplicate name gets a message that includes the name. Like the general case, it
            // returns false so the finish is reported as unsuccessful.
            Support.showDetailsError(null, getClass(), getJDialog(),
                                     MessageText.getString("ERR_DUPLICATE_ENTRY") + "\n"
                                     + ( (EJBPackageSO)getSO() ).getName()
                                     + MessageText.getString("ALREADY_EXIST_IN_REPOSITORY"), e);
            return false;
        } catch(Exception e) {
            // Any other failure shows a generic create-package error, with details taken from the
            // exception.
            Support.showDetailsError(null, getClass(), getJDialog(),
                                     MessageText.getString(
                                                            "ERR_CREATE_PACKAGE"), e);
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
        // getItem is keyed by the name on the SO, which page 1 stored trimmed.
        selected.addElement(((EJBPackagesCtrBO)getParent()).getItem(((EJBPackageSO)getSO()).getName()));
        ContainerViewBO.activateSelectedItemProperties(selected);
    }

}
