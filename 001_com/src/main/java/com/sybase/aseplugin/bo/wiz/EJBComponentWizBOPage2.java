/*
 * Backs the component wizard page that offers Finish but not Next, and lets itself be shown only
 * when the shared toggle state is 2.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.WizGlobals;
import com.sybase.aseplugin.bo.dlg.DialogClient;
import com.sybase.aseplugin.go.wiz.EJBComponentWizGOPage2;
import com.sybase.jaguar.management.JPackage;

import java.awt.Dialog;
import java.awt.TextField;

import javax.swing.JFrame;

public class EJBComponentWizBOPage2 extends ASEBaseWizardPage2 implements 
		DialogClient
{
	public EJBComponentWizBOPage2(EJBComponentWizard wiz
				, JFrame frame, JPackage pack)
	{
		super(wiz, new EJBComponentWizGOPage2(frame, pack), MessageText
				.getString("SJP0393"));
	}
	/**
     * Called after start up. Disables the next button and enables the
     * finish button.
     * 
     * @return True only if the wizard toggle state is 2.
     */
    public boolean onSetActive() 
	{
    	// The buttons are set before the toggle check, so they change even when activation is
    	// refused.
    	enableNextButton(false);
		enableFinishButton(true);
		
		if (WizGlobals.getToggleState() == 2)
			return true;
		else
			return false;
	}
	/**
	 * These lookups run after the super constructor returns, so getField sees the panel built
	 * there.
	 */
	private TextField textObj_compName = (TextField)
		this.getField("textf_compName");
	private TextField textObj_remoteIntf = (TextField)
		this.getField("textf_remoteIntf");
	private TextField textObj_homeIntf = (TextField)
		this.getField("textf_homeIntf");
	public void dialogDismissed(Dialog dialog) {
	}
}
