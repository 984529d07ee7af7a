/*
 * Represents one database as a node in the server tree: it picks the node's icon from the
 * database's state, creates the child folder containers when the node is opened, and builds a
 * context menu whose items depend on whether the database is usable, for load, offline or suspect.
 * Commands chosen from that menu or from the creation menu come back through onCommand. It opens
 * wizards and dialogs, runs operations on every selected database, or forwards creation commands
 * to the folder containers that getItems stored in fields. Checkpoint and reallocate-space are
 * confirmed through an ItemsConfirmDialog, and confirmExecution maps those two command ids to
 * checkPoint and reAllocateSpace.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.dlg.DDLObjectFilterDialog;
import com.sybase.aseplugin.bo.dlg.DatabaseQuiesceReleaseDialog;
import com.sybase.aseplugin.bo.dlg.EncryptionPasswordDialog;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.dlg.TempDBSessionDialog;
import com.sybase.aseplugin.bo.prop.ArchiveDBProperties;
import com.sybase.aseplugin.bo.prop.DatabaseProperties;
import com.sybase.aseplugin.bo.wiz.BackupWizard;
import com.sybase.aseplugin.bo.wiz.DBCCWizard;
import com.sybase.aseplugin.bo.wiz.DatabaseQuiesceHoldWizard;
import com.sybase.aseplugin.bo.wiz.DatabaseUnmountWizard;
import com.sybase.aseplugin.bo.wiz.RestoreWizard;
import com.sybase.aseplugin.bo.wiz.UpdateStatWizard;
import com.sybase.aseplugin.so.ArchiveDBSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.TempDBSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import sybase.isql.ISQLImages;

/**
 * This is the BO for a single Database it has nodes under it for the table, views, stored procedures, etc.
 */
public class DatabaseBO extends ASEBaseContainer2 {

    /**
     * Icons are shared by every instance; getIcon chooses one for the node from the database
     * state, and the NEW_ and MOUNT_ icons are not returned by getIcon.
     */
    public static final ImageIcon LOCAL_DATABASE_ICON = new ImageIcon(ASEImages.getDatabaseSmallImage());
    public static final ImageIcon PROXY_DATABASE_ICON = new ImageIcon(ASEImages.getProxyDatabaseSmallImage());
    public static final ImageIcon FOR_LOAD_DATABASE_ICON = new ImageIcon(ASEImages.getDatabaseForLoadSmallImage());
    public static final ImageIcon SUSPECT_DATABASE_ICON = new ImageIcon(ASEImages.getDatabaseSuspectSmallImage());
    public static final ImageIcon TEMP_DATABASE_ICON = new ImageIcon(ASEImages.getDatabaseTempSmallImage());
    public static final ImageIcon NEW_TEMP_DATABASE_ICON = new ImageIcon(ASEImages.getNewTempDBImage());
    public static final ImageIcon OFFLINE_DATABASE_ICON = new ImageIcon(ASEImages.getDatabaseWarnSmallImage());
    public static final ImageIcon NEW_DATABASE_ICON = new ImageIcon(ASEImages.getNewDatabaseImage());
    public static final ImageIcon MOUNT_DATABASE_ICON = new ImageIcon(ASEImages.getMountDatabaseImage());

    /**
     * The checks run in a fixed order, and the first one that matches wins. A database that is
     * both for load and suspect gets the for-load icon. An offline database whose type is "TDB"
     * gets the temp icon, because the type is tested before the offline flag. A proxy database
     * that is also offline gets the offline icon.
     */
    public static ImageIcon getIcon(DatabaseSO so) {
        if (so.isForLoad()) return FOR_LOAD_DATABASE_ICON;
        if (so.isSuspect()) return SUSPECT_DATABASE_ICON;
        if (so.getType().equals("TDB")) return TEMP_DATABASE_ICON;
        if (so.isOffline()) return OFFLINE_DATABASE_ICON;
        if (so.isProxy()) return PROXY_DATABASE_ICON;
        return LOCAL_DATABASE_ICON;
    }

    // Database columns
    static final int COL_NAME = 0;
    /**
     * Column indices match the cases in getDisplayName: 0 name, 1 owner, 2 size in MB, 3 creation
     * date, 4 instance name; getHeadings only declares the name column.
     */
    static final int COL_OWNER = 1;
    static final int COL_SIZE = 2;
    static final int COL_CREATION_DATE = 3;
    static final int COL_SDC_INSTANCE_NAME = 4;

    /**
     * Context menu command ids, handled in onCommand; isOkToBatch lists which of them may run on a
     * multi-selection.
     */
    private static final int CMD_BACKUP_DATABASE = 3001;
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
    private static final int CMD_OPEN_DBISQL = 3013;
    private static final int CMD_RECREATE_DATABASE_WITH_TEMPLATE = 3014;

    /**
     * Creation command ids, carried by the items built in getCreationMenuItems; onCommand forwards
     * each one to the folder container that getItems created for that kind of object.
     */
    public static final int CMD_NEW_DEFAULT = 3061;
    public static final int CMD_NEW_ESP = 3062;
    public static final int CMD_NEW_GROUP = 3063;
    public static final int CMD_NEW_JAR = 3064;
    public static final int CMD_NEW_PROXY_TABLE = 3065;
    public static final int CMD_NEW_RULE = 3066;
    public static final int CMD_NEW_SEGMENT = 3067;
    public static final int CMD_NEW_SQLJ_FUNCTION = 3068;
    public static final int CMD_NEW_SQLJ_PROCEDURE = 3069;
    public static final int CMD_NEW_STORED_PROCEDURE = 3070;
    public static final int CMD_NEW_USER = 3071;
    public static final int CMD_NEW_TABLE = 3072;
    public static final int CMD_NEW_UDT = 3073;
    public static final int CMD_NEW_VIEW = 3074;
    /**
     * Encryption password commands come only from the context menu; each opens an
     * EncryptionPasswordDialog with a different mode argument (0, 1 or 2).
     */
    private static final int CMD_ENCRYPTION_PASSWORD_NEW = 3075;
    private static final int CMD_ENCRYPTION_PASSWORD_ALTER = 3076;
    private static final int CMD_ENCRYPTION_PASSWORD_DELETE = 3077;
    public static final int CMD_NEW_SCALAR_FUNCTION = 3078;
    public static final int CMD_NEW_TABLE_FUNCTION = 3079;
    public static final int CMD_NEW_ECRYPTION_KEY = 3080;
    public static final int CMD_NEW_KEY_COPY = 3081;
    public static final int CMD_NEW_UDWS = 3082;
    public static final int CMD_NEW_WS_ALIAS = 3083;
    public static final int CMD_NEW_WS = 3084;

