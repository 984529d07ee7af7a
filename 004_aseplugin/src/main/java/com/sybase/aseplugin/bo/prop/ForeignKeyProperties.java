package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ForeignKeysCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UniqueConstraintBO;
import com.sybase.aseplugin.go.prop.ForeignKeyPropGOPage1;
import com.sybase.aseplugin.go.prop.ForeignKeyPropGOPage2;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ForeignKeySO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** 
 *Properties dialog for <b>ForeignKey</b>. 
 */ 
public class ForeignKeyProperties extends ASEBasePropertiesDialog2 {

    /** 
     * Default constructor. 
     * 
     * @param so                Business Object of ForeignKey. 
     * @param container         Folder Business Object. 
     */ 
    public ForeignKeyProperties(ForeignKeySO so, ForeignKeysCtrBO container) { 
        // The dialog edits this foreign key; the folder object is passed through to the base
        // dialog unchanged.
        super(so, container); 
    } //</init> 

    /** 
     * Returns pages. 
     */ 
    public SCPageController[] getPages() { 
        // New page objects are built on every call and kept in the fields below. The array order
        // (General, then Columns) is the order the pages are returned in.
        _page1 = new ForeignKeyPropBOPage1(this); 
        _page2 = new ForeignKeyPropBOPage2(this); 
        return new SCPageController[]{_page1, _page2}; 
    } //</getPages> 

    /** 
     * Document page 1 for <b>General</b> page of the 
     * Properties dialog for <b>ForeignKey</b>. 
     *      
     */ 
    class ForeignKeyPropBOPage1 extends ASEBasePropDocPage {
        
        private ForeignKeyPropGOPage1 _go; 

        /** 
         * Constructor. 
         *  
         * @param parent
         */ 
        public ForeignKeyPropBOPage1(ForeignKeyProperties parent) { 
            super(parent, new ForeignKeyPropGOPage1(), 
                ASEUtils.getString("MSG_GENERAL"));
            _go = (ForeignKeyPropGOPage1)getJPanel(); 
            // Registers this page for edits to the name text so the page sees every change typed
            // into the field.
            _go.nameTextField.getDocument().addDocumentListener(this); 
        } //</init> 
 
        /**
         * Returns the page's associated help ID. Override this method and
         * specify an ID to provide context-sensitive help for this page.
         *
         * @return the help ID to use
         */
        public String getHelpID() {
            return "HELP_FOREIGN_KEY_PROP_GENERAL_1252";
        }

        /**
         * Called when this page is first created. You should override this
         * method to initialize the page's UI components.
         */
        public void init() { 
            // Set name 
            _go.nameTextField.setText(
                ((ForeignKeySO)getSO()).getName()); 
            // Set creator 
            _go.creatorTextLabel.setText(
                ((ForeignKeySO)getSO()).getOwner()); 
            // Set creation Date 
            _go.creationDateTextLabel.setText(
                ((ForeignKeySO)getSO()).getCreationDate()); 

            // Set table 
            String tableName = ((ForeignKeySO)getSO()).getTableSO().getName(); 
            _go.tableTextLabel.setText(tableName); 

            // Set reference table 
            _go.referencedTableTextLabel.setText( 
                ((ForeignKeySO)getSO()).getReferencedTableFullName()); 
        } //</init> 

        /** 
         * Deploys the changes caused by this page. 
         *  
         * @return                  <b>true</b> if deploying is successful, 
         *                          <b>false</b> otherwise 
         * @exception SQLException 
         */ 
        public boolean deploy() throws SQLException { 
            // The old name is read from the edited object and compared with the field text. If
            // they are equal, deploy succeeds with no verification and no rename.
            String oldName = ((ForeignKeySO)getSO()).getName(); 
            String newName = _go.nameTextField.getText(); 
            if(oldName.equals(newName)) 
                return true; 
            // A separate object with the new name, on the same connection and table, is built only
            // for name verification. The edited object is renamed only after that check passes.
            ForeignKeySO so = new ForeignKeySO(
                ((ForeignKeySO)getSO()).getConnection(), 
                    ((ForeignKeySO)getSO()).getTableSO());
            so.setName(newName); 
            if(Support.verifyObjectName(so, getJDialog(), _go.nameTextField)) { 
                ((ForeignKeySO)getSO()).reName(oldName, newName); 
                return true; 
            } else { 
                // When verification fails, no rename is issued and deploy reports failure.
                return false; 
            } 
        } //</deploy> 

