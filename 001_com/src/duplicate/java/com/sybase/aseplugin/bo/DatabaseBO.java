/*
 * Represents one database as a node in the server tree and serves as the hub for everything done
 * on that database. getItems opens the database's storage object and appends one child container
 * per object kind, keeping handles to most of them. onCommand later routes creation commands to
 * those containers' wizard templates and runs database-level actions directly: backup, restore,
 * unmount, quiesce, consistency check, DDL generation, checkpoint, space reallocation and
 * encryption passwords. getContextMenu and getCreationMenu build their menus from the storage
 * object's state on first use and cache them in inherited fields.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DDLObjectFilterDialog;
import com.sybase.aseplugin.bo.dlg.DatabaseQuiesceReleaseDialog;
import com.sybase.aseplugin.bo.dlg.DeleteObjectsDialog;
import com.sybase.aseplugin.bo.dlg.EncryptionPasswordDialog;
import com.sybase.aseplugin.bo.dlg.TempDBSessionDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ArchiveDBProperties;
import com.sybase.aseplugin.bo.prop.DatabaseProperties;
import com.sybase.aseplugin.bo.wiz.DBCCWizard;
import com.sybase.aseplugin.bo.wiz.DatabaseBackupWizard;
import com.sybase.aseplugin.bo.wiz.DatabaseRestoreWizard;
import com.sybase.aseplugin.so.ArchiveDBSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.TempDBSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * This class define Database Business Objects
 */

public class DatabaseBO extends ASEBaseContainer2
{

    /**
     * Shared static icons, one for each database state that getIcon can report; they are created
     * once when the class loads.
     */
    public static final ImageIcon LOCAL_DATABASE_ICON = new ImageIcon(ASEImages.getDatabaseSmallImage());
    public static final ImageIcon PROXY_DATABASE_ICON = new ImageIcon(ASEImages.getProxyDatabaseSmallImage());
    public static final ImageIcon FOR_LOAD_DATABASE_ICON = new ImageIcon(ASEImages.getDatabaseForLoadSmallImage());
    public static final ImageIcon SUSPECT_DATABASE_ICON = new ImageIcon(ASEImages.getDatabaseSuspectSmallImage());
    public static final ImageIcon TEMP_DATABASE_ICON = new ImageIcon(ASEImages.getDatabaseTempSmallImage());
    public static final ImageIcon OFFLINE_DATABASE_ICON = new ImageIcon(ASEImages.getDatabaseWarnSmallImage());

    /** Column Constant */
    static final int COL_NAME = 0;
    /**
     * getDisplayName matches these column IDs; any other column value yields an empty string.
     */
    static final int COL_OWNER = 1;
    static final int COL_SIZE = 2;
    static final int COL_CREATION_DATE = 3;

    /** Popup command constant */
    private static final int CMD_BACKUP_DATABASE = 3001;
    /**
     * Context-menu command IDs. They are matched in onCommand next to the inherited commands 106
     * and 107, so they must stay distinct from those and from each other.
     */
    private static final int CMD_RESTORE_DATABASE = 3002;
    private static final int CMD_UNMOUNT_DATABASE = 3003;
    private static final int CMD_QUIESCE_DATABASE_HOLD = 3004;
    private static final int CMD_QUIESCE_DATABASE_RELEASE = 3005;
    private static final int CMD_CHECK_CONSISTENCY = 3006;
    private static final int CMD_GENERATE_CREATE_DDL = 3007;
    private static final int CMD_GENERATE_OBJECTS_DDL = 3008;
    private static final int CMD_ACTIVE_SESSIONS = 3009;
    private static final int CMD_ONLINE_DATABASE = 3010;
    private static final int CMD_CHECKPOINT = 3011;
    private static final int CMD_REALLOCATE_SPACE = 3012;
    private static final int CMD_ENCRYPTION_PASSWORD = 3014;
    /** Creation menu command constant */
    private static final int CMD_NEW_DEFAULT = 3061;
    /**
     * Creation-menu command IDs. onCommand forwards each one to the matching container's wizard
     * template.
     */
    private static final int CMD_NEW_ESP = 3062;
    private static final int CMD_NEW_GROUP = 3063;
    private static final int CMD_NEW_JAR = 3064;
    private static final int CMD_NEW_PROXY_TABLE = 3065;
    private static final int CMD_NEW_RULE = 3066;
    private static final int CMD_NEW_SEGMENT = 3067;
    private static final int CMD_NEW_SQLJ_FUNCTION = 3068;
    private static final int CMD_NEW_SQLJ_PROCEDURE = 3069;
    private static final int CMD_NEW_STORED_PROCEDURE = 3070;
    private static final int CMD_NEW_USER = 3071;
    private static final int CMD_NEW_TABLE = 3072;
    private static final int CMD_NEW_UDT = 3073;
    private static final int CMD_NEW_VIEW = 3074;
    private static final int CMD_ENCRYPTION_PASSWORD_NEW = 3075;
    private static final int CMD_ENCRYPTION_PASSWORD_ALTER = 3076;
    private static final int CMD_ENCRYPTION_PASSWORD_DELETE = 3077;

    /** Handle to defaults' controller */
    private DefaultsCtrBO _defaultsCtrBO;
    /** Handle to extended stored procedures' controller */
    private ESPsCtrBO _espsCtrBO;
    /** Handle to groups controller */
    private GroupsCtrBO _groupsCtrBO;
    /**
     * Each controller handle stays null until getItems runs. The ones created only under a
     * condition (Java objects, proxy tables, SQLJ, user tables) can also stay null after that,
     * which is why onCommand null-checks exactly those.
     */
    private JavaObjectsCtrBO _javaObjectsCtrBO = null;
    /** Handle to proxy tables' controller */
    private ProxyTablesCtrBO _proxyTablesCtrBO = null;
    /** Handle to rules' controller */
    private RulesCtrBO _rulesCtrBO;
    /** Handle to segments' controller */
    private SegmentsCtrBO _segmentsCtrBO;
    /** Handle to SQLJ functions' controller */
    private SQLJFunctionsCtrBO _sqljFunctionsCtrBO = null;
    /** Handle to SQLJ procedures' controller */
    private SQLJProceduresCtrBO _sqljProceduresCtrBO = null;
    /** Handle to stored procedures' controller */
    private StoredProceduresCtrBO _storedProceduresCtrBO;
    /** Handle to users' controller */
    private UsersCtrBO _usersCtrBO;
    /** Handle to user tables' controller */
    private UserTablesCtrBO _userTablesCtrBO;
    /** Handle to user types' controller */
    private UserTypesCtrBO _userTypesCtrBO;
    /** Handle to views' controller */
    private ViewsCtrBO _viewsCtrBO;

