/*
 * Tree folder that lists the EJB packages installed on one EJB server, headed by a template item
 * for adding a package. Its menu offers deploying an EJB 1.1 JAR through a wizard and installing a
 * package that already exists in the repository. Each command ends by refreshing this folder so
 * the list matches the server. refreshViewCommand reloads the package data at the SO level before
 * the tree is redrawn.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.EJBInstallExistingDialog;
import com.sybase.aseplugin.bo.wiz.DeployModel;
import com.sybase.aseplugin.bo.wiz.DeployWizard;
import com.sybase.aseplugin.so.EJBPackageSO;
import com.sybase.aseplugin.so.EJBPackagesCtrSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCMenu;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;

import java.awt.Frame;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class EJBPackagesCtrBO extends ASEBaseContainer2 {
    /**
     * Menu ids matched in onCommand; they only need to be distinct within this class.
     */
    private final int CMD_DEPLOY_EJB11JAR = 3001;
    private final int CMD_INSTALL_EXISTING = 3002;

    public EJBPackagesCtrBO(EJBServerBO parent) {
        super(MessageText.getString("DNAME_EJB_INSTALLED_PACKGES"), parent,
              new EJBPackagesCtrSO(parent.getConnection()));
    }

    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader[] headings = { new ASEBaseHeader(MessageText.
                getString(
                "DNAME_PACKAGES"),
                                                       0,
                                                       170) };
        return headings;
    }

    /**
     * The add-package template always comes first, built on a fresh EJBPackageSO for this
     * container, then one EJBPackageBO per package from open(1). A SQLException from open
     * propagates to the caller.
     */
    public Vector getItems(int detailsIndex) throws SQLException {
        Vector subItems = new Vector();

        EJBPackageSO packageSO;

        EJBPackagesCtrSO ctrSO = (EJBPackagesCtrSO)getSO();
        List packages = ctrSO.open(1);
        packageSO = new EJBPackageSO(getConnection(), ctrSO);
        subItems.addElement(new PackageWizTemplateBO(packageSO, this));

        Iterator iter = packages.iterator();
        while (iter.hasNext()) {
            subItems.addElement(new EJBPackageBO(this, (EJBPackageSO)iter.
                    next()));

        }
        return subItems;
    }

    public int getAttributes() {
        return -5;
    }

    public SCMenu getContextMenu() {

        // The menu holds a Deploy submenu with the EJB 1.1 JAR item, followed by the
        // install-existing item.
        ASEMenu context = new ASEMenu();

        ASEMenu deployMenu = new ASEMenu(MessageText.getString(
                "MSG_DEPLOY"),
                                         Support.getMnemonic(
                                                 "MSG_DEPLOY_MNEM"));
        deployMenu.addItem(new ASEMenuItem(
                CMD_DEPLOY_EJB11JAR,
                MessageText.getString("MENU_EJB11JAR_TEXT"),
                MessageText.getString("DEPLOY_MENU_EJB11JAR_HINT"),
                Support.getMnemonic("MENU_EJB11JAR_HINT")));

        context.addItem(deployMenu);

        context.addItem(
                new ASEMenuItem(CMD_INSTALL_EXISTING,
                MessageText.getString("MENU_INSTALL_EXISTING_TEXT"),
                MessageText.getString("MSG_ADD_EJB_PACKAGE"),
                Support.getMnemonic("CONTEXT_MENU_GENERATE_STUB_SKEL_MNEM")));

        return context;
    }

    public void onCommand(JFrame frame, int command, Enumeration targets, int
                          count) {
        switch (command) {
        // Deploying already refreshes the view inside deployEJB11JarCommand; refresh() here
        // redraws the folder once more after that.
        case CMD_DEPLOY_EJB11JAR:
            try {
                deployEJB11JarCommand(frame);
                refresh();
            }
            catch (Exception e) {
                Support.showDetailsError(null, getClass(), e.getMessage(), e);
            }
            break;
        case CMD_INSTALL_EXISTING:
            // Both are declared outside the try so the install step below can use them. If the
            // lookup or the dialog fails, the dialog stays null and the install step is skipped.
            EJBInstallExistingDialog installExistingDialog = null;
            JRepository repository = null;
            try {
                repository = getConnection().getJaguarRepository();
                Vector packageNameVector = new Vector();
                // Only the names of root user packages are offered for installation.
                Enumeration root = repository.getRootUserPackages();

                while (root.hasMoreElements()) {
                    JPackage tpackage = (JPackage)root.nextElement();
                    packageNameVector.addElement(tpackage.getName());
                }

                // With no packages, a message is shown and onCommand returns at once, without
                // opening the dialog.
                if (packageNameVector.size() == 0) {
                    JOptionPane.showMessageDialog
                    (null,
                     MessageText.getString("ERR_CANNOT_INTALL_PACKAGE") +
                     MessageText.getString(
                             "ERR_NO_PACKAGE_AVAILABLE"));
                    return;
                }
                installExistingDialog = EJBInstallExistingDialog.showDialog(
                        Support.
                        createDialogSupport(
                        frame),
                        packageNameVector);

            }
            catch (Exception ex) {
                Support.showDetailsError(null, getClass(), ex.getMessage(), ex);
            }

            // Installs only when the dialog was shown and not cancelled. The repository is
            // non-null here, since the dialog is created only after it is obtained.
            if (installExistingDialog != null &&
                !installExistingDialog.wasCancelled()) {
                try {
                    JPackage tpackage = repository.getPackage(
                            installExistingDialog.getSelectedPackageName());
                    // A name that no longer resolves to a package is skipped quietly, but the
                    // folder is still refreshed.
                    if (tpackage != null) {
                        ASConnection conn = getConnection();
                        conn.getEJBServerReference().addPackage(tpackage);
                        // The repository is saved only after the package has been added to the
                        // server reference.
                        repository.save();
                    }
                    refresh();
                }
                catch (Exception ex) {
                    // Any failure here shows only the generic cannot-install message, without
                    // exception details.
                    JOptionPane.showMessageDialog
                    (null,
                     MessageText.getString(
                             "ERR_CANNOT_INTALL_PACKAGE"));
                }
            }
            break;
        default:
            break;
        }

    }

    /**
     * Copies the connection's server host, port, user name and password into a DeployModel with
     * type "jar" and shows the deploy wizard. After show returns, it refreshes this view and then
     * the repository's modules.
     */
    public void deployEJB11JarCommand(Frame frame) {

        ASConnection aConn = getConnection();
        DeployModel model = new DeployModel();
        model.setHostName(aConn.getJaguarHost());
        model.setPort(aConn.getJaguarPort());
        model.setUserName(aConn.getJaguarUserName());
        model.setPassword(aConn.getJaguarUserPassword());
        model.setDeployType("jar");
        DeployWizard wiz = new DeployWizard(frame, model);
        wiz.show();
        refreshViewCommand(frame); //refresh EJB server's package list
        try {
            getConnection().getJaguarRepository().refreshModules();
        }
        catch (Exception e) {
            // A failed module refresh is reported on its own; the view refresh above has already
            // happened.
            Support.showDetailsError(null, getClass(), e.getMessage(), e);
        }
    }

    public void refreshViewCommand(Frame frame) {
        try {
            ((EJBPackagesCtrSO)getSO()).refreshPackages();
            refresh();
        }
        catch (Exception e) {
            Support.showDetailsError(null, getClass(), e.getMessage(), e);
        }
    }

}
