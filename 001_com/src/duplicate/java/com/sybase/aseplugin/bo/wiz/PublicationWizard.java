/*
 * Runs a four-step wizard that creates a publication for the parent connection's server and
 * database, then one article for each table or stored procedure it covers. Step one takes the
 * name. Step two chooses all tables and/or all procedures, or an explicit pick. Step three, shown
 * only for an explicit pick, lists every table and procedure with per-object column checkboxes,
 * and step four shows a summary built from steps one to three. The inner PubItemTable and
 * PubFieldTable keep their rows as Vectors that the JTable models display directly, so selection
 * changes live in those rows. Finish creates the publication, then its articles from either a
 * fresh database listing or the step-three rows, then refreshes the parent node.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.ConnectionBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.PubWizGODBItemPage;
import com.sybase.aseplugin.go.wiz.PubWizGONewPubPage;
import com.sybase.aseplugin.go.wiz.PubWizGOSelectPage;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.so.PublicationSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.RLMetaData;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCContainer2;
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
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

/**
 * Owns the publication object and the parent connection node. The inner page classes read and
 * write the publication through getMySO(), and the finish step turns the state they collected into
 * database objects.
 */
public class PublicationWizard extends ASEBaseWizardDialog2
{
   //------------------------------------------------------------------
   // Members
   //------------------------------------------------------------------

   private ImageIcon _wizardImage;
   /**
    * Initialised after the superclass constructor returns, so getParent() sees the container
    * handed to super. The cast requires the wizard to be opened from a ConnectionBO node, and the
    * constructor reads the server and database from it.
    */
   private ConnectionBO _connBO = (ConnectionBO) getParent();
   private PublicationSO _pubSO;

   //------------------------------------------------------------------
   // Constructors
   //------------------------------------------------------------------

   public PublicationWizard(PublicationSO so, SCContainer2 container)
   {
      super(so, container);
      _pubSO = so;
      //need to get the current server/db and initialize the PublicationSO.
      _pubSO.setServer(((ConnectionSO)_connBO.getSO()).getServer());
      _pubSO.setDatabase(((ConnectionSO)_connBO.getSO()).getDatabase());

      // One icon instance is shared by pages 1 to 3 and is handed to the summary page as an Image.
      _wizardImage = new ImageIcon(ASEImages.getDatabaseWizardImage());
        
   }

   //------------------------------------------------------------------
   // Public Methods
   //------------------------------------------------------------------

   public SCPageController[] getPages()
   {
      // Pages 1 to 3 sit at indexes 0 to 2. setSummaryPageInfo and createArticles cast
      // _pageControllers entries by these positions, so reordering this array breaks those casts.
      // The last page receives this wizard twice: once as its parent and once to pull the summary
      // text.
      return new SCPageController[]
         {  new PubWizBOPage1(this, _wizardImage),
            new PubWizBOPage2(this, _wizardImage),
            new PubWizBOPage3(this, _wizardImage),
            new PubWizBOPage4(this, this, _wizardImage)
         };
   }
   
   public PublicationSO getMySO()
   {
      return _pubSO;
   }

   public ConnectionBO getParentBO()
   {
      return _connBO;
   }

   /**
    * Runs the three steps in order. The publication must exist before articles that point to it
    * are created, and the parent connection node is refreshed last so it lists the new
    * publication. An exception from any step is shown in a detail dialog and makes the method
    * return false; true is returned only when all three steps finished.
    */
   public boolean onWizardFinish()
   {
      boolean ok = false;
      try
      {
         _pubSO.create();
         this.createArticles();
         _connBO.refresh();
         ok = true;
      }
      catch (Exception e)
      {
         Support.showDetailsError(_pubSO.getClass(), MessageText.toString(e), e);
      }
      return ok;
   }

   //------------------------------------------------------------------
   // Private Methods
   //------------------------------------------------------------------

   private void createArticles() throws Exception
   {
      //Get all the user selected Articles information.
      if ( getMySO().isAllTables() || getMySO().isAllProcedures() )
      {
         //Only get all the tables and/or procedures in the database.
         PubItemTable itemTab = new PubItemTable();

         //Continue to create Articles from the ItemTable.
         //making the objects and adding them.
         for ( int i = 0; i < itemTab.size(); i++ )
         {
            // In all-objects mode the item list is reloaded from the database, so rows chosen on
            // page 3 play no part, and a row becomes an article only if its type matches a flag
            // set on page 2. For example, with only All tables checked, a database with 5 tables
            // and 3 procedures yields 5 table articles. No field list is set in this branch, and
            // the exists flag is the false written by getItems, because no field table is loaded
            // here.
            if ( ( getMySO().isAllTables() ) && ( itemTab.isTable( i ) ) )
            {
               ArticleSO artSO = new ArticleSO( getMySO().getConnection(), getMySO().getDDB());

               artSO.setPublication(getMySO());
               artSO.setTableType();
               artSO.setOwner(itemTab.getOwner(i));
               artSO.setArticleName(itemTab.getName(i));
               artSO.setArticleExists(itemTab.articleExists(i));
               artSO.create();
            }
            // Checked independently of the table branch. A row's type tag is either table or
            // procedure, so at most one branch creates an article per row.
            if ( ( getMySO().isAllProcedures() ) && ( itemTab.isProcedure( i ) ) )
            {
               ArticleSO artSO = new ArticleSO( getMySO().getConnection(), getMySO().getDDB());
               artSO.setPublication(getMySO());
               artSO.setProcedureType();
               artSO.setOwner(itemTab.getOwner(i));
               artSO.setArticleName(itemTab.getName(i));
               artSO.setArticleExists(itemTab.articleExists(i));
               artSO.create();
            }
         }

      }
      else
      {
         //The user selected objects, get info off of the
         //wizard GUI pages.

         //Need to pull out the ItemTable table from wizard page 3
         PubItemTable itemTab =
            ( (PubWizBOPage3) _pageControllers[2] ).getItemTable();
         // The page 3 table is built only when that page was activated in select mode; this
         // assertion flags the case where it never loaded.
         Debug.wassert(
                        itemTab != null,
                        this,
                        "Null item table");
            
         //Continue to create Articles from the ItemTable.
         //making the objects and adding them.
         for ( int i = 0; i < itemTab.size(); i++ )
         {
            // Only rows whose checkbox column is true become articles. Page 3's Next check has
            // already required at least one selected field for every selected table.
            if ( itemTab.isSelected( i ) )
            {
               ArticleSO artSO = new ArticleSO( getMySO().getConnection(), getMySO().getDDB());
               artSO.setPublication(getMySO());
               // The type tag decides the article kind; a row tagged neither way trips the
               // assertion.
               if ( itemTab.isTable( i ) )
                  artSO.setTableType();
               else if ( itemTab.isProcedure( i ) )
                  artSO.setProcedureType();
               else
                  Debug.wassert(
                                 false,
                                 this,
                                 "Invalid Article type");

               artSO.setOwner(itemTab.getOwner( i ));
               artSO.setArticleName(itemTab.getName( i ));
               artSO.setArticleExists(itemTab.articleExists( i ));
               // The field list is the compact id string from PubFieldTable.getFields; for
               // example, selected column ids 1, 2, 3 and 5 give "1-3,5".
               artSO.setNewFields(itemTab.getFields( i ));
               artSO.create();
            }   
         }
      }
   }

