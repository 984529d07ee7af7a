package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.FunctionWizard;
import com.sybase.aseplugin.bo.wiz.SQLJFunctionWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.FunctionSO;
import com.sybase.aseplugin.so.FunctionsCtrSO;
import com.sybase.aseplugin.so.SQLJFunctionSO;
import com.sybase.aseplugin.so.TableFunctionSO;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * A Functions Folder Business Object is a Database Container Business Object
 * that belongs to a Database Business Object.
 * <p>
 * A Functions Folder Business Object contains all of the functions for
 * database that it belongs to.
 * 
 */
public class FunctionsCtrBO extends ASEBaseDBContainer {
  

  /**
   * The boolean specifies whether to show or not show SQLJ functions.
   */
  boolean _showSQLJFunc;
	boolean _hasScalarFunc;
	boolean _hasTableFunc;

  /**
   * The constructor accepts the parent BO of this BO.
   * 
   * @param dbBO A Database Business Object.
   */ 
  public FunctionsCtrBO(DatabaseBO dbBO) {
    // The display name is read from resources, so it follows the active locale.
    super(ASEUtils.getString("DNAME_FUNCTIONS"), dbBO);
    FunctionsCtrSO so = new FunctionsCtrSO(
      getConnection(), 
      getDatabaseSO()
    );
    // The container SO must be set here because it needs the connection and database SO that the
    // superclass constructor set up.
    setCtrSO(so);
    // The three flags are read once, so later changes on dbBO are not seen until a new folder
    // object is built. They control both the creation menu items and the toolbar buttons.
    _showSQLJFunc = dbBO.showJava(); 
		_hasScalarFunc = dbBO.hasScalarFunctions();
		_hasTableFunc = dbBO.hasTableFunctions();
  }

  /**
   * Obtains an array of column headings for this Functions Folder
   * Business Object. A Functions Folder Business Object has the
   * following column headings: <i>Name</i>, <i>Owner</i>, 
   * <i>Creation Date</i>, and <i>Type</i>.
   * 
   * @return An array of column headings for this Functions Folder
   *          Business Object.
   */
  public ASEBaseHeader[] getHeadings() {
    // The column indices run 1 to 4 here, not from 0 as in the Groups folder. Each index has to
    // match a position the item objects understand.
    ASEBaseHeader[] headers = new ASEBaseHeader[4];
    headers[0] = new ASEBaseHeader(
      ASEUtils.getString("DISP_NAME_TEXT"),
      1,
      170
    );
    headers[1] = new ASEBaseHeader(
      ASEUtils.getString("MSG_OWNER"),
      2,
      70
    );
    headers[2] = new ASEBaseHeader(
      ASEUtils.getString("DISP_CREATION_DATE_TEXT"),
      3,
      140,
      ASEBaseHeader.DATE
    );
    headers[3] = new ASEBaseHeader(
      ASEUtils.getString("DISP_TYPE_TEXT"),
      4,
      170
    );
    return headers;
  }

  /**
   * Obtains a function or SQLJ function to populate this Functions 
   * Folder Business Object.
   * 
   * @param fctSO SO from which to create a Functions Folder
   *               Business Object.
   * @return A Functions Folder Business Object.
   */
  public ASEBaseItem2 getItemBO(ASEBaseItemSO fctSO) {
    // The type must not be null. "F" selects the SQLJ function object, and every other type is
    // cast to FunctionSO, so a mismatched SO fails with ClassCastException.
    String type = fctSO.getType();
    if (type.equals("F")) {
      return new SQLJFunctionBO((SQLJFunctionSO)fctSO, this);
    }
    return new FunctionBO((FunctionSO)fctSO, this);
  }

  /**
   * Obtains an array of detail pane menu items that 
   * represent the items that the user can add.
   * <p>
   * The array contains a creation menu item for scalar functions,
   * table functions and SQLJ functions, each only if that kind of
   * function is available on the parent database.
   * 
   * @return An array of detail pane menu items that represent 
   *          the objects that the user can add.
   */
  public ASEMenuItem[] getCreationMenuItems() {
		// The items are added in a fixed order: scalar, table, then SQLJ. If no flag is set, the
		// result is an empty array.
		ArrayList items = new ArrayList();
		ASEMenuItem item;

		if (_hasScalarFunc) {
			// The command ids 3078, 3079 and 3068 must match the ids handled in onCommand() and
			// used by getCreationButtons().
			item = new ASEMenuItem(
				3078,
				ASEUtils.getString("DNAME_SCALAR_FUNCTION"),
				ASEUtils.getString("CREATION_HINT_NEW_SCALAR_FUNCTION"),
				Support.getMnemonic("CREATION_MNEM_NEW_SCALAR_FUNCTION"),
				FunctionBO.FUNCTION_ICON
			);
			items.add(item);
		}
		
		if (_hasTableFunc) {
			item = new ASEMenuItem(
				3079,
				ASEUtils.getString("DNAME_TABLE_FUNCTION"),
				ASEUtils.getString("CREATION_HINT_NEW_TABLE_FUNCTION"),
				Support.getMnemonic("CREATION_MNEM_NEW_TABLE_FUNCTION"),
				TableFunctionBO.TABLE_FUNCTION_ICON
			);
			items.add(item);
		}

    if (_showSQLJFunc) {
	    item = new ASEMenuItem(
	      3068,
	      ASEUtils.getString("DNAME_SQLJ_FUNCTION"),
	      ASEUtils.getString("CREATION_HINT_NEW_SQLJF"),
	      Support.getMnemonic("CREATION_MNEM_NEW_SQLJ_FUNCTION"),
	      SQLJFunctionBO.SQLJ_FUNCTION_ICON
	    );
			items.add(item);
    }

    return (ASEMenuItem[])items.toArray(new ASEMenuItem[0]);
  }

