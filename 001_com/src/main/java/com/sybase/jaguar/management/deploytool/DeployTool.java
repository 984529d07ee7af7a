/*
 * Command-line entry point that fills a DeployModel from optional positional arguments, opens the
 * deploy wizard, and exits the process when the wizard window closes.
 */
package com.sybase.jaguar.management.deploytool;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Stand-alone launcher for the deploy wizard.
 */
public class DeployTool
{
	public DeployTool()
	{
	}

	public void exit()
	{
		java.lang.System.exit(0);
	}
	
	
	/**
	 * Arguments are positional, so giving a user name also requires a host and a port before it,
	 * as in DeployTool myhost 9000 admin war; an unknown archive type prints usage and exits.
	 */
	public static void main(String args[])
	{
		DeployModel model = new DeployModel();
		model.setRunStandalone(true);
		
		if (args.length >= 1)
			model.setHostName(args[0]);
		if (args.length >= 2)
			model.setPort(args[1]);
		if (args.length >= 3)
			model.setUserName(args[2]);
		if (args.length >= 4)
		{
			if (model.isValidDeployType(args[3]))
				model.setDeployType(args[3]);
			else
				usage();
		}

		new DeployTool().run(model);
	}
	
	
	public void run(DeployModel model)
	{
		// An invisible Frame serves only as the wizard's owner; windowClosed fires after dispose,
		// which both cancel and finish in DeployWizard call.
		Frame f = new Frame();
        DeployWizard wiz = new DeployWizard(f, model);
		wiz.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent evt) {
				exit();
			}
		});
		wiz.setLocation(50,50);
		wiz.show();
	}
	
	
	public static void usage()
	{
		System.out.println(
			DTResources.getString("dtUsage", "usage: DeployTool [hostname] [port] [username] [archive_type]\n"
            + "   hostname        Name of Jaguar host\n"
            + "   port            Port number for Jaguar host\n"
            + "   username        Jaguar user name\n"
            + "   archive_type    Type of archive to deploy (any, ear, war, jar)\n"));
		// Exits with status -1, so the wizard never opens.
		java.lang.System.exit(-1);
	}
}
