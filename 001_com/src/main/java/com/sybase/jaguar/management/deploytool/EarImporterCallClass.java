/*
 * Deploys the archive named by the model on a worker thread by handing each EJB bundle, web bundle
 * and application client descriptor in it to a JEarImporter. When the model's getOverwrite() is
 * true, every component is deployed directly. Otherwise, an application, package or web
 * application name that already exists in the repository opens a modal DuplicateDialog on the
 * event thread. The loop repeats until the user chooses overwrite, a name the repository does not
 * hold, or cancel. The outcome goes to the status handler, cast to StatusPanel: completed,
 * canceled, or failed with the caught exception or throwable.
 */
package com.sybase.jaguar.management.deploytool;

import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.EjbBundleDescriptor;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sybase.jaguar.importer.JEarImporter;
import com.sybase.jaguar.importer.JStatusDialogInterface;

import java.awt.Frame;
import java.util.Enumeration;

import javax.swing.SwingUtilities;

/**
 * The EAR Importer Call Class is responsible for passing the jar/war/ear data to the
 * JEarImporter.deployXXX method calls.
 */
public class EarImporterCallClass implements Runnable {
    /**
     * Supplies the repository, archive file name and stub-generation and overwrite flags; the
     * repository is queried afresh for every duplicate check, including each alternate name the
     * user types.
     */
    private DeployModel _model;
    /**
     * Receives the first status message and, after a cast to StatusPanel, the final completed,
     * canceled or failed call, so the handler passed in must be a StatusPanel.
     */
    private JStatusDialogInterface _statusHandler;
    /**
     * Parent frame for every DuplicateDialog this run opens.
     */
    private Frame _frame;

    /**
     * Only stores references; nothing is opened, checked or deployed until run().
     */
    public EarImporterCallClass(Frame frame, DeployModel model, JStatusDialogInterface statusHandler) {
        _frame = frame;
        _model = model;
        _statusHandler = statusHandler;
    }

