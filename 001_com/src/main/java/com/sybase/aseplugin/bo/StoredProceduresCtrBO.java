/*
 * Lists the stored procedures of one database as child items of a DatabaseBO. getItems builds a
 * fresh vector on each call: with no creator or name filter and a writable database it first adds
 * wizard and template entries, then opens a StoredProceduresCtrSO with both patterns and wraps
 * each returned SO in a StoredProcedureBO. A filter from setFilterCriteria lasts for one getItems
 * call only, since that call resets both patterns. Ids 3060 and 3061 tie the creation menu, the
 * template entries and onCommand together: the first opens the wizard, the second an editor
 * preloaded with template text.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.StoredProcedureWizard;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.aseplugin.so.StoredProceduresCtrSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class StoredProceduresCtrBO extends ASEBaseContainer2 {

	private DatabaseBO _dbBO;

	/**
	 * '%' in both fields is what getItems treats as no filter and what it restores afterwards.
	 */
	private String _creatorName = "%";
	private String _spName = "%";

	public StoredProceduresCtrBO(DatabaseBO dbBO) {
		super(MessageText.getString("DNAME_STOREDPROCEDURE"),
				dbBO, dbBO.getSO());
		setSortBeginIndex(2);
		_dbBO = dbBO;
	}

	/**
	 * Column ids 1 to 4 are name, group number, creator and creation date; group number and date
	 * carry the NUMBER and DATE tags.
	 */
	public ASEBaseHeader[] getHeadings() {
		ASEBaseHeader hdrName = new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"),
												1,
												170);
		ASEBaseHeader hdrGroupNumber = new ASEBaseHeader(MessageText.getString("DISP_GROUP_NUMBER_TEXT"),
												2,
												70, ASEBaseHeader.NUMBER);
		ASEBaseHeader hdrCreator = new ASEBaseHeader(MessageText.getString("DISP_CREATOR_TEXT"),
												3,
												70);
		ASEBaseHeader hdrDate = new ASEBaseHeader(MessageText.getString("DISP_CREATION_DATE_TEXT"),
												4,
												140, ASEBaseHeader.DATE);

		return new ASEBaseHeader[] {hdrName, hdrGroupNumber, hdrCreator, hdrDate};
	}

	public int getAttributes() {
		return -5;
	}

	/**
	 * Both values must be non-null, since getItems calls equals on them; they apply to the next
	 * getItems call only.
	 */
	public void setFilterCriteria(String creator, String name) {
		_creatorName = creator;
		_spName = name;
	}

	public AddWizTemplateBO2 getWizTemplateBO(){
	    DatabaseSO dbSO = (DatabaseSO)_dbBO.getSO();
		// The SO starts with an empty name, and 3060 marks the entry as the wizard variant.
		StoredProcedureSO spSO = new StoredProcedureSO(getConnection(), "", dbSO);
            return new StoredProcedureWizTemplateBO (spSO, this,
						new StringBuffer().append(MessageText.getString("MSG_ADD_PROCEDURE"))
			                                      .append(MessageText.getString("MSG_USE_WIZARD_POSTFIX")).toString(),
           					      3060);
	}
	public Vector getItems(int mode) throws SQLException {

		DatabaseSO dbSO = (DatabaseSO)_dbBO.getSO();
		StoredProceduresCtrSO spCtrSO = new StoredProceduresCtrSO(getConnection(), dbSO);
		Vector v = new Vector();

		// wizard and template items are only listed when no filter is set
     	if ((_creatorName.equals("%") && _spName.equals("%"))
     			&& !dbSO.getOption("DB_OP_READ_ONLY")) {
     		// Also skipped for read-only databases, so template entries never appear beside
     		// filtered results.
     		v.addElement(getWizTemplateBO());

			v.addElement(new StoredProcedureWizTemplateBO(
					new StoredProcedureSO(getConnection(), "", dbSO),
					this,
					new StringBuffer().append(MessageText.getString("MSG_ADD_PROCEDURE"))
                   	    	  		  .append(MessageText.getString("MSG_USE_TEMPLATE_POSTFIX"))
                   	    	  		  .toString(),
                   	    	  		  3061));

		}

		// open receives the creator pattern first and the name pattern second; a null result adds
		// no procedures but still returns any template entries.
		Vector items = (Vector)spCtrSO.open(1, new Object[] {_creatorName, _spName});
		if (items != null) {
			for(int i = 0; i < items.size(); i++) {
				StoredProcedureBO spBO = new StoredProcedureBO((StoredProcedureSO)items.elementAt(i), this);
				v.addElement(spBO);
			}
		}
		_creatorName = "%";
		_spName = "%";
		return v;

	}

	public SCMenu getCreationMenu() {
        // Built once and cached; both items share StoredProcedureBO.PROC_ICON.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new ASEMenu();

        //wizard menu item
        MessageText mt = new MessageText(MessageText.getString("CREATION_MENU_NEW_PROCEDURE"),
									MessageText.getString("MSG_USE_WIZARD_POSTFIX"));
        String description = mt.toString();
        String tooltip = MessageText.getString("CREATION_HINT_NEW_PROCEDURE_WIZ");

        ASEMenuItem menuItem = new ASEMenuItem(3060,
											description, tooltip,
											Support.getMnemonic("CREATION_MNEM_NEW_PROCEDURE_WIZ"),
											StoredProcedureBO.PROC_ICON);

        _creationMenu.addItem(menuItem);

		//template menu item
		mt = new MessageText(MessageText.getString("CREATION_MENU_NEW_PROCEDURE"), MessageText.getString("MSG_USE_TEMPLATE_POSTFIX"));
        description = mt.toString();
        tooltip = MessageText.getString("CREATION_HINT_NEW_PROCEDURE_TMP");

        menuItem = new ASEMenuItem(3061, description, tooltip,
        						Support.getMnemonic("CREATION_MNEM_NEW_PROCEDURE_TMP"), StoredProcedureBO.PROC_ICON);

        _creationMenu.addItem(menuItem);

        return _creationMenu;
	}


	public void onCommand(JFrame hostFrame, int id, Enumeration selectedItems, int commandContext) {
		// 3061 opens an editor on a new SO whose SQL text is its own template text; 3060 opens the
		// wizard. Any other id is ignored here.
		if (id == 3061) {
			StoredProcedureSO spSO = new StoredProcedureSO(getConnection(), null, (DatabaseSO)_dbBO.getSO());
			spSO.setSQLText(spSO.getTemplateText());
			(new StoredProcedureBO(spSO, this)).showEditor();
		} else if (id == 3060) {
			StoredProcedureSO spSO = new StoredProcedureSO(getConnection(), null, (DatabaseSO)_dbBO.getSO());
			StoredProcedureWizTemplateBO.showDialog(hostFrame, new StoredProcedureWizard(spSO, this), true);
		}
	}

}