   /**
    * Drops the references to the image, pages, parent node and publication before the superclass
    * releases its own resources. Any later call that reaches these fields sees null.
    */
   public void releaseResources()
   {
         _wizardImage = null;
		 _pageControllers = null;
		 _connBO = null;
		 _pubSO = null;
		 super.releaseResources();
   }
     
   /**
    * Concatenates the summary text of pages 1 to 3 in page order, and page 4 calls it each time it
    * becomes active. Despite its name it sets nothing and only returns the string.
    */
   public String setSummaryPageInfo()
   {
      String summaryInfoStr = "";

      summaryInfoStr += ((PubWizBOPage1) _pageControllers[0]).getSummaryInfo();
      summaryInfoStr += ((PubWizBOPage2) _pageControllers[1]).getSummaryInfo();
      summaryInfoStr += ((PubWizBOPage3) _pageControllers[2]).getSummaryInfo();

      return summaryInfoStr;
   }
   

/*
 ******************************************************************************
 ******************************************************************************
 *  wizard page Controllers Section
 ******************************************************************************
 ******************************************************************************
 */


   //------------------------------------------------------------------
   //       CLASS PubWizBOPage1
   //         Page 1  Name of the publication
   //------------------------------------------------------------------

   class PubWizBOPage1 extends ASEBaseWizardPage2 implements DocumentListener
   {
      //------------------------------------------------------------------
      // Members
      //------------------------------------------------------------------
      private PubWizGONewPubPage _panel;

      //------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------

      public PubWizBOPage1(PublicationWizard wizard, ImageIcon wizardImage )
      {
         // The title key selects the page heading. The panel instance created here is fetched back
         // through getJPanel() so that its widgets can be wired.
         super(wizard, new PubWizGONewPubPage(), MessageText.getString("MSG_ADD_PUB_WIZ_TITLE"));
         _panel = (PubWizGONewPubPage)getJPanel();
         
         _panel.labelImage.setIcon(wizardImage);
      }

      //------------------------------------------------------------------
      // Public Methods
      //------------------------------------------------------------------
      public void init()
      {
         // Listening on the document rather than on key events makes Next follow typing, deletion
         // and paste alike.
         _panel.textName.getDocument().addDocumentListener( this );

         //Set focus on the name textbox.
         _panel.textName.requestFocus();
      }

      /**
       * Re-evaluates Next on each activation, so returning to this page with an empty name keeps
       * Next disabled.
       */
      public boolean onSetActive()
      {
         SetWizardButtons();
         return true;
      }

      /**
       * All three document callbacks simply recompute Next from the current text.
       */
      public void insertUpdate( DocumentEvent e )
      {
         SetWizardButtons();
      }

      public void changedUpdate( DocumentEvent e )
      {
         SetWizardButtons();
      }

      public void removeUpdate( DocumentEvent e )
      {
         SetWizardButtons();
      }

      /**
       * The name is written to the publication only on Next, so later pages and the summary see
       * the last value confirmed here.
       */
      public int onWizardNext()
      {
    	 //save page-specific info
         getMySO().setPubName( _panel.textName.getText() );
         return super.onWizardNext();
      }

      public String getSummaryInfo()
      {
         // Reads the name back from the publication rather than from the text field, so the
         // summary shows what onWizardNext stored.
         return MessageFormat.format(MessageText.getString("SUM_PUB_NAME"), new String[]
         {
            getMySO().getDisplayName()
         });
      }

      //------------------------------------------------------------------
      // Private Methods
      //------------------------------------------------------------------

      private void SetWizardButtons()
      {
         // Next is enabled for any non-empty text. A name of only spaces still counts, since no
         // trimming happens here.
         boolean enableNext = ( _panel.textName.getText() != null && _panel.textName.getText().length() > 0 );
         enableNextButton( enableNext );

      }
   }


   //------------------------------------------------------------------
   //       CLASS PubWizBOPage2
   //         Page 2  which objects of the DB should be publish
   //------------------------------------------------------------------

   class PubWizBOPage2 extends ASEBaseWizardPage2 implements ActionListener
   {
      //------------------------------------------------------------------
      // Members
      //------------------------------------------------------------------
      PubWizGODBItemPage _panel;

      //------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------

      public PubWizBOPage2(PublicationWizard wizard, ImageIcon wizardImage)
      {
         super(wizard, new PubWizGODBItemPage(), MessageText.getString("MSG_ADD_PUB_WIZ_PUBLISH"));
         _panel = (PubWizGODBItemPage)getJPanel();
         _panel.labelImage.setIcon(wizardImage);
      }

      //------------------------------------------------------------------
      // Public Methods
      //------------------------------------------------------------------
      
      public void init()
      {
         // Both radio buttons and both check boxes feed actionPerformed, which adjusts the check
         // boxes and then Next.
         _panel.radioAll.addActionListener( this );
         _panel.radioSelect.addActionListener( this );

         _panel.cbTables.addActionListener( this );
         _panel.cbProc.addActionListener( this );

         //set focus on the radioAll button
         _panel.radioAll.requestFocus();
      }

      /**
       * Recomputes Next on each activation from the current radio and check box state.
       */
      public boolean onSetActive()
      {
         SetWizardButtons();
         return true;
      }

      /**
       * Switching to explicit selection clears and disables both check boxes, so the flags and the
       * summary never keep a stale all-tables choice. Switching back to all only re-enables them,
       * leaving both unchecked and Next disabled until one is ticked.
       */
      public void actionPerformed( ActionEvent e )
      {
         //See if the radio button to select all was selected.
         if ( e.getSource() == _panel.radioAll )
         {
            _panel.cbTables.setEnabled( true );
            _panel.cbProc.setEnabled( true );
         }
         else if ( e.getSource() == _panel.radioSelect )
         {
            _panel.cbTables.setSelected( false );
            _panel.cbTables.setEnabled( false );
            _panel.cbProc.setSelected( false );
            _panel.cbProc.setEnabled( false );
         }

         SetWizardButtons();
      }
      
      /**
       * Both flags are cleared first, so that returning to this page and switching to explicit
       * selection undoes an earlier all choice. Page 3 hides itself, and createArticles takes its
       * all-objects branch, whenever either flag ends up true.
       */
      public int onWizardNext()
      {
    	 //save page-specific info
         getMySO().setAllTables(false);
         getMySO().setAllProcedures(false);
         if ( _panel.radioAll.isSelected() )
         {
            if ( _panel.cbTables.isSelected() )
            {
               getMySO().setAllTables( true );
            }
            if ( _panel.cbProc.isSelected() )
            {
               getMySO().setAllProcedures( true );
            }
         }

         return super.onWizardNext();
      }

