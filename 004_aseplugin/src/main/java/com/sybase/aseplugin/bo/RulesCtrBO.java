package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.RuleWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.RuleSO;
import com.sybase.aseplugin.so.RulesCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * This class represents a database rules container business object
 */
public class RulesCtrBO extends ASEBaseDBContainer {

    /**
     * Initializes the business object
     *
     * @param parent the parent business object
     */
    public RulesCtrBO(DatabaseBO parent) {
        // The container is labelled with the localized rules name and hangs under a database
        // business object.
        super(ASEUtils.getString("DNAME_RULES"), parent);
        // The rules SO is bound to the same database SO as the parent, through this object's
        // connection.
        setCtrSO(new RulesCtrSO(getConnection(), getDatabaseSO()));
    }

    /**
     * Returns the column headers (name, creator, creation date)
     *
     * @return the column headers
     */
    public ASEBaseHeader[] getHeadings() {
        // calculates the headings
        ASEBaseHeader nameHeader =
                new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"),
                                  1, 170);
        // Header column indices are 1, 3 and 4; the creation date header passes an extra argument,
        // its header type, that the other headers omit.
        ASEBaseHeader creatorHeader =
                new ASEBaseHeader(ASEUtils.getString("DISP_CREATOR_TEXT"),
                                  3,
                                  70);
        ASEBaseHeader creationDateHeader =
                new ASEBaseHeader(ASEUtils.getString("DISP_CREATION_DATE_TEXT"),
                                  4,
                                  140, ASEBaseHeader.DATE);
        return new ASEBaseHeader[]{nameHeader, creatorHeader,
                                   creationDateHeader};
    }

    /**
     * Returns the object's browsable attributes
     *
     * @return the object's browsable attributes
     */
    public int getAttributes() {
        return -5;
    }

    /**
     * Returns the business object associated with the specified DO object
     *
     * @param doObj the DO object
     *
     * @return the associated business object
     */
    public ASEBaseItem2 getItemBO(ASEBaseItemSO doObj) {
        // The cast assumes every item SO in this container is a RuleSO.
        return new RuleBO((RuleSO) doObj, this);
    }

    /**
     * Returns an array of menu items and submenus for the creation menu
     *
     * @return an array of menu items
     */
    public ASEMenuItem[] getCreationMenuItems() {
        String title = ASEUtils.getString("MSG_RULE_TYPE");
        String hint =
                ASEUtils.getString("CREATION_HINT_NEW_RULE");
        // Command id 3066 must match the toolbar button and the branch in onCommand that opens the
        // rule wizard.
        ASEMenuItem item =
                new ASEMenuItem(3066, title, hint,
                                Support.getMnemonic("CREATION_MNEM_NEW_RULE"),
                                RuleBO.RULE_ICON);
        return new ASEMenuItem[]{item};
    }

    /**
     * Returns an array of creation buttons for the creation toolbar
     *
     * @return an array of creation buttons
     */
    public ASEToolBarButton[] getCreationButtons() {
        ASEToolBarButton button =
                new ASEToolBarButton(3066, RuleBO.NEW_RULE_ICON,
                                     ASEUtils.getString("MSG_RULE_TYPE"),
                                     ASEUtils.getString(
                                             "CREATION_HINT_NEW_RULE"));
        return new ASEToolBarButton[]{button};
    }

    /**
     * Called when a command is invoked
     *
     * @param parent the parent frame
     * @param cmd    the command id
     * @param items  the list of children items
     * @param cmdId  the command's ID
     */
    public void onCommand(JFrame parent, int cmd, Enumeration items, int cmdId) {
        // The new rule SO is built for every command, with null as its second argument, but only
        // the 3066 branch uses it.
        RuleSO so = new RuleSO(getConnection(), null, getDatabaseSO());
        if (cmd == 3066) {
            ASEBaseDialog2.showDialog(parent, new RuleWizard(so, this));
        } else {
            // Commands other than creating a rule go to the base container.
            super.onCommand(parent, cmd, items, cmdId);
        }
    }
}
