/*
 * Builds the deploy wizard dialog over a DeployModel, with pages in this order: file selection, a
 * connection page only in standalone mode, and status. Closing the window runs cancel, which
 * disposes the dialog. Help topics are chosen from the model's deploy type.
 */
package com.sybase.jaguar.management.deploytool;

import com.sybase.jaguar.management.common.HelpHandler;
import com.sybase.jaguar.management.common.WizardDialog;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

public class DeployWizard extends WizardDialog
{
	private DeployModel _model;
	private HelpHandler _helpHandler;


	public DeployWizard(Frame frame, DeployModel model, HelpHandler helpHandler)
	{
		super(frame, true);
		_model = model;
		_helpHandler = helpHandler;

		setTitle(DTResources.getString("dtDeployWizTitle", "Deploy Wizard"));
		// Bounds are set at the origin; DeployTool moves the window to 50,50 before showing it.
		setBounds(0, 0, 500, 400);
		Vector panels = new Vector();
		panels.addElement(new SelectFilePanel(this, model));
		// Reads the static standalone flag, so it must be set before construction; when it is
		// false, the wizard goes straight from file selection to status.
		if (_model.getRunStandalone())
			panels.addElement(new ConnectPanel(this, model));
		panels.addElement(new StatusPanel(this, model));
		super.setPanels(panels);

		WindowAdapter a = new WindowAdapter() {
		public void windowClosing(WindowEvent evt) {
				cancel();
			}
		};
		addWindowListener(a);
	}

	public DeployWizard(Frame frame, DeployModel model)
	{
		this(frame, model, null);
	}


	public void showHelp()
	{
		String topic = "helpIndex";
		String deployType = _model.getDeployType();

		if (deployType.equals(DeployModel.EAR_DEPLOY_TYPE))
			topic = "helpEARDeploy";
		else if (deployType.equals(DeployModel.WAR_DEPLOY_TYPE))
			topic = "helpWARDeploy";
		else if (deployType.equals(DeployModel.JAR_DEPLOY_TYPE))
			topic = "helpEJB11JarImport";
		else if (deployType.equals(DeployModel.ANY_DEPLOY_TYPE))
			topic = "helpIndex";

		// Help is shown only when a handler was supplied; the two-argument constructor passes
		// null, so in that case this does nothing. An unrecognised deploy type keeps helpIndex.
		if (_helpHandler != null)
			_helpHandler.showHelp(getFrame(), topic);
	}
	
	
	/**
	 * Perform actions used to cancel deployment.
	 */
	public void cancel()
	{
		dispose();
	}
	

	/**
	 * Perform actions used to finish deployment.
	 */
	public void finish()
	{
		dispose();
	}
	
}
