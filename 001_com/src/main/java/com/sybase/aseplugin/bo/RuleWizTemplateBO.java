/*
 * Add-rule template item whose getWizardDialog opens a RuleWizard for its RuleSO and RulesCtrBO
 * parent, with a display name shown only for type 1.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.RuleWizard;
import com.sybase.aseplugin.so.RuleSO;

import javax.swing.ImageIcon;

class RuleWizTemplateBO extends AddWizTemplateBO2
{

    public RuleWizTemplateBO(RuleSO so, RulesCtrBO ctr, String title, int type)
    {
        super(so, ctr, title, new ImageIcon(ASEImages.getAddRuleImage()), type);
    }

    public ASEBaseWizardDialog2 getWizardDialog()
    {
        return new RuleWizard((RuleSO) getSO(), (RulesCtrBO) getParent());
    }

    public String getDisplayName(int type)
    {
        // Only type 1 gets the display name; any other type gets an empty label.
        if (type == 1)
            return _displayName;
        else
            return "";
    }
}
