/*
 * A properties dialog for a dump device with a single General page. The device goes to the base
 * constructor, and the page reads it back through getSO().
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.DumpDeviceSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class DumpDeviceProperties extends ASEBasePropertiesDialog2 {
    private DumpDeviceSO _dumpDeviceSO;

    public DumpDeviceProperties(DumpDeviceSO deviceSO, SCContainer2 parent) {
        super(deviceSO, parent);
        
    }
    
    public SCPageController[] getPages() {
        SCPageController[] pages = new SCPageController[1];
        pages[0] = new DumpDevicePropBOPage1(this);
        return pages;
    }
    
}
