/*
 * Represents one entry in the utilities details panel and launches it. Each item keeps the command
 * id it was created with and the UtilitiesDetailsBO that owns it. Most decisions, however, look
 * the id up again by display name through that parent's getCommandID, which reads the parent
 * class's static name-to-id table. Open either starts the add-utility wizard or the cluster
 * wizard, or calls executeCommand. executeCommand opens two built-in tools directly and runs any
 * other utility from a profile entry or from the item's own command and options.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.UtilityProperties;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.SDCClusterWizard;
import com.sybase.aseplugin.bo.wiz.UtilityWizard;
import com.sybase.aseplugin.bo.wiz.WebServicesConfigurationWizard;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.UtilItemSO;
import com.sybase.aseplugin.so.WebServicesConfigurationSO;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * A business object representing a utility in Adaptive Server that has a context menu on which the user
 * has a choice between open and properties.
 */
public class UtilItemBO
        extends ASEBaseItem2 {

    /**
     * Command id given by the creator; it is -1 only until the constructor sets it. getCmdId
     * returns it, but the menu and launch logic below use the parent's name-based lookup instead.
     */
    private int _cmdID = -1;
    /**
     * Owning details container, used for command-id lookups and handed to the properties dialog
     * and the wizards.
     */
    private UtilitiesDetailsBO _utilsParent = null;

    /**
     * Constructs a UtilItemBO.
     *
     * @param   so    the associated server object
     * @param   bo the parent business object.
     * @param   icon  an icon to represent the item
     * @param   commandID the command id of the utility
     */
    public UtilItemBO(UtilItemSO so, UtilitiesDetailsBO bo, Icon icon, int commandID) {
        super(so, bo, icon);
        _cmdID = commandID;
        _utilsParent = bo;
    }

    public int getCmdId() {
        return _cmdID;
    }

    public void onCommand(JFrame frame, int id,
                          Enumeration selItems, int mode) {
        // Ids 106 and 107 go straight to the superclass; 106 matches neither branch of the
        // following chain, so it is forwarded only once.
        if (id == 106) {
            super.onCommand(frame, id, selItems, mode);
        }

        if (id == 107) {
            super.onCommand(frame, id, selItems, mode);
        } else if (id == 100) {
            // Command 100 is the Open item added in getContextMenu; the action depends on the id
            // the parent maps this item's display name to.
            UtilitiesDetailsBO ro = (UtilitiesDetailsBO) getDetailsParent();
            if (ro.getCommandID(this.getSO().getName()) == UtilitiesDetailsBO.ADD_UTIL) {
                showWizardDialog(frame);
            } else if (ro.getCommandID(this.getSO().getName()) == UtilitiesDetailsBO.ADD_CLUSTER) {
                showClusterWizardDialog(frame);
            } else {
                executeCommand(frame);
            }
        }
    }


   /**
    * Gets this item's context menu.
    *
    * @return the context menu
    */
    public SCMenu getContextMenu() {
        // The menu is built once and cached in _contextMenu; later calls return the same object
        // even if the item's name or id mapping changes afterwards.
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new ASEMenu();
        _contextMenu.addItem(new ASEMenuItem(
                100,
                ASEUtils.getString("CONTEXT_MENU_OPEN_TEXT"),
                ASEUtils.getString("CONTEXT_MENU_OPEN_HINT"),
                Support.getMnemonic("ACTN_MNEM_OPEN")));

        // The add-utility entry gets only Open; other items get an optional Delete group and then
        // Properties, each group preceded by a separator.
        if (_utilsParent.getCommandID(this.getSO().getName()) !=
            UtilitiesDetailsBO.ADD_UTIL) {
            if (includeDelete()) {
                _contextMenu.addItem(new ASEMenuItem());
                _contextMenu.addItem(getDeleteMenuItem());
            }

            _contextMenu.addItem(new ASEMenuItem());
        
            
            _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        }
        return _contextMenu;
    }
    

    /**
     * True for the ids of the built-in tools and the add-utility entry, which includeDelete uses
     * to withhold Delete. ADD_CLUSTER and ids from setCommandID (3100 upward) return false.
     */
    public static boolean isPartofSybaseUtil(int cmd) {
        if (cmd == UtilitiesDetailsBO.CONFIG ||
            cmd == UtilitiesDetailsBO.DSEDIT ||
            cmd == UtilitiesDetailsBO.DBISQL ||
            cmd == UtilitiesDetailsBO.WS_CONFIG ||
            cmd == UtilitiesDetailsBO.SERVER_DISCOVERY ||
            cmd == UtilitiesDetailsBO.SAMREPORT ||
            cmd == UtilitiesDetailsBO.ADD_UTIL)
            return true;
        else
            return false;
    }

    /**
     * Compares against the three localized type names that populate seeds into typeH; name must be
     * non-null or equals throws NullPointerException.
     */
    public static boolean isDefaultType(String name) {
        if (name.equals(ASEUtils.getString("MSG_SYBASE")) ||
            name.equals(ASEUtils.getString("MSG_THIRD_PARTY")) ||
            name.equals(ASEUtils.getString("MSG_USER_DEFINED"))) {
            return true;
        } else
            return false;
    }

    /**
     * A type counts as used if it is a default type or at least one utility name is listed under
     * it in typeH, which addItem fills; an unknown type or an empty list gives false.
     */
    public static boolean isTypeUsed(String name) {
        if (isDefaultType(name)) {
            return true;
        } else if (UtilitiesDetailsBO.typeH.get(name) != null &&
                   ((Vector)UtilitiesDetailsBO.typeH.get(name)).size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Delete is offered only when the id mapped to this item's name is outside the built-in set; a
     * name unknown to the map gives -1, which also qualifies.
     */
    public boolean includeDelete() {
        return !isPartofSybaseUtil(_utilsParent.getCommandID(this.getSO().getName()));
    }


    /**
     * Returns a panel with this item's properties.
     *
     * @return  this item's properties panel.
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog() {

        // The command id is looked up by name again rather than taken from _cmdID.
        return new UtilityProperties((UtilItemSO) getSO(), _utilsParent,
                                     _utilsParent.getCommandID(((UtilItemSO) getSO()).getName()));


    }

    protected void showWizardDialog(JFrame owner) {
        UtilityWizard wiz = new UtilityWizard(getSO(), _utilsParent);
        if (wiz != null) {
            ASEBaseDialog2.showDialog(owner, wiz);
        }
    }

  

    protected void showClusterWizardDialog(JFrame owner) {

        // The cluster wizard starts on a new server object built from an empty string, owned by
        // this item's container.
        ASEBaseWizardDialog2.showDialog(owner,
                                        new SDCClusterWizard(new SDCClusterSO(
                ""), _utilsParent));
    }

    

    /**
     * Web services configuration and DBISQL are handled by dedicated dialogs and return early;
     * anything else runs as an external command through the provider.
     */
    public void executeCommand(JFrame jframe) {

        // open webservices config utility wizard
        if (_utilsParent.getCommandID(this.getSO().getName()) ==
            UtilitiesDetailsBO.WS_CONFIG) {
            ASEBaseDialog2.showDialog(jframe,
                                      new WebServicesConfigurationWizard(new WebServicesConfigurationSO('U'),
                    getParent()));
            return;
        }

        if (_utilsParent.getCommandID(this.getSO().getName()) ==
            UtilitiesDetailsBO.DBISQL) {
            Support.getProvider().openDBISQL(jframe, null, null, false);
            return;
        }

        String command = "";
        String options = "";
        boolean hassubprof = false;

        // A sub-profile named PROF_UTILITY_ plus the display name overrides the command and
        // options stored in the server object; for an item named Foo the loop looks for
        // PROF_UTILITY_Foo.
        String[] subprofs = ProfileHelper.getProfile().getSubProfileNames();
        if (subprofs != null) {
            for (int i = 0; i < subprofs.length; i++) {
                if (("PROF_UTILITY_" + this.getSO().getName())
                    .equals(subprofs[i])) {
                    hassubprof = true;
                    break;
                }
            }
        }

        if (hassubprof) {
            SCProfile subp =
                    ProfileHelper.getProfile().openSubProfile("PROF_UTILITY_" +
                    ((UtilItemSO) this.getSO()).getName());
            command = subp.readString("UTILITY_COMMANDS");
            options = subp.readString("UTILITY_OPTIONS");
        } else {
            command = ((UtilItemSO )this.getSO()).getCommand();
            options = ((UtilItemSO )this.getSO()).getOptions();
        }

        // A failed launch (IOException) is reported as one message joined from three localized
        // texts, each filled with the utility name, with the exception attached.
        try {
            Support.getProvider().openUtil(command, options);
        } catch (IOException e) {
            String value = ASEUtils.OS_WINDOWS ? "%PATH%" : "$PATH";
            String detMessage =
                    new ASEMessageText(ASEUtils.getString("ERR_EXECUTING_EXTERNAL_APPLICATION"),
                        this.getSO().getName()).toString();
            detMessage = detMessage + " " + new ASEMessageText(ASEUtils.getString("ERR_APPLICATION_NOT_INSTALLED"),
                    this.getSO().getName());
            detMessage = detMessage + "\n" +
                         new ASEMessageText(ASEUtils.getString("ERR_ALTER_UTILITY_PROPERTY"),
                                            this.getSO().getName());
            Support.showDetailsError(getConnection(), this.getClass(), jframe,
                                     detMessage, e);
        }


    }

}
