package com.sybase.jaguar.management.exporttool;

import com.sybase.jaguar.management.common.HelpHandler;
import com.sybase.jaguar.management.common.WizardDialog;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * User interface for exporting a J2EE application or module
 */
public class ExportWizard extends WizardDialog {

	private ExportModel _model;
	private HelpHandler _helpHandler;


	/**
	 * helpHandler may be null, in which case help requests are ignored.
	 */
	public ExportWizard(Frame parentFrame, ExportModel model, HelpHandler helpHandler) {
		super(parentFrame, true);

		_model = model;
		_helpHandler = helpHandler;

		setTitle(ETResources.getString("etExportWizTitle", "Export Wizard"));
		setBounds(0, 0, 500, 400);

		// Panel order is page order: directory selection first, then status.
		Vector panels = new Vector();
		panels.addElement(new SelectFilePanel(this, model));
		panels.addElement(new StatusPanel(this, model));
		super.setPanels(panels);

		// The window's close box goes through cancel(), just like the Cancel button.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				cancel();
			}
		});

	}


	/**
	 * Does the same as the previous constructor, but doesn't require a HelpHandler
	 */
	public ExportWizard(Frame parentFrame, ExportModel model) {
		this(parentFrame, model, null);
	}


	/**
	 * Called from the panel when the user presses the Help button
	 */
	public void showHelp() {
		// Unknown export types fall back to the general help index.
		String helpId = "helpIndex";
		String exportType = _model.getExportType();
		if (exportType.equals(ExportModel.EAR_EXPORT_TYPE)) {
			helpId = "helpEARExport";
		} else if (exportType.equals(ExportModel.WAR_EXPORT_TYPE)) {
			helpId = "helpWARExport";
		} else if (exportType.equals(ExportModel.JAR_EXPORT_TYPE)) {
			helpId = "helpEJB11JarExport";
		} else if (exportType.equals(ExportModel.CLIENT_EXPORT_TYPE)) {
			helpId = "helpClientJarExport";
		}

		if (_helpHandler != null) {
			_helpHandler.showHelp(getFrame(), helpId);
		}
	}


	/**
	 * Called from the panel if the user presses Cancel
	 */
	public void cancel() {
		// Disposing the window fires windowClosed, which ExportTool.run uses to exit.
		dispose();
	}


	/**
	 * Closes the wizard.
	 */
	public void finish() {
		// Disposing fires windowClosed, the same as cancel().
		dispose();
	}


} // class ExportWizard
