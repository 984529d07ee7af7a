/*
 * Runs a three-page wizard that adds an article to a publication. Page one lists the tables or
 * stored procedures in the publication's database and records the chosen object's type, name and
 * owner. Page two lists that object's fields with include checkboxes, detects an existing primary
 * article, and encodes the checked field numbers as a range string. Page three shows a summary
 * built from the first two pages. Every page reads and writes the one ArticleSO held by the
 * dialog, and deploy creates that article and then refreshes the parent publication.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.PublicationBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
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

/**
 *  This class implements the ASARTICLE
 *  sequence of wizard pages
 */

public class ArticleWizard extends ASEBaseWizardDialog2
{
    //---------------------------------------------------------
    // Constructors
    //---------------------------------------------------------


    /**
     * Constructor
     */
    public ArticleWizard(ArticleSO so, PublicationBO bo)
    {
    	super(so, bo);
    	
        //Get info from the parent object
        PublicationSO publicationSO = (PublicationSO)bo.getSO();
        ArticleSO articleSO = getArticleSO();

        // The article takes its server and database from the parent publication, so every metadata
        // query the pages run later targets the publication's own database.
        articleSO.setServer(publicationSO.getServer());
        articleSO.setDatabase(publicationSO.getDatabase());
    }

	/**
	 * Article sequence of wizard pages
	 */
	 
	 
	public SCPageController[] getPages() 
	{
		// The order of pages matters: setSummaryPageInfo casts slots 0 and 1 of _pageControllers
		// to the first two page classes, so reordering these entries would break those casts.
		SCPageController[] retVal = new SCPageController[3];
		retVal[0] = new ArticleWizBOPage1(this);
		retVal[1] = new ArticleWizBOPage2(this);
		retVal[2] = new ArticleWizBOPage3(this);
		return retVal;
	}
	
	//---------------------------------------------------------
	// Wizard
	//---------------------------------------------------------

    /**
     * Deploy the thing
     */
    public boolean deploy()
    {
        try {
            // The article is created first and the parent publication is refreshed after it, so
            // the publication's view includes the new article. An exception from either step is
            // shown in a details dialog and makes deploy return false.
            getArticleSO().create();
            getParentBO().refresh();
            return true;
        } catch (Exception e) {
            Support.showDetailsError(getConnection(), 
                    getArticleSO().getClass(), getJDialog(), 
                    ASEMessageText.toString(e), e);
            return false;
        }
    }
    
    
       
    /**
     *  Set summary information from the pages
     */
	public String setSummaryPageInfo() {
		// Joins the fragments from the type/name/owner page and the field page. The summary page
		// calls this each time it is shown, so the text always reflects the current selections.
		String s1 = ((ArticleWizBOPage1) _pageControllers[0]).getSummaryInfo();
		String s2 = ((ArticleWizBOPage2) _pageControllers[1]).getSummaryInfo();
		return(s1 + s2);
	}
    //--------------------------------------------------------- 
    // Pages
    //--------------------------------------------------------- 
    /**
     *  Page for Object Info 
     */
    class ArticleWizBOPage1 extends ASEBaseWizardPage2 implements ActionListener, ListSelectionListener
    {
        /**
         * The panel, table and model are built in init and set to null by releaseResources, so no
         * method may use them outside that window.
         */
        private ArticleWizGONewPage _panel;
        private JTable _table;
        private JLabelTableModel _tableModel;
        
        //---------------------------------------------------------
        // Constructors
        //---------------------------------------------------------

        public ArticleWizBOPage1(ArticleWizard controller)
        {
            super(controller, new ArticleWizGONewPage(), ASEUtils.getString("MSG_ADD_ARTICLE_WIZ_TITLE"));            
            _panel = (ArticleWizGONewPage) getJPanel();
        }

