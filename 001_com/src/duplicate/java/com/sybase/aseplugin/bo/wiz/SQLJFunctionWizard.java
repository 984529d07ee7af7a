/*
 * Runs a four-page wizard that builds the text of a create function statement for a function
 * backed by Java, then opens that text in an editor. getPages creates the pages and keeps
 * references to them in fields. At finish, getWizardText reads pages 1, 2 and 3 through those
 * fields. getPages must therefore run before onWizardFinish, or the page fields are still null
 * when the text is built.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.SQLJFunctionBO;
import com.sybase.aseplugin.bo.SQLJFunctionsCtrBO;
import com.sybase.aseplugin.so.SQLJFunctionSO;
import com.sybase.central.SCPageController;

import javax.swing.ImageIcon;

/**
 * 
 *      SQLJFunctionWizard.java
 *          
 */
 
public class SQLJFunctionWizard extends ASEBaseWizardDialog2
{
    //
    // ---------------------------------- VARIABLES ----------------------------------
    //

    private ImageIcon _sqljFunctionWizardImage = new ImageIcon(ASEImages.getEspWizardImage());
    private SQLJFunctionWizBOPage1 _page1;
    private SQLJFunctionWizBOPage2 _page2;
    private SQLJFunctionWizBOPage3 _page3;
    private SQLJFunctionWizBOPage4 _page4;

    //
    // ---------------------------------- CONSTR. ---------------------------------------
    //
    
    public SQLJFunctionWizard(SQLJFunctionSO so, SQLJFunctionsCtrBO parent)
    {
        super(so, parent, MessageText.getString("MSG_ADD_SQLJ_FUNCTION"));
    }
    
    /**
     * Builds new page objects on every call and overwrites the page fields, so getWizardText
     * always reads from the last set of pages handed out.
     */
    public SCPageController[] getPages()
    {
        _page1 = new SQLJFunctionWizBOPage1(this);
        _page2 = new SQLJFunctionWizBOPage2(this);
        _page3 = new SQLJFunctionWizBOPage3(this);
        _page4 = new SQLJFunctionWizBOPage4(this);
               
        return new SCPageController[] { _page1, _page2, _page3, _page4};
    }
        
    public boolean onWizardFinish()
    {
         // Get the text from the wizard pages
         String wizardText = getWizardText();

         // Put the text into the SO and open it in an editor
         SQLJFunctionSO so = (SQLJFunctionSO) getSO();
         // The generated text goes onto the existing SO, so the BO built next sees it along with
         // whatever the pages' deploy steps stored there.
         so.setSQLText(wizardText);
         
         SQLJFunctionBO dbo = new SQLJFunctionBO(so, (SQLJFunctionsCtrBO)getParent());
         dbo.openEditor(true);
         
         return true;
    }
    
    /**
     * Builds the statement one clause per line, with an always-empty parameter list. Optional
     * clauses follow a fixed order: null behaviour, modifies SQL data, exportable, then
     * determinism. Example: owner dbo, name f, return type int, only deterministic chosen,
     * external name C.m gives "create function dbo.f( )\nreturns int\ndeterministic\nlanguage java
     * parameter style java\nexternal name 'C.m'".
     */
    private String getWizardText()
    {
         String wizardText = "create function " + _page1.getFullyQualifiedName() + "( )\n";
         wizardText += "returns " + _page2.getReturnValue() + "\n";
         if (_page3.isReturnNull())
             wizardText += "returns null on null input\n";
         if (_page3.isCalledNull())
             wizardText += "called on null input\n";
         if (_page3.isModifiesSQLData())
             wizardText += "modifies SQL data\n";
         if (_page3.isExportable())
             wizardText += "exportable\n";
         if (_page3.isDeterministic())
             wizardText += "deterministic\n";
         if (_page3.isNonDeterministic())
             wizardText += "non deterministic\n";
             
         wizardText += "language java parameter style java\n";
         // The last clause ends without a newline, unlike every line before it.
         wizardText += "external name '" + _page1.getFunctionExternalName() + "'";

         return wizardText;
    }
}
