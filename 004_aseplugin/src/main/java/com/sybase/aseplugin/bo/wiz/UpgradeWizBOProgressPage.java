package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.util.PortUtil;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.SDCMessageListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Progress page for the upgrade wizard.
 */
class UpgradeWizBOProgressPage extends SDCClusterWizBOProgressPage
{
    private UpgradeThread        upgradeThread;
    private SDCClusterWizardSession session;
    private SDCMessageListener   messageListener;
    private JDialog              dialog;    // Pop up dialog to indicate Upgrade is running.

    /**
     * Constructor
     * 
     * @param parent parent wizard.
     */
    public UpgradeWizBOProgressPage(SDCClusterWizard parent)
    {
        super(parent);
        _go.setImage(ASEImages.getUpgradeWizardImage());
    }

    /**
     * Initialize panel.
     */
    @Override
    public void init()
    {
        _go.descMultiLineLabel.setText(ASEUtils.getString("UPGRADE_WIZ_PROGRESS_INTRO"));
        messageListener = new SDCMessageListener(this);
        session = ((SDCClusterWizard) getParent()).getClusterWizardSession();
        session.setMessageListener(messageListener);

        // The dialog is non-modal, so showing it does not block this page. It is handed to
        // UpgradeThread in onSetActive.
        dialog = new JOptionPane(ASEUtils.getString("UPGRADE_IN_PROGRESS"), JOptionPane.INFORMATION_MESSAGE).createDialog(getJDialog(),
                                                                                                                     getParent()
                                                                                                                             .getTitle());
        dialog.setModal(false);
        dialog.show();
        enableComponents();
    }

    /**
     * onSetActive
     * 
     * @return true if setting active is sucessful.
     */
    @Override
    public boolean onSetActive()
    {
        // Every time this page becomes active, the status is cleared, all navigation is disabled
        // and a new UpgradeThread is started.
        _go.statusTextArea.setText("");
        enableNextButton(false);
        enableFinishButton(false);
        enableBackButton(false);
        enableCancelButton(false);

        // turn off the upgrade check
        SDCClusterSO so      = (SDCClusterSO) getSO();
        ICluster     cluster = so.getCluster();
        // The upgrade check is switched off and the ports are calculated before the thread starts,
        // so the thread sees the final cluster settings.
        cluster.setUpgradeCheck(false);

        // calculate and set the port numbers
        int startPort = so.getStartingPort();
        PortUtil.calculatePortNumbers(cluster, new Integer(startPort));

        upgradeThread = new UpgradeThread((SDCClusterWizard) getParent(), messageListener, session, dialog);
        upgradeThread.start();
        return true;
    }

    /**
     * Release resources.
     */
    @Override
    public void releaseResources()
    {
        // Clearing the reference does not stop a thread that is already running.
        upgradeThread = null;
        session = null;
        messageListener = null;
        super.releaseResources();
    }

    /**
     * Invoke this when Back clicked.
     * 
     * @return true to change page, false if not allowed.
     */
    @Override
    public boolean onWizardBack()
    {
        upgradeThread = null;
        return true;
    }

    /**
     * Invoke this when Next or Finish clicked.
     * 
     * @return -1 to remain on the current page.
     */
    @Override
    public int onWizardNext()
    {
        // Next starts the upgrade again on a fresh thread and returns -1 to stay on this page.
        upgradeThread = null;
        enableBackButton(false);
        enableCancelButton(false);
        // just rerun current page
        onSetActive();
        return -1;
    }
}