        //---------------------------------------------------------
        // SCPageController
        //---------------------------------------------------------
        /**
         *  Initialize
         */
        public void init()
        {
            Vector columnNames, data;
            
            //Setup the table
            columnNames = new Vector();
            // The table has two columns: column 0 holds a JLabel carrying the object name and
            // icon, and column 1 holds the owner as a plain String. getObject and getOwner read
            // these exact indexes.
            columnNames.addElement(ASEUtils.getString("DISP_ART_WIZ_HDR"));
            columnNames.addElement(ASEUtils.getString("DISP_OWNER_HDR"));
            
            //Set the default radio table type
            _panel.radioTable.setSelected(true);
            
            // The table radio is selected just before this call because setObjects chooses its
            // metadata query from the radio state. With neither radio selected it would only
            // assert.
            data = setObjects();
            
            _tableModel = new JLabelTableModel(columnNames, data);
            _table = new ASETable(_tableModel);
            // The renderer is registered for the JLabel class so that column 0 draws the icon
            // together with the name, instead of the label's toString text.
            _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
            
            _panel.scrollObjects.getViewport().setView(_table);
            
            _table.setBackground(SystemColor.window);
            _table.setForeground(SystemColor.windowText);
            _table.getTableHeader().setReorderingAllowed(false);
            // Single selection keeps the row choice unambiguous, because getObject and getOwner
            // read only getSelectedRow.
            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Every change in row selection re-evaluates the Next button through valueChanged.
            _table.getSelectionModel().addListSelectionListener(this);
            
            _panel.radioTable.addActionListener(this);
            _panel.radioProc.addActionListener(this);
            
        }

        /**
         *  Enable components
         */
        public void enableComponents()
        {
        	SetWizardButtons();
        }
        
        /**
         * Select a row - either click or keyboard nav
         */
        public void valueChanged(ListSelectionEvent event) {
            // While a drag or keyboard move is still in progress the selection is ignored, so the
            // button state is computed only once per settled change.
            if (event.getValueIsAdjusting()) {
                // we only take action if the value
                // is no longer jumping around
                return;
            }
            
            SetWizardButtons();

        }
        
        /**
         * Radio button selection change
         */
        public void actionPerformed(ActionEvent event)
        {
            // Switching between tables and procedures reloads the list from the other query and
            // clears the selection. Next therefore stays disabled until the user picks a row from
            // the new list.
            if ((event.getSource() == _panel.radioTable) || (event.getSource() == _panel.radioProc)) {
                // Old rows are removed before the new vector is set, then updateUI makes the table
                // redraw with the new row count.
                _tableModel.removeAllRow();
                Vector data = setObjects();
                _tableModel.setData(data);
                _table.updateUI();
                
                _table.clearSelection();
                
                SetWizardButtons();
            }
        }
        
        //---------------------------------------------------------
        // ASEBaseWizardPage2
        //---------------------------------------------------------
        
        /**
         *  When leaving this page and moving to the next
         */
        public int onWizardNext()
        {            
            String articleName;
            String owner;
            
            //Get the type
            if (_panel.radioTable.isSelected()) {
                // The radio state decides the article type. Page two later uses isTable and
                // isProcedure to choose key lookup and the rule for enabling Next.
                getArticleSO().setTableType();
            }
            else if (_panel.radioProc.isSelected()) {
                getArticleSO().setProcedureType();
            }
            else {
                Debug.wassert(false, this, "Invalid article type");
            }
            
            //Get the name
            articleName = getObject();
            // Next is enabled only when getObject returns non-empty text, so this assertion and
            // the owner assertion below are expected to hold whenever this method runs.
            Debug.wassert(articleName != null && articleName.length() > 0, this, "Invalid object name");
            getArticleSO().setArticleName(articleName);
            
            //Get the owner
            owner = getOwner();
            Debug.wassert(owner != null && owner.length() > 0, this, "Invalid owner");
            getArticleSO().setOwner(owner);
            
            return super.onWizardNext();
        }
        
