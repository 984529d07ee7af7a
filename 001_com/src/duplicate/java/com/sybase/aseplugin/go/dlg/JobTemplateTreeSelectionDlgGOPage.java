/*
 * Builds a template-picker page with an icon label, a read-only description, a tree of templates
 * grouped by dotted path, and a read-only name field. The constructor builds the form around a
 * placeholder tree from _templateTreeStart. refreshTemplateTree later swaps in a tree built from a
 * Vector of ASETreeLeafNode items. Each item's path, such as "A.B", is split on dots;
 * createGroupPath finds or creates one group node per token under the Templates root, and the leaf
 * is then appended there. A leaf flagged as the initial selection is remembered, so
 * setTheSelectedItem can select it and scroll to it.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.asa.ASATextField;
import com.sybase.asa.ASATree;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETreeLeafNode;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.SystemColor;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class JobTemplateTreeSelectionDlgGOPage extends ASABaseGridBagPanel {
    public ASAScrollPane jScrollPane1;
    public ASATextField template_name_TextField;
    public ASALabel icon_jLabel;
    public ASATextArea description_TextArea;

    public ASABaseGridBagPanel fillPanel;

    /**
     * Root, model and tree are replaced together on every build. removeTheTree depends on myTree
     * still being the tree whose scroll pane is currently in the panel.
     */
    public DefaultMutableTreeNode myRoot;

    public DefaultTreeModel myTreeModel;

    public ASATree myTree;

    private boolean traceThis = false;

    private final String DESCRIPTION_DEFAULT_TEXT = 
      MessageText.getString("JOB_TEMPLATE_TREE_DESC") + "\n\n" +
      MessageText.getString("JOB_TEMPLATE_TREE_WARNING") + "\n\n" +
      MessageText.getString("JOB_TEMPLATE_TREE_QUESTION");
      
    private final String JOB_NAME_DEFAULT_TEXT = "";
    private final String TEMPLATES = "Templates";
    private final int TREEGROUP = 0;
    private final int TREENODE = 1;
    /**
     * Set while building from a Vector whenever an item reports isInitialSelection. If several
     * items do, the last one processed wins.
     */
    private DefaultMutableTreeNode _initialSelectionNode = null;

    private Vector _templateTree;

    /**
     * Placeholder rows of {path, name}, both empty, which put one unnamed leaf directly under the
     * root.
     */
    private String[][] _templateTreeStart = {{"", ""}};

    public JobTemplateTreeSelectionDlgGOPage() {
        super();
        traceLine("JobTemplateTreeSelectionDlgGOPage Constructor");

        create();
    }

    /**
     * The steps must run in this order. The old scroll pane is removed while myTree still refers
     * to it, then createMyVectorTree replaces the tree with one built from v, and the new scroll
     * pane goes into the same grid cell.
     */
    public void refreshTemplateTree(Vector v) {
        removeTheTree();
        _templateTree = v;
        createMyVectorTree();

        addTheTree();

        myTreeModel.reload();
        setVisible(true);
    }

    public boolean create() {
        traceLine("JobTemplateTreeSelectionDlgGOPage create method");

        boolean inRetVal = true;

        inRetVal = createTheForm();

        return inRetVal;
    }

    private boolean createTheForm() {
        boolean inRetVal = true;

        description_TextArea = new ASATextArea();

        fillPanel = new ASABaseGridBagPanel();

        jScrollPane1 = new ASAScrollPane();

        template_name_TextField = new ASATextField();

        icon_jLabel = new ASALabel();
		this.setMinimumSize(new Dimension(600, 500));
        this.setPreferredSize(new Dimension(600, 500));

        // create the icon
        traceLine("Before icon_jLabel");

        // Read in GridBagConstraints order, the icon spans eight rows in column 1, to the left of
        // the description, the tree and the name field in column 2.
        this.add(icon_jLabel, 1, 1, 1, 8, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
                 GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // create the description text area
        description_TextArea.setText(DESCRIPTION_DEFAULT_TEXT);
        description_TextArea.setEditable(false);
        // The system control colour and an etched border with no title make the description read
        // as static text rather than an input box.
        description_TextArea.setBackground(SystemColor.control);
        description_TextArea.setBorder(new TitledBorder(
              new EtchedBorder(EtchedBorder.LOWERED)));
        this.add(description_TextArea, 2, 1, 4, 1, 0.2, 0.0, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
                        ASAGOConstants.INSETS, 0, 0);
        
        
        // this puts the tree in the form
        createMyTree();

        addTheTree();

        
        template_name_TextField.setText(JOB_NAME_DEFAULT_TEXT);
        template_name_TextField.setEditable(false);
        Dimension tmpDim = new Dimension(50, 45);
        template_name_TextField.setPreferredSize(tmpDim);
        template_name_TextField.setMinimumSize(tmpDim);
        this.add(template_name_TextField, 2, 4, 1, 1, 0.1, 0.0, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
                        ASAGOConstants.INSETS, 0, 0);

        return inRetVal;
    }

    /**
     * Builds from _templateTree, so refreshTemplateTree sets that field first; a null Vector fails
     * at v.elements(). Unlike createMyTree, this asks for keyboard focus on the new tree.
     */
    public void createMyVectorTree() {
        traceLine("Create tree");
        myTree = new ASATree();

        // create the root node
        traceLine("Create root node");

        myRoot = new DefaultMutableTreeNode(TEMPLATES, true);

        // build the tree model
        traceLine("Create tree model");

        myTreeModel = new DefaultTreeModel(myRoot);

        // set the tree model into the tree
        traceLine("Set the model");
        myTree.setModel(myTreeModel);

        // build the tree
        traceLine("Insert nodes into model");
        buildTheTreeView(_templateTree);
        myTreeModel.reload();

        myTree.grabFocus();
    }

    /**
     * Same steps as createMyVectorTree, but it is fed by the placeholder array and does not grab
     * focus. It is called from createTheForm.
     */
    public void createMyTree() {
        // create the tree
        traceLine("Create tree");
        myTree = new ASATree();

        // create the root node
        traceLine("Create root node");

        myRoot = new DefaultMutableTreeNode(TEMPLATES, true);

        // build the tree model
        traceLine("Create tree model");

        myTreeModel = new DefaultTreeModel(myRoot);

        // set the tree model into the tree
        traceLine("Set the model");
        myTree.setModel(myTreeModel);

        // build the tree
        traceLine("Insert nodes into model");
        buildTheTreeView(_templateTreeStart);
        myTreeModel.reload();
    }

    public void setTheSelectedItem() {
        // Obtain the path between the root node and the selected item
        traceLine("Setting the selected item");
        // Returns without touching the selection when no leaf has been flagged as the initial
        // selection.
        if (getInitialSelectionNode() == null) {
            return;
        }

        traceLine("Selected Item is: " + getInitialSelectionNode().toString());

        TreePath tmpTreePath = new TreePath(getInitialSelectionNode().getPath());

        TreeSelectionModel selectionModel = myTree.getSelectionModel();

        myTree.getSelectionModel();

        // Set the selection mode
        selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        myTree.getSelectionModel().setSelectionPath(tmpTreePath);

        myTree.scrollPathToVisible(tmpTreePath);

        repaint();

        myTree.scrollPathToVisible(tmpTreePath);
    }

    public void removeTheTree() {
        this.remove(myTree.getScrollPane());
    }

    public void addTheTree() {
        // The tree goes in column 2, row 2 with BOTH fill and equal 0.1 weights, so it grows with
        // the panel in both directions.
        this.add(myTree.getScrollPane(), 2, 2, 1, 1, 0.1, 0.1, GridBagConstraints.NORTHWEST, 
                        GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }

    /**
     * Every element must be an ASETreeLeafNode, or the cast throws ClassCastException. Leaves are
     * appended in Vector order, and a group is created the first time a path names it.
     */
    public void buildTheTreeView(Vector v) {
        traceLine("enter buildTheTreeView(Vector)");

        DefaultMutableTreeNode leafNode = null;

        DefaultMutableTreeNode parentNode = null;

        Enumeration e = v.elements();

        while (e.hasMoreElements()) {
            traceLine("Getting the BO");

            ASETreeLeafNode tmpLeafNode = (ASETreeLeafNode) e.nextElement();

            traceLine("BO name = " + tmpLeafNode.getLeafNodeName());

            traceLine("Group name = " + tmpLeafNode.getNodePath());

            // The ASETreeLeafNode itself becomes the user object of a node that allows no
            // children.
            leafNode = createLeafNode(tmpLeafNode);

            // Here we can save off the initialSelectionNode
            if (tmpLeafNode.isInitialSelection()) {
                traceLine("Initial Selection Node path = ["
                                + tmpLeafNode.getNodePath() + "."
                                + tmpLeafNode.getLeafNodeName() + "]");

                setInitialSelectionNode(leafNode);
            }

            traceLine("Node path = [" + tmpLeafNode.getNodePath() + "]");

            // An all-blank path puts the leaf straight under the root. Any other path, e.g.
            // "Backup.Daily", goes through createGroupPath, and the leaf lands under Daily inside
            // Backup.
            if (tmpLeafNode.getNodePath().trim().equals("")) { // empty path == root
                traceLine("Using Root path");

                parentNode = myRoot;

            } else {
                // else looks like we need to build/create the path for real
                traceLine("Creating Group path");

                parentNode = createGroupPath(tmpLeafNode.getNodePath(), myRoot);
            }

            myTreeModel.insertNodeInto(leafNode, parentNode,
                            parentNode.getChildCount());
        }

        traceLine("exit buildTheTreeView(Vector)");
    }

    /**
     * Each row is {groupPath, leafName}. Column 0 is the path and column 1 the name, which is the
     * reverse of createLeafNode's argument order.
     */
    public void buildTheTreeView(String[][] s) {
        traceLine("enter buildTheTreeView(String[][])");

        DefaultMutableTreeNode leafNode = null;

        DefaultMutableTreeNode parentNode = null;

        for (int i = 0; i < s.length; i++) {
            leafNode = createLeafNode(s[i][1], s[i][0]);

            if (s[i][0].trim().equals("")) {
                parentNode = myRoot;
            } else {
                parentNode = createGroupPath(s[i][0], myRoot);
            }

            myTreeModel.insertNodeInto(leafNode, parentNode,
                            parentNode.getChildCount());
        }

        traceLine("exit buildTheTreeView(String[][])");
    }

    /**
     * Walks nodePath one dotted token per level. It finds or creates the group for the first token
     * under parentNode, recurses on the rest with that group as the new parent, and returns the
     * deepest group. Example: "A.B" gives root, A, B; a later "A.C" reuses A and adds C.
     */
    public DefaultMutableTreeNode createGroupPath(String nodePath,
                    DefaultMutableTreeNode parentNode) {

        traceLine("enter createGroupPath");

        // Recursive
        String firstToken = getFirstToken(nodePath);

        String remainingTokens = stripFirstToken(nodePath);

        DefaultMutableTreeNode interimNode = findGroupNode(firstToken,
                        parentNode);

        if (interimNode == null) {
            interimNode = createGroupNode(firstToken, nodePath);

            myTreeModel.insertNodeInto(interimNode, parentNode,
                            parentNode.getChildCount());
        }

        // stripFirstToken leaves a leading dot, e.g. ".B" for "A.B". A single token yields an
        // empty string, which ends the recursion.
        if (remainingTokens != null && !remainingTokens.trim().equals("")) {

            // Still need to traverse down the tree
            interimNode = createGroupPath(remainingTokens, interimNode);
        }

        traceLine("exit createGroupPath");
        return interimNode;
    }

    /**
     * Searches only the direct children of parentNode for the first token, comparing toString
     * values, and descends for any remaining tokens. It returns null if any level has no match.
     */
    public DefaultMutableTreeNode findGroupNode(String groupName,
                    DefaultMutableTreeNode parentNode) {
        traceLine("enter findGroupNode");

        String firstToken = getFirstToken(groupName);

        String remainingString = stripFirstToken(groupName);

        DefaultMutableTreeNode returnNode = null;

        // the node following the parent in preorder is its first child
        DefaultMutableTreeNode nextNode = parentNode.getNextNode();

        for (int i = 0; i < parentNode.getChildCount(); i++) {
            if (nextNode.toString().equals(firstToken)) {

                // remainingString is empty when groupName had one token, so the match itself is
                // the result.
                if (remainingString.equalsIgnoreCase("")) {
                    returnNode = nextNode;
                } else {
                    traceLine("Interim Node FOUND, looking further.  nextNode = "
                                    + nextNode);

                    returnNode = findGroupNode(remainingString, nextNode);
                }

                break;
            } else {
                // getNextSibling steps through the remaining children. The loop bound stops it
                // after the last child.
                nextNode = nextNode.getNextSibling();
            }
        }

        if (returnNode == null) {
            traceLine("Node NOT found.  returnNode is null.");
        } else {
            traceLine("returnNode = " + returnNode.toString());
        }

        traceLine("exit findGroupNode");

        return returnNode;
    }

    public String getFirstToken(String tokenString) {
        String firstToken = "";

        // StringTokenizer skips empty tokens, so ".A" and "A" both give "A". An empty or all-dot
        // string gives "".
        StringTokenizer st = new StringTokenizer(tokenString, ".");

        if (st.hasMoreElements()) 
            firstToken = st.nextToken();

        return firstToken;
    }

    public String stripFirstToken(String tokenString) {
        // Remove the first token from the list of tokens
        String firstToken = "";

        StringTokenizer st = new StringTokenizer(tokenString, ".");

        if (st.hasMoreElements()) 
            firstToken = st.nextToken();

        // The first token was read only to skip it. The result is rebuilt from the remaining
        // tokens, each with a dot in front, so "A.B.C" becomes ".B.C" and "A" becomes "".
        firstToken = "";

        while (st.hasMoreElements()) {
            firstToken = firstToken + "." + st.nextToken();
        }

        return firstToken;
    }

    public DefaultMutableTreeNode getGroupNode(String groupName, String groupPath) {
        return createGroupNode(groupName, groupPath);
    }

    /**
     * Leaves are created with allowsChildren false, so inserting a node under a leaf would throw
     * IllegalStateException.
     */
    public DefaultMutableTreeNode createLeafNode(String nodeName,
                    String nodePath) {
        return new DefaultMutableTreeNode(new DefaultNode(nodeName, nodePath),
                        false);
    }

    public DefaultMutableTreeNode createLeafNode(ASETreeLeafNode theNode) {
        return new DefaultMutableTreeNode(theNode, false);
    }

    public DefaultMutableTreeNode createGroupNode(String nodeName,
                    String nodePath) {
        return new DefaultMutableTreeNode(new DefaultNode(nodeName, nodePath), true);
    }

    public void setInitialSelectionNode(DefaultMutableTreeNode inNode) {
        _initialSelectionNode = inNode;
    }

    public DefaultMutableTreeNode getInitialSelectionNode() {
        return _initialSelectionNode;
    }

    /**
     * User object for group nodes and the placeholder leaf. The tree shows _myName through
     * toString, while _myGroup keeps the path string the node was created with.
     */
    public class DefaultNode {

        public String _myName;

        public String _myGroup;

        public DefaultNode(String nodeName, String nodePath) {
            _myName = nodeName;
            _myGroup = nodePath;
        }

        public String toString() {
            return _myName;
        }

        public String getName() {
            return _myName;
        }

        public String getGroup() {
            return _myGroup;
        }

        /** returns the path of the node */
        public String getMyFullPath() {

            // Joins group and name with a dot; e.g. group "Backup" and name "Daily" give
            // "Backup.Daily".
            return _myGroup + "." + _myName;
        }

    }

    private void traceLine(String inText) {
        if (traceThis) {
            System.out.println(inText);
        }
    }
}
