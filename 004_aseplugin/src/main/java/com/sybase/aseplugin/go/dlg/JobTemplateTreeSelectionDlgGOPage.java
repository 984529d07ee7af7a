/*
 * Shows job templates as a tree, grouped into folders by dot-separated paths, above a details area
 * for owner, creator, modification date and description. The constructor takes a Vector of
 * ASETreeLeafNode objects and builds the tree model from them. It then builds the details panel,
 * and finally the base panel, which stacks an explanatory label, a warning label, the tree and the
 * details. Each leaf is filed under a chain of group nodes that createGroupPath creates on demand,
 * reusing any existing groups that findGroupNode finds. Through the public methods, callers fill
 * in the details text, select the leaf flagged for initial selection and add selection listeners.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASATree;
import com.sybase.asa.ASATreeNode;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSConstants;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETreeLeafNode;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 *    Job template tree selection page.
 *
 *    This panel consists of a tree viewer panel and a details panel.
 */
public class JobTemplateTreeSelectionDlgGOPage  extends ASEMnemGridBagPanel implements JSConstants
{
    /**
     * Output from traceLine is off while this is false, and nothing here changes it.
     */
    private boolean traceThis     = false;
    private ASEMnemGridBagPanel _basePanel;
    private ASEMnemGridBagPanel _treePanel;
    private ASEMnemGridBagPanel _detailsPanel;
    private ASATree             _tmplTree;
    private ASATreeNode         _treeRoot;
    private DefaultTreeModel    _tmplTreeModel;
    private ASAMultiLineLabel   _warningLabel;
    private ASALabel            _ownerLabel;
    private ASALabel            _creatorLabel;
    private ASALabel            _modDtLabel;
    private ASAMultiLineLabel   _tmplDescLabel;
    /**
     * Set while the tree is built, to the last node whose bound object reports isInitialSelection;
     * it stays null if none does.
     */
    private ASATreeNode         _initialSelectionNode = null;

    /**
     * Constructs an object of this type with an empty tree.
     */
    public JobTemplateTreeSelectionDlgGOPage()
    {
        // Delegates with an empty Vector, which gives a tree holding only the root.
        this( new Vector() );
    }

    /**
     * Constructs an object of this type with the specified nodes.
     */
    public JobTemplateTreeSelectionDlgGOPage( final Vector theNodeList )
    {
        super();
        traceLine("JobTemplateTreeSelectionDlgGOPage Constructor");
        // Order matters: createBasePanel places the _treePanel and _detailsPanel fields, so both
        // must exist first or it would be handed null.
        _treePanel = createTreePanel( theNodeList );
        _detailsPanel = createDetailsPanel( "", "", "", "" );
        _basePanel = createBasePanel();
        // The base panel fills this page in both directions (weights 1.0, fill BOTH).
        add( _basePanel, 1, 0, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0 );
    }

    /**
     *  Set the template detail values
     */
    public void setDetailValues(String theOwner, String theCreator, String theDm, String theDesc)
    {
        // Needs createDetailsPanel to have run, since that method creates these four labels; the
        // constructor guarantees it.
        _ownerLabel.setText(theOwner);
        _creatorLabel.setText(theCreator);
        _modDtLabel.setText(theDm);
        _tmplDescLabel.setText(theDesc);
    }