        /**
         *  Set the summary info
         */
        public String getSummaryInfo()
        {
        	// Each fragment is a localized pattern filled with one value through ASEMessageText.
        	// The type, display name and owner fragments are concatenated in that order.
        	String typeString = ASEUtils.getString("SUM_PART_TYPE");
        	ASEMessageText amt = new ASEMessageText(typeString, getArticleSO().getTypeString());
        	String retString = amt.toString();
        	
        	typeString = ASEUtils.getString("SUM_PART_NAME");
        	amt = new ASEMessageText(typeString, getArticleSO().getDisplayName());
        	retString += amt.toString();
        	
        	typeString = ASEUtils.getString("SUM_PART_OWNER");
        	amt = new ASEMessageText(typeString, getArticleSO().getOwner());
        	retString += amt.toString();

        	return(retString);
        }
        
        //---------------------------------------------------------
        // Private Methods
        //---------------------------------------------------------
        
        /**
         * This is called when the buttons need to change
         */
        private void SetWizardButtons()
        {
        	// Next is enabled only when a row is selected and its column-0 label has non-empty
        	// text. getObject returns null when nothing is selected.
        	enableNextButton(getObject() != null && getObject().length() > 0);
        }

        
        /**
         * Get the selected object name
         */
        private String getObject()
        {
            int selectedRow;
            JLabel selectedValue;
            String value = null;

            // The selected-row count is checked first, so an empty selection returns null rather
            // than reading row -1.
            if (_table.getSelectedRowCount() > 0) {
                selectedRow = _table.getSelectedRow();
                if (selectedRow != -1) {
                    // Column 0 holds the JLabel built in setObjects. The name is taken from its
                    // text, not from the cell object itself.
                    selectedValue = (JLabel)_tableModel.getValueAt(selectedRow, 0);
                    if (selectedValue != null) {
                        value = selectedValue.getText();
                    }
                }
            }
            
            return value;
        }
        
        /**
         * This reads the object and owner information
         * Build a vector of rows with
         * 0) name
         * 1) owner
         */
        private Vector setObjects()
        {
            Vector data = null;
            ImageIcon tableImage = null;
            JLabel objectNameLabel;
            
            try {
                
                // Each row returned by either metadata call is a Vector whose element 0 is the
                // object name String and whose element 1 is the owner. Only the icon differs
                // between the two branches.
                if (_panel.radioTable.isSelected()) {
                    data = RLMetaData.getTables(getArticleSO().getConnection(), 
                    		getArticleSO().getDatabase());
                    tableImage = new ImageIcon(ASEImages.getTableSmallImage());
                }
                else if (_panel.radioProc.isSelected()) {
                    data = RLMetaData.getProcedures(getArticleSO().getConnection(), 
                    		getArticleSO().getDatabase());
                    tableImage = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
                }
                else {
                    Debug.wassert(false, this, "Invalid article type");
                }
                
                // The name String in each row is replaced in place by a JLabel. For example, the
                // row ["orders","dbo"] becomes [JLabel("orders", table icon), "dbo"], which
                // matches the column layout that getObject and getOwner expect.
                for (int i = 0; i < data.size(); i++) {
                    Vector row = (Vector)data.elementAt(i);
                    String obj = (String)row.elementAt(0);
                    objectNameLabel = new JLabel(obj, tableImage, JLabel.CENTER);
                    row.removeElementAt(0);
                    row.insertElementAt(objectNameLabel, 0);
                }
            } catch (SQLException se) {
                // When the query fails, the error is shown and an empty vector is returned. The
                // table then shows no rows and Next stays disabled.
                Support.showDetailsError(getConnection(), 
                        getArticleSO().getClass(), 
                        ASEMessageText.toString(se), se);
                data = new Vector();
            }
            
            return data;
        }

        /**
         * Get the object owner
         */
        private String getOwner()
        {
            int selectedRow;
            String value = null;

            if (_table.getSelectedRowCount() > 0) {
                selectedRow = _table.getSelectedRow();
                if (selectedRow != -1) {
                    // The owner column is a plain String, unlike the name column, so it is cast
                    // directly without reading label text.
                    value = (String)_tableModel.getValueAt(selectedRow, 1);
                }
            }
            
            return value;
        }
        
