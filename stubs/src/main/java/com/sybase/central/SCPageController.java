/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import javax.swing.JPanel;

/**
 * One page of a dialog. The console's dialog support calls onInitDialog once (a wizard page's when
 * it is first shown), onSetActive when the page is shown (false skips a wizard page), onKillActive
 * when leaving it (false stays), the wizard calls, onHelp for the Help button and releaseResources
 * when the dialog is gone.
 */
public interface SCPageController {
    JPanel getJPanel();

    String getPageTitle();

    boolean isModified();

    void onInitDialog();

    boolean onSetActive();

    boolean onKillActive();

    boolean onWizardBack();

    /** 0 moves to the next page, a negative value stays on this one. */
    int onWizardNext();

    boolean onWizardFinish();

    boolean onOk();

    boolean onCancel();

    void onHelp();

    void releaseResources();
}
