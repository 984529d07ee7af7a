/*
 * Defines a single-page wizard that asks only for a web services alias name. The page never
 * enables Next because no page follows it, and it enables Finish and marks itself modified only
 * while a name is entered.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.WebServicesAliasCtrBO;
import com.sybase.aseplugin.so.WebServicesAliasSO;
import com.sybase.central.SCPageController;

public class WebServicesAliasWizard extends ASEBaseWizardDialog2
{
    public WebServicesAliasWizard(WebServicesAliasSO so, WebServicesAliasCtrBO parent)
    {
        super(so, parent, ASEUtils.getString("MSG_ADD_UDWS_ALIAS"));
    }

    public SCPageController[] getPages()
    {
        return (new SCPageController[]
            { new WSAliasWizBOAliasPage(this), });
    }

    class WSAliasWizBOAliasPage extends NameWizBOPage
    {
        public WSAliasWizBOAliasPage(WebServicesAliasWizard parent)
        {
            super( parent,
                   ASEImages.getServiceWizardImage(),
                   ASEUtils.getString("UDWS_ALIAS_WIZ_WELCOME"),
                   ASEUtils.getString("UDWS_ALIAS_WIZ_INTRO"),
                   ASEUtils.getString("UDWS_ALIAS_WIZ_NAME")
                 );
        }

        /**
         * Finish starts disabled until `enableComponents` finds a name.
         */
        public void init()
        {
            // button press enabling
            enableFinishButton(false);
        }

        public void enableComponents()
        {
            // button press enabling
            enableNextButton(false);
            // Both Finish and the page's modified state follow `hasName`.
            enableFinishButton(hasName());
            setPageModified(hasName());
        }
    }
}
