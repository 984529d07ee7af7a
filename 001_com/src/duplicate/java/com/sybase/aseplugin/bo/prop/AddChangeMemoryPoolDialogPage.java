package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ASEPageController;
import com.sybase.aseplugin.go.dlg.AddChangeMemoryPoolDlgGOPage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Business Object for {@link AddChangeMemoryPoolDlgGOPage}
 */
class AddChangeMemoryPoolDialogPage extends ASEPageController implements ActionListener, DocumentListener {

    private CacheSO _cacheSO;

    private Vector _fromVector = new Vector();

    private Vector _toVector = new Vector();

    // the space left in the cache before changes are made
    private String _origremainspace;

    // the amount entered in the pool before changes are made
    private String _origAmountInPool;

    boolean _isAddDialog = false;

    private AddChangeMemoryPoolDialog _parentDialog;

    private String _ioBufferChoice = null;

    /**
     * Field initializers run after the super constructor, so this returns the GO page passed to
     * super below.
     */
    private AddChangeMemoryPoolDlgGOPage _go = (AddChangeMemoryPoolDlgGOPage) super.getJPanel();

    private SCDialogSupport _ds;

    /** ok button. */
    private JButton _okButton;

    /**
     * Constructor
     *
     * @param parent
     *            {@link AddChangeMemoryPoolDialog}
     * @param dlgPage
     *            {@link SCDialogSupport}
     * @param aso
     *            {@link CacheSO}
     * @param chosenPool
     *            The selected I/O buffer size, or null if none is chosen
     * @param bAddDialog
     *            If true it will open dialog with Add selected by default
     */
    public AddChangeMemoryPoolDialogPage(AddChangeMemoryPoolDialog parent, SCDialogSupport dlgPage, CacheSO aso,
            String chosenPool, boolean bAddDialog) {
        super(dlgPage, new AddChangeMemoryPoolDlgGOPage());

        this._ioBufferChoice = chosenPool;
        this._parentDialog = parent;
        this._cacheSO = aso;
        this._isAddDialog = bAddDialog;
        this._ds = dlgPage;

        // init adds document listeners to these documents, so replacing them after init would drop
        // those listeners.
        _go.amountInPoolTextField.setDocument(new NumericsOnlyDocument(false));
        _go.washSizeTextField.setDocument(new NumericsOnlyDocument(false));

    }

    /**
     * Returns help id
     *
     * @return help id
     */
    public String getHelpID() {
        return "HELP_CACHE_DLG_ADD_CHANGE_MEMORY_POOL_1252";
    }

