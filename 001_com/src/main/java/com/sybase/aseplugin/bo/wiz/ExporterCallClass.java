/*
 * Runnable that performs one export from the model's repository. run builds a JEarPackager over
 * that repository and routes its progress to the status dialog. It then chooses the export call
 * from the model's export type, passing the object name and the target file. It reports the
 * outcome by casting the status dialog to ExportStatusPanel: exportCompleted on return,
 * exportFailed with the exception if anything throws.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.jaguar.importer.JStatusDialogInterface;
import com.sybase.jaguar.packager.JEarPackager;

public class ExporterCallClass implements Runnable {
    private ExportModel _model;
    private JStatusDialogInterface _statusHandler;

    /**
     * The status dialog must really be an ExportStatusPanel, because run casts it to report
     * completion or failure.
     */
    public ExporterCallClass(ExportModel model, JStatusDialogInterface sdi ) {
        _model = model;
        _statusHandler = sdi;
    }

    public void run() {
        try {
            JEarPackager packager = new JEarPackager(_model.getRepository());
            packager.setStatusDialogInterface(_statusHandler);
            _statusHandler.setStatusMsg(MessageText.getString("etExporting"));

            String type = _model.getExportType();

            // Only "ear", "war", "jar" and "client" trigger an export. Any other type exports
            // nothing but is still reported as completed. A null type throws NullPointerException,
            // which is reported through exportFailed.
            if (type.equals("ear")) {
                packager.exportApplicationEar(_model.getObjectName(),
                        _model.getFullFileName());
            }
            else if (type.equals("war")) {
                packager.exportWar(_model.getObjectName(),
                        _model.getFullFileName());
            }
            else if (type.equals("jar")) {
                packager.exportEJBJar(_model.getObjectName(),
                        _model.getFullFileName());
            }
            else if (type.equals("client")) {
                // Only the application client export takes the model's generate-stubs flag.
                packager.exportAppClient(_model.getObjectName(),
                        _model.getFullFileName(),
                        _model.getGenerateStubs());
            }
            ((ExportStatusPanel) _statusHandler).exportCompleted();
        }
        catch (Exception ex) {
            ((ExportStatusPanel) _statusHandler).exportFailed(ex);
        }
    }
}