    /**
     * Must run off the event dispatch thread, because SwingUtilities.invokeAndWait throws an Error
     * when called from it, and the final catch would report that as a deployment failure. Each
     * return inside a duplicate loop skips deploymentCompleted.
     */
    public void run() {
    JEarImporter earImporter = null;
        try {
            // Opening the archive comes first; every isApplication, isEJBJar, isWar and
            // isApplicationClientJar test below asks this importer about the file it read.
            earImporter = new JEarImporter(_model.getRepository(), _model.getFileName());
	    // Set on both paths: on the prompting path a user's overwrite choice leads straight to the
	    // deploy call with the original name, so only a rename avoids replacing an existing
	    // object.
	    earImporter.setOverWrite(true);
            earImporter.setGenerateStubsAndSkels(_model.getGenerateStubsAndSkels());
            // The same handler is given to the importer and then used here for the first status
            // line.
            earImporter.setStatusDialogInterface(_statusHandler);
            // should really define constants for each of these strings
            _statusHandler.setStatusMsg(DTResources.getString("dtDeploying", "Deploying..."));

            // True skips every repository lookup and dialog; false takes the prompting path, which
            // checks applications, packages and web applications but never application clients.
            if (_model.getOverwrite()) {
                // An EAR passes all three isApplication tests, so it deploys EJBs, then web
                // bundles, then clients; a bare JAR, WAR or client JAR passes only the test for
                // its own kind.
                if (earImporter.isApplication() || earImporter.isEJBJar()) {
                    Enumeration ejbs = earImporter.getEJBBundleDescriptors();
                    while (ejbs.hasMoreElements()) {
                        EjbBundleDescriptor ejbBundleDescriptor = (EjbBundleDescriptor)ejbs.nextElement();
                        earImporter.deployEJBBundle(ejbBundleDescriptor);
                    }
                    // Called once, after the whole EJB loop and before any web bundle is deployed;
                    // the prompting path keeps the same order.
                    earImporter.setEjbReferences();
                }
                if (earImporter.isApplication() || earImporter.isWar()) {
                    Enumeration apps = earImporter.getWebBundleDescriptors();
                    while (apps.hasMoreElements()) {
                        earImporter.deployWebAppBundle((WebBundleDescriptor)apps.nextElement());
                    }
                }
                if (earImporter.isApplication() || earImporter.isApplicationClientJar()) {
                    Enumeration appClientJars = earImporter.getApplicationClientDescriptors();
                    while (appClientJars.hasMoreElements()) {
                        earImporter.deployAppClient((ApplicationClientDescriptor)appClientJars.nextElement());
                    }
                }
            } else {
                // check for duplicates and ask user what to do
                if (earImporter.isApplication()) {
                    // first check to see if application exists
                    String appName = earImporter.getApplicationName();
                    // Only an EAR has an application name that can clash. This check runs before
                    // anything is deployed, so canceling here leaves the repository untouched.
                    if (_model.getRepository().getApplication(appName) != null) {
                        // declare this somewhere outside the loop
                        boolean done = false;
                        // Passed to the dialog both for the message and as the original name it
                        // rejects. For example, if "Foo" exists and the user types "Bar", which
                        // also exists, the dialog reopens naming "Bar" and refuses "Bar" again.
                        // Typing a free "Baz" then calls setApplicationName("Baz"). The
                        // alternate-name field starts empty because the default passed is "".
                        String name = appName;
                        while (! done) {
                            // display dialog asking what user wanted to use
                            DuplicateDialog dialog = new DuplicateDialog(_frame,
                                    DTResources.getString("dtDuplicateObjectTitle", "Duplicate Object"),
                                    DTResources.getString("dtDuplicateAppMsg",
                                    "An Application named ''{0}'' already exists.  How would you like to proceed?",
                                    new String[] {name}),
                                    DTResources.getString("dtOverwriteApp", "Overwrite the existing Application"),
                                    DTResources.getString("dtDeployAppWithAlternateName", "Deploy the Application with an alternate name"),
                                    "", name);
                            // The dialog is modal, so show() on the event thread returns only once
                            // it is dismissed, and invokeAndWait keeps this worker blocked until
                            // then, so getSelectedOption below reads the final choice.
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    dialog.show();
                                }
                            });
                            // Any value other than ALTERNATE_NAME_OPTION or OVERWRITE_OPTION,
                            // including the initial CLOSED_OPTION, ends the deployment through the
                            // cancel branch.
                            int option = dialog.getSelectedOption();
                            if (option == DuplicateDialog.ALTERNATE_NAME_OPTION) {
                                String alternateName = dialog.getAlternateName();
                                // The dialog refuses only an empty name or the name it was shown;
                                // this repository lookup catches any other name already taken.
                                if (_model.getRepository().getApplication(alternateName) == null) {
                                    earImporter.setApplicationName(alternateName);
                                    done = true;
                                } else {
                                    // loop back and prompt again (with new name)
                                    name = alternateName;
                                }
                            } else if (option == DuplicateDialog.OVERWRITE_OPTION) {
                                // user wants to overwrite, so exit loop
                                done = true;
                            } else {
                                // cancel option or X'd out
                                ((StatusPanel)_statusHandler).deploymentCanceled();
                                return;
                            }
                        }
                    }
                }

