package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.wiz.UpgradeWizGOIntroPage;
import com.sybase.aseplugin.so.ServerSO;

/**
 * Introduction Page for the upgrade wizard.
 */
class UpgradeWizBOIntroPage extends ASEBaseWizardPage2
{
    private UpgradeWizGOIntroPage _introGO;
    /**
     * Set once in init; enableComponents reads it to decide whether Next is allowed.
     */
    private boolean hasSALogin = false;

    /**
     * Constructor
     * 
     * @param parent parent dialog.
     */
    public UpgradeWizBOIntroPage(ASEBaseWizardDialog2 parent)
    {
        super(parent, new UpgradeWizGOIntroPage(), ASEUtils.getString("WIZ_INTRO_PAGE_TITLE"));
        _introGO = (UpgradeWizGOIntroPage) getJPanel();
        // no button for this page
        _introGO.setDisplayScheduleButton(false);
        _introGO.setDisplayPreviewButton(false);
    }

    /**
     * Initialize the panel.
     */
    @Override
    public void init()
    {

        ServerSO sourceSO = ((UpgradeWizard) getParent()).getSourceSO();

        // Both the sa_role and the login name "sa" are required. Otherwise Next stays disabled and
        // the identity label is shown.
        if (sourceSO.getConnection().hasRole("sa_role") && sourceSO.getUserName().equals("sa"))
        {
            hasSALogin = true;
        }

        _introGO.serverNameLabel.setText(((UpgradeWizard) getParent()).getSourceSO().getName());
        _introGO.sourceVersionLabel.setText(((UpgradeWizard) getParent()).getSourceSO().getVersion());
    }

    /**
     * Enable/Disable components.
     */
    @Override
    public void enableComponents()
    {
        if (!hasSALogin)
        {
            _introGO.identityLabel.setVisible(true);
            enableNextButton(false);
        }
        else
        {
            _introGO.identityLabel.setVisible(false);
            enableNextButton(true);
        }

    }

    /**
     * Release resources.
     */
    @Override
    public void releaseResources()
    {
        _introGO.releaseResources();
        _introGO = null;
        super.releaseResources();
    }

    /**
     * Invoke this when Finish clicked.
     * 
     * @return true to handle message, false if not allowed.
     */
    @Override
    public boolean onWizardFinish()
    {
        releaseResources();
        return true;
    }

    /**
     * Invoke this when Cancel clicked.
     * 
     * @return true to handle message, false if not allowed.
     */
    @Override
    public boolean onCancel()
    {
        releaseResources();
        return true;
    }
}