        /**
         * Updates the name of the object that is currently being edited.
         */
        public void nameUpdate() {
            ((ForeignKeySO)getSO()).setName(_go.nameTextField.getText());
        } // </nameUpdate>
        
    } //</ForeignKeyPropBOPage1> 


    /** 
     * Document page 2 for <b>Columns</b> page of the 
     * Properties dialog for <b>ForeignKey</b>. 
     *  
     */ 
    class ForeignKeyPropBOPage2 extends ASEBasePropertiesPage2 
        implements ActionListener, ListSelectionListener, MouseListener { 

        private ForeignKeyPropGOPage2 _go; 
        /** 
         * Constructor. 
         *  
         * @param parent    Dialog. 
         */ 
        public ForeignKeyPropBOPage2(ForeignKeyProperties parent) { 
            super(parent, new ForeignKeyPropGOPage2(), 
                ASEUtils.getString("DNAME_COLUMNS")); 
            _go = (ForeignKeyPropGOPage2)getJPanel(); 
            _go.propertiesButton.addActionListener(this); 
            _go.columnsMultiList.addListSelectionListener(this); 
            _go.columnsMultiList.addMouseListener(this); 

        } //</init> 

        /**
         * Returns the page's associated help ID. Override this method and
         * specify an ID to provide context-sensitive help for this page.
         *
         * @return the help ID to use
         */
        public String getHelpID() {
            return "HELP_FOREIGN_KEY_PROP_COLUMNS_1252";
        }

        /**
         * Called when this page is first created. You should override this
         * method to initialize the page's UI components.
         *
         * @exception SQLException
         */
        public void init() throws SQLException {
            // Initial table. 
            ImageIcon smallIcon = ColumnBO.ICON_COLUMN; 
            // Fill in data 
            Vector pftVector[] =  
                ((ForeignKeySO)getSO()).getForeignAndPrimaryColumns(); 
            // Index 0 holds the foreign key's own columns and index 1 the referenced columns,
            // paired by position. The referenced vector must be at least as long as the foreign
            // one, or elementAt throws.
            Vector foreignColumnsV = pftVector[0]; 
            Vector primaryColumnsV = pftVector[1]; 
            for(int i=0; i<foreignColumnsV.size(); i++) { 
                ColumnSO foreignCSO = ((ColumnSO)foreignColumnsV.elementAt(i));
                ColumnSO primaryCSO = ((ColumnSO)primaryColumnsV.elementAt(i));

                String fcName = foreignCSO.getName();
                String pcName = primaryCSO.getName();
                
                // membership in a PK is indicated with a different icon
                if(foreignCSO.isInPrimaryKey()) { 
                    // The icon is chosen again for every cell, so a primary key icon never carries
                    // over to the next column.
                    smallIcon = UniqueConstraintBO.ICON_PRIMARY_KEY; 
                } else {
                	smallIcon = ColumnBO.ICON_COLUMN; 
                } 
                ASAIconTextUserData iconTextForeignData = new ASAIconTextUserData(
                    smallIcon, fcName, foreignCSO); 

                if(primaryCSO.isInPrimaryKey()) { 
                    smallIcon = UniqueConstraintBO.ICON_PRIMARY_KEY; 
                } else {
                	smallIcon = ColumnBO.ICON_COLUMN; 
                }
                ASAIconTextUserData iconTextPrimaryData = new ASAIconTextUserData(
                    smallIcon, pcName, primaryCSO); 

                // add into the table 
                _go.columnsMultiList.addRow(
                    new Object[]{iconTextForeignData, iconTextPrimaryData}); 
            } 
            // The button stays disabled until valueChanged reports a selected row.
            _go.propertiesButton.setEnabled(false); 
        } //</init> 

        /** 
         * Responds to action events. 
         *  
         * @param   evt         ActionEvent. 
         */ 
        public void actionPerformed(ActionEvent evt) { 
            Object component = evt.getSource();
            if(component == _go.propertiesButton) { 
                showProperties(); 
            } 
        } //</actionPerformed> 


        /**
         * Invoked when the mouse has been clicked on a component.
         *
         * @param evt       MouseEvent.
         */
        public void mouseClicked(MouseEvent evt) {
            // Only a double click (count of 2 or more) opens properties; a single click just
            // selects.
            int clickCount = evt.getClickCount();
            if (clickCount > 1)
                showProperties();
        }

        /**
         * Invoked when the mouse enters a component.
         *
         * @param evt       MouseEvent.
         */
        public void mouseEntered(MouseEvent evt) {}

        /**
         * Invoked when the mouse exits a component.
         *
         * @param evt       MouseEvent.
         */

        public void mouseExited(MouseEvent evt) {}

        /**
         * Invoked when a mouse button has been pressed on a component.
         *
         * @param evt       MouseEvent.
         */

        public void mousePressed(MouseEvent evt) {}

        /**
         * Invoked when a mouse button has been released on a component.
         *
         * @param evt       MouseEvent.
         */

        public void mouseReleased(MouseEvent evt) {}

        /**
         * Enables the properties button while a row is selected.
         *
         * @param evt       ListSelectionEvent.
         */
        public void valueChanged(ListSelectionEvent evt) {
            boolean simpleBool =
                _go.columnsMultiList.getSelectedRowCount() > 0;
            _go.propertiesButton.setEnabled(simpleBool); 
        }

        /** 
         * Shows the properties for the selected item. 
         */ 
        private  void showProperties() {
            
            int rowcnt = _go.columnsMultiList.getRowCount();
       
            for(int r=0; r<rowcnt; r++) { 
                // Cell column 0 is a column of this key's table and column 1 a column of the
                // referenced table. Every selected cell opens its own dialog, so two selected
                // cells in one row open two dialogs.
                for( int c=0; c<2; c++)
                {
                    if( _go.columnsMultiList.isCellSelected(r, c) )
                    {
                        ServerBO serverBO; 
                        DatabaseBO  dbBO; 
                        ColumnSO columnDO = ((ColumnSO)_go.columnsMultiList.getUserDataAt(r, c)); 
                        serverBO = ContainerViewBO.getServerBO( 
                            columnDO.getConnection()); 
                        String databaseName = "";
                        String user = "";
                        String tableName = "";
                        // A foreign column is located through its own table object. A referenced
                        // column is located through the referenced database, owner and table names
                        // held by the foreign key.
                        if(c == 0)
                        {
                            databaseName = columnDO.getTableSO().getDatabaseName();
                            user = columnDO.getTableSO().getOwner();
                            tableName = columnDO.getTableSO().getName();
                        } else {
                        	databaseName = ((ForeignKeySO)getSO()).getReferencedDBName();
                            user = ((ForeignKeySO)getSO()).getReferencedOwnerName();
                            tableName = ((ForeignKeySO)getSO()).getReferencedTableName();
                        }       
                        dbBO        = ContainerViewBO.getDatabaseBO(
                            serverBO, databaseName);
                        ContainerViewBO.openColumnProperties( 
                            ContainerViewBO.getTableBO(dbBO, user, tableName), columnDO.getName()); 
                    }
                }      
            } 
            
        } //</showProperties> 


        /** 
         * Releases the resources used by this object. 
         */ 
        public void releaseResources() { 
            // The null check lets a second release skip straight to the base class.
            if(_go != null) { 
                _go.propertiesButton.removeActionListener(this); 
                _go.releaseResources();
                _go = null; 
            } 
            super.releaseResources(); 
        } //</releaseResources> 
    } //</ForeignKeyPropBOPage2> 


    /**
     * Hold the pages from the latest getPages call.
     */
    private ForeignKeyPropBOPage1 _page1; 
    private ForeignKeyPropBOPage2 _page2; 

} //</ForeignKeyProperties>
