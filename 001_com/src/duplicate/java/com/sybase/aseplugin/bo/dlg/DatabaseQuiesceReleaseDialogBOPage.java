/*
 * Lists the quiesce tags of one database in a table and, when OK is pressed, releases each
 * distinct tag among the selected rows through the DatabaseSO. init must run before onOk, because
 * it creates the table that release reads and turns the standard OK button into a Release button
 * that is enabled once rows are selected. The private tree helpers and inner classes group
 * tag/database pairs under one node per tag and supply node, editor and renderer types for such a
 * tree.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.DatabaseQuiesceReleaseDlgGOPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCDialogSupport;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

/**
 * Description: This helper class extends ASEPageController to handle functions
 * of Database Quiesce Release Dialog in the plug-in.
 */
class DatabaseQuiesceReleaseDialogBOPage extends ASEPageController {

// public constructors ////////////////////////////////////////////////////////
    public DatabaseQuiesceReleaseDialogBOPage(SCDialogSupport ds, DatabaseSO dbSO) {
        // The page object is created here and handed to the base class; the cast below relies on
        // getJPanel returning that same instance.
        super(ds, new DatabaseQuiesceReleaseDlgGOPage());

        // Cache this object
        _ds = ds;
        _go = (DatabaseQuiesceReleaseDlgGOPage) getJPanel();
        _dbSO = dbSO;

    }

    public String getHelpID() {
        return "HELP_DATABASE_DLG_QUIESCE_DATABASE_RELEASE_1252";
    }

// public instance methods ////////////////////////////////////////////////////	

    public void init() throws SQLException {

        // use SC provided release button but modify its text
        _go.releaseButton = _ds.getStandardButtonById(1);
        // Standard button 1 is reused and relabelled rather than adding a new button, so pressing
        // it runs onOk.
        _go.releaseButton.setText(MessageText.getString("BTTN_RELEASE"));
        // Starts disabled because no row is selected yet; the selection listener below enables it.
        _go.releaseButton.setEnabled(false);

        Vector tagDBInfo;
        Vector colNames = new Vector();
        Vector allTagDBInfo = new Vector();

        // Each element is a String pair, and the same Vector becomes the table's row data.
        tagDBInfo = _dbSO.getQuiesceTagList();
        allTagDBInfo = tagDBInfo; //name[0] = tag name; name[1] = database name
        colNames.addElement(MessageText.getString("TAG_NAME"));
        colNames.addElement(MessageText.getString("MSG_DATABASE_NAME"));

        // Column 0 holds the tag name, which release reads back with getValueAt.
        _jTable = new JTable(new JLabelTableModel(colNames, allTagDBInfo));
        _go.tagsScrollPane.getViewport().setView(_jTable);

        //add selection listener to check the state of 
        //the table contents and enable or disable the Ok button.
        _jTable.getSelectionModel().addListSelectionListener(
                new TableSelectionListener() {

                    public void deSelectAction() {
                    }

                    // Enables Release whenever at least one row is selected, e.g. 2 selected rows
                    // gives getSelectedRowCount() == 2 and enables it.
                    public void selectAction() {
                        _go.releaseButton.setEnabled(_jTable.getSelectedRowCount() > 0);
                    }
                });
    }

    /**
     * Collects the tag names of the selected rows, drops duplicates, then calls quiesceRelease
     * once per tag. Example: selected rows (t1, db1), (t1, db2), (t2, db3) yield [t1, t2] and
     * exactly two release calls. A SQLException is shown to the user and gives false; tags
     * released before the failing call stay released.
     */
    private boolean release() {
        try {
            int[] selectedRows = _jTable.getSelectedRows();
            Vector distinctSelectedTagVector = new Vector();
            String tagName = null;
            for (int i = 0; i < selectedRows.length; i++) {

                tagName = (String) _jTable.getValueAt(selectedRows[i], 0);

                // contains compares with equals, so a tag shared by several databases is released
                // only once, in first-seen order.
                if (!distinctSelectedTagVector.contains(tagName)) {
                    distinctSelectedTagVector.addElement(tagName);
                }
            }

            for (int i = 0; i < distinctSelectedTagVector.size(); i++) {
                _dbSO.quiesceRelease((String) distinctSelectedTagVector.elementAt(i));
            }
            return true;
        } catch (SQLException ex) {
            Support.showDetailsError(getClass(), _go, ex.getMessage(), ex);

        }
        return false;
    }

    /**
     * The dialog's OK result is exactly release's success flag.
     */
    public boolean onOk() {

        return release();
    }

    /**
     * Closes the dialog first and only then frees the dialog support's resources.
     */
    private void closeDialog(boolean success) {
        _dialogSupport.closeDialog(success);
        _dialogSupport.releaseResources();
    }

    /**
     * The first pair always makes a new tag node without searching, so tagDBInfo must hold at
     * least one element or elementAt(0) throws. Every later pair goes through the lookup overload
     * below.
     */
    private void createTagDBTree(Vector tagDBInfo) {
        String[] name = (String[]) tagDBInfo.elementAt(0);
        //name[0] = tag name; name[1] = database name
        MyDefaultMutableTreeNode firstTagNode = new MyDefaultMutableTreeNode(new TagCheckBox(name[0]));
        // Database nodes are built with allowsChildren false, so they are always leaves under a
        // tag.
        MyDefaultMutableTreeNode dbNode = new MyDefaultMutableTreeNode(new DBLabel(name[1]), false);
        firstTagNode.add(dbNode);
        _root.add(firstTagNode);

        //Start from the second element
        for (int i = 1; i < tagDBInfo.size(); ++i) {
            name = (String[]) tagDBInfo.elementAt(i);
            //name[0] = tag name; name[1] = database name
            createTagDBTree(name[0], name[1]);
        }
    }