    /**
     * Construct this object
     * @param parent Parent object in the tree
     * @param databaseSO Handle to the database's Storage Object
     */
    DatabaseBO(DBsCtrBO parent, DatabaseSO databaseSO)
    {
        // The icon is picked once, from the storage object's state at construction time; a later
        // change in that state does not change the icon passed here.
        super(parent, databaseSO, getIcon(databaseSO));
    }

    /**
     * This method will return the icon to be displayed in the folder pane
     * @param aDatabaseSO Database Storage Object being investigated
     * @return Icon to be shown in the folder pane
     */
    public static ImageIcon getIcon(DatabaseSO aDatabaseSO)
    {
        // The checks run in a fixed priority. A database that is both for-load and offline gets
        // the for-load icon, because the first matching test returns. The plain local icon is used
        // only when no test matches.
        if (aDatabaseSO.isForLoad())
        {
            return FOR_LOAD_DATABASE_ICON;
        }
        if (aDatabaseSO.isSuspect())
        {
            return SUSPECT_DATABASE_ICON;
        }
        // Temporary databases are recognised by the storage object's type string "TDB". This test
        // comes before the offline and proxy tests.
        if (aDatabaseSO.getType().equals("TDB"))
        {
            return TEMP_DATABASE_ICON;
        }
        if (aDatabaseSO.isOffline())
        {
            return OFFLINE_DATABASE_ICON;
        }
        if (aDatabaseSO.isProxy())
        {
            return PROXY_DATABASE_ICON;
        }
        return LOCAL_DATABASE_ICON;
    }

    /**
     * Get the headers for this object
     * @return Headers for this object
     */
    public ASEBaseHeader[] getHeadings()
    {
        // The folder pane gets a single heading, bound to COL_NAME, so only the name column is
        // shown there even though getDisplayName can also serve owner, size and creation date.
        return new ASEBaseHeader[]
        {
            new ASEBaseHeader(MessageText.getString("DISP_FOLDERS_TEXT"),

            COL_NAME, 200)
        };
    }

    /**
     * This method defines the database's creation menu.
     * @return The creation menu for this object
     */
    public SCMenu getCreationMenu()
    {
        // The menu is built once and then reused. Later calls return the same instance, so any
        // change to the entries below only shows up in a newly built menu.
        if (_creationMenu != null)
        {
            return _creationMenu;
        }

        // Jar, proxy table, SQLJ and table entries are offered even when their controllers were
        // never created. onCommand skips those commands when the controller is null.
        _creationMenu = new DefaultSCMenu();

        // Every entry follows the same three steps: look up the label, look up the hint, add an
        // item with no mnemonic ('\0'). The command ID links each entry to its case in onCommand.
        String name = MessageText.getString("MSG_DEFAULT_TYPE");
        String description = MessageText.getString("CREATION_HINT_NEW_DEFAULT_WIZ");
        ASEMenuItem item = new ASEMenuItem(CMD_NEW_DEFAULT, name, description,//
                '\0');
        _creationMenu.addItem(item);

        name = MessageText.getString("MSG_ESP_TYPE");
        description = MessageText.getString("CREATION_HINT_NEW_ESP");
        item = new ASEMenuItem(CMD_NEW_ESP, name, description,//
                '\0');
        _creationMenu.addItem(item);

        name = MessageText.getString("DISP_GROUP_TEXT");
        description = MessageText.getString("CREATION_HINT_NEW_GROUP");
        item = new ASEMenuItem(CMD_NEW_GROUP, name, description,//
                '\0');
        _creationMenu.addItem(item);

        name = MessageText.getString("MSG_JAR_TYPE");
        description = MessageText.getString("CREATION_HINT_NEW_JAR");
        item = new ASEMenuItem(CMD_NEW_JAR, name, description,//
                '\0');
        _creationMenu.addItem(item);

        name = MessageText.getString("DNAME_PROXYTABLE");
        description = MessageText.getString("CREATION_HINT_NEW_PROXY_TABLE");
        item = new ASEMenuItem(CMD_NEW_PROXY_TABLE, name, description,//
                '\0');
        _creationMenu.addItem(item);

        name = MessageText.getString("MSG_RULE_TYPE");
        description = MessageText.getString("CREATION_HINT_NEW_RULE_WIZ");
        item = new ASEMenuItem(CMD_NEW_RULE, name, description,//
                '\0');
        _creationMenu.addItem(item);

        name = MessageText.getString("MSG_SEGMENT_TYPE");
        description = MessageText.getString("CREATION_HINT_NEW_SEGMENT");
        item = new ASEMenuItem(CMD_NEW_SEGMENT, name, description,//
                '\0');
        _creationMenu.addItem(item);

        name = MessageText.getString("MSG_SQLJ_FUNCTION_TYPE");
        description = MessageText.getString("CREATION_HINT_NEW_SQLJ_FUNCTION");
        item = new ASEMenuItem(CMD_NEW_SQLJ_FUNCTION, name, description,//
                '\0');
        _creationMenu.addItem(item);

        name = MessageText.getString("MSG_SQLJ_PROCEDURE_TYPE");
        description = MessageText.getString("CREATION_HINT_NEW_SQLJ_PROCEDURE");
        item = new ASEMenuItem(CMD_NEW_SQLJ_PROCEDURE, name, description,//
                '\0');
        _creationMenu.addItem(item);

        name = MessageText.getString("MSG_PROC_TYPE");
        description = MessageText.getString("CREATION_HINT_NEW_PROCEDURE_WIZ");
        item = new ASEMenuItem(CMD_NEW_STORED_PROCEDURE, name, description,//
                '\0');
        _creationMenu.addItem(item);

        name = MessageText.getString("MSG_USER_TYPE");
        description = MessageText.getString("CREATION_HINT_NEW_USER");
        item = new ASEMenuItem(CMD_NEW_USER, name, description,//
                '\0');
        _creationMenu.addItem(item);

        name = MessageText.getString("MSG_TABLE_TYPE");
        description = MessageText.getString("CREATION_HINT_NEW_TABLE");
        item = new ASEMenuItem(CMD_NEW_TABLE, name, description,//
                '\0');
        _creationMenu.addItem(item);

        name = MessageText.getString("MSG_UDT_TYPE");
        description = MessageText.getString("CREATION_HINT_NEW_UDT");
        item = new ASEMenuItem(CMD_NEW_UDT, name, description,//
                '\0');
        _creationMenu.addItem(item);

        name = MessageText.getString("MSG_VIEW_TYPE");
        description = MessageText.getString("CREATION_HINT_NEW_VIEW");
        item = new ASEMenuItem(CMD_NEW_VIEW, name, description,//
                '\0');
        _creationMenu.addItem(item);

        return _creationMenu;
    }

