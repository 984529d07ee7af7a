package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.UserTypeSO;
import com.sybase.central.SCPageController;

/**
 * This class shows dependencies dialog for user defined datatype.
 */
class UserTypeDependencyProperties extends ASEBasePropertiesDialog2 {

    /**
     * Initialise page variables and components.
     * 
     * @param parent
     *            parent properties dialog
     * @param so
     *            user defined datatype
     */
    public UserTypeDependencyProperties(final UserTypeProperties parent,
            final UserTypeSO so) {
        // The dialog uses the parent dialog's container rather than one of its own.
        super(so, parent.getParent());
        this._parent = parent;
        this._so = so;
    }

    /**
     * Add all page controllers to array and return to parent class.
     */
    public SCPageController[] getPages() {
        // Both pages inspect the same datatype, one for objects it references and one for objects
        // referencing it.
        SCPageController[] controllers = {
                new UserTypeReferencedBOPage(this, this._so),
                new UserTypeReferencesBOPage(this, this._so) };
        return controllers;
    }

    public String getDialogDisplayName() {
        return MessageText.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
    }

    private UserTypeProperties _parent;

    private UserTypeSO _so;
}