    public void removeWarningLabel()
    {
        // Removes the warning from the base panel; this works only after the constructor has built
        // _basePanel.
        _basePanel.remove(_warningLabel);
    }
    /**
     *  Creates the top level panel
     */
    public ASEMnemGridBagPanel createBasePanel()
    {
        ASEMnemGridBagPanel retVal = new ASEMnemGridBagPanel();
        int row = 0;
        
        // Explanatory label
        ASAMultiLineLabel lbl = new ASAMultiLineLabel(
                ASEUtils.getString("JOB_TEMPLATE_TREE_QUESTION") );
        // row++ places this label at row 0 and leaves row at 1.
        retVal.add( lbl, 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        // Warning label
        _warningLabel = new ASAMultiLineLabel(
                ASEUtils.getString("JOB_TEMPLATE_TREE_WARNING") );
        retVal.add( _warningLabel, 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        // Tree panel
        retVal.add( _treePanel, 0, ++row, 0, 5, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS_NONE, 0, 0 );
        
        // Detail panel
        retVal.add( _detailsPanel, 0, row + 5, 0, 2, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0 );

        return retVal;
    }

    /**
     *  Creates the template tree panel
     */
    public ASEMnemGridBagPanel createTreePanel( final Vector theNodeList )
    {
        ASEMnemGridBagPanel retVal = new ASEMnemGridBagPanel();
        _tmplTree = new ASATree();
        // The root and every group node are built with true as the second argument, and leaves
        // with false.
        _treeRoot = new ASATreeNode( ASEUtils.getString( "DISP_JS_TEMPLATE_TEXT" ), true );
        _tmplTreeModel = new DefaultTreeModel( _treeRoot );
        _tmplTree.setModel( _tmplTreeModel );
        // Needs _treeRoot and _tmplTreeModel, which are assigned just above, because every node is
        // inserted through that model under that root.
        this.buildTheTreeView( theNodeList );
        _tmplTree.setRoot( _treeRoot );

        retVal.add( _tmplTree.getScrollPane(), 0, 0, 1, 5, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS, 0, 0 );
        // Fixes the preferred size of the tree area at 350 by 200 pixels.
        retVal.setPreferredSize( new Dimension( 350, 200 ) );
        return retVal;
    }

    /**
     * Create the template detail panel
     */
    public ASEMnemGridBagPanel createDetailsPanel( String theOwner, String theCreator,
            String theDm, String theDesc )
    {
        ASEMnemGridBagPanel retVal = new ASEMnemGridBagPanel();
        ASEMnemGridBagPanel lb = new ASEMnemGridBagPanel();
        ASEMnemGridBagPanel flb = new ASEMnemGridBagPanel();
        ASALabel lbl1 =
                new ASALabel(ASEUtils.getString("JOB_TEMPLATE_OWNER"));
        _ownerLabel = new ASALabel();
        ASALabel lbl2 =
                new ASALabel(ASEUtils.getString("JOB_TEMPLATE_CREATOR"));
        _creatorLabel = new ASALabel();

        ASALabel lbl3 =
            new ASALabel(ASEUtils.getString("JOB_TEMPLATE_DATEMODIFIED"));
        _modDtLabel = new ASALabel();
        ASALabel lbl4 =
                new ASALabel(ASEUtils.getString("DESC_TEXT"));
        _tmplDescLabel = new ASAMultiLineLabel();

        int row = 0;
        // These insets are 0 top, 5 left, 5 bottom and 0 right, and they space out the detail
        // rows.
        Insets inset3 = new Insets(0,5,5,0);
        // ++row starts the rows at 1: owner on row 1, creator on 2, date on 3 and description on
        // 4. The values sit in column 1 with weightx 0.2.
        lb.add(lbl1,0,++row,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,inset3,0,0);
        lb.add(_ownerLabel,1,row,1,1,0.2,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,inset3,0,0);
        lb.add(lbl2,0,++row,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,inset3,0,0);
        lb.add(_creatorLabel,1,row,1,1,0.2,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,inset3,0,0);
        lb.add(lbl3,0,++row,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,inset3,0,0);
        lb.add(_modDtLabel,1,row,1,1,0.2,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,inset3,0,0);

        lb.add(lbl4,0,++row,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,inset3,0,0);
        // The description spans 3 columns and 3 rows and is the only cell with a weighty, so it
        // takes the extra height inside lb.
        lb.add(_tmplDescLabel,1,row,3,3,0.2,0.2,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,inset3,0,0);


        // Called only after all four value labels exist; when the constructor runs this, all four
        // strings are empty.
        setDetailValues(theOwner, theCreator,theDm, theDesc);

        Component filler = Box.createGlue();

        // row is 5 here, and width 0 makes the filler close its row.
        lb.add(filler,0,++row,0,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,INSETS_NONE, 0, 0);
        retVal.add(lb,0,0,3,5,0.2,0.2,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,INSETS_NONE, 0, 0);
        retVal.add(flb,1,0,0,1,0.5,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,INSETS_NONE, 0, 0);
        return retVal;
    }

    /**
     *  Selects and scrolls to the initial selection node, if there is one.
     */
    public void setTheSelectedItem()
    {
        traceLine("Setting the selected item");
        // Nothing to do when no leaf was flagged. Call this only after the tree is built, since
        // that is when the initial node is set.
        if ( getInitialSelectionNode() == null )
            return;
        traceLine("Selected Item is: " + getInitialSelectionNode().toString());
        // getPath gives the node array from the root down, which TreePath needs to locate the
        // node.
        TreePath path = new TreePath( getInitialSelectionNode().getPath() );
        _tmplTree.setSelectionMode( 0 );
        _tmplTree.getSelectionModel().setSelectionPath( path );
        _tmplTree.scrollPathToVisible(path);
        repaint();
        _tmplTree.scrollPathToVisible(path);
    }

    /**
     *  buildTheTreeView is handling the tree view setup.
     */
    public void buildTheTreeView( Vector nodes )
    {
        traceLine( "enter buildTheTreeView(Vector)" );
        ASETreeLeafNode bndObj = null;
        ASATreeNode dflt = null;
        ASATreeNode g = null;
        // loop through the objects
        Iterator i = nodes.iterator();
        while ( i.hasNext() )
        {
            traceLine("Getting the BO");
            // Every element must be an ASETreeLeafNode, or this cast throws ClassCastException.
            bndObj = (ASETreeLeafNode) i.next();
            dflt = this.createLeafNode( bndObj );
            // A later flagged node replaces an earlier one, so the last flagged node wins.
            if ( bndObj.isInitialSelection() )
                setInitialSelectionNode( dflt );
            // Get the node path and find out where we are putting it.
            String fp = bndObj.getNodePath();
            // A blank path (empty or only spaces) files the leaf directly under the root. For
            // example, "Backup.Daily" goes under root, then Backup, then Daily, creating any
            // missing groups.
            if ( fp.trim().equals("")  )
                g = _treeRoot;
            else{
                // we have a subfolder here
                traceLine("Creating Group path");
                g = createGroupPath(bndObj.getNodePath(), _treeRoot );
            }

            // Appending at index getChildCount keeps leaves in input order, and inserting through
            // the model notifies the tree.
            _tmplTreeModel.insertNodeInto(dflt, g, g.getChildCount() );
        }
        traceLine( "exit buildTheTreeView(Vector)" );
    }

    /**
     * Clears the tree component and adds the given nodes.
     */
    public void refreshTree(Vector nodes)
    {
         _tmplTree.removeAll();
        // The rebuild inserts into the same _treeRoot and model that createTreePanel set up.
        this.buildTheTreeView( nodes );
    }

    /**
     * Creates the path / groups that we need
     */
    public ASATreeNode createGroupPath( final String thePath, final ASATreeNode theRoot )
    {
        traceLine( "enter createGroupPath" );
        // now, we need to walk the tree and find the string.
        String gn = getFirstToken(thePath);
        String fp = stripFirstToken(thePath);
        ASATreeNode g = null;

        // Have we build this node yet?
        g = findGroupNode(gn, theRoot);
        if ( g == null )
        {
            // The second argument is the whole path still to be placed at this level, not only
            // this group's name, and it becomes the DefaultNode's group.
            g = this.createGroupNode(gn, thePath);
            _tmplTreeModel.insertNodeInto(g, theRoot, (theRoot.getChildCount()) );
        }
        // stripFirstToken returns at least "", so fp is not null here; the blank check is what
        // stops the recursion.
        if ( fp != null )
        {
            if ( !fp.trim().equals("") )
                g = createGroupPath(fp, g);
        }
        traceLine( "exit createGroupPath" );
        return g;
    }

    /**
     * Walks the tree to find the folder we are looking for
     */
    public static ASATreeNode findGroupNode(final String gn, final ASATreeNode start)
    {
        ASATreeNode retVal = null;
        String firstToken = getFirstToken(gn);
        String fp = stripFirstToken(gn);
        ASATreeNode parentNode = start;
        // For a node with children, the next node in preorder is its first child, and later
        // children are reached by getNextSibling. When start has no children, the loop body never
        // runs.
        ASATreeNode nxtNode = (ASATreeNode)start.getNextNode();
        int i = 0;

        while( i < parentNode.getChildCount() )
        {
            // Matches on the node's display text, exactly and case-sensitively, so any child with
            // that text counts, whether group or leaf.
            if ( nxtNode.toString().equals(firstToken) )
            {
                // With no tokens left, the matching child is the answer; otherwise the search goes
                // down one level with the rest of the path. Returns null if no child matches.
                if ( fp.equalsIgnoreCase("") )
                    retVal = nxtNode;
                else
                    retVal = findGroupNode(fp,nxtNode);
                break;
            }
            nxtNode = (ASATreeNode)nxtNode.getNextSibling();
            i++;
        }
        return retVal;
    }

    public static String getFirstToken( final String s )
    {
        String retVal = "";
        // Each '.' is a separator and empty tokens are skipped, so "..a.b" gives "a", while "" or
        // "." gives "".
        StringTokenizer st = new StringTokenizer( s, "." );
        if ( st.hasMoreElements() )
            retVal = st.nextToken();
        return retVal;
    }

    public static String stripFirstToken( final String s )
    {
        StringTokenizer st = new StringTokenizer( s, "." );
        if ( st.hasMoreElements() )
            st.nextToken();
        String retVal = "";
        // Rebuilds the rest of the path with a leading dot before each token: "a.b.c" gives ".b.c"
        // and "a" gives "". The leading dot does no harm because the next tokenizer skips it.
        while ( st.hasMoreElements() )
            retVal += "." + st.nextToken();
        return retVal;
    }

    /**
     * Creates the group node's for the tree.
     */
    public static ASATreeNode getGroupNode(final String name,final String fullPath)
    {
        ASATreeNode retVal = null;
        // Gives the same result as createGroupNode, which it calls.
        retVal = createGroupNode(name, fullPath);
        return retVal;
    }

    public static ASATreeNode createLeafNode( final ASETreeLeafNode bndObj )
    {
        ASATreeNode retVal = null;
        // The bound object is passed to the node as-is, with false marking a leaf.
        retVal = new ASATreeNode( bndObj, false );
        return retVal;
    }

    public static ASATreeNode createLeafNode(final String name,final String parent)
    {
        ASATreeNode retVal = null;
        retVal = new ASATreeNode( new DefaultNode(name,parent), false );
        return retVal;
    }

    public static ASATreeNode createGroupNode(final String name,final String fullPath)
    {
        ASATreeNode retVal = null;
        retVal = new ASATreeNode(new DefaultNode(name,fullPath), true );
        return retVal;
    }

    /**
     *  static class which defines behavior of the leaf and the root
    */
   public static class DefaultNode {
       /**
        * The node's display text, returned by toString and matched by findGroupNode.
        */
       public String _myName;
       /**
        * The path given at creation; for groups made by createGroupPath, this is the path still
        * remaining at that level.
        */
       public String _myGroup;
       public DefaultNode(final String name,final String parent) {
           _myName = name;
           _myGroup = parent;
       }

       public String toString() {
           return _myName;
       }

       public String getName(){
           return _myName;
       }

       public String getGroup(){
           return _myGroup;
       }
       public String getMyFullPath(){
           String retVal = "";
           // Joins group and name with a dot, so group "a" and name "b" give "a.b"; a null group
           // gives "null.b".
           retVal = _myGroup + "." + _myName;
           return retVal;
       }
   }

   public void setInitialSelectionNode( final ASATreeNode theNode )
   {
       _initialSelectionNode = theNode;
   }

   public ASATreeNode getInitialSelectionNode()
   {
       return _initialSelectionNode;
   }

    /**
     * Adds the specified TreeSelectionListener
     *
     * @param listener the listener class to be notified when the tree is selected.
     */
    public void addTreeSelectionListener( final TreeSelectionListener listener )
    {
        // _tmplTree exists once the constructor has run, so listeners can be added at any time
        // after that.
        _tmplTree.addTreeSelectionListener( listener );
    }

    /**
     * Prints to standard output only when traceThis is true.
     */
    private void traceLine(String theStr)
    {
        if ( traceThis )
            System.out.println(theStr);
    }
  
}