    /**
     * Reads the "Setting.Default" profile value. A missing value counts as false, so the default
     * behaviour comes from the database and server flags checked in getItems.
     */
    private boolean showDefault()
    {
        String uc = Support.getProfile().readString("Setting.Default");
        if (uc == null)
            return false;
        // Boolean parsing is case-insensitive and accepts only "true". Any other text, such as
        // "yes" or "1", gives false.
        return new Boolean(uc).booleanValue();
    }

    /**
     * This method retrieves items for the database such as table, servers ...
     * @return List of items fall under the database
     * @throws SQLException Thrown when unable to retrieve items from SQL Server
     */
    public Vector /* DevObjectBO */getItems(int depth) throws SQLException
    {
        DatabaseSO aDatabaseSO;
        ServerSO me;
        boolean media_missing;
        // The grandparent of a database storage object is cast to ServerSO. Server-wide settings
        // (CIS, encrypted keys) are read from it below.
        aDatabaseSO = (DatabaseSO) getSO();
        me = (ServerSO) aDatabaseSO.getGrandParent();
        // Children come back from the storage object's open call. The container BOs below are
        // appended after those, so they always follow whatever open returned, in the order they
        // are added here.
        Vector children = ((DatabaseSO) getSO()).open(1);
        if (children == null)
        {

            //we can't open the database
            return new Vector();
        }
        // Java support is read once here and used by both Java-related blocks below.
        boolean javaEnabled = aDatabaseSO.isJavaEnabled();
        // Proxy databases get no user-tables container. _userTablesCtrBO then stays null, and
        // onCommand skips CMD_NEW_TABLE for them.
        if (!aDatabaseSO.isProxy())
        {
            _userTablesCtrBO = new UserTablesCtrBO(this);
            children.addElement(_userTablesCtrBO);
        }

        // The system-tables container is added for every database and no handle to it is kept.
        children.addElement(new SystemTablesCtrBO(this));
        // Only to add in proxy tables if this is the case.
        if (me.isCISEnabled())
        {
            // Proxy tables are offered only when the server reports CIS enabled; otherwise
            // _proxyTablesCtrBO stays null.
            _proxyTablesCtrBO = new ProxyTablesCtrBO(this);
            children.addElement(_proxyTablesCtrBO);
        }
        _storedProceduresCtrBO = new StoredProceduresCtrBO(this);
        children.addElement(_storedProceduresCtrBO);

        // media_missing is true when the profile setting is absent or not "true". Worked out, the
        // two conditions below reduce to "setting is true, or Java is enabled". With the setting
        // unset and Java disabled, no SQLJ or Java-object containers are added.
        media_missing = !showDefault();
        //if the said flag is missing, JAVA objects are shown only when Java is enabled
        //otherwise, they are always shown
        if (!media_missing ||//
                ((media_missing) && javaEnabled))
        {
            _sqljFunctionsCtrBO = new SQLJFunctionsCtrBO(this);
            children.addElement(_sqljFunctionsCtrBO);
            _sqljProceduresCtrBO = new SQLJProceduresCtrBO(this);
            children.addElement(_sqljProceduresCtrBO);
        }

        // Views, users, groups and user types are added unconditionally. Their handles are used
        // without null checks in onCommand once getItems has run.
        _viewsCtrBO = new ViewsCtrBO(this);
        children.addElement(_viewsCtrBO);
        _usersCtrBO = new UsersCtrBO(this);
        children.addElement(_usersCtrBO);

        // Add groups container to the children list
        _groupsCtrBO = new GroupsCtrBO(this);
        children.addElement(new GroupsCtrBO(this));

        _userTypesCtrBO = new UserTypesCtrBO(this);
        children.addElement(_userTypesCtrBO);

        //if the said flag is missing, JAVA objects are shown only when Java is enabled
        //otherwise, they are always shown
        if (!media_missing ||//
                ((media_missing) && javaEnabled))
        {
            // Same condition as the SQLJ block above, so Java objects and SQLJ containers always
            // appear together or not at all.
            _javaObjectsCtrBO = new JavaObjectsCtrBO(this);
            children.addElement(_javaObjectsCtrBO);
        }

        // Defaults, rules, segments and extended stored procedures are always added, in this
        // order, after the Java objects.
        _defaultsCtrBO = new DefaultsCtrBO(this);
        children.addElement(_defaultsCtrBO);

        _rulesCtrBO = new RulesCtrBO(this);
        children.addElement(_rulesCtrBO);

        _segmentsCtrBO = new SegmentsCtrBO(this);
        children.addElement(_segmentsCtrBO);

        _espsCtrBO = new ESPsCtrBO(this);
        children.addElement(_espsCtrBO);

        String uc = Support.getProfile().readString("Setting.Default");
        // media_missing is reused here with the opposite meaning: it is now true only when the
        // profile setting parses as true.
        media_missing = (uc != null && //
                new Boolean(uc).booleanValue() == true);
        // add the encryption keys when the flag is set or the server supports encrypted keys
        if(media_missing)
        {
            // Both branches add the same container. The encryption-keys folder therefore appears
            // when either the profile setting is true or the server reports encrypted keys
            // enabled, and at most once.
            children.addElement(new EncryptionKeysCtrBO(this));
        }
        else if (me.isEncryptedKeyEnabled())
        {
            children.addElement(new EncryptionKeysCtrBO(this));
        }
        // The returned vector mixes the storage object's own children with the container BOs added
        // above.
        return children;
    }

    /**
     * Retrieves a string suitable for display for the specified column value in the folder pane.
     * @param column Column (file) ID
     * @return A string suitable to be displayed in the folder pane
     */
    public String getDisplayName(int column)
    {
        // Starts as the empty string, so an unknown column ID returns "" rather than null.
        String rc = "";
        switch (column)
        {
        case COL_NAME:
            rc = ((DatabaseSO) getSO()).getName();
            break;
        case COL_OWNER:
            rc = ((DatabaseSO) getSO()).getOwner();
            break;
        case COL_SIZE:
            // Total space in MB is turned into text with String.valueOf, so the number is shown
            // without locale formatting.
            rc = String.valueOf(((DatabaseSO) getSO()).getTotalSpaceinMB());
            break;
        case COL_CREATION_DATE:
            rc = ((DatabaseSO) getSO()).getCreationDate();
            break;
        }
        return rc;
    }

