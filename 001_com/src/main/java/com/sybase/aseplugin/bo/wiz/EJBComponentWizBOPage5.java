/*
 * Classpath page of the EJB component wizard; its panel holds the classpath entries that page 4
 * reads for its import. It is shown only in toggle state 5. Leaving it with Next sets the toggle
 * state to the import file type chosen on page 0, which decides what page 4 does on finish.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.WizGlobals;
import com.sybase.aseplugin.bo.dlg.DialogClient;
import com.sybase.aseplugin.go.wiz.EJBComponentWizGOPage5;
import com.sybase.jaguar.management.JPackage;

import java.awt.Dialog;

import javax.swing.JFrame;

import symantec.itools.awt.MultiList;

public class EJBComponentWizBOPage5
	extends ASEBaseWizardPage2
	implements DialogClient {
		
	private							MultiList		_pList							;

		
	public EJBComponentWizBOPage5(EJBComponentWizard theParent, JFrame frame, JPackage jPackage)
	{
		// The panel is given the frame and package, and page 4 later reads the classpath arrays
		// from it.
		super(theParent, new EJBComponentWizGOPage5(frame, jPackage), MessageText.getString("MSG_CLASS_PATH")); //$NON-NLS-1$
		_pList = (MultiList)getField("_pList"); //$NON-NLS-1$
		}

	
	public boolean onSetActive()
	{
		if (WizGlobals.getToggleState() == 5){
			
			return true;
		}
		else return false;
			
	} //end of onSetActive
	
	
	public int onWizardNext()
	{	
		WizGlobals.setToggleState(EJBComponentWizBOPage0.importFromWhichFileType);
		return 0;
	}
	
	public void dialogDismissed(Dialog dialog) {}

}
