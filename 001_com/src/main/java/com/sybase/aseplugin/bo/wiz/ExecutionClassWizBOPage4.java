/*
 * Builds the summary page of the execution-class wizard. It lists the name and engine group read
 * from the wizard's shared object and the priority text taken from the second page, which must be
 * the same page instance the wizard shows.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.ExecutionClassSO;

class ExecutionClassWizBOPage4 extends SummaryWizBOPage {

	ExecutionClassSO _so;
	ExecutionClassWizBOPage2 _ec2;

	public ExecutionClassWizBOPage4(ExecutionClassWizard wizard, ExecutionClassWizBOPage2 ec2) {
		super(wizard, ASEImages.getExecutionClassWizardImage());
		_so = (ExecutionClassSO) wizard.getSO();
		_ec2 = ec2;
	}

	/**
	 * Rebuilt each time the page becomes active, so changes made after going back to earlier pages
	 * appear here; returning true lets the page be shown.
	 */
	public boolean onSetActive() {
		StringBuffer summaryInfo = new StringBuffer();

		summaryInfo.append(MessageText.getString("DISP_NAME_TEXT") + ": " + _so.getName()).append("\n\n");
		summaryInfo.append(MessageText.getString("DISP_PRIORITY_TEXT") + ": " + _ec2.getPriorityText()).append("\n\n");
		summaryInfo.append(MessageText.getString("DISP_ENGINE_GROUP_TEXT") + ": " + _so.getECEngineGroup())
				.append("\n\n");
		setSummaryInfo(summaryInfo.toString());

		return true;
	}
}
