/*
 * Callback interface whose single method receives a dialog once it has been dismissed.
 */
package com.sybase.aseplugin.bo.dlg;

import java.awt.Dialog;

public interface DialogClient {

    void dialogDismissed(Dialog dialog);
}
