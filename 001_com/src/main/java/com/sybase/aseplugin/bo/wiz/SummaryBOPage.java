/*
 * Final page of the web services configuration wizard: it shows the summary composed by the shared
 * configuration object, offers to save a template, and on Finish applies the configuration on a
 * background thread. The parent wizard's skip level serves as a phase flag. onSetActive resets it
 * to -1, and onWizardFinish starts the work only while it reads -1, returning false so the dialog
 * stays open to show progress; any other value lets Finish close the dialog. init must run before
 * the save button reacts, because it registers this page as the button's listener.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOSummaryPage;
import com.sybase.aseplugin.so.WebServicesConfigurationSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

class SummaryBOPage extends ASEBaseWizardPage2 implements ActionListener {
    private WebServicesConfigurationWizard _parent;
    WebServicesConfigurationSO _so;
    WebServicesConfigurationWizGOSummaryPage _go;

    public SummaryBOPage(WebServicesConfigurationWizard w) {
        super(w, new WebServicesConfigurationWizGOSummaryPage(), MessageText.getString("MSG_SUMMARY_PAGE_WIZ"));
        _parent = w;
        _go     = (WebServicesConfigurationWizGOSummaryPage) getJPanel();
        _so     = (WebServicesConfigurationSO) getSO();
    }

    public void init() {
        _go.saveTemplateButton.addActionListener(this);
    }
    
    public boolean onSetActive() {
        // Resetting the skip level to -1 marks the page as not yet applied, which onWizardFinish
        // checks.
        _parent.setSkipLevel(-1);
        _go.summaryTextArea.setText(_so.composeSummary());
        return true;
    }
    
    public boolean onWizardBack() {
        // Leaving by Back notifies the parent through skipConsumer(false) before the page changes.
        _parent.skipConsumer(false);
        return true;
    }
    
    public void actionPerformed(ActionEvent e) {
        try {
            // The file picked in a save dialog is passed to saveTemplate; any exception from
            // browsing or saving is shown in a details error box instead of being thrown on.
            _so.saveTemplate(Support.browseForNewFile(getJDialog(), null, JFileChooser.SAVE_DIALOG));
        }
        catch (Exception ex) {
            Support.showDetailsError(null, this.getClass(),ex.getMessage(),ex);
        }
    }
       
    public boolean onWizardFinish() {
        if (_parent.getSkipLevel() == -1) { // first call do update process
            // Hides the template controls and shows a progress bar running from 0 to 100, turning
            // the page into a progress view.
            _go.saveTemplateButton.setVisible(false);
            _go.finishMultiLineLabel.setVisible(false);
            _go.templateMultiLineLabel.setVisible(false);
            
            _go.progressBar.setVisible(true);
            _go.progressBar.getModel().setMaximum(100);
            _go.progressBar.setStringPainted(true);
            
            _go.summaryTextArea.setText(MessageText.getString("WS_CONFIG_WIZ_SUMMARY_IN_PROGRESS"));
            _go.summaryTextArea.append("\n");
            
            // With Back and Finish disabled and Cancel renamed to Close, the only remaining action
            // while the work runs is to dismiss the dialog.
            enableBackButton(false);
            enableFinishButton(false);
            
            _parent.renameCancelToClose();
            
            // Steps run in a fixed order, and progress is set to 10, 25, 50 and 100 after the
            // interfaces file, property file, SSL and script steps. The property file is rewritten
            // only when defaults changed, and SSL is configured only when its settings changed.
            Thread t = new Thread() {
                public void run() {
                    _so.updateInterfacesFile();
                    _go.progressBar.getModel().setValue(10);

                    if (_so.defaultsChanged())
                        _so.updatePropFile();
                    _go.progressBar.getModel().setValue(25);

                    if (_so.isSSLConfigChanged()) {
                        _go.summaryTextArea.append("\n");
                        try {
                            _go.summaryTextArea.append(_so.execConfigSSL());
                        } catch (Exception e) {
                            // An SSL failure is shown to the user but does not stop the remaining
                            // steps.
                            Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
                        }
                    }
                    _go.progressBar.getModel().setValue(50);

                    _go.summaryTextArea.append(_so.installWSScript());
                    _go.progressBar.getModel().setValue(100);

                    _go.summaryTextArea.append("\n");
                    _go.summaryTextArea.append(MessageText.getString("WS_CONFIG_WIZ_SUMMARY_COMPLETED"));
                    // Moving the caret to the end scrolls the completion message into view.
                    _go.summaryTextArea.setCaretPosition(_go.summaryTextArea.getText().length());                
                }
            };
            t.start();
            // don't close dialog now
            return false;
        }
        return true;
    }

}