                // get list of J2EE components from Importer
                if (earImporter.isApplication() || earImporter.isEJBJar()) {
                    Enumeration ejbs = earImporter.getEJBBundleDescriptors();
                    while (ejbs.hasMoreElements()) {
                        EjbBundleDescriptor ejbBundleDescriptor = (EjbBundleDescriptor)ejbs.nextElement();
                        String pkgName = earImporter.getName(ejbBundleDescriptor);
                        // Each EJB bundle is checked and resolved just before its own deploy, so
                        // canceling on the third bundle leaves the first two already deployed.
                        if (_model.getRepository().getPackage(pkgName) != null) {
                            // declare this somewhere outside the loop
                            boolean done = false;
                            String name = pkgName;
                            while (! done) {
                                // display dialog asking what user wanted to use
                                DuplicateDialog dialog = new DuplicateDialog(_frame,
                                        DTResources.getString("dtDuplicateObjectTitle", "Duplicate Object"),
                                        DTResources.getString("dtDuplicatePackageMsg",
                                        "A Package named ''{0}'' already exists.  How would you like to proceed?",
                                        new String[] {name}),
                                        DTResources.getString("dtOverwritePackage", "Overwrite the existing Package"),
                                        DTResources.getString("dtDeployPackageWithAlternateName", "Deploy the Package with an alternate name"),
                                        "", name);
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    public void run() {
                                        dialog.show();
                                    }
                                });
                                int option = dialog.getSelectedOption();
                                if (option == DuplicateDialog.ALTERNATE_NAME_OPTION) {
                                    String alternateName = dialog.getAlternateName();
                                    if (_model.getRepository().getPackage(alternateName) == null) {
                                        // The rename is recorded on the descriptor itself, before
                                        // deployEJBBundle at the end of this iteration uses it.
                                        earImporter.setAlternateName(ejbBundleDescriptor, alternateName);
                                        done = true;
                                    } else {
                                        // loop back and prompt again (with new name)
                                        name = alternateName;
                                    }
                                } else if (option == DuplicateDialog.OVERWRITE_OPTION) {
                                    // user wants to overwrite, so exit loop
                                    done = true;
                                } else {
                                    // cancel option or X'd out
                                    ((StatusPanel)_statusHandler).deploymentCanceled();
                                    return;
                                }
                            }
                        }
                        // Reached when there was no clash, when overwrite was chosen, or when a
                        // free alternate name was set.
                        earImporter.deployEJBBundle(ejbBundleDescriptor);
                    }
                    // Runs only after every EJB bundle in the archive has been deployed or renamed
                    // and deployed.
                    earImporter.setEjbReferences();
                }

                if (earImporter.isApplication() || earImporter.isWar()) {
                    Enumeration apps = earImporter.getWebBundleDescriptors();
                    while (apps.hasMoreElements()) {
                        WebBundleDescriptor webBundleDescriptor = (WebBundleDescriptor)apps.nextElement();
                        String appName = earImporter.getName(webBundleDescriptor);
                        // By this check every EJB bundle and any earlier web bundle are already
                        // deployed, so canceling here stops only the remaining web bundles and all
                        // application clients.
                        if (_model.getRepository().getWebApplication(appName) != null) {
                            // declare this somewhere outside the loop
                            boolean done = false;
                            String name = appName;
                            while (! done) {
                                // display dialog asking what user wanted to use
                                DuplicateDialog dialog = new DuplicateDialog(_frame,
                                        DTResources.getString("dtDuplicateObjectTitle", "Duplicate Object"),
                                        DTResources.getString("dtDuplicateWebAppMsg",
                                        "A Web Application named ''{0}'' already exists.  How would you like to proceed?",
                                        new String[] {name}),
                                        DTResources.getString("dtOverwriteWebApp", "Overwrite the existing Web Application"),
                                        DTResources.getString("dtDeployWebAppWithAlternateName", "Deploy the Web Application with an alternate name"),
                                        "", name);
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    public void run() {
                                        dialog.show();
                                    }
                                });
                                int option = dialog.getSelectedOption();
                                if (option == DuplicateDialog.ALTERNATE_NAME_OPTION) {
                                    String alternateName = dialog.getAlternateName();
                                    if (_model.getRepository().getWebApplication(alternateName) == null) {
                                        // Same pattern as the package case: the descriptor carries
                                        // the new name into deployWebAppBundle below.
                                        earImporter.setAlternateName(webBundleDescriptor, alternateName);
                                        done = true;
                                    } else {
                                        // loop back and prompt again (with new name)
                                        name = alternateName;
                                    }
                                } else if (option == DuplicateDialog.OVERWRITE_OPTION) {
                                    // user wants to overwrite, so exit loop
                                    done = true;
                                } else {
                                    // cancel option or X'd out
                                    ((StatusPanel)_statusHandler).deploymentCanceled();
                                    return;
                                }
                            }
                        }
                        earImporter.deployWebAppBundle(webBundleDescriptor);
                    }
                }
                // Application clients go straight to deployAppClient with no repository lookup on
                // either path.
                if (earImporter.isApplication() || earImporter.isApplicationClientJar()) {
                    Enumeration appClientJars = earImporter.getApplicationClientDescriptors();
                    while (appClientJars.hasMoreElements()) {
                        earImporter.deployAppClient((ApplicationClientDescriptor)appClientJars.nextElement());
                    }
                }
            }
            ((StatusPanel)_statusHandler).deploymentCompleted();
        } catch (Exception ex) {
            ((StatusPanel)_statusHandler).deploymentFailed(ex);
        } catch (Throwable th) {
            ((StatusPanel)_statusHandler).deploymentFailed(th);
        }
    }
}
