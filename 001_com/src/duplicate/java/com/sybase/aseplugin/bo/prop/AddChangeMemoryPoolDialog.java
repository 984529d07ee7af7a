package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.ASEDialogController;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/**
 * Lets the user add or change a memory pool of a cache.
 */
class AddChangeMemoryPoolDialog extends ASEDialogController {

    /** constant for the Cancel button. */
    public static final int DLG_CANCEL = 0;

    /** constant for the OK button. */
    public static final int DLG_OK = 1;

    private int closeState = DLG_CANCEL;

    private AddChangeMemoryPoolDialogPage _dlgPage;

    private SCDialogSupport _dlgLocal;

    // tells which button was pressed to quit the dialog: DLG_OK or DLG_CANCEL
    int _closeState;

    private String _ioBufferChoice = null;

    /**
     * Creates a new instance of AddChangeMemoryPoolDialog.
     *
     * @param dlg The dialog
     * @param cso The cache
     * @param bAdd true if it is "Add"
     * @param _choice The selected pool
     */
    public AddChangeMemoryPoolDialog(SCDialogSupport dlg, CacheSO cso, boolean bAdd, String _choice) {
        // One page-controller slot is reserved here and filled by init.
        super(dlg, new SCPageController[1], 0);
        this._dlgLocal = dlg;
        // Must be stored before init, which passes it to the page constructor.
        this._ioBufferChoice = _choice;
        init(cso, bAdd);
    }

    /**
     * Creates the dialog controller.
     *
     * @param dlg The dialog
     * @param aso The cache
     * @param bAdd true if it is "Add"
     * @param _choice The selected pool
     * @return {@link AddChangeMemoryPoolDialog}
     */
    public static AddChangeMemoryPoolDialog showDialog(SCDialogSupport dlg, CacheSO aso, boolean bAdd, String _choice) {
        AddChangeMemoryPoolDialog cmpd = new AddChangeMemoryPoolDialog(dlg, aso, bAdd, _choice);

        // The controller is attached and the dialog configured before render; add and change use
        // the same title.
        dlg.setDialogController(cmpd);
        dlg.setResizable(true);
        dlg.setModal(true);

        // title of dialog
        String str;
        str = MessageText.getString("MSG_ADD_CHANGE_MEMORY_POOL"); //$NON-NLS-1$

        dlg.setTitle(str);
        dlg.render();
        return cmpd;
    }

    /**
     * Creates a new instance of {@link AddChangeMemoryPoolDialogPage}in
     * the array of page controllers and also a instance of same
     * {@link AddChangeMemoryPoolDialogPage}.
     *
     * @param aso
     * @param bAdd
     */
    public void init(CacheSO aso, boolean bAdd) {
        this._pageControllers[0] = new AddChangeMemoryPoolDialogPage(this, this._dlgLocal, aso, this._ioBufferChoice, bAdd);
        this._dlgPage = (AddChangeMemoryPoolDialogPage) this._pageControllers[0];
    }

    /**
     * Called when the user presses the ok button. Records the state and
     * closes the dialog.
     */
    public boolean onOk() {
        // The state is recorded before closing, so a caller reading getCloseState sees OK; the
        // page's onOk runs validation before calling this.
        this._closeState = DLG_OK;
        _dlgLocal.closeDialog(true);
        return true;
    }

    /**
     * Called when the user presses the cancel button. Records the state and
     * closes the dialog.
     */
    public boolean onCancel() {
        this._closeState = DLG_CANCEL;
        _dlgLocal.closeDialog(true);
        return true;
    }

    /**
     * Returns the closeState (OK or Cancel) pressed.
     *
     * @return {@link #DLG_OK} or {@link #DLG_CANCEL}
     */
    public int getCloseState() {
        // An unset _closeState is 0, which equals DLG_CANCEL, so a dialog closed any other way
        // reads as cancelled.
        return this._closeState;
    }

    /**
     * Returns the support instance
     *
     * @return {@link SCDialogSupport} instance wrapped by this class
     */
    public SCDialogSupport getDialogSupport() {
        return this._dlgLocal;
    }

    /**
     * Get amountinpool.
     * Calls the same method in {@link AddChangeMemoryPoolDialogPage}
     */
    public String getAmountinPool() {
        // These getters read the page at call time; sizes come back as KB strings from
        // String.valueOf of a double, such as "1024.0".
        return this._dlgPage.getAmountinPool();
    }

    /**
     * Get amountwashsize.
     * Calls the same method in {@link AddChangeMemoryPoolDialogPage}
     */
    public String getAmountWashSize() {
        return this._dlgPage.getAmountWashSize();
    }

    /**
     * Get buffer size.
     * Calls the same method in {@link AddChangeMemoryPoolDialogPage}
     */
    public String getBufferSize() {
        return this._dlgPage.getBufferSize();
    }

    /**
     * Get remaining space.
     * Calls the same method in {@link AddChangeMemoryPoolDialogPage}
     */
    public String getRemainingSpace() {
        return this._dlgPage.getRemainingSpace();
    }

    /**
     * Affected pool name.
     * Calls the same method in {@link AddChangeMemoryPoolDialogPage}
     */
    public String affectedPoolName() {
        return this._dlgPage.affectedPoolName();
    }
}
