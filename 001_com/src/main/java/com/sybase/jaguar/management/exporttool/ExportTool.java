/*
 * Command-line entry point that copies six positional arguments into an ExportModel and shows the
 * export wizard, ending the process once the wizard window closes.
 */
package com.sybase.jaguar.management.exporttool;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ExportTool {

	public void exit() {
		System.exit(0);
	}


	public static void main(String[] argv) {

        // Arguments past the sixth are ignored; with fewer than six the count found is printed and
        // the process exits with -1.
        if (argv.length < 6) {
            System.out.println(ETResources.getString("etInvalidArgCountMsg",
                "Invalid arguments: expecting 6 arguments, found {0}",
                new Object[] { new Integer(argv.length) }));
            System.exit(-1);
        }

        ExportModel model = new ExportModel();
		model.setHostName(argv[0]);
		model.setPort(argv[1]);
		model.setUserName(argv[2]);
		model.setPassword(argv[3]);
		model.setExportType(argv[4]);
		model.setObjectName(argv[5]);

		ExportTool tool = new ExportTool();
		tool.run(model);
	}


	public void run(ExportModel model) {
		Frame f = new Frame();
		ExportWizard wizard = new ExportWizard(f, model);
		// The wizard disposes itself on cancel or finish, which fires windowClosed; exiting here
		// ends the program, since the parent Frame made above is never disposed.
		wizard.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				exit();
			}
		});
		wizard.setLocation(50, 50);
		wizard.show();
	}


} // class ExportTool