      /**
       * The heading text is always included. The all-tables and all-procedures texts are appended
       * only in all mode, so explicit mode adds nothing here and page 3 lists the chosen objects
       * instead.
       */
      public String getSummaryInfo()
      {
         String summaryInfo = MessageText.getString("SUM_PUB_SELECTED_ART");

         if ( _panel.radioAll.isSelected() )
         {
            if ( _panel.cbTables.isSelected() )
            {
               summaryInfo += MessageText.getString("SUM_PUB_ALL_TABLES");
            }

            if ( _panel.cbProc.isSelected() )
            {
               summaryInfo += MessageText.getString("SUM_PUB_ALL_SP");
            }
         }
         return summaryInfo;
      }


      //------------------------------------------------------------------
      // Private Methods
      //------------------------------------------------------------------

      private void SetWizardButtons()
      {
         // In all mode at least one of the two check boxes must be ticked. Explicit mode always
         // allows Next, because page 3 checks the chosen objects. Neither radio button being
         // selected is treated as an invalid state.
         if (_panel.radioAll.isSelected())
         {
            if ( _panel.cbTables.isSelected() ||
               _panel.cbProc.isSelected() )
            {
               enableNextButton( true );
            }
            else
            {
               enableNextButton( false );
            }
         }
         else if (_panel.radioSelect.isSelected())
         {
            enableNextButton( true );
         }
         else
         {
            Debug.wassert( false, this,"Radio Buttons are not set correctly");
         }
      }
   }


   /**
    * Builds two linked grids. The upper one lists every table and procedure with a checkbox; the
    * lower one shows the columns of the row currently selected above. Toggling fields writes
    * straight into the field table cached in the selected item row.
    */
   class PubWizBOPage3 extends ASEBaseWizardPage2 implements ActionListener, ListSelectionListener
   {
      /**
       * Built lazily on the first activation; createArticles reads it through getItemTable().
       */
      PubItemTable _itemTable = null;

      //------------------------------------------------------------------
      // Members
      //------------------------------------------------------------------
      PubWizGOSelectPage _panel;
      JTable _jtItems;
      JLabelTableModel _jItemModel;
      /**
       * Default instructions captured in init, so loadFields can restore them after showing the
       * read-only text.
       */
      private String _newArtInstructions;
      /**
       * Points at the cached PubFieldTable of the selected item row, not a copy; setAllFields and
       * checkItemSelection act on it.
       */
      PubFieldTable _fieldTable = null;
      JTable _jtFields;
      JLabelTableModel _jFieldModel;
      //------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------

      public PubWizBOPage3(PublicationWizard wizard, ImageIcon wizardImage)
      {
         super(wizard, new PubWizGOSelectPage(), MessageText.getString("MSG_ADD_PUB_WIZ_SELECT"));
         _panel = (PubWizGOSelectPage)getJPanel();
         _panel.labelImage.setIcon(wizardImage);
         
      }

      //------------------------------------------------------------------
      // Public Methods
      //------------------------------------------------------------------

      public void init()
      {
         _panel.btnClearAll.addActionListener( this );
         _panel.btnSelectAll.addActionListener( this );

         //Capture the default label text and keep it for later use.
         _newArtInstructions = _panel.labelDesc.getText();
      }

      /**
       * Returning false here happens before the lazy loads, so the database is not queried for
       * items in all mode. The item and field tables are built once and kept, so selections
       * survive going Back and then Next again.
       */
      public boolean onSetActive()
      {
         // If the option All tables and All procedure was selected
         // then don't show this page
         if( (getMySO().isAllTables()) || (getMySO().isAllProcedures()) )
         {
            return false;
         }

         if ( _itemTable == null )
         {
            InitItemTable();
         }
         if ( _fieldTable == null )
         {
              InitFieldTable();
         }
         SetWizardButtons();
         return true;
      }

      /**
       * Select All and Clear All set every field of the loaded field table, then
       * checkItemSelection syncs the item's checkbox. Select All ticks the item; Clear All unticks
       * it only if it is a table.
       */
      public void actionPerformed( ActionEvent e )
      {
         if ( e.getSource() == _panel.btnClearAll || e.getSource() == _panel.btnSelectAll )
         {
            setAllFields( e.getSource() == _panel.btnSelectAll );
            checkItemSelection();
            SetWizardButtons();
         }
      }

      /**
       * Ignores intermediate events while a selection change is still adjusting, and loads fields
       * only for the final row. A cleared selection (row -1) leaves the field view as it was.
       */
      public void valueChanged( ListSelectionEvent e )
      {
         if ( !e.getValueIsAdjusting() )
         {
            int rowIndex = _jtItems.getSelectedRow();
            if ( rowIndex >= 0 )
            {
               loadFields( rowIndex );    
            }
         }
      }

      /**
       * Scans every row, loading through getFieldTable any field table that was never viewed. A
       * selected table with no selected fields stops the step with an error naming its owner and
       * name, and -1 is returned instead of the base result. A table whose field list failed to
       * load is empty, so it also fails this check. Procedures are not checked.
       */
      public int onWizardNext()
      {
         try
         {
            //Check to see if the table has fields, if so then make sure that 
            //some field have been selected, display a error message that at 
            //least one field needs to be selected otherwise.
            for ( int i = 0; i < _itemTable.size(); i++ )
            {
               if ( ( _itemTable.isSelected( i ) ) && ( _itemTable.isTable( i ) ) )
               {
                  boolean foundFields = false;
			   
                  PubFieldTable tempTable = _itemTable.getFieldTable( i );
                  if ( tempTable != null )
                  {
                     foundFields = tempTable.anyFieldsSelected();
                  }
   
                  if ( !foundFields )
                  {
                     Support.showError(
                        MessageFormat.format(
                           MessageText.getString("ERR_NO_FIELDS_SELECT"),
                           new String[]
                           {
                              _itemTable.getOwner( i ),
                              _itemTable.getName ( i )
                           }));
                     return -1;
                  }
               }
            }
         }
         catch (Exception e)
         {
            // A metadata error while lazily loading a field table is shown and also returns -1.
            Support.showDetailsError(getClass(), MessageText.toString(e), e);
            return -1;
         }
         return super.onWizardNext();
      }

      public String getSummaryInfo()
      {
         String tableInfo = "";
         // In all mode page 3 was skipped and _itemTable may never have been built, so the row
         // list is produced only in explicit mode. Each selected row adds a tab-indented
         // owner.name line.
         if ( !getMySO().isAllTables() && !getMySO().isAllProcedures() )
         {
            for (int i = 0; (i < _itemTable.size()); i++ )
            {
               if ( _itemTable.isSelected( i ) )
               {
                  tableInfo += "\t" + _itemTable.getOwner(i) + "." + _itemTable.getName(i) + "\n";
               }
            }
         }
         return(tableInfo);
      }

