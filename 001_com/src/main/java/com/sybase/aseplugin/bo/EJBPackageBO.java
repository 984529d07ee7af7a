/*
 * Tree node for one installed EJB package. It lists the package's components, with an
 * add-component template first, and offers a context menu to delete, export, generate stubs and
 * skeletons, synchronize and edit properties. onCommand handles the menu choices and records the
 * frame that later dialog callbacks use. Stub and skeleton generation runs in two steps:
 * generateCommand opens a GenerateDialog with this object as its DialogClient, and dialogDismissed
 * then reads the dialog's selections and starts code generation. The entry vectors carry the last
 * accepted selections into the next GenerateDialog.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DeleteObjectsDialog;
import com.sybase.aseplugin.bo.dlg.DialogClient;
import com.sybase.aseplugin.bo.dlg.GenerateCode;
import com.sybase.aseplugin.bo.dlg.GenerateDialog;
import com.sybase.aseplugin.bo.dlg.GenerateStatusDialog;
import com.sybase.aseplugin.bo.dlg.Synchronize;
import com.sybase.aseplugin.bo.dlg.wAdapter;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.EJBPackageProperties;
import com.sybase.aseplugin.bo.wiz.ExportModel;
import com.sybase.aseplugin.bo.wiz.ExportWizard;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.aseplugin.so.EJBPackageSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCMenu;
import com.sybase.jaguar.management.common.ExceptionHandler;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class EJBPackageBO extends ASEBaseContainer2 implements DialogClient {
    /**
     * Each id is used both by a menu item in getContextMenu and by a case in onCommand. The three
     * ids must differ from each other and from 106 and 107, which onCommand also handles.
     */
    private final int CMD_EXPORT_EJB11JAR = 3001;
    private final int CMD_GENERATE_STUB_SKEL = 3002;
    private final int CMD_SYNCHRONIZE = 3003;
    /**
     * One icon shared by all package nodes, returned whatever the inactive flag is.
     */
    private static Icon _image = new ImageIcon(ASEImages.getPackageSmallImage());

    private GenerateDialog _generateDialog;
    /**
     * All four entry vectors start empty and are handed to each new GenerateDialog. When a dialog
     * is dismissed without cancelling, they are replaced by that dialog's lists, so the next
     * dialog opens with the last accepted choices.
     */
    private Vector javaStubEntries = new Vector();
    private Vector javaSkelEntries = new Vector();
    private Vector cplusStubEntries = new Vector();
    private Vector cplusSkelEntries = new Vector();

    /**
     * Kept so that a second synchronize request does nothing while the previous dialog is still
     * visible.
     */
    private Synchronize _syncDialog;
    /**
     * Set on every onCommand call. dialogDismissed and generatePackage use it, so they rely on a
     * command having come through onCommand first.
     */
    private JFrame _frame;

    public EJBPackageBO(EJBPackagesCtrBO parent, EJBPackageSO so) {
        super(parent, so, _image);
    }

    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader[] headings = { new ASEBaseHeader(MessageText.
                getString(
                "DNAME_COMPONENTS"),
                                                       0,
                                                       170)
        };
        return headings;
    }

    public Icon getImage(boolean inactive) {
        return _image;
    }

    public int getAttributes() {
        return -5;
    }

    /**
     * The first element is always a ComponentWizTemplateBO on a fresh EJBComponentSO, followed by
     * one EJBComponentBO for each component from open(1). On any exception the error is shown and
     * null is returned instead of a partial list.
     */
    public Vector getItems(int detailsIndex) {
        Vector subItems = new Vector();
        EJBComponentSO componentWizTemplateSO;
        try {
            List list = ((EJBPackageSO)getSO()).open(1);
            componentWizTemplateSO = new EJBComponentSO(getConnection(),
                    (EJBPackageSO)getSO());
            subItems.addElement(new ComponentWizTemplateBO(
                    componentWizTemplateSO,
                    this,
                    getConnection().getJaguarRepository(),
                    ((EJBPackageSO)getSO()).getPackage()));
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                subItems.addElement(new EJBComponentBO((EJBComponentSO)iter
                                                       .
                                                       next(),
                                                       this));
            }
            return subItems;
        }
        catch (Exception ex) {
            Support.showDetailsError(null, getClass(), ex.getMessage(), ex);
        }
        return null;

    }

    /**
     * Builds the menu in this order: delete, separator, an Export submenu holding the EJB 1.1 JAR
     * item, generate, separator, synchronize, separator, properties.
     */
    public SCMenu getContextMenu() {
        ASEMenu context = new ASEMenu();

        context.addItem(ASEMenuItem.getDeleteMenuItem());

        context.addItem(new ASEMenuItem());

        ASEMenu exportMenu = new ASEMenu(MessageText.getString(
                "MSG_EXPORT"),
                                         Support.getMnemonic(
                                                 "MSG_EXPORT_MNEM"));

        exportMenu.addItem(new ASEMenuItem(
                CMD_EXPORT_EJB11JAR,
                MessageText.getString("MENU_EJB11JAR_TEXT"),
                MessageText.getString("EXPORT_MENU_EJB11JAR_HINT"),
                Support.getMnemonic("MENU_EJB11JAR_HINT")));

        context.addItem(exportMenu);

        // The hint ends with the package name, so it reads as the hint text followed by that name.
        context.addItem(new ASEMenuItem(
                CMD_GENERATE_STUB_SKEL,
                MessageText.getString("CONTEXT_MENU_GENERATE_STUB_SKEL"),
                MessageText.getString(
                "CONTEXT_MENU_GENERATE_STUB_SKEL_HINT") +
                ((EJBPackageSO)getSO()).getName(),
                Support.getMnemonic("CONTEXT_MENU_GENERATE_STUB_SKEL_MNEM")));

        context.addItem(new ASEMenuItem());

        context.addItem(new ASEMenuItem(
                CMD_SYNCHRONIZE,
                MessageText.getString("CONTEXT_MENU_SYNCHRONIZE"),
                MessageText.getString("CONTEXT_MENU_SYNCHRONIZE") +
                ((EJBPackageSO)getSO()).
                getName(),
                Support.getMnemonic(
                "CONTEXT_MENU_SYNCHRONIZE_MNEM")));

        context.addItem(new ASEMenuItem());

        context.addItem(ASEMenuItem.
                        getPropertiesMenuItem());

        return context;
    }

    /**
     * The frame is stored before dispatch so that a later dialogDismissed callback can reuse it.
     */
    public void onCommand(JFrame frame, int command, Enumeration targets, int
                          count) {
        _frame = frame;
        switch (command) {
        case 107:
            // One properties dialog is opened per target, each built from that target's SO. The
            // parent is then refreshed so edits appear in the list.
            while (targets.hasMoreElements()) {
                ASEBaseItem2 contextObj = (ASEBaseItem2) targets.
                                              nextElement();
                ASEBasePropertiesDialog2.showDialog(
                        frame,
                        contextObj.getPropertiesDialog(),
                        false,
                        false);
            }
            ((EJBPackagesCtrBO)getParent()).refresh();
            break;
        // Deletes packages after the user confirms.
        case 106:
            ArrayList deleteList = new ArrayList();

            // If batching is allowed, every selected target is deleted; otherwise only this node
            // is.
            if (isOkToBatch(command)) {
                deleteList = Support.enumToArrayList(targets);
            }
            else
                deleteList.add(this);
            // show() returns true only when the user confirms, so nothing is removed on cancel.
            if (new DeleteObjectsDialog(Support.createDialogSupport(frame),
                                        MessageText.getString("MSG_OBJECTS"),
                                        deleteList).show()) {
                Support.getViewerSupport().startWait();
                try {
                    // Each entry is cast to EJBPackageBO, so every selected target must be a
                    // package node.
                    for (int i = 0; i < deleteList.size(); i++) {
                        ((EJBPackageSO)((EJBPackageBO)deleteList.get(i)).getSO()).removePackage();
                    }
                    ((EJBPackagesCtrBO)getParent()).refresh();
                }
                catch (Exception ex) {
                    Support.showDetailsError(null, getClass(), ex.getMessage(), ex);
                }
                // Runs both after success and after a caught failure, so the wait state always
                // ends once deletion was attempted.
                Support.getViewerSupport().endWait();
            }
            break;
        // The parent list is refreshed once the export wizard's show call returns. Any failure in
        // export or refresh is reported as a details error.
        case CMD_EXPORT_EJB11JAR:
            try {
                exportEJB11JarCommand(frame);
                ((EJBPackagesCtrBO)getParent()).refresh();
            }
            catch (Exception e) {
                Support.showDetailsError(null, getClass(), e.getMessage(), e);
            }
            break;
        case CMD_GENERATE_STUB_SKEL:
            generateCommand(frame);
            break;
        case CMD_SYNCHRONIZE:
            syncCommand(frame);
            break;
        default:
            break;
        }

    }

    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new EJBPackageProperties(getSO(),
                                        getParent());
    }

    /**
     * A new Synchronize dialog is built only when none exists or the previous one is hidden, so
     * repeated commands do not stack dialogs.
     */
    public void syncCommand(Frame frame) {
        if ((_syncDialog == null) || (!_syncDialog.isVisible())) {
            try {

                _syncDialog = new Synchronize(frame, this,
                                              ((EJBPackageSO)getSO()).getPackage(),
                                              getConnection().
                                              getJaguarRepository(),
                                              getConnection());

                _syncDialog.addWindowListener(new wAdapter());
            }
            catch (Exception e) {
                // If construction fails, the assignment never happens and _syncDialog keeps its
                // previous value.
                ExceptionHandler.showException(frame,
                                               (MessageText.getString(
                        "SJP3610061")),
                                               (MessageText.getString(
                        "SJP3610062")),
                                               3,
                                               e);
            }
        }
    }

    /**
     * Opens the generate dialog only when none is showing. It passes this object as the client and
     * the current entry vectors so earlier selections reappear.
     */
    public void generateCommand(Frame frame) {
        if ((_generateDialog == null) || (!_generateDialog.isVisible())) {
            String entityName = ((EJBPackageSO)getSO()).getPackage().
                                getEntityName();
            // The dialog title is the message text with the package's entity name filled in.
            String title = JavaPackage.get(MessageText.getString(
                    "SJP0077"),
                                           entityName);
            _generateDialog = new GenerateDialog(frame, this, false, false,
                                                 ((EJBPackageSO)getSO()).
                                                 getName(),
                                                 javaStubEntries,
                                                 javaSkelEntries,
                                                 cplusStubEntries,
                                                 cplusSkelEntries,
                                                 title);
            _generateDialog.addWindowListener(new wAdapter());
            _generateDialog.setVisible(true);
        }
    }

    /**
     * Fills an ExportModel with the connection's server host, port, user name and password, export
     * type "jar" and this package's name, then shows the export wizard.
     */
    public void exportEJB11JarCommand(Frame frame) {
        ASConnection aConn = getConnection();
        ExportModel model = new ExportModel();
        model.setHostName(aConn.getJaguarHost());
        model.setPort(aConn.getJaguarPort());
        model.setUserName(aConn.getJaguarUserName());
        model.setPassword(aConn.getJaguarUserPassword());
        model.setExportType("jar");

        EJBPackageSO so = (EJBPackageSO)getSO();

        model.setObjectName(so.getName());

        ExportWizard wiz = new ExportWizard(frame, model);
        wiz.show();
    }

    /** Notification that a dialog's close/dismiss button was pressed.*/
    public void dialogDismissed(Dialog d) {
        // Assumes generateCommand has created _generateDialog. Any exception, including one raised
        // inside generatePackage, is only printed to the error stream.
        try {
            // A cancelled dialog just brings the stored frame back. Otherwise the selections are
            // saved for the next dialog before generation starts.
            if (_generateDialog.wasCancelled()) {
                _frame.show();
            }
            else {
                javaStubEntries = _generateDialog.javaStubEntries();
                javaSkelEntries = _generateDialog.javaSkelEntries();
                cplusStubEntries = _generateDialog.cplusStubEntries();
                cplusSkelEntries = _generateDialog.cplusSkelEntries();
                generatePackage();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a status dialog on the stored frame and a GenerateCode worker from this package and
     * the dialog's options. The worker is started, then the status dialog is shown.
     */
    private void generatePackage() {
        try {
            GenerateStatusDialog generationStatus = new
                    GenerateStatusDialog(_frame);
            GenerateCode generateCode = new GenerateCode(((EJBPackageSO)
                    getSO()).getPackage(),
                    generationStatus,
                    _generateDialog.
                    getOptions());
            generateCode.start();
            generationStatus.show();
        }
        catch (Exception e) {
            Support.getViewerSupport().startWait();
            ExceptionHandler.showUnexpected(e);
        }
    }

}
