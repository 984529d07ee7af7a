/*
 * Acts as the add-view row of a views list, placed at the given item index with the caller's
 * title, and opens a ViewWizard for its SO and container.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.wiz.ViewWizard;
import com.sybase.aseplugin.so.ViewSO;

import javax.swing.ImageIcon;

class ViewWizTemplateBO extends AddWizTemplateBO2 {
    private ViewSO _so;
    private ViewsCtrBO _parent;

    public ViewWizTemplateBO(ViewSO so, ViewsCtrBO parent, String title, int itemIndex) {
        super(so, parent, title, new ImageIcon(ASEImages.getAddViewImage()), itemIndex);
        _so = so;
        _parent = parent;
    }

    public com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2 getWizardDialog() {
        return new ViewWizard(_so, _parent);
    }

    // only the name column shows text
    public String getDisplayName(int column) {
        // Column 1 is the name column; _displayName comes from the base class.
        return column == 1 ? _displayName : "";
    }
}
