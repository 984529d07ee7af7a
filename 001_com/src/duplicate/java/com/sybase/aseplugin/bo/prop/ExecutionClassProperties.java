/*
 * Builds the properties dialog for an execution class from its ExecutionClassSO and container,
 * supplying two pages in order: a general page and the bindings page.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.central.SCPageController;

public class ExecutionClassProperties extends ASEBasePropertiesDialog2 {
    public ExecutionClassProperties(ExecutionClassSO altSO,
            ASEBaseContainer2 cv) {
        super(altSO, cv);
    }

    @Override
    public SCPageController[] getPages() {
        return new SCPageController[] { new ExecutionClassPropBOPage1(this),
                new ExecutionClassPropBOPage2(this), };
    }
}