    /**
     * Linear search of the root's children by node name, which for tag nodes is the tag text.
     * Example: with tags [t1, t2] already present, (t2, db5) adds db5 under t2, while (t3, db6)
     * appends a new t3 node holding db6.
     */
    private void createTagDBTree(String newTagName, String newDBName) {
        boolean tagFound = false;
        for (int i = 0; i < _root.getChildCount(); ++i) {
            MyDefaultMutableTreeNode tagNode = (MyDefaultMutableTreeNode) _root.getChildAt(i);
            String tagName = tagNode.toString();
            if (tagName.equals(newTagName)) {
                MyDefaultMutableTreeNode newDBNode = new MyDefaultMutableTreeNode(new DBLabel(newDBName), false);
                tagNode.add(newDBNode);
                tagFound = true;
                break;
            }
        }

        if (!tagFound) {
            // add new node for this new Tag
            MyDefaultMutableTreeNode tagNode = new MyDefaultMutableTreeNode(new TagCheckBox(newTagName));
            MyDefaultMutableTreeNode newDBNode = new MyDefaultMutableTreeNode(new DBLabel(newDBName), false);
            tagNode.add(newDBNode);
            _root.add(tagNode);

        }
    }   // createTagDBTree ()		

// private inner classes //////////////////////////////////////////////////////

    private class DBLabel extends JLabel {

        public DBLabel(String label) {
            super(label, JLabel.TRAILING);
            // The instance field initializer for the icon has already run after super returns, so
            // the icon is set and not null here.
            super.setIcon(_dbImageIcon);
            _name = label;
        }

        /**
         * Returning the plain label lets the wrapping tree node take it as its name.
         */
        public String toString() {
            return _name;
        }

        private String _name;
        // image icon for the database alone

        private final ImageIcon _dbImageIcon = new ImageIcon(ASEImages.getDatabaseSmallImage());
    }

    private class TagCheckBox extends JCheckBox {

        public TagCheckBox(String label) {
            super(label);
            _name = label;
        }

        /**
         * Tree nodes built from this check box are named by this text, which createTagDBTree
         * compares against.
         */
        public String toString() {
            return _name;
        }
        private String _name;

    }

    /**
     * Caches a name taken from the user object at construction and returns it from toString, so
     * tag matching does not depend on the wrapped component's own toString.
     */
    private class MyDefaultMutableTreeNode extends DefaultMutableTreeNode {

        public MyDefaultMutableTreeNode(String userObject) {
            super(userObject);
            _name = userObject;
        }

        public MyDefaultMutableTreeNode(TagCheckBox userObject) {
            super(userObject);
            _name = userObject.toString();
        }

        public MyDefaultMutableTreeNode(DBLabel userObject, boolean allowsChildren) {
            super(userObject, allowsChildren);
            _name = userObject.toString();
        }

        public String toString() {
            return _name;
        }

        private String _name;
    }

    private class MyCheckBoxCellEditor extends DefaultCellEditor
            implements ActionListener {

        public MyCheckBoxCellEditor() {
            super(new JCheckBox());
        }

        public MyCheckBoxCellEditor(JCheckBox checkBox) {
            super(checkBox);
        }

        /**
         * The tree value itself is cast to JCheckBox and returned as the editor; a null value
         * yields no editor.
         */
        public Component getTreeCellEditorComponent(JTree tree, Object value,
                boolean isSelected, boolean expanded, boolean leaf, int row) {
            if (value == null) {
                return null;
            } else {
                checkBox = (JCheckBox) value;

                //Get notified when the state of the check box changes.
                checkBox.addActionListener(this);
                return (Component) value;
            }
        }

        public Object getCellEditorValue() {
            checkBox.removeActionListener(this);
            return checkBox;
        }

        /**
         * A click on the check box ends editing at once, so the tree then asks getCellEditorValue
         * for the value.
         */
        public void actionPerformed(ActionEvent e) {
            super.fireEditingStopped();
        }

        private JCheckBox checkBox;
    }

    private class MyTreeCellRenderer extends DefaultTreeCellRenderer {

        public Component getTreeCellRendererComponent(JTree tree,
                Object value,
                boolean sel,
                boolean expanded,
                boolean leaf,
                int row,
                boolean hasFocus) {

            // Leaves, the database nodes, get the database icon on the default renderer; any other
            // node is drawn as a newly created empty JCheckBox on every call.
            if (leaf) {
                setIcon(_dbImageIcon);
                return this;
            } else {
                //tag nodes
                myCheckBox = new JCheckBox();
                return myCheckBox;
            }

        }
        private JCheckBox myCheckBox;
    }
// instance data //////////////////////////////////////////////////////////////	
    private DatabaseQuiesceReleaseDlgGOPage _go;
    private DatabaseSO _dbSO;
    private JTree _tagsTree; //present tag / database hierarchy
    private DefaultTreeModel _treeModel;
    private DefaultMutableTreeNode _root;
    private JTable _jTable;
    private boolean _blnAutoSelectionInProgress;
    // image icon for database leaf nodes
    private final ImageIcon _dbImageIcon = new ImageIcon(ASEImages.getDatabaseSmallImage());
    /**
     * Kept to reach the standard dialog buttons in init.
     */
    private SCDialogSupport _ds;
}
