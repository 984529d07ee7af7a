/*
 * Extends the wizard page with the answers SCPageController2 needs for quick wizard display. The
 * page is always showable, never marked as holding mandatory information, and uses its title as
 * both its name and page title. It shows the icon given at construction, and on activation it
 * records its title on the owning dialog and relabels the Finish button.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.central.SCPageController2;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * BO quick wizard page
 */

public abstract class ASEBaseQuickWizardPage
    extends ASEBaseWizardPage2
    implements SCPageController2
{

    private ImageIcon _pageIcon;
    public ASEBaseQuickWizardPage(ASEBaseWizardDialog2 wizDialog, JPanel goPanel, String title, ImageIcon icon){
        super (wizDialog, goPanel, title);
        _pageIcon = icon;
    }

    public Icon getQuickWizardPageIcon(){
        return _pageIcon;
    }
    public boolean canQuickWizardPageBeShown(){
        return true;
    }
    public boolean doesQuickWizardPageContainManditoryInformation(){
        return false;
    }
    public String getQuickWizardPageTitleToolTip(){
        return null;
    }
    public String getQuickWizardPageName(){
        return getTitle();
    }
    public String getQuickWizardPageDescription(){
        return "";
    }

    /**
     * Returns the bare title, unlike the base wizard page, which decorates it through
     * Support.getWizardTitle.
     */
    public String getPageTitle(){
        return getTitle();
    }
    public boolean  onSetActive(){
        ((ASEBaseWizardDialog2)getParent()).setLastTitle(getTitle());
        // 16777280 is the Finish button id
        getDialogSupport().getStandardButtonById(16777280).setText(ASEUtils.getString("STR_WIZ_FINISH_BUTTON"));
        // The last-title record and button relabel happen before the base activation logic, whose
        // result is returned unchanged.
        return super.onSetActive();
    }

}
