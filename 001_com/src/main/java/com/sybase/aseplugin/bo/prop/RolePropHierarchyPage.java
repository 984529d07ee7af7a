/*
 * Shows a role's role-to-role links as a tree rooted at the role itself and turns tree edits into
 * grant and revoke calls. init reads the current links into the tree and into parallel before
 * lists of child and parent names. The buttons then add candidate roles under a selected node,
 * detach nodes, or open property views for them. deploy walks the edited tree into matching after
 * lists and diffs the two pair sets, revoking links that vanished and granting new ones; init must
 * run first, since it builds the tree and root the others use.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.RolesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.go.prop.RolePropGOHierarchyPage;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.aseplugin.util.ui.JTreeSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;

class RolePropHierarchyPage extends ASEBasePropertiesPage2 implements ActionListener {

   /**
    * Panel holding the tree's scroll pane and the assign, remove and properties buttons.
    */
   private RolePropGOHierarchyPage _go;
   /**
    * Candidate role names for the assign dialog; the dialog's selected row indices are used
    * directly as indexes into this list.
    */
   private Vector _selections = new Vector();
   /**
    * Child names of the links read by init; index i pairs with _beforeSetParent at index i, so
    * both lists must grow together.
    */
   private Vector _beforeSetElement = new Vector();
   private Vector _beforeSetParent = new Vector();
   /**
    * Child and parent names rebuilt from the tree on each deploy, paired by index like the before
    * lists.
    */
   private Vector _afterSetElement = new Vector();
   private Vector _afterSetParent = new Vector();
   private Vector _heading = new Vector();
   private JTree _rolesHierarchy;
   /**
    * Tree root, named after the role being edited; its direct children are links whose parent is
    * this role.
    */
   private DefaultMutableTreeNode _root;

   /*
   Stores the details of the initial roles hierarchy as:
   Role_1 -> Role_2
   */

   public RolePropHierarchyPage(RoleProperties parent) {
      // Button listeners are attached here, but the tree itself is only built in init.
      super(parent, new RolePropGOHierarchyPage(), MessageText.getString("MSG_HIERARCHY"));
      _go = (RolePropGOHierarchyPage) getJPanel();
      _go.assignButton.addActionListener(this);
      _go.removeButton.addActionListener(this);
      _go.propertiesButton.addActionListener(this);
      initHeadings();
   }

   /**
    * Replaces the heading list rather than appending to it, so any call leaves a single role-name
    * column.
    */
   public void initHeadings() {
      _heading = new Vector();
      _heading.addElement(MessageText.getString("MSG_ROLE_NAME"));
   }

   public void init() throws SQLException {
      Throwable err = null;
      // Candidates for assigning under the root; actionPerformed reloads this list on each assign.
      _selections = ((RoleSO) getSO()).getHierarchyAddItems();
      // Each entry is a Vector whose element 0 is the child role and element 1 its parent; the
      // outer list is cloned, which copies only the list, not the entries.
      Vector hierarchies = (Vector) ((RoleSO) getSO()).getHierarchy().clone();
      // A fresh tree is built on every init and placed in the scroll pane, replacing any earlier
      // one.
      _root = new DefaultMutableTreeNode(((RoleSO) getSO()).getName());
      _rolesHierarchy = new JTree(_root);
      _go.rolesScrollPane.getViewport().setView(_rolesHierarchy);
      // The before lists are reset so a repeated init does not keep links from an earlier call.
      _beforeSetElement = new Vector();
      _beforeSetParent = new Vector();

      for (int i = 0; i < hierarchies.size(); i++) {
         Vector item = (Vector) hierarchies.elementAt(i);
         DefaultMutableTreeNode parent = new DefaultMutableTreeNode((String) item.elementAt(1));
         DefaultMutableTreeNode leaf = new DefaultMutableTreeNode((String) item.elementAt(0));
         Enumeration e = _root.preorderEnumeration();
         // A link whose parent is the edited role goes straight under the root.
         if (((String) _root.getUserObject()).equals((String) parent.getUserObject())) {
            _root.add(leaf);
            _beforeSetParent.addElement((String) _root.getUserObject());
         }
         else {
            // Otherwise the leaf is attached under the nodes already in the tree that carry the
            // parent's name, so an entry can attach only below parents placed by earlier entries.
            while (e.hasMoreElements()) {
               String nodeName = (String) item.elementAt(1);
               DefaultMutableTreeNode curr_el = (DefaultMutableTreeNode) e.nextElement();
               if (((String) curr_el.getUserObject()).equals(nodeName)) {
                  curr_el.add(leaf);
               }
            }
            _beforeSetParent.addElement((String) parent.getUserObject());
         }
         // The child name goes in at the same index as the parent name just recorded, keeping the
         // two before lists paired.
         _beforeSetElement.addElement((String) leaf.getUserObject());
         leaf = null;
         parent = null;
         item = null;
      }

      // Remove and Properties stay off whenever nothing is selected or row 0, the edited role
      // itself, is selected.
      JTreeSelectionListener s = new JTreeSelectionListener() {
         public void deSelectAction() {
            _go.removeButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
         }

         public void selectAction() {
            if (_rolesHierarchy.getSelectionModel().isRowSelected(0)) { // root node is selected, don't activate the Remove/Properties button
               _go.removeButton.setEnabled(false);
               _go.propertiesButton.setEnabled(false);
            }
            else {
               _go.removeButton.setEnabled(true);
               _go.propertiesButton.setEnabled(true);
            }
         }
      };

      // A TreePath always starts at the root, so this test holds for every expand or collapse, and
      // both buttons stay off until the selection changes.
      _rolesHierarchy.addTreeExpansionListener(new TreeExpansionListener() {
         public void treeExpanded(TreeExpansionEvent tee) {
            if ((DefaultMutableTreeNode) tee.getPath().getPath()[0] == _root) {
               _go.removeButton.setEnabled(false);
               _go.propertiesButton.setEnabled(false);
            }
         }

         public void treeCollapsed(TreeExpansionEvent tee) {
            if ((DefaultMutableTreeNode) tee.getPath().getPath()[0] == _root) {
               _go.removeButton.setEnabled(false);
               _go.propertiesButton.setEnabled(false);
            }
         }
      });

      // Both buttons start disabled because no node is selected yet.
      _rolesHierarchy.getSelectionModel().addTreeSelectionListener(s);
      _go.removeButton.setEnabled(false);
      _go.propertiesButton.setEnabled(false);
      // updateUI redraws the tree after nodes were added directly to it; expandRow(0) shows the
      // root's children.
      _rolesHierarchy.updateUI();
      _rolesHierarchy.expandRow(0);
   }

   public String getHelpID() {
      return ("HELP_ROLE_PROP_HIERARCHY_1252");
   }

   /**
    * Assign and Remove only change the tree and enable Apply; nothing reaches the server until
    * deploy diffs the tree against the links read in init.
    */
   public void actionPerformed(ActionEvent e) {
      Object src = e.getSource();

      if (src == _go.assignButton) {
         enableApplyButton(true);
         // selIndex stays -1 with no selection and is 0 for the root row; only a row above 0 makes
         // a child role the target.
         int selIndex = -1;
         if (_rolesHierarchy.getSelectionCount() > 0) {
            selIndex = _rolesHierarchy.getSelectionRows()[0];
         }
         String roleName = null;
         RoleSO tempRoleSO = null;
         DefaultMutableTreeNode rootNode;
         // Example: with row 2 selected and showing r_b, candidates come from getRole("r_b") and
         // new nodes go under that node. If the lookup throws, the error is shown and _selections
         // keeps its previous list.
         if (selIndex > 0) {
            rootNode = (DefaultMutableTreeNode) _rolesHierarchy.getPathForRow(selIndex).getLastPathComponent();
            roleName = (String) rootNode.getUserObject();
            try {
               tempRoleSO = ((RoleSO) getSO()).getRole(roleName);
               _selections = tempRoleSO.getHierarchyAddItems();
            }
            catch (Exception ex) {
               Support.showDetailsError(null, this.getClass(), this.getJDialog(), ex.getMessage(), ex);
            }
         }
         else {
            // With no selection or the root selected, candidates come from the edited role and new
            // nodes go under the root.
            try {
               _selections = ((RoleSO) getSO()).getHierarchyAddItems();
            }
            catch (SQLException ex) {
               Support.showDetailsError(null, this.getClass(), this.getJDialog(), ex.getMessage(), ex);
            }
            tempRoleSO = ((RoleSO) getSO());
            rootNode = _root;
         }

         AddObjectDialog dialog = AddObjectDialog.getDialog(this.getJDialog(),
            MessageText.getString("MSG_ADD_ROLE_ASSIGNMENT"),
            MessageText.getString("MSG_HIERARCHY_ROLE_TO_ROLE"),
            _heading,
            ((RoleSO) getSO()).getVectorToArray(_selections),
            "HELP_ROLE_DLG_ADD_A_ROLE_ASSIGNMENT_1252");

         // Only when render returns true are the chosen rows added, each as a new child of the
         // target node, named by the _selections entry at the same index.
         if (dialog.render()) {
            int selected[] = dialog.getDataTable().getSelectedRows();
            for (int i = 0; i < selected.length; i++) {
               String add = (String) _selections.elementAt(selected[i]);
               DefaultMutableTreeNode node = new DefaultMutableTreeNode(add);
               rootNode.add(node);
               _rolesHierarchy.updateUI();
               _rolesHierarchy.expandRow(0);
            }
            dialog = null;
            selected = null;
            rootNode = null;
         }
         rootNode = null;
         roleName = null;
         tempRoleSO = null;
      }
      else if (src == _go.removeButton) {
         enableApplyButton(true);
         // All selected rows are read before the selection is cleared.
         int selectedRows[] = _rolesHierarchy.getSelectionRows();
         if (selectedRows.length > 0) // de-select each selected element
         {
            _rolesHierarchy.clearSelection();
         }

         // Removing a node detaches its whole subtree, so deploy sees none of those links and
         // revokes any that existed at init.
         for (int i = 0; i < selectedRows.length; i++) {
            DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) _rolesHierarchy.getPathForRow(selectedRows[i]).getLastPathComponent();
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) rootNode.getParent();
            parent.remove(rootNode);
            rootNode = null;
            parent = null;
         }
         _rolesHierarchy.updateUI();
         _rolesHierarchy.expandRow(0);
         _go.removeButton.setEnabled(false);
         _go.propertiesButton.setEnabled(false);
      }
      else if (src == _go.propertiesButton) {
         // Each selected node name is looked up in the parent roles container, and the collected
         // objects go to ContainerViewBO to open their property views.
         int selectedRows[] = _rolesHierarchy.getSelectionRows();
         Vector properties = new Vector();
         RolesCtrBO rolesBO = (RolesCtrBO) getParentCtr();
         for (int i = 0; i < selectedRows.length; i++) {
            DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) _rolesHierarchy.getPathForRow(selectedRows[i]).getLastPathComponent();
            String itemName = (String) rootNode.getUserObject();
            Object item = rolesBO.getItem(itemName);
            properties.addElement(item);
            rootNode = null;
            itemName = null;
            item = null;
         }
         ContainerViewBO.activateSelectedItemProperties(properties);
         properties = null;
         rolesBO = null;
      }
   }

   /**
    * Save the modified roles and hierarchies to the server.
    */

   public boolean deploy() throws SQLException {

      // The after lists start empty on each deploy so they reflect only the tree as it is now.
      _afterSetElement = new Vector();
      _afterSetParent = new Vector();
      Enumeration e = null;
      DefaultMutableTreeNode currStatus;
      DefaultMutableTreeNode parent;
      // When the root has no children, the after lists stay empty, so every link recorded in
      // init is revoked.
      if (_root.getChildCount() > 0) {
         // Postorder visits children before parents and the root last; the root is skipped because
         // it has no parent and stands for the role itself.
         e = _root.postorderEnumeration();
         while (e.hasMoreElements()) {
            currStatus = null;
            parent = null;
            currStatus = (DefaultMutableTreeNode) e.nextElement();
            if (currStatus != _root) {
               parent = (DefaultMutableTreeNode) currStatus.getParent();
            }
            else {
               continue;
            }

            // add to after values
            _afterSetElement.addElement((String) currStatus.getUserObject());
            // Each non-root node yields one child-parent pair, stored at the same index in both
            // after lists.
            _afterSetParent.addElement((String) parent.getUserObject());
            currStatus = null;
            parent = null;
         }
         e = null;
      }

      // roles which have to be dropped from the hierarchy
      for (int i = 0; i < _beforeSetElement.size(); i++) {
         // A pair matches only if child and parent both agree at one index. Example: before {(r_a,
         // me)} and after {(r_b, me)} revoke r_a from me here and grant r_b to me in the next
         // loop.
         String element = (String) _beforeSetElement.elementAt(i);
         if (!containsLink(_afterSetElement, _afterSetParent, element, (String) _beforeSetParent.elementAt(i))) {
            ((RoleSO) getSO()).revokeRole(element, (String) _beforeSetParent.elementAt(i));
         }
         element = null;
      }

      // roles whose hierarchy has to be included (new to the hierarchy)
      for (int i = 0; i < _afterSetElement.size(); i++) {
         // Only pairs not seen at init are granted, so unchanged links cause no server calls.
         String element = (String) _afterSetElement.elementAt(i);
         if (!containsLink(_beforeSetElement, _beforeSetParent, element, (String) _afterSetParent.elementAt(i))) {
            ((RoleSO) getSO()).grantRole(element, (String) _afterSetParent.elementAt(i));
         }
         element = null;
      }

      // True is returned whenever no SQLException escapes from revokeRole or grantRole.
      return true;
   }

   /**
    * Scans the parallel lists for an index where both names match; empty lists give false, and the
    * same child under a different parent is not a match.
    */
   private static boolean containsLink(Vector elements, Vector parents, String element, String parent) {
      for (int j = 0; j < elements.size(); j++) {
         if (element.equals(elements.elementAt(j)) && parent.equals(parents.elementAt(j))) {
            return true;
         }
      }
      return false;
   }
}
