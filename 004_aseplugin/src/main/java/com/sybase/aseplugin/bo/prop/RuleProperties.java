/*
 * Properties dialog for a rule, built from a RuleSO and its parent container, with one General
 * page; that page reads the rule object through this dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.RuleSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class RuleProperties extends ASEBasePropertiesDialog2
{
    public RuleProperties(RuleSO so, SCContainer2 parent)
    {
        super(so, parent);
    }

    public SCPageController[] getPages()
    {
        return new SCPageController[] 
                                    {
               			                new RulePropBOPage1(this)
               		                };
    }
}