    // child folder containers, set up in getItems
    private DefaultsCtrBO _defaultsCtrBO;
    /**
     * These container fields stay null until getItems runs, and getItems replaces them with new
     * instances on every call; onCommand forwards creation commands to them.
     */
    private ESPsCtrBO _espsCtrBO;
    private GroupsCtrBO _groupsCtrBO;
    /**
     * Set only when showJava() is true, so onCommand and getJavaObjectsCtrBO must allow for null.
     */
    private JavaObjectsCtrBO _javaObjectsCtrBO = null;
    /**
     * Set only when the connection reports CIS enabled; otherwise it stays null and
     * CMD_NEW_PROXY_TABLE is ignored.
     */
    private ProxyTablesCtrBO _proxyTablesCtrBO = null;
    private RulesCtrBO _rulesCtrBO;
    private SegmentsCtrBO _segmentsCtrBO;
    /**
     * Set only when showJava() or hasScalarFunctions() is true; scalar, table and SQLJ function
     * creation all go through this container.
     */
    private FunctionsCtrBO _functionsCtrBO = null;
    private ProceduresCtrBO _proceduresCtrBO;
    private UsersCtrBO _usersCtrBO;
    private UserTablesCtrBO _userTablesCtrBO;
    private UserTypesCtrBO _userTypesCtrBO;
    private ViewsCtrBO _viewsCtrBO;
    /**
     * Created only when the server version and web-service settings allow it; no command in this
     * class uses the field.
     */
    private UserDefinedWebServicesCtrBO _udwsCtrBO;
    /**
     * Created only when folders are always shown or encrypted keys are enabled;
     * CMD_NEW_ECRYPTION_KEY is ignored while it is null.
     */
    private EncryptionKeysCtrBO _encyrptionKeysCtrBO;

    /**
     * Both function flags are copied from the SO once, in the constructor, and are not read again;
     * they decide both the creation menu items and the functions folder.
     */
    private boolean _hasScalarFunction ;
    private boolean _hasTableFunction ;

    /**
     * Fixed at construction; gates the Java and SQLJ creation items, the Java objects folder and
     * part of the functions folder condition.
     */
    private boolean _showJava;

    /**
     * The icon is chosen from the SO before the base class is set up. The Java setting and
     * function flags are then read once, so later changes on the server do not affect this node.
     */
    DatabaseBO(DBsCtrBO parent, DatabaseSO so) {
        super(parent, so, getIcon(so));

        boolean isJavaEnabled = getConnection().isJavaEnabled();
        
        _hasScalarFunction = so.hasScalarFunction();
        _hasTableFunction = so.hasTableFunction();
         
        // This reduces to "preference set or Java enabled": preference true gives true whatever
        // Java says; preference false and Java enabled gives true; both false gives false.
        _showJava = alwaysShowFolders() || (!alwaysShowFolders() && isJavaEnabled);
        
    }

    /**
     * The folder list under a database has a single name column, 200 wide, labelled from the
     * resource bundle.
     */
    public ASEBaseHeader[] getHeadings() {
        return new ASEBaseHeader[] {
            new ASEBaseHeader(ASEUtils.getString("DISP_FOLDERS_TEXT"), COL_NAME, 200) // $NON-NLS-1$
        };
    }

    /**
     * Creation is offered only while the database is not suspect, for load or offline;
     * getDisabledCreateHint supplies the hint shown otherwise.
     */
    public boolean includeCreate() {
        return !((DatabaseSO) getSO()).isSuspectOrLoadOrOffline();
    }

    /**
     * Builds one item per creatable object type. The Java jar and SQLJ items appear only when
     * showJava() is true, and the scalar and table function items appear only when the matching
     * flags are set. The list is sorted before it is returned, so the order of the add calls does
     * not decide the menu order.
     */
    public ASEMenuItem[] getCreationMenuItems() {
        Vector v = new Vector();
        String typeName;
        String hint;

        typeName = ASEUtils.getString("MSG_DEFAULT_TYPE");
        hint = ASEUtils.getString("CREATION_HINT_NEW_DEFAULT");
        v.add(new ASEMenuItem(
            CMD_NEW_DEFAULT,
            typeName,
            hint,
            '\0',
            DefaultBO.DEFAULT_ICON));

        typeName = ASEUtils.getString("MSG_ESP_TYPE");
        hint = ASEUtils.getString("CREATION_HINT_NEW_ESP");
        v.add(new ASEMenuItem(
            CMD_NEW_ESP,
            typeName,
            hint,
            '\0',
            ESPBO.ESP_ICON));

        typeName = ASEUtils.getString("DISP_GROUP_TEXT");
        hint = ASEUtils.getString("CREATION_HINT_NEW_GROUP");
        v.add(new ASEMenuItem(
            CMD_NEW_GROUP,
            typeName,
            hint,
            '\0',
            GroupBO.GROUP_ICON));

        if (showJava()) {
            typeName = ASEUtils.getString("MSG_JAR_TYPE");
            hint = ASEUtils.getString("CREATION_HINT_NEW_JAR");
            v.add(new ASEMenuItem(
                CMD_NEW_JAR,
                typeName,
                hint,
                '\0',
                JavaJarBO.JAR_ICON));

            typeName = ASEUtils.getString("DNAME_SQLJ_FUNCTION");
            hint = ASEUtils.getString("CREATION_HINT_NEW_SQLJ_FUNCTION");
            v.add(new ASEMenuItem(
                CMD_NEW_SQLJ_FUNCTION,
                typeName,
                hint,
                '\0',
                SQLJFunctionBO.SQLJ_FUNCTION_ICON));

            typeName = ASEUtils.getString("DNAME_SQLJ_PROCEDURE");
            hint = ASEUtils.getString("CREATION_HINT_NEW_SQLJ_PROCEDURE");
            v.add(new ASEMenuItem(
                CMD_NEW_SQLJ_PROCEDURE,
                typeName,
                hint,
                '\0',
                SQLJProcedureBO.SQLJ_PROCEDURE_ICON));
        }

        typeName = ASEUtils.getString("MSG_PROC_TYPE");
        hint = ASEUtils.getString("CREATION_HINT_NEW_PROCEDURE");
        v.add(new ASEMenuItem(
            CMD_NEW_STORED_PROCEDURE,
            typeName,
            hint,
            '\0',
            StoredProcedureBO.PROC_ICON));

        typeName = ASEUtils.getString("DNAME_PROXYTABLE");
        hint = ASEUtils.getString("CREATION_HINT_NEW_PROXY_TABLE");
        v.add(new ASEMenuItem(
            CMD_NEW_PROXY_TABLE,
            typeName,
            hint,
            '\0',
            TableBO.PROXY_TABLE_ICON));

        typeName = ASEUtils.getString("MSG_RULE_TYPE");
        hint = ASEUtils.getString("CREATION_HINT_NEW_RULE");
        v.add(new ASEMenuItem(
            CMD_NEW_RULE,
            typeName,
            hint,
            '\0',
            RuleBO.RULE_ICON));

        typeName = ASEUtils.getString("MSG_SEGMENT_TYPE");
        hint = ASEUtils.getString("CREATION_HINT_NEW_SEGMENT");
        v.add(new ASEMenuItem(
            CMD_NEW_SEGMENT,
            typeName,
            hint,
            '\0',
            SegmentBO.SEGMENT_ICON));
        
        // Uses the flag captured at construction, so a database whose scalar-function state
        // changes keeps its original menu until a new node is built.
        if(hasScalarFunctions()) {
            typeName = ASEUtils.getString("DNAME_SCALAR_FUNCTION");
            hint = ASEUtils.getString("CREATION_HINT_NEW_SCALAR_FUNCTION");
            v.add(new ASEMenuItem(
                CMD_NEW_SCALAR_FUNCTION,
                typeName,
                hint,
                '\0',
                FunctionBO.FUNCTION_ICON));
        }
        
        if(hasTableFunctions()) {
            typeName = ASEUtils.getString("DNAME_TABLE_FUNCTION");
            hint = ASEUtils.getString("CREATION_HINT_NEW_TABLE_FUNCTION");
            v.add(new ASEMenuItem(
                CMD_NEW_TABLE_FUNCTION,
                typeName,
                hint,
                '\0',
                TableFunctionBO.TABLE_FUNCTION_ICON));
        }

        typeName = ASEUtils.getString("MSG_TABLE_TYPE");
        hint = ASEUtils.getString("CREATION_HINT_NEW_TABLE");
        v.add(new ASEMenuItem(
            CMD_NEW_TABLE,
            typeName,
            hint,
            '\0',
            TableBO.TABLE_ICON));

        typeName = ASEUtils.getString("MSG_USER_TYPE");
        hint = ASEUtils.getString("CREATION_HINT_NEW_USER");
        v.add(new ASEMenuItem(
            CMD_NEW_USER,
            typeName,
            hint,
            '\0',
            UserBO.USER_ICON));

        typeName = ASEUtils.getString("MSG_UDT_TYPE");
        hint = ASEUtils.getString("CREATION_HINT_NEW_UDT");
        v.add(new ASEMenuItem(
            CMD_NEW_UDT,
            typeName,
            hint,
            '\0',
            UserTypeBO.UDT_ICON));

        typeName = ASEUtils.getString("MSG_VIEW_TYPE");
        hint = ASEUtils.getString("CREATION_HINT_NEW_VIEW");
        v.add(new ASEMenuItem(
            CMD_NEW_VIEW,
            typeName,
            hint,
            '\0',
            ViewBO.VIEW_ICON));
        
        typeName = ASEUtils.getString("MSG_ENCRYPTION_KEY_TYPE");
        hint = ASEUtils.getString("CREATION_HINT_NEW_ENCRYPTION_KEY");
        v.add(new ASEMenuItem(
            CMD_NEW_ECRYPTION_KEY,
            typeName,
            hint,
            '\0',
            EncryptionKeyBO.KEY_ICON));

        // Passing an ASEMenuItem[] to toArray makes the runtime array type ASEMenuItem[], which is
        // why the cast on return succeeds even though the variable is declared Object[].
        Object[] items = v.toArray(new ASEMenuItem[] {
        });
        // Sorting relies on the natural ordering of ASEMenuItem; Arrays.sort on an Object[] needs
        // the elements to be mutually comparable.
        Arrays.sort(items);
        return (ASEMenuItem[]) items;
    }

