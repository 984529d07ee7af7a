package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.jaguar.management.common.HelpHandler;
import com.sybase.jaguar.management.common.WizardDialog;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/*
 * The deployment wizard lets the user choose a deployment package and
 * deploy it, asking for the server connection when running standalone.
 */
public class DeployWizard extends WizardDialog {
    private DeployModel _model;
    private HelpHandler _helpHandler;
    
    public DeployWizard(Frame parent, DeployModel model, HelpHandler helpHandler) {
	super(parent, true);
	_model = model;
	_helpHandler = helpHandler;
	
	setTitle(MessageText.getString("MSG_GENERAL"));
	setBounds(0,0,500,400);
	setCancelButtonText(MessageText.getString("SJP0784"));
	setBackButtonText(MessageText.getString("STR_WIZ_BACK_BUTTON"));
	setNextButtonText(MessageText.getString("STR_WIZ_NEXT_BUTTON"));
	setFinishButtonText(MessageText.getString("STR_WIZ_FINISH_BUTTON"));
	setHelpButtonText(MessageText.getString("SJP0785"));

	// set up wizard panels
	Vector panels = new Vector();
	panels.addElement(new DeploySelectFilePanel(this, model));
	// Page order is file selection, then ConnectPanel when standalone, then status. The list is
	// fixed at construction.
	if (_model.getRunStandalone()) {
	    panels.addElement(new ConnectPanel(this, model));
	}
	panels.addElement(new DeployStatusPanel(this, model));
	super.setPanels(panels);
	
	// add an adapter to the wizard if the window is forceably closed
	// by the user (not a wizard operation) we want to cancel the wizard
	addWindowListener(new WindowAdapter()
	    {
		// Closing the window goes through the same path as the Cancel button.
		public void windowClosing(WindowEvent we)
		{
		    cancel();
		}
	    }
	);
    }

    /**
     * Without a help handler, showHelp does nothing.
     */
    public DeployWizard(Frame parent, DeployModel model) {
	this(parent, model, null);
    }
    
    /**
     * Help IDs are picked per deploy type. ANY and unrecognized types use "helpIndex", and nothing
     * is shown when _helpHandler is null.
     */
    public void showHelp() {
	String helpID = "helpIndex";
	String type = _model.getDeployType();
	if (type.equals(DeployModel.EAR_DEPLOY_TYPE))
	    helpID = "helpEARDeploy";
	else if (type.equals(DeployModel.WAR_DEPLOY_TYPE))
	    helpID = "helpWARDeploy";
	else if (type.equals(DeployModel.JAR_DEPLOY_TYPE))
	    helpID = "helpEJB11JarImport";
	else if (type.equals(DeployModel.ANY_DEPLOY_TYPE))
	    helpID = "helpIndex";
	    
	if (_helpHandler != null) { 
	    _helpHandler.showHelp(getFrame(), helpID);
	}
    }
    
    public void cancel() {
	dispose();
    }
    
    public void finish() {
	dispose();
    }
}