      //------------------------------------------------------------------
      // Private Methods
      //------------------------------------------------------------------

      final void SetWizardButtons()
      {
         // Next is always allowed here; the per-table field rule is enforced in onWizardNext
         // instead of by disabling the button.
         enableNextButton( true );
      }

      public PubItemTable getItemTable()
      {
         return(_itemTable);
      }

      /**
       * Builds the item grid model over the very Vector held by PubItemTable, so setSelection
       * changes appear after fireTableCellUpdated without any copying. The header of the checkbox
       * column is a single space.
       */
      private void InitItemTable()
      {
         Vector colNames = new Vector();
         colNames.addElement( " " );
         colNames.addElement( MessageText.getString("DISP_ITEM_HDR") );
         colNames.addElement( MessageText.getString("DISP_OWNER_HDR") );

         try
         {
            _itemTable = new PubItemTable();
         }
         catch (SQLException exc)
         {
            // On a metadata failure the error is shown and the view setup below is skipped.
            Support.showDetailsError(getClass(), getJDialog(), MessageText.toString(exc), exc);
            return;
         }
         finally 
         {
            if ( _itemTable != null )
               _jItemModel = new JLabelTableModel(colNames, _itemTable.getTable() );
         }
         _jtItems = new JTable( _jItemModel );
         
         _panel.scrollItems.getViewport().setView( _jtItems );
         _jtItems.setBackground( SystemColor.window );
         _jtItems.setForeground( SystemColor.windowText );

         _jtItems.getTableHeader().setReorderingAllowed( false );
         // Single selection keeps exactly one row driving the field view at a time.
         _jtItems.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
         // JLabel cells, used for the name column, are drawn with MyCellRenderer so that the icon
         // shows beside the name.
         _jtItems.setDefaultRenderer( (new JLabel()).getClass(), new MyCellRenderer());

         // now set the sizes of each of the three columns so that they look nice
         TableColumnModel colModel = _jtItems.getColumnModel();
         Rectangle rec = new Rectangle();
         _panel.scrollItems.getBounds(rec);
         // Columns split the scroll pane's current width 10/55/35 percent; a 400-pixel pane gives
         // 40, 220 and 140 pixels. The bounds are read once, when the page first activates, so
         // later resizing does not rescale them.
         int iTmp = (int)(rec.width * 0.10);
         colModel.getColumn( 0 ).setWidth( iTmp );
         colModel.getColumn( 0 ).setPreferredWidth( iTmp );
         iTmp = (int)(rec.width * 0.55);
         colModel.getColumn( 1 ).setWidth( iTmp );
         colModel.getColumn( 1 ).setPreferredWidth( iTmp );
         iTmp = (int)(rec.width * 0.35);
         colModel.getColumn( 2 ).setWidth( iTmp );
         colModel.getColumn( 2 ).setPreferredWidth( iTmp );

         // add actions to the table
         addItemTableKeyboardActions();
         addItemTableMouseActions();

         // set the selection listener for the table
         _jtItems.getSelectionModel().addListSelectionListener( this );
      }

      /**
       * Enter and Space on the focused item grid toggle the selected row's checkbox. For a row
       * without an existing article, every field follows the new item state, so checking a table
       * selects all its columns. Rows with an existing article keep their field choices as loaded.
       */
      private void addItemTableKeyboardActions()
      {
         ActionListener allActions = new ActionListener()
         {
            public void actionPerformed( ActionEvent e )
            {
               int selRow = _jtItems.getSelectedRow();

               // turn on off the selection
               if ( selRow >= 0 )
               {
                  _itemTable.setSelection(
                     !_itemTable.isSelected(selRow), selRow );
                  // Column 0 is redrawn because the model shares the row Vector that setSelection
                  // just changed.
                  _jItemModel.fireTableCellUpdated( selRow, 0 );
                  if ( !_itemTable.articleExists( selRow ) )
                  {
                     setAllFields(
                        _itemTable.isSelected( selRow ) );
                  }
                  SetWizardButtons();
               }
            }
         };

         _jtItems.registerKeyboardAction(
            allActions, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED );

         _jtItems.registerKeyboardAction(
            allActions, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED );
      }

      /**
       * A mouse release in column 0 toggles the row under the pointer the same way the keyboard
       * action does, while setAllFields works on whichever field table is currently loaded.
       */
      private void addItemTableMouseActions()
      {
         MouseAdapter mouseAction = new MouseAdapter()
         {
            public void mouseReleased( MouseEvent e )
            {
               int selCol = _jtItems.columnAtPoint( e.getPoint() );
               int selRow = _jtItems.rowAtPoint( e.getPoint() );

               // was the selection column clicked
               if ( selCol == 0 )
               {
                  _itemTable.setSelection(
                     !_itemTable.isSelected(selRow), selRow );
                  _jItemModel.fireTableCellUpdated( selRow, 0 );
                  if ( !_itemTable.articleExists( selRow ) )
                  {
                     setAllFields(
                        _itemTable.isSelected( selRow ) );
                  }
                  SetWizardButtons();
               }
            }
         };

         _jtItems.addMouseListener(mouseAction);
      }

      /**
       * Keeps the selected item's checkbox consistent with its fields. Any selected field ticks
       * the item; no selected field unticks it only for tables, so a procedure stays ticked with
       * no fields.
       */
      final void checkItemSelection()
      {
         int selRow = _jtItems.getSelectedRow();
         if ( selRow >= 0 )
         {
            if ( _fieldTable.anyFieldsSelected() == true )
            {
               _itemTable.setSelection( true, selRow );
            }
            else if ( _itemTable.isTable( selRow ) )
            {
               _itemTable.setSelection( false, selRow );
            }
            _jItemModel.fireTableCellUpdated( selRow, 0 );
         }
      }