        /**
         * Release the page resources
         */
        public void releaseResources()
        {
            // The panel releases its own resources before the references are cleared, and the
            // superclass release runs last.
            _panel.releaseResources();
            _panel = null;
            _table = null;
            _tableModel = null;
            super.releaseResources();
        }
 
    }
    
    
    /**
     *  Page for Field Names 
     */
    class ArticleWizBOPage2 extends ASEBaseWizardPage2 implements ActionListener
    {
        /**
         * As on page one, these are built in init and cleared by releaseResources.
         */
        private ArticleWizGOFieldPage _panel;
        private JTable _table;
        private JLabelTableModel _tableModel;

        //Remember the name and owner to catch changes in the previous page
        private String _owner = null;
        /**
         * The owner and name start as null, so the first enableComponents call always loads the
         * fields. Later calls reload only when page one's choice has changed, which keeps the
         * user's checkbox edits when they go Back and return without changing the object.
         */
        private String _objectName = null;
        /**
         * This is true when a primary article already exists for the chosen object. It locks the
         * checkboxes in the key and mouse handlers and is passed to the SO in onWizardNext.
         */
        private boolean _articleExists = false;
        
        //---------------------------------------------------------
        // Constructors
        //---------------------------------------------------------

        public ArticleWizBOPage2(ArticleWizard controller)
        {
            super(controller, new ArticleWizGOFieldPage(), ASEUtils.getString("MSG_ADD_ARTICLE_WIZ_FIELDS"));
            _panel = (ArticleWizGOFieldPage) getJPanel();
        }
        
        //---------------------------------------------------------
        // SCPageController
        //---------------------------------------------------------
        /**
         *  Initialize
         */
        public void init()
        {
            Vector columnNames, data;

            columnNames = new Vector();
            // The header gives three visible columns: the include Boolean, the name JLabel and the
            // datatype String. The rows from setFields also carry an Integer field number at index
            // 3, which getFields reads although it has no header.
            columnNames.addElement(" ");  //Include checkbox
            columnNames.addElement(ASEUtils.getString("DISP_FIELD_HDR"));
            columnNames.addElement(ASEUtils.getString("DISP_DATATYPE_HDR"));
            data = new Vector();
            
            _tableModel = new JLabelTableModel(columnNames, data);
            _table = new ASETable(_tableModel);
            _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
            
            _panel.scrollField.getViewport().setView(_table);
            
            _table.setBackground(SystemColor.window);
            _table.setForeground(SystemColor.windowText);
            _table.getTableHeader().setReorderingAllowed(false);
            // Multiple selection lets a single Enter or Space press toggle the include box on
            // several rows at once.
            _table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            
            TableColumnModel tcm = _table.getColumnModel();
            Rectangle rect = new Rectangle();
            _panel.scrollField.getBounds(rect);
            // The columns take 10% of the scroll pane's current width for the checkbox and 45%
            // each for name and type. For example, a width of 400 gives 40, 180 and 180.
            int width = (int)((((double)rect.width) * 0.1));
            tcm.getColumn(0).setWidth(width);
            tcm.getColumn(0).setPreferredWidth(width);
            width = (int)((((double)rect.width) * 0.45));
            tcm.getColumn(1).setWidth(width);
            tcm.getColumn(1).setPreferredWidth(width);
            tcm.getColumn(2).setWidth(width);
            tcm.getColumn(2).setPreferredWidth(width);

            // Both buttons share actionPerformed, which tells them apart by event source.
            _panel.cbClear.addActionListener(this);
            _panel.cbSelectAll.addActionListener(this);
            
            addKeyboardActions();
            addMouseActions();

        }
        