    /**
     * Returned in place of the creation menu when includeCreate is false.
     */
    public String getDisabledCreateHint() {
        return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_DB_HINT");
    }

    /**
     * Returns whatever the SO's open(1) yields, followed by the folder containers in the order
     * they are appended here. Each call creates fresh containers and overwrites the fields, so
     * onCommand always forwards to the set from the latest open.
     */
    public Vector getItems(int currentAttrs) throws SQLException {
        Vector result = ((DatabaseSO) getSO()).open(1);

        // When open yields null, no container is created and the fields keep their earlier values,
        // which are null if the node has never been opened.
        if (result == null) return new Vector();

        DatabaseSO so = (DatabaseSO) getSO();
        // user tables are not shown for a proxy database that is itself a proxy
        if (!(so.isProxyDB() && so.isProxy())) {
            // The user tables folder is left out only when the SO reports both isProxyDB and
            // isProxy. In that case _userTablesCtrBO stays null and CMD_NEW_TABLE does nothing.
            _userTablesCtrBO = new UserTablesCtrBO(this);
            result.addElement(_userTablesCtrBO);
        }
        
        // The system tables folder is always present but is not kept in a field, because no
        // creation command targets it.
        result.addElement(new SystemTablesCtrBO(this));

        // proxy tables
        if (getConnection().isCISEnabled()) {
            _proxyTablesCtrBO = new ProxyTablesCtrBO(this);
            result.addElement(_proxyTablesCtrBO);
        }

        // The table-function flag alone does not add this folder. A database with table functions
        // but no scalar functions, with Java hidden, therefore gets no functions folder, and the
        // null check in onCommand skips the table-function command.
        if ((showJava() || hasScalarFunctions())) {
            _functionsCtrBO = new FunctionsCtrBO(this);
            result.addElement(_functionsCtrBO);
        }

        _proceduresCtrBO = new ProceduresCtrBO(this);
        result.addElement(_proceduresCtrBO);

        _viewsCtrBO = new ViewsCtrBO(this);
        result.addElement(_viewsCtrBO);

        _usersCtrBO = new UsersCtrBO(this);
        result.addElement(_usersCtrBO);

        _groupsCtrBO = new GroupsCtrBO(this);
        result.addElement(_groupsCtrBO);

        _userTypesCtrBO = new UserTypesCtrBO(this);
        result.addElement(_userTypesCtrBO);

        if (showJava()) {
            _javaObjectsCtrBO = new JavaObjectsCtrBO(this);
            result.addElement(_javaObjectsCtrBO);
        }

        _defaultsCtrBO = new DefaultsCtrBO(this);
        result.addElement(_defaultsCtrBO);

        _rulesCtrBO = new RulesCtrBO(this);
        result.addElement(_rulesCtrBO);

        _segmentsCtrBO = new SegmentsCtrBO(this);
        result.addElement(_segmentsCtrBO);

        _espsCtrBO = new ESPsCtrBO(this);
        result.addElement(_espsCtrBO);

        // Requires both the server version check and either the always-show preference or web
        // services enabled on the connection.
        if (getConnection().getVersion().compareTo("12.5.2") >= 0
                && (alwaysShowFolders() || getConnection().isWSEnabled())) {
            _udwsCtrBO = new UserDefinedWebServicesCtrBO(this);
            result.addElement(_udwsCtrBO);
        }

        // Shown when the preference forces all folders, even if the server does not report
        // encrypted keys as enabled.
        if (alwaysShowFolders() || getConnection().isEncryptedKeyEnabled()) {
            _encyrptionKeysCtrBO = new EncryptionKeysCtrBO(this);
            result.addElement(_encyrptionKeysCtrBO);
        }

        return result;
    }

    /**
     * Reads the boolean preference anew on every call, so the checks in getItems follow the
     * current setting while _showJava keeps the value from construction.
     */
    private boolean alwaysShowFolders() {
        return ProfileHelper.getBooleanPreference("Setting.Default") ;
    }

    /**
     * Maps a column index to display text; any index outside 0 to 4 gives an empty string. Case 4
     * casts the SO to TempDBSO, so that column requires a temp database SO.
     */
    public String getDisplayName(int index) {
        switch (index) {
            case 0:
                return ((DatabaseSO) getSO()).getName();
            case 1:
                return ((DatabaseSO) getSO()).getOwner();
            case 2:
                // Size is turned into text with String.valueOf, so it shows as a plain number with
                // no unit or formatting.
                return String.valueOf(((DatabaseSO) getSO()).getTotalSpaceinMB());
            case 3:
                return ((DatabaseSO) getSO()).getCreationDate();
            case 4:
                return ((TempDBSO) getSO()).getSDCInstanceName();
            default:
                return "";
        }
    }

    public int getAttributes() {
        return -5;
    }