    /**
     * Initializes values in {@link AddChangeMemoryPoolDlgGOPage}
     *
     */
    public void init() throws SQLException {
        // keep a reference to the ok button
        _okButton = this._ds.getStandardButtonById(1);

        int buffSize = 1;
        int minbufpoolsize = 1;

        Support.fillUnitList(_go.amountInPoolUnitComboBox);
        // Unit indexes used throughout are 0 pages, 1 KB, 2 MB, 3 GB; the amount defaults to MB
        // and the wash size to KB.
        _go.amountInPoolUnitComboBox.setSelectedIndex(2);

        Support.fillUnitList(_go.washUnitComboBox);
        _go.washUnitComboBox.setSelectedIndex(1);

        // The smallest buffer is one page in KB; a 2048-byte page gives 2, and the loop offers 2,
        // 4, 8 and 16.
        minbufpoolsize = _cacheSO.getConnection().getPageSize() / 1024;

        // sets the buffer size dropdowns
        for (buffSize = minbufpoolsize; buffSize <= 8 * minbufpoolsize; buffSize = buffSize * 2) {
            // checks if the size is already being used or not
            if (!_cacheSO.getUsedSizeValue(new Integer(buffSize))) {
                // Sizes with no pool yet go to the I/O size list; sizes that already have a pool
                // go to the take-from list.
                _go.ioBufferSizeComboBox.addItem(new Integer(buffSize).toString());
            } else
                // fills up the from combobox
                _go.takeFromComboBox.addItem(new Integer(buffSize).toString());
        }

        // sets the remaining capacity textfield
        _go.remainingUnitLabel.setText((String) _go.amountInPoolUnitComboBox.getItemAt(2));

        // Shown in MB to match the default amount unit; with no existing pool the take-from list
        // is empty and the label keeps its initial text.
        if (this._go.takeFromComboBox.getSelectedIndex() != -1) {
            this._go.remainingTextLabel.setText(_cacheSO.getKBToMB(_cacheSO.getMemorySizeValue(new Integer(
                    (String) this._go.takeFromComboBox.getSelectedItem()))));
        }

        // Baseline for textValueChanged, which computes remaining as baseline plus original amount
        // minus entered amount.
        _origremainspace = _go.remainingTextLabel.getText();

        // With a chosen pool the I/O size is fixed and its current size, in MB, is prefilled;
        // otherwise the amount starts at "0".
        if (this._ioBufferChoice != null) {
            _go.ioBufferSizeComboBox.setSelectedItem(this._ioBufferChoice);
            _go.ioBufferSizeComboBox.setEnabled(false);

            // sets the amount in pool textfield
            double temp = 0;
            temp = (_cacheSO.getMemorySizeValue(new Integer(this._ioBufferChoice)));
            String temp2 = String.valueOf(_cacheSO.getKBToMB(temp));

            this._origAmountInPool = String.valueOf(_cacheSO.getKBToMB(this._cacheSO.getMemorySizeValue(new Integer(
                    this._ioBufferChoice))));

        } else
            this._origAmountInPool = "0";
        _go.amountInPoolTextField.setText(this._origAmountInPool);

        // Change mode needs a chosen pool, since new Integer(null) throws NumberFormatException.
        if (!this._isAddDialog) { // this is a change dialog instead of an add dialog
            // sets the wash size textfield
            _go.washSizeTextField.setText(String.valueOf(_cacheSO.getWashSizeValue(new Integer(this._ioBufferChoice))));
        }

        // Listeners are added only after the initial text is set, so filling the fields does not
        // trigger a recalculation.
        setOKButtonStatus();

        _go.ioBufferSizeComboBox.addActionListener(this);
        _go.amountInPoolUnitComboBox.addActionListener(this);
        _go.takeFromComboBox.addActionListener(this);

        _go.amountInPoolTextField.getDocument().addDocumentListener(this);
        _go.washSizeTextField.getDocument().addDocumentListener(this);
    }

    /**
     * Sets the ok button status on the Add CacheDialog
     */
    public void setOKButtonStatus() {
        // OK is enabled only while the amount is non-empty and an I/O size is selected;
        // getAmountinPool relies on this.
        if (_go.amountInPoolTextField.getText().length() > 0
                && ((String) _go.ioBufferSizeComboBox.getSelectedItem()).length() > 0)
            this._okButton.setEnabled(true);
        else
            this._okButton.setEnabled(false);
    }

    /**
     * Recomputes the remaining space when the amount text is changed
     */
    public void textValueChanged() {
        double remaining;
        double amount;

        // starting values
        remaining = new Double(this._origremainspace).doubleValue();
        // Both baselines are in the init unit and are converted below to the selected unit before
        // subtracting.
        amount = new Double(this._origAmountInPool).doubleValue();

        String s = _go.amountInPoolTextField.getText();

        this.setOKButtonStatus();

        try {
            if (s.length() > 0) {

                // sets up the correct units for the currently selected combo
                // box

                int index = _go.amountInPoolUnitComboBox.getSelectedIndex();
                if (index == 0) { // Pages
                    remaining = new Double(_cacheSO.getMBToPage(remaining)).doubleValue();
                    amount = new Double(_cacheSO.getMBToPage(amount)).doubleValue();
                } else if (index == 1) { // KB
                    remaining = new Double(_cacheSO.multipleByMB(remaining)).doubleValue();
                    amount = new Double(_cacheSO.multipleByMB(amount)).doubleValue();
                } else if (index == 3) { // GB
                    remaining = new Double(_cacheSO.getMBToGB(remaining)).doubleValue();
                    amount = new Double(_cacheSO.getMBToGB(amount)).doubleValue();
                }

                // gets the value of the entered text
                double bunusedma = new Double(_go.amountInPoolTextField.getText()).doubleValue();

                double che = 0;

                // The current pool size is given back before the new amount is taken: remaining
                // 100, original 20, entered 50 gives 70.
                double amountLeft = remaining + amount - bunusedma;

                // round the result - easier to see
                amountLeft = Utility.getPrecision(amountLeft, 4);

                // sets the remaining textfield
                _go.remainingTextLabel.setText(String.valueOf(amountLeft));
            }
        } catch (NumberFormatException nFE) {
            // incomplete numbers leave the remaining space unchanged
        }
    }

