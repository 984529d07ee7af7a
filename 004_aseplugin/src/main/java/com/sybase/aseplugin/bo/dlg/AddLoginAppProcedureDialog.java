package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

/**
     * The Execution class Add Login | Add Application | Add Object Binings Dialog.
     * The dialog contains three choice.  One choice for when the user wants to
     * choice AddLogin, one choice for when the user wants to Add Application and
     * one choice for when the user wants to Add Object Binding.  The user
     * will use this dialog to make the choice.
     */
public class AddLoginAppProcedureDialog extends ASEDialogController {
    
    /**
     * Values returned by getCloseState().
     */
    public static final int DLG_CANCEL = 0;
    public static final int DLG_OK     = 1;
    
    
    /**
     * Field initializers run after super(), so this is the page passed in the constructor,
     * available before showDialog() is called.
     */
    private AddLoginAppProcedureBOPage _dlgPage = (AddLoginAppProcedureBOPage)
    getPageControllers()[0];
    
    /**
     * Creates a new Execution Class Dialog.
     */
    public AddLoginAppProcedureDialog(SCDialogSupport ds, ExecutionClassSO _so, 
                                      int choice, ServerBO bo) {
        
            super(ds, new SCPageController[]{
            new AddLoginAppProcedureBOPage(ds, _so, choice, bo)}, 0);
            // The dialog is shown while being constructed; query getCloseState() and the selection
            // only after construction.
            showDialog(ds);
    }
    
    public void onInitDialog() {
    }
    
    /**
     * Shows the dialog.
     */
    public boolean showDialog(SCDialogSupport ds) {
        ds.setDialogController(this);        
        ds.setResizable(true);
        ds.setModal(true);
        ds.setTitle(ASEUtils.getString("MSG_EXEC_CLASS_OBJECTS_BINDED"));
        return ds.render();
    }
    
    public Vector getSelectedRow(int row){
        return _dlgPage.getSelectedRow(row);
    }
    
    public int getCloseState(){
        return _dlgPage.getCloseState();
    }
    
    public void setMultipleSelections(boolean mode){
        _dlgPage.setMultipleSelections(mode);
    }
    
    public int [] getSelected(){
        return _dlgPage.getSelected();
    }
    
    public String getComboName() {
        return _dlgPage.getComboName();
    }
}
