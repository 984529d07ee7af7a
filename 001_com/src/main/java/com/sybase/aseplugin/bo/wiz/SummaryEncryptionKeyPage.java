/*
 * Summary page for the encryption key wizard: when shown, it reads the name, owner, key length,
 * default flag, init vector and pad from the wizard's key object. It writes them as tab-separated
 * label lines, and the default flag is shown as localized yes or no text.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.EncryptionKeySO;

class SummaryEncryptionKeyPage extends SummaryWizBOPage {

    private EncryptionKeySO _so;

    public SummaryEncryptionKeyPage(EncryptionKeyWizard w) {
        super(w, ASEImages.getForeignKeyWizardImage());
        _so = (EncryptionKeySO) getSO();
    }

    /**
     * Maps the flag to the localized yes or no message.
     */
    private String getYesNoString(boolean tf) {
        if (tf) {
            return MessageText.getString("MSG_YES");
        }
        return MessageText.getString("MSG_NO");
    }

    public boolean onSetActive() {
        String summary = MessageText.getString("LABC_NAME") + "\t" + _so.getName() + "\n\n";
        summary += MessageText.getString("LABC_OWNER") + "\t" + _so.getOwner() + "\n\n";
        summary += MessageText.getString("LABC_KEY_LENGTH") + "\t" + _so.getKeyLength() + "\n\n";
        // A colon is appended only to this label; the other lines use their message text as it is.
        summary += MessageText.getString("MSG_AS_DEFAULT_ENCRYPTION_KEY") + ":\t" + getYesNoString(_so.getDefault()) + "\n\n";
        summary += MessageText.getString("LABC_INIT_VECTOR") + "\t" + _so.getInitVector() + "\n\n";
        summary += MessageText.getString("LABC_PAD") + "\t" + _so.getPad() + "\n\n";
        setSummaryInfo(summary);

        return true;
    }

}