    /**
     * Calls text value changed when text is changed
     *
     * @param e
     *            {@link DocumentEvent}
     */
    public void changedUpdate(DocumentEvent e) {
        this.textValueChanged();
    }

    /**
     * Calls text value changed when text is changed
     *
     * @param e
     *            {@link DocumentEvent}
     */
    public void insertUpdate(DocumentEvent e) {
        this.textValueChanged();
    }

    /**
     * Calls text value changed when text is changed
     *
     * @param e
     *            {@link DocumentEvent}
     */
    public void removeUpdate(DocumentEvent e) {
        this.textValueChanged();
    }

    /**
     * Gets the remaining space
     *
     * @return Size in KB
     */
    public String getRemainingSpace() {
        // Converts the displayed remaining space back to KB for the selected unit; an index
        // outside 0 to 3 gives 0.0.
        int index = _go.amountInPoolUnitComboBox.getSelectedIndex();
        double rememptyspace = 0;

        // pages selected
        if (index == 0)
            rememptyspace = _cacheSO.getPageToKB(new Double(_go.remainingTextLabel.getText()).doubleValue());
        // KB selected
        else if (index == 1)
            rememptyspace = new Double(_go.remainingTextLabel.getText()).doubleValue();
        // MB selected
        else if (index == 2)
            rememptyspace = _cacheSO.getMBToKB(new Double(_go.remainingTextLabel.getText()).doubleValue());
        // GB selected
        else if (index == 3)
            rememptyspace = _cacheSO.getGBToKB(new Double(_go.remainingTextLabel.getText()).doubleValue());

        return String.valueOf(rememptyspace);
    }

    /**
     * Gets the name of the affected pool
     *
     * @return selected pool of the take-from box
     */
    public String affectedPoolName() {
        // Null when no existing pool is listed to take from.
        return (String) _go.takeFromComboBox.getSelectedItem();
    }

    /**
     * Gets the amount in pool
     *
     * @return Size in KB
     */
    public String getAmountinPool() {
        // The amount text must parse as a number; an empty field would throw here, so callers rely
        // on OK being disabled then.
        int index = _go.amountInPoolUnitComboBox.getSelectedIndex();
        double newsize = 0;

        // pages
        if (index == 0)
            newsize = _cacheSO.getPageToKB(new Double(_go.amountInPoolTextField.getText()).doubleValue());
        // KB
        else if (index == 1)
            newsize = new Double(_go.amountInPoolTextField.getText()).doubleValue();
        // MB
        else if (index == 2)
            newsize = _cacheSO.getMBToKB(new Double(_go.amountInPoolTextField.getText()).doubleValue());
        // GB
        else if (index == 3)
            newsize = _cacheSO.getGBToKB(new Double(_go.amountInPoolTextField.getText()).doubleValue());

        return String.valueOf(newsize);
    }

    /**
     * Gets the chosen wash size
     *
     * @return Size in KB
     */
    public String getAmountWashSize() {
        int index = _go.washUnitComboBox.getSelectedIndex();

        double newwashsize = 0;

        // An empty wash size returns "0.0" instead of throwing.
        if (_go.washSizeTextField.getText().length() > 0) {
            // pages
            if (index == 0)
                newwashsize = _cacheSO.getPageToKB(new Double(_go.washSizeTextField.getText()).doubleValue());
            // KB
            else if (index == 1)
                newwashsize = new Double(_go.washSizeTextField.getText()).doubleValue();
            // MB
            else if (index == 2)
                newwashsize = _cacheSO.getMBToKB(new Double(_go.washSizeTextField.getText()).doubleValue());
            // GB
            else if (index == 3)
                newwashsize = _cacheSO.getGBToKB(new Double(_go.washSizeTextField.getText()).doubleValue());
        }

        return String.valueOf(newwashsize);
    }