        /**
         *  Refresh
         */
        public void enableComponents()
        {
            Vector data;

            // The fields are reloaded only when the owner or display name differs from the values
            // cached at the last load.
            if (getArticleSO().getOwner().equals(_owner) == false || getArticleSO().getDisplayName().equals(_objectName) == false) {
                data = setFields();
                
                //Look for an existing article
                _articleExists = findArticle(data);
                // When the article already exists, the field list becomes read-only. Row selection
                // is turned off, the text is greyed, Clear and Select All are disabled, and the
                // instructions are changed to say so.
                if (_articleExists) {
                    _table.setRowSelectionAllowed(false);
                    _table.setForeground(SystemColor.textInactiveText);
                    _panel.cbClear.setEnabled(false);
                    _panel.cbSelectAll.setEnabled(false);
                    
                    //Set the article exists label
                    _panel.textInst.setText(ASEUtils.getString("LABEL_ART_READONLY_FIELDS"));
                }
                else {
                    _table.setRowSelectionAllowed(true);
                    _table.setForeground(SystemColor.windowText);                    
                    _panel.cbClear.setEnabled(true);
                    _panel.cbSelectAll.setEnabled(true);                    
                    
                    //Reset the default instructions
                    _panel.textInst.setText(ASEUtils.getString("ART_WIZ_FIELD_DESC"));
                }
                
                // The checkbox values set by setFields, or overwritten by findArticle, become the
                // table contents here.
                _tableModel.setData(data);
                _table.updateUI();

                //Set the remember values
                _owner = getArticleSO().getOwner();
                _objectName = getArticleSO().getDisplayName();
            }
            // The Next state is re-evaluated on every visit, even when no reload took place.
            SetWizardButtons();
        }
        
        /**
         * Clear / select all button pressed
         */
        public void actionPerformed(ActionEvent event)
        {
            if ((event.getSource() == _panel.cbClear) || (event.getSource() == _panel.cbSelectAll)) {
                // The value is true for Select All and false for Clear, and it is written into
                // column 0 of every row.
                Boolean selectionValue = new Boolean(event.getSource() == _panel.cbSelectAll);
                for (int i = 0;i < _tableModel.getRowCount();i++) {
                    _tableModel.setValueAt(selectionValue, i, 0);
                }
                // A repaint is enough here because only cell values changed, not the row count.
                _table.repaint();
                SetWizardButtons();
            }
        }

        //---------------------------------------------------------
        // BaseWizardPage2
        //---------------------------------------------------------
        
        /**
         *  When leaving this page and moving to the next
         */
        public int onWizardNext()
        {            
            String fields;
            
            //Get the field selections
            fields = getFields();
            // The checked field numbers go to the SO as a range string such as "1-3,5", along with
            // whether an article already exists.
            getArticleSO().setNewFields(fields);   //To add
            
            //Set if the article exists
            getArticleSO().setArticleExists(_articleExists);   //To edit
            
            
            return super.onWizardNext();
        }
        
        /**
         *  Set the summary info
         */
        public String getSummaryInfo()
        {
        	// Lists each checked field as its name, a tab and its datatype, one per line, after a
        	// localized heading.
        	String summInfoString = "";
        	
        	summInfoString += ASEUtils.getString("SUM_PART_FIELDS");
        	
            for (int i = 0;i < _tableModel.getRowCount();i++) {
               // Column 0 always holds a Boolean because setFields inserts one into every row.
               if(((Boolean)_tableModel.getValueAt(i, 0)).booleanValue())
               {
            	   summInfoString += getFieldName(i);
            	   summInfoString += "\t";
            	   summInfoString += (String)_tableModel.getValueAt(i, 2);
            	   summInfoString += "\n";
               }
            }
            
        	return(summInfoString);
        }
               
        //---------------------------------------------------------
        // Private Methods
        //---------------------------------------------------------
        
        /**
         * This is called when the buttons need to change
         */
        private void SetWizardButtons()
        {
        	// A procedure article may continue with no field checked, but a table article needs at
        	// least one checked field.
        	enableNextButton(getArticleSO().isProcedure() || (getArticleSO().isTable() && isFieldSelected()));
        }
        
        /**
         *  Get the field name at the row
         */
        private String getFieldName(int row)
        {
            String value = null;
            // Column 1 holds the JLabel built by addKeyIcon, and the name is read from its text.
            Debug.wassert(row >= 0 && row < _tableModel.getRowCount(), this, "Invalid row");
            
            JLabel selectedValue = (JLabel)_tableModel.getValueAt(row, 1);
            if (selectedValue != null) {
                value = selectedValue.getText();
            }
            return value;
        }
        