      /**
       * The field model starts with an empty Vector; loadFields later swaps in the row's data with
       * setData.
       */
      private void InitFieldTable()
      {
         Vector colNames = new Vector();
         colNames.addElement( " " );
         colNames.addElement( MessageText.getString("DISP_FIELD_HDR") );
         colNames.addElement( MessageText.getString("DISP_DATATYPE_HDR") );

         Vector fields = new Vector();
         _jFieldModel = new JLabelTableModel(colNames, fields );
         _jtFields = new JTable(_jFieldModel);
         _jtFields.setDefaultRenderer( (new JLabel()).getClass(), new MyCellRenderer());
         _panel.scrollFields.getViewport().setView( _jtFields );
         _jtFields.setBackground( SystemColor.window );
         _jtFields.setForeground( SystemColor.windowText );
         _jtFields.getTableHeader().setReorderingAllowed( false );
         // Multiple-interval selection lets Space or Enter toggle several field rows in one step.
         _jtFields.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
         
         // now set the sizes of each of the three columns so that they look nice
         TableColumnModel colModel = _jtFields.getColumnModel();
         Rectangle rec = new Rectangle();
         _panel.scrollFields.getBounds(rec);
         // Column 0 gets 10 percent, and name and datatype each get 45 percent by reusing iTmp; a
         // 400-pixel pane gives 40, 180 and 180 pixels.
         int iTmp = (int)(rec.width * 0.10);
         colModel.getColumn( 0 ).setWidth( iTmp );
         colModel.getColumn( 0 ).setPreferredWidth( iTmp );
         iTmp = (int)(rec.width * 0.45);
         colModel.getColumn( 1 ).setWidth( iTmp );
         colModel.getColumn( 1 ).setPreferredWidth( iTmp );
         colModel.getColumn( 2 ).setWidth( iTmp );
         colModel.getColumn( 2 ).setPreferredWidth( iTmp );

         // add actions for key pressed and mouse clicked
         addFieldTableKeyboardActions();
         addFieldTableMouseActions();
      }

      /**
       * Applies only when the selected item has no existing article, so read-only fields cannot be
       * changed. Each highlighted field row is flipped on its own, so a mix of checked and
       * unchecked rows ends up swapped; then the item checkbox and Next are refreshed.
       */
      private void addFieldTableKeyboardActions()
      {
         ActionListener allActions = new ActionListener()
         {
            public void actionPerformed( ActionEvent e )
            {
               int selRow = _jtItems.getSelectedRow();
               if ( !_itemTable.articleExists( selRow ) )
               {
                  // turn on off the selection
                  int[] selRows = _jtFields.getSelectedRows();
                  for ( int i = 0; i < selRows.length; i++ )
                  {
                     _fieldTable.setSelection(
                        !_fieldTable.isSelected(selRows[i]), selRows[i] );
                     _jFieldModel.fireTableCellUpdated( selRows[i], 0 );
                  }
                  checkItemSelection();
                  SetWizardButtons();
               }
            }
         };

         _jtFields.registerKeyboardAction(
            allActions, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED );

         _jtFields.registerKeyboardAction(
            allActions, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED );
      }

      /**
       * selRow first holds the item row for the existing-article test, then is reused for the
       * field row under the pointer. A click with Shift, Ctrl, Meta or Alt held leaves the
       * checkbox unchanged, yet the item checkbox is still recomputed.
       */
      private void addFieldTableMouseActions()
      {
         MouseAdapter mouseAction = new MouseAdapter()
         {
            public void mouseReleased( MouseEvent e )
            {
               int selRow = _jtItems.getSelectedRow();
               if ( !_itemTable.articleExists( selRow ) )
               {
                  int selCol = _jtFields.columnAtPoint( e.getPoint() );
                  selRow = _jtFields.rowAtPoint( e.getPoint() );


                  // was the selection column clicked
                  if ( selCol == 0 )
                  {
                     if (  !e.isShiftDown() && 
                           !e.isControlDown() && 
                           !e.isMetaDown() && 
                           !e.isAltDown() )
                     {
                        // turn on off the selection
                        _fieldTable.setSelection(
                           !_fieldTable.isSelected(selRow), selRow );
                        _jFieldModel.fireTableCellUpdated( selRow, 0 );
                     }
                     checkItemSelection();
                     SetWizardButtons();
                  }
               }
            }
         };

         _jtFields.addMouseListener(mouseAction);
      }

      /**
       * Fetches the row's field table, loading it on first use, and points the field model at its
       * Vector. It then switches between an editable view and a read-only one, which greys the
       * text, blocks row selection, disables both buttons and shows the read-only instructions.
       */
      private void loadFields( int selRow )
      {
         Debug.wassert(selRow >= 0, this, "Invalid item table row number");

         try
         {
            // load the fields for the selected owner and item
            _fieldTable = _itemTable.getFieldTable( selRow );
            // setData makes the model show the row's own Vector, so field checkbox changes go
            // straight into the cached table.
            _jFieldModel.setData(_fieldTable.getTable());
            
            if ( _itemTable.articleExists( selRow ) )
            {
               // disable cell selection for the table
               _jtFields.setRowSelectionAllowed( false );
               _jtFields.setForeground( SystemColor.textInactiveText );
   
               // disable the select all and clear all buttons
               _panel.btnClearAll.setEnabled( false );
               _panel.btnSelectAll.setEnabled( false );
               _panel.labelDesc.setText(MessageText.getString("LABEL_ART_READONLY_FIELDS"));
            }
            else
            {
               // enable cell selection for the table
               _jtFields.setRowSelectionAllowed( true );
               _jtFields.setForeground( SystemColor.windowText );
   
               // enable the select all and clear all buttons
               _panel.btnClearAll.setEnabled( true );
               _panel.btnSelectAll.setEnabled( true );
               _panel.labelDesc.setText(_newArtInstructions);
            }
   
            // updateUI forces the field grid to redraw with the new data and foreground colour.
            _jtFields.updateUI();
         }
         catch (SQLException exc)
         {
            Support.showDetailsError(getClass(), getJDialog(), MessageText.toString(exc), exc);
         }
      }

      /**
       * Loops over the model's row count, which matches _fieldTable because the model holds that
       * table's Vector. A repaint is enough, since only cell values changed.
       */
      final void setAllFields( boolean isSelected )
      {
         for (int r = 0; r < _jFieldModel.getRowCount(); r++ )
         {
            _fieldTable.setSelection( isSelected, r );
         }
         _jtFields.repaint();
      }
   }
   

   /**
    * Static, so it holds the wizard in its own field and asks it for the summary each time it
    * becomes active. Going back and changing earlier pages therefore updates the text.
    */
   static class PubWizBOPage4 extends SummaryWizBOPage
   {
       private final PublicationWizard wizard;

      public PubWizBOPage4(PublicationWizard wizard, PublicationWizard parentWizard, ImageIcon wizardImage)
      {
        super(parentWizard, wizardImage.getImage());
        this.wizard = wizard;
      }

      public boolean onSetActive()
      {
         setSummaryInfo(wizard.setSummaryPageInfo());
         return true;
      }
   }


   //------------------------------------------------------------------
   //       CLASS PubItemTable
   //         Table used to present all Article selection criteria for
   //         the Publication Wizard
   //------------------------------------------------------------------

   class PubItemTable
   {
      //------------------------------------------------------------------
      // Members
      //------------------------------------------------------------------
      protected Vector _table;
      /**
       * Row layout after getItems: checkbox Boolean, name JLabel, owner String, type tag,
       * article-exists Boolean, then the cached PubFieldTable or null. These indexes line up only
       * when each metadata row holds exactly the name followed by the owner.
       */
      protected static final int SELECTION_COL = 0;
      protected static final int NAME_COL = 1;
      protected static final int OWNER_COL = 2;
      protected static final int TYPE_COL = 3;
      protected static final int ARTICLE_EXISTS_COL = 4;
      protected static final int FIELDS_COL =  5;