    /**
     * Gets the buffer size
     *
     * @return selected I/O buffer size
     */
    public String getBufferSize() {
        return (String) _go.ioBufferSizeComboBox.getSelectedItem();
    }

    /**
     * On OK operation performs validation
     *
     * @return true on no validation error
     */
    public boolean onOk() {
        String temp;

        temp = _go.remainingTextLabel.getText();
        double val = new Double(temp).doubleValue();

        // make sure that if its gone negative you cant press ok
        if (val <= 0) {
            String msg = MessageText.getString("ERR_POOL_SIZE_TOO_BIG");
            Support.showError(this.getClass(), getJPanel(), msg);

            return false;
        }

        // The 512 limit is in KB because getAmountinPool converts to KB whatever unit is selected.
        val = Double.valueOf(this.getAmountinPool()).doubleValue();

        // dont allow anything less than 512k as pool size
        if (val < 512) {
            String msg = MessageText.getString("ERR_POOL_LEAST_SPACE");
            Support.showError(this.getClass(), getJPanel(), msg);

            return false;
        }

        // Failed checks return before the parent's onOk, so the close state stays cancel.
        return (_parentDialog.onOk());
    }

    /**
     * Calls various methods upon dataChanged
     *
     * @param e
     *            {@link ActionEvent}
     */
    public void actionPerformed(ActionEvent e) {
        // when any of the comboboxes change update the remaining space
        // textfield with correct units

        if (e.getSource() == _go.amountInPoolUnitComboBox) {
            _go.remainingUnitLabel.setText((String) _go.amountInPoolUnitComboBox.getSelectedItem());

            // The remaining space is recomputed from the take-from pool's size in the new unit;
            // _origremainspace is not updated, so textValueChanged still starts from the baseline
            // stored at init or at the last take-from change.
            int index = _go.amountInPoolUnitComboBox.getSelectedIndex();

            if (index == 0) // pages
                _go.remainingTextLabel.setText(_cacheSO.getKBToPage(_cacheSO.getMemorySizeValue(new Integer(
                        (String) _go.takeFromComboBox.getSelectedItem()))));
            else if (index == 1) // KB
                _go.remainingTextLabel.setText(_cacheSO.getKBToKB(_cacheSO.getMemorySizeValue(new Integer(
                        (String) _go.takeFromComboBox.getSelectedItem()))));

            else if (index == 2) // MB
                _go.remainingTextLabel.setText(_cacheSO.getKBToMB(_cacheSO.getMemorySizeValue(new Integer(
                        (String) _go.takeFromComboBox.getSelectedItem()))));

            else if (index == 3) // GB
                _go.remainingTextLabel.setText(_cacheSO.getKBToGB(_cacheSO.getMemorySizeValue(new Integer(
                        (String) _go.takeFromComboBox.getSelectedItem()))));

            textValueChanged();
        } else if (e.getSource() == _go.takeFromComboBox) {
            int index = _go.amountInPoolUnitComboBox.getSelectedIndex();

            if (index == 0) // Pages
                _go.remainingTextLabel.setText(_cacheSO.getKBToPage(_cacheSO.getMemorySizeValue(new Integer(
                        (String) _go.takeFromComboBox.getSelectedItem()))));
            else if (index == 1) // KB
                _go.remainingTextLabel.setText(_cacheSO.getKBToKB(_cacheSO.getMemorySizeValue(new Integer(
                        (String) _go.takeFromComboBox.getSelectedItem()))));
            else if (index == 2) // MB
                _go.remainingTextLabel.setText(_cacheSO.getKBToMB(_cacheSO.getMemorySizeValue(new Integer(
                        (String) _go.takeFromComboBox.getSelectedItem()))));
            else if (index == 3) // GB
                _go.remainingTextLabel.setText(_cacheSO.getKBToGB(_cacheSO.getMemorySizeValue(new Integer(
                        (String) _go.takeFromComboBox.getSelectedItem()))));

            // updates remaining space textfield (need to track starting values)
            _origremainspace = _cacheSO.getKBToMB(_cacheSO.getMemorySizeValue(new Integer(
                    (String) _go.takeFromComboBox.getSelectedItem())));
            // Switching the source pool resets the baseline to that pool's size in MB before
            // recomputing.
            textValueChanged();
        }
    }
}