        /**
         * Get the selected fields
         * They will be returned as a sorted, comma delimited, no-duplicate, list of ranges.
         */
        private String getFields()
        {
            Boolean checked;
            int num, begin, end;
            String value = "";
            
            // The start values make begin greater than end, so nothing is emitted before the first
            // checked field. Because -2 + 1 is -1, the first field number can never look like a
            // continuation.
            begin = -1;
            end = -2;
            
            //Process field by field
            for (int i = 0;i < _tableModel.getRowCount();i++) {
                checked = (Boolean)_tableModel.getValueAt(i, 0);
                if (checked.booleanValue()) {
                    num = ((Integer)_tableModel.getValueAt(i, 3)).intValue();
                    // A field number one past the current end extends the open range. Any other
                    // number closes the open range and starts a new one.
                    if (num == (end + 1)) {
                        //It's part of the range
                        end = num;
                    }
                    else {
                        //Not a range
                        if (begin == end) {
                            // A one-field range is written as a single number, and a longer range
                            // as begin-end. Each is followed by a comma because another range
                            // follows.
                            value = value + String.valueOf(begin) + ",";
                        }
                        else if (begin < end) {
                            value = value + String.valueOf(begin) + "-" + String.valueOf(end) + ",";
                        }
                        begin = num;
                        end = num;
                    }
                }
            }
            
            //Add the last field
            if (begin == end) {
                value = value + String.valueOf(begin);
            }
            else if (begin < end) {
                value = value + String.valueOf(begin) + "-" + String.valueOf(end);
            }
            
            return value;
        }

        /**
         * This reads the field information
         * Build a vector of rows with
         * 0) include
         * 1) name
         * 2) type
         */
        private Vector setFields()
        {
            Vector data = null;
            
            try {
                // Each returned row starts as [name, type, number]. addKeyIcon must run before the
                // Boolean is inserted, because it reads element 0 as the name.
                data = RLMetaData.getFieldData(getArticleSO().getConnection(), 
                		getArticleSO().getDatabase(), 
                		getArticleSO().getOwner(), 
                		getArticleSO().getDisplayName());
                
                addKeyIcon(data);
            
                //Include field
                for (int i = 0; i < data.size(); i++) {
                    Vector row = (Vector)data.elementAt(i);
                    // Every field starts checked. After this insert the row is [Boolean, JLabel
                    // name, type, number].
                    row.insertElementAt(new Boolean(true), 0);
                }
                
            } catch (SQLException se) {
                // On failure an empty vector is returned. findArticle then returns false because
                // the field list is empty.
                Support.showDetailsError(getConnection(), getClass(), getJDialog(), ASEMessageText.toString(se), se);
                data = new Vector();
            }
            
            return data;
        }
        
        /**
         *  Add the key image
         */
        private void addKeyIcon(Vector data) throws SQLException
        {
            ImageIcon keyImage = new ImageIcon(ASEImages.getPrimaryKeySmallImage());
            ImageIcon emptyImage = new ImageIcon(RLImages.getEmptySmallImage());
            boolean isKey;
            JLabel keyFieldLabel;
            Vector keyFields = new Vector();
            
            // Only tables have key fields looked up. For a procedure the key list stays empty, so
            // every label gets the empty icon and the names stay aligned.
            if (getArticleSO().isTable()) {            
                keyFields = RLMetaData.getKeyFields(getArticleSO().getConnection(), 
                		getArticleSO().getDatabase(), 
                		getArticleSO().getOwner(), 
                		getArticleSO().getDisplayName());
            }
            
            for (int i = 0; i < data.size(); i++) {
                Vector row = (Vector)data.elementAt(i);
                String fieldNameString = (String)row.elementAt(0);
                
                isKey = false;
                // Matching is an exact, case-sensitive String comparison against each key name,
                // and it stops at the first match.
                for (int j = 0;j < keyFields.size() && isKey == false;j++) {
                    if (fieldNameString.equals((String)keyFields.elementAt(j))) {
                        isKey = true;
                    }
                }
                
                if (isKey) {
                    keyFieldLabel = new JLabel(fieldNameString, keyImage, JLabel.CENTER);
                }
                else {
                    keyFieldLabel = new JLabel(fieldNameString, emptyImage, JLabel.CENTER);
                }
                // The name String is replaced by a JLabel showing the key icon or the empty icon.
                row.removeElementAt(0);
                row.insertElementAt(keyFieldLabel, 0);
            }
        }
        
