/*
 * Represents one trigger on a table. It keeps its TableSO for naming and for enabling or
 * disabling, reads whether the trigger is enabled from sysobjects status bits, finds itself again
 * through TriggersCtrSO, and builds a create trigger template. The enabled flag defaults to true
 * until loadEnabled runs, which TriggersCtrSO does for each trigger it lists. The flag is loaded
 * at most once per object.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;

/**
 * TriggerSO class has all properties and methods
 * to work with the Table Trigger.
 *
 */
public class TriggerSO extends AbstractTriggerSO {
    /**
     * Positions of name, events, enabled text, creator and creation date. getAttributes puts the
     * owner-qualified name first, so each of these sits one place later in its array.
     */
    public static final int ATTR_NAME = 0;
    public static final int ATTR_EVENTS = 1;
    public static final int ATTR_ENABLED = 2;
    public static final int ATTR_CREATOR = 3;
    public static final int ATTR_CREATION_DATE = 4;

    /**
     * Set once loadEnabled finishes, including the early return for old versions, so later calls
     * skip the query.
     */
    private boolean _loadedEnabled = false;
    /**
     * Stays true when the server version is below 12.0, where the query never runs.
     */
    private boolean _trigEnabled = true;
    private TableSO _tblso;

    /**
     * Constructor for a trigger that is not yet loaded from the server,
     * such as one about to be created.
     *
     * @param conn  ASConnection object.
     * @param cso   TableSO object for which the trigger is created
     */
    public TriggerSO(ASConnection conn, TableSO cso) {
        // The name starts as null. Both constructors set type TR.
        super(conn, null, cso.getDatabaseSO());
        _tblso = cso;
        setType("TR");
    }


    /**
     * This constructor is used by the open method of the controller
     * object to load the properties of the particular trigger.
     *
     * @param conn       ASConnection object.
     * @param table      TableSO object for which the trigger is created
     * @param attrValue  Array of Object, that hold trigger properties
     *
     */
    public TriggerSO(ASConnection conn, TableSO table, Object[] attrValue) {
        super(conn, table.getDatabaseSO(), attrValue);
        _tblso = table;
        setType("TR");
    }

    /**
     * Get all the properties of the trigger object.
     *
     * @return Object   Array of object.
     */
    public Object[] getAttributes() {
        return new Object[] {getNameWithOwner(), getName(), getEvents(),
                getEnabledText(), getOwner(), getCreationDate() };
    }

    /**
     * Get the status of the trigger .
     *
     * @return boolean  true if the trigger is enabled.
     */
    public final boolean getEnabled() {
        return _trigEnabled;
    }
    /**
     * Get the status of the trigger .
     *
     * @return String  yes or no.
     */
    public String getEnabledText() {
        // loadEnabled() must be called before this method
        return _trigEnabled ? ASEUtils.getString("MSG_YES") : ASEUtils.getString("MSG_NO");
    }

    /**
     * Load the status of the trigger from the server.
     */
    public void loadEnabled()
            throws SQLException {
        if (this._loadedEnabled)
            return;

        // Versions are compared as text, so "11.9" sorts below "12.0" and returns early with the
        // trigger treated as enabled.
        if (this.getConnection().getVersion().compareTo("12.0") < 0) {
            this._loadedEnabled = true;
            return;
        }

        // Returns a row only when the trigger's deltrig column names its table and the table's
        // sysstat2 bit for the matching slot is set: 2097152 with deltrig, 4194304 with updtrig,
        // 1048576 with instrig.
        String sql = SQLs.getString("select 1 from {0}.dbo.sysobjects trig, {0}.dbo.sysobjects tab where trig.id = {1} and trig.deltrig = tab.id and ((trig.id = tab.deltrig and tab.sysstat2 & 2097152 <> 0) or (trig.id = tab.updtrig and tab.sysstat2 & 4194304 <> 0) or (trig.id = tab.instrig and tab.sysstat2 & 1048576 <> 0)) ", getDatabaseName(), getObjectID());

        // A set bit means disabled: any returned row gives false, and an empty result gives true.
        this._trigEnabled = Utility.openQuery2(sql, getConnection()).size() == 0;
        this._loadedEnabled = true;
    }

    /**
     * Enable or disable the trigger
     *
     * @param flag true to enable the trigger or
     *             false to disable the trigger.
     */
    public void setEnabled(boolean flag)
            throws SQLException {
        // Passes owner.name to the table. _trigEnabled is not changed here, and because
        // _loadedEnabled stays true, loadEnabled will not reread it.
        _tblso.alterEnableTrigger(flag, _trigOwner + "." + getName());
    }


    /**
     * Get the name of the table that owns the trigger.
     *
     * @return String name of the table that owns the trigger.
     */
    public String getTableName() {
        return _tblso.getName();
    }

    public final TableSO getTable() {
        return _tblso;
    }

    /**
     * Check if the trigger object exists in the database.
     *
     * @return SOItemInterface null if the object is not found,
     *                         otherwise valid SOItemInterface object that points to
     *                         its original container and reference to connection.
     */
    public SOItemInterface findObject()
            throws SQLException {
        // Sort index 1, with owner and name as the options, which TriggersCtrSO places in like
        // patterns. The first match is returned, or null when there is none.
        TriggersCtrSO ctr = new TriggersCtrSO(getConnection(), getTable());
        List ret = ctr.open(1, new Object[] {
                            this.getOwner(), this.getName()});
        return ret.isEmpty() ? null : (SOItemInterface) ret.get(0);
    }

    /**
     * Check if the trigger type exists in the database.
     *
     * @return boolean  true if the trigger type exists in the database.
     */
    public boolean typeExists()
            throws SQLException {
        // Checks the table name with type U, the same type TriggersCtrSO requires for the parent
        // table.
        return super.typeExists(getTableName(), "U");
    }

    /**
     * Returns the trigger text used for creating the trigger
     *
     * @return String Text for the trigger.
     */
    public String getTemplateText() {
        // Produces a template: the braced event list and SQL_statements are placeholders to be
        // edited, not runnable SQL.
        String text = "create trigger " + getTemplateOwnerDotName() + "\n";
        text = text + "on " + getTable().getOwner() + "." + getTableName() + " \n";
        text = text + "for {insert , update , delete} \n";
        text = text + "as SQL_statements \n";
        return text;
    }

    /**
     * Get the display type of the trigger object.
     *
     * @return String type of the trigger object.
     */
    public String getDisplayType() {
        return ASEUtils.getString("MSG_TRIGGER_TYPE");
    }

}
