/*
 * Builds a property dialog for server password configuration, for either logins or roles. Every
 * page shares one PasswordConfigDataSO, which reads the settings and runs the changes. getPages
 * picks the pages from the forLogins flag and, for logins, from the server version string. The
 * options page lists settings in a checkable table and writes or clears them on deploy. The
 * expiration page expires passwords by login or role name, by pattern, or against a chosen date.
 * The miscellaneous page locks inactive logins and can end password downgrade at once.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.LoginConfigPasswordPropGOMiscPage;
import com.sybase.aseplugin.go.prop.LoginConfigPasswordPropGOOptionsPage;
import com.sybase.aseplugin.go.prop.LoginRoleConfigPasswordPropGOExpirationPage;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.aseplugin.so.LoginsCtrSO;
import com.sybase.aseplugin.so.PasswordConfigDataSO;
import com.sybase.aseplugin.so.PasswordConfigSO;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.aseplugin.so.RolesCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableColumn;
import javax.swing.text.Document;

/**
 * Password Configuration Properties Page dialog.
 */
public class PasswordConfigProperties
    extends ASEBasePropertiesDialog2
{

    /**
     * Shared with every page built in getPages; the pages read settings from it and send their
     * changes through it.
     */
    private PasswordConfigDataSO _cpSO;
    /**
     * True builds the login variant and false the role variant; it picks the pages and the title,
     * and the expiration page reads it directly for its panel, help ID and SQL calls.
     */
    private boolean _forLogins;

    /**
     * The container may be null, as getPropertiesDialog passes; the same data object goes to the
     * superclass and is kept here for the pages.
     */
    public PasswordConfigProperties(PasswordConfigDataSO cpSO, SCContainer2 sco,
        boolean forLogins)
    {
        super(cpSO, sco);
        _cpSO = cpSO;
        _forLogins = forLogins;
    }

    public SCPageController[] getPages()
    {
        if (_forLogins)
        {
            // The version is compared as a string, character by character, so "15.0.3" and "15.5"
            // both pass, while "15.0.1" gets only the options page.
            if (getConnection().getVersion().compareTo("15.0.2") >= 0) //$NON-NLS-1$
            {
                return new SCPageController[] {
                    new LoginConfigPasswordOptionsPage(this, _cpSO),
                    new LoginRoleConfigPasswordExpirationPage(this, _cpSO),
                    new LoginConfigPasswordMiscPage(this, _cpSO)
                };
            }
            else
            {
                return new SCPageController[] {
                    new LoginConfigPasswordOptionsPage(this, _cpSO)
                };
            }
        }
        else
        {
            // Roles get only the expiration page, whatever the server version.
            return new SCPageController[] { new LoginRoleConfigPasswordExpirationPage(this,
                _cpSO) };
        }
    }

    public String getTitle()
    {
        if (_forLogins)
        {
            return ASEUtils.getString("MSG_LOGIN_PASSWORD_CONFIGURATION_DLG_TITLE"); //$NON-NLS-1$
        }
        else
        {
            return ASEUtils.getString("MSG_ROLE_PASSWORD_CONFIGURATION_DLG_TITLE"); //$NON-NLS-1$
        }
    }

    /**
     * Entry point that builds a new data object on the given connection and a dialog with no
     * container, so each call gets its own data object.
     */
    public static ASEBasePropertiesDialog2 getPropertiesDialog(ASConnection conn,
        boolean forLogins)
    {
        PasswordConfigDataSO cpSO = new PasswordConfigDataSO(conn, forLogins);
        ASEBasePropertiesDialog2 propDlg = new PasswordConfigProperties(cpSO, null,
            forLogins);
        return propDlg;
    }

    /**
     * Table of password options: column 0 is a checkbox meaning the option is set, and column 1
     * holds its value. Row i of the table, of _currentDisplayedData and of _numericsOnlyDocuments
     * all describe the same option, so the three must be filled and read in the same order.
     */
    class LoginConfigPasswordOptionsPage
        extends ASEBasePropertiesPage2
        implements DocumentListener, ASAListCheckListener
    {
        private LoginConfigPasswordPropGOOptionsPage _go;
        private PasswordConfigDataSO _so;
        private Vector _currentDisplayedData = new Vector();

        /**
         * One NumericsOnlyDocument per row, built from that option's minimum and maximum, and
         * swapped into the shared value editor when the row is selected.
         */
        private Vector _numericsOnlyDocuments = new Vector();

        /**
         * The row the user last selected, or -1; kept so init can select it again after the table
         * is refilled.
         */
        private int _curSelectedRow;

        public LoginConfigPasswordOptionsPage(ASEBasePropertiesDialog2 pddAS,
            PasswordConfigDataSO so)
        {
            super(pddAS, new LoginConfigPasswordPropGOOptionsPage(), ASEUtils
                .getString("LABC_LOGIN_PASSWORD_OPTIONS")); //$NON-NLS-1$
            _so = so;
            _go = (LoginConfigPasswordPropGOOptionsPage) getJPanel();
            _curSelectedRow = -1;
        }

        public String getHelpID()
        {
            return "HELP_LOGIN_PWD_PROP_OPTIONS_1502"; //$NON-NLS-1$
        }

        /** Initalize the page by setting the UI components to their data values. */
        public void init() throws SQLException
        {
            // Rebuilds the table from the data object. Every row shares the single text field
            // installed as the value column's editor; it starts disabled, and only
            // tableSelectionChanged enables it and gives it the row's document.
            Enumeration e = _so.getConfigData();
            TableColumn vc = _go.configList.getColumn(ASEUtils.getString("DISP_VALUE_TEXT")); //$NON-NLS-1$

            _go.configList.clear();

            JTextField ed = new JTextField();
            ed.setEnabled(false);
            ed.getDocument().addDocumentListener(this);

            vc.setCellEditor(new DefaultCellEditor(ed));

            // Selecting a row reruns tableSelectionChanged, which fills the min, max and
            // explanation fields and decides whether the value can be edited.
            _go.configList.getSelectionModel().addListSelectionListener(
                new TableSelectionListener()
                {
                    public void selectAction()
                    {
                        tableSelectionChanged();
                    }

                    public void deSelectAction()
                    {
                    }
                });

            // Cleared before the loop so its indices line up again with the rows added below.
            _currentDisplayedData.clear();

            while (e.hasMoreElements())
            {
                PasswordConfigSO so = (PasswordConfigSO) e.nextElement();
                _currentDisplayedData.addElement(so);
                String name = so.getName();
                String value = so.getValue();
                // The bounds arrive as strings and are parsed as ints; a non-numeric bound throws
                // NumberFormatException out of init.
                int min = Integer.valueOf(so.getMinimum()).intValue();
                int max = Integer.valueOf(so.getMaximum()).intValue();

                // The document limits what can be typed for this row by min and max, and this page
                // listens to it so that edits can enable Apply.
                NumericsOnlyDocument doc = new NumericsOnlyDocument(true, true, min,
                    max);
                doc.addDocumentListener(this);
                _numericsOnlyDocuments.addElement(doc);

                _go.configList.addRow(so.isSelected(), new Object[] { name, value });

                // Options not currently set start with their value cell's editor disabled;
                // checking the box later enables it through tableSelectionChanged.
                if (!so.isSelected())
                {
                    DefaultCellEditor editor = (DefaultCellEditor) (_go.configList
                        .getCellEditor(_go.configList.getRowCount() - 1, 1));
                    editor.getComponent().setEnabled(false);
                }
            }

            _go.configList.addListCheckListener(this);

            _go.configList.setColumnWidthToFit(0);
            // The stored row is selected again only if it is still within the new row count.
            if (_curSelectedRow != -1 && _curSelectedRow < _go.configList.getRowCount())
            {
                _go.configList.selectRow(_curSelectedRow);
            }
        }

        /**
         * Installs the row's NumericsOnlyDocument into the shared editor's text field, so typing
         * follows that row's bounds; a row outside the list, such as -1, leaves the editor as it
         * is.
         */
        private void updateCellEditorDocument(int row)
        {
            if (row < 0 || row >= _numericsOnlyDocuments.size())
            {
                return;
            }
            NumericsOnlyDocument doc = (NumericsOnlyDocument) _numericsOnlyDocuments
                .get(row);

            DefaultCellEditor vce = (DefaultCellEditor) (_go.configList.getColumn(
                ASEUtils.getString("DISP_VALUE_TEXT")).getCellEditor()); //$NON-NLS-1$
            ((JTextField) vce.getComponent()).setDocument(doc);
        }

        /**
         * Runs on each selection and each check change. It shows the row's bounds and message,
         * then decides whether the value can be edited: a row with range 0 to 1 is an on/off flag
         * driven by its checkbox, and any other row is editable only while checked.
         */
        public void tableSelectionChanged()
        {
            int rows = _go.configList.getRowCount();
            int selectedRow = _go.configList.getSelectedRow();
            int selectedColumn = _go.configList.getSelectedColumn();

            // Returns when no row is selected, leaving the stored selection unchanged.
            if (rows < selectedRow || selectedRow == -1)
            {
                return;
            }

            _curSelectedRow = selectedRow;
            PasswordConfigSO so = (PasswordConfigSO) _currentDisplayedData
                .elementAt(selectedRow);

            String min = so.getMinimum();
            String max = so.getMaximum();

            _go.minValTextField.setText(min);
            _go.maxValTextField.setText(max);

            _go.explanationTextArea.setText(so.getMessage());

            // Flag case: a click on the checkbox column writes "1" when checked and "0" when not
            // into the value cell, so checking a 0..1 row shows value 1, and typing is never
            // allowed.
            if (min.equals("0") && max.equals("1")) //$NON-NLS-1$ //$NON-NLS-2$
            {
                if (selectedColumn == 0)
                {
                    boolean selected = _go.configList.isRowChecked(selectedRow);
                    _go.configList.setRow(selectedRow, new Object[] { so.getName(),
                        selected ? "1" : "0" }); //$NON-NLS-1$ //$NON-NLS-2$
                }

                DefaultCellEditor editor = (DefaultCellEditor) _go.configList.getCellEditor(
                    selectedRow, 1);
                editor.getComponent().setEnabled(false);
            }
            else
            {
                // Only a checked row gets an enabled editor, and only then is its own document
                // swapped in; an unchecked row keeps whatever document was last installed but
                // cannot be edited.
                boolean selected = _go.configList.isRowChecked(selectedRow);
                if (selected)
                {
                    DefaultCellEditor editor = (DefaultCellEditor) _go.configList.getCellEditor(
                        selectedRow, 1);
                    editor.getComponent().setEnabled(true);

                    updateCellEditorDocument(selectedRow);
                }
                else
                {
                    DefaultCellEditor editor = (DefaultCellEditor) _go.configList.getCellEditor(
                        selectedRow, 1);
                    editor.getComponent().setEnabled(false);
                }
            }
        }

        public void changedUpdate(DocumentEvent e)
        {
            enableConfigComponents(e);
        }

        public void insertUpdate(DocumentEvent e)
        {
            enableConfigComponents(e);
        }

        public void removeUpdate(DocumentEvent e)
        {
            enableConfigComponents(e);
        }

        /**
         * All three document callbacks end here. Apply is enabled only for a row document that
         * reports a change; the shared field's first document is not a NumericsOnlyDocument and
         * never enables it.
         */
        public void enableConfigComponents(DocumentEvent e)
        {
            Document doc = e.getDocument();
            if (doc instanceof NumericsOnlyDocument
                && ((NumericsOnlyDocument) doc).isDocumentChanged())
            {
                enableApplyButton(true);
            }
        }

        /**
         * A checkbox toggle reruns the selection logic so that a flag's value and the editor's
         * enabled state follow the new check, then marks the page changed.
         */
        public void valueChanged(ASAListCheckEvent e)
        {
            tableSelectionChanged();
            enableApplyButton(true);
        }

        /**
         * Commit the changed made in the page. Any changes must be saved through JDBC by
         * this point.
         */
        public boolean deploy()
        {
            // Ends any edit in progress so that a value still being typed is stored in the table
            // before it is read below; any exception here is ignored and deploy goes on.
            try
            {
                _go.configList.getCellEditor().stopCellEditing();
            }
            catch (Exception e)
            {
            }

            // Stays false only if the table has no rows; each processed row sets it true, and a
            // SQL error replaces it with the error dialog's result.
            boolean retValue = false;

            try
            {
                for (int i = 0; i < _go.configList.getRowCount(); i++)
                {
                    PasswordConfigSO so = (PasswordConfigSO) _currentDisplayedData
                        .elementAt(i);

                    // This option is written whenever its value differs from the loaded one,
                    // whatever its checkbox, and is never cleared; a change also refreshes the
                    // server business object for this connection.
                    if (so.getName().equals("enable last login updates")) //$NON-NLS-1$
                    {
                        String val = (String) _go.configList.getValueAt(i, 1);

                        if (!val.equals(so.getValue()))
                        {
                            _so.setOptionValue(so.getName(), val);
                            // refresh the Server BO
                            ContainerViewBO.getServerBO(_so.getConnection()).refresh();
                        }
                        retValue = true;
                    }
                    else
                    {
                        // Other options follow the checkbox against the loaded state. Checked and
                        // already set writes only a changed value, checked and newly set always
                        // writes, unchecked and previously set clears, and unchecked and never set
                        // does nothing. So a row loaded unset with value 5, then checked and left
                        // at 5, is still written.
                        if (_go.configList.isRowChecked(i))
                        {
                            String val = (String) _go.configList.getValueAt(i, 1);

                            if (so.isSelected())
                            {
                                if (!val.equals(so.getValue()))
                                {
                                    _so.setOptionValue(so.getName(), val);
                                }
                            }
                            else
                            {
                                _so.setOptionValue(so.getName(), val);
                            }
                        }
                        else
                        {
                            if (so.isSelected())
                            {
                                _so.clearOption(so.getName());
                            }
                        }
                        retValue = true;
                    }
                }
            }
            catch (SQLException e)
            {
                // The first failing write ends the loop, so later rows are not attempted; the
                // return value is whatever showDetailsError returns.
                retValue = Support.showDetailsError(getConnection(), this.getClass(),
                    getJDialog(), e.getMessage(), e);
            }
            return retValue;
        }

        /** Release any resources in this page. */
        public void releaseResources()
        {
            // Detaches from every row document before the panel is released; _go is null
            // afterwards, so the page cannot be used again.
            for (int i = 0; i < _numericsOnlyDocuments.size(); i++)
            {
                ((NumericsOnlyDocument) _numericsOnlyDocuments.get(i))
                    .removeDocumentListener(this);
            }
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Expires passwords now, either for one login or role picked from a list, for names matching a
     * typed pattern, or for stale passwords measured against a chosen date. Two nested radio
     * choices pick the mode, and the enable helpers keep only the controls of the chosen mode
     * active.
     */
    class LoginRoleConfigPasswordExpirationPage
        extends ASEBasePropDocPage
        implements ActionListener
    {
        private LoginRoleConfigPasswordPropGOExpirationPage _go;
        private PasswordConfigDataSO _so;

        public LoginRoleConfigPasswordExpirationPage(ASEBasePropertiesDialog2 pddAS,
            PasswordConfigDataSO so)
        {
            // The outer _forLogins is passed to the panel, so the same page serves both variants.
            super(pddAS, new LoginRoleConfigPasswordPropGOExpirationPage(_forLogins),
                ASEUtils.getString("LABC_LOGIN_PASSWORD_EXPIRATION")); //$NON-NLS-1$
            _so = so;
            _go = (LoginRoleConfigPasswordPropGOExpirationPage) getJPanel();

            // Starts in name mode with the login or role list active; the second call also moves
            // focus to that list, whichever radio is selected.
            setExpirePwdByNameEnabled(true);
            setExpirePwdByLoginRoleEnabled(true);

            // The date lists start on today's year, month and day.
            initDateComboLists();
        }

        /** Initalize the page by setting the UI components to their data values. */
        public void init() throws SQLException, Exception
        {
            // prevents notifications of change events between programmed UI changes
            _go.expirePasswordRadioButton.removeActionListener(this);
            // The list is refilled while detached, so removeAllItems and the reset selection do
            // not call actionPerformed or enableComponents.
            _go.expireByDateRadioButton.removeActionListener(this);
            _go.expireByLoginRoleRadioButton.removeActionListener(this);
            _go.expireByPatternRadioButton.removeActionListener(this);
            // The page is also registered as a DocumentListener, which its superclass must
            // provide, since only ActionListener is declared here.
            _go.patternTextField.getDocument().removeDocumentListener(this);
            _go.loginRolesComboBox.removeActionListener(this);
            _go.monthsComboBox.removeActionListener(this);
            _go.yearsSpinBox.getTextField().getDocument().removeDocumentListener(this);

            // The combo lists logins in the login variant and roles in the role variant.
            if (_forLogins)
            {
                fillLoginsComboList();
            }
            else
            {
                fillRolesComboList();
            }

            // turn listening back on
            _go.expirePasswordRadioButton.addActionListener(this);
            _go.expireByDateRadioButton.addActionListener(this);
            _go.expireByLoginRoleRadioButton.addActionListener(this);
            _go.expireByPatternRadioButton.addActionListener(this);
            _go.patternTextField.getDocument().addDocumentListener(this);
            _go.loginRolesComboBox.addActionListener(this);
            _go.monthsComboBox.addActionListener(this);
            _go.yearsSpinBox.getTextField().getDocument().addDocumentListener(this);
        }

        /**
         * Any text change rechecks Apply; a change to the year also rebuilds the day list, since
         * the day count is computed from both month and year.
         */
        public void textValueChanged(DocumentEvent e)
        {
            enableComponents();

            if (e.getDocument() == _go.yearsSpinBox.getTextField().getDocument())
            {
                updateDateComboLists();
            }
        }

        /**
         * Enable or disable the Apply button based on the Dialog's state.
         * 
         * @see #enableApplyButton
         */
        public void enableComponents()
        {
            // In name mode, Apply is disabled when the pattern is blank after trimming, such as "
            // ", or when list mode has no login or role selected; date mode never disables it.
            boolean discardButton = false;

            boolean badPattern = _go.expirePasswordRadioButton.isSelected()
                && _go.expireByPatternRadioButton.isSelected() && _go.patternTextField
                .getText().trim().length() == 0;
            String loginRoleName = _go.loginRolesComboBox.getSelectedString();

            discardButton = badPattern;
            discardButton = discardButton
                || (_go.expirePasswordRadioButton.isSelected()
                    && _go.expireByLoginRoleRadioButton.isSelected()
                    && (loginRoleName == null || loginRoleName.trim().length() == 0));

            enableApplyButton(!discardButton);
        }

        /**
         * Lists only logins whose passwords are not yet expired and leaves none selected, so in
         * list mode Apply stays off until the user picks one.
         */
        private void fillLoginsComboList() throws SQLException
        {
            ASConnection conn = getConnection();

            LoginsCtrSO lCtrSO = new LoginsCtrSO(conn);
            List list = lCtrSO.open(1, null);

            _go.loginRolesComboBox.removeAllItems();

            for (Iterator iter = list.iterator(); iter.hasNext();)
            {
                LoginSO lSO = (LoginSO) iter.next();
                if (lSO.isPasswordExpired())
                {
                    // Ignore logins that already have expired passwords
                    continue;
                }
                _go.loginRolesComboBox.addItem(lSO.getName());
            }
            _go.loginRolesComboBox.setSelectedIndex(-1);
        }

        /**
         * Lists roles that need a password and whose password is not yet expired; the roles
         * container is opened with the server object taken from the connection's server node.
         */
        private void fillRolesComboList() throws Exception
        {
            ASConnection conn = getConnection();
            ServerBO serverBO = ContainerViewBO.getServerBO(_so.getConnection());

            RolesCtrSO rCtrSO = new RolesCtrSO(conn, (ServerSO) serverBO.getSO());
            List list = rCtrSO.open(1, null);

            _go.loginRolesComboBox.removeAllItems();

            for (Iterator iter = list.iterator(); iter.hasNext();)
            {
                RoleSO rSO = (RoleSO) iter.next();
                if (rSO.isPwdRequired() && !rSO.isPasswordExpired())
                {
                    _go.loginRolesComboBox.addItem(rSO.getName());
                }
            }
            _go.loginRolesComboBox.setSelectedIndex(-1);
        }

        /**
         * Calendar.MONTH counts from 0, hence the +1; a day of -1 asks setDateComboLists to select
         * today's day.
         */
        private void initDateComboLists()
        {
            setDateComboLists(Calendar.getInstance().get(Calendar.YEAR), Calendar
                .getInstance().get(Calendar.MONTH) + 1, -1);
        }

        /**
         * If the amount of days of the month changes, re-calculate and update the list of
         * days that the user can choose.
         */
        private void updateDateComboLists()
        {
            // The rebuild is posted to run later on the event thread, after the current action or
            // document notification has finished; the year, month and day are read at that point,
            // so they reflect the latest edit.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    if (Thread.currentThread().isAlive())
                    {
                        int year = _go.yearsSpinBox.getValue();
                        int month = Integer.valueOf(_go.monthsComboBox.getSelectedString())
                            .intValue();
                        int day = Integer.valueOf(_go.daysComboBox.getSelectedString())
                            .intValue();

                        setDateComboLists(year, month, day);
                    }
                }
            });
        }

        /**
         * Refills months 1 to 12 and the days of the given month and year, selecting by index, so
         * month m is index m-1 and day d is index d-1. The month and year listeners are off during
         * the refill, so the selection changes do not start another rebuild.
         */
        private synchronized void setDateComboLists(int year, int month, int day)
        {
            _go.yearsSpinBox.getTextField().getDocument().removeDocumentListener(this);
            _go.monthsComboBox.removeActionListener(this);

            _go.monthsComboBox.removeActionListener(this);
            _go.monthsComboBox.removeAllItems();

            for (int m = 1; m <= 12; m++)
            {
                _go.monthsComboBox.addItem(String.valueOf(m));
            }
            _go.monthsComboBox.setSelectedIndex(month - 1);

            _go.daysComboBox.removeAllItems();
            int maxDays = CalendarHelper.getDaysOfMonth(month, year);
            for (int d = 1; d <= maxDays; d++)
            {
                _go.daysComboBox.addItem(String.valueOf(d));
            }

            // A day of -1 selects today's day; any other day is capped at the month's length, so
            // day 31 in a month of 30 days selects index 29.
            if (day == -1)
            {
                _go.daysComboBox.setSelectedIndex(Calendar.getInstance().get(
                    Calendar.DAY_OF_MONTH) - 1);
            }
            else
            {
                if (day > maxDays)
                {
                    day = maxDays;
                }

                _go.daysComboBox.setSelectedIndex(day - 1);
            }

            _go.monthsComboBox.addActionListener(this);

            _go.yearsSpinBox.getTextField().getDocument().addDocumentListener(this);
        }

        /** @return The help ID string for the property page */
        public String getHelpID()
        {
            if (_forLogins)
            {
                return "HELP_LOGIN_PWD_PROP_EXPIRATION_1502"; //$NON-NLS-1$
            }
            else
            {
                return "HELP_ROLES_PWD_PROP_OPTIONS_1502"; //$NON-NLS-1$
            }
        }

        /**
         * The radio choices switch modes through the enable helpers, and choosing the date radio
         * also focuses the month list. A month change rebuilds the day list, and each event ends
         * with enableComponents.
         */
        public void actionPerformed(ActionEvent e)
        {
            Object src = e.getSource();

            if (src == _go.expirePasswordRadioButton)
            {
                setExpirePwdByNameEnabled(true);
            }
            else if (src == _go.expireByDateRadioButton)
            {
                setExpirePwdByNameEnabled(false);
                _go.monthsComboBox.requestFocus();
            }
            else if (src == _go.expireByLoginRoleRadioButton)
            {
                setExpirePwdByLoginRoleEnabled(true);
            }
            else if (src == _go.expireByPatternRadioButton)
            {
                setExpirePwdByLoginRoleEnabled(false);
            }
            else if (src == _go.monthsComboBox)
            {
                updateDateComboLists();
            }

            enableComponents();
        }

        /**
         * Name mode and date mode exclude each other: this enables the name controls and disables
         * the date ones, or the reverse. On enabling, the list-or-pattern choice is restored from
         * whichever radio is selected, so a pattern choice stays in force.
         */
        private void setExpirePwdByNameEnabled(boolean enable)
        {
            _go.expireByLoginRoleRadioButton.setEnabled(enable);
            _go.loginRolesComboBox.setEnabled(enable);
            _go.expireByPatternRadioButton.setEnabled(enable);
            _go.patternTextField.setEnabled(enable);

            if (enable)
            {
                setExpirePwdByLoginRoleEnabled(_go.expireByLoginRoleRadioButton
                    .isSelected());
            }

            _go.monthsComboBox.setEnabled(!enable);
            _go.daysComboBox.setEnabled(!enable);
            _go.yearsSpinBox.setEnabled(!enable);
        }

        /**
         * Exactly one of the list and the pattern field is enabled; focus moves to it, and the
         * pattern text is selected so that typing replaces it.
         */
        private void setExpirePwdByLoginRoleEnabled(boolean enable)
        {
            _go.loginRolesComboBox.setEnabled(enable);
            _go.patternTextField.setEnabled(!enable);

            if (enable)
            {
                _go.loginRolesComboBox.requestFocus();
            }
            else
            {
                _go.patternTextField.requestFocus();
                _go.patternTextField.selectAll();
            }
        }

        /**
         * Commit the changed made in the page. Any changes must be saved through JDBC by
         * this point.
         */
        public boolean deploy() throws SQLException, Exception
        {
            // invoke the SQL to expire the passwords
            String loginRole = null;

            // don't refill the combo box if SQL preview is on
            boolean noRefill = Support.getEnableSQLPreview()
                && !Support.isSQLPreviewDlgShowing();

            // Runs the expiry at once for the chosen mode. In name mode the same expire call takes
            // either the selected list entry or the raw pattern text, and the list is then
            // refilled so that newly expired entries drop out.
            if (_go.expirePasswordRadioButton.isSelected())
            {
                // expire passwords
                if (_go.expireByLoginRoleRadioButton.isSelected())
                {
                    loginRole = _go.loginRolesComboBox.getSelectedString();
                    if (_forLogins)
                    {
                        _so.expireLoginPasswords(loginRole);
                        if (!noRefill)
                        {
                            fillLoginsComboList();
                        }
                    }
                    else
                    {
                        _so.expireRolePasswords(loginRole);
                        if (!noRefill)
                        {
                            fillRolesComboList();
                        }
                    }
                }
                else
                {
                    loginRole = _go.patternTextField.getText();
                    if (_forLogins)
                    {
                        _so.expireLoginPasswords(loginRole);
                        if (!noRefill)
                        {
                            fillLoginsComboList();
                        }
                    }
                    else
                    {
                        _so.expireRolePasswords(loginRole);
                        if (!noRefill)
                        {
                            fillRolesComboList();
                        }
                    }
                }
            }
            else
            {
                // expire stale passwords
                String dateTime = getDateTime();
                // Date mode passes the year, month and day string from getDateTime to the
                // stale-password call for logins or roles.
                if (_forLogins)
                {
                    _so.expireStaleLoginPasswords(dateTime);
                }
                else
                {
                    _so.expireStaleRolePasswords(dateTime);
                }
            }
            // Reaching here means every call succeeded; a SQL failure propagates to the caller
            // instead.
            return true;
        }

        /**
         * Builds the year followed by a two-digit month and day, so month "3" and day "7" become
         * "03" and "07" after the year's digits; the year is not padded.
         */
        private String getDateTime()
        {
            String month = _go.monthsComboBox.getSelectedString();
            if (month.length() < 2)
            {
                month = "0" + month; //$NON-NLS-1$
            }
            String day = _go.daysComboBox.getSelectedString();
            if (day.length() < 2)
            {
                day = "0" + day; //$NON-NLS-1$
            }
            int year = _go.yearsSpinBox.getValue();

            return "" + year + month + day; //$NON-NLS-1$
        }

        /** Release any resources in this page. */
        public void releaseResources()
        {
            // Detaches every listener that init and setDateComboLists attach, then releases the
            // panel; _go is null afterwards.
            _go.expirePasswordRadioButton.removeActionListener(this);
            _go.expireByDateRadioButton.removeActionListener(this);
            _go.expireByLoginRoleRadioButton.removeActionListener(this);
            _go.expireByPatternRadioButton.removeActionListener(this);
            _go.patternTextField.getDocument().removeDocumentListener(this);
            _go.loginRolesComboBox.removeActionListener(this);

            _go.yearsSpinBox.getTextField().getDocument().removeDocumentListener(this);
            _go.monthsComboBox.removeActionListener(this);

            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Login-only page with two actions: locking logins that have been inactive for a number of
     * days, done on Apply, and ending password downgrade, done at once after confirmation. Its
     * listeners are attached in the constructor and removed in releaseResources.
     */
    class LoginConfigPasswordMiscPage
        extends ASEBasePropertiesPage2
        implements ActionListener, ASASpinBoxChangeListener
    {
        private LoginConfigPasswordPropGOMiscPage _go;
        private PasswordConfigDataSO _so;

        public LoginConfigPasswordMiscPage(ASEBasePropertiesDialog2 pddAS,
            PasswordConfigDataSO so)
        {
            super(pddAS, new LoginConfigPasswordPropGOMiscPage(), ASEUtils
                .getString("LABC_LOGIN_PASSWORD_MISC")); //$NON-NLS-1$
            _so = so;
            _go = (LoginConfigPasswordPropGOMiscPage) getJPanel();

            _go.endDowngradeButton.addActionListener(this);
            _go.lockLoginsCheckBox.addActionListener(this);
            _go.daysSpinBox.addSpinBoxChangeListener(this);
        }

        public String getHelpID()
        {
            return "HELP_LOGIN_PWD_PROP_MISCELLANEOUS_1502"; //$NON-NLS-1$
        }

        /** Initalize the page by setting the UI components to their data values. */
        public void init() throws SQLException
        {
            // Sets the day spinner from the checkbox and the Apply and checkbox state from the
            // last-login setting, and shows the downgrade controls only while downgrade is
            // allowed.
            enableDaysComponent();
            enableComponents();
            enableDowngradeComponents(_so.allowPasswordDowngrade());
        }

        private void enableDowngradeComponents(boolean enable)
        {
            _go.separator.setVisible(enable);
            _go.endDowngradeMultiLineLabel.setVisible(enable);
            _go.endDowngradeButton.setVisible(enable);
        }

        /**
         * Apply is on only while the lock checkbox is checked; when last-login updates are off,
         * the checkbox is disabled and a notice label is shown.
         */
        public void enableComponents()
        {
            boolean discardButton = !_go.lockLoginsCheckBox.isSelected();
            enableApplyButton(!discardButton);

            boolean b = _so.isLastLoginEnabled();
            _go.lockLoginsCheckBox.setEnabled(b);
            _go.disbledLabel.setVisible(!b);
        }

        public void actionPerformed(ActionEvent e)
        {
            Object src = e.getSource();

            if (src == _go.lockLoginsCheckBox)
            {
                enableDaysComponent();
            }
            else if (src == _go.endDowngradeButton)
            {
                // Ending downgrade runs immediately, not on Apply. On success its controls are
                // hidden; on a SQL error the details dialog is shown and the controls stay
                // visible.
                boolean yes = (Support.showQuestionYesNo(getJDialog(), ASEUtils
                    .getString("MSG_LOGIN_PASSWORD_MISC_END_DOWNGRADE_CONFIRM")) == JOptionPane.YES_OPTION); //$NON-NLS-1$
                if (yes)
                {
                    try
                    {
                        _so.endPasswordDowngrade();
                        enableDowngradeComponents(false);
                    }
                    catch (SQLException ex)
                    {
                        String desc = ex.toString();
                        Support.showDetailsError(getConnection(), this.getClass(),
                            getJDialog(), desc, ex);
                    }
                }
            }

            enableComponents();
        }

        /**
         * Any spinner change enables Apply; the spinner itself is enabled only while the lock
         * checkbox is checked.
         */
        public void valueChanged(ASASpinBoxChangeEvent e)
        {
            enableApplyButton(true);
        }

        /**
         * Enable or disable the SpinBox based on the CheckBox state.
         */
        private void enableDaysComponent()
        {
            boolean b = _go.lockLoginsCheckBox.isSelected();
            _go.daysSpinBox.setEnabled(b);
        }

        /**
         * Commit the changed made in the page. Any changes must be saved through JDBC by
         * this point.
         */
        public boolean deploy() throws SQLException
        {
            // Only a checked box locks logins, using the spinner's day count; an unchecked box
            // changes nothing.
            if (_go.lockLoginsCheckBox.isSelected())
            {
                int days = _go.daysSpinBox.getValue();
                _so.lockInactiveLogins(days);
            }
            return true;
        }

        /** Release any resources in this page. */
        public void releaseResources()
        {
            // Removes the listeners added in the constructor before releasing the panel; _go is
            // null afterwards.
            _go.lockLoginsCheckBox.removeActionListener(this);
            _go.endDowngradeButton.removeActionListener(this);
            _go.daysSpinBox.removeSpinBoxChangeListener(this);

            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

}
