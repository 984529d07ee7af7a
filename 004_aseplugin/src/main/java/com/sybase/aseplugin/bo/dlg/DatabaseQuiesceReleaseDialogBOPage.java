/*
 * Lists the quiesce tags of one database in a table and, on OK, releases each distinct tag among
 * the selected rows. init relabels the OK button as Release, disables it, and loads the tag rows
 * from the DatabaseSO; the selection listener then enables the button whenever rows are selected.
 * release issues the calls and shows any SQLException in the error dialog. The remaining helpers
 * build a tag tree, where each tag node holds its databases as leaves, and supply check-box nodes,
 * a cell editor and a renderer for such a tree.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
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
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

class DatabaseQuiesceReleaseDialogBOPage extends ASEPageController {
    private DatabaseQuiesceReleaseDlgGOPage _go;
    private DatabaseSO _dbSO;
    private JTree _tagsTree;
    private DefaultTreeModel _treeModel;
    private DefaultMutableTreeNode _root;
    private JTable _jTable;
    private boolean _blnAutoSelectionInProgress;
    /**
     * Small database icon that MyTreeCellRenderer puts on leaf rows.
     */
    private final ImageIcon _dbImageIcon = new ImageIcon(ASEImages.getDatabaseSmallImage());
    private SCDialogSupport _ds;

    public DatabaseQuiesceReleaseDialogBOPage(SCDialogSupport dialogSupport,
        DatabaseSO dbSO)
    {
        super(dialogSupport, new DatabaseQuiesceReleaseDlgGOPage());
        _ds = dialogSupport;
        _go = (DatabaseQuiesceReleaseDlgGOPage)getJPanel();        
        _dbSO = dbSO;        
    }

    public String getHelpID() {
        return "HELP_DATABASE_DLG_QUIESCE_DATABASE_RELEASE_1252";
    }

    public void init() throws SQLException {
        // Standard button 1 serves as OK here. It is relabelled Release and stays disabled until
        // selectAction sees a selected row.
        _ds.getStandardButtonById(1).setText(ASEUtils.getString("BTTN_RELEASE"));
        enableOkButton(false);

        Vector headings = new Vector();
        Vector data = new Vector();
        // Replaces the empty vector created above. The rows are shown under the tag-name and
        // database-name headings, and release reads the tag from column 0.
        data = _dbSO.getQuiesceTagList();

        headings.addElement(ASEUtils.getString("TAG_NAME"));
        headings.addElement(ASEUtils.getString("MSG_DATABASE_NAME"));

        _jTable = new ASETable(new JLabelTableModel(headings, data));

        _go.tagsScrollPane.getViewport().setView(_jTable);

        _jTable.getSelectionModel().addListSelectionListener(new TableSelectionListener()
        {
            public void deSelectAction()
            {

            }

            public void selectAction()
            {
                enableOkButton(_jTable.getSelectedRowCount() > 0);
            }
        });
    }

    /**
     * Collects tag names from column 0 of the selected rows without duplicates, in selection
     * order, because one tag can appear on several rows. Each distinct tag is released once; for
     * example, selecting (t1, db1), (t1, db2) and (t2, db1) gives two calls, t1 then t2. A
     * SQLException stops the loop, leaving tags released so far as they are, shows the error and
     * returns false.
     */
    private boolean release()
    {
        String strTag = null;
        try
        {
            int[] selectedTags = _jTable.getSelectedRows();
            Vector uniqTags = new Vector();
        
            for (int i=0; i < selectedTags.length; i++)
            {
                strTag =(String)_jTable.getValueAt(selectedTags[i],0);
                if (uniqTags.contains(strTag) == false)
                {
                    uniqTags.addElement(strTag);
                }
            }

            for (int i=0; i < uniqTags.size(); i++)
            {
                strTag = (String)uniqTags.elementAt(i);
                _dbSO.quiesceRelease(strTag);
            }
            return true;
        }
        catch (SQLException exc)
        {
            Support.showDetailsError(
                _dbSO.getConnection(), this.getClass(), _go, exc.getMessage(), exc);
            return false;
        }
    }

    /**
     * Reports release's result, which is false after a failed release.
     */
    public boolean onOk() {
        return release();
    }

    /**
     * Expects at least one element, each a String array of tag then database. Element 0 always
     * starts a new tag node, and later elements are merged by tag through the overload. For
     * example, (t1, db1), (t2, db3), (t1, db2) gives t1 holding db1 and db2, and t2 holding db3.
     */
    private void createTagDBTree(Vector vTagDbExt)
    {
        String[] strRtn = (String[])vTagDbExt.elementAt(0);
        MyDefaultMutableTreeNode parent = new MyDefaultMutableTreeNode(new TagCheckBox(strRtn[0]));
        parent.add( new MyDefaultMutableTreeNode(new DBLabel(strRtn[1]), false));

        _root.add(parent);

        for (int i = 1; i < vTagDbExt.size(); i++ )
        {
            strRtn = (String[])vTagDbExt.elementAt(i);
            createTagDBTree(strRtn[0], strRtn[1]);
        }
    }

    /**
     * Searches the root's children in order for a node whose toString equals the tag and adds the
     * database there as a leaf. If none matches, it appends a new tag node holding that single
     * leaf.
     */
    private void createTagDBTree(String tag, String db)
    {
        MyDefaultMutableTreeNode lastChild = null;
        boolean blnFound = false;

        for (int i=0; i < _root.getChildCount(); i ++)
        {
            lastChild = (MyDefaultMutableTreeNode)_root.getChildAt(i);
            if (lastChild.toString().equals(tag))
            {
                lastChild.add(new MyDefaultMutableTreeNode(new DBLabel(db),false));
                blnFound = true;
                break;
            }
        }

        if (!blnFound)
        {
            DefaultMutableTreeNode node = new MyDefaultMutableTreeNode(new TagCheckBox(tag));
            node.add(new MyDefaultMutableTreeNode(new DBLabel(db), false));
            _root.add(node);
        }
    }

    /**
     * Tree node whose toString returns the name captured at construction, the tag or database text
     * that createTagDBTree matches against. The boolean in the DBLabel constructor is passed as
     * allowsChildren, so the callers' false makes database nodes childless.
     */
    private class MyDefaultMutableTreeNode extends DefaultMutableTreeNode
    {
        private String _name;

        public MyDefaultMutableTreeNode(String strName)
        {
            super(strName);
            _name = strName;
        }

        public MyDefaultMutableTreeNode (TagCheckBox obj)
        {
            super(obj);
            _name = obj.toString();
        }

        public MyDefaultMutableTreeNode(DBLabel obj, boolean blnIsLeaf)
        {
            super(obj, blnIsLeaf);
            _name = obj.toString();
        }

        public String toString()
        {
            return _name;
        }
    }


    /**
     * Check box for a tag whose toString is the tag name, so nodes built from it can be matched by
     * tag.
     */
    private class TagCheckBox extends JCheckBox
    {
        private String _name;
        public TagCheckBox(String name)
        {
            super(name);
            _name = name;
        }

        public String toString()
        {
            return _name;
        }
    }

    /**
     * Label for a database name with TRAILING horizontal alignment and its own small database
     * icon.
     */
    private class DBLabel extends JLabel
    {
        private String _name;
        private final ImageIcon _dbImageIcon = new ImageIcon(ASEImages.getDatabaseSmallImage());

        public DBLabel(String name)
        {
            super(name, SwingConstants.TRAILING);

            super.setIcon(this._dbImageIcon);
            _name = name;
        }

        public String toString()
        {
            return _name;
        }
    }


    /**
     * Tree cell editor that uses the edited value itself as the component, so that value must be a
     * JCheckBox. The editor listens to the box so that a click ends editing. getCellEditorValue
     * detaches the listener and returns the box, so it needs an earlier getTreeCellEditorComponent
     * call with a non-null value.
     */
    private class MyCheckBoxCellEditor extends DefaultCellEditor implements ActionListener
    {
        private JCheckBox checkBox;

        public MyCheckBoxCellEditor()
        {
            super(new JCheckBox());
        }

        public MyCheckBoxCellEditor(JCheckBox checkBox)
        {
            super(checkBox);
        }

        public Component getTreeCellEditorComponent(
            JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row)
        {
            // A null value yields no component and leaves the stored checkBox unchanged.
            if (value == null)
            {
                return null;
            }
            else
            {
                checkBox = (JCheckBox)value;
                checkBox.addActionListener(this);
                return (Component)value;
            }
        }
        
       
        public Object getCellEditorValue()
        {
            checkBox.removeActionListener(this);
            return checkBox;
        }

        public void actionPerformed(ActionEvent e)
        {
            super.fireEditingStopped();
        }
    }

    /**
     * Draws leaves as this renderer with the database icon, and every other node as a new, blank
     * check box created on each call.
     */
    private class MyTreeCellRenderer extends DefaultTreeCellRenderer
    {
        private JCheckBox myCheckBox;
        public MyTreeCellRenderer()
        {

        }

        public Component getTreeCellRendererComponent(
           JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
        {

            if (leaf)
            {
                setIcon(_dbImageIcon);
                return this;
            }
            else
            {       
                myCheckBox = new JCheckBox();
                return myCheckBox;
            }
        }
    }
}
