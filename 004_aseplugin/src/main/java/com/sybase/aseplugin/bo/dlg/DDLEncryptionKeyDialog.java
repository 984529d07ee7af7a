/*
 * Asks for two extra encryption-key DDL options and turns them into flag strings. The constructor
 * builds the single page, sets the title and makes the dialog modal and resizable; the caller then
 * renders it and reads getCloseState and getDDLParams. OK fills the flag array and sets the OK
 * state, while Cancel leaves the state at cancel.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.dlg.DDLEncryptionKeyDlgGOPage;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

/**
 * Dialog from which user selects additional parameters for EK DDL, which
 * are not from options panel.
 */
public class DDLEncryptionKeyDialog extends ASEDialogController {

    /**
     * Null until OK is pressed; then holds the chosen flags in the order onOk adds them.
     */
    String [] _params;
    public static final boolean CLOSE_STATE_CANCEL = false;
    public static final boolean CLOSE_STATE_OK = true;
    /**
     * Stays at cancel unless onOk runs, so closing the window any other way reads as cancel.
     */
    private boolean _closeState = CLOSE_STATE_CANCEL;


    
    
    public DDLEncryptionKeyDialog(SCDialogSupport ds, boolean keyCopyIncluded) {
        super(ds, new SCPageController[1]);
        _pageControllers[0] = new DDLEncryptionKeyDialogBOPage(ds, this, keyCopyIncluded);
        ds.setDialogController(this);
        ds.setTitle(
            ASEUtils.getString("TITLE_ADDITIONAL_INFO_EK_DDL"));
        ds.setResizable(true);
        ds.setModal(true);
    }


    public String[] getDDLParams(){
        return _params;
    }
    
    public boolean getCloseState(){
        return _closeState;
    }

    class DDLEncryptionKeyDialogBOPage extends ASEPageController  {

    
        private DDLEncryptionKeyDlgGOPage _go;
        /**
         * When false, init disables the key-copies check box, so its current state is still read
         * by onOk.
         */
        boolean _includeKeyCopiesOption;
        Vector _additionalParams = new Vector();


        public DDLEncryptionKeyDialogBOPage(SCDialogSupport ds, DDLEncryptionKeyDialog  parent, boolean keyCopyIncluded) {
            super(ds, new DDLEncryptionKeyDlgGOPage());
            _go = (DDLEncryptionKeyDlgGOPage) getJPanel();
            _includeKeyCopiesOption = keyCopyIncluded;
        }

        public void init(){
            _go.keyCopiesCheckBox.setEnabled(_includeKeyCopiesOption);

        }

        public String getHelpID(){ return "HELP_EK_DLG_DDL_1502";}

        /**
         * An unchecked key-copies box adds "-FEKC" and a checked replication box adds "-XOD".
         * Example: key copies unchecked and replication checked gives {"-FEKC", "-XOD"}; key
         * copies checked and replication unchecked gives an empty array.
         */
        public boolean onOk(){

            //add key copy param
            if (!_go.keyCopiesCheckBox.isSelected())
                _additionalParams.add("-FEKC");
            
            //add replication param
            if (_go.replicationCheckBox.isSelected())
                _additionalParams.add("-XOD");

            
            _params = 
                new String[_additionalParams.size()];

            if (_additionalParams.size() > 0){
                for (int i = 0; i < _additionalParams.size(); ++i)
                    _params[i] =  (String) _additionalParams.elementAt(i);
            }

 
            _closeState = CLOSE_STATE_OK;

            return true; 
        }

        
        /**
         * Records the cancel state before deferring to the base class's cancel handling.
         */
        public boolean onCancel(){
            _closeState = CLOSE_STATE_CANCEL;
            return super.onCancel();
        }
    }


}
