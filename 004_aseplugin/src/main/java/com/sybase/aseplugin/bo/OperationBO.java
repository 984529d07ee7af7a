/*
 * Row for one MBean operation in the operations panel: it shows the operation icon, opens an
 * OperationProperties dialog on its operation SO, and offers no delete.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.OperationProperties;
import com.sybase.aseplugin.so.OperationSO;

import javax.swing.ImageIcon;

public class OperationBO extends ASEBaseItem2 {
    public final static ImageIcon OPERATION_ICON = new ImageIcon(ASEImages.getOperationSmallImage());

    //
    // Constructors
    //

    public OperationBO(OperationsDetailsBO p, OperationSO so) {
        super(so, p, OPERATION_ICON);
    }

    //
    // Overrides from parent
    //

    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new OperationProperties((OperationSO) getSO(), getParent());
    }

    /**
     * Returning false turns off delete for operation rows, whatever the parent class would allow.
     */
    public boolean includeDelete() {
        return false;
    }
}