        /**
         * Is any field selected for tables
         */
        private boolean isFieldSelected()
        {
            boolean retVal = false;
            
            // The loop stops at the first checked row. An empty table returns false, which
            // disables Next for tables.
            for (int i = 0;i < _tableModel.getRowCount() && retVal == false;i++) {
                if (((Boolean)_tableModel.getValueAt(i, 0)).booleanValue()) {
                    retVal = true;
                }
            }
            
            return retVal;
        }

        /**
         *  Check for a pre-existing article and mark fields
         */
        private boolean findArticle(Vector fields)
        {
            boolean retVal = false;
            
            try {
                // An empty field list skips the lookup and returns false.
                if (fields.size() > 0) {
                	Enumeration primaryArticles = ArticleSO.getPrimaryArticles(
                			getArticleSO().getConnection(), getArticleSO().getDDB(), 
                			getArticleSO().getServer(), 
                			getArticleSO().getDatabase(), 
                			getArticleSO().getOwner(), 
                			getArticleSO().getDisplayName());
                    // A matching primary article makes the page read-only. The checkboxes are then
                    // rewritten to show that article's fields instead of the default all-checked
                    // state.
                    if (primaryArticles != null && primaryArticles.hasMoreElements()) {
                    	// There is an existing article matching the user defined on 
                    	// this publication
                    	retVal = true;
                    	
                    	// Get the fields for the primary article.
                		Vector fieldsInArticle = ArticleSO.getFields(
                    			getArticleSO().getConnection(),
                    			getArticleSO().getDDB(), 
                    			getArticleSO().getServer(), 
                    			getArticleSO().getDatabase(), 
                    			getArticleSO().getOwner(),
                    			getArticleSO().getDisplayName());

                		// A null field list is treated as empty, so every row becomes unchecked.
                		if(fieldsInArticle==null)
                		{
                			fieldsInArticle = new Vector();
                		}
                		
                		JLabel fieldLabel;
                        for (int i = 0; i < fields.size(); i++) {
                            Vector rowData = (Vector)fields.elementAt(i);
                            // Element 1 is the name JLabel, because setFields has already inserted
                            // the Boolean at element 0.
                            fieldLabel = (JLabel)rowData.elementAt(1);
                            if (fieldLabel != null) {
                                String fieldName = fieldLabel.getText();
                                boolean isFound = false;
                                for (int j = 0;j < fieldsInArticle.size() && isFound == false;j++) {
                                    // Each entry of fieldsInArticle is a Vector with the field
                                    // name at element 0.
                                    if (fieldName.equals((String)((Vector)fieldsInArticle.elementAt(j)).elementAt(0))) {
                                        isFound = true;
                                    }
                                }
                                rowData.setElementAt(new Boolean(isFound), 0);
                            }
                        }
                    }
                }
            }
            catch (SQLException e) {
                // If a query fails after an article was found, the method still returns true. The
                // checkboxes keep whatever values they had reached at that point.
                Support.showDetailsError(getConnection(), getArticleSO().getClass(), getJDialog(), ASEMessageText.toString(e), e);
            }
            return retVal;
        }
        
        //---------------------------------------------------------
        // Events
        //---------------------------------------------------------

