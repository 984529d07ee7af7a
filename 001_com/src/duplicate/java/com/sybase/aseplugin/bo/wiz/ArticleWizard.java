/*
 * Drives a three-page dialog that adds an article to a publication, and every page writes into or
 * reads from the one ArticleSO the dialog holds. The first page lists tables or stored procedures
 * of the publication's database and, on Next, stores the chosen type, name and owner on that SO.
 * The second page reads those values to load the object's fields as checkable rows and marks which
 * fields an existing article already has. On Next it stores the selected field ids and the exists
 * flag. The third page shows text built from the first two pages, and finishing calls create on
 * the SO and then refreshes the parent publication.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.PublicationBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ArticleWizGOFieldPage;
import com.sybase.aseplugin.go.wiz.ArticleWizGONewPage;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.aseplugin.so.PublicationSO;
import com.sybase.aseplugin.sql.RLMetaData;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCPageController;

import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

public class ArticleWizard extends ASEBaseWizardDialog2	{

    //Wizard Image
    public ImageIcon _wizardImage; 

    //return the article SO associated with this wizard
    public ArticleSO getArticleSO() {
        return (ArticleSO) getSO();
    }

    
   //Constructor
   public ArticleWizard(ArticleSO articleSO, PublicationBO parent){
        super(articleSO, parent);
        // Copies the server and database from the parent publication's SO onto the article,
        // because the page queries (getConnection, getDatabase, getServer) read them from the
        // article SO.
        articleSO.setServer(((PublicationSO) parent.getSO()).getServer());
        articleSO.setDatabase(((PublicationSO) parent.getSO()).getDatabase());
        _wizardImage = new ImageIcon(ASEImages.getDatabaseWizardImage());        
    }

    //Return all the pages in this wizard  
    public SCPageController[] getPages() {
        // Order matters: setSummaryPageInfo casts _pageControllers[0] and [1] to the page 1 and
        // page 2 classes, so it relies on the pages staying in these slots.
        SCPageController[] pages = new SCPageController[3];
        pages[0] = new ArticleWizBOPage1(this, _wizardImage);
        pages[1] = new ArticleWizBOPage2(this, _wizardImage);
        // Page 3 is a static class, so the wizard is passed once as the source of summary text and
        // once as the parent handed to SummaryWizBOPage.
        pages[2] = new ArticleWizBOPage3(this, this, _wizardImage);
        
        return pages;
    }

    
    public PublicationBO getParentBO() {
        return (PublicationBO) getParent();
    }

    public boolean onWizardFinish() {
        try {
            // create works from the type, name, owner, field string and exists flag that pages 1
            // and 2 stored on the SO. The refresh afterwards lets the parent publication pick up
            // the new article.
            getArticleSO().create();
            getParentBO().refresh();
            return true;
        } catch (Exception x) {
            // Any failure in create or refresh is shown to the user, and false is returned.
            Support.showDetailsError(getArticleSO().getClass(), MessageText.toString(x), x);
            return false;
        }
    }
    

    public void releaseResources() {
        // Drops the wizard's image reference before the base class releases its own resources.
        _wizardImage = null;

        super.releaseResources();
    }

    
    public String setSummaryPageInfo(){
        // The text is page 1's type, name and owner lines followed by page 2's field lines; page 3
        // passes the result to setSummaryInfo.
        String summaryInfo =((ArticleWizBOPage1)_pageControllers[0]).getSummaryInfo();
        summaryInfo += ((ArticleWizBOPage2)_pageControllers[1]).getSummaryInfo();

        return summaryInfo;
    }
    
    //WizBOPage1 selects the article
    class ArticleWizBOPage1 extends ASEBaseWizardPage2
                            implements ActionListener, ListSelectionListener{

        //wizard panel containing UI items
        private ArticleWizGONewPage _panel;

        //holds the list of tables/procedures
        private JTable _table;

        //holds the data in the table
        private JLabelTableModel _tableModel;

            
        //
        // METHODS
        //

        //Constructor
        public ArticleWizBOPage1(ArticleWizard wizard, ImageIcon wizardImage){
            // The panel comes from the base class, so it is fetched back and cast to reach its
            // radio buttons, scroll pane and image label.
            super(wizard,new ArticleWizGONewPage(), MessageText.getString("MSG_ADD_ARTICLE_WIZ_TITLE"));
            _panel = (ArticleWizGONewPage) getJPanel();
            _panel.labelImage.setIcon(wizardImage);         
        }

        public void init() {
            //get the headers
            Vector headerRow = new Vector();

            headerRow.addElement(MessageText.getString("DISP_ART_WIZ_HDR"));
            headerRow.addElement(MessageText.getString("DISP_OWNER_HDR"));
            // The table radio is selected before setObjects runs because setObjects picks tables
            // or procedures from the radio state, so the first listing shows tables.
            _panel.radioTable.setSelected(true);
            
            //get the Objects
            Vector vObjects = setObjects();

            //set up the JTable
            _tableModel = new JLabelTableModel(headerRow, vObjects);
            // The model holds rows of [JLabel name with icon, owner String].
            _table = new JTable(_tableModel);
            // MyCellRenderer is registered for JLabel cells so the name column shows the icon next
            // to the text.
            _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());

            // set the view
            _panel.scrollObjects.getViewport().setView(_table);
            _table.setBackground(SystemColor.window);
            _table.setForeground(SystemColor.windowText);

            // column re-ordering isn't allowed
            _table.getTableHeader().setReorderingAllowed(false);

            //allow selection of one and only one object
            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Every settled selection change re-evaluates whether Next may be enabled.
            _table.getSelectionModel().addListSelectionListener(this);
            _panel.radioTable.requestFocus();

            // Both radios share actionPerformed, which reloads the list for the chosen object
            // kind.
            _panel.radioTable.addActionListener(this);
            _panel.radioProc.addActionListener(this);
            
        } //init()


        public boolean onSetActive() {
            // Next is enabled only while a row with a non-empty name is selected.
            SetWizardButtons();
            return true;
        }

        public void valueChanged(ListSelectionEvent e) {
            // Waits until the selection has settled, so the button state is computed once per
            // change rather than on each intermediate event.
            if ( !e.getValueIsAdjusting() )             
                SetWizardButtons();             
        }

        public void actionPerformed(ActionEvent ev) {
            //remove everything and add the new set of objects
            if (ev.getSource() == _panel.radioTable ||
                ev.getSource() == _panel.radioProc){
                // The rows are replaced by a fresh query for the newly chosen kind. The selection
                // is cleared because its index would otherwise point at an unrelated object, and
                // Next turns off until a new row is picked.
                _tableModel.removeAllRow();
                Vector vObjects = setObjects();
                _tableModel.setData(vObjects);
               _table.updateUI();
               _table.clearSelection(); 
               SetWizardButtons();
            }
            
        }//actionPerformed(ActionEvent)
        
        
        /**
         * Writes the type, name and owner into the shared ArticleSO; page 2 compares these against
         * its cached owner and name to decide whether to reload fields. Next is enabled only with
         * a selected row, so the asserts below check that precondition.
         */
        public int onWizardNext() {
            //article type
            if (_panel.radioTable.isSelected()){
                getArticleSO().setTableType();
            }
            else
            {
                if (_panel.radioProc.isSelected())
                    getArticleSO().setProcedureType();
                else
                    Debug.wassert(false, this, "Invalid article type");                     
            }
            
            
            //get the selected Object
            String objectName = getObject();
            Debug.wassert(objectName != null && objectName.length() > 0, this,
            "Invalid object name");
            getArticleSO().setArticleName(objectName);      
            
            //get the selected owner
            String owner = getOwner();
            Debug.wassert(owner != null && owner.length() > 0, this,
            "Invalid owner");
            getArticleSO().setOwner(owner);

            return super.onWizardNext();
        }
        
        public String getSummaryInfo(){
            String finalSummary = MessageText.getString("SUM_PART_TYPE");

            // Each template's {0} is filled by MessageFormat: the type string here, then the
            // display name and the owner below. The three pieces are concatenated in that order.
            finalSummary = MessageFormat.format( finalSummary, new String[] {
                                                getArticleSO().getTypeString()} );
            
            String temp = MessageText.getString("SUM_PART_NAME");
            temp = MessageFormat.format( temp, new String[] {
                                         getArticleSO().getDisplayName()} );
            finalSummary += temp;

            temp = MessageText.getString("SUM_PART_OWNER");
            temp = MessageFormat.format( temp, new String[] {
                                         getArticleSO().getOwner()} );
            finalSummary += temp;
            
            return finalSummary;
        }

        //
        // PRIVATE METHODS
        //
        
        private void SetWizardButtons() {
                // Next requires a selected row whose label text is non-empty.
                enableNextButton(getObject() != null && getObject().length() > 0);
        }


        //get the selected Object from the table
        private String getObject() {
            // Returns the text of the JLabel in column 0 of the selected row, or null when nothing
            // is selected. Column 0 holds JLabels because setObjects swapped the raw names for
            // labels.
            String curObj;
            curObj = null;

            if (_table.getSelectedRowCount() > 0) {
                int row = _table.getSelectedRow();
                if (row != -1) {
                    JLabel objLabel =
                    (JLabel) _tableModel.getValueAt(row, 0);
                    if (objLabel != null)
                        curObj = objLabel.getText();
                }
            }

            return curObj;
        } //getObject()
        
        private Vector setObjects() {
          // Lists tables or procedures of the SO's database according to the radio state. Each
          // returned row is a Vector whose first element is the object name.
          Vector vObjects = null;
    
          try {
        	  ImageIcon smallImg = null;    
        	  if (_panel.radioTable.isSelected()){
        		  vObjects = RLMetaData.getTables(getArticleSO().getConnection(),getArticleSO().getDatabase());
        		  smallImg = new ImageIcon(ASEImages.getTableSmallImage());
        	  }
        	  else 
        		  if (_panel.radioProc.isSelected()){
        			  vObjects = RLMetaData.getProcedures(getArticleSO().getConnection(),getArticleSO().getDatabase());
          		      smallImg = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
        		  }
        	  else 
        		  Debug.wassert(false, this, "Invalid article type"); 
                
              	// Each row's name String is replaced in place by a JLabel carrying the name and
              	// the small icon for the chosen kind.
              	for (int i = 0; i < vObjects.size(); i++) {
                    Vector oneRow = (Vector) vObjects.elementAt(i);
           
                    String curObj = (String) oneRow.elementAt(0);
           
                    JLabel curLabel = new JLabel(curObj,smallImg, JLabel.CENTER);
                    // Removing and then inserting at index 0 keeps the row's other elements, such
                    // as the owner, at their positions, so getOwner can still read column 1.
                    oneRow.removeElementAt(0);
                    oneRow.insertElementAt(curLabel,0);
               }
           } catch (SQLException sqlEx) {
               Support.showDetailsError(getArticleSO().getClass(), MessageText.toString(sqlEx), sqlEx);
               // On a query failure the error is shown and an empty list is returned, so the table
               // shows no rows and Next stays disabled.
               vObjects = new Vector();
           } //try

           return vObjects;
        } //setObjects
        
        private String getOwner() {
            // Reads column 1 of the selected row as a plain String, or returns null when no row is
            // selected.
            String owner;
            owner = null;
            
            if (_table.getSelectedRowCount() > 0) {
                int row = _table.getSelectedRow();
                if (row != -1) {
                    //the owner is in the second column
                    owner =(String) _tableModel.getValueAt(row, 1);                
                }
            }
             
            return owner;
        } //getOwner()

    }  //Wizpage1
      
    /**
     * Lists the chosen object's fields with a Boolean checkbox column. For a new article the user
     * toggles fields; for an existing one the table is read-only and shows which fields the
     * article already has.
     */
    class ArticleWizBOPage2 extends ASEBaseWizardPage2
                            implements ActionListener{

        private ArticleWizGOFieldPage _panel;
        
        JTable _table;
        JLabelTableModel _tableModel;
        /**
         * _owner and _objectName record which object the current field list belongs to. They start
         * as null, and String.equals(null) is false, so the first activation always loads the
         * fields.
         */
        private String _owner = null;
        private String _objectName = null;
        /**
         * Set by findArticle on each reload. When true, the key and mouse toggles do nothing and
         * onWizardNext passes the flag to the SO.
         */
        boolean _articleExists = false;
       
        public ArticleWizBOPage2(ArticleWizard wizard, ImageIcon wizardImage){
            super(wizard,new ArticleWizGOFieldPage(), MessageText.getString("MSG_ADD_ARTICLE_WIZ_FIELDS"));
            _panel = (ArticleWizGOFieldPage) getJPanel();
            _panel.labelImage.setIcon(wizardImage);
        }

        public void init() {
            //get the headers
            Vector headerRow = new Vector();
            // The blank header is for the checkbox column. getFields also reads an Integer field
            // id at model column 3, beyond these three headers, so rows from setFields must carry
            // it.
            headerRow.addElement(" ");
	        headerRow.addElement(MessageText.getString("DISP_FIELD_HDR"));
	        headerRow.addElement(MessageText.getString("DISP_DATATYPE_HDR"));
        
	        //start with no fields
	        Vector vFields = new Vector();
      
	        //set up the JTable
	        _tableModel = new JLabelTableModel(headerRow, vFields);
	        _table = new JTable(_tableModel);
	        _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
      
	        // set the view
	        _panel.scrollField.getViewport().setView(_table);
	        _table.setBackground(SystemColor.window);
	        _table.setForeground(SystemColor.windowText);
      
	        // set some of the table properties
	        // 1. can't re-order columns
	        // 2. can select multiple rows
	        _table.getTableHeader().setReorderingAllowed(false);
	        _table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
 
	        //set the size of the columns
	        TableColumnModel columnModel = _table.getColumnModel();
	        Rectangle r = new Rectangle();
	        _panel.scrollField.getBounds(r);
	        // Column widths are 10%, 45% and 45% of the scroll pane's current width; a 400-pixel
	        // pane gives 40, 180 and 180.
	        int widthCheck = (int)(0.1 * r.width);
	        columnModel.getColumn(0).setWidth(widthCheck);
	        columnModel.getColumn(0).setPreferredWidth(widthCheck);
              
	        widthCheck = (int)(0.45 * r.width);
	        columnModel.getColumn(1).setWidth(widthCheck);
	        columnModel.getColumn(1).setPreferredWidth(widthCheck);
            
	        // The datatype column reuses the 45% width computed for the field column.
	        columnModel.getColumn(2).setWidth(widthCheck);
	        columnModel.getColumn(2).setPreferredWidth(widthCheck);
         
	         // add listener 
             _panel.cbClear.addActionListener(this);
             _panel.cbSelectAll.addActionListener(this);
             
             // Enter, Space and plain clicks on column 0 toggle checkboxes; see the two helpers
             // below.
             addKeyboardActions();
             addMouseActions();
        
        } //init()

        public boolean onSetActive() {
        	_table.requestFocus();
        	boolean sameArticle = true;
            // The fields are reloaded only when the SO's owner or name differs from the cached
            // pair, so going Back and then Next on the same object keeps the user's checkbox
            // choices.
            if (!getArticleSO().getOwner().equals(_owner)||
                !getArticleSO().getDisplayName().equals(_objectName)){
                  sameArticle = false;
            }

            if (!sameArticle){
            	Vector vFields = setFields();
                // Order matters: setFields loads every field checked, then findArticle may
                // overwrite those checkboxes with the existing article's membership, and only then
                // does the model receive the rows.
                _articleExists = findArticle(vFields);
            
               if (_articleExists){
               		// An existing article's fields cannot be edited here: row selection and both
               		// buttons are disabled, the text is greyed, and the instructions switch to the
               		// read-only message.
               		_table.setRowSelectionAllowed(false);
                	_table.setForeground(SystemColor.textInactiveText);
                	_panel.cbClear.setEnabled(false);
                	_panel.cbSelectAll.setEnabled(false);
                	_panel.textInst.setText(MessageText.getString("LABEL_ART_READONLY_FIELDS"));                
               }
               else {
               		_table.setRowSelectionAllowed(true);
               		_table.setForeground(SystemColor.windowText);
               		_panel.cbClear.setEnabled(true);
               		_panel.cbSelectAll.setEnabled(true);
               		_panel.textInst.setText(MessageText.getString("ART_WIZ_FIELD_DESC"));               
               }
            
               // setData runs after findArticle, so the model receives the checkbox values already
               // adjusted for an existing article.
               _tableModel.setData(vFields);
            
               _table.updateUI();
               // The cache is updated after loading so that the next activation can recognise the
               // same object.
               _owner = getArticleSO().getOwner();
               _objectName = getArticleSO().getDisplayName();
               
            }            

            SetWizardButtons();
            return true;
        }

        public void actionPerformed(ActionEvent ev) {
            if (ev.getSource() ==  _panel.cbClear ||
                ev.getSource() == _panel.cbSelectAll) {
            	
                // Select All writes true into every row's checkbox and Clear writes false;
                // afterwards Next is re-evaluated.
                Boolean value = new Boolean(ev.getSource() ==  _panel.cbSelectAll);
                
                for (int i = 0 ; i < _tableModel.getRowCount(); ++i){
                	_tableModel.setValueAt(value, i, 0);
                }
                _table.repaint();
                SetWizardButtons();
           }
            
        }//actionPerformed(ActionEvent)
      
        
        public int onWizardNext() {
            // Stores the compact field-id range string from getFields and the exists flag on the
            // SO for create to use.
            String fields = getFields();
            getArticleSO().setNewFields(fields);
            getArticleSO().setArticleExists(_articleExists);


            return super.onWizardNext();
        }

        public String getSummaryInfo(){
            // Appends one line per checked field, formatted as name, tab, datatype, newline, after
            // the fields header.
            String temp = MessageText.getString("SUM_PART_FIELDS");

            for (int i = 0 ; i< _tableModel.getRowCount(); i++){
                Boolean fieldSelected  = (Boolean)  _tableModel.getValueAt(i, 0);
                if (fieldSelected.booleanValue()){
                    String fieldName = getFieldName(i);
                    temp += fieldName;            
                    temp += "\t";
                    temp += (String) _tableModel.getValueAt(i, 2);
                    temp += "\n";
                }        
            }

            return temp;
        }

        //
        // PRIVATE METHODS
        //
        final void SetWizardButtons() {
        	// A procedure may proceed with no fields checked; a table needs at least one checked
        	// field.
        	enableNextButton((getArticleSO().isProcedure()) ||
        	  				 (getArticleSO().isTable()&& isFieldSelected()));
        }
      
        //get the selected Field String from the table
        private String getFieldName (int row) {
        	// Column 1 holds the JLabel made by addKeyIcon, and its text is the field name.
        	Debug.wassert(row >=0 && row <  _tableModel.getRowCount(), this, "Invalid row");
    
        	String curField;
        	curField = null;
    
        	JLabel fieldLabel =
        		(JLabel) _tableModel.getValueAt( row, 1);
        	if (fieldLabel != null)
        		curField = fieldLabel.getText();
    
        	return curField;
        } //getFieldName()
      
       private String getFields() {
           // Encodes the ids of checked rows as comma-separated values, with runs of consecutive
           // ids collapsed into ranges. For example, checked ids 1, 2, 3, 5, 7 and 8 give
           // "1-3,5,7-8". A checked id extends the current block only if it is exactly one more
           // than the previous checked id.
           String fields = "";
           int blockStart = -1;
           // blockEnd starts below blockStart, so neither branch that emits text fires when the
           // first checked id arrives, and a table with nothing checked returns "".
           int blockEnd = blockStart -1;
      
           for (int i = 0; i <  _tableModel.getRowCount(); i++){
               Boolean selected = (Boolean) _tableModel.getValueAt(i, 0);
      
               if (selected.booleanValue()){
                   int id = ((Integer) _tableModel.getValueAt(i, 3)).intValue();
      
                   if (id == blockEnd + 1){ // same block
                       blockEnd = id;
                   }
                   else { // new block
                       //End The previous block here
                       if (blockStart == blockEnd){
                           // A single-id block is written alone, for example "5,".
                           fields +=  String.valueOf(blockStart)+",";
                       }
                       else if (blockStart < blockEnd){
                           fields +=  String.valueOf(blockStart) +
                           "-" + String.valueOf(blockEnd) + ",";
                       }

                       //start a new block
                       blockStart = id;
                       blockEnd = id;
                   }
      
               }
           } // End of for loop
      
           // Flushes the last block without a trailing comma.
           if (blockStart == blockEnd){
               fields +=  String.valueOf(blockStart);
           }
           else if (blockStart < blockEnd){
               fields +=  String.valueOf(blockStart) +
                   "-" + String.valueOf(blockEnd);
           }
      
           return fields;
       }
      
       private Vector setFields() {
           Vector fields = null;
           try {
               // Each row returned starts with the field name. In the table, model column 2 is
               // read as the datatype String and column 3 as the Integer id, so those sit at
               // indexes 1 and 2 here.
               fields =  RLMetaData.getFieldData(getArticleSO().getConnection(), getArticleSO().getDatabase(),
                        getArticleSO().getOwner(),getArticleSO().getDisplayName());
               //Add key logo
               addKeyIcon(fields);
               //select all of them
               for (int i = 0; i < fields.size(); i++) {
                   Vector oneRow = (Vector)fields.elementAt(i);
                   // Inserting the Boolean at 0 shifts the rest right, so rows become [checked,
                   // label, datatype, id] and every field starts checked.
                   oneRow.insertElementAt(new Boolean(true), 0);
               } //for
           } catch (SQLException sqlEx) {
               Support.showDetailsError(getClass(), getJDialog(),
                                        MessageText.toString(sqlEx), sqlEx);
               // On failure the error is shown and an empty list is returned; findArticle then
               // skips its query, and Next stays disabled for tables.
               fields = new Vector();
           } //try

           return fields;
       } //setFields
      
       private void addKeyIcon(Vector fields) throws SQLException{
           ImageIcon keyImg = new ImageIcon(ASEImages.getPrimaryKeySmallImage());
           ImageIcon keyEmptyImg = new ImageIcon(RLImages.getEmptySmallImage());

           Vector keys = new Vector();
           // Only tables are asked for key fields; for procedures the list stays empty, so every
           // field gets the empty icon.
           if (getArticleSO().isTable())
           	  keys = RLMetaData.getKeyFields(getArticleSO().getConnection(), getArticleSO().getDatabase(), getArticleSO().getOwner(),
	           	  	  								getArticleSO().getDisplayName());
           

           for (int i = 0; i < fields.size(); i++) {
               Vector oneRow = (Vector) fields.elementAt(i);
      
               String curFiled = (String) oneRow.elementAt(0);
               boolean isKey = false;
               // A linear scan of the key names that stops at the first match; a matching field
               // gets the primary-key icon.
               for (int j =0 ; j < keys.size() && !isKey; j++){
               	  String keyField = (String) keys.elementAt(j);
               	  if (curFiled.equals(keyField))
               	     isKey = true;
               }
               
               JLabel curLabel = null;
               if (isKey)
                   curLabel = new JLabel(curFiled, keyImg, JLabel.CENTER);
               else
                   curLabel = new JLabel(curFiled, keyEmptyImg, JLabel.CENTER);
               
               // The name String at index 0 is swapped for the JLabel, keeping the other elements
               // in place.
               oneRow.removeElementAt(0);
               oneRow.insertElementAt(curLabel,0);
           }

       }
       
      private boolean isFieldSelected(){
          // Returns true at the first checked row and false for an empty table.
          for (int i = 0; i <  _tableModel.getRowCount(); i++){
                Boolean selected = (Boolean) _tableModel.getValueAt(i, 0);
                if (selected.booleanValue()){
                     return true;
                }
           } // End of for loop

         return false;
     }  // isFiledselected
      

    //return whether the selected article exists or not
    private boolean findArticle(Vector vFields){
        // The lookup runs only when fields were loaded. If getPrimaryArticles yields any element,
        // the article exists and each loaded field's checkbox is reset to whether its name matches
        // the first element of a row from ArticleSO.getFields. On a SQLException the error is
        // shown and the value reached so far is returned.
        boolean articleExists = false;

        try {
            if (vFields.size() > 0){
                //find the article
                Enumeration tableEnum =
                 ArticleSO.getPrimaryArticles(getArticleSO().getConnection(),
               								   getArticleSO().getDDB(),
                                               getArticleSO().getServer(),
                                               getArticleSO().getDatabase(),
                                               getArticleSO().getOwner(),
                                               getArticleSO().getDisplayName());
                if ( tableEnum != null && tableEnum.hasMoreElements()){
                    articleExists = true;
      
                    //get the fields of the existing article
                    Vector fields = ArticleSO.getFields
                                     (getArticleSO().getConnection(),
               								   getArticleSO().getDDB(),
                                               getArticleSO().getServer(),
                                               getArticleSO().getDatabase(),
                                               getArticleSO().getOwner(),
                                               getArticleSO().getDisplayName());
                    // A null field list counts as empty, which leaves every checkbox false.
                    if (fields == null)
                        fields = new Vector();
    
                    //mark the fields that are already in the article
                    for (int k = 0; k < vFields.size(); k++){
                        Vector oneField = (Vector) vFields.elementAt(k);

                        // Index 1 is the field's JLabel at this point, because setFields has
                        // already inserted the Boolean at 0.
                        JLabel fieldLabel = (JLabel) oneField.elementAt(1);
                        if (fieldLabel != null){
                            String field = fieldLabel.getText();
                            boolean selected = false;
                            for (int i = 0; i < fields.size() && !selected; ++i){
                                if (field.equals((String)((Vector)fields.elementAt(i)).elementAt(0))){
                                        selected = true;
                                }
                                    
                            }
                            oneField.setElementAt(new Boolean(selected), 0);
                        }
                    }
               }
            } //if
        } catch (SQLException sqlEx) {
            Support.showDetailsError(getArticleSO().getClass(), getJDialog(),
                 MessageText.toString(sqlEx), sqlEx);
        }

        return articleExists;

    } //findArticle

    private void addKeyboardActions() {
        // Enter or Space on the focused table flips the checkbox of every selected row and then
        // re-evaluates Next; nothing happens for an existing article.
        ActionListener aAction = new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
               	    if (!_articleExists){
                        int[] rows = _table.getSelectedRows();
                        for (int i = 0; i < rows.length; i++) {
                            Boolean value = (Boolean)_tableModel.getValueAt(rows[i],0);
                            
                            value = new Boolean(!value.booleanValue());
                            _tableModel.setValueAt(value, rows[i],0);
                            // Tells the table that the cell changed so the flipped checkbox is
                            // repainted.
                            _tableModel.fireTableCellUpdated(rows[i], 0);
                        }
                        SetWizardButtons();
                    }
                }
            };
        _table.registerKeyboardAction(aAction,
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_FOCUSED);
            
        _table.registerKeyboardAction(aAction,
                KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
                JComponent.WHEN_FOCUSED);
    }

    private void addMouseActions() {
        // A release over column 0 with no modifier key flips that row's checkbox. Clicks with
        // Shift, Ctrl, Meta or Alt are left to the table's own selection handling. Next is
        // re-evaluated after any release unless the article already exists.
        MouseAdapter aAction = new MouseAdapter() {
                public void mouseReleased(MouseEvent ev) {
                	 if (!_articleExists){
                        int col = _table.columnAtPoint(ev.getPoint());
                        int row = _table.rowAtPoint(ev.getPoint());
            
                        if (col == 0
                             && !ev.isShiftDown() && !ev.isControlDown()
                            && !ev.isMetaDown() && !ev.isAltDown()) {
                            
                            Boolean value = (Boolean)_tableModel.getValueAt(row,0);
                            
                            value = new Boolean(!value.booleanValue());
                            _tableModel.setValueAt(value, row,0);
                            _tableModel.fireTableCellUpdated(row, 0);
                        }
                        SetWizardButtons();
                    }
                }
            };
      
        _table.addMouseListener(aAction);
    }
      
      
    } //ArticleWizBOPage2
    
    /**
     * A static nested class has no enclosing wizard, so the wizard reference is kept in a field to
     * build the summary text.
     */
    static class ArticleWizBOPage3 extends SummaryWizBOPage{

        private final ArticleWizard wizard;

        public ArticleWizBOPage3(ArticleWizard wizard, ArticleWizard parent, ImageIcon wizardImage) {
                super(parent,wizardImage.getImage());
                this.wizard = wizard;

        }


        public boolean onSetActive() {
            // The summary is rebuilt on every activation, so it reflects the latest choices on
            // pages 1 and 2.
            setSummaryInfo(wizard.setSummaryPageInfo());
            return true;
        }
    }
}
