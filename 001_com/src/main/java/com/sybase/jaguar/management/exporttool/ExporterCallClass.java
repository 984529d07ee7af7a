/*
 * Runs one export on whatever thread executes it. It builds a JEarPackager over the model's
 * repository, reports progress through the status handler, and picks the packager method by export
 * type. It then reports the outcome back through the same handler cast to StatusPanel, so that
 * handler must be a StatusPanel.
 */
package com.sybase.jaguar.management.exporttool;

import com.sybase.jaguar.importer.JStatusDialogInterface;
import com.sybase.jaguar.packager.JEarPackager;

/**
 * This is a simple support class that provides a run() method to allow the
 * exporter to run in a separate thread.
 */
public class ExporterCallClass implements Runnable {

	private ExportModel _model;
	private JStatusDialogInterface _statusHandler;


	public ExporterCallClass(ExportModel model, JStatusDialogInterface iface) {
		_model = model;
		_statusHandler = iface;
	}


	public void run() {
		try {
			// The model's repository is set only after ExportModel.connect succeeds, which
			// SelectFilePanel.doNext runs before letting the wizard advance.
			JEarPackager exporter = new JEarPackager(_model.getRepository());
			exporter.setStatusDialogInterface(_statusHandler);

			_statusHandler.setStatusMsg(ETResources.getString("etExporting", "Exporting..."));
			String type = _model.getExportType();
			if (type.equals(ExportModel.EAR_EXPORT_TYPE)) {
				exporter.exportApplicationEar(_model.getObjectName(), _model.getFullFileName());
			} else if (type.equals(ExportModel.WAR_EXPORT_TYPE)) {
				exporter.exportWar(_model.getObjectName(), _model.getFullFileName());
			} else if (type.equals(ExportModel.JAR_EXPORT_TYPE)) {
				exporter.exportEJBJar(_model.getObjectName(), _model.getFullFileName());
			} else if (type.equals(ExportModel.CLIENT_EXPORT_TYPE)) {
				// Only client exports pass the stub flag, which doNext sets from the checkbox.
				exporter.exportAppClient(_model.getObjectName(), _model.getFullFileName(), _model.getGenerateStubs());
			}

			((StatusPanel)_statusHandler).exportCompleted();

		} catch (Exception ex) {
			((StatusPanel)_statusHandler).exportFailed(ex);
		}
	}


}
