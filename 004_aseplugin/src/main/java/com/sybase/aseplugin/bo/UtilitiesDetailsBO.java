/*
 * Holds the utilities folder's item list and the shared tables that identify utilities by display
 * name. The static rUtil maps each display name to a command id. The constructor seeds the
 * built-in names into it once per class, and setCommandID hands out new ids for user-defined
 * names. populate rebuilds the list from saved profile entries and then adds whichever built-in
 * tools are still missing, while addItem records every added name under its utility type in the
 * static typeH. UtilItemBO and the add-utility command read these tables to decide what Open,
 * Delete and Properties do.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.wiz.UtilityWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.UtilItemSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import sybase.isql.ISQLImages;

/**
 * A business object representing the utilities folder that allows adding new items
 * to the right panel. Its context and toolbar menus inherit default items.
 */
public class UtilitiesDetailsBO
        extends ASEBaseDetailsContainer {

    /**
     * Fixed ids for the built-in entries; ids for user-defined utilities start at COMMAND_ID
     * (3100), above this range.
     */
    public static final int CONFIG = 3001;
    public static final int DSEDIT = 3002;
    public static final int WS_CONFIG = 3003;
    public static final int DBISQL = 3004;
    public static final int SERVER_DISCOVERY = 3005;
    public static final int SAMREPORT = 3006;
    public static final int ADD_UTIL = 3007;
    public static final int ADD_CLUSTER = 3008;


    public static final ImageIcon UTILITY_ICON = new ImageIcon(ASEImages.getUtilitySmallImage());
    public static final ImageIcon NEW_UTILITY_ICON =
            new javax.swing.ImageIcon(ASEImages.getNewUtilityImage());

    
    /**
     * The database connection for this object.
     */
    private ASConnection _conn;

    /**
     * Display name to Integer command id, shared by all instances and never cleared in this class,
     * so an id once given to a name stays with it.
     */
    public static Hashtable rUtil = new Hashtable();
    /**
     * Utility type name to a Vector of the utility names of that type; cleared and reseeded by
     * every populate.
     */
    public static Hashtable typeH = new Hashtable();
    /**
     * Next id setCommandID hands out; it is incremented after each new assignment and shared by
     * all instances.
     */
    public static int COMMAND_ID = 3100;
    /**
     * Starts empty in the constructor; read and replaced through getNewTypeV and setNewTypeV.
     */
    public Vector _newTypeV;

    public Vector getNewTypeV() {
        return _newTypeV;
    }

    public void setNewTypeV(Vector newType) {
        _newTypeV = newType;
    }
    
    public UtilitiesDetailsBO(TopBO bo) {
        super(ASEUtils.getString("DNAME_UTILITIES"), bo);
        _newTypeV = new Vector();
        // The built-in names are seeded only while the map is empty, so the first instance fills
        // it and later instances keep any ids added since. The keys are localized strings, so
        // lookups succeed only when items are named with the same resource text.
        if (rUtil.size() == 0) {
            rUtil.put(ASEUtils.getString("MSG_SYCONFIG"),
                      new Integer(CONFIG));
            rUtil.put(ASEUtils.getString("MSG_DSEDIT"),
                      new Integer(DSEDIT));
            rUtil.put(ASEUtils.getString("MSG_SERVER_DISCOVERY"),
                      new Integer(SERVER_DISCOVERY));
            rUtil.put(ASEUtils.getString("MSG_DBISQL"),
                      new Integer(DBISQL));
            rUtil.put(ASEUtils.getString("MSG_WS_CONFIG"),
                      new Integer(WS_CONFIG));
            rUtil.put(ASEUtils.getString("MSG_SAMREPORT"),
                      new Integer(SAMREPORT));
            rUtil.put(ASEUtils.getString("MSG_ADD_NEW_UTILITY"),
                      new Integer(ADD_UTIL));
            rUtil.put(ASEUtils.getString("MSG_ADD_NEW_CLUSTER"),
                      new Integer(ADD_CLUSTER));
        }
        // Connection of the parent's default server group, passed to every UtilItemSO that
        // populate creates.
        _conn = bo.getDefaultServerGroup().getConnection();
    }

    /**
     * Finds the item whose display name maps to id and opens it the same way UtilItemBO handles
     * Open; nothing happens when no item matches.
     */
    public void openUtility(JFrame owner, int id) {
        UtilItemBO ub = getItemByID(id);
        if (ub != null) {
            if (id == ADD_UTIL) {
                ub.showWizardDialog(owner);
            } else if (id == ADD_CLUSTER) 
                ub.showClusterWizardDialog(owner);
            else 
            ub.executeCommand(owner);
        }
    }

   /**
    * Provides the column headings for the details panel.
    *
    * @return  an array of column headings
    */
    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader name = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"),
                0, 170);
        ASEBaseHeader desc =
                new ASEBaseHeader(ASEUtils.getString("DISP_DESC_TEXT"),
                                  1, 200);
        ASEBaseHeader command = new ASEBaseHeader(ASEUtils.getString("DISP_COMMAND_TEXT"),
                                                  2, 200);
        ASEBaseHeader type = new ASEBaseHeader(ASEUtils.getString("DISP_TYPE_TEXT"),
                                               3, 125);
        return new ASEBaseHeader[] {
            name, desc, command, type};
    }

 
    
    /**
     * Order matters here. Profile entries are added before the built-ins, so a saved entry whose
     * name matches a built-in (ignoring case) keeps its own command and suppresses the default.
     * The three default type lists are seeded first so they exist even when no item uses them.
     */
    void populate() {
        clearItems();
        typeH.clear();
        typeH.put(ASEUtils.getString("MSG_SYBASE"), new Vector());
        typeH.put(ASEUtils.getString("MSG_THIRD_PARTY"), new Vector());
        typeH.put(ASEUtils.getString("MSG_USER_DEFINED"), new Vector());
       
        // The add-utility and add-cluster entries are always added, ahead of every other item.
        UtilItemBO addNew;
        addNew = new UtilItemBO(new UtilItemSO(_conn,
                                               ASEUtils.getString("MSG_ADD_NEW_UTILITY")),
                                this,
                                new ImageIcon(ASEImages.getNewUtilityImage()), ADD_UTIL);
        addItem(addNew);
        addNew = new 
            UtilItemBO(new UtilItemSO(_conn,
                ASEUtils.getString("MSG_ADD_NEW_CLUSTER"),
                ASEUtils.getString("MSG_ADD_NEW_CLUSTER_DESC"),
                "",
                "",
                ASEUtils.getString("MSG_SYBASE")), 
                                        this,
                                        UTILITY_ICON,
                                        ADD_CLUSTER);

        addItem(addNew);

        String[] subprofs = ProfileHelper.getProfile().getSubProfileNames();

        if (subprofs != null) {
            for (int k = 0; k < subprofs.length; k++) {
                // Any sub-profile whose name starts with PROF_UTILITY is read as a saved utility;
                // one with a null or blank UTILITY_NAME is skipped. Its id comes from
                // setCommandID, so a saved entry named like a built-in reuses the built-in's id.
                if (subprofs[k].startsWith("PROF_UTILITY")) {
                    SCProfile subp =
                            ProfileHelper.getProfile().openSubProfile(subprofs[k]);
                    String name =
                            subp.readString("UTILITY_NAME");
                    String desc =
                            subp.readString("UTILITY_DESCRIPTION");
                    String comm =
                            subp.readString("UTILITY_COMMANDS");
                    String opt =
                            subp.readString("UTILITY_OPTIONS");
                    String type =
                            subp.readString("UTILITY_TYPE");

                    if (name != null && !name.trim().equals("")) {
                        addNew = new 
                            UtilItemBO(new UtilItemSO(_conn,
                                   name,
                                   desc,
                                    comm,
                                    opt,
                                    type),
                                   this,
                            UTILITY_ICON,
                            setCommandID(name));
                    
                        addItem(addNew);
                    }
                }
            }
        }


        // Outside macOS, the server configuration tool and the directory service editor are added
        // when the provider reports them. On macOS, the Server Discovery entry is added instead.
        if (!ASEUtils.OS_MAC_OS_X)
        {
            if (Support.getProvider().hasServerConfig()) 
            {
                if (searchItem(ASEUtils.getString("MSG_SYCONFIG")) ==
                    false) {
                    addNew = new 
                        UtilItemBO(new UtilItemSO(_conn,
                                                  ASEUtils.getString("MSG_SYCONFIG"),
                                                  ASEUtils.getString("MSG_SYCONFIG_DETAIL"),
                                                  getDefaultText(CONFIG),
                                                  "", 
                                                  ASEUtils.getString("MSG_SYBASE")),
                                   this,
                                   UTILITY_ICON,
                        CONFIG);
                    addItem(addNew);
                }
            }

            if (Support.getProvider().hasDirectoryServiceEditor()) 
            {
                if (searchItem(ASEUtils.getString("MSG_DSEDIT")) == false) {
                    addNew = 
                     new UtilItemBO(new UtilItemSO
                                    (_conn,
                                    ASEUtils.getString("MSG_DSEDIT"),
                                    ASEUtils.getString("MSG_DSEDIT_DETAIL"),
                                    getDefaultText(DSEDIT),
                                    "", 
                                    ASEUtils.getString("MSG_SYBASE")),
                               this,
                               UTILITY_ICON,
                               DSEDIT);
                    addItem(addNew);
                }
            }
        }
        else {
            if (searchItem(ASEUtils.getString("MSG_SERVER_DISCOVERY")) == false) {
                addNew = new 
                    UtilItemBO(new UtilItemSO(_conn,
                                              ASEUtils.getString("MSG_SERVER_DISCOVERY"),
                                              ASEUtils.getString("MSG_SERVER_DISCOVERY_DETAIL"),
                                              getDefaultText(SERVER_DISCOVERY),
                                              "", 
                                              ASEUtils.getString("MSG_SYBASE")), 
                               this,
                               UTILITY_ICON,
                    SERVER_DISCOVERY);
                addItem(addNew);
            }
        }
        

        // The DBISQL, web services configuration and SAM report entries are added on every
        // platform when no item of that name exists yet.
        if (searchItem(ASEUtils.getString("MSG_DBISQL")) == false) {
            addNew = 
             new UtilItemBO(new UtilItemSO(_conn,
                                           ASEUtils.getString("MSG_DBISQL"),
                                           ASEUtils.getString("MSG_DBISQL_DETAIL"),
                                           ASEUtils.getString("MSG_DBISQL_DETAIL") +
                                           " " +
                                           ASEUtils.getString("MSG_DBISQL_RULE"),
                                           "",
                                           "",
                                           ASEUtils.getString("MSG_SYBASE")),
                                this,
                                ISQLImages.getImageIcon("isql16"),
                           DBISQL);
            addItem(addNew);
        }
        if (searchItem(ASEUtils.getString("MSG_WS_CONFIG")) == false) {
            addNew = 
             new UtilItemBO(new UtilItemSO(_conn,
                                           ASEUtils.getString("MSG_WS_CONFIG"),
                                           ASEUtils.getString("MSG_WS_CONFIG_DETAIL"),
                                           ASEUtils.getString("MSG_WS_CONFIG_DETAIL") +
                                           " " +
                                           ASEUtils.getString("MSG_WS_CONFIG_RULE"),
                                           "", 
                                           "",
                                           ASEUtils.getString("MSG_SYBASE")),
                               this, UTILITY_ICON,
                           WS_CONFIG);

            addItem(addNew);
        }
        if (searchItem(ASEUtils.getString("MSG_SAMREPORT")) == false) 
        {
            addNew = new 
                      UtilItemBO(new UtilItemSO
                       (_conn,
                        ASEUtils.getString("MSG_SAMREPORT"),
                        ASEUtils.getString("MSG_SAMREPORT_DESC"),
                        getDefaultText(SAMREPORT),
                        "", 
                        ASEUtils.getString("MSG_THIRD_PARTY")), this,
                     UTILITY_ICON, 
                                SAMREPORT);
            addItem(addNew);
        }
    }

    /**
     * Records the item's name under its utility type before adding it. A type not yet in typeH
     * gets a new list, and an item with a null type is not recorded. The item must be a UtilItemBO
     * whose server object is a UtilItemSO, or the casts throw ClassCastException. Adding the same
     * name twice lists it twice.
     */
    void addItem(SCItem item) {
        UtilItemSO useo = (UtilItemSO) ((UtilItemBO) item).getSO();
        if (useo.getUtilType() != null) {
            if (typeH.get(useo.getUtilType()) == null) {
                Vector v1 = new Vector();
                v1.addElement(useo.getName());
                typeH.put(useo.getUtilType(), v1);
            } else {
                ((Vector) typeH.get(useo.getUtilType())).addElement(useo.getName());
            }
        }
        super.addItem(item);
    }

    /**
     * Default command text for built-ins: the provider's canonical paths for the configuration
     * tool and the directory service editor, a fixed open command for Server Discovery, and an
     * empty string for SAM report and any other id.
     */
    public String getDefaultText(int cmdID) {
        String path = "";
        if (cmdID == CONFIG) {
            path = ASEUtils.getCanonicalPath(Support.getProvider().getServerConfigPath());

        } else if (cmdID == DSEDIT) {

            path =
                    ASEUtils.getCanonicalPath(Support.getProvider().getDirectoryServiceEditorPath());

        } else if (cmdID == SERVER_DISCOVERY) {

            path = "open /Applications/Sybase/Server Discovery.app";
        } else if (cmdID == SAMREPORT) {
            path = "";

        }

        return path;
    }

    /**
     * Case-insensitive match of key against each item's first display name; returns true on the
     * first hit and false for an empty list.
     */
    public boolean searchItem(String key) {
        Enumeration items = getItems();
        ASEBaseItem2 tmp;
        while (items.hasMoreElements()) {
            tmp = (ASEBaseItem2) items.nextElement();

            if (tmp.getDisplayName(0).equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls open() before scanning, then returns the first item whose display name maps to id in
     * rUtil, or null when none does.
     */
    private UtilItemBO getItemByID(int id) {
        open();
        Enumeration items = getItems();
        ASEBaseItem2 tmp;
        while (items.hasMoreElements()) {
            tmp = (ASEBaseItem2) items.nextElement();
            if (getCommandID(tmp.getDisplayName(0)) == id) {
                return (UtilItemBO) tmp;
            }
        }
        return null;
    }

    /**
     * Returns the id already mapped to key, or assigns the next free one. With COMMAND_ID at 3100,
     * a first call for a new name stores and returns 3100 and leaves the counter at 3101; a repeat
     * call for that name returns 3100 again. A null key makes Hashtable throw
     * NullPointerException.
     */
    public int setCommandID(String key) {
        if (rUtil.get(key) == null) {
            int i = COMMAND_ID++;
            rUtil.put(key, new Integer(i));
            return i;
        } else {
            return ((Integer) rUtil.get(key)).intValue();
        }
    }

    /**
     * Retrieves the menu which is used to create new items in this panel. This
     * menu is presented if the user right-clicks or uses the Create main menu
     * item or the Create tool bar button while this panel is active (as opposed
     * to the node representing this business object). Individual business objects
     * can override this method and insert specialized menu items.
     *
     * @return  the menu; null if none is available
     */
    public SCMenu getCreationMenu() {
        // A new menu is built on every call; its one item carries the ADD_UTIL id that onCommand
        // handles.
        _creationMenu = new ASEMenu();
        String menuText = ASEUtils.getString("MSG_UTILITY");
        String toolTipText = ASEUtils.getString("CREATION_HINT_NEW_UTILITY");

        ASEMenuItem menuItem  = new ASEMenuItem(
                     ADD_UTIL,
                     menuText,
                     toolTipText,
                     Support.getMnemonic("CREATION_MNEM_NEW_UTILITY"),
                     UTILITY_ICON);

        _creationMenu.addItem(menuItem);
        return _creationMenu;
    }

    /**
     * Retrieves the tool bar button which is used to create new items in this
     * panel. This button is presented if the user right-clicks or uses the Create
     * main menu item or the Create tool bar button while this panel is active (as
     * opposed to the node representing this business object). Individual business
     * objects can override this method and insert specialized tool bar buttons.
     *
     * @return  the tool bar button; null if none is available
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
        // Returns the cached array when one is set. Otherwise a new one-button array is built and
        // not stored, so this happens on each call.
        if (_creationToolBar != null) {
            return _creationToolBar;
        }
        ASEToolBarButton newUtility = new ASEToolBarButton(
                ADD_UTIL,
                NEW_UTILITY_ICON,
                ASEUtils.getString("MSG_UTILITY"),
                ASEUtils.getString("CREATION_HINT_NEW_UTILITY"));
        return new ASEToolBarButton[] {
            newUtility};
    }
   /**
             * Adds functionality to create the items into Utilities business object.
             * 
             * @param frame the frame associated with this event.
             * @param id the integer ID of the command.
             * @param items the enumeration of selected items.
             * @param context the command context.
             */
           public void onCommand(JFrame frame, int id,
                                 Enumeration items, int context) {
               // The creation menu item and the toolbar button both use ADD_UTIL, which opens the
               // utility wizard on a new, empty UtilItemSO owned by this container. Other ids go
               // to the superclass.
               if (id == ADD_UTIL) {
                   ASEBaseDialog2.showDialog(frame,
                                             new UtilityWizard(new UtilItemSO(null, null),
                           this)); 
               } else {
                   super.onCommand(frame, id, items, context);
               }
           }  

    

    /**
     * Returns -1 when the name has no id in rUtil; a null key throws NullPointerException from
     * Hashtable.
     */
    public int getCommandID(String key) {
        Integer tmp = (Integer) rUtil.get(key);
        if (tmp != null) {
            return tmp.intValue();
        }
        return -1;
    }
    

}
