/*
 * Lists the server's execution classes under a ServerBO. getItems loads ExecutionClassSO objects
 * through an ExecutionClassesCtrSO on the container's connection and wraps each in an
 * ExecutionClassBO. It then inserts an add-class wizard template at index 0. getHeadings names the
 * three columns, and getCreationMenu builds and caches the new-class menu.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.aseplugin.so.ExecutionClassesCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

public class ExecutionClassesCtrBO extends ASEBaseContainer2 {

    public ExecutionClassesCtrBO(ServerBO serverBO) {
        super(MessageText.getString("DNAME_EXECUTIONCLASSES"), serverBO);
    }

    public AddWizTemplateBO2 getWizTemplateBO() {
        // The template's ExecutionClassSO starts with an empty name string.
        ExecutionClassSO so = new ExecutionClassSO(getConnection(), "");
        ExecutionClassWizTemplateBO bo = new ExecutionClassWizTemplateBO(so, this);
        return bo;
    }

    public Vector getItems(int mode) throws SQLException {
        ExecutionClassesCtrSO execClassesCtrSO = new ExecutionClassesCtrSO(getConnection());
        Vector retVal = new Vector();
        Vector vec = null;

        vec = (Vector) execClassesCtrSO.open(1);

        // If open returns null, the result is an empty Vector with no template either, so no add
        // entry is listed.
        if (vec != null) {
            for (int i = 0; i < vec.size(); i++)
                retVal.addElement(new ExecutionClassBO((ExecutionClassSO) vec.elementAt(i), this));
            // Inserting at index 0 after the loop keeps the template ahead of the classes; e.g.
            // three classes give a Vector of four with the template first.
            retVal.add(0, getWizTemplateBO());
        }
        return (retVal);
    }

    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader naHeader = new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), 0, 170);
        ASEBaseHeader prHeader = new ASEBaseHeader(MessageText.getString("DISP_PRIORITY_TEXT"), 1, 80);
        ASEBaseHeader egHeader = new ASEBaseHeader(MessageText.getString("DISP_ENGINE_GROUP_TEXT"), 2, 80);
        return new ASEBaseHeader[]{naHeader, prHeader, egHeader};
    }

    public SCMenu getCreationMenu() {
        // Built on the first call and then cached, so later calls return the same menu object.
        if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new DefaultSCMenu();
        String name = MessageText.getString("MSG_EXECUTION_CLASS_TYPE");
        String hint = MessageText.getString("CREATION_HINT_NEW_EXECUTION_CLASS");
        ASEMenuItem newMultiItem = new ASEMenuItem(3060, name, hint,
                Support.getMnemonic("CREATION_MNEM_NEW_EXECUTION_CLASS"),
                ExecutionClassBO.EXECUTION_CLASS_ICON);
        _creationMenu.addItem(newMultiItem);
        return _creationMenu;
    }
}
