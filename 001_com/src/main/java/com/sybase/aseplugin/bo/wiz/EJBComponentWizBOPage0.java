/*
 * Records which of four checkboxes on the first component wizard page is ticked, as 1 to 4 in a
 * static field, and sets the shared toggle state to 5 if any is.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.WizGlobals;
import com.sybase.aseplugin.bo.dlg.DialogClient;
import com.sybase.aseplugin.go.wiz.EJBComponentWizGOPage0;
import com.sybase.jaguar.management.JRepository;

import java.awt.Checkbox;
import java.awt.Dialog;

public class EJBComponentWizBOPage0 extends ASEBaseWizardPage2 implements 
		DialogClient
{
	/**
	 * Field initializers run after the super constructor returns, so these lookups see the panel
	 * built there.
	 */
	private Checkbox cb1 = (Checkbox) 
		this.getField("_importJava");
	private Checkbox cb2 = (Checkbox) 
		this.getField("_importEJB");
	private Checkbox cb3 = (Checkbox) 
		this.getField("_importAX");
	private Checkbox cb4 = (Checkbox) 
		this.getField("_NewComp");
	
	private String _OSJagMan;
	private String _OSJagSer;
	
	public static int importFromWhichFileType = 0;
	
	public EJBComponentWizBOPage0(EJBComponentWizard wiz
				, JRepository jr)
	{
		super(wiz, new EJBComponentWizGOPage0(jr), MessageText
				.getString("SJP0359"));
	}
	/**
	 * Later boxes win: with the second and fourth ticked, the value ends as 4; with none ticked,
	 * both static values keep what they held before.
	 */
	public int onWizardNext() 
    {
    	if (cb1.getState())
    	{
    		importFromWhichFileType = 1;
    		WizGlobals.setToggleState(5);
    	}
    	if (cb2.getState())
    	{
    		importFromWhichFileType = 2;
    		WizGlobals.setToggleState(5);
    	}
    	if (cb3.getState())
    	{
    		importFromWhichFileType = 3;
    		WizGlobals.setToggleState(5);
    	}
    	if (cb4.getState())
    	{
    		importFromWhichFileType = 4;
    		WizGlobals.setToggleState(5);
    	}
    	return 0;
    }
	public void dialogDismissed(Dialog dialog) {
	}
}
