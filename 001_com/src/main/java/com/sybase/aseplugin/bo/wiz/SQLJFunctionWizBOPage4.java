/*
 * Summary page that, each time it becomes active, shows the name, external name and return type
 * stored on the shared SQLJFunctionSO, separated by blank lines, and sets the finish-line text.
 * The values come from the deploy steps of pages 1 and 2. The name appears owner-qualified only
 * after page 1's deploy has succeeded.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.SQLJFunctionSO;

/**
 * 
 *      SQLJFunctionWizBOPage4.java
 *          
 */
 
class SQLJFunctionWizBOPage4 extends SummaryWizBOPage
{
    //
    // ---------------------------------- VARIABLES --------------------------------
    //
    private SQLJFunctionSO _so;
    
    //
    // ---------------------------------- CONSTR. -------------------------------------
    //
    
    public SQLJFunctionWizBOPage4(SQLJFunctionWizard parent)
    {
        super(parent, ASEImages.getEspWizardImage());
        
        _so = (SQLJFunctionSO) getSO();
    }
    
    //
    // ---------------------------------- METHODS -------------------------------------
    //
    
    public boolean onSetActive()
    {
        String name = MessageText.getString("DISP_NAME_TEXT") + ": " + _so.getName();
        String externalName = MessageText.getString("DISP_EXTERNAL_NAME") + ": " + _so.getExternalName();
        String returnType = MessageText.getString("DISP_RETURN_TYPE") + ": " + _so.getReturnType();
        
        String info = name + "\n\n" + externalName + "\n\n" + returnType;
        
        setSummaryInfo(info);
        
        setFinishLineText(MessageText.getString("SUMMARY_WIZ_FINISH_EDITOR"));
        
        return true;
    }
}
