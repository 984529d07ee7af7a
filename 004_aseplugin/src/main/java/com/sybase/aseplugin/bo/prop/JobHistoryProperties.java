package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.JobHistorySO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * The controllerProperties for the JS Job History
 */
public class JobHistoryProperties extends ASEBasePropertiesDialog2
{

    /**
     * The only constructor, for our base controllerProperties
     */
    public JobHistoryProperties(JobHistorySO jobHistory, SCContainer2 cntr)
    {
        // The job history object becomes the dialog's underlying object, which the pages read
        // through the base class.
        super(jobHistory,cntr);
    }

    /**
     * Get the pages for this controllerProperties sheet.
     */
    public SCPageController[] getPages()
    {
        // Two pages, each built with this dialog as its owner.
        return new SCPageController[] { new JobHistoryPropBOPage1(this), new JobHistoryPropBOPage2(this) };
    }
}
