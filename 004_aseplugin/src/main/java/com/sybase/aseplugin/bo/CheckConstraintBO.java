package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.CheckConstraintProperties;
import com.sybase.aseplugin.so.CheckConstraintSO;

import javax.swing.ImageIcon;

/**
 * Represents a Check Constraint.
 *
 */
public class CheckConstraintBO extends ASEBaseItem2
{
    /* The icon that is used to represent a check constraint */
    public static final ImageIcon CHECK_CONSTRAINT_ICON = new ImageIcon(ASEImages.getCheckConstraintSmallImage());
    /**
     * The larger creation image, used by the toolbar button. The menu item and list rows use
     * CHECK_CONSTRAINT_ICON.
     */
    public static final ImageIcon NEW_CHECK_CONSTRAINT_ICON = new ImageIcon(ASEImages.getNewCheckConstraintImage());


    /**
     * Creates a check constraint BO object with given check constraint SO and parent container.
     *
     * @param checkConstraintSO CheckConstraintSO object of the check constraint.
     * @param parentCtrBO parent container.
     */
    public CheckConstraintBO(CheckConstraintSO checkConstraintSO, ASEBaseContainer2 parentCtrBO)
    {
        super(checkConstraintSO, parentCtrBO, CHECK_CONSTRAINT_ICON);
    }

    /**
     * Return the properties dialog for given check constraint.
     *
     * @return properties dialog
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        // The cast relies on the constructor having been given a CheckConstraintSO.
        return new CheckConstraintProperties((CheckConstraintSO)getSO(), getParent());
    }

    /**
     * Returns the set of attribures.
     *
     * @return Attributes of the BO.
     */
    public int getAttributes()
    {
        return -5;
    }

    /**
     * Implements abstract method of super class.
     */
    public String getDisplayName(int columnIndex)
    {
        // Cases 0 to 2 match the name, creator and creation date headings in
        // CheckConstraintsCtrBO. Any other index yields an empty string.
        switch (columnIndex)
        {
        case 0:
            return ((CheckConstraintSO)getSO()).getName();

        case 1:
            return ((CheckConstraintSO)getSO()).getOwner();

        case 2:
            return ((CheckConstraintSO)getSO()).getCreationDate();
        }

        return "";
    }


}
