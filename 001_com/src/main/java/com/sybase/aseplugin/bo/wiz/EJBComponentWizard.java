/*
 * Wizard dialog that creates an EJB component in a package. getPages builds the four pages, deploy
 * saves the service object and refreshes the parent container, and displayProperties then selects
 * the new component to open its properties.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.EJBPackageBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.central.SCPageController;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;

import java.util.Vector;

import javax.swing.JFrame;

public class EJBComponentWizard extends ASEBaseWizardDialog2 {
	private JRepository _theRepository;
	private JPackage _package;
	private JFrame _frame;
	
	EJBComponentWizBOPage0		page1;
	EJBComponentWizBOPage2		page2;
	EJBComponentWizBOPage5		page5;
	EJBComponentWizBOPage4		page4;

public EJBComponentWizard(JFrame frame, EJBComponentSO serviceObject, EJBPackageBO containerBO, 
									JRepository repository, JPackage jPackage) {
	super(serviceObject, containerBO);
    
	_theRepository	=	repository;
	_package	=	jPackage;
	_frame		=	frame;
}

public SCPageController[] getPages(){
	
	
	// Pages 5 and 2 are built before page 4 because page 4's constructor reads their panels; the
	// returned order page0, page5, page2, page4 differs from this build order.
	page1		=	new EJBComponentWizBOPage0(this, _theRepository);
	page2	=	new EJBComponentWizBOPage2(this, _frame, _package);
	page5	=	new EJBComponentWizBOPage5(this, _frame, _package);
	page4	=	new EJBComponentWizBOPage4(this, _frame, _theRepository,_package, this.page5, this.page2);
		
	return(new SCPageController[] {page1, page5, page2, page4 	});

}

public boolean deploy() {
		// Any error from saving, refreshing or showing properties is reported in a details dialog,
		// and deploy returns false.
		try {			
			
			((EJBComponentSO)getSO()).save();
			((ASEBaseContainer2)getParent()).refresh();

			displayProperties();
			return true;

		}
		catch (Exception je){
		
			Support.showDetailsError(	null, getClass()					,
										getJDialog()				,
										MessageText.getString("ERR_CREATE_EJB_SERVER"),
										je
										)							;
		}
		return false;
}
/**
 *	Activate the properties of the newly created component
 */
	public void displayProperties() {
		Vector selected = new Vector();
		// Looks up the item by the name page 4 recorded during finish.
		selected.addElement(((EJBPackageBO)getParent()).getItem(page4.getComponentName()));
		ContainerViewBO.activateSelectedItemProperties(selected);
	}
}
