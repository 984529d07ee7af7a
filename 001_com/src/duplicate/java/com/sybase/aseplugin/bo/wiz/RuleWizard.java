package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.RuleSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * This is the RuleWizard class, which is a top-level container
 * called when adding a new rule to a database from within the ASEPlugin
 * container. It launches a wizard dialog box with three pages.
 *
 */
public class RuleWizard extends ASEBaseWizardDialog2 {

	/**
	 * Set only by getPages(), and null before it runs. The summary reads the name and owner from
	 * page 1 and the expression from page 2.
	 */
	RuleWizBOPage1 	_page1;
	RuleWizBOPage2	_page2;
	RuleWizBOPage3	_page3;
	
	/**
	 * The RuleWizard constructor calls it's super class's constructor,
	 * and passes a container, object state (RuleSO), and a caption.
	 * @param so State Object
	 * @param container This container
	 */
    public RuleWizard(RuleSO so, SCContainer2 container) {
        super(so, container, MessageText.getString("MSG_ADD_RULE"));
    }


    /**
     * This method creates an array of pages to be shown by the wizard
     * dialog.
     * @return SCPageController[] an array of wizard pages.
     */
    public SCPageController[] getPages() {
       
       _page1 = new RuleWizBOPage1(this);
       _page2 = new RuleWizBOPage2(this);
       _page3 = new RuleWizBOPage3(this);
       // Page order is name and owner, expression, summary.
       return new SCPageController[] {
							_page1,
							_page2,
	   						_page3,
        };
    }
    
    /**
     * Valid only after getPages() has created the pages.
     */
    public void setSummaryPageInfo() {
    	String summary_info = new String();
    	
    	summary_info += MessageText.getString("MSG_RULE_NAME") +
    		":\t" + _page1.getObjectName() + "\n\n";
    	summary_info += 
			MessageText.getString("DISP_CREATOR_TEXT")
	            + ":\t" + _page1.getOwnerName() + "\n\n";
    	// The expression goes on its own line under the label, indented by a tab and untrimmed.
    	summary_info += 
    		MessageText.getString("MSG_RULE_EXPRESSION") + "\n\t" +
    		_page2.getExpression() + "\n\n";
    	
    	_page3.setSummaryInfo(summary_info);
    }
}
