package com.sybase.aseplugin.bo;

import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASAToolBarButton;
import com.sybase.asa.QueryEditor.ASEQueryEditor;
import com.sybase.asa.QueryEditor.DefaultASEQueryModel;
import com.sybase.asa.QueryEditor.DefaultQueryModel;
import com.sybase.asa.QueryEditor.QueryEditorDialog;
import com.sybase.asa.QueryEditor.QueryModel;
import com.sybase.aseisqlplugin.ASEISQLPlugin;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.PrintingDialog;
import com.sybase.aseplugin.go.ASEEditor;
import com.sybase.aseplugin.so.ASEBaseCodeItemSO;
import com.sybase.aseplugin.so.SOCodeItemInterface;
import com.sybase.central.DefaultSCDetailsContainer;
import com.sybase.central.DefaultSCItem3;
import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.central.editor.PrinterJobListener;
import com.sybase.util.ClipboardManager;
import com.sybase.util.DialogUtils;
import com.sybase.util.ImageLoader;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * Code tab of a details viewer. It holds one editor with a code object's create text, shows the
 * caret line and column in the status bar, and saves by dropping and recreating the object. The
 * editor and the details container are built only in onOpen, so they stay null until then.
 */
class CodeDetailsPanel extends JPanel
   implements SCDetailsPanel4, CaretListener, FocusListener
{
   /**
    * Ids of the commands this panel handles. They share one switch with the edit ids 101 to 109 in
    * EditorSCItem.onCommand, so they must stay distinct from those.
    */
   static final int SAVE = 3001;
   static final int REVERT = 3002;
   static final int PRINT = 3003;
   static final int FIND_REPLACE = 3004;
   static final int FIND_NEXT = 3005;
   static final int QUERY_EDITOR = 3006;

   /**
    * Backs handlesCommand. A new id has to be added both here and to the switch in
    * EditorSCItem.onCommand.
    */
   private static TreeSet<Integer> _cmds = new TreeSet<Integer>();
   static
   {
      _cmds.add(new Integer(SAVE));
      _cmds.add(new Integer(REVERT));
      _cmds.add(new Integer(PRINT));
      _cmds.add(new Integer(FIND_REPLACE));
      _cmds.add(new Integer(FIND_NEXT));
      _cmds.add(new Integer(QUERY_EDITOR));
   }

   /**
    * True only for the six ids above. The edit ids 101 to 109 return false even though
    * EditorSCItem handles them.
    */
   static boolean handlesCommand(int cmdId)
   {
      return _cmds.contains(new Integer(cmdId));
   }

   private SCViewerManager _viewerManager = null;
   private String _panelName = "";
   private ASEBaseCodeContainer _container = null;
   private CodeDetailsContainer _codeDetailsContainer = null;
   private boolean _isOpen = false;
   private ASAEditor _editor = null;
   private boolean _hasFocus = false;
   private JPanel _statusBarPanel = new JPanel();
   private JLabel _lineTextLabel = new JLabel("1");
   private JLabel _columnTextLabel = new JLabel("1");
   private String _codeName; // Used by printing
   /**
    * This one item is reported as the viewer's selection on every caret move and focus gain (see
    * updateItem).
    */
   private EditorSCItem _editorSCItem = new EditorSCItem();
   /**
    * Set in onOpen from the database option DB_OP_DDL_IN_TRAN, negated. When true, the editor is
    * not editable, the query editor is disabled and the save tooltips say why.
    */
   private boolean _readOnly;

   //
   // Icons for menus and toolbar.
   ImageIcon _saveImage = new ImageIcon(ASEImages.getSaveToDBSmallImage());
   ImageIcon _queryEditorImage =
      new ImageIcon(ASEImages.getQueryEditorSmallImage());

   ImageIcon _findImage =
      ImageLoader.getImageIcon(ImageLoader.class, "find", 1004);
      
   // Larger toolbar images on Mac OS X
   ImageIcon _saveToolbarImage = ASEUtils.OS_MAC_OS_X ? 
		   								new ImageIcon(ASEImages.getSaveToDBLargeImage()) : 
		   								_saveImage;
   ImageIcon _queryEditorToolbarImage = ASEUtils.OS_MAC_OS_X ? 
		   								new ImageIcon(ASEImages.getQueryEditorLargeImage()) : 
		   								_queryEditorImage;
   
   ASAToolBarButton _saveToolBarButton =
      new ASAToolBarButton(SAVE, _saveToolbarImage, 
    		  ASEUtils.getString("BBTN_SAVE"));
   ASAToolBarButton _printToolBarButton =
      new ASAToolBarButton(PRINT,
         ImageLoader.getImageIcon(ImageLoader.class, "print", 1000),
         ASEUtils.getString("EDIT_TTIP_PRINT"));
   ASAToolBarButton _findToolBarButton =
      new ASAToolBarButton(FIND_REPLACE,
         ImageLoader.getImageIcon(ImageLoader.class, "find", 1000),
         ASEUtils.getString("CONTEXT_MENU_FIND_REPLACE_TEXT"));
   ASAToolBarButton _queryToolBarButton =
      new ASAToolBarButton(QUERY_EDITOR, _queryEditorToolbarImage,
         ASEUtils.getString("EDIT_TTIP_QUERY_EDITOR"));

   /**
    * Builds only the status bar. The editor and the main layout are created in onOpen.
    */
   CodeDetailsPanel()
   {
      _panelName = ASEUtils.getString("TABP_CODE");

      // Statusbar panel - line and column numbers
      FlowLayout statusBarPanelLayout = new FlowLayout();
      statusBarPanelLayout.setAlignment(FlowLayout.LEFT);
      statusBarPanelLayout.setHgap(10);
      statusBarPanelLayout.setVgap(0);
      JLabel lineLabel = new JLabel(ASEUtils.getString("EDIT_LABC_LINE"));
      JLabel columnLabel = new JLabel(ASEUtils.getString("EDIT_LABC_COLUMN"));

      // Line and column
      JPanel statusBarPanelSO = new JPanel();
      statusBarPanelSO.setBorder(BorderFactory.createBevelBorder
         (BevelBorder.LOWERED));
      statusBarPanelSO.setLayout(statusBarPanelLayout);
      statusBarPanelSO.add(lineLabel);
      statusBarPanelSO.add(_lineTextLabel);
      statusBarPanelSO.add(columnLabel);
      statusBarPanelSO.add(_columnTextLabel);

      // Filler label
      JLabel filler = new JLabel("");
      _statusBarPanel.add(filler);
      _statusBarPanel.add(statusBarPanelSO);

      // Setup grid bag layout for viewer
      GridBagLayout gridBagLayout = new GridBagLayout();
      // The layout is set after both children were added. The constraints still take effect
      // because GridBagLayout looks them up per component when it lays out.
      _statusBarPanel.setLayout(gridBagLayout);
      // setup constraints for filler label so it expands
      GridBagConstraints cLabel = new GridBagConstraints();
      cLabel.anchor = GridBagConstraints.WEST;
      cLabel.fill = GridBagConstraints.HORIZONTAL;
      cLabel.gridx = 0;
      cLabel.gridy = 1;
      // The filler takes all spare width, which pushes the line and column box to the right edge.
      cLabel.weightx = 1.0;
      gridBagLayout.setConstraints(filler, cLabel);
      // setup constraints for panel so it is right justified
      GridBagConstraints cSODetailsPanel = new GridBagConstraints();
      cSODetailsPanel.anchor = GridBagConstraints.EAST;
      cSODetailsPanel.gridx = 1;
      cSODetailsPanel.gridy = 1;
      gridBagLayout.setConstraints(statusBarPanelSO, cSODetailsPanel);
   }

   /**
    * The item that stands for the editor in the viewer; it handles the
    * editing commands and supplies the context menu.
    */
   class EditorSCItem extends DefaultSCItem3
   {
      EditorSCItem()
      {
      }

      /**
       * Called when the user picks a context menu item or toolbar button
       * that references this item.
       *
       * @param command the id of the chosen command
       * @see com.sybase.central.SCItem#getContextMenu
       */
      public void onCommand(JFrame parent, int command,
         Enumeration enumContext, int clickedOn)
      {
         // Besides this panel's own ids, the viewer's edit ids 101 to 109 arrive here too.
         switch (command)
         {
            case SAVE:
               save(parent);
               break;

            case REVERT:
               revert();
               break;

            case PRINT:
               PrintingDialog.create(parent, _codeName, _editor);
               break;

            case FIND_REPLACE:
               _editor.findReplaceActionPerformed();
               break;

            case FIND_NEXT:
               _editor.findNextActionPerformed();
               break;

            case QUERY_EDITOR:
               QueryModel qm = null;
               QueryEditorDialog qd;

               // With no editor or no document there is nothing to edit, so the dialog is not
               // opened.
               if ((_editor == null) || (_editor.getDocument() == null))
                  break;

               // If there is selected text in the CodeEditor,
               // pass it into query editor.
               String sqlStatement = _editor.getSelectedText();
               // Selected text seeds an ASE model. With no selection, a plain DefaultQueryModel is
               // used and the result is inserted through replaceSelection.
               if (sqlStatement != null && sqlStatement.length() > 0)
               {
                  try
                  {
                     qm = new DefaultASEQueryModel(sqlStatement);
                  }
                  catch (Exception e)
                  {
                  	// A Yes answer continues with an empty ASE model. Any other answer leaves
                  	// onCommand without opening the dialog.
                  	if (Support.showQuestionYesNo
                  			(parent,ASEUtils.getString("ERRM_QUERY_PARSE_FAILED"))== JOptionPane.YES_OPTION){
                     // Unable to parse query, start with an empty model
                     qm = new DefaultASEQueryModel();
                  	} else {
                      return;
                  }
                  }

               }
               else
               {
                  qm = new DefaultQueryModel();
               }

               // The dialog runs against the code object's own database connection.
               qd = new QueryEditorDialog(parent,
                  (_container.getSO()).getConnection().getConnection(),
                  ASEISQLPlugin.getHelpFolder(), ASEISQLPlugin.getHelpPrefix(),
                  ASEISQLPlugin.getHelpSuffix(), ASEQueryEditor.class);

               qd.setModel(qm);
               // 0 means the dialog was accepted. Any other result leaves the editor text
               // untouched.
               if (qd.open() == 0)
               {
                  // Get the query and put into the CodeEditor
                  _editor.replaceSelection(qd.getModel().getSQLQuery());
               }
               break;

            case 103: // paste
               if (_editor != null)
                  _editor.pasteActionPerformed();
               break;

            case 101: // cut
               if (_editor != null)
                  _editor.cutActionPerformed();
               break;

            case 102: // copy
               if (_editor != null)
                  _editor.copyActionPerformed();
               break;

            case 109: // undo
               if ((_editor != null) && _editor.getUndoManager().canUndo())
               {
                  _editor.getUndoManager().undo();
               }
               // Toolbar state is refreshed even when nothing could be undone. It only takes
               // effect while the editor has focus.
               updateUndoRedoState();
               break;

            case 108: // redo
               if ((_editor != null) && _editor.getUndoManager().canRedo())
               {
                  _editor.getUndoManager().redo();
               }
               updateUndoRedoState();
               break;

            case 106: // delete
               if (_editor != null)
                  _editor.deleteSelection();
               break;
         }
      }

      /**
       * Returns the menu shown when the user right-clicks this item.
       *
       * @see com.sybase.central.SCItem#onCommand
       */
      public SCMenu getContextMenu()
      {
         // Built anew on each request, so save and revert enablement follows the editor's changed
         // flag at that moment.
         ASEMenu contextMenu = new ASEMenu();

         // Save and revert are only enabled when the text has changed
         boolean isChanged = false;
         if (_editor != null)
         {
            isChanged = _editor.isChanged();
         }

         ASEMenuItem menuItem = new ASEMenuItem(
            SAVE,
            ASEUtils.getString("BBTN_SAVE"),
            ASEUtils.getString("CONTEXT_MENU_SAVE_OBJECT_HINT") +
               (_readOnly ? 
            		   ASEUtils.getString("CONTEXT_MENU_SAVE_OBJECT_MORE_HINT")
            		: ""),
            _saveImage, 
            KeyStroke.getKeyStroke(KeyEvent.VK_S,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
         menuItem.setEnabled(isChanged);
         contextMenu.addItem(menuItem);

         menuItem = new ASEMenuItem(
            REVERT,
            ASEUtils.getString("CONTEXT_MENU_REVERT_TEXT"),
            ASEUtils.getString("CONTEXT_MENU_REVERT_HINT"));
         menuItem.setEnabled(isChanged);
         contextMenu.addItem(menuItem);

         // separator
         contextMenu.addItem(new ASEMenuItem());

         // print
         contextMenu.addItem(new ASEMenuItem(
            PRINT,
            ASEUtils.getString("CONTEXT_MENU_PRINT_TEXT"),
            ASEUtils.getString("CONTEXT_MENU_PRINT_HINT"),
            null, 
            KeyStroke.getKeyStroke(KeyEvent.VK_P,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));

         // separator
         contextMenu.addItem(new ASEMenuItem());

         // search
         ASEMenu searchMenu = new ASEMenu(
            ASEUtils.getString("CONTEXT_MENU_SEARCH_TEXT"));

         searchMenu.addItem(new ASEMenuItem(
            FIND_REPLACE,
            ASEUtils.getString("CONTEXT_MENU_FIND_REPLACE_TEXT"),
            ASEUtils.getString("CONTEXT_MENU_FIND_REPLACE_HINT"),
            _findImage,
            KeyStroke.getKeyStroke(KeyEvent.VK_F,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));

         searchMenu.addItem(new ASEMenuItem(
            FIND_NEXT,
            ASEUtils.getString("CONTEXT_MENU_FIND_AGAIN_TEXT"),
            ASEUtils.getString("CONTEXT_MENU_FIND_AGAIN_HINT"),
            null, 
            KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)));

         contextMenu.addItem(searchMenu);

         // query editor
         ASEMenuItem qeMenuItem = new ASEMenuItem(
            QUERY_EDITOR,
            ASEUtils.getString("CONTEXT_MENU_QUERY_EDITOR_TEXT"),
            ASEUtils.getString("CONTEXT_MENU_QUERY_EDITOR_HINT") +
               (_readOnly ? 
            		   ASEUtils.getString("CONTEXT_MENU_SAVE_OBJECT_MORE_HINT") 
            		   : ""), 
            _queryEditorImage, null);
         // Read-only disables only the query editor here. Save and revert still follow isChanged.
         if (_readOnly)
         {
            qeMenuItem.setEnabled(false);
         }
         contextMenu.addItem(qeMenuItem);

         // separator
         contextMenu.addItem(new ASEMenuItem());

         return contextMenu;
      }

      /**
       * This method returns an array containing the "id" values for the items
       * in the context menu that should be enabled when the item is selected.
       *
       * @return the array of "id" values
       * @see com.sybase.central.SCItem#getContextMenu
       */
      public int[] getEnabledContextCmdIds()
      {
         // Save is only enabled when the text has changed
         boolean isChanged = false;
         if (_editor != null)
         {
            isChanged = _editor.isChanged();
         }

         // If container is DefaultBO, no need to enable/show QE menu item
         if ((_container instanceof DefaultBO) ||
                (_container instanceof RuleBO) ||
                (_container instanceof UserDefinedWebServiceBO))
         {
            // Do not enable query modification option
            if (isChanged)
            {
               return new int[] {
                  SAVE,
                  PRINT,
                  FIND_REPLACE
               };
            }
            else
            {
               return new int[] { 
                  PRINT,
                  FIND_REPLACE
               };
            }
         }
         else
         {
            // Read-only takes precedence over changed: neither save nor the query editor is
            // enabled.
            if (_readOnly)
            {
               return new int[] {
                  PRINT,
                  FIND_REPLACE
               };
            }
            else if (isChanged)
            {
               return new int[] {
                  SAVE,
                  PRINT,
                  FIND_REPLACE,
                  QUERY_EDITOR
               };
            }
            else
            {
               return new int[] {
                  PRINT,
                  FIND_REPLACE,
                  QUERY_EDITOR
               };
            }
         }
      }

      /**
       * Returns the bit flags of the viewer toolbar buttons to enable,
       * based on the selection, the clipboard and the undo state.
       *
       * @return the flags of the buttons to enable
       */
      public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
      {
         // Logic for enabling/disabling certain menu items
         String clipText = "";
         // A null ClipboardManager result shows an error and leaves paste disabled.
         boolean textInClipboard = false;
         if (_editor != null)
         {
            clipText = _editor.getSelectedText();
         }
         ClipboardManager clip = ClipboardManager.
            getContents(Toolkit.getDefaultToolkit().getSystemClipboard());
         if (clip != null)
         {
            if (clip.contents != null)
            {
               textInClipboard = clip.contents.isDataFlavorSupported
                  (DataFlavor.stringFlavor);
            }
         }
         else
         {
            Support.showError(null,
               this.getClass(),
               ASEUtils.getString("ERRM_CLIPBOARD_INACCESSIBLE"));
         }

         // Example: selected text, text on the clipboard and undo available gives 0x2c | 0x10 |
         // 0x80 = 0xbc.
         int ans = 0;
         // Selected text: cut, copy and delete
         if (clipText != null && clipText.length() > 0)
         {
            // Sets three bits at once (0x04 | 0x08 | 0x20), matching the three actions named
            // above.
            ans |= 0x2c;
         }
         // Text in clipboard: paste
         if (textInClipboard)
         {
            ans |= 0x10;
         }

         // Undo
         if (_editor != null && _editor.getUndoManager().canUndo())
         {
            ans |= 0x80;
         }

         // Redo
         if (_editor != null && _editor.getUndoManager().canRedo())
         {
            ans |= 0x100;
         }

         return ans;
      }

      /**
       * This method must return the actual text to display in the script pane. 
       **/
      public String getItemScript()
      {
         // The script pane shows only the selection, not the whole text.
         if (_editor != null)
            return _editor.getSelectedText();
         else
            return super.getItemScript();
      }

   }

   /**
    * Details container backing the code panel.
    **/
   class CodeDetailsContainer extends DefaultSCDetailsContainer
      implements UndoableEditListener, PrinterJobListener
   {
      CodeDetailsContainer(String containerName, SCContainer parent)
      {
         super(containerName, parent);
      }

      public void onCommand(JFrame parent, int command,
         Enumeration enumContext, int clickedOn)
      {
         // Commands on this container go to the owning code container, not to EditorSCItem.
         _container.onCommand(parent, command, enumContext, clickedOn);
      }

      public SCToolBarButton[] getContextToolBarButtons()
      {
         return new SCToolBarButton[]
         {
            _saveToolBarButton,
            _printToolBarButton,
            null,
            _findToolBarButton,
            _queryToolBarButton
         };
      }

      public int[] getEnabledContextCmdIds()
      {
         // Same enablement as the editor item, so the toolbar and the context menu agree.
         return _editorSCItem.getEnabledContextCmdIds();
      }

      public SCMenu getContextMenu()
      {
         return _container.getContextMenu();
      }

      public SCMenu getCreationMenu()
      {
         return _container.getCreationMenu();
      }

      // Creation toolbar buttons of the owning container.
      public SCToolBarButton[] getCreationToolBarButtons()
      {
         return _container.getCreationButtons();
      }

      /**
       * Opens printer dialog
       */
      void print()
      {
         PrintingDialog.create(Support.getViewerFrame(), _codeName, _editor);
      }

      public void undoableEditHappened(UndoableEditEvent e)
      {
         // Each edit can change whether undo or redo is possible. The refresh applies only while
         // the editor has focus.
         updateUndoRedoState();
      }

      public void printingPage(int index){}
      public void printingStarted(){}
      public void printingStopped(){}
   }

   // ---------------------------------------------------------------------
   // The following methods work with details viewers only.
   // ---------------------------------------------------------------------

   /**
    * This method returns the detail container that supports the code viewer. 
    **/
   public SCDetailsContainer getSCDetailsContainer()
   {
      return _codeDetailsContainer;
   }

   /**
    * Returns the EditorScItem. 
    **/
   EditorSCItem getEditorSCItem()
   {
      return _editorSCItem;
   }

   /**
    * This method is ignored in a script pane. 
    **/
   public void setSCDetailsContainer(SCDetailsContainer detailsContainer)
   {
   }

   /**
    * Returns the Java component of this detail panel.
    **/
   public JComponent getJComponent()
   {
      return this;
   }

   public boolean onKillActiveNotification()
   {
      // Unsaved text triggers a yes/no/cancel question. Yes saves, and leaving proceeds only if
      // the save worked. No reverts and redisplays. Cancel keeps this panel active. Caret tracking
      // stops first, and focusGained adds it back.
      if (_editor != null && _editor.isChanged())
      {
         _editor.removeCaretListener(this);
         _hasFocus = false;
         int response = Support.showQuestionYesNoCancel
            ((new ASEMessageText(ASEUtils.getString
            ("PROC_QUES_CONFIRM_SAVE"), _codeName)).toString());
         if (response == JOptionPane.YES_OPTION)
         {
            // Try to save, and only proceed if it succeeded.
            return save(_viewerManager.getViewerFrame());
         }
         else if(response == JOptionPane.NO_OPTION)
         {
            revert();
            _container.redisplay();
         }
         else
         {
            return false;
         }
      }
      return true;
   }
   public void setViewerManager(SCViewerManager viewerManager)
   {
      _viewerManager = viewerManager;
   }

   /**
    * Creates the editor and loads the code the first time the panel opens.
    **/
   public void onOpen(SCContainer cont)
   {
      // Runs once per panel. Later opens keep the existing editor and its text.
      if (_isOpen)
         return;
      _isOpen = true;
      _container = (ASEBaseCodeContainer)cont;
      _codeName = _container.getCodeSO().getDisplayName();
      // Created without a parent. Its commands and menus are forwarded to _container.
      _codeDetailsContainer = new CodeDetailsContainer("SQL", null);
      _editor = new ASEEditor(true);
      _editor.addCaretListener(this);

      // Layout
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(3, 2, 2, 2);
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.gridheight = GridBagConstraints.REMAINDER;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;
      add(_editor.getScrollPane(), gbc);

      // Populate the editor with the initial text
      revert();
      // The text is loaded by revert() before editability is decided, and revert clears the
      // changed flag so a freshly loaded object is not offered for saving. Save drops and
      // recreates the object inside a transaction, so editing is allowed only when this option is
      // on.
      boolean transactional = _container.getCodeSO().
         getDatabaseSO().getOption("DB_OP_DDL_IN_TRAN");
      _readOnly = !transactional;
      _editor.setEditable(transactional);
      if (_readOnly)
      {
         String permText = ASEUtils.getString
        	 ("CONTEXT_MENU_SAVE_OBJECT_MORE_HINT");
         String saveText = ASEUtils.getString
        	 ("BBTN_SAVE") +
         		" (" + permText + ")";
         _saveToolBarButton.setToolTipText(saveText);
         String queryText = ASEUtils.getString
        	 ("EDIT_TTIP_QUERY_EDITOR") +
         		" (" + permText + ")";
         _queryToolBarButton.setToolTipText(queryText);
      }
   }

   public void setPanelName(String panelName)
   {
      _panelName = panelName;
   }

   public String getPanelName()
   {
      return _panelName;
   }

   /**
    * Teardown order: toolbar buttons, then editor listeners and the editor, then all child
    * components. Afterwards the editor, container, status bar and button fields are null.
    */
   public void releaseAllResources()
   {
      _saveToolBarButton.releaseResources();
      _printToolBarButton.releaseResources();
      _findToolBarButton.releaseResources();
      _queryToolBarButton.releaseResources();

      _saveToolBarButton = null;
      _printToolBarButton = null;
      _findToolBarButton = null;
      _queryToolBarButton = null;

      if (_editor != null)
      {
         _editor.removeFocusListener(this);
         _editor.removeCaretListener(this);
         _editor.destroy();
         _editor = null;
      }

      _container = null;
      _viewerManager = null;

      // Do a deep delete of all components in this panel.
      DialogUtils.removeComponents(this);

      _statusBarPanel = null;
      _lineTextLabel = null;
      _columnTextLabel = null;
   }

   public void onSetActive()
   {
      // Added on every activation and removed in onKillActive. Activations and kills must pair, or
      // the listener is registered more than once.
      _editor.addFocusListener(this);
      Support.getViewerSupport().setStatusBarJComponent
         (_statusBarPanel, Support.getProvider());
   }

   public void onKillActive()
   {
      Support.getViewerSupport().setStatusBarJComponent(null, 
         Support.getProvider());
      if (_editor != null)
         _editor.removeFocusListener(this);
   }

   public void caretUpdate(CaretEvent CaretEvent)
   {
      // Shows the caret's new position, then re-selects the editor item so the toolbar state
      // follows the selection.
      updateLineAndColumnLabel(CaretEvent.getDot());
      updateItem();
   }

   public void focusGained(FocusEvent e)
   {
      updateItem();
      // Caret tracking runs only while the editor has focus. focusLost removes it again.
      if (_editor != null)
         _editor.addCaretListener(this);
      _hasFocus = true;
   }

   public void focusLost(FocusEvent e)
   {
      if (_editor != null)
         _editor.removeCaretListener(this);
      _hasFocus = false;
   }

   /**
    * Updates the line and column labels in the status bar. 
    **/
   private void updateLineAndColumnLabel(int position)
   {
      // x holds the column and y the line.
      Point linecol = _editor.getCaretLineAndColumn(position);

      _columnTextLabel.setText(Integer.toString(linecol.x));
      _lineTextLabel.setText(Integer.toString(linecol.y));
   }

   // ---------------------------------------------------------------------
   // The following methods are required by the details panel interface
   // but have nothing to do in a script pane.
   // ---------------------------------------------------------------------

   /**
    * This method is ignored.
    **/
   public void redisplayItem(SCItem item)
   {
   }

   /**
    * This method is ignored.
    **/
   public void addItem(SCItem item)
   {
   }

   /**
    * This method is ignored
    **/
   public void deleteItem(SCItem item)
   {
   }

   /**
    * This method is ignored. 
    **/
   public void selectFirstItem()
   {
   }

   /**
    * This method is ignored. 
    **/
   public void selectAllItems()
   {
   }

   public void invertSelectedItems()
   {
   }

   /**
    * This method is ignored. 
    **/
   public void refresh()
   {
   }

   /**
    * This method is ignored. 
    **/
   public void releaseResources()
   {
   }

   /**
    * Associates an SCItem with this viewer. 
    **/
   void updateItem()
   {
      // Does nothing before onOpen created the details container or before a viewer manager was
      // set.
      if (_viewerManager != null && _codeDetailsContainer != null)
      {
         _viewerManager.setSelectedDetailsItems(new SCItem[]{_editorSCItem});
      }
   }

   /**
    * Takes action based on _hasFocus
    **/
   void updateUndoRedoState()
   {
      // Without focus, the viewer selection is left as it is.
      if (_hasFocus)
      {
         updateItem();
      }
   }

   /**
    * Saves the current state of the editor
    **/
   boolean save(JFrame parent)
   {
      // Caret tracking stops for the save. It resumes on the next focusGained.
      _editor.removeCaretListener(this);
      _hasFocus = false;
      // Drop, recreate and commit all run on this object's single connection. If create fails, the
      // rollback in finally undoes the drop.
      ASEBaseCodeItemSO so = _container.getCodeSO();

      try
      {
         // In a transaction, so that we can rollback later
         so.getConnection().executeCommand("begin tran");
         // Drop and recreate the object within the same transaction
         so.remove();
         so.setSQLText(_editor.getText());
         so.create();

         // Done with transaction
         so.getConnection().executeCommand("commit tran");

         // Set editor state to unchanged
         _editor.setChanged(false);
         // Refresh the parent of _container
         _container.getParent().refresh();
      }

      catch (SQLException e)
      {
         Support.showDetailsError(so.getConnection(),
                                  this.getClass(),
                                  parent,
                                  e.getMessage(),
                                  e);
         // Highlights the failing part of the text. Returning false lets onKillActiveNotification
         // keep the panel active.
         _container.selectErrorPhrase(e, _editor);
         return false;
      }
      finally
      {
         // Runs on every exit, including after a successful commit. Its SQLException is swallowed,
         // so save's result depends only on the main block.
         try
         {
            // Roll back anything still left open
            so.getConnection().executeCommand("rollback tran");
         }
         catch (SQLException e)
         {
            // Ignored
         }
      }

      return true;
   }

   /**
    * Revert the SQL panel.
    **/
   void revert()
   {
      // Human readable create code
      SOCodeItemInterface so = _container.getCodeSO();

      try
      {
         // Replaces all editor text with the object's create code and marks it unchanged. If
         // fetching the code throws, the editor keeps its previous text and changed flag.
         _editor.setText(so.getCreateCode());
         _editor.setChanged(false);
         updateItem();
      }
      catch (SQLException e)
      {
         Support.showDetailsError(so.getConnection(),
                                  this.getClass(),
                                  e.getMessage(),
                                  e);
      }
   }
}
