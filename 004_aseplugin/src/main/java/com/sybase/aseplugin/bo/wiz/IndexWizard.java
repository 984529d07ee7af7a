/*
 * Runs a multi-page wizard that collects the settings for a new index into one IndexSO. Those
 * settings are the key columns and their sort order, segment, cache, unique and clustered flags,
 * duplicate handling, space options, strategy flags and, where the connection allows it, a
 * partition spec. Each page is an inner class wrapping a panel from getJPanel and writes its
 * choices into the shared _index in deploy, and the summary page reads them back from there. The
 * pages also share the lazily cached segment list through setSegments, and the duplicate page
 * reads the clustered page's checkboxes live through _clusteredPage. Listeners are registered in
 * constructors or init and removed in each page's releaseResources.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.CacheBO;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.IndexesCtrBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.dlg.AddIndexExpressionDialog;
import com.sybase.aseplugin.go.wiz.IndexWizGOCachePage;
import com.sybase.aseplugin.go.wiz.IndexWizGOClusteredPage;
import com.sybase.aseplugin.go.wiz.IndexWizGOColumnsPage;
import com.sybase.aseplugin.go.wiz.IndexWizGODuplicatePage;
import com.sybase.aseplugin.go.wiz.IndexWizGOPartitionIntroPage;
import com.sybase.aseplugin.go.wiz.IndexWizGOSegmentPage;
import com.sybase.aseplugin.go.wiz.IndexWizGOSpacePage;
import com.sybase.aseplugin.go.wiz.IndexWizGOStrategyPage;
import com.sybase.aseplugin.go.wiz.PartitionWizGOSpecPage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.JComboBoxEditor;
import com.sybase.aseplugin.util.ui.JComboBoxRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class IndexWizard extends ASEBaseWizardDialog2
{   
    /**
     * Kept as a field rather than a local because the duplicate page asks it for the unique and
     * clustered checkbox states when deciding whether to show itself and which options to enable.
     */
    private IndexWizClusteredPage _clusteredPage;
    //Data Members
    private IndexSO _index;
    /**
     * Fetched on the first setSegments call and reused for the segment page and for every
     * partition row's combo box; it stays null if the fetch throws, so the next call tries again.
     */
    private List _segments;
    
    /**
     * These two shared instances double as the sort-order flag: toggleColumns and deploy compare a
     * row's icon by identity against ICON_ASCENDING, so index-list rows must only ever be given
     * one of these two objects.
     */
    private static final ImageIcon ICON_ASCENDING = new  ImageIcon(ASEImages.getAscendingImage());
    private static final ImageIcon ICON_DESCENDING = new  ImageIcon(ASEImages.getDescendingImage());
    
    
    
    
    public IndexWizard(IndexSO index, IndexesCtrBO bo)
    {
        // The index goes to the base dialog as well as into _index; getPages reads it back through
        // getSO to test the connection.
        super(index, bo, ASEUtils.getString("MSG_ADD_INDEX"));
        _index = index;
    }
    
    /**
     * The array order is the page order. The two partition pages sit between the strategy page and
     * the summary and are added only when the connection reports partitions applicable, giving
     * eleven pages instead of nine.
     */
    public SCPageController[] getPages()
    {
        IndexWizNamePage namePage = new IndexWizNamePage(this);
        IndexWizColumnsPage columnsPage = new IndexWizColumnsPage(this);
        IndexWizSegmentPage segmentPage = new IndexWizSegmentPage(this);
        IndexWizCachePage cachePage = new IndexWizCachePage(this);
        _clusteredPage = new IndexWizClusteredPage(this);
        IndexWizDuplicatePage duplicatePage = new IndexWizDuplicatePage(this);
        IndexWizSpacePage spacePage = new IndexWizSpacePage(this);
        IndexWizStrategyPage strategyPage = new IndexWizStrategyPage(this);
        IndexWizSummaryPage summaryPage = new IndexWizSummaryPage(this);
        if(((IndexSO)this.getSO()).getConnection().isPartitionsApplicable())
        {
            IndexWizPartitionIntroPage partitionIntroPage = new IndexWizPartitionIntroPage(this);
            IndexWizPartitionSpecPage partitionSpecPage = new IndexWizPartitionSpecPage(this);
            return new SCPageController[] { namePage, columnsPage, segmentPage, cachePage, _clusteredPage,
                duplicatePage, spacePage, strategyPage, partitionIntroPage, partitionSpecPage, summaryPage };
        }
        else
            return new SCPageController[] { namePage, columnsPage, segmentPage, cachePage, _clusteredPage,
            duplicatePage, spacePage, strategyPage, summaryPage };
        
    }
    
    /**
     * Drops the clustered page and the index before base cleanup; no page may touch _index or
     * _clusteredPage after this runs.
     */
    public void releaseResources()
    {
        _clusteredPage = null;
        
        _index = null;
        
        super.releaseResources();
    }
    
    /**
     * Appends every available segment name except "logsegment" to the given box, each with the
     * segment icon. It adds to whatever the box already holds, so calling it twice on one box
     * repeats the entries. On SQLException an error dialog is shown and the box is left as it is.
     */
    private void setSegments(ASAComboBox segmentCombo)
    {
        try
        {
            if(_segments == null)
                _segments = _index.getAvailableSegments();
            Iterator segments = _segments.iterator();
            String name;
            ASAIconTextData data;
            SegmentSO segment;
            while(segments.hasNext())
            {
                segment = (SegmentSO)segments.next();
                name = segment.getName();
                if(name.equals("logsegment"))
                    continue;
                data = new ASAIconTextData(SegmentBO.SEGMENT_ICON, name);
                segmentCombo.addItem(data);
            }
        }
        catch(SQLException sqle)
        {
            Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), sqle.getMessage(), sqle);
        }
    }
    
    //INNER CLASSES
    
    class IndexWizNamePage extends NameWizBOPage
    {
        /**
         * Reuses the shared name page with the index wizard image and index-specific welcome,
         * intro and question texts.
         */
        public IndexWizNamePage(IndexWizard wizard)
        {
            super(wizard, ASEImages.getIndexWizardImage(),
            ASEUtils.getString("INDEX_WIZ_SENT_WELCOME_INDEX"),
            ASEUtils.getString("INDEX_WIZ_SENT_INTRO_INDEX"),
            ASEUtils.getString("INDEX_WIZ_QUES_NAME_INDEX"));
        }
    }
    
    
    /**
     * Lets the user build the ordered key list from the table's columns. The table list on one
     * side feeds the index list on the other through buttons, Insert keys or double-clicks, and
     * each index row's icon records ascending or descending. deploy turns the index list into the
     * column and order vectors on _index.
     */
    class IndexWizColumnsPage extends ASEBaseWizardPage2
    implements ActionListener, ListSelectionListener, MouseListener
    {
        /**
         * These command strings tie the keyboard bindings to actionPerformed; they are only
         * compared with equals, so they just need to differ from one another.
         */
        private static final String ACTN_ADD_ASC = "0";
        private static final String ACTN_ADD_DESC = "1";
        private static final String ACTN_REMOVE = "2";
        private static final String ACTN_MOVE_UP = "3";
        private static final String ACTN_MOVE_DOWN = "4";
        
        private IndexWizGOColumnsPage _go;
        /**
         * Cleared while rows are moved so the selection changes fired during moveRows don't run
         * enableComponents on a half-moved list; setActionAfterMove sets it back.
         */
        private boolean _processListSelectionEvents = true;
        
        public IndexWizColumnsPage(IndexWizard wizard)
        {
            super(wizard, new IndexWizGOColumnsPage(), ASEUtils.getString("MSG_INDEX_WIZ_PAGE2"));
            _go = (IndexWizGOColumnsPage)this.getJPanel();
            _go.tableColumnsMultiList.addListSelectionListener(this);
            _go.tableColumnsMultiList.addMouseListener(this);
            // Insert adds ascending and Shift+Insert adds descending from the table list. Delete,
            // Ctrl+Up and Ctrl+Down act on the index list, and all of them reach actionPerformed
            // with the matching command string.
            _go.tableColumnsMultiList.registerKeyboardAction(this, ACTN_ADD_ASC,
            KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), JComponent.WHEN_FOCUSED);
            _go.tableColumnsMultiList.registerKeyboardAction(this, ACTN_ADD_DESC,
            KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_DOWN_MASK), JComponent.WHEN_FOCUSED);
            _go.indexColumnsMultiList.addListSelectionListener(this);
            _go.indexColumnsMultiList.addMouseListener(this);
            _go.indexColumnsMultiList.registerKeyboardAction(this, ACTN_REMOVE,
            KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_FOCUSED);
            _go.indexColumnsMultiList.registerKeyboardAction(this, ACTN_MOVE_UP,
            KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);
            _go.indexColumnsMultiList.registerKeyboardAction(this, ACTN_MOVE_DOWN,
            KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);
            _go.propertiesButton.addActionListener(this);
            _go.addAscendingButton.addActionListener(this);
            _go.addDescendingButton.addActionListener(this);
            _go.removeButton.addActionListener(this);
            _go.moveUpButton.addActionListener(this);
            _go.moveDownButton.addActionListener(this);
            _go.indexExpressionButton.addActionListener(this);
            // Properties starts disabled because nothing in the table list is selected yet;
            // enableComponents takes over once a selection changes.
            _go.propertiesButton.setEnabled(false);
        }
        
        public void init() throws SQLException
        {
            // Disable index expression for pre-15 servers.
            if (getConnection().getVersion().compareTo("15") < 0)
            {
                _go.indexExpressionButton.setVisible(false);
                _go.indexExpressionMultiLineLabel.setVisible(false);
            }
            ColumnsCtrSO columnsCtr;
            ColumnSO column;
            String datatype;
            ASAIconTextUserData data;
            
            // Columns are read from the server on init through a new container built over the
            // index's table.
            columnsCtr = new ColumnsCtrSO(_index.getConnection(), _index.getTableSO());
            
            // Caches the isPlainKey answer per encryption key so a table with many columns under
            // one key asks only once. Encrypted columns whose key is not plain are left out of the
            // list.
            Hashtable plainKeys = new Hashtable();
            Object key = null;
            for(Iterator columns = columnsCtr.open(1).iterator(); columns.hasNext();)
            {
                column = (ColumnSO)columns.next();
                if(column.getTmpEncrypt())
                {
                    Boolean plainKey;
                    key = plainKeys.get(column.getTmpKey());
                    if(key == null)
                    {
                        plainKey = new Boolean(column.isPlainKey(column.getTmpKey()));
                        plainKeys.put(column.getTmpKey(),plainKey);
                    }
                    else
                        plainKey = (Boolean)key;
                    if(!plainKey.booleanValue())
                        continue;
                }
                // Columns typed text, image, unitext or bit are never offered as index keys.
                datatype = column.getDatatype();
                if(datatype.equals("text") ||
                    datatype.equals("image") ||
                    datatype.equals("unitext") ||
                    datatype.equals("bit"))
                    continue;
                    // Each row carries its ColumnSO as user data, but later code reads only the
                    // name text in column 0.
                    data = new ASAIconTextUserData(ColumnBO.getIcon(column), column.getName(), column);
                    _go.tableColumnsMultiList.addRow(new Object[] {data});
            }
        }
        
        /**
         * Both lists share this listener, so a selection change in either one re-evaluates every
         * button.
         */
        public void valueChanged(ListSelectionEvent event)
        {
            if(_processListSelectionEvents)
                enableComponents();
        }
        
        /**
         * A single click in one list clears the other list's selection so the buttons reflect only
         * one list. A double click adds the table selection, descending when Shift is held and
         * ascending otherwise, or flips the order of the selected index columns.
         */
        public void mouseClicked(MouseEvent event)
        {
            Object source;
            source = event.getSource();
            int clickCount;
            clickCount = event.getClickCount();
            if(clickCount == 1)
            {
                if(source == _go.tableColumnsMultiList)
                {
                    _go.indexColumnsMultiList.clearSelection();
                }
                else if(source == _go.indexColumnsMultiList)
                {
                    _go.tableColumnsMultiList.clearSelection();
                }
            }
            else if(clickCount > 1)
            {
                if(source == _go.tableColumnsMultiList)
                {
                    addColumns(!event.isShiftDown());
                }
                else if(source == _go.indexColumnsMultiList)
                {
                    toggleColumns();
                }
            }
        }
        
        public void mouseEntered(MouseEvent event)
        {
        }
        
        public void mouseExited(MouseEvent event)
        {
        }
        
        public void mousePressed(MouseEvent event)
        {
        }
        
        public void mouseReleased(MouseEvent event)
        {
        }
        
        /**
         * Dispatches on the event source first and then on the command string, because the key
         * bindings of both lists arrive through this same listener with the list as source.
         */
        public void actionPerformed(ActionEvent event)
        {
            Object source = event.getSource();
            String actionCommand = event.getActionCommand();
            if(source == _go.tableColumnsMultiList)
            {
                if(actionCommand != null)
                {
                    if(actionCommand.equals(ACTN_ADD_ASC))
                    {
                        addColumns(true);
                    }
                    else if(actionCommand.equals(ACTN_ADD_DESC))
                    {
                        addColumns(false);
                    }
                }
            }
            else if(source == _go.propertiesButton)
            {
                showColumnDetails();
            }
            else if(source == _go.addAscendingButton)
            {
                addColumns(true);
            }
            else if(source == _go.addDescendingButton)
            {
                addColumns(false);
            }
            else if(source == _go.removeButton)
            {
                removeColumns();
            }
            else if(source == _go.indexColumnsMultiList)
            {
                if(actionCommand != null)
                {
                    if(actionCommand.equals(ACTN_REMOVE))
                    {
                        removeColumns();
                    }
                    else if(actionCommand.equals(ACTN_MOVE_UP))
                    {
                        // Each move follows the sequence flag off, move, setActionAfterMove;
                        // leaving out the last step would leave selection events ignored for the
                        // rest of the page's life.
                        _processListSelectionEvents = false;
                        Support.moveRows(true, _go.indexColumnsMultiList);
                        setActionAfterMove();
                    }
                    else if(actionCommand.equals(ACTN_MOVE_DOWN))
                    {
                        _processListSelectionEvents = false;
                        Support.moveRows(false, _go.indexColumnsMultiList);
                        setActionAfterMove();
                    }
                }
            }
            else if(source == _go.moveUpButton)
            {
                _processListSelectionEvents = false;
                Support.moveRows(true, _go.indexColumnsMultiList);
                setActionAfterMove();
            }
            else if(source == _go.moveDownButton)
            {
                _processListSelectionEvents = false;
                Support.moveRows(false, _go.indexColumnsMultiList);
                setActionAfterMove();
            }
            else if(source == _go.indexExpressionButton)
            {
                // The dialog's text is added as if it were a column name, so an expression equal
                // to an existing entry only changes that entry's order icon.
                enableComponents();
                AddIndexExpressionDialog aie = AddIndexExpressionDialog.getDialog(getJDialog(), ASEUtils.getString("MSG_ADD_IND_EXPR"), ASEUtils.getString("LABC_IND_EXPR"));
                if (aie.render())
                {
                    addColumnsToIndexList(aie.getText(), aie.getOrder());
                }
            }
        }
        
        /**
         * Reapplies the current selection to produce one settled selection update after the move,
         * then turns event handling back on and recomputes the buttons.
         */
        private void setActionAfterMove()
        {
            _go.indexColumnsMultiList.selectRows(_go.indexColumnsMultiList.getSelectedRows());
            _processListSelectionEvents = true;
            enableComponents();
        }
        
        /**
         * Opens a properties view for each selected table column, located by name under the table
         * that owns the parent index container.
         */
        private void showColumnDetails()
        {
            int rows[] = _go.tableColumnsMultiList.getSelectedRows();
            for(int i = 0; i < rows.length; i++)
            {
                String columnName = _go.tableColumnsMultiList.getStringAt(rows[i], 0);
                ContainerViewBO.openColumnProperties((TableBO)((IndexesCtrBO)getParentCtr()).getParent(), columnName);
            }
        }
        
        /**
         * Adds each selected table column in selection order with the same sort order; with
         * nothing selected nothing happens.
         */
        private void addColumns(boolean ascending)
        {
            String columnNames = "";
            int rows[] = _go.tableColumnsMultiList.getSelectedRows();
            if(rows.length > 0)
            {
                for(int i = 0; i < rows.length; i++)
                {
                    String tmpName = _go.tableColumnsMultiList.getStringAt(rows[i], 0);
                    addColumnsToIndexList(tmpName, ascending);
                }
            }
        }
        
        /**
         * Looks the name up in the index list. A new name is appended at the end, while an
         * existing one keeps its position and only gets the new icon. For example, "id" listed
         * ascending and added again as descending stays in its row and turns descending.
         */
        private void addColumnsToIndexList(String columnName, boolean ascending)
        {
            int row = _go.indexColumnsMultiList.findRow(new String[] {
                columnName
            });
            if(row == -1)
            {
                ASAIconTextData data = new ASAIconTextData(ascending ? ICON_ASCENDING : ICON_DESCENDING, columnName);
                _go.indexColumnsMultiList.addRow(new Object[] { data });
            }
            else
            {
                _go.indexColumnsMultiList.setIconAt(ascending ? ICON_ASCENDING : ICON_DESCENDING, row, 0);
            }
            enableComponents();
        }
        
        /**
         * Removes from the last selected index back to the first, so each removal leaves the lower
         * indices still to be removed pointing at the same rows when the array is ascending.
         */
        private void removeColumns()
        {
            int rows[] = _go.indexColumnsMultiList.getSelectedRows();
            for(int i = rows.length - 1; i >= 0; i--)
            {
                int row = rows[i];
                _go.indexColumnsMultiList.removeRow(row);
            }
            enableComponents();
        }
        
        /**
         * Flips each selected row's order by swapping its icon; the current order is read from
         * icon identity.
         */
        private void toggleColumns()
        {
            int rows[] = _go.indexColumnsMultiList.getSelectedRows();
            for(int i = 0; i < rows.length; i++)
            {
                int row = rows[i];
                boolean ascending = _go.indexColumnsMultiList.getIconAt(row, 0) == ICON_ASCENDING;
                _go.indexColumnsMultiList.setIconAt(ascending ? ICON_DESCENDING : ICON_ASCENDING, row, 0);
            }
        }
        
        /**
         * The table-side buttons need a table selection. Move Up needs a selection that does not
         * include the top row and Move Down one that does not include the bottom row; with three
         * rows and only row 2 selected, Up is enabled and Down is not. Next and Finish need at
         * least one index column.
         */
        public void enableComponents()
        {
            // Table Selected Fields
            boolean selected = (_go.tableColumnsMultiList.getSelectedRowCount() > 0 ? true : false);
            _go.propertiesButton.setEnabled(selected);
            _go.addAscendingButton.setEnabled(selected);
            _go.addDescendingButton.setEnabled(selected);
            // Index Selected Fields
            selected = (_go.indexColumnsMultiList.getSelectedRowCount() > 0 ? true : false);
            _go.removeButton.setEnabled(selected);
            _go.moveUpButton.setEnabled((selected) && (_go.indexColumnsMultiList.getMinSelectionIndex() > 0));
            int count = _go.indexColumnsMultiList.getRowCount();
            _go.moveDownButton.setEnabled((selected) && (_go.indexColumnsMultiList.getMaxSelectionIndex() < count - 1));
            // Enabling Buttons
            selected = (count > 0 ? true : false);
            enableNextButton(selected);
            enableFinishButton(selected);
        }
        
        /**
         * Writes two parallel vectors to the index, names and "asc" or "desc", in list order, so
         * the order on screen becomes the key order. It always returns true.
         */
        public boolean deploy()
        {
            int rowCount = _go.indexColumnsMultiList.getRowCount();
            Vector vColumns = new Vector();
            Vector vOrders = new Vector();
            for(int i = 0; i < rowCount; i++)
            {
                ASAIconTextData data = (ASAIconTextData)_go.indexColumnsMultiList.getValueAt(i, 0);
                String column = data.text;
                boolean ascending = data.icon == ICON_ASCENDING;
                String order;
                if(ascending)
                    order = "asc";
                else
                    order = "desc";
                vColumns.add(column);
                vOrders.add(order);
            }
            
            _index.setColumns(vColumns);
            _index.setColumnsOrder(vOrders);
            return true;
        }
        
        /**
         * Unhooks the index-list listeners, its three key bindings and the button listeners added
         * in the constructor, then releases the panel.
         */
        public void releaseResources()
        {
            _go.indexColumnsMultiList.removeListSelectionListener(this);
            _go.indexColumnsMultiList.removeMouseListener(this);
            _go.indexColumnsMultiList.unregisterKeyboardAction(
            KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
            _go.indexColumnsMultiList.unregisterKeyboardAction(
            KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.CTRL_DOWN_MASK));
            _go.indexColumnsMultiList.unregisterKeyboardAction(
            KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.CTRL_DOWN_MASK));
            _go.propertiesButton.removeActionListener(this);
            _go.addAscendingButton.removeActionListener(this);
            _go.addDescendingButton.removeActionListener(this);
            _go.removeButton.removeActionListener(this);
            _go.moveUpButton.removeActionListener(this);
            _go.moveDownButton.removeActionListener(this);
            _go.indexExpressionButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            
            super.releaseResources();
        }
    }
    
    /**
     * Lets the user pick the segment that holds the index; the combo box is filled once, in the
     * constructor, from the wizard's cached segment list.
     */
    class IndexWizSegmentPage extends ASEBaseWizardPage2
    implements ActionListener
    {
        
        private IndexWizGOSegmentPage _go;
        
        public IndexWizSegmentPage(IndexWizard wizard)
        {
            super(wizard, new IndexWizGOSegmentPage(),
            ASEUtils.getString("MSG_INDEX_WIZ_PAGE3"));
            _go = (IndexWizGOSegmentPage)this.getJPanel();
            setSegments(_go.segmentComboBox);
            _go.propertiesButton.addActionListener(this);
        }
        
        /**
         * This page never holds back Finish.
         */
        public void enableComponents()
        {
            enableFinishButton(true);
        }
        
        /**
         * Only the properties button is registered, so any action opens the selected segment's
         * properties. The database is reached by walking up from the index container through the
         * table and the tables container.
         */
        public void actionPerformed(ActionEvent event)
        {
            String segment =_go.segmentComboBox.getSelectedItem().toString();
            ContainerViewBO.openSegmentProperties((DatabaseBO)((TablesCtrBO)((TableBO)((IndexesCtrBO)this.getParentCtr()).getParent()).getParent()).getParent(), segment);
        }
        
        /**
         * Stores the selected item's display text as the segment name.
         */
        public boolean deploy()
        {
            String segment_name =_go.segmentComboBox.getSelectedItem().toString();
            _index.setSegmentName(segment_name);
            return true;
        }
        
        public void releaseResources()
        {
            _go.propertiesButton.removeActionListener(this);
            
            _go.releaseResources();
            _go = null;
            
            super.releaseResources();
        }
    }
    
    /**
     * Lets the user pick the cache bound to the index; the list is loaded once when the page is
     * built.
     */
    class IndexWizCachePage extends ASEBaseWizardPage2 implements ActionListener
    {
        
        private IndexWizGOCachePage _go;
        
        public IndexWizCachePage(IndexWizard wizard)
        {
            super(wizard, new IndexWizGOCachePage(),
            ASEUtils.getString("MSG_INDEX_WIZ_PAGE4"));
            _go = (IndexWizGOCachePage)this.getJPanel();
            _go.propertiesButton.addActionListener(this);
            getAvailableCaches();
        }
        
        public void enableComponents()
        {
            enableFinishButton(true);
        }
        
        /**
         * Walks one level further up than the segment page, from the database through the
         * databases container to the server, to open the selected cache's properties.
         */
        public void actionPerformed(ActionEvent event)
        {
            String cache =_go.cacheComboBox.getSelectedItem().toString();
            ContainerViewBO.openCacheProperties((ServerBO)((DatabasesCtrBO)((DatabaseBO)((TablesCtrBO)((TableBO)((IndexesCtrBO)this.getParentCtr()).getParent()).getParent()).getParent()).getParent()).getParent(), cache);
        }
        
        /**
         * Adds one entry per cache returned for the index, each with the cache icon. On
         * SQLException an error dialog is shown and the combo keeps whatever it already has.
         */
        private void getAvailableCaches()
        {
            try
            {
                ASAIconTextData data;
                
                List caches = _index.getAvailableCaches();
                for(int i = 0; i < caches.size(); i++)
                {
                    CacheSO cache = (CacheSO)caches.get(i);
                    data = new ASAIconTextData(CacheBO.CACHE_ICON,
                        cache.getName());
                    _go.cacheComboBox.addItem(data);
                }
            }
            catch(SQLException sqle)
            {
                Support.showDetailsError(getConnection(),
                    this.getClass(), getJDialog(), sqle.getMessage(), sqle);
            }
        }
        
        /**
         * Stores the selected cache's display text as the cache name.
         */
        public boolean deploy()
        {
            String cache =_go.cacheComboBox.getSelectedItem().toString();
            _index.setCacheName(cache);
            return true;
        }
        
        public void releaseResources()
        {
            _go.propertiesButton.removeActionListener(this);
            
            _go.releaseResources();
            _go = null;
            
            super.releaseResources();
        }
    }
    
    
    /**
     * Holds the unique and clustered checkboxes; their live state also drives the duplicate page
     * and decides whether it appears.
     */
    class IndexWizClusteredPage extends ASEBaseWizardPage2
    {
        private IndexWizGOClusteredPage _go;
        
        public IndexWizClusteredPage(IndexWizard wizard)
        {
            super(wizard, new IndexWizGOClusteredPage(),
            ASEUtils.getString("MSG_INDEX_WIZ_PAGE5"));
            _go = (IndexWizGOClusteredPage)this.getJPanel();
        }
        
        /**
         * Asks the server each time this runs whether the table already has a clustered index. If
         * it does, the notice is shown and the clustered checkbox is disabled; if the query fails,
         * an error is shown and both controls keep their previous state.
         */
        public void enableComponents()
        {
            try
            {
                boolean clustered_exists = _index.clusteredIndexExists();
                _go.clusteredExistsMultiLineLabel.setVisible(clustered_exists);
                _go.clusteredCheckBox.setEnabled(!clustered_exists);
            }
            catch(SQLException sqle)
            {
                Support.showDetailsError(getConnection(),
                    this.getClass(), getJDialog(), sqle.getMessage(), sqle);
            }
            
            enableFinishButton(true);
        }
        
        /**
         * Read from the checkbox rather than from _index, so the duplicate page sees the current
         * choice even before this page's deploy has run.
         */
        public boolean isClusteredIndex()
        {
            return _go.clusteredCheckBox.isSelected();
        }
        
        public boolean isUniqueIndex()
        {
            return _go.uniqueCheckBox.isSelected();
        }
        
        /**
         * Copies both checkbox states into the index.
         */
        public boolean deploy()
        {
            _index.setUniqueIndex(isUniqueIndex());
            _index.setClusteredIndex(isClusteredIndex());
            return true;
        }
        
        public void releaseResources()
        {
            _go.releaseResources();
            _go = null;
            
            super.releaseResources();
        }
    }
    
    
    /**
     * Offers duplicate-key and duplicate-row handling. It appears only for unique or clustered
     * indexes, and which controls are enabled follows the clustered page's checkboxes.
     */
    class IndexWizDuplicatePage extends ASEBaseWizardPage2
    {
        private IndexWizGODuplicatePage _go;
        
        public IndexWizDuplicatePage(IndexWizard wizard)
        {
            super(wizard, new IndexWizGODuplicatePage(),
            ASEUtils.getString("MSG_INDEX_WIZ_PAGE5A"));
            _go = (IndexWizGODuplicatePage)this.getJPanel();
            
            // "Not allow" is preselected so the radio group already has a choice whenever it
            // becomes enabled.
            _go.notAllowDuplicateRadioButton.setSelected(true);
        }
        
        private boolean isUnique()
        {
            return _clusteredPage.isUniqueIndex();
        }
        
        private boolean isClustered()
        {
            return _clusteredPage.isClusteredIndex();
        }
        
        /**
         * Ignore-duplicate-key is enabled only for a unique index, and the duplicate-row radio
         * buttons only for a clustered index that is not unique. For example, clustered and not
         * unique gives radio buttons on and checkbox off, while unique and clustered gives
         * checkbox on and radio buttons off.
         */
        public void enableComponents()
        {
            boolean unique = isUnique();
            boolean clustered = isClustered();
            
            // Ignoring duplicate keys applies only to unique indexes
            _go.ignoreDuplicateCheckBox.setEnabled(unique);
            _go.ignoreDupliateMultiLineLabel.setEnabled(unique);
            
            // Enabling clustering options
            boolean enbleClustering = clustered && !unique;
            
            _go.notAllowDuplicateRadioButton.setEnabled(enbleClustering);
            _go.allowDuplicateRadioButton.setEnabled(enbleClustering);
            _go.ignoreDuplicateRadioButton.setEnabled(enbleClustering);
            _go.nonUniqueMultiLineLabel.setEnabled(enbleClustering);
            enableFinishButton(unique || clustered);
        }
        
        /**
         * The page is skipped when the index is neither unique nor clustered, because none of its
         * options would apply.
         */
        public boolean showPage()
        {
            return isUnique() || isClustered();
        }
        
        /**
         * A tick counts only while the checkbox is enabled, so a choice made before the index was
         * switched to non-unique is not deployed.
         */
        private boolean ignoreDuplicateKeys()
        {
            return _go.ignoreDuplicateCheckBox.isSelected() && ignoreDuplicateKeysEnabled();
        }
        
        private boolean ignoreDuplicateKeysEnabled()
        {
            return _go.ignoreDuplicateCheckBox.isEnabled();
        }
        
        /**
         * The enabled state of one radio button stands for the whole group, since enableComponents
         * always sets all three together.
         */
        private boolean isClusteringEnabled()
        {
            return _go.notAllowDuplicateRadioButton.isEnabled();
        }
        
        private boolean isAllow()
        {
            return _go.allowDuplicateRadioButton.isSelected() && isClusteringEnabled();
        }
        
        private boolean isIgnore()
        {
            return _go.ignoreDuplicateRadioButton.isSelected() && isClusteringEnabled();
        }
        
        /**
         * Both duplicate-row flags are false whenever the radio group is disabled, whichever
         * button happens to be selected.
         */
        public boolean deploy()
        {
            _index.setDuplicateKey(ignoreDuplicateKeys());
            _index.setDuplicateRow(isAllow(), isIgnore());
            return true;
        }
        
        public void releaseResources()
        {
            _go.releaseResources();
            _go = null;
            
            super.releaseResources();
        }
    }
    
    
    /**
     * Collects reserve page gap, max rows per page and fill factor; the last two count only when
     * their checkboxes are ticked.
     */
    class IndexWizSpacePage extends ASEBaseWizardPage2
    implements ActionListener
    {
        
        private IndexWizGOSpacePage _go;
        
        public IndexWizSpacePage(IndexWizard wizard)
        {
            super(wizard, new IndexWizGOSpacePage(),
            ASEUtils.getString("MSG_INDEX_WIZ_PAGE6"));
            _go = (IndexWizGOSpacePage)this.getJPanel();
        }
        
        /**
         * Listeners are attached here rather than in the constructor. All three spin boxes start
         * at 0, and the two optional ones stay disabled until their checkboxes are ticked.
         */
        public void init()
        {
            _go.rowPerPageCheckBox.addActionListener(this);
            _go.fillFactorCheckBox.addActionListener(this);
            
            _go.fillFactorSpinBox.setValue(0);
            _go.rowPerPageSpinBox.setValue(0);
            _go.reservePageGapSpinBox.setValue(0);
            
            _go.fillFactorSpinBox.setEnabled(false);
            _go.rowPerPageSpinBox.setEnabled(false);
        }
        
        /**
         * Ticking a checkbox enables its spin box and moves focus there; unticking disables it
         * again but keeps the value.
         */
        public void actionPerformed(ActionEvent event)
        {
            if (event.getSource() == _go.rowPerPageCheckBox)
            {
                boolean isChecked = _go.rowPerPageCheckBox.isSelected();
                _go.rowPerPageSpinBox.setEnabled(isChecked);
                if (isChecked)
                    _go.rowPerPageSpinBox.requestFocusInWindow();
            }
            
            if (event.getSource() == _go.fillFactorCheckBox)
            {
                boolean isChecked = _go.fillFactorCheckBox.isSelected();
                _go.fillFactorSpinBox.setEnabled(isChecked);
                if (isChecked)
                    _go.fillFactorSpinBox.requestFocusInWindow();
            }
        }
        
        /**
         * Reserve page gap is always sent. Max rows per page and fill factor are sent as 0 when
         * their option is not in effect; for example, with the fill factor box unticked and its
         * spin box still showing 80, the fill factor becomes 0.
         */
        public boolean deploy()
        {
            _index.setReservePageGap(_go.reservePageGapSpinBox.getValue());
            if(this.isRowPerPage())
                _index.setMaxRowsPerPage(_go.rowPerPageSpinBox.getValue());
            else
                _index.setMaxRowsPerPage(0);
            if(this.isFillFactor())
                _index.setFillFactor(_go.fillFactorSpinBox.getValue());
            else
                _index.setFillFactor(0);
            return true;
        }
        
        public void enableComponents()
        {
            enableFinishButton(true);
        }
        
        /**
         * Ticked and enabled are both required.
         */
        private boolean isFillFactor()
        {
            return _go.fillFactorCheckBox.isSelected() && _go.fillFactorCheckBox.isEnabled();
        }
        
        private boolean isRowPerPage()
        {
            return _go.rowPerPageCheckBox.isSelected() && _go.rowPerPageCheckBox.isEnabled();
        }
        
        public void releaseResources()
        {
            _go.rowPerPageCheckBox.removeActionListener(this);
            _go.fillFactorCheckBox.removeActionListener(this);
            
            _go.releaseResources();
            _go = null;
            
            super.releaseResources();
        }
    }
    
    
    /**
     * Maps three checkboxes straight onto index flags; nothing here depends on other pages.
     */
    class IndexWizStrategyPage extends ASEBaseWizardPage2
    {
        
        private IndexWizGOStrategyPage _go;
        
        public IndexWizStrategyPage(IndexWizard wizard)
        {
            super(wizard, new IndexWizGOStrategyPage(),
            ASEUtils.getString("MSG_INDEX_WIZ_PAGE7"));
            _go = (IndexWizGOStrategyPage)this.getJPanel();
        }
        
        public void enableComponents()
        {
            enableFinishButton(true);
        }
        
        /**
         * Feeds setMRUCacheStrategy in deploy.
         */
        private boolean isRUR()
        {
            return _go.mostRecentCheckBox.isSelected();
        }
        
        private boolean isBufferPrefetch()
        {
            return _go.bufferPrefetchCheckBox.isSelected();
        }
        
        private boolean isDataSorted()
        {
            return _go.dataSortedCheckBox.isSelected();
        }
        
        public boolean deploy()
        {
            _index.setMRUCacheStrategy(isRUR());
            _index.setBufferPrefetch(isBufferPrefetch());
            _index.setDataSorted(isDataSorted());
            return true;
        }
        
        public void releaseResources()
        {
            _go.releaseResources();
            _go = null;
            
            super.releaseResources();
        }
    }
    
    // Partitions
    class IndexWizPartitionIntroPage extends ASEBaseWizardPage2
    implements ActionListener
    {
        private IndexWizGOPartitionIntroPage _go;
        
        /**
         * Asks whether the index is partitioned. The choice is written into _index as soon as the
         * checkbox is clicked, not at deploy, and the spec page reads it back from there.
         */
        public IndexWizPartitionIntroPage(IndexWizard wizArg) {
            super(wizArg, new IndexWizGOPartitionIntroPage(), ASEUtils.getString("INDEX_WIZ_PT_PAGE_TITLE"));
            _go = (IndexWizGOPartitionIntroPage)this.getJPanel();
            _go.localCheckBox.addActionListener(this);
        }
        
        /**
         * Finish is held back while the box is ticked, so a partition spec has to be entered on a
         * later page.
         */
        public void enableComponents() {
            enableFinishButton(!_go.localCheckBox.isSelected());
        }
        
        /**
         * Keeps the index's partition flag and the Finish button in step with each toggle of the
         * checkbox.
         */
        public void actionPerformed(ActionEvent e) {
            if(_go.localCheckBox.isSelected()) {
                _index.setIndexPartition(true);
                enableFinishButton(false);
            }
            else {
                _index.setIndexPartition(false);
                enableFinishButton(true);
            }
        }
        public int onWizardNext() {
            if(_go.localCheckBox.isSelected())
                return 10;
            else
                return 11;
        }
        
        /**
         * Removes the checkbox listener added in the constructor before releasing the panel.
         */
        public void releaseResources() {
            _go.localCheckBox.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            
            super.releaseResources();
        }
    }
    
    // Partition spec.
    class IndexWizPartitionSpecPage extends ASEBaseWizardPage2
    implements ActionListener, DocumentListener
    {
        /**
         * Lets the user build a list of partition rows, each a name and a segment combo box,
         * capped at the table's partition count; deploy joins the rows into one spec string.
         */
        private PartitionWizGOSpecPage _go;
        /**
         * Localized headings that also serve as keys for finding the table columns in init, so the
         * two strings must differ.
         */
        private String _name;
        private String _segment;
        private ASAMultiList _specList;
        /**
         * Read in init; if the query fails it stays 0, and every press of Add then reports the
         * limit.
         */
        private int _tablePartitionCount;
        
        public IndexWizPartitionSpecPage(IndexWizard wizArg) {
            super(wizArg, new PartitionWizGOSpecPage(), ASEUtils.getString("MSG_INDEX_WIZ_PAGE3"));
            _go = (PartitionWizGOSpecPage)this.getJPanel();
        }
        
        /**
         * Builds the table, its editors and listeners. Every cell is editable, the segment column
         * renders and edits combo boxes, and the name column uses a plain text field.
         */
        public void init() {
            _go.setImage(ASEImages.getIndexWizardImage());
            _name = ASEUtils.getString("DISP_NAME_TEXT");
            _segment = ASEUtils.getString("MSG_SEGMENT_TYPE");
            try {
                _tablePartitionCount = _index.getTableSO().getNumberPartitions();
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), this.getClass(),
                    getJDialog(), e.getMessage(), e);
            }
            // Creating Structure.
            _specList = new ASAMultiList() {
                public boolean isCellEditable(int row, int column) { return true; }
            };
            
            _specList.setColumnHeadings(new String[] { _name, _segment });
            _go.tableScrollPane.getViewport().setView(_specList);
            _specList.setPreferredSize(_go.tableScrollPane.getPreferredSize());
            // Setting the combo box.
            TableColumn tableColumn;
            tableColumn = _specList.getColumn(_segment);
            tableColumn.setCellRenderer(new JComboBoxRenderer());
            tableColumn.setCellEditor(new JComboBoxEditor(new ASAComboBox()));
            // Setting name.
            tableColumn = _specList.getColumn(_name);
            tableColumn.setCellRenderer(new DefaultTableCellRenderer());
            tableColumn.setCellEditor(new DefaultCellEditor(new JTextField()));
            // Adding listeners.
            DefaultCellEditor tmpEditor = (DefaultCellEditor) tableColumn.getCellEditor();
            JTextField tmpText = (JTextField) tmpEditor.getComponent();
            tmpText.getDocument().addDocumentListener(this);
            _go.addButton.addActionListener(this);
            _go.deleteButton.setEnabled(false);
            _go.deleteButton.addActionListener(this);
            _go.upButton.addActionListener(this);
            _go.downButton.addActionListener(this);
            // Removing information.
            _go.explainationLabel.setVisible(false);
            // Selection listener
            TableSelectionListener selListener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.deleteButton.setEnabled(false);
                    enableComponents();
                }
                public void selectAction() {
                    _go.deleteButton.setEnabled(true);
                    enableComponents();
                }
                private void enableComponents() {
                    try {
                        // When no cell is being edited there is no editor, and the resulting
                        // NullPointerException is ignored.
                        _specList.getCellEditor().stopCellEditing();
                    } catch (NullPointerException npe) {}
                    boolean sel = _specList.getSelectedRowCount() > 0 ? true : false;
                    _go.upButton.setEnabled(sel && _specList.getMinSelectionIndex() > 0);
                    int count = _specList.getRowCount();
                    _go.downButton.setEnabled(sel && _specList.getMaxSelectionIndex() < count - 1);
                }
            };
            _specList.addListSelectionListener(selListener);
            // Adding mnemonics
            _go.addButton.setText(ASEUtils.getString("BTTN_ADD"));
            _go.addButton.setMnemonic(Support.getMnemonic("MNEM_ADD"));
            _go.downButton.setEnabled(false);
            _go.upButton.setEnabled(false);
        }
        
        public void insertUpdate(DocumentEvent e) { enableNext(); }
        public void changedUpdate(DocumentEvent e) { enableNext(); }
        public void removeUpdate(DocumentEvent e) { enableNext(); }
        public void enableComponents() { enableNext(); }
        /**
         * Add appends a row with an empty name and its own freshly filled segment combo until the
         * row count reaches the table's partition count. A table with 4 partitions allows 4 rows;
         * a fifth Add shows an error naming the count and the table.
         */
        public void actionPerformed(ActionEvent e) {
            if(e.getSource() == _go.addButton) {
                if(_specList.getRowCount() < _tablePartitionCount) {
                    // Adds.
                    ASAComboBox tmpBox = new ASAComboBox();
                    setSegments(tmpBox);
                    _specList.addRow(new Object[] { new ASAIconTextUserData(""), tmpBox });
                    enableNext();
                }
                else {
                    ASEMessageText msg = new ASEMessageText(ASEUtils.getString("MSG_INDEX_NUMBER_PARTITIONS"),
                        _tablePartitionCount + "", _index.getTableSO().getName());
                    Support.showError(getConnection(), this.getClass(), getJDialog(), msg.toString());
                }
            }
            else {
                if(e.getSource() == _go.deleteButton) {
                    // Removes.
                    int []indexes = _specList.getSelectedRows();
                    // Any open edit is ended before rows are removed so the editor does not write
                    // into a row that is gone. Rows are then removed from the last selected index
                    // down.
                    try {
                        _specList.getCellEditor().stopCellEditing();
                    } catch (NullPointerException npe) {}
                    for(int i = indexes.length - 1; i >= 0; _specList.removeRow(indexes[i--]));
                    // A full table-changed event plus validate and repaint refresh the view after
                    // the removals.
                    _specList.tableChanged(new TableModelEvent(_specList.getModel()));
                    _go.tableScrollPane.validate();
                    _go.tableScrollPane.repaint();
                    enableNext();
                }
                else {
                    if(e.getSource() == _go.upButton) {
                        // Up.
                        Support.moveRows(true, _specList);
                    }
                    else {
                        if(e.getSource() == _go.downButton) {
                            // Down.
                            Support.moveRows(false, _specList);
                        }
                    }
                }
            }
        }
        
        /**
         * Commits the current edit, then disables Next and Finish if any row's name is still
         * empty; an empty list leaves both enabled. New rows start with an empty name, so adding
         * one disables both until it is named.
         */
        private void enableNext() {
            try {
                _specList.getCellEditor().stopCellEditing();
            } catch (NullPointerException npe) {}
            boolean finish = _specList.getRowCount() >= 0;
            for(int i = 0; i < _specList.getRowCount(); i++) {
                if(_specList.getStringAt(i, 0).equals("")) {
                    finish = false;
                    break;
                }
            }
            enableNextButton(finish);
            enableFinishButton(finish);
        }
        
        /**
         * Joins the rows as "name on 'segment'", leaving out the segment part when it is blank,
         * with ", " and a newline after each row, then cuts at the last comma to drop the trailing
         * separator. For example, rows p1/s1 and p2/blank give "p1 on 's1', \np2". With no rows
         * the spec is the empty string, and for an index that is not partitioned it is null.
         */
        public boolean deploy() {
            if(_index.isIndexPartition()) {
                int count = _specList.getRowCount();
                String output = "";
                for(int i = 0; i < count; i++) {
                    output += _specList.getStringAt(i, 0);
                    // Adding segment.
                    if(((ASAComboBox)_specList.getValueAt(i, 1)).getSelectedString().equals(""))
                        output += "";
                    else {
                        output += " on '" + ((ASAComboBox)_specList.getValueAt(i, 1)).getSelectedString() + "'";
                    }
                    output += ", \n";
                }
                if(!output.equals(""))
                    output = output.substring(0, output.lastIndexOf(","));
                _index.setPartitionSpec(output);
            }
            else
                _index.setPartitionSpec(null);
            return true;
        }
        
        /**
         * Removes the button listeners added in init, then releases the panel.
         */
        public void releaseResources() {
            _go.addButton.removeActionListener(this);
            _go.deleteButton.removeActionListener(this);
            _go.upButton.removeActionListener(this);
            _go.downButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            
            super.releaseResources();
        }
    }
    
    
    /**
     * Shows a read-only summary of what the earlier pages deployed into _index.
     */
    class IndexWizSummaryPage extends SummaryWizBOPage
    {
        public IndexWizSummaryPage(IndexWizard wizard)
        {
            super(wizard, ASEImages.getIndexWizardImage());
        }
        
        /**
         * Rebuilds every line from _index each time it runs, so it reflects the latest deploys.
         * Duplicate keys show as not applicable unless the index is unique, and duplicate rows
         * unless it is clustered and not unique, matching the duplicate page's enable rules.
         */
        public void enableComponents()
        {
            clearSummaryItems();
            addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), _index.getName());
            addSummaryItem(ASEUtils.getString("MSG_COLUMNS"), Utility.stringArrayToString(_index.getColumns(), ", "));
            addSummaryItem(ASEUtils.getString("MSG_SEGMENT_TYPE"), _index.getSegmentName());
            addSummaryItem(ASEUtils.getString("MSG_CACHE_TYPE"), _index.getCacheName());
            addSummaryItem(ASEUtils.getString("DISP_TYPE_TEXT"), ASEUtils.getString(_index.isUniqueIndex() ? "MSG_UNIQUE_TYPE" : "MSG_NOT_UNIQUE_TYPE") + ", " + ASEUtils.getString(_index.isClustered() ? "MSG_CLUSTERED_TYPE" : "MSG_NOT_CLUSTERED_TYPE"));
            String tmpString;
            if(!_index.isUniqueIndex()) {
                tmpString = ASEUtils.getString("MSG_NOT_APPLICABLE");
            } else {
                if(_index.isDuplicateKey())
                    tmpString = ASEUtils.getString("MSG_IGNORE");
                else
                    tmpString = ASEUtils.getString("MSG_DO_NOT_IGNORE");
            }
            addSummaryItem(ASEUtils.getString("MSG_DUPLICATE_KEYS"), tmpString);
            // For example, a unique clustered index shows its duplicate-key choice but not
            // applicable for duplicate rows, while a clustered non-unique one shows the reverse.
            if (_index.isUniqueIndex() || !_index.isClustered()) {
                tmpString = ASEUtils.getString("MSG_NOT_APPLICABLE");
            } else {
                if(_index.isClustered() && _index.isAllowDuplicateRow())
                    tmpString = ASEUtils.getString("MSG_ALLOW");
                else if(_index.isClustered() && _index.isNotAllowDuplicateRow())
                    tmpString = ASEUtils.getString("MSG_NOT_ALLOW");
                else
                    tmpString = ASEUtils.getString("MSG_IGNORE");
            }
            addSummaryItem(ASEUtils.getString("MSG_DUPLICATE_ROWS"), tmpString);
            
            setSummaryInfo(getSummary());
        }
    }
}