    /**
     * This method retrieves the attributes for the database.
     * @return Value specifies the attribute of the containing database
     */
    public int getAttributes()
    {
        return -5;
    }

    /**
     * This method retrieves the constructed context for the database.
     * @return The context menu for a single database
     */
    public SCMenu getContextMenu()
    {
        // The server and the quiesce-hold flag are read before the cache check, but once the menu
        // is cached those values no longer affect it.
        ServerSO me;
        boolean quiesce;
        me = (ServerSO) ((DatabaseSO) getSO()).getGrandParent();
        quiesce = ((DatabaseSO) getSO()).isQuiesceHold();

        // The cached menu keeps the enabled state and entries from when it was built.
        // releaseResources clears it, so the next call rebuilds the menu from current state.
        if (_contextMenu != null)
        {
            return _contextMenu;
        }

        _contextMenu = new DefaultSCMenu();

        // The largest section is built only for databases that are neither suspect, for-load nor
        // offline. The for-load, offline, suspect and type-3 sections further down are separate
        // checks that may add more items to the same menu.
        if (!((DatabaseSO) getSO()).isSuspectOrLoadOrOffline())
        {
            if (!((DatabaseSO) getSO()).isArchiveDB())
            {
                // Archive databases get no backup entry in the normal section.
                _contextMenu.addItem(new ASEMenuItem(CMD_BACKUP_DATABASE, //
                        MessageText.getString("CONTEXT_MENU_BACKUP_TEXT"), //
                        MessageText.getString("CONTEXT_MENU_BACKUP_HINT"), //
                        Support.getMnemonic("BACKUP_MNEM")));
            }
            // Restore is offered for type-1 databases and for archive databases, except for the
            // one named "tempdb".
            if(((((DatabaseSO) getSO()).getDBType() == 1) || ((DatabaseSO) getSO())
                    .isArchiveDB()) && !((DatabaseSO) getSO()).getDBName().equals("tempdb"))
            {
                _contextMenu.addItem(new ASEMenuItem(CMD_RESTORE_DATABASE, //
                    MessageText.getString("CONTEXT_MENU_RESTORE_TEXT"), //
                    MessageText.getString("CONTEXT_MENU_RESTORE_HINT"), //
                    Support.getMnemonic("RESTORE_MNEM")));
            }
            // DefaultSCMenuItem2 adds a separator between groups of entries.
            _contextMenu.addItem(new DefaultSCMenuItem2());
            //we only support this unmount feature with ASE version 12.5.1 or later
            if (((DatabaseSO) getSO()).getConnection().getVersion().compareTo("12.5.1") >= 0)
            {
                // If the HA query throws, the error is shown and bool stays false, so the unmount
                // entry can still be added as if HA were off.
                boolean bool = false;
                try
                {
                    bool = me.isHAEnabled();
                } catch(SQLException e)
                {
                    Support.showDetailsError(this.getClass(), e.getMessage(), e);
                }
                // Unmount is offered only for databases that are not system, not proxy and not
                // archive, and only when HA is off.
                if (!((DatabaseSO) getSO()).isSystem() && !bool && !((DatabaseSO) getSO()).isProxy()
                        && !((DatabaseSO) getSO()).isArchiveDB())
                {
                    _contextMenu.addItem(new ASEMenuItem(CMD_UNMOUNT_DATABASE, //
                            MessageText.getString("CONTEXT_MENU_UNMOUNT_TEXT"), //
                            MessageText.getString("CONTEXT_MENU_UNMOUNT_HINT"), //
                            Support.getMnemonic("UNMOUNT_MNEM")));
                    _contextMenu.addItem(new DefaultSCMenuItem2());
                }

                if (!((DatabaseSO) getSO()).isArchiveDB())
                {
                    // The quiesce submenu is skipped for archive databases. Hold and release are
                    // both always added, and exactly one of them is enabled.
                    DefaultSCMenu quiesceMenu = new DefaultSCMenu(MessageText.getString("CONTEXT_MENU_QUIESCE_TEXT"));
                    quiesceMenu.setMnemonic(Support.getMnemonic("QUIESCE_MNEM"));
                    ASEMenuItem item;
                    item = new ASEMenuItem(CMD_QUIESCE_DATABASE_HOLD, //
                            MessageText.getString("CONTEXT_MENU_QUIESCE_HOLD_TEXT"), //
                            MessageText.getString("CONTEXT_MENU_QUIESCE_HOLD_HINT"), //
                            Support.getMnemonic("QUIESCE_HOLD_MNEM"));
                    // With the database currently held, hold is disabled and release enabled;
                    // otherwise the reverse.
                    item.setEnabled(!quiesce);
                    quiesceMenu.addItem(item);

                    item = new ASEMenuItem(CMD_QUIESCE_DATABASE_RELEASE, //
                            MessageText.getString("CONTEXT_MENU_QUIESCE_RELEASE_TEXT"), //
                            MessageText.getString("CONTEXT_MENU_QUIESCE_RELEASE_HINT"), //
                            Support.getMnemonic("QUIESCE_RELEASE_MNEM"));
                    item.setEnabled(quiesce);
                    quiesceMenu.addItem(item);
                    _contextMenu.addItem(quiesceMenu);
                    _contextMenu.addItem(new DefaultSCMenuItem2());
                }
            }

            // Consistency check, checkpoint and the DDL submenu are added for every database in
            // this section, archive ones included.
            _contextMenu.addItem(new ASEMenuItem(CMD_CHECK_CONSISTENCY, //
                    MessageText.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"), //
                    MessageText.getString("CONTEXT_MENU_CHECK_CONSISTENCY_HINT"), //
                    Support.getMnemonic("CC_DATABASE_MNEM")));

            _contextMenu.addItem(new ASEMenuItem(CMD_CHECKPOINT, //
                    MessageText.getString("CONTEXT_MENU_CHECKPOINT_TEXT"), //
                    MessageText.getString("CONTEXT_MENU_CHECKPOINT_HINT"), //
                    Support.getMnemonic("CHECKPOINT_MNEM")));
            _contextMenu.addItem(new DefaultSCMenuItem2());

            // The DDL submenu groups two commands: one generates the database's create statement,
            // the other opens an object filter over the selected databases.
            DefaultSCMenu genDDLsMenu = new DefaultSCMenu(MessageText.getString("CONTEXT_MENU_GENERATE_DDL_TEXT"));
            genDDLsMenu.setMnemonic(Support.getMnemonic("GENERATE_DDL_MNEM"));
            genDDLsMenu.addItem(new ASEMenuItem(CMD_GENERATE_CREATE_DDL, //
                    MessageText.getString("CONTEXT_MENU_DATABASE_CREATE_DDL_TEXT"), //
                    MessageText.getString("CONTEXT_MENU_DATABASE_CREATE_DDL_HINT"), //
                    Support.getMnemonic("CONTEXT_MENU_DATABASE_CREATE_DDL_MNEM")));
            genDDLsMenu.addItem(new ASEMenuItem(CMD_GENERATE_OBJECTS_DDL, //
                    MessageText.getString("CONTEXT_MENU_DATABASE_OBJECTS_DDL_TEXT"), //
                    MessageText.getString("CONTEXT_MENU_DATABASE_OBJECTS_DDL_HINT"), //
                    Support.getMnemonic("CONTEXT_MENU_DATABASE_OBJECTS_DDL_MNEM")));

            _contextMenu.addItem(genDDLsMenu);

            _contextMenu.addItem(new DefaultSCMenuItem2());
            try
            {
                // A SQLException from the encrypted-key query is shown, and building continues
                // without the encryption submenu.
                if (me.isEncryptedKeyEnabled())
                {
                    // we should not show encrypted keys for archive database
                    if (!((DatabaseSO) getSO()).isArchiveDB())
                    {
                        DefaultSCMenu encrypted = //
                        new DefaultSCMenu(MessageText.getString("CONTEXT_MENU_SYSTEM_ENCRYPTION_KEY"));
                        // Create is offered when no system default key is set yet; otherwise alter
                        // and delete are offered together.
                        if(!((DatabaseSO)getSO()).systemDefaultHasSet()){
                            encrypted.addItem(new ASEMenuItem(CMD_ENCRYPTION_PASSWORD_NEW, //
                                    MessageText.getString("CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY"), //
                                    MessageText.getString("CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY_DETAIL"), //
                                    Support.getMnemonic("CONTEXT_MNEM_CREATE_SYSTEM_ENCRYPTION_KEY")));
                        }else{
                            encrypted.addItem(new ASEMenuItem(CMD_ENCRYPTION_PASSWORD_ALTER, //
                                    MessageText.getString("CONTEXT_MENU_ALTER_SYSTEM_ENCRYPTION_KEY"), //
                                    MessageText.getString("CONTEXT_MENU_ALTER_SYSTEM_ENCRYPTION_KEY_DETAIL"), //
                                    Support.getMnemonic("CONTEXT_MNEM_ALTER_SYSTEM_ENCRYPTION_KEY")));
                            encrypted.addItem(new ASEMenuItem(CMD_ENCRYPTION_PASSWORD_DELETE, //
                                    MessageText.getString("CONTEXT_MENU_DELETE_SYSTEM_ENCRYPTION_KEY"), //
                                    MessageText.getString("CONTEXT_MENU_DELETE_SYSTEM_ENCRYPTION_KEY_DETAIL"), //
                                    Support.getMnemonic("CONTEXT_MNEM_DELETE_SYSTEM_ENCRYPTION_KEY")));
                        }
                        _contextMenu.addItem(encrypted);

                        _contextMenu.addItem(new DefaultSCMenuItem2());
                    }
                }
            } catch(SQLException e)
            {
                Support.showDetailsError(this.getClass(), e.getMessage(), e);
            }
            // System databases get no delete entry, matching includeDelete.
            if (!((DatabaseSO) getSO()).isSystem())
            {
                _contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
            }

            _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        }

        // For-load databases get restore and, unless archived, space reallocation, followed by
        // delete and properties.
        if (((DatabaseSO) getSO()).isForLoad())
        {
            _contextMenu.addItem(new ASEMenuItem(CMD_RESTORE_DATABASE, //
                    MessageText.getString("CONTEXT_MENU_RESTORE_TEXT"), //
                    MessageText.getString("CONTEXT_MENU_RESTORE_HINT"), //
                    Support.getMnemonic("RESTORE_MNEM")));
            if (!((DatabaseSO) getSO()).isArchiveDB())
            {
                // not applicable to archive db
                _contextMenu.addItem(new ASEMenuItem(CMD_REALLOCATE_SPACE, //
                        MessageText.getString("CONTEXT_MENU_REALLOCATE_SPACE_TEXT"), //
                        MessageText.getString("CONTEXT_MENU_REALLOCATE_SPACE_HINT"), //
                        Support.getMnemonic("REALLOCATE_SPACE_MNEM")));
            }
            _contextMenu.addItem(new DefaultSCMenuItem2());
            _contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
            _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        }
        else if (((DatabaseSO) getSO()).isOffline())
        {
            // Offline databases get backup (unless archived), restore, online and delete, but no
            // properties entry.
            if (!((DatabaseSO) getSO()).isArchiveDB())
            {
                _contextMenu.addItem(new ASEMenuItem(CMD_BACKUP_DATABASE, //
                        MessageText.getString("CONTEXT_MENU_BACKUP_TEXT"), //
                        MessageText.getString("CONTEXT_MENU_BACKUP_HINT"), //
                        Support.getMnemonic("BACKUP_MNEM")));
            }
            _contextMenu.addItem(new ASEMenuItem(CMD_RESTORE_DATABASE, //
                    MessageText.getString("CONTEXT_MENU_RESTORE_TEXT"), //
                    MessageText.getString("CONTEXT_MENU_RESTORE_HINT"), //
                    Support.getMnemonic("RESTORE_MNEM")));
            _contextMenu.addItem(new ASEMenuItem(CMD_ONLINE_DATABASE, //
                    MessageText.getString("CONTEXT_MENU_ONLINE_TEXT"), //
                    MessageText.getString("CONTEXT_MENU_ONLINE_HINT"), //
                    Support.getMnemonic("ONLINE_MNEM")));
            _contextMenu.addItem(new DefaultSCMenuItem2());
            _contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
        }

        // Suspect databases get only a delete entry, apart from the active-sessions entry below
        // when it applies.
        if (((DatabaseSO) getSO()).isSuspect())
        {
            _contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
        }

        // The active-sessions entry is added for database type 3, whatever the other state flags.
        // CMD_ACTIVE_SESSIONS in onCommand casts each selected storage object to TempDBSO, so it
        // relies on type-3 databases having that storage class.
        if (((DatabaseSO) getSO()).getDBType() == 3)
        {
            _contextMenu.addItem(new ASEMenuItem(CMD_ACTIVE_SESSIONS, //
                    MessageText.getString("MSG_ACTIVE_SESSION"),//
                    MessageText.getString("CONTEXT_MENU_ACTIVE_HINT"), //
                    Support.getMnemonic("MNEM_ACTIVE")));
        }

        return _contextMenu;
    }