    /**
     * The menu is built once and kept in _contextMenu, so states read here, such as quiesce hold,
     * are the states at the first build. The usable-database section comes first. Then either the
     * for-load or the offline section is added, and a suspect database gets Delete. Items that can
     * come from more than one section go through addUniqueContextMenuItem, so they are not added
     * twice.
     */
    public SCMenu getContextMenu() {
        DatabaseSO so = (DatabaseSO) getSO();
        // Read before the cached menu is returned, but it only matters when the menu is built; it
        // decides which of the quiesce hold and release items is enabled.
        boolean isHold = so.isQuiesceHold();
        /*
         * If the context menu is already set, just return it. No need to generate the menu multiple times if it is
         * not needed
         */
        if (_contextMenu != null) return _contextMenu;

        _contextMenu = new ASEMenu();
        // Everything in this block is offered only for a database that is not suspect, for load or
        // offline.
        if (!so.isSuspectOrLoadOrOffline()) {
            addUniqueContextMenuItem(new ASEMenuItem(
                    CMD_OPEN_DBISQL,
                    ASEUtils.getString("MSG_OPEN_DBISQL"),
                    ASEUtils.getString("MSG_DBISQL_DETAIL"),
                    Support.getMnemonic("CONTEXT_MENU_OPEN_DBISQL_MNEM"),
                    ISQLImages.getImageIcon("isql16")));
            // Separators are plain ASEMenuItem instances; addUniqueContextMenuItem always appends
            // them, so several separators can be added in a row.
            _contextMenu.addItem(new ASEMenuItem()); // to add a separator

            // 2e Backup database
            if (!so.isArchiveDB()) {
                // Backup is left out for archive databases in both the usable and offline
                // sections.
                _contextMenu.addItem(new ASEMenuItem(
                        CMD_BACKUP_DATABASE,
                        ASEUtils.getString("CONTEXT_MENU_BACKUP_TEXT"),
                        ASEUtils.getString("CONTEXT_MENU_BACKUP_HINT"),
                        Support.getMnemonic("BACKUP_MNEM")));
            }

            // 2c Restore database; not offered for tempdb
            if ((so.getDBType() == 1 || so.isArchiveDB()) && !((DatabaseSO) getSO()).getName().equals("tempdb")) {
                // Restore requires DB type 1 or an archive database, and never a database named
                // exactly tempdb.
                addUniqueContextMenuItem(new ASEMenuItem(
                        CMD_RESTORE_DATABASE,
                        ASEUtils.getString("CONTEXT_MENU_RESTORE_TEXT"),
                        ASEUtils.getString("CONTEXT_MENU_RESTORE_HINT"),
                        Support.getMnemonic("RESTORE_MNEM")));
            }

            _contextMenu.addItem(new ASEMenuItem()); // to add a separator

            // 2h unmount database -> A Wizard
            if (getConnection().getVersion().compareTo("12.5.1") >= 0) {

                // If the HA query fails, the error is shown and isHA stays false, so the unmount
                // item may still be offered after the failure.
                boolean isHA = false;
                try {
                    isHA = getConnection().isHAEnabled();
                } catch (SQLException ex) {
                    Support.showDetailsError(getConnection(), this.getClass(), ex.getMessage(), ex);
                }

                // Unmount is offered only for a non-system, non-proxy, non-archive database
                // outside the in-memory family, on a server not in HA mode.
                if (!so.isSystem() && !isHA && !so.isProxy() && !so.isArchiveDB()
                        && !so.isInIMDBFamily()) {
                    addUniqueContextMenuItem(new ASEMenuItem(
                        CMD_UNMOUNT_DATABASE,
                        ASEUtils.getString("CONTEXT_MENU_UNMOUNT_TEXT"),
                        ASEUtils.getString("CONTEXT_MENU_UNMOUNT_HINT"),
                        Support.getMnemonic("UNMOUNT_MNEM")));

                    _contextMenu.addItem(new ASEMenuItem());
                }

                // 2f Quiesce Database ->
                // right cascade menu
                // |-HOLD ->
                // shows a wizard
                // |-RELEASE ->
                // shows a dialog
                if (!so.isArchiveDB() && !so.isInIMDBFamily()) {

                    // The quiesce submenu always holds both items. Hold is enabled only when the
                    // database is not in quiesce hold, and release only when it is, so exactly one
                    // of the two can be chosen.
                    ASEMenu quiesceMenu = new ASEMenu(ASEUtils.getString("CONTEXT_MENU_QUIESCE_TEXT"));

                    quiesceMenu.setMnemonic(Support.getMnemonic("QUIESCE_MNEM"));
                    ASEMenuItem hold = new ASEMenuItem(
                        CMD_QUIESCE_DATABASE_HOLD,
                        ASEUtils.getString("CONTEXT_MENU_QUIESCE_HOLD_TEXT"),
                        ASEUtils.getString("CONTEXT_MENU_QUIESCE_HOLD_HINT"),
                        Support.getMnemonic("QUIESCE_HOLD_MNEM"));
                    hold.setEnabled(!isHold);
                    quiesceMenu.addItem(hold);

                    ASEMenuItem release = new ASEMenuItem(
                        CMD_QUIESCE_DATABASE_RELEASE,
                        ASEUtils.getString("CONTEXT_MENU_QUIESCE_RELEASE_TEXT"),
                        ASEUtils.getString("CONTEXT_MENU_QUIESCE_RELEASE_HINT"),
                        Support.getMnemonic("QUIESCE_RELEASE_MNEM"));
                    release.setEnabled(isHold);
                    quiesceMenu.addItem(release);

                    _contextMenu.addItem(quiesceMenu);

                    _contextMenu.addItem(new ASEMenuItem());
                }
            }

            // 2..k. Check Consistency
            addUniqueContextMenuItem(new ASEMenuItem(
                    CMD_CHECK_CONSISTENCY,
                    ASEUtils.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"),
                    ASEUtils.getString("CONTEXT_MENU_CHECK_CONSISTENCY_HINT"),
                    Support.getMnemonic("CC_DATABASE_MNEM")));

            // 2A Checkpoint
            if (!((DatabaseSO) _so).isQuiesceHold()) // not offered while the db is in quiesce hold
                addUniqueContextMenuItem(new ASEMenuItem(
                        CMD_CHECKPOINT,
                        ASEUtils.getString("CONTEXT_MENU_CHECKPOINT_TEXT"),
                        ASEUtils.getString("CONTEXT_MENU_CHECKPOINT_HINT"),
                        Support.getMnemonic("CHECKPOINT_MNEM")));

            // update statistics
            addUniqueContextMenuItem(TableBO.getStatisticsMenu(3082));

            _contextMenu.addItem(new ASEMenuItem()); // to add a separator

            // 2B, D Generate DDL
            if (!((DatabaseSO) _so).isQuiesceHold()) {
                // DDL generation is hidden while the database is in quiesce hold; the submenu
                // offers the database's own CREATE DDL and the DDL of the objects inside it.
                ASEMenu generateDDLMenu = new ASEMenu(ASEUtils.getString("CONTEXT_MENU_GENERATE_DDL_TEXT"));
                generateDDLMenu.setMnemonic(Support.getMnemonic("GENERATE_DDL_MNEM"));

                // -DATABASE
                generateDDLMenu.addItem(new ASEMenuItem(
                        CMD_GENERATE_CREATE_DDL,
                        ASEUtils.getString("CONTEXT_MENU_DATABASE_CREATE_DDL_TEXT"),
                        ASEUtils.getString("CONTEXT_MENU_DATABASE_CREATE_DDL_HINT"),
                        Support.getMnemonic("CONTEXT_MENU_DATABASE_CREATE_DDL_MNEM")));

                // -OBJECTS IN DATABASE
                generateDDLMenu.addItem(new ASEMenuItem(
                        CMD_GENERATE_OBJECTS_DDL,
                        ASEUtils.getString("CONTEXT_MENU_DATABASE_OBJECTS_DDL_TEXT"),
                        ASEUtils.getString("CONTEXT_MENU_DATABASE_OBJECTS_DDL_HINT"),
                        Support.getMnemonic("CONTEXT_MENU_DATABASE_OBJECTS_DDL_MNEM")));

                _contextMenu.addItem(generateDDLMenu);
                _contextMenu.addItem(new ASEMenuItem()); // to add a separator
            }

            // 2F CEK side menu
            try {
                // Offered when encrypted keys are enabled and the database is not an archive. A
                // SQLException from either check shows an error and skips only this block; the
                // rest of the menu is still built.
                if (getConnection().isEncryptedKeyEnabled() && !((DatabaseSO) getSO()).isArchiveDB()) {

                    // Without a system default key there is a single create item; once one is set,
                    // a submenu offers alter and delete instead.
                    if (!((DatabaseSO) getSO()).systemDefaultHasSet()) {
                        ASEMenuItem menuItem = new ASEMenuItem(
                                CMD_ENCRYPTION_PASSWORD_NEW,
                                ASEUtils.getString("CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY"),
                                ASEUtils.getString("CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY_DETAIL"),
                                Support.getMnemonic("CONTEXT_MNEM_CREATE_SYSTEM_ENCRYPTION_KEY"));
                        _contextMenu.addItem(menuItem);
                    } else {
                        ASEMenu menu = new ASEMenu(ASEUtils.getString("CONTEXT_MENU_SYSTEM_ENCRYPTION_KEY"));
                        ASEMenuItem alter = new ASEMenuItem(
                            CMD_ENCRYPTION_PASSWORD_ALTER,
                            ASEUtils.getString("CONTEXT_MENU_ALTER_SYSTEM_ENCRYPTION_KEY"),
                            ASEUtils.getString("CONTEXT_MENU_ALTER_SYSTEM_ENCRYPTION_KEY_DETAIL"),
                            Support
                                    .getMnemonic("CONTEXT_MNEM_ALTER_SYSTEM_ENCRYPTION_KEY"));
                        menu.addItem(alter);
                        
                        ASEMenuItem delete = new ASEMenuItem(
                                CMD_ENCRYPTION_PASSWORD_DELETE,
                                ASEUtils.getString("CONTEXT_MENU_DELETE_SYSTEM_ENCRYPTION_KEY"),
                                ASEUtils.getString("CONTEXT_MENU_DELETE_SYSTEM_ENCRYPTION_KEY_DETAIL"),
                                Support
                                        .getMnemonic("CONTEXT_MNEM_DELETE_SYSTEM_ENCRYPTION_KEY"));  
                        menu.addItem(delete);
                        _contextMenu.addItem(menu);                         
                    }
                    _contextMenu.addItem(new ASEMenuItem());
                }
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), this.getClass(), e.getMessage(), e);
            }
            // 2H Delete itself
            if (!so.isSystem()) {
                // System databases never get a Delete item in the usable section, which matches
                // includeDelete.
                addUniqueContextMenuItem(getDeleteMenuItem());
                addUniqueContextMenuItem(new ASEMenuItem()); // to add a separator
            }
            
