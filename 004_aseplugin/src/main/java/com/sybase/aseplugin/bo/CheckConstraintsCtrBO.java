package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.CheckConstraintWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.CheckConstraintSO;
import com.sybase.aseplugin.so.CheckConstraintsCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * Represents Check Constraints container.
 *
 */
public class CheckConstraintsCtrBO extends ASEBaseTableContainer
{
    /**
     * Creates this container.
     *
     * @param parent parent table BO.
     */
    public CheckConstraintsCtrBO(TableBO parent)
    {
        super(ASEUtils.getString("DNAME_CHECKCONSTRAINTS"), parent);
        // The container SO is tied to the parent table's SO, so only that table's constraints are
        // listed.
        setCtrSO(new CheckConstraintsCtrSO(getConnection(), getTableSO()));
    }

    /**
     * Override from ASEBaseContainer2, to get headings.
     * This method tells what information to display on list view.
     *
     * @return Headings information as ASEBaseHeader[]
     */
    public ASEBaseHeader[] getHeadings()
    {
        // Column indexes 0, 1 and 2 must match the cases in CheckConstraintBO.getDisplayName. The
        // date column also passes its header type.
        ASEBaseHeader[] headings =
        {
            new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170),
            new ASEBaseHeader(ASEUtils.getString("DISP_CREATOR_TEXT"), 1, 70),
            new ASEBaseHeader(ASEUtils.getString("DISP_CREATION_DATE_TEXT"), 2, 140, ASEBaseHeader.DATE)
        };
        return headings;
    }

    /**
     * Implements abstract method in ASEBaseContainer2.
     */
    public ASEBaseItem2 getItemBO(ASEBaseItemSO itemSO)
    {
        // The cast assumes the container SO yields only CheckConstraintSO items.
        return new CheckConstraintBO((CheckConstraintSO)itemSO, this);
    }

    /**
     * Returns an array of ASEMenuItem objects which is used to create
     * items to display them in a menu, allowing user to create a new
     * check constraint on this container.
     *
     * @return An array of ASEMenuItem objects.
     */
    public ASEMenuItem[] getCreationMenuItems()
    {
        // Command id 3061 must match the case handled in onCommand.
        ASEMenuItem menuItems[] =
        {
            new ASEMenuItem(3061,
                ASEUtils.getString("MSG_CHECK_CONSTRAINT_NAME"),
                ASEUtils.getString("CREATION_HINT_NEW_CHECK_CONSTRAINT"),
                Support.getMnemonic("CREATION_MNEM_NEW_CHECK_CONSTRAINT"),
                CheckConstraintBO.CHECK_CONSTRAINT_ICON),
        };

        return menuItems;
    }

    /**
     * Returns an array of ASEToolBarButton objects which is used to create
     * buttons, allowing user to create a new check constraint on this container.
     *
     * @return An array of ASEToolBarButton objects.
     */
    public ASEToolBarButton[] getCreationButtons()
    {
        ASEToolBarButton buttons[] =
        {
            new ASEToolBarButton(3061,
                CheckConstraintBO.NEW_CHECK_CONSTRAINT_ICON,
                ASEUtils.getString("MSG_CHECK_CONSTRAINT_NAME"),
                ASEUtils.getString("CREATION_HINT_NEW_CHECK_CONSTRAINT")),
        };

        return buttons;
    }

    /**
     * Listens to menu events.
     * Overriden from ASEBaseContainer2.
     *
     * @param f parent JFrame.
     * @param type An integer indicating the command.
     * @param selectedItems An enumeration object contains all selected ASEBaseItem2 objects.
     * @param columnIndex An integer indicating which column on the list view got clicked
     */
    public void onCommand(JFrame f, int type, Enumeration selectedItems, int columnIndex)
    {
        switch (type)
        {
        case 3061:
            // The new SO starts with an empty name and is bound to this table; the wizard receives
            // it with this container.
            CheckConstraintSO checkConstraintSO = new CheckConstraintSO(getConnection(), "", getTableSO());
            ASEBaseDialog2.showDialog(f, new CheckConstraintWizard(checkConstraintSO, this));
            break;

        default:
            // Commands other than creation go to the base container, unlike CachesCtrBO, which
            // ignores them.
            super.onCommand(f, type, selectedItems, columnIndex);
            break;
        }
    }

}
