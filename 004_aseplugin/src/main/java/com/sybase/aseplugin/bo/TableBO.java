/*
 * Represents one database table as a node in the viewer's tree, supplying its icon, its child
 * folders, its context and creation menus and the actions those menus start. The constructors fix
 * the icon and build the column, index, trigger, foreign-key and check-constraint folder
 * controllers once; getItems returns them and adds a partitions folder when the connection
 * supports partitions. getContextMenu builds items tagged with CMD_ ids, and onCommand sends each
 * chosen id to one of the folder controllers, to a wizard or dialog built around a TableSO, or to
 * the superclass. Static helpers for the statistics menu items and the bcp check are public.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.DDLObjectFilterDialog;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.TableProperties;
import com.sybase.aseplugin.bo.wiz.BCPWizard;
import com.sybase.aseplugin.bo.wiz.DBCCWizard;
import com.sybase.aseplugin.bo.wiz.IncrementalTransferInWizard;
import com.sybase.aseplugin.bo.wiz.IncrementalTransferOutWizard;
import com.sybase.aseplugin.bo.wiz.RestoreDataWizard;
import com.sybase.aseplugin.bo.wiz.UpdateStatWizard;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.SOOwnedItemInterface;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.table.TableEditor;
import com.sybase.central.SCMenu;
import com.sybase.central.SCViewerDetailsPanel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import sybase.isql.ISQLImages;

/**

The TableBO class is responsible for displaying a single table
and its sub-folders.

*/

