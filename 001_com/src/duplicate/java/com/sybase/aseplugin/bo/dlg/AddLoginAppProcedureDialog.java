/*
 * Wraps AddLoginAppProcedureBOPage in a modal, resizable dialog that is shown from inside the
 * constructor. After construction the caller reads the close state, the combo selection and the
 * selected rows through getters that all delegate to the single page.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

/**
 * <P>
 * This class is a wrapper on the SQL Central dialog management API.
 * It shows the dialog for binding objects to an execution class.</P>
 */
public class AddLoginAppProcedureDialog
    extends ASEDialogController {
    		public static final int DLG_CANCEL = 0;
    		public static final int DLG_OK = 1;

    		/**
    		 * Field initializers run after the super call, so the page array already holds the
    		 * page created in the constructor at index 0.
    		 */
    		private AddLoginAppProcedureBOPage _dlgPage = (AddLoginAppProcedureBOPage)(getPageControllers()[0]);
    		public AddLoginAppProcedureDialog(SCDialogSupport dialogSupport,ExecutionClassSO So,int choice, ServerBO serverBO) {
		    super(dialogSupport, new SCPageController[]{new AddLoginAppProcedureBOPage(dialogSupport,So,choice,serverBO)},0);
		    showDialog(dialogSupport);

    	    }
    		/**
    		 * Overridden with no action, so the dialog controller itself does no initialization
    		 * here.
    		 */
    		public void onInitDialog() {
            }

    		public boolean showDialog(SCDialogSupport dialogSupport) {

    			dialogSupport.setDialogController(this);
    			dialogSupport.setResizable(true);
    			dialogSupport.setModal(true);
    			dialogSupport.setTitle(MessageText.getString("MSG_EXEC_CLASS_OBJECTS_BINDED"));

    			return dialogSupport.render();
    		}
    		public Vector getSelectedRow(int choice) {
    			return _dlgPage.getSelectedRow(choice);
    		}

    		/**
    		 * Returns DLG_OK only when the page's onOk ran, otherwise DLG_CANCEL.
    		 */
    		public int getCloseState() {
    			return _dlgPage.getCloseState();
    		}

    		public void setMultipleSelections(boolean multi) {
    			_dlgPage.setMultipleSelections(multi);
    		}

    		public int[] getSelected() {
    			return _dlgPage.getSelected();
    		}

    		public String getComboName() {
    			return _dlgPage.getComboName();
    		}
}
