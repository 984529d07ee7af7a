/*
 * Represents a rule as a code container item: the constructor sets the rule icon, the add-rule
 * title image and the save-rule menu text, mnemonic and tooltip, and getPropertiesDialog opens
 * rule properties for the rule's RuleSO and parent.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.RuleProperties;
import com.sybase.aseplugin.so.RuleSO;

import javax.swing.ImageIcon;

public class RuleBO extends ASEBaseCodeContainer
{
    /**
     * Static, so every RuleBO shares one icon instance.
     */
    public final static ImageIcon RULE_ICON = new ImageIcon(ASEImages.getRuleSmallImage());

    public RuleBO(RuleSO so, ASEBaseContainer2 parent)
    {
        super(parent, so, RULE_ICON);
        setTitleImage(MessageText.getString("MSG_ADD_RULE"), ASEImages.getRuleSmallImage());
        setMenuToolTipText(MessageText.getString("EDIT_MENU_SAVE_RULE"), Support.getMnemonic("EDIT_MNEM_SAVE_RULE"), MessageText.getString("EDIT_TTIP_SAVE_RULE"),
            "rule_name");
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        return new RuleProperties((RuleSO) getSO(), getParent());
    }
}
