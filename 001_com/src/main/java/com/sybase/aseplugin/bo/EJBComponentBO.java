/*
 * Represents one EJB component in the tree, with a context menu offering delete, stub/skeleton
 * generation and properties. onCommand sends 100 and 107 to per-item properties dialogs, 106 to a
 * confirmed delete, and CMD_GENERATE_STUB_SKEL to a GenerateDialog that calls back through
 * DialogClient. When that dialog is dismissed without cancelling, dialogDismissed copies the four
 * entry lists into the vctr fields and starts a GenerateCode thread with a status dialog. The vctr
 * fields are passed to every new GenerateDialog, so choices made on one run are offered on the
 * next.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DeleteObjectsDialog;
import com.sybase.aseplugin.bo.dlg.DialogClient;
import com.sybase.aseplugin.bo.dlg.GenerateCode;
import com.sybase.aseplugin.bo.dlg.GenerateDialog;
import com.sybase.aseplugin.bo.dlg.GenerateStatusDialog;
import com.sybase.aseplugin.bo.dlg.wAdapter;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.EJBComponentProperties;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.central.SCMenu;
import com.sybase.jaguar.management.JPackage;

import java.awt.Dialog;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class EJBComponentBO extends ASEBaseItem2
    implements DialogClient {

    /**
     * The same id is used to build the menu item and as a case in onCommand, so the two must stay
     * equal.
     */
    private final int CMD_GENERATE_STUB_SKEL = 3001;
    private static final Icon _image = new ImageIcon( ASEImages.getEJBComponentSmallImage());
    /**
     * Holds the last generate dialog created. onCommand checks it to stop a second dialog from
     * opening, and dialogDismissed and generateComponent read results and options from it.
     */
    GenerateDialog _generateDialog;

    /**
     * The four lists start empty and are replaced after each non-cancelled dialog by its Java
     * stub, Java skeleton, C++ stub and C++ skeleton entries, in that order.
     */
    private Vector vctr1 = new Vector();
    private Vector vctr2 = new Vector();
    private Vector vctr3 = new Vector();
    private Vector vctr4 = new Vector();


    public EJBComponentBO(EJBComponentSO so, ASEBaseContainer2 parent) {
        super(so , parent , _image);

    }

    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        return new EJBComponentProperties(getSO(), getParent());
    }

    /**
     * returns a menu object that specifies what type of commands are supported
     * and displayed through the context menu.
     */
    public SCMenu getContextMenu()
    {
        ASEMenu cMenu = new ASEMenu();
        cMenu.addItem(ASEMenuItem.getDeleteMenuItem());
        cMenu.addItem(new ASEMenuItem());

        // The hint is the resource text with this component's name appended.
        cMenu.addItem(
            new ASEMenuItem(CMD_GENERATE_STUB_SKEL,
                            MessageText.getString("CONTEXT_MENU_GENERATE_STUB_SKEL"),
                            MessageText.getString("CONTEXT_MENU_GENERATE_STUB_SKEL_HINT") + ((EJBComponentSO) getSO()).getName(),
                            Support.getMnemonic("CONTEXT_MENU_GENERATE_STUB_SKEL_MNEM"))
        );

        cMenu.addItem(new ASEMenuItem());
        cMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

        return cMenu;

    } // end getContextMenu()


    /**
     * performs whatever actions are specified by the passed command
     * on the given facility collection.
     * @param frame   the application frame
     * @param command an integer representation of the action to perform
     * @param items   an enumeration of selected items
     * @param value   unused
     */
    public void onCommand (JFrame frame, int command, Enumeration items, int value)
    {
        switch (command) {

            // Commands 100 and 107 share one path: each selected item's properties dialog is shown
            // in turn, then the parent is refreshed. This requires the parent to be an
            // EJBPackageBO.
            case 100 :
            case 107 : {

                while (items.hasMoreElements()) {

                    ASEBaseItem2 item = (ASEBaseItem2) items.nextElement();

                    ASEBasePropertiesDialog2.showDialog(frame, item.getPropertiesDialog(), false,false);
                }

                ((EJBPackageBO) getParent()).refresh();
            }
            break;

        case 106: {

            // If batching is allowed, every selected item is deleted; otherwise only this
            // component is. The loop casts each entry to EJBComponentBO, so the selection must
            // hold only components.
            ArrayList filteredItems = new ArrayList();

            if (isOkToBatch(command))
                filteredItems = Support.enumToArrayList(items);
            else
                filteredItems.add(this);

            DeleteObjectsDialog doDialog = new DeleteObjectsDialog(
                                           Support.createDialogSupport(frame) ,
                                           MessageText.getString("MSG_OBJECTS") ,
                                           filteredItems);

            // Nothing is removed unless show returns true from the confirmation.
            if (doDialog.show()){

                Support.getViewerSupport().startWait();
                int _totalCount = filteredItems.size();
                try {
                    // Removals run in selection order and stop at the first SQLException. Items
                    // removed before it stay removed, and the refresh is skipped because it sits
                    // inside the try.
                    for (int index = 0; index < _totalCount; index++) {
                        EJBComponentSO so = (EJBComponentSO) ((EJBComponentBO) filteredItems.get(index)).getSO();
                        so.remove();
                    }

                    ((EJBPackageBO) getParent()).refresh(); // refresh parent cause this object doesn't exist anymore
                } catch (SQLException e) {
                    Support.showDetailsError(null, this.getClass(), e.getMessage() , e);
                }
                // Reached after the loop finishes or after an SQLException is reported, so the
                // wait state ends in both cases.
                Support.getViewerSupport().endWait();

            }
        }
        break;

        case CMD_GENERATE_STUB_SKEL: {
            JPackage pkg = ((EJBComponentSO) getSO()).getPackage();
            // If a generate dialog for this component is still visible, the command is ignored, so
            // only one is open at a time.
            if (_generateDialog != null && _generateDialog.isVisible()) {
                return; // already active
            }

            boolean isActiveX = false;
            boolean isJava = false;
            String componentType = ((EJBComponentSO) getSO()).getComponent().getComponentType();

            // Both flags stay false for any type other than exactly "ActiveX" or "Java". For a
            // "Java" component, isJava is true and isActiveX is false.
            if (componentType.equals("ActiveX")) {
                isActiveX = true;
            }
            if (componentType.equals("Java")) {
                isJava = true;
            }

            ((EJBComponentSO) getSO()).getJagRepository().getGlobal();

            // With no package, the dialog is built without a package string. Otherwise the value
            // from JavaPackage.get for the package's entity name is passed as an extra last
            // argument.
            if (pkg == null) {
                _generateDialog = new GenerateDialog(frame, this, isActiveX, isJava, ((EJBComponentSO) getSO()).getName(), vctr1, vctr2, vctr3, vctr4);
            } else {
                String con = JavaPackage.get("Package", pkg.getEntityName());
                _generateDialog = new GenerateDialog(frame, this, isActiveX, isJava, ((EJBComponentSO) getSO()).getName(), vctr1, vctr2, vctr3, vctr4,con);
            }

            _generateDialog.addWindowListener(new wAdapter());
            _generateDialog.setVisible(true);
        }
        break;
        } // end switch

    } // end onCommand()

    /**
     * DialogClient implementation.
     * Apply the options if any.
     */
    public void dialogDismissed(Dialog source) {

        // if the dialog was cancelled then do nothing
        if (_generateDialog.wasCancelled()) {
            // On cancel only a message is printed, and the vctr fields keep their earlier values
            // for the next dialog.
            System.out.println(MessageText.getString("SJP0239"));
        } else {
            // The lists are stored before generateComponent runs, which then reads its options
            // from the same dialog.
            vctr1 = _generateDialog.javaStubEntries();
            vctr2 = _generateDialog.javaSkelEntries();
            vctr3 = _generateDialog.cplusStubEntries();
            vctr4 = _generateDialog.cplusSkelEntries();
            generateComponent();
        } //endif
    }

    /**
     * Generate component on background thread.
     */
    private void generateComponent() {
        // GenerateCode is given the component, the status dialog it reports into, and the dialog's
        // options. It is started before show, so generation is already running when the status
        // dialog appears.
        try {
            GenerateStatusDialog statusDialog = new GenerateStatusDialog(Support.getViewerFrame());
            new GenerateCode(
                                            ((EJBComponentSO) getSO()).getComponent(),
                                            statusDialog,
                                            _generateDialog.getOptions())
                                            .start();
            statusDialog.show();
        } catch (Exception e) {
            // Any exception from building the status dialog or starting generation is reported
            // with its message and full details.
            Support.getViewerSupport().endWait();
            Support.showDetailsError(null, this.getClass(), e.getMessage() , e);
        }
    }

} // end of class: EJBComponentBO
