/*
 * Runs a modal dialog whose single page lists job templates in a tree and records the template the
 * user picks. During init the page loads the template list from the service object, wraps each
 * entry in a JobTemplateBO under _wizardParent, and flags any whose first column matches the
 * initial selection ID, ignoring case. Selecting a template node stores its ID in _templateID and
 * its BO in _selectedBO and enables OK. Selecting any other node clears the ID and disables OK.
 * onOk returns whether OK is allowed and onCancel clears the ID, so callers read getTemplateID
 * once showDialog returns.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASATextField;
import com.sybase.asa.ASATree;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.JobTemplateBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.JobTemplateTreeSelectionDlgGOPage;
import com.sybase.aseplugin.so.JobTemplateSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Dialog for selecting a Job Template from a tree.
 */
public class JobTemplateTreeSelectionDialog extends ASEDialogController {

    /** Parent container passed to the created JobTemplateBOs. */
    public ASEBaseContainer2 _wizardParent;

    /** The template ID of the selected Job Template. */
    public String _templateID;

    public SCPageController[] _controllerArray;

    /** The selected BO */
    public JobTemplateBO _selectedBO;

    // Local Variables
    private SCDialogSupport _ds;
    private JobTemplateSO _mySO;
    private String _initialSelectionID;
    /**
     * Both false here, so traceLine and detailedTraceLine print nothing unless these are changed.
     */
    private boolean traceThis = false;
    private boolean detailedTraceThis = false;
    /**
     * Set by the page as the tree selection changes; the page's onOk returns it, so OK is refused
     * until a template is chosen.
     */
    private boolean onOKEnabled = false;
    private JobTemplateTreeSelectionDialogBO _page1;

    /** Job Template Wizard Icon as an ImageIcon */
    private final ImageIcon JobTemplateWizardIcon = new ImageIcon(
        ASEImages.getJobWizardImage());

    /**
     * Creates a new instance of JobTemplateTreeSelectionDialog
     */
    public JobTemplateTreeSelectionDialog(SCDialogSupport dialogSupport,
                                          JobTemplateSO so, ASEBaseContainer2 baseContainer,
                                          String initialSelection) {
        // One-slot array; the page is placed in slot 0 right after the super call.
        super(dialogSupport, new SCPageController[1]);
        _ds = dialogSupport;

        // The dialog passes itself twice, so the page's dialog and _myParent fields refer to the
        // same object.
        _pageControllers[0] = new JobTemplateTreeSelectionDialogBO(this, dialogSupport, this);

        detailedTraceLine("Constructor - Job Template Tree Selection Dialog");
        _mySO = so;
        _wizardParent = baseContainer;
        // Starts empty so an unused or cancelled dialog yields an empty ID, not null.
        setTemplateID("");

        // Null and empty both mean no preselection; storing null lets populateScreen skip the
        // match test.
        if ((initialSelection == null) || initialSelection.equalsIgnoreCase("")) {
            _initialSelectionID = null;
        } else {
            _initialSelectionID = initialSelection;
        }
    }

    /** Renders the appropriate dialog */
    public boolean showDialog(Container topComp,
                              ASEBaseDialogController controller) {

        // The caller's controller is attached before rendering, and render's result is returned
        // unchanged.
        _ds.setDialogController(controller);
        _ds.setTitle(MessageText.getString("JOB_TEMPLATE_TREE_TITLE"));
        _ds.setModal(true);
        _ds.setResizable(true);

        return _ds.render();
    }

    public String getTemplateID() {
        return _templateID;
    }

    public void setTemplateID(String valueID) {
        _templateID = valueID;
    }

