/*
 * Deploys the archive named in a DeployModel into the model's repository and reports progress,
 * cancellation and the result to a status handler. It is meant to run off the event thread. run
 * builds a JEarImporter and deploys the archive's EJB bundles, then its web bundles, then its
 * application client bundles, according to the archive types the importer reports. When the
 * model's overwrite flag is off, an application, EJB package or web application whose name is
 * already in the repository opens a DuplicateDialog. The user's choice keeps the name, gives a
 * free alternate name, or cancels the whole run. The handler must be a DeployStatusPanel, because
 * the outcome is reported through that cast.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.EjbBundleDescriptor;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DuplicateDialog;
import com.sybase.jaguar.importer.JEarImporter;
import com.sybase.jaguar.importer.JStatusDialogInterface;

import java.awt.Frame;
import java.util.Enumeration;

import javax.swing.SwingUtilities;

public class EarImporterCallClass implements Runnable {

  private Frame _frame;
  private DeployModel _model;
  private JStatusDialogInterface _statusHandler;

  /**
   * Keeps the parent frame for the duplicate dialogs, the model that supplies repository, file
   * name and flags, and the handler that receives status messages.
   */
  public EarImporterCallClass(Frame frame, DeployModel model, JStatusDialogInterface sH) {
     _frame=frame;
     _model=model;
     _statusHandler=sH;
  }
  public void run() {

    Object _lock = null;

    try {

      // The importer is always set to overwrite; the model's overwrite flag below only decides
      // whether name clashes are put to the user first.
      JEarImporter importer = new JEarImporter(_model.getRepository(), _model.getFileName());
      importer.setOverWrite(true);
      importer.setGenerateStubsAndSkels(_model.getGenerateStubsAndSkels());

      importer.setStatusDialogInterface(_statusHandler);
      _statusHandler.setStatusMsg(MessageText.getString("dtDeploying"));

    // With overwrite on, every bundle is deployed under its own name, with no repository lookups
    // and no dialogs.
    if (_model.getOverwrite()) {

      //
      //  Simply deploy
      //
      if (importer.isApplication() || importer.isEJBJar()) {
        Enumeration bundles = importer.getEJBBundleDescriptors();
        while(bundles.hasMoreElements()) {
          EjbBundleDescriptor bundle = (EjbBundleDescriptor) bundles.nextElement();
          importer.deployEJBBundle(bundle);
        }
        // Called once, after all EJB bundles of the archive are deployed.
        importer.setEjbReferences();
      }

      if (importer.isApplication() || importer.isWar()) {
        Enumeration bundles = importer.getWebBundleDescriptors();
        while(bundles.hasMoreElements()) {
          WebBundleDescriptor bundle = (WebBundleDescriptor) bundles.nextElement();
          importer.deployWebAppBundle(bundle);
        }
      }

      if (importer.isApplication() || importer.isApplicationClientJar()) {
        Enumeration bundles = importer.getApplicationClientDescriptors();
        while(bundles.hasMoreElements()) {
          ApplicationClientDescriptor bundle = (ApplicationClientDescriptor) bundles.nextElement();
          importer.deployAppClient(bundle);
        }
      }

    } else {

      // These are reused by every clash check that follows, and each check resets validName and
      // alternateName before its loop.
      boolean validName = false;
      int selectedOption;
      String alternateName = null;
      String name = null;

      //
      // Use the alternate names / Don't deploy
      // for the deploy packages that matched.
      //
      if (importer.isApplication()) {
        name = importer.getApplicationName();             
        if (_model.getRepository().getApplication(name) != null) {
          validName = false;
          alternateName = name;
          // Repeats until a choice settles the name. Option 2 keeps the clashing name. Option 3 is
          // accepted only when the repository has no application under the typed name. Any option
          // value not listed shows the dialog again. For example, typing a name that already
          // exists leaves validName false and reopens the dialog, now showing that rejected name.
          while (!validName) {
            final DuplicateDialog dupDialog = new DuplicateDialog(_frame, MessageText.getString("dtDuplicateObjectTitle"),
                              (new MessageText(MessageText.getString("dtDuplicateAppMsg"), alternateName)).toString(),
                              MessageText.getString("dtOverwriteApp"), MessageText.getString("dtDeployAppWithAlternateName"), "",
                              alternateName);
   
            // invokeAndWait shows the dialog on the event dispatch thread and blocks this thread
            // until show returns, so run must not itself execute on that thread; the selection is
            // read only afterwards.
            SwingUtilities.invokeAndWait(new Runnable() {
		     public void run()
		     {
		       dupDialog.show();
		     }
		     });
            
            selectedOption = dupDialog.getSelectedOption();
            switch(selectedOption)
            {
            case 2:
              validName = true;
              break;
   
            case 3:
              alternateName = dupDialog.getAlternateName();
              if (_model.getRepository().getApplication(alternateName) == null) {
                importer.setApplicationName(alternateName);
                validName = true;
              }
              break;
   
            // Either option cancels the entire run, including bundles not yet deployed, and
            // deploymentCompleted is not reported.
            case 1:
            case 4:
              ((DeployStatusPanel) _statusHandler).deploymentCanceled();
              return;
            }
          }
        }
      }

      if (importer.isApplication() || importer.isEJBJar()) {
        Enumeration bundles = importer.getEJBBundleDescriptors();
        while(bundles.hasMoreElements()) {
          EjbBundleDescriptor bundle = (EjbBundleDescriptor) bundles.nextElement();

          // Follows the same loop as the application check, but tests each EJB bundle's name
          // against the repository's packages and attaches an accepted alternate name to that
          // bundle alone.
          name = importer.getName(bundle);
          if (_model.getRepository().getPackage(name) != null) {
            validName = false;
            alternateName = name;
            while (!validName) {
              final DuplicateDialog dupDialog = new DuplicateDialog(_frame, MessageText.getString("dtDuplicateObjectTitle"),
                                (new MessageText(MessageText.getString("dtDuplicatePackageMsg"), alternateName)).toString(),
                                MessageText.getString("dtOverwritePackage"), MessageText.getString("dtDeployPackageWithAlternateName"), "",
                                alternateName);

	      SwingUtilities.invokeAndWait(new Runnable() {
		          public void run()
		          {
		            dupDialog.show();
		          }
		      });

              selectedOption = dupDialog.getSelectedOption();
              switch(selectedOption)
              {
              case 2:
                validName = true;
                break;

              case 3:
                alternateName = dupDialog.getAlternateName();
                if (_model.getRepository().getPackage(alternateName) == null) {
                  importer.setAlternateName(bundle, alternateName);
                  validName = true;
                }
                break;

              case 1:
              case 4:
                ((DeployStatusPanel) _statusHandler).deploymentCanceled();
                return;
              }
            }
          }
          // Reached both when the name was kept and when it was replaced; a bundle whose name is
          // free is deployed without any dialog.
          importer.deployEJBBundle(bundle);
        }
        importer.setEjbReferences();
      }

      if (importer.isApplication() || importer.isWar()) {
        Enumeration bundles = importer.getWebBundleDescriptors();
        while(bundles.hasMoreElements()) {
          WebBundleDescriptor bundle = (WebBundleDescriptor) bundles.nextElement();

          // Web bundles are checked against the repository's web applications, with an alternate
          // name set per bundle.
          name = importer.getName(bundle);
          if (_model.getRepository().getWebApplication(name) != null) {
            validName = false;
            alternateName = name;
            while (!validName) {
              final DuplicateDialog dupDialog = new DuplicateDialog(_frame, MessageText.getString("dtDuplicateObjectTitle"),
                                (new MessageText(MessageText.getString("dtDuplicateWebAppMsg"), alternateName)).toString(),
                                MessageText.getString("dtOverwriteWebApp"), MessageText.getString("dtDeployWebAppWithAlternateName"), "",
                                alternateName);

              SwingUtilities.invokeAndWait(new Runnable() {
		          public void run()
		          {
		            dupDialog.show();
		          }
		      });

              selectedOption = dupDialog.getSelectedOption();
              switch(selectedOption)
              {
              case 2:
                validName = true;
                break;

              case 3:
                alternateName = dupDialog.getAlternateName();
                if (_model.getRepository().getWebApplication(alternateName) == null) {
                   importer.setAlternateName(bundle, alternateName);
                  validName = true;
                }
                break;

              case 1:
              case 4:
                ((DeployStatusPanel) _statusHandler).deploymentCanceled();
                return;
              }
            }
          }
          importer.deployWebAppBundle(bundle);
        }
      }

        // Application client bundles are deployed with no duplicate check in both branches.
        if (importer.isApplication() || importer.isApplicationClientJar()) {
          Enumeration bundles = importer.getApplicationClientDescriptors();
          while(bundles.hasMoreElements()) {
            ApplicationClientDescriptor bundle = (ApplicationClientDescriptor)
                                                 bundles.nextElement();
            importer.deployAppClient(bundle);
          }
        }
    }

    ((DeployStatusPanel) _statusHandler).deploymentCompleted();
    
    }
    catch(Exception e) {
    ((DeployStatusPanel) _statusHandler).deploymentFailed(e);
       
    }
    catch (java.lang.Throwable w) {
        ((DeployStatusPanel) _statusHandler).deploymentFailed(w);
    }


  }
}
