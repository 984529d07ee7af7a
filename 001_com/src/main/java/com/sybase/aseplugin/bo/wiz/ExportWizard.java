/*
 * Hosts the two-panel export flow on a WizardDialog: the file selection panel followed by the
 * status panel, both sharing one ExportModel. Cancel, finish and closing the window all dispose
 * the dialog. Help is routed by export type to an optional HelpHandler.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.jaguar.management.common.HelpHandler;
import com.sybase.jaguar.management.common.WizardDialog;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

public class ExportWizard extends WizardDialog {

	private ExportModel _model;
	private HelpHandler _helpHandler;


	public ExportWizard(Frame frame, ExportModel model, HelpHandler helpHandler) {
		super(frame, true);
		_model = model;
		_helpHandler = helpHandler;
		setTitle(MessageText.getString("etExportWizTitle"));
		setBounds(0,0, 500, 400);
		setCancelButtonText(MessageText.getString("SJP0784"));
		setBackButtonText(MessageText.getString("STR_WIZ_BACK_BUTTON"));
		setNextButtonText(MessageText.getString("STR_WIZ_NEXT_BUTTON"));
		setFinishButtonText(MessageText.getString("STR_WIZ_FINISH_BUTTON"));
		setHelpButtonText(MessageText.getString("SJP0785"));
		Vector panels = new Vector();

		// Order matters: the status panel starts the export in prepare, after the file panel's
		// doNext has stored the directory, file name and connection in the model.
		panels.addElement(new ExportSelectFilePanel(this, model));
		panels.addElement(new ExportStatusPanel(this, model));
		super.setPanels(panels);

		//Exit from close
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				cancel();
			}
		});
	}

	public ExportWizard(Frame frame, ExportModel model) {
		this(frame, model, null);
	}


	public void showHelp() {
		// Unmatched types use the generic index id. With the two-argument constructor the handler
		// is null and nothing is shown.
		String helpId = "helpIndex";

		String exportType = _model.getExportType();
		if(exportType.equals(ExportModel.EAR_EXPORT_TYPE)) {
			helpId = "helpEARExport";
		}
		else if(exportType.equals(ExportModel.WAR_EXPORT_TYPE)) {
			helpId = "helpWARExport";
		}
		else if(exportType.equals(ExportModel.JAR_EXPORT_TYPE)) {
			helpId = "helpEJB11JarExport";
		}
		else if(exportType.equals(ExportModel.CLIENT_EXPORT_TYPE)) {
			helpId = "helpClientJarExport";
		}

		if(_helpHandler != null) {
			_helpHandler.showHelp(getFrame(), helpId);
		}
	}

	public void cancel() {
		dispose();
	}

	public void finish() {
		dispose();
	}


}
