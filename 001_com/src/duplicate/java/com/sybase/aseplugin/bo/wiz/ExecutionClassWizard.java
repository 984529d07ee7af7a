package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ExecutionClassesCtrBO;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.central.SCPageController;

/**
 * The Execution classes WizardDialog for the ASE plugin.
 */
public class ExecutionClassWizard extends ASEBaseWizardDialog2 {

	/**
	 * Construct a wizard with default settings for creating a new ExecutionClass
	 */
	public ExecutionClassWizard(ExecutionClassSO so, ExecutionClassesCtrBO bo) {
		super(so, bo, MessageText.getString("MSG_ADD_EXECUTIONCLASS"));
	}

	/**
	 * Return an array of pages that this wizard consists of. Each element in the
	 * array will be displayed at particular step in the wizard
	 */
	public SCPageController[] getPages() {

		SCPageController p1 = new ExecutionClassWizBOPage1(this);
		ExecutionClassWizBOPage2 p2 = new ExecutionClassWizBOPage2(this);
		SCPageController p3 = new ExecutionClassWizBOPage3(this);
		// The summary page is handed page 2 itself, because it reads the priority display text
		// from that page.
		SCPageController p4 = new ExecutionClassWizBOPage4(this, p2);

		// Array order is the step order of the wizard.
		return new SCPageController[] { p1, p2, p3, p4 };

	}
}
