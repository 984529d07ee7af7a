/*
 * Dialog controller holding a single dependency page for an encryption key; `showDialog` creates
 * it, installs it on the given support, makes it resizable, titles it from key-type text, key name
 * and dependencies text, then renders it.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.ASEDialogController;
import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

class EncryptionKeyDependencyDialog extends ASEDialogController {

    public EncryptionKeyDependencyDialog(SCDialogSupport support, EncryptionKeySO so) {
        // An empty one-slot page array goes to the base class and is filled right after, since the
        // page needs the same support.
        super(support, new SCPageController[1], 0);
        _pageControllers[0] = new EncryptionKeyDependencyBOPage(support, so);
    }

    public static EncryptionKeyDependencyDialog showDialog(SCDialogSupport dialog, EncryptionKeySO so) {
        EncryptionKeyDependencyDialog ckd = new EncryptionKeyDependencyDialog(dialog, so);
        dialog.setDialogController(ckd);
        dialog.setResizable(true);
        dialog.setTitle(MessageText.getString("MSG_ENCRYPTION_KEY_TYPE") + " " + so.getName() + " " + MessageText.getString("CONTEXT_MENU_DEPENDENCIES_TEXT"));
        dialog.render();
        return ckd;
    }
}