    /**
     * Page showing the tree of Job Templates.
     */
    static class JobTemplateTreeSelectionDialogBO extends ASEPageController
            implements TreeSelectionListener, MouseListener {
        private final JobTemplateTreeSelectionDialog dialog;
        public JobTemplateTreeSelectionDlgGOPage myPanel;

        private JobTemplateTreeSelectionDialog _myParent;
        private String _thisTemplateID;

        public JobTemplateTreeSelectionDialogBO(final JobTemplateTreeSelectionDialog dialog,
                                                SCDialogSupport dialogSupport,
                                                JobTemplateTreeSelectionDialog parentRef) {
            super(dialogSupport, new JobTemplateTreeSelectionDlgGOPage());
            this.dialog = dialog;
            _myParent = parentRef;
        }

        @Override
        public String getHelpID() {
            return "HELP_SJ_JOB_DLG_TEMPLATE_BROWSER_1252";
        }


        public void init() {
            // The panel is fetched here rather than in the constructor, so myPanel stays null
            // until init runs.
            myPanel = (JobTemplateTreeSelectionDlgGOPage) getJPanel();

            // Disable panel while populating it
            myPanel.setEnabled(false);
            // Hidden and disabled while the tree is built, then shown again once populateScreen
            // returns.
            myPanel.setVisible(false);

            // Initialize the icon
            myPanel.icon_jLabel.setIcon(dialog.JobTemplateWizardIcon);

            // Populate the components on the panel
            populateScreen();

            // done populate so re-enable components
            myPanel.setEnabled(true);
            myPanel.setVisible(true);

            // Add listeners for the panel
            myPanel.myTree.addTreeSelectionListener(this);
            // Listeners are added after populating, so the tree refresh and preselection do not
            // fire valueChanged; populateScreen applies the preselection itself through
            // changeSelectedValue.
            myPanel.myTree.addMouseListener(this);
        }

        public void mouseEntered(MouseEvent e) {
            dialog.detailedTraceLine("An unhandled mouseEntered event occured:  ");
        }

        public void mouseExited(MouseEvent e) {
            dialog.detailedTraceLine("An unhandled mouseExited event occured:  ");
        }

        public void mouseReleased(MouseEvent e) {
            dialog.detailedTraceLine("An unhandled mouseReleased event occured:  ");
        }

        public void mousePressed(MouseEvent e) {
            dialog.detailedTraceLine("An unhandled mousePressed event occured:  ");
        }

        public String getMousePressed(MouseEvent e) {
            String pressed = "None";

            // Right is tested first, then middle; anything else, including no button bits, reports
            // Left, e.g. modifiers with both BUTTON3 and BUTTON2 give Right.
            if ((e.getModifiers() & InputEvent.BUTTON3_MASK) > 0) {
                pressed = "Right";
            } else if ((e.getModifiers() & InputEvent.BUTTON2_MASK) > 0) {
                pressed = "Middle";
            } else {
                pressed = "Left";
            }

            return pressed;
        }

        public void mouseClicked(MouseEvent e) {
            dialog.detailedTraceLine("A mouseClicked event occured:  ");

            // Get the Tree that was clicked and its currently selected object.
            ASATree myTree = (ASATree) e.getSource();
            Object myNode;
            Object userObj;

            // Click handling only traces the selected node's user object class; selection changes
            // are handled in valueChanged.
            if (myTree != null) {
                myNode = myTree.getLastSelectedPathComponent();

                if (myNode != null) {
                    userObj = ((DefaultMutableTreeNode) myNode).getUserObject();

                    if (userObj != null) {
                        dialog.traceLine("User object Selected: " + userObj.getClass().getName()
                                         + " Using the " + getMousePressed(e) + " mouse button.");
                    }
                }
            }
        }

        /**
         * Updates the selected template when the tree selection changes.
         */
        public void valueChanged(TreeSelectionEvent treeEvent) {
            dialog.detailedTraceLine("Tree Selection Event.  Path = "
                                     + treeEvent.getPath().toString());
            dialog.detailedTraceLine("Tree Selection Event.  Component = "
                                     + treeEvent.getPath().getLastPathComponent().toString());
            dialog.detailedTraceLine("Tree Selection Event.  Class = "
                                     + treeEvent.getPath().getLastPathComponent().getClass().getName());
            dialog.detailedTraceLine("Tree Selection Event.  User Class = "
                                     + ((DefaultMutableTreeNode) treeEvent.getPath().getLastPathComponent()).getUserObject().getClass().getName());

            // Compares the user object's class name exactly, ignoring case, so a subclass of
            // JobTemplateBO takes the else branch.
            if (((DefaultMutableTreeNode) treeEvent.getPath().getLastPathComponent()).getUserObject().getClass().getName().equalsIgnoreCase("com.sybase.aseplugin.bo.JobTemplateBO")) {
                changeSelectedValue((DefaultMutableTreeNode) treeEvent.getPath().getLastPathComponent());
            } else {
                // A non-template node such as a group shows its own text, clears the stored ID and
                // disables OK; _selectedBO keeps its earlier value.
                myPanel.template_name_TextField.setText(treeEvent.getPath().getLastPathComponent().toString());

                _myParent.setTemplateID("");
                dialog.onOKEnabled = false;
                setOkButtonEnabled(false);
            }
        }

        public void changeSelectedValue(DefaultMutableTreeNode myNode) {
            JobTemplateBO myJobTemplateBO = (JobTemplateBO) myNode.getUserObject();
            // Shows the template name, a line break, then column 3 in parentheses wrapped once
            // near 70 characters, e.g. "Name\n( first part\n rest )".
            myPanel.template_name_TextField.setText(myJobTemplateBO.toString().trim()
                                                    + "\n"
                                                    + "( "
                                                    + splitLineOnce(myJobTemplateBO._mySO.getColumn(3).trim(),
                                                                    70) + " )");

            _thisTemplateID = myJobTemplateBO._mySO.getTemplateID();
            // The ID is copied to the parent dialog, which is what getTemplateID returns to
            // callers.
            _myParent.setTemplateID(myJobTemplateBO._mySO.getTemplateID());

            dialog._selectedBO = myJobTemplateBO;

            dialog.onOKEnabled = true;
            setOkButtonEnabled(true);
        }

        /**
         * Inserts a line break at the last space at or before the split point.
         */
        private String splitLineOnce(String line, int splitPoint) {
            // Strings no longer than splitPoint come back unchanged; otherwise the scan runs from
            // index splitPoint down to 1, and index 0 is never checked.
            StringBuffer retVal = new StringBuffer(line);
            int i;

            if (retVal.length() > splitPoint) {
                for (i = splitPoint; i > 0; i--) {
                    if (retVal.charAt(i) == ' ') {
                        // The break is inserted before the space, so the next line starts with it;
                        // e.g. a space at 65 puts '\n' at 65. With no space found, the string is
                        // unchanged.
                        retVal.insert(i, '\n');

                        break;
                    }
                }
            }

            return retVal.toString();
        }

        public boolean onSetActive() {
            return true;
        }

        public boolean populateScreen() {
            dialog.traceLine("JobTemplateTreeSelectionDlgGO is being populated");

            Vector templates;
            Vector templateBOs;
            JobTemplateSO myJobSO;
            JobTemplateBO myJobBO;

            // Disable the ok button while populating
            setOkButtonEnabled(false);

            try {
                // Look up the job templates
                templates = dialog._mySO.getTemplateList();

                // Create a vector of JobTemplateBOs from the JobTemplateSO vector
                templateBOs = new Vector();

                for (Enumeration e = templates.elements(); e.hasMoreElements();) {
                    myJobSO = (JobTemplateSO) e.nextElement();
                    myJobBO = new JobTemplateBO(dialog._wizardParent, myJobSO);

                    dialog.detailedTraceLine("JobTemplateBO = "
                                             + myJobBO._mySO.getTemplateGroup()
                                             + "."
                                             + myJobBO._mySO.getTemplateName());

                    myJobBO.setInitialSelection(false);

                    // Column 0 is matched case-insensitively, so several templates can be flagged
                    // if their first columns match.
                    if (_myParent._initialSelectionID != null) {
                        if (myJobSO.getColumn(0).equalsIgnoreCase(
                                _myParent._initialSelectionID)) {
                            myJobBO.setInitialSelection(true);
                        }
                    }

                    // Every template gets a BO, flagged or not; refreshTemplateTree builds the
                    // tree from the whole vector.
                    templateBOs.add(myJobBO);
                }

                // JTree
                myPanel.refreshTemplateTree(templateBOs);
                myPanel.setTheSelectedItem();

                if (myPanel.getInitialSelectionNode() != null) {
                    // When the panel reports an initial selection node, it is applied as if the
                    // user had selected it, storing the ID and BO and enabling OK.
                    changeSelectedValue(myPanel.getInitialSelectionNode());
                }
            } catch (SQLException ex) {
                // On a database error the message is shown, OK stays disabled from above, and the
                // method still returns true.
                Support.showDetailsError(
                    this.getClass(), getJDialog(), ex.getMessage(), ex);
            }

            dialog.traceLine("JobTemplateTreeSelectionDlgGO has been populated");

            return true;
        }

        public boolean deploy() {
            return true;
        }

        /** Called when the cancel button has been pressed */
        public boolean onCancel() {
            // Clears only the ID; _selectedBO keeps whatever was last selected.
            _myParent.setTemplateID("");

            // always true
            return true;
        }

        public int onWizardNext() {
            return 0;
        }

        public boolean onOk() {
            // Returning false while no template is selected keeps OK from accepting the page.
            return dialog.onOKEnabled;
        }
    }

    private void traceLine(String message) {
        // Prints to standard output only when traceThis is set; detailedTraceLine does the same
        // under detailedTraceThis.
        if (traceThis) {
            System.out.println(message);
        }
    }

    private void detailedTraceLine(String message) {
        if (detailedTraceThis) {
            System.out.println(message);
        }
    }
}
