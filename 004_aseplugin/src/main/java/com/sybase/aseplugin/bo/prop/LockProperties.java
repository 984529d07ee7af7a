package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.LockSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

// The class that creates all the pages for the properties sheet
public class LockProperties extends ASEBasePropertiesDialog2
{
    public LockProperties(LockSO lso, SCContainer2 parent)
    {
        super(lso, parent);
    }

    @Override
    public SCPageController[] getPages()
    {
        // A lock shows only the General page.
        SCPageController[] pages = new SCPageController[1];
        pages[0] = new LockPropGeneralPage(this);
        return pages;
    }

}