        /**
         * The keyboard is only used to set the checkbox in the first column
         */
        private void addKeyboardActions()
        {
            //Enter key
            KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
            ActionListener actionListener = new ActionListener()
                {
                    public void actionPerformed(ActionEvent actionEvent) {
                        // Toggling is blocked while an existing article makes the page read-only.
                        if (_articleExists == false) {
                            //See if there are any selected keys
                            int selectedRows[] = _table.getSelectedRows();
                            Boolean oldVal;
                            Boolean newVal;
                            
                            for (int i = 0;i < selectedRows.length;i++) {
                                oldVal = (Boolean)_tableModel.getValueAt(selectedRows[i], 0);
                                //Reverse the value
                                newVal = new Boolean(!oldVal.booleanValue());
                                
                                _tableModel.setValueAt(newVal, selectedRows[i], 0);
                                
                                // Firing a cell update makes the checkbox cell redraw at once.
                                _tableModel.fireTableCellUpdated(selectedRows[i], 0);
                            }
                            SetWizardButtons();
                        }
                    }
                };
            // WHEN_FOCUSED means Enter and Space toggle only while the table itself has focus. The
            // same listener is registered for both keys.
            _table.registerKeyboardAction(actionListener, key, JComponent.WHEN_FOCUSED);

            //Space bar
            key = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
            _table.registerKeyboardAction(actionListener, key, JComponent.WHEN_FOCUSED);
        }
        
        /**
         * Turn a mouse click into setting the checkbox in the first column
         */
        private void addMouseActions()
        {
            MouseAdapter actionListener = new MouseAdapter()
                {
                    public void mouseReleased(MouseEvent event) {
                        if (_articleExists == false) {
                            // Only a plain click, with no Shift, Control, Alt or Meta held, inside
                            // column 0 toggles the box. Modified clicks are left to the table's
                            // normal selection handling.
                            int col = _table.columnAtPoint(event.getPoint());
                            int row = _table.rowAtPoint(event.getPoint());
                            
                            if (col == 0) {
                                if (event.isShiftDown() == false && event.isControlDown() == false && event.isAltDown() == false && event.isMetaDown() == false) {
                                    Boolean oldVal;
                                    Boolean newVal;

                                    //Plain click
                                    oldVal = (Boolean)_tableModel.getValueAt(row, 0);
                                    
                                    //Reverse the value
                                    newVal = new Boolean(!oldVal.booleanValue());
                                    
                                    //Set the new value
                                    _tableModel.setValueAt(newVal, row, 0);
                                    
                                    _tableModel.fireTableCellUpdated(row, 0);
                                }
                            }
                            // The Next state is re-evaluated after any mouse release on an
                            // editable page, even outside column 0.
                            SetWizardButtons();
                        }
                    }
                };
            _table.addMouseListener(actionListener);
        }
        
        /**
         * Release the page resources
         */
        public void releaseResources()
        {
            // Listeners are removed from the buttons before the panel is released. The key and
            // mouse handlers are attached to the table, which is dropped by clearing its
            // reference.
            _panel.cbClear.removeActionListener(this);
            _panel.cbSelectAll.removeActionListener(this);
            _panel.releaseResources();

            _panel = null;
            _table = null;
            _tableModel = null;
            super.releaseResources();
        }

 
    }


    
    /**
     *  Page for summary information 
     */
    class ArticleWizBOPage3 extends SummaryWizBOPage
    {
        
        //---------------------------------------------------------- 
        // Constructors
        //---------------------------------------------------------- 

        public ArticleWizBOPage3(ArticleWizard controller)
        {
            // The summary page is built with the database wizard image.
            super(controller, ASEImages.getDatabaseWizardImage());            
        }

        //---------------------------------------------------------- 
        // ASARTICLEPage
        //---------------------------------------------------------- 
        /**
         *  Enable components
         */
        public void enableComponents()
        {
        	// The summary is rebuilt from the first two pages on every visit, so edits made after
        	// going Back appear here.
        	setSummaryInfo(setSummaryPageInfo());
        }

    }
    
    //---------------------------------------------------------
    // Helpers
    //---------------------------------------------------------
	/**
	 * Helper to fetch the bo.
	 */
	public PublicationBO getParentBO()
	{
		// This assumes the wizard's parent is the PublicationBO passed to the constructor.
		return (PublicationBO)getParent();
	}
	
	
    /** Get the SO */
    public ArticleSO getArticleSO()
    {
        // This assumes the wizard's SO is the ArticleSO passed to the constructor.
        return (ArticleSO)getSO();
    }

}
