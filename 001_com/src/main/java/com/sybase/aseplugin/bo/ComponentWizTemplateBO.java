/*
 * Template item that adds an EJB component to a package. It holds the SO, package BO, repository
 * and package, and getWizardDialog hands all four to a new component wizard.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.EJBComponentWizard;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;

import javax.swing.ImageIcon;

/**
 * Wizard template BO for adding an EJB component to a package.
 *
 */
class ComponentWizTemplateBO extends AddWizTemplateBO2 {

    private SOItemInterface _so;
    private EJBPackageBO _parent;

    private JRepository _theRepository;
    private JPackage _package;

    public ComponentWizTemplateBO(SOItemInterface so, EJBPackageBO parent,
            JRepository theRepository, JPackage jpackage) {

        super(so, parent, MessageText.getString("ADD_COMPONENT"), new ImageIcon(
                ASEImages.getAddLoginImage()));
        _so = so;
        _parent = parent;
        _theRepository = theRepository;
        _package = jpackage;

    }

    /**
     * Get the dialog associated with this template.
     *
     * @return Returns the dialog.
     */
    public ASEBaseWizardDialog2 getWizardDialog() {
        // Each call builds a new wizard owned by the viewer frame, and the cast throws if the SO
        // is not an EJBComponentSO.
        return new EJBComponentWizard(Support.getViewerFrame(), (EJBComponentSO) _so, _parent,
                _theRepository, _package);
    }
}
