package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.RuleProperties;
import com.sybase.aseplugin.so.RuleSO;

import javax.swing.ImageIcon;

/**
 * This class represents a ASE rule business object
 */
public class RuleBO extends ASEBaseCodeContainer {

    // the icons associated with the rule
    public static final ImageIcon RULE_ICON =
            new ImageIcon(ASEImages.getRuleSmallImage());
    /**
     * The icons are built once when the class loads and are shared by every rule object and by the
     * rules container's menu and toolbar.
     */
    public static final ImageIcon NEW_RULE_ICON =
            new ImageIcon(ASEImages.getNewRuleImage());

    /**
     * Initializes the business object
     *
     * @param so     the rule SO
     * @param parent the BO's parent
     */
    public RuleBO(RuleSO so, ASEBaseContainer2 parent) {
        super(parent, so, RULE_ICON);
        // The small rule icon is reused as the title image of the editing window.
        setTitleImage(ASEUtils.getString("MSG_ADD_RULE"), RULE_ICON.getImage());
        setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_RULE"),
                           Support.getMnemonic("EDIT_MNEM_SAVE_RULE"),
                           ASEUtils.getString("EDIT_TTIP_SAVE_RULE"), "rule_name");
    }

    /**
     * Gets the properties dialog box for this object
     *
     * @return the properties dialog box
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new RuleProperties((RuleSO) getSO(), getParent());
    }

  /**
   * Rules offer DDL generation.
   */
  public boolean includeDDLGen() {
    return true;
  }
}
