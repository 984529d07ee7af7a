package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.ProcessSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Container for multiple pages of process properties.
 */
public class ProcessProperties extends ASEBasePropertiesDialog2
{
    /**
     * Initialize a new instance of this.
     * 
     * @param    process    the ProcessSO instance to show the properties of
     * @param    parent     the parent of this SC dialog
     */
    public ProcessProperties(ProcessSO process, SCContainer2 parent)
    {
        super(process, parent);
    }
    
    /**
     * Get array of SCPageController containing the property pages to show.
     * @return SCPageController[] - array of SCPageController
     */
    public SCPageController[] getPages()
    {
        // Each call builds new page controllers, all bound to this dialog.
        ProcessPropGeneralPage generalPage = new ProcessPropGeneralPage(this);
        ProcessPropParamsPage paramsPage = new ProcessPropParamsPage(this);
        ProcessPropExecAttrPage execAttrPage = new ProcessPropExecAttrPage(this);
        
        // The array holds the general, parameters and execution-attribute pages, in that order.
        return new SCPageController[] { generalPage, paramsPage, execAttrPage };
    }
}