  /**
   * Interprets and performs the operations specified in the given 
   * action item, on the given parent frame.
   * <p>
   * If the given action item is one of the creation menu items, 
   * the method displays either the SQLJ Function Wizard or the
   * Function Wizard.
   * <p>
   * If the given action item is not one of the creation menu items, 
   * the method performs all of the operations performed by the 
   * superclass <code>onCommand()</code> method.
   * 
   * @param frame The parent frame of the wizard.
   * @param item The menu item to interpret and perform.
   * @param oldObjects Used when editing properties. Unused here.
   * @param tabId Used when editing properties. Unused here.
   */
  public void onCommand(JFrame frame, int item, Enumeration oldObjects, 
  int tabId) {

    // Scalar and table functions both open FunctionWizard. Only the kind of SO passed in tells
    // them apart. Each new SO gets a null name.
    DatabaseSO dbSO = getDatabaseSO();
		ASEBaseWizardDialog2 wiz;
    
    if (item == 3068) {
	    SQLJFunctionSO so = new SQLJFunctionSO(getConnection(), null, 
				dbSO);

	    wiz = new SQLJFunctionWizard(so, this);
	    ASEBaseDialog2.showDialog(frame, wiz);
    }
    else if (item == 3078) {
			FunctionSO so = new FunctionSO(getConnection(), null, dbSO);
			wiz = new FunctionWizard(so, this);
			ASEBaseDialog2.showDialog(frame, wiz);
		}
		else if (item == 3079) {
			TableFunctionSO so = new TableFunctionSO(getConnection(), null, dbSO);
			wiz = new FunctionWizard(so, this);
			ASEBaseDialog2.showDialog(frame, wiz);
		}
    else {
	    // Any id not listed above, including delete and properties, goes to the superclass.
	    super.onCommand(frame, item, oldObjects, tabId);
		}
  }

  /**
   * Obtains an <code>int</code> containing a 1 in each bit 
   * position in which this Functions Folder Business Object supports 
   * a certain capability.
   * 
   * @return An <code>int</code> containing a 1 in each bit position 
   *          in which this Functions Folder Business Object supports 
   *          a certain capability.
   */
  public int getAttributes() {
    // -5 in two's complement has every bit set except the bit with value 4.
    return -5;
  }

  /**
   * Obtains an array of toolbar buttons that represent the objects 
   * that the user can create. 
   * 
   * @return An array of toolbar buttons that represent the objects 
   *          that the user can create.
   */
  public ASEToolBarButton[] getCreationButtons() {

    // These buttons follow the same flags, order and command ids as getCreationMenuItems(). Keep
    // the two methods in step.
    ArrayList btns = new ArrayList();
    ASEToolBarButton btn;
		
		if (_hasScalarFunc) {
			btn = new ASEToolBarButton(
				3078,
				FunctionBO.NEW_FUNCTION_ICON,
				ASEUtils.getString("DNAME_SCALAR_FUNCTION"),
				ASEUtils.getString("CREATION_HINT_NEW_SCALAR_FUNCTION")
			);
			btns.add(btn);
		}

		if (_hasTableFunc) {
			btn = new ASEToolBarButton(
				3079,
				TableFunctionBO.NEW_TABLE_FUNCTION_ICON,
				ASEUtils.getString("DNAME_TABLE_FUNCTION"),
				ASEUtils.getString("CREATION_HINT_NEW_TABLE_FUNCTION")
			);
			btns.add(btn);
		}
		
    if (_showSQLJFunc) {
     	btn = new ASEToolBarButton(
        3068,
        SQLJFunctionBO.NEW_SQLJ_FUNCTION_ICON,
        ASEUtils.getString("DNAME_SQLJ_FUNCTION"),
        ASEUtils.getString("CREATION_HINT_NEW_SQLJ_FUNCTION")
      );
      btns.add(btn);
    }

    return (ASEToolBarButton[])btns.toArray(new ASEToolBarButton[0]);
  } 
}
