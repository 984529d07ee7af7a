package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.table.TableEditor;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Overrides the addItem function to open the column editor wizard instead of
 * just show it in the viewer.
 *
 */
class ColumnEditorTemplateBO extends AddWizTemplateBO2 {

    private TableBO _parent;

    /**
     * Constructs a column editor template.
     *
     * @param so The SO that manages this BO.
     * @param parent The parent BO.
     */
    public ColumnEditorTemplateBO(TableSO so, TableBO parent) {

        super(so, parent, MessageText.getString("MSG_ADD_COLUMN"),
                new ImageIcon(ASEImages.getAddColumnImage()));
        // Kept as a TableBO because TableEditor.showFrame takes one.
        _parent = parent;
    }

    /**
     * Not used; columns are added through the table editor.
     *
     * @return null
     */
    public ASEBaseWizardDialog2 getWizardDialog() {
        return null;
    }

    /**
     * Overrides default behavior. Invokes the "Add columns" tab in the Table
     * Editor.
     */
    public void onCommand(JFrame frame, int command,
            Enumeration selectedObjects, int cookie) {

        // Every command, whatever its id, opens the table editor with 3 instead of a wizard, which
        // is why getWizardDialog returns null.
        TableEditor.showFrame(_parent, 3);
        return;
    }
}
