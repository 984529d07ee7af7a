package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.PartitionsCtrBO;
import com.sybase.aseplugin.so.PartitionSO;
import com.sybase.central.SCPageController;

public class PartitionProperties extends ASEBasePropertiesDialog2 {

    /**
     * Constructor that sets up the SO and BO information.
     */
    public PartitionProperties(PartitionSO so, PartitionsCtrBO bo) {
        super(so, bo);
    }

    /**
     * Returns an array of SCPageControllers for the "General" property page.
     */
    @Override
    public SCPageController[] getPages() {
        // The dialog shows a single General page, and that page casts the dialog's SO to
        // PartitionSO.
        return new SCPageController[] 
        	{ 
                new PartitionPropGeneralPage(this),
        	};
    }
}