      //------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------
      public PubItemTable() throws SQLException
      {
         getItems();
      }

      //------------------------------------------------------------------
      // Public Methods
      //------------------------------------------------------------------
      public Vector getTable()
      {
         return _table;
      }

      /**
       * A null table counts as empty, so loops bounded by size() do nothing.
       */
      public int size()
      {
         int result = 0;

         if ( _table != null )
         {
            result = _table.size();
         }
         return result;
      }

      /**
       * Each accessor does nothing, or returns its default, when _table is null. An out-of-range
       * row throws ArrayIndexOutOfBoundsException from Vector.elementAt.
       */
      public void setSelection( boolean isSelected, int row )
      throws ArrayIndexOutOfBoundsException
      {
         if ( _table != null )
         {

            Vector colElement = (Vector)_table.elementAt( row );

	        Debug.wassert(
                        colElement != null &&
                        colElement.size() > 0,
                        this,
                        "Null or corrupt vector in item table");

            colElement.setElementAt( new Boolean( isSelected ), SELECTION_COL );
         }
      }

      public boolean isSelected( int row ) throws ArrayIndexOutOfBoundsException
      {
         boolean result = false;

         if ( _table != null )
         {
            Vector colElement = (Vector)_table.elementAt( row );
            
	        Debug.wassert(
                        colElement != null &&
                        colElement.size() > 0,
                        this,
                        "Null or corrupt vector in item table");

            result = ((Boolean)colElement.elementAt( SELECTION_COL )).booleanValue();
         }
         return result;
      }

      public String getName( int row ) throws ArrayIndexOutOfBoundsException
      {
         String result = null;

         if ( _table != null )
         {
            Vector colElement = (Vector)_table.elementAt( row );
	        Debug.wassert(
                        colElement != null &&
				        colElement.size() > NAME_COL,
                        this,
                        "Null or corrupt vector in item table");

            // The name is kept in a JLabel so the grid can show an icon; its text is the object
            // name.
            result = ((JLabel) colElement.elementAt( NAME_COL)).getText();
         }
         return result;
      }

      public String getOwner( int row ) throws ArrayIndexOutOfBoundsException
      {
         String result = null;

         if ( _table != null )
         {
            Vector colElement = (Vector) _table.elementAt( row );
	        Debug.wassert(
                        colElement != null &&
                        colElement.size() > OWNER_COL,
                        this,
                        "Null or corrupt vector in item table");

            result = (String) colElement.elementAt( OWNER_COL );
         }
         return result;
      }

      public String getType( int row ) throws ArrayIndexOutOfBoundsException
      {
         String result = null;

         if ( _table != null )
         {
            Vector colElement = (Vector)_table.elementAt( row );
            Debug.wassert(
                           colElement != null &&
                           colElement.size() > TYPE_COL,
                           this,
                           "Null or corrupt vector in item table");

            result = (String)(colElement.elementAt( TYPE_COL ));
         }
         return result;
      }

      public boolean isTable( int row ) throws ArrayIndexOutOfBoundsException
      {
         boolean result = false;

         if ( _table != null )
         {
            Vector colElement = (Vector)_table.elementAt( row );

            Debug.wassert(
                           colElement != null &&
                           colElement.size() > TYPE_COL,
                           this,
                           "Null or corrupt vector in item table");

            // Type tags are the literal strings written by getItems: table or procedure.
            result = (((String)colElement.elementAt( TYPE_COL )).equals("table")) ? true : false;
         }
         return result;
      }

      public boolean isProcedure( int row ) throws ArrayIndexOutOfBoundsException
      {
         boolean result = false;

         if ( _table != null )
         {
            Vector colElement = (Vector)_table.elementAt( row );

            Debug.wassert(
                           colElement != null &&
                           colElement.size() > TYPE_COL,
                           this,
                           "Null or corrupt vector in item table");

            result = (((String)colElement.elementAt( TYPE_COL )).equals("procedure")) ? true : false;
         }
         return result;
      }

      /**
       * False for every row until getFieldTable has loaded that row, because getItems writes false
       * and only setExistingArticle changes it.
       */
      public boolean articleExists( int row ) throws ArrayIndexOutOfBoundsException
      {
         boolean result = false;

         if ( _table != null )
         {
            Vector colElement = (Vector)_table.elementAt( row );

            Debug.wassert(
                           colElement != null &&
                           colElement.size() > ARTICLE_EXISTS_COL,
                           this,
                           "Null or corrupt vector in item table");

            result = ((Boolean)colElement.elementAt( ARTICLE_EXISTS_COL )).booleanValue();
         }
         return result;
      }

      /**
       * Requires the row's field table to have been loaded. The result is the compact id list,
       * such as "1-3,5".
       */
      public String getFields( int row ) throws ArrayIndexOutOfBoundsException
      {
         String result = "";

         if ( _table != null )
         {
            Vector colElement = (Vector)_table.elementAt( row );

	        Debug.wassert(
                        colElement != null &&
                        colElement.size() > FIELDS_COL,
                        this,
                        "Null or corrupt vector in item table");

            result = ((PubFieldTable)colElement.elementAt( FIELDS_COL )).getFields();
         }
         return result;
      }

      /**
       * Loads the row's field table on the first request and caches it in the row, so later calls
       * and the field grid share the same selections. At that moment it also looks up whether an
       * article already exists, which preselects that article's columns. A SQLException from the
       * lookup escapes after the table is cached, leaving the exists flag false.
       */
      public PubFieldTable getFieldTable( int rowNum )
      throws SQLException, ArrayIndexOutOfBoundsException
      {
         PubFieldTable result = null;

         if ( _table != null )
         {
            Vector colElement = (Vector)_table.elementAt( rowNum );
            Debug.wassert(
                           colElement != null &&
                           colElement.size() > FIELDS_COL,
                           this,
                           "Null or corrupt vector in item table");

            result = (PubFieldTable)colElement.elementAt( FIELDS_COL );
            if ( result == null )
            {
               result = new PubFieldTable(
                              getMySO().getConnection(),
                              getMySO().getDatabase(),
                              this.getOwner(rowNum),
                              this.getName(rowNum),
                              this.isTable(rowNum));
               colElement.setElementAt( result, FIELDS_COL );
               this.setExistingArticle(this.findArticle(result, rowNum), rowNum);
            }
         }
         return result;
      }

      /**
       * Stops at the first selected row; an empty table gives false.
       */
      public boolean anyItemsSelected()
      {
         boolean result = false;
         int selCtr = 0;

         while ( ( selCtr < this.size() ) && !result )
         {
            result = this.isSelected( selCtr );
            selCtr++;
         }
         return result;
      }

