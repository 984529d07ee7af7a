/*
 * Tree node for one EJB server. Its icon and context menu depend on whether the server's SO
 * reports it running. Its children are four fixed folders: listeners, caches, XA resources and
 * installed packages. onCommand stops or starts the server, opens property dialogs, or opens a
 * Synchronize dialog. After start or stop it refreshes the parent container, which redraws the
 * node with the new state.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DialogClient;
import com.sybase.aseplugin.bo.dlg.Synchronize;
import com.sybase.aseplugin.bo.dlg.wAdapter;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.EJBServerProperties;
import com.sybase.aseplugin.so.EJBServerSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCMenu;

import java.awt.Dialog;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class EJBServerBO extends ASEBaseContainer2 implements DialogClient {
    /**
     * Two shared icons; getImage picks between them using the SO's running state, not the inactive
     * flag.
     */
    private static Icon _onImage = new ImageIcon(ASEImages.
                                                 getEJBServerSmallImage());
    private static Icon _offImage = new ImageIcon(ASEImages.
                                                  getEJBServerOffSmallImage());
    /**
     * Menu ids matched in onCommand; they must differ from each other and from 107.
     */
    private final int CMD_SHUTDOWN = 3001;
    private final int CMD_SHUTDOWN_START = 3002;
    private final int CMD_SYNCHRONIZE = 3003;

    /**
     * Kept so that a synchronize command does nothing while an earlier dialog is still visible.
     */
    private Synchronize _syncDialog;

    public EJBServerBO(String particulars, EJBsCtrBO parent, SOItemInterface so) {
        super(particulars, parent, so);
    }

    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader[] headings = { new ASEBaseHeader(MessageText.
                getString("DISP_FOLDERS_TEXT"),
                0, 170)
        };
        return headings;

    }

    public Icon getImage(boolean inactive) {
        if (((EJBServerSO)getSO()).getState() == false) {
            return _offImage;
        }
        else {
            return _onImage;
        }
    }

    public int getAttributes() {
        return -5;
    }

    /**
     * The four folders are created anew on every call, in a fixed order. The packages folder is
     * last.
     */
    public Vector getItems(int detailsIndex) {
        Vector subItems = new Vector();
        subItems.addElement(new EJBListenersCtrBO(this));
        subItems.addElement(new EJBCachesCtrBO(this));
        subItems.addElement(new EJBXAsCtrBO(this));
        subItems.addElement(new EJBPackagesCtrBO(this));
        return subItems;
    }

    /**
     * For a running server the menu is stop, separator, synchronize, separator, properties. For a
     * stopped server it holds only the restart item.
     */
    public SCMenu getContextMenu() {
        boolean status = ((EJBServerSO)getSO()).getState();

        ASEMenu context = new ASEMenu();

        // Both the stop and restart items are always built, but the running state decides which
        // one is added.
        int cmdid = CMD_SHUTDOWN;

        String menuString = MessageText.getString("MSG_STOP") +
                            ((EJBServerSO)getSO()).getName();
        String hint = MessageText.getString("CONTEXT_MENU_SHUTDOWN");

        ASEMenuItem menu1 = new
                ASEMenuItem(cmdid, menuString, hint,
                            Support.getMnemonic("SHUTDOWN_MNEM"));

        if (status) {
            context.addItem(menu1);
        }

        cmdid = CMD_SHUTDOWN_START;
        menuString = MessageText.getString("MSG_RESTART") +
                     ((EJBServerSO)getSO()).getName();
        hint = MessageText.getString("CONTEXT_MENU_SHUTDOWN_START");

        ASEMenuItem menu2 = new
                ASEMenuItem(cmdid, menuString, hint,
                            Support.getMnemonic("RESTART_MNEM"));

        if (!status) {
            context.addItem(menu2);
        }

        // Synchronize and properties are offered only while the server is running.
        if (status) {
            context.addItem(new ASEMenuItem()); //separator

            cmdid = CMD_SYNCHRONIZE;
            menuString = MessageText.getString("CONTEXT_MENU_SYNCHRONIZE");
            hint = MessageText.getString("CONTEXT_MENU_SYNCHRONIZE") +
                   ((EJBServerSO)getSO()).
                   getName();
            ASEMenuItem menu3 = new
                    ASEMenuItem(cmdid, menuString, hint,
                                Support.getMnemonic(
                                        "CONTEXT_MENU_SYNCHRONIZE_MNEM"));

            context.addItem(menu3);

            context.addItem(new ASEMenuItem()); //separator

            context.addItem(ASEMenuItem.
                            getPropertiesMenuItem());
        }

        return context;
    }

    public void onCommand(JFrame frame, int command, Enumeration targets, int
                          count) {
        switch (command) {
        case 107:
            // One properties dialog is opened per target, each built from that target's SO.
            while (targets.hasMoreElements()) {
                ASEBaseItem2 contextObj = (ASEBaseItem2) targets.nextElement();
                ASEBasePropertiesDialog2.showDialog(frame,
                        contextObj.getPropertiesDialog(),
                        false, false);
            }
            break;
        case CMD_SHUTDOWN:
            // The parent is refreshed only if stopping succeeds; a SQLException is shown as a
            // details error instead.
            try {
                ((EJBServerSO)getSO()).stopEJBServer();
                ((EJBsCtrBO)getParent()).refresh();
            }
            catch (SQLException ex) {
                Support.showDetailsError(null, getClass(), ex.getMessage(), ex);
            }
            break;
        case CMD_SHUTDOWN_START:
            // Mirrors the stop case: start the server, then refresh the parent so the icon and
            // menu switch.
            try {
                ((EJBServerSO)getSO()).startEJBServer();
                ((EJBsCtrBO)getParent()).refresh();
            }
            catch (SQLException ex) {
                Support.showDetailsError(null, getClass(), ex.getMessage(), ex);
            }
            break;

        case CMD_SYNCHRONIZE:
            // An open, visible dialog is left as it is and no new one is created.
            if ((_syncDialog != null) && (_syncDialog.isVisible())) {
                break;
            }
            else {
                try {
                    // Unlike the package node, this synchronizes against the server reference
                    // rather than a single package.
                    _syncDialog = new Synchronize(frame, this,
                                                  getConnection().
                                                  getEJBServerReference(),
                                                  getConnection().
                                                  getJaguarRepository(),
                                                  getConnection());

                    _syncDialog.addWindowListener(new wAdapter());
                }
                catch (Exception e) {
                    // A failure to build the dialog is only printed to standard output, not shown
                    // to the user.
                    System.out.println(MessageText.getString("SJP1563") +
                                       e.toString());
                }
            }
            break;

        default:
            break;
        }

    }

    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new EJBServerProperties(getSO(), getParent());

    }

    /** Notification that a dialog's close/dismiss button was pressed.*/
    public void dialogDismissed(Dialog d) {
    }
}
