/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import javax.swing.JPanel;

/** A page that shows a panel and accepts every step; plug-in pages override what they need. */
public class DefaultSCPageController implements SCPageController2 {
    protected SCDialogSupport _dialogSupport;
    protected JPanel _jpanel;
    private String _title;

    public DefaultSCPageController(SCDialogSupport dialogSupport, JPanel jpanel) {
        this(dialogSupport, jpanel, null);
    }

    public DefaultSCPageController(SCDialogSupport dialogSupport, JPanel jpanel, String title) {
        _dialogSupport = dialogSupport;
        _jpanel = jpanel;
        _title = title;
    }

    public JPanel getJPanel() {
        return _jpanel;
    }

    public String getPageTitle() {
        return _title;
    }

    public boolean isModified() {
        return false;
    }

    public void onInitDialog() {
    }

    public boolean onSetActive() {
        return true;
    }

    public boolean onKillActive() {
        return true;
    }

    public boolean onWizardBack() {
        return true;
    }

    public int onWizardNext() {
        return 0;
    }

    public boolean onWizardFinish() {
        return true;
    }

    public boolean onOk() {
        return true;
    }

    public boolean onCancel() {
        return true;
    }

    public void onHelp() {
    }

    /** Shows the dialog this page belongs to; true when it closed with OK or Finish. */
    public boolean showDialog(SCDialogSupport dialogSupport) {
        return dialogSupport.render();
    }

    public void releaseResources() {
        _dialogSupport = null;
        _jpanel = null;
    }
}
