/*
 * Wraps a single AddLoginMappingDialogBOPage in a modal, resizable dialog that collects a remote
 * login, its password, and the local login, role or default it maps to. showDialog builds the
 * controller and its page, registers the controller with the SCDialogSupport and renders it. It
 * then returns the controller, so the caller can read getCloseState and the three getters. The
 * page's OK and Cancel handlers call back into onOk and onCancel here, which record the outcome in
 * _closeState and close the dialog.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

public class AddLoginMappingDialog extends ASEDialogController {

    private SCDialogSupport        _dlgLocal;
    private int                    closeState;
    private AddLoginMappingDialogBOPage _dlgPage;
    /**
     * Set by onOk and onCancel and read by getCloseState. If neither runs, it keeps Java's default
     * of 0, the initial value of DLG_CANCEL.
     */
    int                            _closeState;

    public static int              DLG_CANCEL  = 0;
    public static int              DLG_OK      = 1;

    public AddLoginMappingDialog( SCDialogSupport dialogSupport,
                                  Vector logins,
                                  Vector roles,
                                  Vector usedLogins,
                                  String helpID,
                                  String[] columnNames,
                                  boolean showNotSpecified ) {
        // The one-slot controller array is filled just below with the page, so the page exists
        // before showDialog registers and renders this controller.
        super( dialogSupport, new SCPageController[1], 0 );
        closeState = AddLoginMappingDialog.DLG_CANCEL;
        _dlgLocal = dialogSupport;
        // columnNames must hold at least four entries, since the page reads indices 0 to 3.
        _pageControllers[0] =
                new AddLoginMappingDialogBOPage( dialogSupport,
                                                 logins,
                                                 roles,
                                                 this,
                                                 usedLogins,
                                                 helpID,
                                                 columnNames,
                                                 showNotSpecified );
        // Typed reference through which getRemoteLogin, getLocalLogin and getPassword reach the
        // page.
        this._dlgPage = (AddLoginMappingDialogBOPage) this._pageControllers[0];
    }

    public static AddLoginMappingDialog showDialog( SCDialogSupport dialogSupport,
                                                    Vector logins,
                                                    Vector roles,
                                                    Vector usedLogins,
                                                    String helpID,
                                                    String[] columnNames ) {
        // Same as the seven-argument form, with showNotSpecified set to false.
        return showDialog( dialogSupport,
                           logins,
                           roles,
                           usedLogins,
                           helpID,
                           columnNames,
                           false );
    }

    public static AddLoginMappingDialog showDialog( SCDialogSupport dialogSupport,
                                                    Vector logins,
                                                    Vector roles,
                                                    Vector usedLogins,
                                                    String helpID,
                                                    String[] columnNames,
                                                    boolean showNotSpecified ) {
        AddLoginMappingDialog dialog =
                new AddLoginMappingDialog( dialogSupport,
                                           logins,
                                           roles,
                                           usedLogins,
                                           helpID,
                                           columnNames,
                                           showNotSpecified );
        dialogSupport.setDialogController( dialog );
        dialogSupport.setResizable( true );
        dialogSupport.setModal( true );
        dialogSupport.setTitle( MessageText.getString( "MSG_ADD_LOGIN_MAPPING" ) );
        // Rendering comes last, after the controller, size behaviour, modality and title are set;
        // the dialog is returned so its results can be read.
        dialogSupport.render();
        return dialog;
    }

    public boolean onOk() {
        // The state is stored before closing, so it is in place when the caller checks
        // getCloseState.
        _closeState = DLG_OK;
        _dlgLocal.closeDialog( true );
        return( true );
    }

    public boolean onCancel() {
        _closeState = DLG_CANCEL;
        _dlgLocal.closeDialog( true );
        return( true );
    }

    public int getCloseState() {
        return _closeState;
    }

    public String getRemoteLogin() {
        return _dlgPage.getRemoteLogin();
    }

    /**
     * Returns a new object built from the chosen radio button rather than the combo item itself;
     * see the page's getLocalLogin.
     */
    public ASAIconTextUserData getLocalLogin() {
        return _dlgPage.getLocalLogin();
    }

    public String getPassword() {
        return _dlgPage.getPassword();
    }
}
