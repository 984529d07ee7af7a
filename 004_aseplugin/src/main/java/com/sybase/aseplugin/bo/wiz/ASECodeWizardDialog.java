/*
 * Builds a wizard for stored code whose first page is always a name, owner and template page,
 * followed by pages from the subclass. At deploy, if that page chose a template, the storage
 * object's SQL text is filled from its template, name and owner are cleared, and the code
 * container opens an editor instead of creating anything; otherwise the base creation runs. deploy
 * relies on getPages having set _namePage.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.bo.ASEBaseCodeContainer;
import com.sybase.aseplugin.so.SOCodeItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * BO Class for wizard dialogs that create stored code
 *
 *
 */

public abstract class ASECodeWizardDialog
    extends ASEBaseWizardDialog2
{


    public ASECodeWizardDialog(SOCodeItemInterface so, SCContainer2 container, String title,ASEBaseCodeContainer codeBO) {
        super(so, container, title);
        _codeBO = codeBO;
    }

    NameOwnerTemplateWizPage _namePage;
    ASEBaseCodeContainer _codeBO;


    abstract NameOwnerTemplateWizPage getNamePage();
    abstract SCPageController[] getOtherPages();

    public final SCPageController[] getPages(){

        _namePage=getNamePage();
        SCPageController[] otherPages=getOtherPages();
        // Example: two other pages give an array of three, with the name page at index 0 and the
        // others moved up by one.
        SCPageController[] newPages= new SCPageController[1+otherPages.length];
        newPages[0]=_namePage;
        for(int i=1; i<newPages.length; i++){
            newPages[i]=otherPages[i-1];
        }
        return newPages;
    }

    public boolean deploy(){
         if(_namePage.usingTemplate()){
            // load template
            SOCodeItemInterface so=(SOCodeItemInterface)getSO();
            so.setSQLText(so.getTemplateText());
            so.setName(null);
            so.setOwner(null);
            _codeBO.openEditor(false);
            return true;
        }
        return super.deploy();
    }

    public void releaseResources(){
        _namePage=null;
        _codeBO = null;
        super.releaseResources();
    }
}