      //------------------------------------------------------------------
      // Private Methods
      //------------------------------------------------------------------
      private void setExistingArticle(boolean exists, int row)
      {
         if ( _table != null )
         {
            Vector colElement = (Vector)_table.elementAt( row );

	        Debug.wassert(
                        colElement != null &&
                        colElement.size() > ARTICLE_EXISTS_COL,
                        this,
                        "Null or corrupt vector in item table");

            colElement.setElementAt( new Boolean( exists ), ARTICLE_EXISTS_COL );
         }
      }

      /**
       * Merges tables and procedures into one list, tables first. Each metadata row gains a false
       * checkbox in front and has its name string swapped for an icon label. It then gets the type
       * tag, a false exists flag and an empty field-table slot appended.
       */
      private void getItems() throws SQLException
      {
         try
         {
            // get all tables and make a list out of them
            _table = RLMetaData.getTables(getMySO().getConnection(), getMySO().getDatabase());         
            ImageIcon i = new ImageIcon(ASEImages.getTableSmallImage());
            for( int x = 0; x < _table.size(); x++ )
            {
               Vector o = (Vector)_table.elementAt(x);
               o.insertElementAt(new Boolean(false), 0);

               String sName = (String)o.elementAt(1);
               JLabel jItem = new JLabel(sName, i, SwingConstants.CENTER);
               o.removeElementAt(1);
               o.insertElementAt(jItem, 1);
               o.addElement(new String("table"));
               o.addElement(new Boolean(false));
               o.addElement(null);
            }
   
            Vector procs = RLMetaData.getProcedures(getMySO().getConnection(), getMySO().getDatabase());
            i = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
            for( int x = 0; x < procs.size(); x++ )
            {
               Vector o = (Vector)procs.elementAt(x);          
               o.insertElementAt(new Boolean(false), 0);
   
               String sName = (String)o.elementAt(1);
               JLabel jItem = new JLabel( sName, i, SwingConstants.CENTER );
               o.removeElementAt(1);
               o.insertElementAt(jItem, 1);
               o.addElement(new String("procedure"));
               o.addElement(new Boolean(false));
               o.addElement(null);
               // Procedure rows are appended after all table rows, so procedure indexes follow
               // every table index.
               _table.addElement(o);
            }
         }
         catch(SQLException e)
         {
            // use an empty table
            _table = new Vector();
            // The error is passed on after the table is reset, so the constructor fails as well.
            throw e;
         }
      }

      /**
       * Returns true when at least one primary article already exists for this owner and name. In
       * that case a field is checked exactly when its name appears as the first entry of a row
       * from ArticleSO.getFields; for example, an article on columns a and c over a table with a,
       * b and c leaves a and c checked and b unchecked. An empty field table skips the lookup and
       * returns false.
       */
      private boolean findArticle(PubFieldTable theFields, int row) throws SQLException
      {
         Debug.wassert(theFields != null, this, "Invalid PubFieldTable parameter");
         Debug.wassert(row >= 0, this, "Invalid item table row index");

         boolean result = false;

         if ( theFields.size() > 0 )
         {
            Enumeration artFinder = ArticleSO.getPrimaryArticles(
                getMySO().getConnection(),
                getMySO().getDDB(),
                getMySO().getServer(),
                getMySO().getDatabase(),
                this.getOwner(row),
                this.getName(row));

            // A null enumeration is treated the same as no article.
            if( ( artFinder!= null ) && ( artFinder.hasMoreElements() ) )
            {
               // the primary article exists, check the fields
               result = true;
               Vector dbFields = ArticleSO.getFields(
                   getMySO().getConnection(),
                   getMySO().getDDB() ,
                   getMySO().getServer(),
                   getMySO().getDatabase(),
                   this.getOwner(row),
                   this.getName(row));

               if( dbFields == null )
               {
                  // treat a missing field list as empty
                  dbFields = new Vector();
               }

               // now flag all fields on the article that exist
               for ( int f = 0; f < theFields.size(); f++ )
               {
                  String theFieldName = theFields.getName(f);
                  boolean bFound = false;

                  for( int z = 0; (z < dbFields.size()) && !bFound; z++ )
                  {
                     if( theFieldName.equals(((Vector)(dbFields.elementAt(z))).elementAt(0)) )
                     {
                        // this field exists for the article
                        bFound = true;
                     }
                  }

                  // select the field only if it is part of the article
                  theFields.setSelection(bFound, f );
               }
            }
         }
         return result;
      }
   }

   //------------------------------------------------------------------
   //       CLASS PubFieldTable
   //         Table used to present all Field selection criteria for
   //         the Publication Wizard
   //------------------------------------------------------------------

   class PubFieldTable
   {
      //------------------------------------------------------------------
      // Members
      //------------------------------------------------------------------
      protected Vector _table;
      /**
       * Field row layout: checkbox Boolean, name JLabel, datatype String, Integer column id. It is
       * built from metadata rows holding the name, datatype and column id in that order.
       */
      protected static final int SELECTION_COL   = 0;
      protected static final int NAME_COL        = 1;
      protected static final int DATATYPE_COL    = 2;
      protected static final int COLID_COL       = 3;

      //------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------

      public PubFieldTable(
            ASConnection conn, String sDatabase, String sOwner, String sName, boolean isTable) throws SQLException
      {
         // Asserts the inputs, then loads the rows at once. A failure inside the load leaves an
         // empty table instead of propagating.
         Debug.wassert(conn != null, this, "Null connection parameter");
		 Debug.wassert(
                        sDatabase != null &&
                        sDatabase.length() > 0,
                        this,
                        "Null or empty database parameter");
		 Debug.wassert(
                        sOwner != null &&
                        sOwner.length() > 0,
                        this,
                        "Null or empty owner parameter");
         Debug.wassert(
                        sName != null &&
                        sName.length() > 0,
                        this,
                        "Null or empty item parameter");

         getFields(conn, sDatabase, sOwner, sName, isTable);
      }

      //------------------------------------------------------------------
      // Public Methods
      //------------------------------------------------------------------
      public Vector getTable()
      {
         return _table;
      }

      public int size()
      {
         int result = 0;
         if ( _table != null )
         {
            result = _table.size();
         }
         return result;
      }

      public void setSelection( boolean isSelected, int row )
      throws ArrayIndexOutOfBoundsException
      {
         if ( _table != null )
         {
            Vector colElement = (Vector)_table.elementAt( row );
	        Debug.wassert(
                        colElement != null &&
                        colElement.size() > 0,
                        this,
                        "Null or corrupt vector in field table");

            colElement.setElementAt( new Boolean( isSelected ), SELECTION_COL );
         }
      }

      public boolean isSelected( int row ) throws ArrayIndexOutOfBoundsException
      {
         boolean result = false;

         if ( _table != null )
         {
            Vector colElement = (Vector)_table.elementAt( row );
	        Debug.wassert(
                        colElement != null &&
                        colElement.size() > 0,
                        this,
                        "Null or corrupt vector in field table");
            result = ((Boolean)colElement.elementAt( SELECTION_COL )).booleanValue();
         }
         return result;
      }

