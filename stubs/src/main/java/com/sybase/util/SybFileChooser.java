// Stand-in for the maker's utility class com.sybase.util.SybFileChooser (absent): only the
// members the plug-in calls, written from its callers.
package com.sybase.util;

import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * A file chooser whose kind is a sum of flags: OPEN or SAVE, FILES or DIRECTORIES, and
 * CONFIRM_OVERWRITE to ask before an existing file is chosen for saving.
 */
public class SybFileChooser {

    public static final int OPEN = 1;
    public static final int SAVE = 2;
    public static final int FILES = 16;
    public static final int DIRECTORIES = 32;
    public static final int CONFIRM_OVERWRITE = 256;

    private int _type;
    private JFileChooser _chooser = new JFileChooser();
    private File _selectedFile;

    public SybFileChooser(int type) {
        _type = type;
        _chooser.setDialogType((type & SAVE) != 0 ? JFileChooser.SAVE_DIALOG : JFileChooser.OPEN_DIALOG);
        _chooser.setFileSelectionMode((type & DIRECTORIES) != 0 ? JFileChooser.DIRECTORIES_ONLY
                                                                : JFileChooser.FILES_ONLY);
    }

    public void setTitle(String title) {
        _chooser.setDialogTitle(title);
    }

    public void setDirectoryBrowserText(String text) {
        _chooser.setApproveButtonToolTipText(text);
    }

    public void setApproveButtonText(String text) {
        _chooser.setApproveButtonText(text);
    }

    public void setApproveButtonMnemonic(char mnemonic) {
        _chooser.setApproveButtonMnemonic(mnemonic);
    }

    public void setApproveButtonToolTipText(String text) {
        _chooser.setApproveButtonToolTipText(text);
    }

    /** Offers the filters, the one at the index chosen first. */
    public void setFilters(SybFileFilter[] filters, int selected) {
        _chooser.resetChoosableFileFilters();
        for (int i = 0; i < filters.length; i++) {
            _chooser.addChoosableFileFilter(new SwingFileFilter(filters[i]));
        }
        _chooser.setFileFilter(_chooser.getChoosableFileFilters()[selected + (_chooser.isAcceptAllFileFilterUsed() ? 1 : 0)]);
    }

    /** Shows the chooser in the directory, or on the file; true when a file was chosen. */
    public boolean showDialog(Window parent, File directory, File file) {
        if (directory != null) {
            _chooser.setCurrentDirectory(directory);
        }
        if (file != null) {
            _chooser.setSelectedFile(file);
        }
        while (_chooser.showDialog(parent, null) == JFileChooser.APPROVE_OPTION) {
            File chosen = _chooser.getSelectedFile();
            if ((_type & CONFIRM_OVERWRITE) != 0 && chosen.exists()
                    && javax.swing.JOptionPane.showConfirmDialog(parent, chosen.getPath(), _chooser.getDialogTitle(),
                           javax.swing.JOptionPane.OK_CANCEL_OPTION) != javax.swing.JOptionPane.OK_OPTION) {
                continue;
            }
            _selectedFile = chosen;
            return true;
        }
        return false;
    }

    public File getSelectedFile() {
        return _selectedFile;
    }
}