            // 2T active sessions
            if (((DatabaseSO) getSO()).getDBType() == 3) {

                addUniqueContextMenuItem(new ASEMenuItem(
                        CMD_ACTIVE_SESSIONS,
                        ASEUtils.getString("MSG_ACTIVE_SESSION"),
                        ASEUtils.getString("CONTEXT_MENU_ACTIVE_HINT"),
                        Support.getMnemonic("MNEM_ACTIVE")));
                addUniqueContextMenuItem(new ASEMenuItem());
            }

            // 2Z Properties
            addUniqueContextMenuItem(ASEMenuItem.getPropertiesMenuItem());
        }
        // 3.Context menu for load item;
        if (((DatabaseSO) getSO()).isForLoad()) {
            // 3e Restore for Load database
            _contextMenu.addItem(new ASEMenuItem(
                    CMD_RESTORE_DATABASE,
                    ASEUtils.getString("CONTEXT_MENU_RESTORE_TEXT"),
                    ASEUtils.getString("CONTEXT_MENU_RESTORE_HINT"),
                    Support.getMnemonic("RESTORE_MNEM")));

            // 3f Reallocate Space
            if (!((DatabaseSO) getSO()).isArchiveDB()) {
                // Reallocate space is offered for for-load databases that are not archives.
                _contextMenu.addItem(new ASEMenuItem(
                        CMD_REALLOCATE_SPACE,
                        ASEUtils.getString("CONTEXT_MENU_REALLOCATE_SPACE_TEXT"),
                        ASEUtils.getString("CONTEXT_MENU_REALLOCATE_SPACE_HINT"),
                        Support.getMnemonic("REALLOCATE_SPACE_MNEM")));
            }

            // 3h Delete
            _contextMenu.addItem(new ASEMenuItem());
            // Delete and Properties go through the unique helper, so an entry already added by an
            // earlier section is not repeated.
            addUniqueContextMenuItem(getDeleteMenuItem());
            addUniqueContextMenuItem(new ASEMenuItem());

            // 3a Properties
            addUniqueContextMenuItem(ASEMenuItem.getPropertiesMenuItem());
        } else if (((DatabaseSO) getSO()).isOffline()) {
            // 4b Backup database
            if (!so.isArchiveDB()) {
                // An offline database gets backup (unless it is an archive), restore, online and
                // delete, without the usable-database items.
                _contextMenu.addItem(new ASEMenuItem(
                        CMD_BACKUP_DATABASE,
                        ASEUtils.getString("CONTEXT_MENU_BACKUP_TEXT"),
                        ASEUtils.getString("CONTEXT_MENU_BACKUP_HINT"),
                        Support.getMnemonic("BACKUP_MNEM")));
            }

            // 4e Restore database
            addUniqueContextMenuItem(new ASEMenuItem(
                    CMD_RESTORE_DATABASE,
                    ASEUtils.getString("CONTEXT_MENU_RESTORE_TEXT"),
                    ASEUtils.getString("CONTEXT_MENU_RESTORE_HINT"),
                    Support.getMnemonic("RESTORE_MNEM")));

            // 4m online database
            addUniqueContextMenuItem(new ASEMenuItem(
                    CMD_ONLINE_DATABASE,
                    ASEUtils.getString("CONTEXT_MENU_ONLINE_TEXT"),
                    ASEUtils.getString("CONTEXT_MENU_ONLINE_HINT"),
                    Support.getMnemonic("ONLINE_MNEM")));

            _contextMenu.addItem(new ASEMenuItem());

            // 4h Delete
            addUniqueContextMenuItem(getDeleteMenuItem());
        }
        // 5h Kill. Implementing by Delete.
        if (((DatabaseSO) getSO()).isSuspect()) {
            // A suspect database is removed through Delete; the unique helper keeps it from
            // appearing twice if an earlier section already added it.
            addUniqueContextMenuItem(getDeleteMenuItem());
        }
        return _contextMenu;
    }

    /**
     * Ignores calls made before the menu exists and null items. Separators are always appended.
     * Any other item is appended only when no item in the menu's getMenuItems list has the same
     * command id. For example, offering Delete twice adds it once.
     */
    private void addUniqueContextMenuItem(ASEMenuItem menuItem) {

        if (_contextMenu == null || menuItem == null) return;

        if (menuItem.isSeparator()) {
            _contextMenu.addItem(menuItem);
            return;
        }

        SCMenuItem[] items = _contextMenu.getMenuItems();
        boolean itemExist = false;

        for (int i = 0; i < items.length; i++) {
            if (items[i].getCommandId() == menuItem.getCommandId()) {
                itemExist = true;
                break;
            }
        }

        if (!itemExist) {
            _contextMenu.addItem(menuItem);
        }

    }

    /**
     * Commands allowed on a multi-selection: whatever the base class allows plus online,
     * checkpoint, reallocate, consistency check, quiesce hold, unmount, objects DDL and 3082
     * (update statistics). The checkpoint and reallocate handlers use this to decide whether to
     * act on all selections.
     */
    public boolean isOkToBatch(int command) {

        return super.isOkToBatch(command)
                || command == CMD_ONLINE_DATABASE || command == CMD_CHECKPOINT
                || command == CMD_REALLOCATE_SPACE || command == CMD_CHECK_CONSISTENCY
                || command == CMD_QUIESCE_DATABASE_HOLD || command == CMD_UNMOUNT_DATABASE
                || command == CMD_GENERATE_OBJECTS_DDL
                || command == 3082; // update statistics
    }

    /**
     * On a cluster server the check is skipped and the result is true. Otherwise the SO returns a
     * message: empty means the backup server is reachable, and a non-empty message is shown as an
     * error and makes the result false, which stops backup and restore before their wizards open.
     */
    private boolean isBackupServerUp() {
        boolean isbackupServerVlaid = true;
        boolean isCluster = ((ServerSO) ContainerViewBO.getServerBO(getConnection()).getSO())
                .isCluster();
        if (!isCluster) {
            String v = ((DatabaseSO) getSO()).isBackupServerUp();
            if (v.length() != 0) {
                Support.showError(getConnection(), this.getClass(), v);
                isbackupServerVlaid = false;
            }
        }
        return isbackupServerVlaid;
    }

    /**
     * Builds the command-line style arguments handed to SybDDLGenerator: user, password, server as
     * host:port, the -TDB type flag, the database name and the -F% argument. A seventh -J argument
     * with the character set is added only when the connection reports one. For example, a
     * connection at host h port 5000 gives "-Sh:5000".
     */
    String[] getDDLParams(SOItemInterface besi) {
        DatabaseSO so = (DatabaseSO) besi;

        String charset = so.getConnection().getCharacterSet();
        String[] genParams = null;
        if (charset != null) {
            // The array size depends on the charset so that the generator receives no null entry:
            // 7 slots with the -J flag in the last one, otherwise 6.
            genParams = new String[7];
            genParams[6] = "-J" + charset;
        } else genParams = new String[6];

        genParams[0] = "-U" + so.getConnection().getCurrentUser();
        genParams[1] = "-P" + so.getConnection().getPassword();
        genParams[2] = "-S" + so.getConnection().getHostName() + ":"
                + so.getConnection().getPortNumber();
        genParams[3] = "-TDB";
        genParams[4] = "-N" + so.getName();
        genParams[5] = "-F%";

        return genParams;
    }

    /**
     * Dispatches on the command id. Properties, backup, restore and wizards act on this node's SO.
     * Unmount, quiesce hold, online, consistency check, objects DDL, update statistics, checkpoint
     * and reallocate read the selection enumeration, which can be consumed only once. Creation
     * commands go to the containers set by getItems, and unknown ids go to the base class.
     */
    public void onCommand(
            JFrame parent,
            int command,
            Enumeration selections,
            int windowType) {
        DatabaseSO so = (DatabaseSO) getSO();

        switch (command) {
            // After the base class handles command 106, the device containers for this database's
            // family (in-memory or regular) are refreshed. For a temp database listed under an SDC
            // instance, that instance's temp DB container is refreshed as well.
            case 106:
                super.onCommand(parent, command, selections, windowType);
                ServerBO sbo = ContainerViewBO.getServerBO(((DatabaseSO) getSO()).getConnection());
                DatabaseDevicesCtrBO ddcbo = null;
                if (((DatabaseSO) getSO()).isInIMDBFamily())
                    ddcbo = ContainerViewBO.getIMDatabaseDevicesCtrBO(sbo);
                else ddcbo = ContainerViewBO.getDatabaseDevicesCtrBO(sbo);

                if (null != ddcbo) {
                    ddcbo.refresh();
                }

                // Only the exact chain TempDBsListCtrBO, then TempDBsCtrBO, then SDCInstanceBO
                // triggers the extra refresh; a temp database listed elsewhere does not.
                if (getParent() instanceof TempDBsListCtrBO) {
                    TempDBsListCtrBO tct = (TempDBsListCtrBO) getParent();
                    if (tct.getParent() instanceof TempDBsCtrBO) {
                        if (((TempDBsCtrBO) tct.getParent()).getParent() instanceof SDCInstanceBO) {
                            tct.getParent().refresh();
                        }
                    }
                }

                break;
            case 107:
                // Archive databases get their own properties dialog; the return skips the regular
                // DatabaseProperties dialog.
                if (so instanceof ArchiveDBSO) {
                    ASEBaseDialog2.showDialog(
                        parent,
                        new ArchiveDBProperties((ArchiveDBSO) so, getParent()));
                    return;
                }
                ASEBaseDialog2.showDialog(parent, new DatabaseProperties(so, getParent()));
                break;
            case CMD_BACKUP_DATABASE:
                // The backup server check runs before the wizard opens; if it fails, the error has
                // already been shown and nothing else happens.
                if (!isBackupServerUp()) return;
                ASEBaseDialog2.showDialog(parent, new BackupWizard(so, getParent(), parent));
                break;
            case CMD_RESTORE_DATABASE:
                if (!isBackupServerUp()) return;
                ASEBaseDialog2.showDialog(parent, new RestoreWizard(so, getParent(), parent));

                break;
            case CMD_UNMOUNT_DATABASE:
                // Joins the names of all selected databases with commas and drops the trailing
                // comma: selecting db1 and db2 gives "db1,db2". The wizard receives this node's SO
                // together with the joined names.
                String dbName = "";
                while (selections.hasMoreElements()) {
                    DatabaseBO dbBO = (DatabaseBO) selections.nextElement();
                    DatabaseSO dbso = (DatabaseSO) dbBO.getSO();
                    dbName = dbName + dbso.getName() + ",";
                }

                dbName = dbName.substring(0, dbName.length() - 1);
                ASEBaseDialog2.showDialog(parent,
                    new DatabaseUnmountWizard((DatabaseSO) _so, (DBsCtrBO) getParent(), dbName));
                break;
            case CMD_QUIESCE_DATABASE_HOLD:
                // Same joining as for unmount; the hold wizard receives this node's SO, the parent
                // container and the comma-separated names.
                String dbname = "";
                while (selections.hasMoreElements()) {
                    DatabaseBO dbBO = (DatabaseBO) selections.nextElement();
                    DatabaseSO dbso = (DatabaseSO) dbBO.getSO();
                    dbname = dbname + dbso.getName() + ",";
                }

                dbname = dbname.substring(0, dbname.length() - 1);
                ASEBaseDialog2.showDialog(parent, new DatabaseQuiesceHoldWizard((DatabaseSO) _so,
                    (DBsCtrBO) _parent, dbname));
                break;
            case CMD_QUIESCE_DATABASE_RELEASE:
                // With mon_role the release runs through a dialog. Without it, the user types the
                // quiesce tag, and cancelling (a null tag) skips the release. The parent list is
                // refreshed in every case.
                if (so.getConnection().hasRole("mon_role")) {
                    DatabaseQuiesceReleaseDialog dqrd = new DatabaseQuiesceReleaseDialog(
                            Support.createDialogSupport(parent),
                            so);
                    dqrd.start(this);
                } else {
                    String tag = JOptionPane.showInputDialog(
                        parent,
                        ASEUtils.getString("DB_QUIESCE_RELEASE_DLG_SENT_INTRO") + "\n\n"
                                + ASEUtils.getString("DB_QUIESCE_RELEASE_TAG_INPUT_DLG_TEXT"),
                        ASEUtils.getString("DB_QUIESCE_RELEASE_TAG_INPUT_DLG_TITLE"),
                        JOptionPane.QUESTION_MESSAGE);
                    if (tag != null) {
                        try {
                            so.quiesceRelease(tag);
                        } catch (SQLException ex) {
                            Support.showDetailsError(
                                getConnection(),
                                this.getClass(),
                                ex.getMessage(),
                                ex);
                        }
                    }
                }
                ((DBsCtrBO) getParent()).refresh();
                break;
            case CMD_CHECK_CONSISTENCY:
                // The first selected database's SO is passed to the wizard along with the full
                // selection list; a null enumeration opens nothing.
                if (selections != null) {
                    ArrayList list = Support.enumToArrayList(selections);
                    DatabaseSO dbso = (DatabaseSO) ((DatabaseBO) list.get(0)).getSO();
                    ASEBaseDialog2.showDialog(parent, new DBCCWizard(dbso, list, getParent()));
                }
                break;
            case CMD_GENERATE_CREATE_DDL:
                // The store-to-file flag is cleared before generating, so the create DDL for this
                // database uses the generator's non-file output.
                SybDDLGenerator.setStoreToFile(false);
                SybDDLGenerator.generateDDL(getDDLParams((so)), getConnection());

                break;
            case CMD_GENERATE_OBJECTS_DDL:
                // Collects the selected database names in order; the connection handed to the
                // filter dialog is the one from the last selected database, and stays null if
                // nothing was selected.
                Vector vecDatabase = new Vector();
                ASConnection conn = null;
                while (selections.hasMoreElements()) {
                    DatabaseBO dbBO = (DatabaseBO) selections.nextElement();
                    DatabaseSO dbso = (DatabaseSO) dbBO.getSO();
                    vecDatabase.addElement(dbso.getName());
                    conn = dbso.getConnection();
                }
                String[] selectedDatabases = new String[vecDatabase.size()];

                for (int i = 0; i < vecDatabase.size(); i++) {
                    selectedDatabases[i] = (String) vecDatabase.elementAt(i);
                }

                DDLObjectFilterDialog.render(
                    parent,
                    selectedDatabases,
                    'D',
                    conn,
                    "HELP_DATABASE_DLG_FILTER_OBJECTS_FROM_DDL_OUTPUT_1252");

                break;
            case CMD_ACTIVE_SESSIONS:
                TempDBSessionDialog.showDialog(parent, (TempDBSO) so);
                break;
            case CMD_ONLINE_DATABASE:
                // Each selected database is brought online in turn. A failure shows its error and
                // the loop moves on to the next one, and the parent list is refreshed once after
                // all have been tried.
                DatabaseSO dbso = null;
                while (selections.hasMoreElements()) {
                    DatabaseBO dbBO = (DatabaseBO) selections.nextElement();
                    dbso = (DatabaseSO) dbBO.getSO();
                    try {
                        dbso.online();
                    } catch (SQLException ex) {
                        Support.showDetailsError(
                            getConnection(),
                            this.getClass(),
                            ex.getMessage(),
                            ex);
                    }
                }
                ((DBsCtrBO) getParent()).refresh();
                break;
            case CMD_OPEN_DBISQL:
                // Opens an ISQL window on this node's connection with this database's name.
                Support.getProvider().openDBISQL(
                    parent,
                    getConnection(),
                    getSO().getName(),
                    null,
                    false);
                break;
            case CMD_CHECKPOINT:
                // The list holds all selected nodes when the command may be batched, otherwise
                // only this node. The dialog receives this node and CMD_CHECKPOINT, which
                // confirmExecution maps to checkPoint.
                ArrayList al = new ArrayList();
                if (isOkToBatch(command)) {
                    al = Support.enumToArrayList(selections);
                } else {
                    al.add(this);
                }

                ItemsConfirmDialog idlg = new ItemsConfirmDialog(
                        Support.createDialogSupport(parent),
                        ASEUtils.getString("TITLE_CONFIRM_CHECKPOINT"),
                        ASEUtils.getString("LABC_CONFIRM_CHECKPOINT"),
                        "HELP_DATABASE_DLG_CONFIRM_CHECKPOINT_1252",
                        this,
                        CMD_CHECKPOINT,
                        al);
                // The dialog's return value is not used here; any refresh happens inside
                // checkPoint.
                if (idlg.start(this)) {                   
                }
                break;
            case CMD_REALLOCATE_SPACE:
                // Built the same way as the checkpoint list; CMD_REALLOCATE_SPACE routes
                // confirmation to reAllocateSpace.
                ArrayList all = new ArrayList();
                if (isOkToBatch(command)) {
                    all = Support.enumToArrayList(selections);
                } else {
                    all.add(this);
                }

                ItemsConfirmDialog isdbp = new ItemsConfirmDialog(
                        Support.createDialogSupport(parent),
                        ASEUtils.getString("TITLE_CONFIRM_REALLOCATE_SPACE"),
                        ASEUtils.getString("LABC_CONFIRM_REALLOCATE_SPACE"),
                        "HELP_DATABASE_DLG_CONFIRM_REALLOCATE_SPACE_1252",
                        this,
                        CMD_REALLOCATE_SPACE,
                        all);
                if (isdbp.start(this)) {
                   
                }

                break;

            case CMD_NEW_DEFAULT:
                // Forwarding relies on getItems having run; this container is always created there
                // once open returns non-null.
                _defaultsCtrBO.onCommand(parent, command, selections, windowType);
                break;
            case CMD_NEW_ESP:
                _espsCtrBO.onCommand(parent, command, selections, windowType);
                break;
            case CMD_NEW_GROUP:
                _groupsCtrBO.onCommand(parent, command, selections, windowType);
                break;
            case CMD_NEW_JAR:
                // The Java objects container exists only when showJava() was true at the last
                // getItems, so the command is silently ignored otherwise.
                if (_javaObjectsCtrBO != null) {
                    _javaObjectsCtrBO.onCommand(parent, command, selections, windowType);
                }

                break;
            case CMD_NEW_PROXY_TABLE:
                if (_proxyTablesCtrBO != null)
                    _proxyTablesCtrBO.onCommand(parent, command, selections, windowType);

                break;
            case CMD_NEW_RULE:
                _rulesCtrBO.onCommand(parent, command, selections, windowType);
                break;
            case CMD_NEW_SEGMENT:
                _segmentsCtrBO.onCommand(parent, command, selections, windowType);
                break;
            // These three cases fall through to one handler; the container tells them apart by the
            // command id it receives.
            case CMD_NEW_SCALAR_FUNCTION:
            case CMD_NEW_TABLE_FUNCTION:
            // Scalar, table and SQLJ functions share the same functions container.
            case CMD_NEW_SQLJ_FUNCTION:
                if (_functionsCtrBO != null)
                    _functionsCtrBO.onCommand(parent, command, selections, windowType);

                break;

            // SQLJ procedures are created through the stored procedures container, the same one
            // used for CMD_NEW_STORED_PROCEDURE.
            case CMD_NEW_SQLJ_PROCEDURE:
                _proceduresCtrBO.onCommand(parent, command, selections, windowType);
                break;

            case CMD_NEW_STORED_PROCEDURE:
                _proceduresCtrBO.onCommand(parent, command, selections, windowType);
                break;

            case CMD_NEW_USER:
                _usersCtrBO.onCommand(parent, command, selections, windowType);
                break;
            case CMD_NEW_TABLE:
                if (_userTablesCtrBO != null)
                    _userTablesCtrBO.onCommand(parent, command, selections, windowType);
                break;
            case CMD_NEW_UDT:
                _userTypesCtrBO.onCommand(parent, command, selections, windowType);
                break;
            case CMD_NEW_VIEW:
                _viewsCtrBO.onCommand(parent, command, selections, windowType);
                break;
            case CMD_ENCRYPTION_PASSWORD_NEW:
                // The dialog takes the database's minimum password length. After create and delete
                // the parent is refreshed, but after alter it is not.
                DatabaseSO dbo = (DatabaseSO) getSO();
                EncryptionPasswordDialog epd = new EncryptionPasswordDialog(
                        Support.createDialogSupport(parent),
                        dbo,
                        dbo.getMinPasswordLength(),
                        0); // create
                epd.start(this);
                getParent().refresh();
                break;
            case CMD_ENCRYPTION_PASSWORD_ALTER:
                epd = new EncryptionPasswordDialog(
                        Support.createDialogSupport(parent),
                        (DatabaseSO) getSO(),
                    ((DatabaseSO) getSO()).getMinPasswordLength(),
                        1); // alter
                epd.start(this);
                break;
            case CMD_ENCRYPTION_PASSWORD_DELETE:
                epd = new EncryptionPasswordDialog(
                    Support.createDialogSupport(parent),
                    (DatabaseSO) getSO(),
                    ((DatabaseSO) getSO()).getMinPasswordLength(),
                    2); // delete
                epd.start(this);
                getParent().refresh();
                break;

            case CMD_NEW_ECRYPTION_KEY:
                if (_encyrptionKeysCtrBO != null) {
                    _encyrptionKeysCtrBO.onCommand(parent, command, selections, windowType);
                }
                break;
                
            case 3082: // update statistics
                // Passes the SO, every selected node and the command id to the statistics wizard;
                // a null enumeration opens nothing.
                if(selections != null){
                    ArrayList list = Support.enumToArrayList(selections);
                    ASEBaseDialog2.showDialog(parent, new UpdateStatWizard((DatabaseSO) getSO(), list, command, getParent()));
                }
                break;
            default:
                // Any id not listed above, including the base-class commands, goes to the base
                // implementation.
                super.onCommand(parent, command, selections, windowType);
                break;
        }
    }

    /**
     * Confirmation callback: checkpoint and reallocate are routed to their own methods, and any
     * other command is treated as a delete through the base class.
     */
    public boolean confirmExecution(ArrayList cmds, int command) {
        if (command == CMD_CHECKPOINT) {
            return checkPoint(cmds);
        } else if (command == CMD_REALLOCATE_SPACE) {
            return reAllocateSpace(cmds);
        } else return super.deleteObjects(cmds);
    }

    /**
     * Reallocates space for each listed database in order. The first exception stops the loop,
     * shows the error and makes the result false, and the parent is refreshed only when every
     * database succeeded. For example, with three databases where the second fails, the first is
     * reallocated, the third is not, and there is no refresh. endWait is called on both paths
     * because the catch takes any Exception.
     */
    public boolean reAllocateSpace(ArrayList databases) {
        boolean result = true;

        Support.getViewerSupport().startWait();

        try {
            for (int i = 0; i < databases.size(); i++) {
                DatabaseSO dbso = (DatabaseSO) ((DatabaseBO) databases.get(i)).getSO();
                dbso.reallocateSpace();
            }

            ((DBsCtrBO) getParent()).refresh();
        } catch (Exception ex) {
            Support.showDetailsError(getConnection(), this.getClass(), ex.getMessage(), ex);
            result = false;
        }
        Support.getViewerSupport().endWait();
        return result;
    }

    /**
     * Runs a checkpoint on each listed database in the same way as reAllocateSpace: stop at the
     * first failure, show the error, skip the refresh and return false; endWait runs either way.
     */
    public boolean checkPoint(ArrayList databases) {
        boolean result = true;

        Support.getViewerSupport().startWait();

        try {
            for (int i = 0; i < databases.size(); i++) {
                DatabaseSO dbso = (DatabaseSO) ((DatabaseBO) databases.get(i)).getSO();
                dbso.checkpoint();
            }

            ((DBsCtrBO) getParent()).refresh();
        } catch (Exception ex) {
            Support.showDetailsError(getConnection(), this.getClass(), ex.getMessage(), ex);
            result = false;
        }
        Support.getViewerSupport().endWait();

        return result;
    }

    /**
     * System databases cannot be deleted; the context menu uses the same isSystem test when
     * deciding whether to offer Delete.
     */
    public boolean includeDelete() {
        return !((DatabaseSO) getSO()).isSystem();
    }

    /**
     * The container getters return whatever getItems last stored, so they give null before the
     * node has been opened.
     */
    public UsersCtrBO getUsersCtrBO() {
        return _usersCtrBO;
    }

    public UserTypesCtrBO getUserTypesCtrBO() {
        return _userTypesCtrBO;
    }

    /**
     * Also null when Java was hidden at the last getItems.
     */
    public JavaObjectsCtrBO getJavaObjectsCtrBO() {
        return _javaObjectsCtrBO;
    }

	/**
	 * Returns the value captured in the constructor, not a fresh query.
	 */
	public boolean hasScalarFunctions() {
		return _hasScalarFunction;
	}
    
	public boolean hasTableFunctions() {
		return _hasTableFunction;
	}

    public boolean showJava(){
    	return _showJava;
    }
    
    /**
     * DDL generation is reported as available for every database, whatever its state.
     */
    public boolean includeDDLGen() {
        return true;
    }

}