      public String getName( int row ) throws ArrayIndexOutOfBoundsException
      {
         String result = null;
         if ( _table != null )
         {
            Vector colElement = (Vector)_table.elementAt( row );

	        Debug.wassert(
                        colElement != null &&
                        colElement.size() > NAME_COL,
                        this,
                        "Null or corrupt vector in field table");

            // A null label yields a null name.
            JLabel lblName = (JLabel) colElement.elementAt( NAME_COL );
            if ( lblName != null )
            {
               result = lblName.getText();
            }
         }
         return result;
      }

      public String getDatatype( int row ) throws ArrayIndexOutOfBoundsException
      {
         String result = null;

         if ( _table != null )
         {
            Vector colElement = (Vector)_table.elementAt( row );
            Debug.wassert(
                           colElement != null &&
                           colElement.size() > DATATYPE_COL,
                           this,
                           "Null or corrupt vector in field table");

	    result = (String)colElement.elementAt( DATATYPE_COL );
         }
         return result;
      }

      public int getColumnID( int row ) throws ArrayIndexOutOfBoundsException
      {
         int result = 0;

         if ( _table != null )
         {
            Vector colElement = (Vector) _table.elementAt( row );
            Debug.wassert(
                           colElement != null &&
                           colElement.size() > COLID_COL,
                           this,
                           "Null or corrupt vector in field table");

            // This column id is what getFields joins into the article's field list.
            result = ((Integer)colElement.elementAt( COLID_COL )).intValue();
         }
         return result;
      }

      public boolean anyFieldsSelected()
      {
         boolean result = false;
         int selCtr = 0;
         
         while ( ( selCtr < this.size() ) && !result )
         {
            result = this.isSelected( selCtr );
            selCtr++;
         }
         return result;
      }

      // return the list of the selected fields
      public String getFields()
      {
         // Joins the column ids of the selected rows into a comma list, folding runs of
         // consecutive ids into from-to ranges. Starting at -1 and -2 means the first selected id
         // always opens a new range and nothing is emitted before it. Trace with ids 1, 2, 3, 5, 7
         // and 8 selected: 1 opens a range, 2 and 3 extend it, 5 emits "1-3,", 7 emits "5,", 8
         // extends, and the tail adds "7-8", giving "1-3,5,7-8". No selection returns an empty
         // string.
         String result = "";

         // run through the table and build the list off the
         // selected items in the table
         int firstFieldID = -1;
         int secondFieldID = firstFieldID - 1;
         for ( int i = 0; i < size(); i++ )
         {
            if ( isSelected( i ) )
            {
               // Selected rows merge only when they are adjacent in table order and their ids rise
               // by one; ids out of order start a new range.
               int fID = getColumnID( i );

               // does this field extend the current range ?
               if ( fID == secondFieldID + 1 )
               {
                  secondFieldID = fID;
               }
               else
               {
                  // was there a field
                  if ( firstFieldID == secondFieldID )
                  {
                     result += Integer.toString( firstFieldID ) + ",";
                  }
                  else if ( firstFieldID < secondFieldID )
                  {
                     result += Integer.toString( firstFieldID ) + "-" + Integer.toString( secondFieldID ) + ",";
                  }

                  // reset the first field and second fields
                  firstFieldID = secondFieldID = fID;
               }
            }
         }
         // was there a field that was found
         if ( firstFieldID == secondFieldID )
         {
            // The last range is flushed without a trailing comma, unlike the ranges emitted inside
            // the loop.
            result += Integer.toString( firstFieldID );
         }
         else if ( firstFieldID < secondFieldID )
         {
            result += Integer.toString( firstFieldID ) + "-" + Integer.toString( secondFieldID );
         }

         return result;
      }

      //------------------------------------------------------------------
      // Private Methods
      //------------------------------------------------------------------
      private void getFields(ASConnection conn, String sDatabase, String sOwner,
            String sName, boolean isTable) throws SQLException
      {
		 Debug.wassert(
                        sOwner != null &&
                        sOwner.length() > 0,
                        this,
                        "Null or empty item owner parameter");

         Debug.wassert(
                        sName != null &&
                        sName.length() > 0,
                        this,
                        "Null or empty item name parameter");

         try
         {
            // Order matters: addKeyIcon reads element 0 as the field name string, so it must run
            // before the checkbox Boolean is inserted at index 0. A SQLException from either
            // lookup is caught and leaves an empty table, which page 3 then reports as a table
            // with no selected fields.
            _table = RLMetaData.getFieldData(conn, sDatabase, sOwner, sName);

            // add the primary key icon to the list (no key fields are
            // looked up for procedures)
            addKeyIcon(conn, sDatabase, sOwner, sName, isTable);

            // add a "selection" entry for each column of data
            for ( int i = 0; i < _table.size(); i++ )
            {
               ((Vector)_table.elementAt( i )).insertElementAt( new Boolean( false ), 0 );
            }
         }
         catch(SQLException e)
         {
            // the field table is empty because an error occurred.
            // just create an empty table but don't throw the exception
            _table = new Vector();
         }
      }

      /**
       * Replaces each row's name string with a JLabel that carries the key icon when the name is
       * in the primary key list, and a blank icon otherwise. Procedures skip the key lookup, so
       * all of their rows get the blank icon.
       */
      private void addKeyIcon(
         ASConnection conn,
         String sDatabase,
         String sOwner,
         String sName,
         boolean isTable)
         throws SQLException
      {
         ImageIcon iconPrimaryKey = new ImageIcon( ASEImages.getPrimaryKeySmallImage() );
         ImageIcon iconBlank = new ImageIcon(RLImages.getEmptySmallImage());

         // get the primary key information for this table
         Vector vKeyFields = new Vector();
         if(isTable) {
         	vKeyFields = RLMetaData.getKeyFields(conn, sDatabase, sOwner, sName);   
         }
                  
         // add an "icon" entry for the primary key or a blank
         // placeholder for the normal field
         for ( int i = 0; i < _table.size(); i++ )
         {
            Vector oTable = (Vector)_table.elementAt( i );
            String rName = (String)oTable.elementAt( 0 );
            boolean bFound = false;
            for( int k = 0; k < vKeyFields.size() && !bFound; k++ )
            {
               if( rName.equals((String)vKeyFields.elementAt(k)) )
               {
                  bFound = true;
               }
            }
            JLabel jItem = null;
            if( bFound )
               jItem = new JLabel( rName, iconPrimaryKey, SwingConstants.CENTER );
            else
               jItem = new JLabel( rName, iconBlank, SwingConstants.CENTER );

            // The label takes the name's place at index 0, so the row keeps its length and column
            // positions.
            oTable.removeElementAt( 0 );
            oTable.insertElementAt( jItem, 0 );
         }
      }
   }

}
