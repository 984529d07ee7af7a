package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.CheckConstraintSO;
import com.sybase.aseplugin.so.CheckConstraintsCtrSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Container for check constraints.
 *
 */
public class CheckConstraintsCtrBO extends ASEBaseContainer2 {

    /**
     * Constructs a Container of Check Constraints
     *
     * @param parent The parent of this object.
     */
    public CheckConstraintsCtrBO(TableBO parent) {

        // The parent is always a TableBO, which getItems, getWizTemplateBO and isSystemTable rely
        // on when they cast getParent().
        super(MessageText.getString("DNAME_CHECKCONSTRAINTS"), parent);
    }

    /**
     * Returns an array of headings describing the columns for the detail viewer.
     *
     * @return an array of <code>ASEBaseHeader</code> objects
     */
    public ASEBaseHeader[] getHeadings() {

        // Heading i must line up with the column index that each item's getDisplayName receives;
        // only the creation-date heading passes a fourth argument.
        ASEBaseHeader[] headings = new ASEBaseHeader[3];

        headings[0] = new ASEBaseHeader(
            MessageText.getString("DISP_NAME_TEXT"), 0, 170);
        headings[1] = new ASEBaseHeader(
            MessageText.getString("DISP_CREATOR_TEXT"), 1, 70);

        headings[2] =
            new ASEBaseHeader(MessageText.getString("DISP_CREATION_DATE_TEXT"), 
                              2, 140, 2);
        return headings;
    }

    /**
     * Returns a template for an AddWizard for Check Constraints
     *
     * @return The template.
     */
    public AddWizTemplateBO2 getWizTemplateBO() {

        TableSO parentSO = (TableSO)((TableBO)getParent()).getSO();
        // The new constraint starts with an empty name and is bound to the parent table.
        CheckConstraintSO newSO =
            new CheckConstraintSO(getConnection(), "", parentSO);

        return (new CheckConstraintWizTemplateBO(newSO, this));
    }

    /**
     * Create and return a Vector of objects representing the check
     * constraints for this table
     *
     * @param t An ignored parameter
     * @return a Vector of SCObjects
     * @exception SQLException If a database error occurs
     */
    public Vector getItems(int t) throws SQLException {

        // A fresh container SO is built on every call, so each listing queries again.
        TableSO tableSO = (TableSO)((TableBO)getParent()).getSO();
        CheckConstraintsCtrSO ctrSO =
            new CheckConstraintsCtrSO(getConnection(), tableSO.getName(),
                                      tableSO);

        Vector checks = new Vector();
        // open may return null; the list then holds at most the template entry.
        Vector paramVector = (Vector)ctrSO.open(1);

        // Show "[New Check Constraint]" only on writable user tables.
        if (tableSO.isSystemTable() ||
            tableSO.getDatabaseSO().getOption("DB_OP_READ_ONLY"))
            ;
        else
            checks.addElement(getWizTemplateBO());
        
        if (paramVector != null) {
            for (int i = 0; i < paramVector.size(); i++)
                checks.addElement(new CheckConstraintBO((CheckConstraintSO)paramVector
                                                        .elementAt(i), this));
        }
        return checks;
    }

    protected boolean isSystemTable() {
        return ((TableSO)((TableBO)getParent()).getSO()).isSystemTable();
    }

    /*
     * (non-Javadoc) @see SCContainer#getCreationMenu()
     */
    public SCMenu getCreationMenu() {

        /* No creation menu on system tables */
        if (isSystemTable())
            return (null);

        // The menu is built once and cached. The system-table check runs before the cache, so a
        // system table never gets one.
        if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new DefaultSCMenu();
        String item =
            MessageText.getString("MSG_CHECK_CONSTRAINT_NAME");
        String tip =
            MessageText.getString("CREATION_HINT_NEW_CHECK_CONSTRAINT");
        Character mnem =
            Support.getMnemonic("CREATION_MNEM_NEW_CHECK_CONSTRAINT");
        // Uses the same command id, 3060, as the column creation menu in ColumnsCtrBO.
        ASEMenuItem newItem =
            new ASEMenuItem(3060, item, tip, mnem,
                            CheckConstraintBO.CHECK_CONSTRAINT_ICON);
        _creationMenu.addItem(newItem);
        return _creationMenu;
    }

}