    /**
     * This method handles context menu command
     * @param frame The parent window handle
     * @param command Command specified
     * @param selectedItems Items selected
     * @param dialogType Dialog type to be displayed
     */
    public void onCommand(JFrame frame, int command, Enumeration selectedItems, int dialogType)
    {
        // error is reused below both for backup-server status text and as a buffer for
        // comma-joined database names.
        String error;
        switch (command)
        {
        // Each creation case forwards command 3060 to the container's wizard template. The
        // containers without null checks here are dereferenced directly, so these commands need
        // getItems to have run first.
        case CMD_NEW_DEFAULT:
            _defaultsCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems, dialogType);
            break;
        case CMD_NEW_ESP:
            _espsCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems, dialogType);
            break;
        case CMD_NEW_GROUP:
            _groupsCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems, dialogType);
            break;
        case CMD_NEW_JAR:
            if (_javaObjectsCtrBO != null)
            {
                _javaObjectsCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems, dialogType);
            }
            break;
        case CMD_NEW_PROXY_TABLE:
            if (_proxyTablesCtrBO != null)
            {
                _proxyTablesCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems, dialogType);
            }
            break;
        case CMD_NEW_RULE:
            _rulesCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems, dialogType);
            break;
        case CMD_NEW_SEGMENT:
            _segmentsCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems, dialogType);
            break;
        case CMD_NEW_SQLJ_FUNCTION:
            if (_sqljFunctionsCtrBO != null)
            {
                _sqljFunctionsCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems, dialogType);
            }
            break;
        case CMD_NEW_SQLJ_PROCEDURE:
            if (_sqljProceduresCtrBO != null)
            {
                _sqljProceduresCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems,
                        dialogType);
            }
            break;
        case CMD_NEW_STORED_PROCEDURE:
            _storedProceduresCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems, dialogType);
            break;
        case CMD_NEW_USER:
            _usersCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems, dialogType);
            break;
        case CMD_NEW_TABLE:
            if (_userTablesCtrBO != null)
            {
                _userTablesCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems, dialogType);
            }
            break;
        case CMD_NEW_UDT:
            _userTypesCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems, dialogType);
            break;
        case CMD_NEW_VIEW:
            _viewsCtrBO.getWizTemplateBO().onCommand(frame, 3060, selectedItems, dialogType);
            break;
        case 107:
            // Opens a properties dialog for each selected item: ArchiveDBProperties for archive
            // storage objects and DatabaseProperties otherwise. Without a selection it opens one
            // for this database.
            if (selectedItems != null)
            {
                while (selectedItems.hasMoreElements())
                {
                    DatabaseBO aDatabaseBO = (DatabaseBO) selectedItems.nextElement();
                    if (aDatabaseBO.getSO() instanceof ArchiveDBSO)
                        ASEBasePropertiesDialog2.showDialog(frame, //
                                new ArchiveDBProperties((ArchiveDBSO) aDatabaseBO.getSO(), getParent()));
                    else
                        ASEBasePropertiesDialog2.showDialog(frame, //
                                new DatabaseProperties(((DatabaseSO) aDatabaseBO.getSO()), getParent()));
                }
            }
            else
            {
                ASEBasePropertiesDialog2.showDialog(frame, //
                        new DatabaseProperties(((DatabaseSO) getSO()), getParent()));
            }
            break;
        case 106:
            // Command 106 is handled entirely by the base container.
            super.onCommand(frame, command, selectedItems, dialogType);
            break;
        case CMD_BACKUP_DATABASE:
            try
            {
                // isBackupServerUp returns an error text, and an empty string means the server is
                // reachable. A non-empty text or a SQLException stops the command before any
                // wizard opens.
                error = ((DatabaseSO) getSO()).isBackupServerUp();
                if (error.length() != 0)
                {
                    Support.showError(error);
                    return;
                }
            } catch(SQLException sqlException)
            {
                Support.showDetailsError(this.getClass(), sqlException.getMessage(), sqlException);
                return;
            }
            // One backup wizard is opened per selected database, each for that database's storage
            // object. Without a selection, only this database is used.
            if (selectedItems != null)
            {
                while (selectedItems.hasMoreElements())
                {
                    DatabaseBO aDatabaseBO = (DatabaseBO) selectedItems.nextElement();
                    DatabaseSO aDatabaseSO = (DatabaseSO) aDatabaseBO.getSO();
                    DatabaseBackupWizard.showDialog(frame, new DatabaseBackupWizard(aDatabaseSO, getParent(), frame));
                }
            }
            else
            {
                DatabaseBackupWizard.showDialog(frame, //
                        new DatabaseBackupWizard(((DatabaseSO) getSO()), getParent(), frame));
            }
            break;
        case CMD_RESTORE_DATABASE:
            try
            {
                error = ((DatabaseSO) getSO()).isBackupServerUp();
                if (error.length() != 0)
                {
                    Support.showError(error);
                    return;
                }
            } catch(SQLException sqlException)
            {
                Support.showDetailsError(this.getClass(), sqlException.getMessage(), sqlException);
                return;
            }
            if (selectedItems != null)
            {
                while (selectedItems.hasMoreElements())
                {
                    DatabaseBO aDatabaseBO = (DatabaseBO) selectedItems.nextElement();
                    DatabaseSO aDatabaseSO = (DatabaseSO) aDatabaseBO.getSO();
                    DatabaseRestoreWizard.showDialog(frame, new DatabaseRestoreWizard(aDatabaseSO, getParent(), frame));
                }
            }
            else
            {
                DatabaseRestoreWizard.showDialog(frame, //
                        new DatabaseRestoreWizard(((DatabaseSO) getSO()), getParent(), frame));
            }
            break;
        case CMD_UNMOUNT_DATABASE:
            // Precondition: selectedItems is non-null and holds at least one item. The names are
            // joined with commas, for example "pubs2" and "sales" give "pubs2,sales,", and the
            // trailing comma is cut off below.
            error = "";
            while (selectedItems.hasMoreElements())
            {
                DatabaseBO aDatabaseBO = (DatabaseBO) selectedItems.nextElement();
                DatabaseSO aDatabaseSO = (DatabaseSO) aDatabaseBO.getSO();
                error += aDatabaseSO.getName() + ",";
            }
            // By the time the list is passed on, selectedItems has been read to the end. The
            // wizard template gets the names through the joined string, and the template itself is
            // built around this object's storage object.
            String a = error.substring(0, error.length() - 1);
            (new DatabaseUnMountWizTemplateBO((DatabaseSO) _so, (DBsCtrBO) this.getParent(), a)).onCommand(frame,
                    100, selectedItems, dialogType);
            break;
        case CMD_QUIESCE_DATABASE_HOLD:
            error = "";
            while (selectedItems.hasMoreElements())
            {
                DatabaseBO aDatabaseBO = (DatabaseBO) selectedItems.nextElement();
                DatabaseSO aDatabaseSO = (DatabaseSO) aDatabaseBO.getSO();
                error += aDatabaseSO.getName() + ",";
            }
            a = error.substring(0, error.length() - 1);
            (new DatabaseQuiesceHoldWizTemplateBO((DatabaseSO) _so, (DBsCtrBO) this.getParent(), a)).onCommand(frame,
                    100, selectedItems, dialogType);
            break;

        case CMD_QUIESCE_DATABASE_RELEASE:
            // Quiesce release acts only on this database, not on the selection.
            DatabaseSO aDatabaseSO = (DatabaseSO) getSO();
            boolean hasMonRole = false;
            try
            {
                // If the role query fails, the error is shown and hasMonRole stays false, so the
                // simpler tag prompt is used.
                hasMonRole = aDatabaseSO.getConnection().hasRole("mon_role");
            } catch(SQLException e)
            {
                Support.showDetailsError(this.getClass(), e.getMessage(), e);
            }

            // Users with mon_role get the dedicated release dialog instead of the tag prompt.
            if (hasMonRole)
            {
                //user does have mon role, show the extra options
                DatabaseQuiesceReleaseDialog dik = DatabaseQuiesceReleaseDialog.getDialog(frame, aDatabaseSO);
                dik.render();
            }
            else
            {
                // Basic case. We need to confirm the release request
                // so that users don't accidently release the tag they
                // think they may have held.
                String msg = MessageText.getString("DB_QUIESCE_RELEASE_DLG_SENT_INTRO");
                msg += "\n\n";
                msg += MessageText.getString("DB_QUIESCE_RELEASE_TAG_INPUT_DLG_TEXT");

                // showInputDialog returns null when the user cancels. An empty tag is not null, so
                // it is still passed to quiesceRelease.
                String aTag = JOptionPane.showInputDialog(frame, msg, //
                        MessageText.getString("DB_QUIESCE_RELEASE_TAG_INPUT_DLG_TITLE"), JOptionPane.QUESTION_MESSAGE);
                if (aTag != null)
                {
                    try
                    {
                        aDatabaseSO.quiesceRelease(aTag);
                    } catch(SQLException e)
                    {
                        Support.showDetailsError(this.getClass(), e.getMessage(), e);
                    }
                }
            }
            ((DBsCtrBO) getParent()).refresh();
            break;
        case CMD_CHECK_CONSISTENCY:
            // All selected items are collected into a list. The first one is taken as a
            // DatabaseBO, and its storage object is passed to the wizard together with the whole
            // list.
            if (selectedItems != null)
            {
                ArrayList items = new ArrayList();
                while (selectedItems.hasMoreElements())
                {
                    items.add((ASEBaseItem2) selectedItems.nextElement());
                }
                DatabaseBO aDatabaseBO = (DatabaseBO) items.get(0);
                aDatabaseSO = (DatabaseSO) aDatabaseBO.getSO();
                DBCCWizard.showDialog(frame, new DBCCWizard(aDatabaseSO, items, getParent()));
            }
            break;
        case CMD_GENERATE_CREATE_DDL:
            while (selectedItems.hasMoreElements())
            {
                DatabaseBO aDatabaseBO = (DatabaseBO) selectedItems.nextElement();
                aDatabaseSO = (DatabaseSO) aDatabaseBO.getSO();

                // The argument array has seven entries when the connection reports a character
                // set, placed last as -J<charset>, and six otherwise.
                ASConnection aconn = aDatabaseSO.getConnection();
                String ch = aconn.getCharacterSet();
                String args[];
                if (ch != null)
                {
                    args = new String[7];
                    args[6] = "-J" + ch;
                }
                else
                {
                    args = new String[6];
                }
                // The generator arguments are user (-U), password (-P), host:port (-S), type DB
                // (-T), the database name (-N) and "-F%". The last one is passed as is.
                args[0] = "-U" + aDatabaseSO.getConnection().getCurrentUser();
                args[1] = "-P" + aDatabaseSO.getConnection().getPassword();
                args[2] = "-S" + aDatabaseSO.getConnection().getHostName() //
                        + ":" + aDatabaseSO.getConnection().getPortNumber();
                args[3] = "-TDB";
                args[4] = "-N" + aDatabaseSO.getDBName();
                args[5] = "-F%";
                // Output to file is turned off before each call, and each selected database
                // triggers its own generation over this object's connection.
                SybDDLGenerator.setStoreToFile(false);
                SybDDLGenerator.generateDDL(args, this.getConnection());
            }
            break;
        case CMD_GENERATE_OBJECTS_DDL:
            // Collects the names of all selected databases. The connection kept is the one from
            // the last selected database.
            Vector v = new Vector();
            ASConnection aconn = null;
            while (selectedItems.hasMoreElements())
            {
                DatabaseBO aDatabaseBO = (DatabaseBO) selectedItems.nextElement();
                aDatabaseSO = (DatabaseSO) aDatabaseBO.getSO();
                v.addElement(aDatabaseSO.getName());
                aconn = aDatabaseSO.getConnection();
            }
            // The Vector of names is copied into a String array for the filter dialog. An empty
            // selection gives an empty array and leaves aconn null.
            String types[] = new String[v.size()];
            for (int i = 0; i < v.size(); i++)
            {
                types[i] = (String) v.elementAt(i);
            }
            // 'D' and the help key are passed through unchanged to the filter dialog.
            DDLObjectFilterDialog.render(frame, types, 'D', aconn, "HELP_DATABASE_DLG_FILTER_OBJECTS_FROM_DDL_OUTPUT_1252");
            break;
        case CMD_ACTIVE_SESSIONS:
            while (selectedItems.hasMoreElements())
            {
                DatabaseBO aDatabaseBO = (DatabaseBO) selectedItems.nextElement();
                // Each selected storage object must be a TempDBSO, or the cast throws
                // ClassCastException.
                TempDBSO aTempDBSO = (TempDBSO) aDatabaseBO.getSO();
                TempDBSessionDialog.showDialog(frame, aTempDBSO);
            }
            break;
        case CMD_ONLINE_DATABASE:
            // Each selected database is brought online on its own. A SQLException is shown and the
            // loop moves on to the next one, and a single refresh follows after all of them.
            if (selectedItems != null)
            {
                while (selectedItems.hasMoreElements())
                {
                    DatabaseBO aDatabaseBO = (DatabaseBO) selectedItems.nextElement();
                    aDatabaseSO = (DatabaseSO) aDatabaseBO.getSO();
                    try
                    {
                        aDatabaseSO.online();
                    } catch(SQLException e)
                    {
                        Support.showDetailsError(this.getClass(), e.getMessage(), e);
                    }
                }
                ((DBsCtrBO) getParent()).refresh();
            }
            break;
        case CMD_CHECKPOINT:
            ArrayList slist = new ArrayList();
            // isOkToBatch decides whether the command covers the whole selection or only this
            // object.
            if(isOkToBatch(command))
            {
                slist = Support.enumToArrayList(selectedItems);
            }
            else
            {
                slist.add(this);
            }

            // DeleteObjectsDialog serves here only as a confirmation list, with
            // checkpoint-specific title, label and help key.
            DeleteObjectsDialog deleteObjects = new DeleteObjectsDialog(//
                    Support.createDialogSupport(frame), MessageText.getString("TITLE_CONFIRM_CHECKPOINT"), //
                    MessageText.getString("LABC_CONFIRM_CHECKPOINT"), slist, //
                    "HELP_DATABASE_DLG_CONFIRM_CHECKPOINT_1252");
            // Nothing runs unless show() returns true, that is, the user confirmed.
            if (deleteObjects.show())
            {
                // The wait state starts before the loop, and endWait is called after the catch, so
                // it is reached even when a checkpoint throws.
                Support.getViewerSupport().startWait();
                try
                {
                    // The first failing database stops the loop; the remaining databases and the
                    // refresh are skipped, and the error is shown.
                    for (int j = 0; j < slist.size(); j++)
                    {
                        aDatabaseSO = (DatabaseSO) ((DatabaseBO) slist.get(j)).getSO();
                        aDatabaseSO.checkpoint();
                    }
                    ((DBsCtrBO) getParent()).refresh();
                }catch (Exception sqlException) {
                    Support.showDetailsError(this.getClass(), sqlException.getMessage(), sqlException);
                }
                Support.getViewerSupport().endWait();
            }
            break;
        case CMD_REALLOCATE_SPACE:
            // Mirrors the checkpoint flow: choose the targets, confirm, then reallocate space for
            // each under the wait state. The first failure stops the remaining work.
            slist = new ArrayList();
            if(isOkToBatch(command))
            {
                slist = Support.enumToArrayList(selectedItems);
            }
            else
            {
                slist.add(this);
            }

            deleteObjects = new DeleteObjectsDialog(Support.createDialogSupport(frame),//
                    MessageText.getString("TITLE_CONFIRM_REALLOCATE_SPACE"), //
                    MessageText.getString("LABC_CONFIRM_REALLOCATE_SPACE"), slist, //
                    "HELP_DATABASE_DLG_CONFIRM_REALLOCATE_SPACE_1252");
            if (deleteObjects.show())
            {
                Support.getViewerSupport().startWait();
                try
                {
                    for (int j = 0; j < slist.size(); j++)
                    {
                        aDatabaseSO = (DatabaseSO) ((DatabaseBO) slist.get(j)).getSO();
                        aDatabaseSO.reallocateSpace();
                    }
                    ((DBsCtrBO) getParent()).refresh();
                }catch (Exception sqlException){
                    Support.showDetailsError(this.getClass(), sqlException.getMessage(), sqlException);
                }
                Support.getViewerSupport().endWait();
            }
            break;          
        case CMD_ENCRYPTION_PASSWORD_NEW:
        {
            // The three encryption cases use the same dialog with the database's minimum password
            // length. The last argument differs per command: 0 for create, 1 for alter, 2 for
            // delete.
            EncryptionPasswordDialog dialog = EncryptionPasswordDialog.getDialog(frame, //
                    (DatabaseSO) getSO(), ((DatabaseSO) getSO()).getMinPasswordLength(), 0);
            dialog.render();
            // Create and delete refresh the parent after the dialog closes; alter does not.
            getParent().refresh();
            break;
        }
        case CMD_ENCRYPTION_PASSWORD_ALTER:
        {
            EncryptionPasswordDialog dialog = EncryptionPasswordDialog.getDialog(frame, //
                    (DatabaseSO) getSO(), ((DatabaseSO) getSO()).getMinPasswordLength(), 1);
            dialog.render();
            break;
        }
        case CMD_ENCRYPTION_PASSWORD_DELETE:
        {
            EncryptionPasswordDialog dialog = EncryptionPasswordDialog.getDialog(frame, //
                    (DatabaseSO) getSO(), ((DatabaseSO) getSO()).getMinPasswordLength(), 2);
            dialog.render();
            getParent().refresh();
            break;
        }
        default:
            break;
        }
    }

    /**
     * Release structure resources allocated by this database object.
     */
    public void releaseResources()
    {
        // Clearing the cached context menu makes the next getContextMenu rebuild it from current
        // database state.
        super.releaseResources();
        _contextMenu = null;
        // Only these three controller handles are cleared. After this the matching getters return
        // null until getItems runs again.
        _usersCtrBO = null;
        _userTypesCtrBO = null;
        _javaObjectsCtrBO = null;
    }

    /**
     * Check if the object should have the delete menu item
     * @return true if the object should have delete menu item, otherwise false
     */
    public boolean includeDelete()
    {
        // Delete is allowed for every database except system ones, the same rule used when
        // building the context menu.
        return !((DatabaseSO) getSO()).isSystem();
    }

    /**
     * This method retrieves users' controller object for this database
     * @return Users' controller object
     */
    public UsersCtrBO getUsersCtrBO()
    {
        // Null before getItems has run, and again after releaseResources.
        return _usersCtrBO;
    }

    /**
     * This method retrieves user types' controller object for this database
     * @return User types' controller object
     */
    public UserTypesCtrBO getUserTypesCtrBO()
    {
        return _userTypesCtrBO;
    }

    /**
     * This method retrieves java objects' controller object for this database
     * @return Java objects' controller object
     */
    public JavaObjectsCtrBO getJavaObjectsCtrBO()
    {
        // Can be null even after getItems, when the Java-objects condition there was false.
        return _javaObjectsCtrBO;
    }
}
