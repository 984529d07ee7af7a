/*
 * Builds a five-page wizard for adding a unique or primary key constraint to a table: name and
 * type, columns, segment, space options, then a summary. Each page's deploy copies its controls
 * into the one UniqueConstraintSO held in _uso, and the summary page reads those values back from
 * it. The pages find the table, and from it the database, through the wizard's parent container,
 * which is either an IndexesCtrBO or a UniqueConstraintsCtrBO. The columns page filters columns by
 * _uso.isConstraintPrimary(), so that filter only reflects the type choice after the name page has
 * deployed it. When the wizard refreshes, only a primary key leads to a reload of the table's
 * columns.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.IndexesCtrBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.UniqueConstraintsCtrBO;
import com.sybase.aseplugin.go.wiz.IndexWizGOColumnsPage;
import com.sybase.aseplugin.go.wiz.IndexWizGOSegmentPage;
import com.sybase.aseplugin.go.wiz.IndexWizGOSpacePage;
import com.sybase.aseplugin.go.wiz.UniqueConstraintWizGONamePage;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.UniqueConstraintSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UniqueConstraintWizard
    extends ASEBaseWizardDialog2
{
    private static final ImageIcon ICON_ASCENDING = new ImageIcon(ASEImages.getAscendingImage());
    private static final ImageIcon ICON_DESCENDING = new ImageIcon(ASEImages.getDescendingImage());
    /**
     * Shared by every inner page. The columns page's constructor reassigns it from getSO(), and
     * releaseResources sets it to null, so nothing may use it after release.
     */
    private UniqueConstraintSO _uso;
    
    public UniqueConstraintWizard(UniqueConstraintSO uniqueconstraintso, IndexesCtrBO indexesctrbo)
    {
        super(uniqueconstraintso, indexesctrbo, ASEUtils.getString("MSG_ADD_UNIQUE_CNST"));
        _uso = uniqueconstraintso;
    }

    /**
     * The 12.5.4 form, from the unique constraints folder.
     */
    public UniqueConstraintWizard(UniqueConstraintSO so, UniqueConstraintsCtrBO bo)
    {
        super(so, bo, ASEUtils.getString("MSG_ADD_UNIQUE_CNST"));
        _uso = so;
    }

    public SCPageController[] getPages()
    {
        return (new SCPageController[] {
            new UniqueConstraintWizNamePage(this), new UniqueConstraintWizColumnsPage(this), new UniqueConstraintWizSegmentPage(this), new UniqueConstraintWizSpacePage(this), new UniqueConstraintWizSummaryPage(this)
        });
    }

    public void releaseResources()
    {
        _uso = null;
        super.releaseResources();
    }    

    /**
     * Only a primary key triggers a refresh of the table's columns container. The wizard's parent
     * is the IndexesCtrBO or the UniqueConstraintsCtrBO, whose parent is the TableBO.
     */
    public void refresh()
    { 
        if (_uso.isConstraintPrimary())
        {    
            TableBO _table = getTableOfCtr(getParent());
            _table.getColumnsCtrBO().refresh();
        }
    }

    /**
     * The container must be one of the two supported types: anything that is not a
     * UniqueConstraintsCtrBO is cast to IndexesCtrBO, and any other type fails that cast with a
     * ClassCastException.
     */
    private TableBO getTableOfCtr(Object ctr)
    {
        if (ctr instanceof UniqueConstraintsCtrBO)
            return (TableBO)((UniqueConstraintsCtrBO)ctr).getParent();
        return (TableBO)((IndexesCtrBO)ctr).getParent();
    }

    /**
     * First page. It collects the constraint name, the choice between unique and primary key, and
     * the clustered flag.
     */
    class UniqueConstraintWizNamePage extends ASEBaseWizDocPage implements ActionListener
    {
        private UniqueConstraintWizGONamePage _go;
        /**
         * Holds the type choice that was last acted on, so actionPerformed reacts only to a real
         * switch. It starts false, meaning unique.
         */
        private boolean _isCurRadioButtonPK = false;

        public UniqueConstraintWizNamePage(UniqueConstraintWizard server)
        {
            super(server, new UniqueConstraintWizGONamePage(), ASEUtils.getString("MSG_SPECIFY_NAME"));
            _go = (UniqueConstraintWizGONamePage)getJPanel();
            // Stays hidden unless updateClusteredComponent finds that a clustered index already
            // exists.
            _go.clusteredExistsMultiLineLabel.setVisible(false);
        }

        /**
         * The initial state is computed before the listeners are attached, so the setup itself
         * raises no action or document events on this page.
         */
        public void init()
        {
            enableComponents();
            updateClusteredComponent();
            _go.uniqueRadioButton.addActionListener(this);
            _go.primaryRadioButton.addActionListener(this);
            _go.nameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * A non-empty primary key name means the table already has one, so the primary radio
         * button is disabled. Nothing on this page enables it again.
         */
        public void enableComponents()
        {
            if (getPrimaryKeyConstraintName().length() != 0)
                _go.primaryRadioButton.setEnabled(false);
            enableNextButton(hasName());
            enableFinishButton(false);
            setPageModified(hasName());
        }

        /**
         * When a clustered index exists, the checkbox is disabled and its selection is left as it
         * was. Otherwise the checkbox defaults to the type choice: switching to primary key ticks
         * it and switching back to unique clears it. On an SQLException the error is shown and the
         * controls keep their state.
         */
        private void updateClusteredComponent()
        {
            try
            {
                boolean flag = _uso.clusteredIndexExists();
                _go.clusteredExistsMultiLineLabel.setVisible(flag);
                _go.clusteredCheckBox.setEnabled(!flag);
                if (!flag)
                    _go.clusteredCheckBox.setSelected(isConstraintPrimary());
            }
            catch (SQLException sqlexception)
            {
                com.sybase.aseplugin.bo.Support.showDetailsError(getConnection(), getClass(), getJDialog(), sqlexception.getMessage(), sqlexception);
            }
        }

        public void actionPerformed(ActionEvent actionevent)
        {
            // Runs only when the button clicked differs from the stored choice. For example, with
            // the flag false, clicking unique again does nothing, while clicking primary updates
            // the clustered box and sets the flag true. A repeat click therefore never overwrites
            // a clustered choice the user made by hand.
            if ((actionevent.getSource() == _go.uniqueRadioButton && _isCurRadioButtonPK) || (actionevent.getSource() == _go.primaryRadioButton && !_isCurRadioButtonPK))
            {
                updateClusteredComponent();
                _isCurRadioButtonPK = isConstraintPrimary();
            }
        }

        /**
         * Repeats the logic of enableComponents on each edit of the name. Finish stays disabled
         * here; on the columns page it is enabled once columns are chosen.
         */
        public void textValueChanged(DocumentEvent documentevent)
        {
            enableNextButton(hasName());
            enableFinishButton(false);
            setPageModified(hasName());
        }

        public String getName()
        {
            // Returns the raw text without trimming, so a name made only of spaces still counts
            // for hasName. Whether the name is valid is checked later in deploy.
            return _go.nameTextField.getText();
        }

        protected final boolean hasName()
        {
            return getName().length() > 0;
        }

        public boolean isConstraintPrimary()
        {
            return _go.primaryRadioButton.isSelected();
        }

        public boolean isClustered()
        {
            return _go.clusteredCheckBox.isSelected();
        }

        /**
         * Maps a null from the SO to "" so callers can test the length. If the query fails, the
         * error is shown and "" is returned, which leaves the primary radio button enabled.
         */
        public String getPrimaryKeyConstraintName()
        {
            String s = "";
            try
            {
                s = _uso.getPrimaryKeyConstraintName();
                s = s != null ? s : "";
            }
            catch (SQLException sqlexception)
            {
                com.sybase.aseplugin.bo.Support.showDetailsError(getConnection(), getClass(), sqlexception.getMessage(), sqlexception);
            }
            return s;
        }

        /**
         * Looks the name up among the unique constraints of this table. The database is reached
         * through the table's parent container and then that container's parent.
         */
        private boolean getUniqueConstraintNameExist(String s)
        {
            boolean flag = false;
            TableBO tableBO = getTableOfCtr(getParentCtr());
            DatabaseBO databasebo = (DatabaseBO)tableBO.getParent().getParent();
            if (ContainerViewBO.getUniqueConstraintBO(databasebo, tableBO, s) != null)
                flag = true;
            return flag;
        }

        /**
         * Same lookup as getUniqueConstraintNameExist, but against the table's indexes, so the new
         * name must not clash with an index either.
         */
        private boolean getIndexNameExist(String s)
        {
            boolean flag = false;
            TableBO tableBO = getTableOfCtr(getParentCtr());
            DatabaseBO databasebo = (DatabaseBO)tableBO.getParent().getParent();
            if (ContainerViewBO.getIndexBO(databasebo, tableBO, s) != null)
                flag = true;
            return flag;
        }

        /**
         * The three checks run independently, so one bad name can produce up to three error
         * dialogs. Any failure, or an SQLException, returns false. The type and clustered flag are
         * still copied into _uso whenever no exception occurs, even if a name check failed.
         */
        public boolean deploy()
        {
            _so.setName(getName());
            boolean flag = true;
            try
            {
                if (!_so.hasValidName())
                {
                    flag = false;
                    ASEMessageText message = new ASEMessageText(ASEUtils.getString("ERR_INVALID_NAME_ENTRY"), _so.getName());
                    com.sybase.aseplugin.bo.Support.showError(getConnection(), getClass(), getJDialog(), message.toString());
                }
                if (getUniqueConstraintNameExist(getName()))
                {
                    flag = false;
                    ASEMessageText message = new ASEMessageText(ASEUtils.getString("UNIQUE_CONTRAINT_WIZ_UC_NAME_EXISTS"), _so.getName());
                    com.sybase.aseplugin.bo.Support.showError(getConnection(), getClass(), getJDialog(), message.toString());
                }
                if (getIndexNameExist(getName()))
                {
                    flag = false;
                    ASEMessageText message = new ASEMessageText(ASEUtils.getString("UNIQUE_CONTRAINT_WIZ_INDEX_NAME_EXISTS"), _so.getName());
                    com.sybase.aseplugin.bo.Support.showError(getConnection(), getClass(), getJDialog(), message.toString());
                }
                _uso.setConstraintPrimary(isConstraintPrimary());
                _uso.setWizardParameterClustered(isClustered());
            }
            catch (SQLException sqlexception)
            {
                com.sybase.aseplugin.bo.Support.showDetailsError(getConnection(), getClass(), getJDialog(), sqlexception.getMessage(), sqlexception);
                flag = false;
            }
            return flag;
        }

        /**
         * The listeners are removed before the panel is released and the field is nulled, so no
         * event can reach a page whose _go is null.
         */
        public void releaseResources()
        {
            _go.nameTextField.getDocument().removeDocumentListener(this);
            _go.uniqueRadioButton.removeActionListener(this);
            _go.primaryRadioButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }
    /**
     * Second page. The left list offers the table's eligible columns. The right list holds the
     * chosen key columns in order, and each row's icon marks it ascending or descending.
     */
    class UniqueConstraintWizColumnsPage
        extends ASEBaseWizardPage2
        implements ActionListener, ListSelectionListener, MouseListener
    {
        private static final String ACTN_ADD_ASC = "0";
        private static final String ACTN_ADD_DESC = "1";
        private static final String ACTN_REMOVE = "2";
        private static final String ACTN_MOVE_UP = "3";
        private static final String ACTN_MOVE_DOWN = "4";
        private IndexWizGOColumnsPage _go;
        /**
         * Set to false by moveColumns while it reorders and reselects rows, so the selection
         * events raised in between do not run enableComponents. moveColumns then calls it once at
         * the end.
         */
        private boolean _processListSelectionEvents;

        public UniqueConstraintWizColumnsPage(UniqueConstraintWizard server)
        {
            super(server, new IndexWizGOColumnsPage(), ASEUtils.getString("MSG_UNIQUECONSTRAINT_WIZ_PAGE2"));
            _processListSelectionEvents = true;
            _uso = (UniqueConstraintSO)getSO();
            _go = (IndexWizGOColumnsPage)getJPanel();
            _go.columnsTextMultiLineLabel.setText(ASEUtils.getString("UNIQUE_WIZ_QUES_COLUMNS"));
            _go.indexColumnsLabel.setText(ASEUtils.getString("UNIQUE_WIZ_SENC_INDEX_COLUMNS"));
            _go.indexColumnsLabel.setDisplayedMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("UNIQUE_WIZ_MNEM_INDEX_COLUMNS"));
            _go.tableColumnsMultiList.addListSelectionListener(this);
            _go.tableColumnsMultiList.addMouseListener(this);
            // Insert adds the selected columns as ascending (command "0") and Shift+Insert adds
            // them as descending ("1"). actionPerformed tells these apart by the command string,
            // because the source is the list itself.
            _go.tableColumnsMultiList.registerKeyboardAction(this, "0", KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), JComponent.WHEN_FOCUSED);
            _go.tableColumnsMultiList.registerKeyboardAction(this, "1", KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_MASK), JComponent.WHEN_FOCUSED);
            _go.indexColumnsMultiList.addListSelectionListener(this);
            _go.indexColumnsMultiList.addMouseListener(this);
            // Delete ("2") removes the selected key columns, and Ctrl+Up ("3") and Ctrl+Down ("4")
            // move them.
            _go.indexColumnsMultiList.registerKeyboardAction(this, "2", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_FOCUSED);
            _go.indexColumnsMultiList.registerKeyboardAction(this, "3", KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.CTRL_MASK), JComponent.WHEN_FOCUSED);
            _go.indexColumnsMultiList.registerKeyboardAction(this, "4", KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.CTRL_MASK), JComponent.WHEN_FOCUSED);
            _go.propertiesButton.addActionListener(this);
            _go.addAscendingButton.addActionListener(this);
            _go.addDescendingButton.addActionListener(this);
            _go.removeButton.addActionListener(this);
            _go.moveUpButton.addActionListener(this);
            _go.moveDownButton.addActionListener(this);
            // The properties button stays disabled until enableComponents sees a selected table
            // column.
            _go.propertiesButton.setEnabled(false);
        }

        /**
         * Each call appends rows to the table list without clearing it first. Columns keep the
         * order getAllColumnsOfTable returns them in.
         */
        public void init()
        {
            _go.indexExpressionMultiLineLabel.setVisible(false);
            _go.indexExpressionButton.setVisible(false);
            try
            {
                Hashtable plainKeys = new Hashtable();
                Boolean plainKey = null;
                Vector vector = _uso.getAllColumnsOfTable();
                for (int i = 0; i < vector.size(); i++)
                {
                    ColumnSO vwColumnSO = (ColumnSO)vector.elementAt(i);
                    // plainKeys caches the isPlainKey answer per key, so three columns encrypted
                    // with the same key cost one lookup. Columns whose key is not plain are
                    // skipped.
                    if (vwColumnSO.getTmpEncrypt())
                    {
                        // Columns encrypted with a non-plain key are not offered
                        plainKey = (Boolean)plainKeys.get(vwColumnSO.getTmpKey());
                        if (plainKey == null)
                        {
                            plainKey = new Boolean(vwColumnSO.isPlainKey(vwColumnSO.getTmpKey()));
                            plainKeys.put(vwColumnSO.getTmpKey(), plainKey);
                        }
                        if (!plainKey.booleanValue())
                            continue;
                    }
                    String datatype = vwColumnSO.getDatatype();
                    // Drops text, image, unitext and bit columns. For a primary key it also drops
                    // columns that allow nulls; for a plain unique constraint nullable columns
                    // stay in the list.
                    if (!datatype.equals("text") && !datatype.equals("image") && !datatype.equals("unitext") && !datatype.equals("bit") && (!_uso.isConstraintPrimary() || !vwColumnSO.allowNulls()))
                    {
                        ASAIconTextUserData aSAIconTextUserData = new ASAIconTextUserData(ColumnBO.getIcon(vwColumnSO), vwColumnSO.getName(), vwColumnSO);
                        _go.tableColumnsMultiList.addRow(new Object[] {
                            aSAIconTextUserData
                        });
                    }
                }

            }
            catch (SQLException sqlexception)
            {
                com.sybase.aseplugin.bo.Support.showDetailsError(getConnection(), getClass(), getJDialog(), sqlexception.getMessage(), sqlexception);
            }
        }

        public void valueChanged(ListSelectionEvent listselectionevent)
        {
            if (_processListSelectionEvents)
                enableComponents();
        }

        /**
         * A single click in one list clears the selection in the other, so the buttons reflect
         * only one list. A double click on the table list adds the columns as ascending, or as
         * descending when Shift is held. A double click on the key list flips their order.
         */
        public void mouseClicked(MouseEvent mouseevent)
        {
            Object source = mouseevent.getSource();
            int i = mouseevent.getClickCount();
            if (i == 1)
            {
                if (source == _go.tableColumnsMultiList)
                    _go.indexColumnsMultiList.clearSelection();
                else
                if (source == _go.indexColumnsMultiList)
                    _go.tableColumnsMultiList.clearSelection();
            } else
            if (i > 1)
            {
                if (source == _go.tableColumnsMultiList)
                    addColumns(!mouseevent.isShiftDown());
                else
                if (source == _go.indexColumnsMultiList)
                    toggleColumns();
            }
        }

        public void mouseEntered(MouseEvent mouseevent)
        {
        }

        public void mouseExited(MouseEvent mouseevent)
        {
        }

        public void mousePressed(MouseEvent mouseevent)
        {
        }

        public void mouseReleased(MouseEvent mouseevent)
        {
        }

        /**
         * Keyboard actions come in with one of the lists as the source and a command string.
         * Button clicks are told apart by their source alone.
         */
        public void actionPerformed(ActionEvent actionevent)
        {
            Object source = actionevent.getSource();
            String s = actionevent.getActionCommand();
            if (source == _go.tableColumnsMultiList)
            {
                if (s != null)
                {
                    if (s.equals("0"))
                        addColumns(true);
                    else
                    if (s.equals("1"))
                        addColumns(false);
                }
            } else
            if (source == _go.propertiesButton)
                showColumnDetails();
            else
            if (source == _go.addAscendingButton)
                addColumns(true);
            else
            if (source == _go.addDescendingButton)
                addColumns(false);
            else
            if (source == _go.removeButton)
                removeColumns();
            else
            if (source == _go.indexColumnsMultiList)
            {
                if (s != null)
                {
                    if (s.equals("2"))
                        removeColumns();
                    else
                    if (s.equals("3"))
                        moveColumns(true);
                    else
                    if (s.equals("4"))
                        moveColumns(false);
                }
            } else
            if (source == _go.moveUpButton)
                moveColumns(true);
            else
            if (source == _go.moveDownButton)
                moveColumns(false);
        }

        private void showColumnDetails()
        {
            // Opens the column properties for each selected table column, found by the name in
            // column 0.
            int ai[] = _go.tableColumnsMultiList.getSelectedRows();
            for (int i = 0; i < ai.length; i++)
            {
                String s = _go.tableColumnsMultiList.getStringAt(ai[i], 0);
                TableBO tableBO = getTableOfCtr(getParentCtr());
                ContainerViewBO.openColumnProperties(tableBO, s);
            }

        }

        /**
         * A column already in the key list only gets its order icon replaced, so it is never added
         * twice. For example, adding "id" as ascending and then as descending leaves one "id" row
         * with the descending icon. j is reused to hold the matching row in the key list.
         */
        private void addColumns(boolean flag)
        {
            int ai[] = _go.tableColumnsMultiList.getSelectedRows();
            for (int i = 0; i < ai.length; i++)
            {
                int j = ai[i];
                String s = _go.tableColumnsMultiList.getStringAt(j, 0);
                if ((j = _go.indexColumnsMultiList.findRow(new String[] {
    s
})) == -1)
                {
                    ASAIconTextData aSAIconTextData = new ASAIconTextData(flag ? ICON_ASCENDING : ICON_DESCENDING, s);
                    _go.indexColumnsMultiList.addRow(new Object[] {
                        aSAIconTextData
                    });
                } else
                {
                    _go.indexColumnsMultiList.setIconAt(flag ? ICON_ASCENDING : ICON_DESCENDING, j, 0);
                }
            }

            enableComponents();
        }

        private void removeColumns()
        {
            int ai[] = _go.indexColumnsMultiList.getSelectedRows();
            // Walks the selection backwards so that, with the indices in ascending order, each
            // removal only shifts rows that have already been handled. For example, with rows 1
            // and 3 selected, row 3 is removed first and row 1 is still correct.
            for (int i = ai.length - 1; i >= 0; i--)
                _go.indexColumnsMultiList.removeRow(ai[i]);

            enableComponents();
        }

        /**
         * Compares the icon by identity with ICON_ASCENDING, so any other icon becomes ascending.
         * enableComponents is not called because neither the row count nor the selection changes.
         */
        private void toggleColumns()
        {
            int ai[] = _go.indexColumnsMultiList.getSelectedRows();
            for (int i = 0; i < ai.length; i++)
            {
                int j = ai[i];
                boolean flag = _go.indexColumnsMultiList.getIconAt(j, 0) == ICON_ASCENDING;
                _go.indexColumnsMultiList.setIconAt(flag ? ICON_DESCENDING : ICON_ASCENDING, j, 0);
            }

        }

        private void moveColumns(boolean flag)
        {
            int ai[] = _go.indexColumnsMultiList.getSelectedRows();
            int i = ai.length;
            int j = _go.indexColumnsMultiList.getRowCount();
            // Does nothing when nothing is selected or when the block already touches the end it
            // would move toward. This treats ai[0] as the topmost and ai[i-1] as the bottommost
            // selected row.
            if (i == 0 || flag && ai[0] == 0 || !flag && ai[i - 1] == j - 1)
            {
                return;
            } else
            {
                _processListSelectionEvents = false;
                // Moving up goes top-down and moving down goes bottom-up, so each row moves into a
                // slot that has already been vacated. For example, with 5 rows and rows 2 and 3
                // selected, moving down shifts 3 to 4 and then 2 to 3. The adjusted indices are
                // then reselected.
                if (flag)
                {
                    for (int k = 0; k < ai.length; k++)
                    {
                        int l = ai[k];
                        _go.indexColumnsMultiList.moveRow(l, l, l - 1);
                        ai[k]--;
                    }

                } else
                {
                    for (int k = ai.length - 1; k >= 0; k--)
                    {
                        int l = ai[k];
                        _go.indexColumnsMultiList.moveRow(l, l, l + 1);
                        ai[k]++;
                    }

                }
                _go.indexColumnsMultiList.selectRows(ai);
                _processListSelectionEvents = true;
                enableComponents();
                return;
            }
        }

        /**
         * Move up needs the lowest selected index above 0, and move down needs the highest below
         * the last row. For example, with 3 rows and row 2 selected, up is enabled and down is
         * not. Next and Finish depend only on the key list having at least one row.
         */
        public void enableComponents()
        {
            boolean flag = _go.tableColumnsMultiList.getSelectedRowCount() > 0;
            _go.propertiesButton.setEnabled(flag);
            _go.addAscendingButton.setEnabled(flag);
            _go.addDescendingButton.setEnabled(flag);
            flag = _go.indexColumnsMultiList.getSelectedRowCount() > 0;
            _go.removeButton.setEnabled(flag);
            _go.moveUpButton.setEnabled(flag && _go.indexColumnsMultiList.getMinSelectionIndex() > 0);
            int i = _go.indexColumnsMultiList.getRowCount();
            _go.moveDownButton.setEnabled(flag && _go.indexColumnsMultiList.getMaxSelectionIndex() < i - 1);
            flag = i > 0;
            enableNextButton(flag);
            enableFinishButton(flag);
        }

        /**
         * Builds two parallel vectors in which entry j of orders gives the direction of entry j of
         * columns. The direction comes from the icon's identity: ICON_ASCENDING gives "asc" and
         * anything else gives "desc". An empty key list yields two empty vectors.
         */
        public boolean deploy()
        {
            int i = _go.indexColumnsMultiList.getRowCount();
            Vector<String> columns = new Vector<String>();
            Vector<String> orders = new Vector<String>();
            for (int j = 0; j < i; j++)
            {
                ASAIconTextData aSAIconTextData = (ASAIconTextData)_go.indexColumnsMultiList.getValueAt(j, 0);
                String column = aSAIconTextData.text;
                String order = aSAIconTextData.icon == ICON_ASCENDING ? "asc" : "desc";
                columns.add(column);
                orders.add(order);
            }

            _uso.setColumns(columns);
            _uso.setColumnsOrder(orders);
            return true;
        }

        /**
         * Unregisters exactly the keystrokes the constructor registered, then releases the panel
         * and nulls _go.
         */
        public void releaseResources()
        {
            _go.tableColumnsMultiList.removeListSelectionListener(this);
            _go.tableColumnsMultiList.removeMouseListener(this);
            _go.tableColumnsMultiList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
            _go.tableColumnsMultiList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_MASK));
            _go.indexColumnsMultiList.removeListSelectionListener(this);
            _go.indexColumnsMultiList.removeMouseListener(this);
            _go.indexColumnsMultiList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
            _go.indexColumnsMultiList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.CTRL_MASK));
            _go.indexColumnsMultiList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.CTRL_MASK));
            _go.propertiesButton.removeActionListener(this);
            _go.addAscendingButton.removeActionListener(this);
            _go.addDescendingButton.removeActionListener(this);
            _go.removeButton.removeActionListener(this);
            _go.moveUpButton.removeActionListener(this);
            _go.moveDownButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Third page. It picks the segment the constraint's index is placed on, from the table's
     * available segments minus logsegment.
     */
    class UniqueConstraintWizSegmentPage
        extends ASEBaseWizardPage2
        implements ActionListener
    {
        private IndexWizGOSegmentPage _go;

        public UniqueConstraintWizSegmentPage(UniqueConstraintWizard server)
        {
            super(server, new IndexWizGOSegmentPage(), ASEUtils.getString("MSG_UNIQUECONSTRAINT_WIZ_PAGE3"));
            _go = (IndexWizGOSegmentPage)getJPanel();
            _go.introMultiLineLabel.setText(ASEUtils.getString("UNIQUE_WIZ_SENT_SEGMENT"));
            _go.segmentLabel.setText(ASEUtils.getString("UNIQUE_WIZ_QUES_SEGMENT"));
            // Unlike the other pages, this one fills the combo box in its constructor, so the list
            // is loaded once when the page is created.
            setAvailableSegments();
            _go.propertiesButton.addActionListener(this);
        }

        /**
         * Finish stays enabled from this page on, since the remaining settings all have defaults.
         */
        public void enableComponents()
        {
            enableFinishButton(true);
        }

        /**
         * Only the properties button has this listener attached, so any action opens the
         * properties of the segment currently selected. The database is found through the table's
         * TablesCtrBO parent.
         */
        public void actionPerformed(ActionEvent actionevent)
        {
            String s = _go.segmentComboBox.getSelectedItem().toString();
            TableBO tableBO = getTableOfCtr(getParentCtr());
            DatabaseBO databasebo = (DatabaseBO)((TablesCtrBO)tableBO.getParent()).getParent();
            ContainerViewBO.openSegmentProperties(databasebo, s);
        }

        private void setAvailableSegments()
        {
            try
            {
                List list = _uso.getTableSO().getAvailableSegments();
                for (Object item : list)
                {
                    SegmentSO vwSegmentSO = (SegmentSO)item;
                    String s = vwSegmentSO.getName();
                    if (!s.equals("logsegment"))
                        _go.segmentComboBox.addItem(new ASAIconTextData(SegmentBO.SEGMENT_ICON, s));
                }
            }
            catch (SQLException sqlexception)
            {
                com.sybase.aseplugin.bo.Support.showDetailsError(getConnection(), getClass(), getJDialog(), sqlexception.getMessage(), sqlexception);
            }
        }

        public boolean deploy()
        {
            // The selected item's toString() is stored as the segment name.
            String s = _go.segmentComboBox.getSelectedItem().toString();
            _uso.setSegmentName(s);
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
     * Fourth page. It sets the reserve page gap, the maximum rows per page and the fill factor.
     */
    class UniqueConstraintWizSpacePage extends ASEBaseWizardPage2 implements
            ActionListener
    {
        private IndexWizGOSpacePage _go;

        /**
         * All spin boxes start at 0. The rows-per-page and fill-factor boxes stay disabled until
         * their checkbox is ticked, while the reserve page gap box remains editable.
         */
        public void init()
        {
            _go.fillFactorSpinBox.setValue(Integer.valueOf(0));
            _go.rowPerPageSpinBox.setValue(Integer.valueOf(0));
            _go.reservePageGapSpinBox.setValue(Integer.valueOf(0));
            _go.rowPerPageCheckBox.addActionListener(this);
            _go.fillFactorCheckBox.addActionListener(this);
            _go.fillFactorSpinBox.setEnabled(false);
            _go.rowPerPageSpinBox.setEnabled(false);
        }

        public UniqueConstraintWizSpacePage(UniqueConstraintWizard server)
        {
            super(server, new IndexWizGOSpacePage(false), ASEUtils.getString("MSG_UNIQUECONSTRAINT_WIZ_PAGE4"));
            _go = (IndexWizGOSpacePage) getJPanel();
        }

        /**
         * Ticking a checkbox enables its spin box and moves focus to it. Unticking disables the
         * box and keeps its value, which deploy then ignores.
         */
        public void actionPerformed(ActionEvent actionevent)
        {
            if (actionevent.getSource() == _go.rowPerPageCheckBox)
            {
                boolean selected = _go.rowPerPageCheckBox.isSelected();
                _go.rowPerPageSpinBox.setEnabled(selected);
                if (selected)
                    _go.rowPerPageSpinBox.requestFocusInWindow();
            }
            if (actionevent.getSource() == _go.fillFactorCheckBox)
            {
                boolean selected = _go.fillFactorCheckBox.isSelected();
                _go.fillFactorSpinBox.setEnabled(selected);
                if (selected)
                    _go.fillFactorSpinBox.requestFocusInWindow();
            }
        }

        /**
         * The reserve page gap is always written. Max rows per page and fill factor are written as
         * "0" unless their checkbox counts as on; for example, a fill factor spin value of 80 with
         * the box unticked is stored as "0".
         */
        public boolean deploy()
        {
            String s = String.valueOf(_go.reservePageGapSpinBox.getValue());
            _uso.setReservePageGap(s);
            if (isRowPerPage())
                _uso.setMaxRowsPerPage(String.valueOf(_go.rowPerPageSpinBox.getValue()));
            else
                _uso.setMaxRowsPerPage("0");
            if (isFillFactor())
                _uso.setFillFactor(String.valueOf(_go.fillFactorSpinBox.getValue()));
            else
                _uso.setFillFactor("0");
            return true;
        }

        public void enableComponents()
        {
            enableFinishButton(true);
        }

        /**
         * A checkbox that is disabled counts as off even if it is ticked. isRowPerPage applies the
         * same rule.
         */
        private boolean isFillFactor()
        {
            return _go.fillFactorCheckBox.isSelected()
                    && _go.fillFactorCheckBox.isEnabled();
        }

        private boolean isRowPerPage()
        {
            return _go.rowPerPageCheckBox.isSelected()
                    && _go.rowPerPageCheckBox.isEnabled();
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
     * Last page. It shows the values the earlier pages deployed into _uso.
     */
    class UniqueConstraintWizSummaryPage extends SummaryWizBOPage
    {
        public UniqueConstraintWizSummaryPage(UniqueConstraintWizard server)
        {
            super(server, ASEImages.getIndexWizardImage());
        }

        public void enableComponents()
        {
            // The list is cleared first, so returning to this page rebuilds the summary instead of
            // appending duplicates.
            clearSummaryItems();
            String s = ASEUtils.getString("DISP_NAME_TEXT");
            addSummaryItem(s, _uso.getName());
            s = ASEUtils.getString("DISP_TYPE_TEXT");
            addSummaryItem(s, _uso.isConstraintPrimary() ? ASEUtils.getString("UNIQUE_CONTRAINT_LABC_PRIMARY_KEY_NAME") : ASEUtils.getString("UNIQUE_CONTRAINT_LABC_UNIQUE_NAME"));
            s = ASEUtils.getString("LABC_CLUSTERED");
            addSummaryItem(s, _uso.getWizardParameterClustered());
            s = "";
            // Joins the column names with ", ", for example three columns a, b, c become "a, b,
            // c", and an empty array gives "". The sort directions are not shown.
            Object aobj[] = _uso.getColumns();
            for (int i = 0; i < aobj.length; i++)
            {
                s = s + aobj[i];
                if (i != aobj.length - 1)
                    s = s + ", ";
            }

            String label = ASEUtils.getString("MSG_COLUMNS");
            addSummaryItem(label, s);
            label = ASEUtils.getString("MSG_SEGMENT_TYPE");
            addSummaryItem(label, _uso.getSegmentName());
            setSummaryInfo(getSummary());
        }
    }

}
