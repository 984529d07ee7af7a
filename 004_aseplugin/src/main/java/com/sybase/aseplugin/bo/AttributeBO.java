package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.AttributeProperties;
import com.sybase.aseplugin.so.AttributeSO;

import javax.swing.ImageIcon;

/**
 * An agent attribute row. It offers a properties sheet but leaves delete and DDL generation out.
 */
public class AttributeBO
    extends ASEBaseItem2
{
    public static final ImageIcon ATTRIBUTE_ICON =
        new ImageIcon(ASEImages.getAttributeSmallImage());

    public AttributeBO(AttributesDetailsBO parent, AttributeSO so)
    {
        super(so, parent, ATTRIBUTE_ICON);
    }

    /**
     * Returns the property sheet for the attribute.
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        return new AttributeProperties((AttributeSO)getSO(), getParent());
    }

    /**
     * Overridden to remove the option to delete the attribute.
     */
    public boolean includeDelete()
    {
        return false;
    }

    /**
     * Overridden to remove the option to generate DDL for the attribute.
     */
    public boolean includeDDLGen()
    {
        return false;
    }
}
