/*
 * Dialog holding the view's referenced-by and references pages, titled with the dependencies text.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.ViewSO;
import com.sybase.central.SCPageController;

class ViewDependencyProperties extends ASEBasePropertiesDialog2 {

    private ViewProperties _parent;

    private ViewSO _so;

    public ViewDependencyProperties(ViewProperties parent, ViewSO so) {
        // Uses the parent properties dialog's container, so this dialog opens in the same
        // container.
        super(so, parent.getParent());
        _parent = parent;
        _so = so;
    }

    /**
     * Method to create the property pages.
     * 
     * @return Array of SCPageControllers-one for each property page.
     */
    public SCPageController[] getPages() {
        // Referenced-by comes first, then references; both share this view object.
        return new SCPageController[] { new ViewReferencedBOPage(this, _so),
                new ViewReferencesBOPage(this, _so) };
    }

    public String getDialogDisplayName() {
        return MessageText.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
    }
}
