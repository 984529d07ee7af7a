/*
 * Modal dialog that asks for a target XML file and whether passwords should be included, and then
 * exports server groups through ServerGroupSO. showDialog builds it, and the title names the group
 * when one is given; with a null group the generic export title and the file prefix "ServerGroups"
 * are used. The inner page proposes a free file name from the initial directory, keeps OK enabled
 * only for a non-empty path that is not an existing directory, asks before overwriting, and
 * chooses export or safeExport from the password checkbox.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.ExportServerGroupsDlgGOPage;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * ExportServerGroupsDialog.java.
 *
 */
public class ExportServerGroupsDialog extends ASEDialogController {
    private ServerGroupSO _group;
    private ExportServerGroupsPage _page;

    public static ExportServerGroupsDialog showDialog(Container parent, ServerGroupSO so) {
        SCDialogSupport dlgSupport = Support.createDialogSupport(parent);
        ExportServerGroupsDialog dlg = new ExportServerGroupsDialog(dlgSupport, so);
        dlgSupport.setDialogController(dlg);
        // A null group selects the generic title, and in the page also the "ServerGroups" default
        // file name.
        if (so == null)
            dlgSupport.setTitle(ASEUtils.getString("EXPORT_DLG_TITLE"));
        else {
            ASEMessageText amt = new ASEMessageText(ASEUtils.getString("EXPORT_DLG_GROUP_TITLE"), so.getName());
            dlgSupport.setTitle(amt.toString());
        }
        dlgSupport.setResizable(true);
        dlgSupport.setModal(true);
        return dlg;
    }

    ExportServerGroupsDialog(SCDialogSupport dlgSupport, ServerGroupSO so) {
        super(dlgSupport, new SCPageController[1]);
        _group = so;

        // The page is an inner class because it reads _group, both for the default file name and
        // in doExport.
        _page = new ExportServerGroupsPage(dlgSupport, new ExportServerGroupsDlgGOPage());
        _pageControllers[0] = _page;
    }

    public boolean render() {
        return _dialogSupport.render();
    }

    public String getFileName() {
        return _page.getFileName();
    }

    public boolean exportPassword() {
        return _page.exportPassword();
    }

    class ExportServerGroupsPage extends ASEPageController implements DocumentListener {
        private ExportServerGroupsDlgGOPage _go;

        ExportServerGroupsPage(SCDialogSupport dlgSupport, ExportServerGroupsDlgGOPage go) {
            super(dlgSupport, go);
            _go = go;
            _init();
        }

        public String getHelpID() {
            return "HELP_EXPORT_GROUPS_DLG_15";
        }

        private void _init() {
            // The directory from Support.getInitDirectory is tried first, then the directory
            // returned by ASEProvider.getSybaseOrSybrootDir. If both are null, no default name is
            // filled in.
            File initFile = Support.getInitDirectory(null);

            if (initFile == null)
                initFile = ASEProvider.getSybaseOrSybrootDir();

            if (initFile != null) {
                String prefix = _group == null ? "ServerGroups" :  _group.getName();
                String ext = ".xml";
                String path = "";
                String basename;

                // If the initial location is a file rather than a directory, its parent directory
                // is used.
                if (initFile.isDirectory())
                    path = initFile.getAbsolutePath();
                else
                    path = initFile.getParent();

                basename = prefix+ext;
                String fileName = ASEUtils.buildFullPathName(path, basename);

                // pick the first unused numbered file name
                if (ASEUtils.isExistingFile(fileName)) {
                    int i = 1;

                    // Numbered names are tried from prefix1.xml upward, stopping at the first that
                    // does not exist. If prefix1.xml to prefix998.xml all exist, the loop ends at
                    // 999 with prefix998.xml, an existing file, and onOk will then ask whether to
                    // overwrite it.
                    while(i < 999) {
                        basename = prefix+i+ext;
                        fileName = ASEUtils.buildFullPathName(path, basename);

                        if (ASEUtils.isExistingFile(fileName))
                            i++;
                        else
                            break;
                    }
                }
                _go.exportFileNameEditor.setFileName(fileName);
            }

            // Including passwords is the default choice.
            _go.exportPasswordCheckBox.setSelected(true);
            // The listener is registered after the default name is set, so setting it does not
            // call enableComponents.
            _go.exportFileNameEditor.addDocumentListener(this);
        }

        public void init() {
            // The file name editor gets getJDialog as its parent window here in init rather than
            // in the constructor.
            _go.exportFileNameEditor.setParentWindow(getJDialog());
        }

        public void enableComponents() {
            String fileName = getFileName();
            // An empty or null name, or a path naming an existing directory, disables OK.
            enableOkButton(fileName != null && fileName.length() > 0 && !ASEUtils.isExistingDirectory(fileName));
        }

        // Implementation of the DocumentListener interface
        public void changedUpdate(DocumentEvent evt) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent evt) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent evt) {
            enableComponents();
        }

        String getFileName() {
            return _go.exportFileNameEditor.getFileName();
        }

        boolean exportPassword() {
            return _go.exportPasswordCheckBox.isSelected();
        }

        public boolean onOk() {
            String fileName = getFileName();

            if (ASEUtils.isExistingFile(fileName)) {
                ASEMessageText amt = new ASEMessageText(ASEUtils.getString("MSG_FILE_EXIST_CONTINUE"),
                                                        ASEUtils.getFileFromPath(fileName));
                // Any answer other than Yes returns true without exporting.
                if (Support.showQuestionYesNo(getJDialog(), amt.toString()) != JOptionPane.YES_OPTION)
                    return true;
            }

            return doExport();
        }

        private boolean doExport() {
            try {
                String fileName = getFileName();

                // A checked password box calls export; otherwise safeExport is used. Both receive
                // the possibly null _group.
                if (exportPassword())
                    ServerGroupSO.export(fileName, _group);
                else
                    ServerGroupSO.safeExport(fileName, _group);

                return true;
            } catch(Exception e) {
                Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
                // On an IOException the file name text is selected so the user can type a new
                // path. Every failure returns false.
                if (e instanceof IOException) {
                    _go.exportFileNameEditor.selectAll();
                }
            }

            return false;
        }
    }
}