public class TableBO
extends ASEBaseContainer2 {

	public static final ImageIcon TABLE_ICON =
			new ImageIcon(ASEImages.getTableSmallImage());
	public static final ImageIcon NEW_TABLE_ICON =
			new ImageIcon(ASEImages.getNewTableImage());

	public static final ImageIcon PROXY_TABLE_ICON =
			new ImageIcon(ASEImages.getProxyTableSmallImage());	
	public static final ImageIcon NEW_PROXY_TABLE_ICON =
			new ImageIcon(ASEImages.getNewProxyTableImage());
	
	public static final ImageIcon SYSTEM_TABLE_ICON =
			new ImageIcon(ASEImages.getSystemTableSmallImage());

	/**
	 * Ids from 3061 to 3089 are matched in onCommand's switch, so any id matched there never
	 * reaches super.onCommand; a new command needs an id that no case already uses.
	 */
	public static final int CMD_NEW_CHECK_CONSTRAINT =  3061;
	public static final int CMD_NEW_COLUMN = 3062;
	public static final int CMD_NEW_FOREIGN_KEY = 3063;
	public static final int CMD_NEW_INDEX = 3064;
	public static final int CMD_NEW_TRIGGER = 3065;	
	public static final int CMD_NEW_UNIQUE_CONSTRAINT = 3066;
	private static final int CMD_GENERATE_CREATE_DDL = 3067;
	private static final int CMD_GENERATE_OBJECTS_DDL = 3068;
	protected static final int CMD_CHECK_CONSISTENCY = 3069;
	public static final int CMD_NEW_PARTITION = 3070;
	
	public static final int CMD_UPDATE_STATS   = 3080;
	public static final int CMD_DELETE_STATS   = 3081;
	public static final int CMD_DISPLAY_STATS  = 3082;
	public static final int CMD_OPEN_DBISQL	   = 3083;
	public static final int CMD_SUPPLY_PASSWORD = 3084;
	private static final int CMD_RESTORE_DATA = 3085;
	private static final int CMD_BCP_IN = 3086;
	private static final int CMD_BCP_OUT = 3087;
	
	private static final int CMD_INCREMENTAL_TRANSFER_IN = 3088;
	private static final int CMD_INCREMENTAL_TRANSFER_OUT = 3089;

	/**
	- _checkConstraintsCtrBO는 CheckConstraintsCtrBO 클래스의 인스턴스를 저장하기 위한 변수입니다.
	
	- _columnsCtrBO는 ColumnsCtrBO 클래스의 인스턴스를 저장하기 위한 변수입니다.
	
	- _foreignKeysCtrBO는 ForeignKeysCtrBO 클래스의 인스턴스를 저장하기 위한 변수입니다.
	
	- _indexesCtrBO는 IndexesCtrBO 클래스의 인스턴스를 저장하기 위한 변수입니다.
	
	- _triggersCtrBO는 TriggersCtrBO 클래스의 인스턴스를 저장하기 위한 변수입니다.
	
	- _partitionsCtrBO는 PartitionsCtrBO 클래스의 인스턴스를 저장하기 위한 변수입니다.
	
	- 각 객체는 이 테이블 아래의 해당 폴더를 나타냅니다.
	*/
	private CheckConstraintsCtrBO _checkConstraintsCtrBO;
	private ColumnsCtrBO _columnsCtrBO;
	private ForeignKeysCtrBO _foreignKeysCtrBO;
	private IndexesCtrBO _indexesCtrBO;
	private TriggersCtrBO _triggersCtrBO;
	/**
	 * Unlike the other folder fields, this one is not set by _init; it stays null until getItems
	 * runs on a connection where partitions apply.
	 */
	private PartitionsCtrBO _partitionsCtrBO;
	
	/**
	- TableSO 객체를 매개변수로 받습니다.
	- 만약 해당 테이블이 프록시 테이블(ProxyTable)이라면 PROXY_TABLE_ICON 아이콘을 반환합니다.
	- 만약 해당 테이블이 시스템 테이블(System Table)이라면 SYSTEM_TABLE_ICON 아이콘을 반환합니다.
	- 그 외의 경우에는 기본 테이블 아이콘인 TABLE_ICON을 반환합니다.
	*/
	
	public static ImageIcon getIcon(TableSO tSO) {
		// The proxy test runs first, so a table that reports both proxy and system gets
		// PROXY_TABLE_ICON.
		if (tSO.isProxyTable())
			return PROXY_TABLE_ICON;
		else if (tSO.isSystemTable())
			return SYSTEM_TABLE_ICON;
		return TABLE_ICON;
	}
	
	/**
	- TablesCtrBO(상위 테이블 폴더)와 TableSO(해당 테이블의 정보)를 연결하여 TableBO 객체를 생성합니다.
	- 아이콘을 지정하지 않으면 TableBO.getIcon(so)로 테이블 종류에 맞는 아이콘을 사용합니다.
	*/
	public TableBO(TablesCtrBO bo, TableSO so) {
		super(bo, so, TableBO.getIcon(so));
		_init();
	}
	public TableBO(TablesCtrBO bo, TableSO so, ImageIcon curImageIcon) {
		super(bo, so, curImageIcon);
		_init();
	}

	/**
	- _columnsCtrBO, _indexesCtrBO,_checkConstraintsCtrBO,_triggersCtrBO,_foreignKeysCtrBO 객체들이 생성되며, 각 객체들은 해당 테이블의 column, index, constraint, trigger, foreign key 폴더를 나타냅니다.
	- 각 컨트롤러 객체는 this(현재 클래스의 인스턴스)를 인자로 받습니다.
	*/
	
	private void _init() {
		// The controllers are built once per node, so getItems, onCommand and the getters below
		// all use the same folder objects.
		_columnsCtrBO =
				new ColumnsCtrBO(this);
		_indexesCtrBO =
				new IndexesCtrBO(this);
		_checkConstraintsCtrBO =
				new CheckConstraintsCtrBO (this);		
		_triggersCtrBO =
				new TriggersCtrBO(this);
		_foreignKeysCtrBO =
				new ForeignKeysCtrBO(this);
	}
	
	/**
	- ASEUtils.getString() 메소드를 통해 리소스 번들에서 "DISP_FOLDERS_TEXT" 문자열을 가져옵니다.
	- 이를 ASEBaseHeader 클래스의 생성자 인자로 전달하여, 해당 헤더의 이름으로 사용합니다.
	*/
	public ASEBaseHeader[] getHeadings () {
		return new ASEBaseHeader[] {
			new ASEBaseHeader(ASEUtils.getString("DISP_FOLDERS_TEXT"), 0, 200),
		};
	}
	
	/**
	- SCViewerDetailsPanel.getViewerDetailsPanel("DETAILS_LIST"): 상세 목록 패널을 가져온다.
	- new ResultSetDetailsPanel((TableSO) getSO()): 이 테이블의 데이터를 보여주는 상세 패널을 생성한다.
	*/
	public Object[] getDetailsPanels() {
		return new Object[] {
			SCViewerDetailsPanel.getViewerDetailsPanel ("DETAILS_LIST"),
			new ResultSetDetailsPanel((TableSO) getSO()),
		};
	}
	
	/**
	- isUserTable() 메서드는 현재 테이블이 User Table인지 여부를 판단한다. 
	- isSystemTable() 메서드는 해당 테이블이 시스템 테이블인지 아닌지의 여부를 판단한다. 
	- 따라서, isSystemTable() 메서드의 결과 값을 반전시키면, 해당 테이블이 User Table 인지 여부를 판단 할 수 있게 된다.
	*/	
	private boolean isUserTable () {
		return !((TableSO) getSO()).isSystemTable();
	}
	
	/**
	- 컬럼, 인덱스, 트리거, 외래 키, 체크 제약 폴더를 vector에 담아 반환한다.
	- 연결이 파티션을 지원할 때(isPartitionsApplicable())에만 PartitionsCtrBO를 생성하고 setType(1)로 설정하여 추가한다.
	*/
	
	public Vector getItems(int i) {
		// The order of the additions is the order of the returned folders: columns, indexes,
		// triggers, foreign keys, check constraints, then partitions.
		Vector vector = new Vector();
		vector.addElement(_columnsCtrBO);
		vector.addElement(_indexesCtrBO);
		vector.addElement(_triggersCtrBO);
		vector.addElement(_foreignKeysCtrBO);
		vector.addElement(_checkConstraintsCtrBO);			

		
		// Partition Folder should only be added if isPartitionsApplicable returns true.
		if (((TableSO) getSO()).getConnection().isPartitionsApplicable())
		{
			// A new partitions controller is built on every call where partitions apply, so the
			// field holds the one from the most recent listing.
			_partitionsCtrBO = new PartitionsCtrBO(this);			
			_partitionsCtrBO.setType(1);		
			vector.addElement(_partitionsCtrBO);
		}
		return vector;
	}
	
	/**
	- 첫 번째 열(i == 0)에는 ((SOOwnedItemInterface) getSO()).getNameWithOwner() 메서드를 호출하여 소유자를 포함한 테이블 이름을 반환한다. 
	- 그 외의 열에는 super.getDisplayName() 메서드의 결과를 반환한다.
	*/
	
	public String getDisplayName(int i) {
		if (i == 0) {
			return ((SOOwnedItemInterface) getSO()).getNameWithOwner();
		}
		
		return super.getDisplayName(i);
	}
	
	/**
	getAttributes()는 현재 테이블 객체의 속성 플래그를 반환합니다.
	*/
	
	public int getAttributes() {
		return -5;
	}
	
	/**
	- ASEMenuItem 클래스를 이용하여 여러가지 메뉴항목을 생성하고, 이를 ContextMenu로 등록하여 USER가 선택할 수 있도록 하는 것입니다. 
	- 각각의 메뉴항목은 CMD_ 상수를 이용하여 식별됩니다. 메뉴항목이 선택되면 onCommand() 메서드가 호출되며, 이 메서드에서 선택된 메뉴항목에 대한 작업을 수행합니다.
	- 각각의 ASEMenuItem 객체는 메뉴항목 ID 값, 메뉴항목 텍스트, 메뉴항목 도움말, 키보드 단축키, 아이콘 등을 설정할 수 있습니다. 
	*/
	
	public SCMenu getContextMenu() {
		// A new menu is built on every call and kept in the inherited _contextMenu, so its
		// contents follow the table's current state: proxy or not, whether delete applies, whether
		// restore is offered and whether the database is read-only. The no-argument ASEMenuItem
		// entries split the menu into groups.
		_contextMenu = new ASEMenu ();
		_contextMenu.addItem(new ASEMenuItem (CMD_OPEN_DBISQL,
				ASEUtils.getString("CONTEXT_MENU_VIEW_DATA_DBISQL_TEXT"),
				ASEUtils.getString("CONTEXT_MENU_VIEW_DATA_DBISQL_HINT"), (char) 0,
				ISQLImages.getImageIcon("isql16")));
		_contextMenu.addItem(new ASEMenuItem());		

		// The data transfer submenu always holds the bcp submenu, whose two hints are made by
		// formatting one shared hint with each direction's text.
		ASEMenu asemenuTransferData = new ASEMenu (ASEUtils.getString(
		"DATA_TRANSFER"));
		asemenuTransferData.setMnemonic(Support.getMnemonic("DATA_TRANSFER_MNEM"));

		ASEMenu asemenuBCP = new ASEMenu(ASEUtils.getString (
		"CONTEXT_MENU_BCP_TEXT"));
		asemenuBCP.setMnemonic(Support.getMnemonic("BCP_MNEM"));	
		asemenuBCP.addItem(new ASEMenuItem (CMD_BCP_IN,
				ASEUtils.getString("CONTEXT_MENU_BCP_IN_TEXT"),
				(new ASEMessageText(
				ASEUtils.getString("CONTEXT_MENU_BCP_INOUT_HINT"),
				ASEUtils.getString("CONTEXT_MENU_BCP_IN_TEXT"))).toString(),Support.getMnemonic("CONTEXT_MENU_BCP_IN_MNEM")));
		asemenuBCP.addItem(new ASEMenuItem (CMD_BCP_OUT,
				ASEUtils.getString ("CONTEXT_MENU_BCP_OUT_TEXT"),
				(new ASEMessageText(
				ASEUtils.getString("CONTEXT_MENU_BCP_INOUT_HINT"),
				ASEUtils.getString ("CONTEXT_MENU_BCP_OUT_TEXT"))).toString(), Support.getMnemonic("CONTEXT_MENU_BCP_OUT_MNEM")));
		asemenuTransferData.addItem(asemenuBCP);
		
		// The incremental submenu appears only when the connection reports the feature; onCommand
		// still has cases for both incremental ids.
		if( getConnection().hasIncrementalTransferFeature())
		{	
			ASEMenu asemenuIncrementalEntities = new ASEMenu(ASEUtils.getString("INCREMENTAL"));
			asemenuIncrementalEntities.setMnemonic(Support.getMnemonic("INCREMENTAL_TRANSFER_MNEM"));			
			asemenuIncrementalEntities.addItem(
				new ASEMenuItem (CMD_INCREMENTAL_TRANSFER_IN,
					ASEUtils.getString("CONTEXT_MENU_INCREMENTAL_TRANSFER_IN_TEXT"),
					ASEUtils.getString("CONTEXT_MENU_INCREMENTAL_TRANSFER_IN_HINT"),Support.getMnemonic("CONTEXT_MENU_INCREMENTAL_TRANSFER_IN_MNEM")));
			asemenuIncrementalEntities.addItem(		
				new ASEMenuItem(CMD_INCREMENTAL_TRANSFER_OUT,
					ASEUtils.getString ("CONTEXT_MENU_INCREMENTAL_TRANSFER_OUT_TEXT"),
					ASEUtils.getString ("CONTEXT_MENU_INCREMENTAL_TRANSFER_OUT_HINT"),Support.getMnemonic("CONTEXT_MENU_INCREMENTAL_TRANSFER_OUT_MNEM")));
		
			asemenuTransferData.addItem(asemenuIncrementalEntities);				
		}
		
		_contextMenu.addItem(asemenuTransferData);
		_contextMenu.addItem(new ASEMenuItem());
		
		TableSO tSO = (TableSO) getSO();
		_contextMenu.addItem(new ASEMenuItem (CMD_CHECK_CONSISTENCY,
				ASEUtils.getString ("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"),
				ASEUtils.getString ("CONTEXT_MENU_CHECK_CONSISTENCY_HINT"),
				Support.getMnemonic ("CC_DATABASE_MNEM")));
		_contextMenu.addItem(new ASEMenuItem ());
		
		// Display statistics is always offered and always enabled, because the one-argument
		// getStatisticsMenu passes a null hint.
		_contextMenu.addItem(TableBO.getStatisticsMenu(CMD_DISPLAY_STATS));

		if (includeDelete()) {
			// When enableDelete() is false the disabled-delete hint goes to the update and delete
			// statistics items; getStatisticsMenu appends a non-empty hint and disables the item,
			// while the empty default leaves both enabled.
			String deleteHintText = "";
			if (!enableDelete()) {
				deleteHintText = getDisabledDeleteHint();
			}
			// Proxy tables get delete and display statistics but no update statistics item.
			if (!tSO.isProxyTable()) {
				_contextMenu.addItem(TableBO.getStatisticsMenu(CMD_UPDATE_STATS,
						deleteHintText));
			}
			_contextMenu.addItem(TableBO.getStatisticsMenu(CMD_DELETE_STATS,
					deleteHintText));
		}		
		_contextMenu.addItem(new ASEMenuItem());

		// Create DDL acts on this table alone, while objects DDL reads every selected table from
		// items in onCommand.
		ASEMenu ddlMenuItem = new ASEMenu (ASEUtils.getString("CONTEXT_MENU_GENERATE_DDL_TEXT"));
		ddlMenuItem.setMnemonic(Support.getMnemonic("GENERATE_DDL_MNEM"));

		ddlMenuItem.addItem(new ASEMenuItem (CMD_GENERATE_CREATE_DDL,
				ASEUtils.getString ("CONTEXT_MENU_TABLE_CREATE_DDL_TEXT"),
				ASEUtils.getString ("CONTEXT_MENU_TABLE_CREATE_DDL_HINT"),
				Support.getMnemonic ("CONTEXT_MENU_DATABASE_CREATE_DDL_MNEM")));
		ddlMenuItem.addItem(new ASEMenuItem (CMD_GENERATE_OBJECTS_DDL,
				ASEUtils.getString ("CONTEXT_MENU_TABLE_OBJECTS_DDL_TEXT"),
				ASEUtils.getString ("CONTEXT_MENU_TABLE_OBJECTS_DDL_HINT"),
				Support.getMnemonic ("CONTEXT_MENU_DATABASE_OBJECTS_DDL_MNEM")));
		_contextMenu.addItem(ddlMenuItem);		

		_contextMenu.addItem(new ASEMenuItem());

		if (tSO.includeRestore()) 
		{
			_contextMenu.addItem(new ASEMenuItem(CMD_RESTORE_DATA,
				ASEUtils.getString ("CONTEXT_MENU_RESTORE_DATA_TEXT"),
				ASEUtils.getString ("CONTEXT_MENU_RESTORE_DATA_HINT"),
				Support.getMnemonic("RESTORE_DATA_MNEM")));
			_contextMenu.addItem(new ASEMenuItem());
		}

		// Id 3030 is the value onCommand answers by opening TableEditor, so the two places must
		// change together.
		int iCmd = 3030;
		String sName = ASEUtils.getString ("CONTEXT_MENU_EDIT_TEXT");
		String sHint = ASEUtils.getString ("CONTEXT_MENU_EDIT_HINT");

		// In a read-only database the edit item is disabled and the disabled-delete hint is
		// appended to its hint; otherwise sDetails is empty and the hint is unchanged.
		boolean bReadOnly = tSO.getDatabaseSO().getOption(
				"DB_OP_READ_ONLY");
		String sDetails =
				bReadOnly ? getDisabledDeleteHint() : "";

		ASEMenuItem asemenuitem = new ASEMenuItem(iCmd, sName,
				(new StringBuilder()).append(sHint).append(sDetails).toString(), Support.getMnemonic("EDIT_MNEM"));

		asemenuitem.setEnabled(!bReadOnly);

		// Proxy tables are only editable when the remote object is a table or a view.
		if(tSO.isProxyTable()) {
			if(tSO.getRemoteObjectType().equals("table") || tSO.getRemoteObjectType().equals("view")) {
				_contextMenu.addItem(asemenuitem);
			}
		}else {
			_contextMenu.addItem(asemenuitem);
		}

		// includeDelete is false for system tables, so they never get the delete item.
		if (includeDelete()) {
			_contextMenu.addItem(getDeleteMenuItem());
		}

		_contextMenu.addItem(new ASEMenuItem ());
		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

		return _contextMenu;
	}
	public ASEMenuItem[] getCreationMenuItems () {
		
		/**
		- 체크 제약, 컬럼, 외래 키, 인덱스, 트리거, 유니크 제약 생성용 메뉴 아이템을 만든다.
		- ASEUtils.getString()으로 리소스 번들에서 메뉴 아이템의 텍스트(text)와 설명(hint)을 가져온다.
		- ASEMenuItem 생성자의 인자는 차례로 명령 ID, 텍스트, 설명, 단축키((char) 0은 단축키 없음), 아이콘이다.
		*/

		String text = ASEUtils.getString("MSG_CHECK_CONSTRAINT_NAME");
		String hint = ASEUtils.getString("CREATION_HINT_NEW_CHECK_CONSTRAINT");
		ASEMenuItem menu = new ASEMenuItem (CMD_NEW_CHECK_CONSTRAINT,
				text, hint, (char) 0, CheckConstraintBO.CHECK_CONSTRAINT_ICON);

		text = ASEUtils.getString("MSG_COLUMN_TYPE");
		hint = ASEUtils.getString("CREATION_HINT_NEW_COLUMN");
		ASEMenuItem menu2 = new ASEMenuItem (CMD_NEW_COLUMN, text, hint,
				(char) 0, ColumnBO.ICON_COLUMN);

		text = ASEUtils.getString("MSG_FKEY_TYPE");
		hint = ASEUtils.getString("CREATION_HINT_NEW_FOREIGN_KEY");
		ASEMenuItem menu4 = new ASEMenuItem (CMD_NEW_FOREIGN_KEY, text, hint,
				(char) 0, ForeignKeyBO.FOREIGN_KEY_ICON);

		text = ASEUtils.getString("MSG_INDEX_TYPE");
		hint = ASEUtils.getString("CREATION_HINT_NEW_INDEX");
		ASEMenuItem menu6 = new ASEMenuItem (CMD_NEW_INDEX, text,hint,
				(char) 0, IndexBO.INDEX_ICON);

		text = ASEUtils.getString("MSG_TRIGGER_TYPE");
		hint = ASEUtils.getString("CREATION_HINT_NEW_TRIGGER");
		ASEMenuItem menu10 = new ASEMenuItem (CMD_NEW_TRIGGER, text, hint,
				(char) 0, TriggerBO.TRIGGER_ICON);

		text = ASEUtils.getString("MSG_UNI_CONSTRAINT");
		hint = ASEUtils.getString("CREATION_HINT_NEW_UNIQUE_CONSTRAINT");
		// Unique constraints have no folder of their own; onCommand routes this id to the indexes
		// controller.
		ASEMenuItem menu12 = new ASEMenuItem (CMD_NEW_UNIQUE_CONSTRAINT, text,
			hint, (char) 0, UniqueConstraintBO.ICON_UNIQUE_KEY);
		
		return new ASEMenuItem[] {
			menu, menu2, menu4, menu6, menu10, menu12
		};
		
	}
	
	public String getDisabledCreateHint () {
		return ASEUtils.getString ("CONTEXT_MENU_DELETE_MORE_DB_HINT");
	}

	/**
	 * Adds objects DDL, consistency check, the three statistics commands and both bcp directions
	 * to the ids the superclass accepts; the onCommand branches for most of these read the
	 * selection from items rather than only this node's table.
	 */
	public boolean isOkToBatch (int iCmd) {
		return super.isOkToBatch (iCmd) || iCmd == CMD_GENERATE_OBJECTS_DDL ||
				iCmd == CMD_CHECK_CONSISTENCY ||
				iCmd == CMD_DELETE_STATS || iCmd == CMD_DISPLAY_STATS ||
				iCmd == CMD_UPDATE_STATS || iCmd == CMD_BCP_IN || iCmd == CMD_BCP_OUT;
	}

	/**
	- 선택된 메뉴항목(command)에 해당하는 작업을 수행한다.
	- 이 클래스에서 처리하지 않는 명령은 super.onCommand()에 넘긴다.
	*/
	public void onCommand(JFrame curJF, int command, Enumeration items, int details) {
		// tSO is this node's own table; branches that act on a selection take their tables from
		// items instead.
		TableSO tSO = (TableSO) getSO();

		switch(command) {
			
		/**
		- Support.enumToArrayList(items) 메소드는 Enumeration타입의 items 매개변수를 ArrayList로 변환하는 메소드다.
		- 변환된 목록을 ItemsConfirmDialog에 넘겨 선택한 테이블들의 삭제를 확인받고 수행한다.
		- 삭제에 성공하면, 테이블 컨트롤러 객체의 refresh() 메소드를 호출하여 테이블 리스트를 갱신한다.
		*/
		case 106:
			{
				// The whole selection is collected first so the dialog can list every chosen
				// table; the parent TablesCtrBO is refreshed only when dlg.start returns true.
				ArrayList aReloadObjects = Support.enumToArrayList(items);
				ItemsConfirmDialog dlg = new ItemsConfirmDialog(
				  Support.createDialogSupport(curJF),
						ASEUtils.getString("DNAME_TABLES"), this, aReloadObjects);
				if (dlg.start(this)) {
					((TablesCtrBO) getParent()).refresh();
				}
			}
		break;	

		case 3030:
			// Reached from the edit item that getContextMenu builds with id 3030.
			TableEditor.showFrame(this, 2);
		break;

		case CMD_NEW_CHECK_CONSTRAINT:
			_checkConstraintsCtrBO.onCommand(curJF, command, items, details);
		break;

		case CMD_NEW_COLUMN:
			_columnsCtrBO.onCommand(curJF, CMD_NEW_COLUMN, items, details);
		break;

		case CMD_NEW_FOREIGN_KEY:
			_foreignKeysCtrBO.onCommand(curJF, command, items, details);
		break;

		case CMD_NEW_INDEX:
			_indexesCtrBO.onCommand(curJF, command, items, details);
		break;

		case CMD_NEW_TRIGGER:
			_triggersCtrBO.onCommand(curJF, command, items, details);
		break;

		case CMD_NEW_UNIQUE_CONSTRAINT:
			_indexesCtrBO.onCommand(curJF, command, items, details);
		break;

		case CMD_GENERATE_CREATE_DDL:
			{
				// getDDLParams turns this node's table into command-line arguments, which go to
				// the generator with the node's connection.
				String[] params = getDDLParams((TableSO) getSO());
				SybDDLGenerator.generateDDL(params, getConnection());
			}
		break;

		case CMD_GENERATE_OBJECTS_DDL:
			{
				// Each selected table becomes database.owner.name, for example pubs2, dbo and
				// titles give pubs2.dbo.titles. conn keeps the connection of the last table read;
				// with no items it stays null and sUsers is empty.
				Vector vUserList = new Vector();
				String sOwner = null;
				String sNewName = null;
				ASConnection conn = null;

				while (items.hasMoreElements()) {
					TableBO tBO = (TableBO) items.nextElement();
					TableSO soTable = (TableSO)tBO.getSO();
					sOwner = soTable.getOwner();
					sNewName = soTable.getDatabaseName()
							+ "." + sOwner + "." + soTable.getName();
					vUserList.addElement(sNewName);
					conn = soTable.getConnection();
				}

				String[] sUsers = new String[vUserList.size()];
				for (int i = 0; i < vUserList.size(); i++) {
					sUsers[i] = (String)vUserList.elementAt(i);
				}

				DDLObjectFilterDialog.render(curJF, sUsers, 'T', conn, "HELP_DATABASE_DLG_FILTER_OBJECTS_FROM_DDL_OUTPUT_1252");
			}
		break;

		case CMD_CHECK_CONSISTENCY:
			{
				ArrayList itemsList = Support.enumToArrayList(items);
				// The first selected item supplies the TableSO, so this expects at least one item;
				// the whole list goes to DBCCWizard.
				TableSO soTable = (TableSO) ((TableBO) itemsList.get(0)).getSO();
				ASEBaseDialog2.showDialog(curJF, new DBCCWizard(soTable,itemsList, getParent()));
			}
		break;

		case CMD_UPDATE_STATS:
		case CMD_DELETE_STATS:
		case CMD_DISPLAY_STATS:
			{
				// A null items ends the case at once; this break leaves the switch, not just the
				// block.
				if (items == null) {
					break;
				}
				ArrayList aColEnum;
				if (command == CMD_UPDATE_STATS) {
					// Update statistics works on the columns of the table.
					open(1);

					ColumnStatsCtrBO cscBO = new ColumnStatsCtrBO(this);
					cscBO.open(1);
					ArrayList aColumnEnum = Support.enumToArrayList(cscBO
							.getItems());
					aColEnum = new ArrayList();

					for (int i = 0; i < aColumnEnum.size(); i++) {
						Object oColBO = aColumnEnum.get(i);
						if (oColBO instanceof ColumnBO) {
							aColEnum.add(oColBO);
						}
					}
				}
				else {
					// Delete and display statistics pass the selected items as they are.
					aColEnum = Support.enumToArrayList(items);
				}
				// One UpdateStatWizard serves all three commands, told apart by command, and also
				// receives the indexes controller.
				ASEBaseDialog2.showDialog(curJF, new UpdateStatWizard((TableSO) getSO(),
						aColEnum, _indexesCtrBO, command, getParent()));
			}
		break;

		case CMD_OPEN_DBISQL:
			{
				String sSql = "select * from ";
				String sOwner = tSO.getOwner();

				// getCurrentUser queries the server each time and yields an empty string on
				// failure, in which case the owner prefix is kept. For owner dbo and table titles,
				// user dbo gives select * from titles and any other user gives select * from
				// dbo.titles.
				String sCurUser = getCurrentUser();

				// The owner prefix is omitted when the table belongs to the current user.
				if (sOwner != null && sOwner.equals(sCurUser)) {
					sSql += tSO.getName();
				}
				else {
					sSql += sOwner + "." + tSO.getName();
				}

				Support.getProvider().openDBISQL(curJF,
						getConnection(), tSO.getDatabaseName (), sSql, true);
			}
		break;

		case CMD_RESTORE_DATA:
			{
				long lTotalRows = 0;
				TableSO soTable = (TableSO) getSO();

				try {
					// A failed row count shows the error and ends the command; this break and the
					// returns below have the same effect because nothing follows the switch.
					lTotalRows = soTable.getNumberOfRows();
				}
				catch (SQLException E) {
					Support.showDetailsError (getConnection(), this.getClass(),
						E.getMessage(), E);
					break;
				}

				// Only a table with rows asks for confirmation; with zero rows the question is
				// skipped.
				if (lTotalRows > 0) {
					ASEMessageText smsg = new ASEMessageText(
					ASEUtils.getString("MSG_TABLE_HAS_ROWS"), soTable.getName());
					// A No answer abandons the restore.
					if (Support.showQuestionYesNo(smsg.toString()) == JOptionPane.NO_OPTION) {
						return;
					}
				}

				try {

					// The checks run in order: the database must have the select
					// into/bulkcopy/pllsort option on, then the table must have no index; the
					// first check that fails, or throws, shows an error and the wizard never
					// opens.
					if (!soTable.getDatabaseSO().getOptionStatus("select into/bulkcopy/pllsort")) {
						ASEMessageText smsg1 = new ASEMessageText(
							ASEUtils.getString("MSG_SELECT_INTO_NOT_ENABLED"),
							soTable.getDatabaseName());
						Support.showError(getConnection(), this
							.getClass(), smsg1.toString());
						return;
					}
				}
				catch (SQLException e1) {

					Support.showDetailsError (getConnection(), this
						.getClass(), e1.getMessage(), e1);
					return;
				}

				try {

					// Unlike existing rows, an existing index is refused with an error rather than
					// confirmed.
					if (soTable.hasIndex()) {
						ASEMessageText smsg2 = new ASEMessageText(
							ASEUtils.getString("MSG_TABLE_HAS_INDEX"),
							soTable.getName());
						Support.showError(getConnection(), this
							.getClass(), smsg2.toString());
						return;
					}
				}
				catch (SQLException e2) {

					Support.showDetailsError (getConnection(), this
						.getClass(), e2.getMessage(),e2);
					return;
				}

				ASEBaseDialog2.showDialog(curJF, new RestoreDataWizard(soTable, getParent()));
			}
		break;

		case CMD_BCP_IN:
			// Both bcp directions share this check and the wizard and differ only in the last
			// boolean; the first selected item supplies the TableSO while the full selection goes
			// to BCPWizard.
			if (isBCPVerified(getConnection(), this.getClass()))
			{
				ArrayList aColEnum = Support.enumToArrayList(items);
				TableSO soTable = (TableSO) ((TableBO) aColEnum.get(0)).getSO();
				ASEBaseDialog2.showDialog(curJF, new BCPWizard(soTable, aColEnum, getParent(), true));
			}
		break;

		case CMD_BCP_OUT:
			if (isBCPVerified(getConnection(), this.getClass()))
			{
				ArrayList aColEnum = Support.enumToArrayList(items);
				TableSO soTable = (TableSO) ((TableBO) aColEnum.get(0)).getSO();
				ASEBaseDialog2.showDialog(curJF, new BCPWizard(soTable, aColEnum, getParent(), false));
			}
		break;
		
		case CMD_INCREMENTAL_TRANSFER_IN :
			{
				// Incremental transfers use only this node's table, not the selection, with a
				// title formatted from its name.
				TableSO soTable = (TableSO) getSO();
				ASEMessageText asemsg_TransferFor = new ASEMessageText(ASEUtils.getString("INCREMENTAL_TRANSFER_IN_FOR"), soTable.getName());
				ASEBaseDialog2.showDialog(curJF, new IncrementalTransferInWizard(soTable, getParent(), asemsg_TransferFor.toString()));
			}
			break;
			
		case CMD_INCREMENTAL_TRANSFER_OUT :
			{
				TableSO soTable = (TableSO) getSO();
				ASEMessageText asemsg_TransferFor = new ASEMessageText(ASEUtils.getString("INCREMENTAL_TRANSFER_OUT_FOR"), soTable.getName());
				ASEBaseDialog2.showDialog(curJF, new IncrementalTransferOutWizard(soTable, getParent(), asemsg_TransferFor.toString()));
			}
			break;
		default:
			// Any id not matched above, including the shared ones from the superclass, is handled
			// there.
			super.onCommand(curJF, command, items, details);
		break;

		}
	}

	/**
	 * Static and given the connection and class to report against, so it needs no TableBO. It
	 * returns false after showing one error: first if no file exists at TableSO.getBCPPath(), then
	 * if the connection uses an ad hoc server name, which the message names together with the bcp
	 * command.
	 */
	public static boolean isBCPVerified (ASConnection conn, Class clazz) {
		boolean bcpExist = ASEUtils.isExistingFile(TableSO.getBCPPath());
		if (!bcpExist){
			Support.showError(conn, clazz, ASEUtils
				.getString ("ERR_NO_BCP"));
			return false;
		}

		if (conn.hasAdHocServerName()) {
			String message = new ASEMessageText(
				ASEUtils.getString("MSG_NOT_VALID_SERVER_NAME_FOR_EXTERNAL_UTILITY"),
				conn.getServerName(), TableSO.getBCPCommand()).toString();
			// The hint about defining a server entry is not added on Mac OS X.
			if (!ASEUtils.OS_MAC_OS_X) {
				message += ASEUtils.getString("MSG_DEFINE_SERVER_ENTRY");
			}
			Support.showError(conn, clazz,message);
			return false;
		}
		return true;
	}

	/**
	 * Runs select user_name() on the table's connection and keeps the first column of the last row
	 * read, so it returns an empty string when no row comes back or the query fails; a failure is
	 * also shown to the user.
	 */
	public String getCurrentUser() {
		String user = "";
		ASConnection conn = ((TableSO) getSO()).getConnection();
		try {
			ASResultSet rs = new ASResultSet(conn);
			rs.open("select user_name()");
			while (rs.getNextRow()) {
				user = rs.getColumnString(1);
			}
			rs.close();
		}
		catch (SQLException E) {
			Support.showDetailsError (getConnection(), this.getClass(),
				ASEMessageText.toString (E), E);
		}
		return user;
	}

	/**
	 * These getters return the controllers built in _init, the same objects that getItems lists.
	 */
	public ColumnsCtrBO getColumnsCtrBO() {
		return _columnsCtrBO;
	}

	public CheckConstraintsCtrBO getCheckConstraintsCtrBO() {
		return _checkConstraintsCtrBO;
	}

	public TriggersCtrBO getTriggersCtrBO() {
		return _triggersCtrBO;
	}
		
	/**
	getPropertiesDialog() 메서드는 이 클래스의 인스턴스에 대한 프로퍼티 다이얼로그를 생성하고 반환한다.
	*/
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return new TableProperties ((TableSO) getSO(),
			(TablesCtrBO) getParent());
	}

	/**
	 * Passes a null hint, so an item made through this overload is never disabled.
	 */
	public static ASEMenuItem getStatisticsMenu(int command) {
		return TableBO.getStatisticsMenu(command, null);
	}

	/**
	 * A non-null, non-empty hint is appended to the update or delete hint and disables that item;
	 * for example the disabled-delete hint gives a greyed item whose hint ends with that text,
	 * while null or an empty string leaves it enabled. Display statistics ignores the hint, and
	 * any other command returns null.
	 */
	public static ASEMenuItem getStatisticsMenu(int command, String hint) {
		ASEMenuItem menu;
		boolean disableMenu = false;
		if(hint != null && hint.length() > 0) {
			disableMenu = true;
		}

		if (command == CMD_UPDATE_STATS) {
			String text = ASEUtils.getString ("CONTEXT_MENU_UPDATE_STATISTICS_TEXT");
			String menuHint = ASEUtils.getString ("CONTEXT_MENU_UPDATE_STATISTICS_HINT");
			if(disableMenu) {
				menuHint += hint;
			}
			menu = new ASEMenuItem(command, text, menuHint,
					Support.getMnemonic ("CONTEXT_MENU_UPDATE_STATISTICS_MNEM"));
			if(disableMenu) {
				menu.setEnabled(false);
			}
			return menu;
		}
		else if (command == CMD_DELETE_STATS) {
			String text = ASEUtils.getString ("CONTEXT_MENU_DELETE_STATISTICS_TEXT");
			String menuHint = ASEUtils.getString ("CONTEXT_MENU_DELETE_STATISTICS_HINT");
			if(disableMenu) {
				menuHint += hint;
			}
			menu = new ASEMenuItem(command, text, menuHint,
					Support.getMnemonic ("CONTEXT_MENU_DELETE_STATISTICS_MNEM"));
			if(disableMenu) {
				menu.setEnabled(false);
			}
			return menu;
		}
		else if (command == CMD_DISPLAY_STATS) {
			String text = ASEUtils.getString ("CONTEXT_MENU_DISPLAY_STATISTICS_TEXT");
			String menuHint = ASEUtils.getString ("CONTEXT_MENU_DISPLAY_STATISTICS_HINT");
			menu = new ASEMenuItem(command, text, menuHint,
					Support.getMnemonic ("CONTEXT_MENU_DISPLAY_STATISTICS_MNEM"));
			return menu;
		}
		return null;
	}

	/**
	 * Builds owner.name for every node in item, such as dbo.titles, then makes one remove call
	 * with the whole array on the TableSO of the last node; with an empty list that is this node's
	 * own TableSO and the array is empty. A SQLException is shown and makes the result false, and
	 * endWait runs after the try either way.
	 */
	public boolean deleteObjects (ArrayList item) {
		TableSO tSO = (TableSO) getSO ();
		String[] params = new String[item.size()];
		boolean ok = true;

		Support.getViewerSupport().startWait();
		for (int i = 0; i < item.size(); i++) {
			tSO = (TableSO) ((ASEBaseContainer2) item.get(i)).getSO();
			params[i] = tSO.getOwner() + "." + tSO.getName();
		}
		try {
			tSO.remove(params);
		}
		catch (SQLException e) {
			Support.showDetailsError (getConnection(), this
				.getClass(), ASEMessageText.toString (e), e);
			ok = false;
		}
		Support.getViewerSupport().endWait();
		return ok;
	}

	/**
	 * Builds the arguments for SybDDLGenerator: -U user, -P password, -S host:port, the fixed -TU,
	 * -N owner.name, -D database and the fixed -F%, plus -J character set in the last slot when
	 * the connection reports one. For user sa, host h, port 5000 and table dbo.titles in pubs2
	 * with charset utf8 the array holds eight entries ending -Sh:5000, -TU, -Ndbo.titles, -Dpubs2,
	 * -F%, -Jutf8; with no charset it has seven.
	 */
	String[] getDDLParams (SOItemInterface SO) {
		TableSO tSO = (TableSO) SO;
		
		String charSet = tSO.getConnection().getCharacterSet();
		
		String[] params = (charSet != null) ? new String[8] : 
												new String[7];
		
		// Index 7 exists only in the eight-slot array, so this write must keep the same null test
		// as the sizing above.
		if (charSet  != null) {
			params[7] = "-J" + charSet;
		}
		
		params[0] = "-U" + tSO.getConnection().getCurrentUser();		
		params[1] = "-P" + tSO.getConnection().getPassword () ;		
		params[2] = "-S" + tSO.getConnection().getHostName() + ":" + tSO.getConnection().getPortNumber();		
		params[3] = "-TU";		
		params[4] = "-N" + tSO.getOwner() + "." + tSO.getName();		
		params[5] = "-D" + tSO.getDatabaseName();		
		params[6] = "-F%";
		
		return params;
	}

	public boolean includeDDLGen () {
		return true;
	}

	/**
	 * System tables never allow delete, which also removes the delete item and the update and
	 * delete statistics items from their context menu; user tables still depend on the superclass.
	 */
	public boolean includeDelete () {
		return isUserTable () && super.includeDelete ();
	}
	
}
