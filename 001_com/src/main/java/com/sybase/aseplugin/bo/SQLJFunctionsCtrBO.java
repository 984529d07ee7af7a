/*
 * Lists the SQLJ functions of the parent database and puts wizard and template creation entries
 * first when the database is not read-only. getItems opens a SQLJFunctionsCtrSO on the parent's
 * DatabaseSO and wraps each returned SQLJFunctionSO in a SQLJFunctionBO. The creation menu, built
 * on first use, and the two creation entries share ids 3060 (wizard) and 3061 (template).
 * onCommand uses these ids to open either the SQLJ function wizard or an editor preloaded with
 * template SQL. Every method casts getParent() to DatabaseBO, so the parent must be one.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.SQLJFunctionWizard;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SQLJFunctionSO;
import com.sybase.aseplugin.so.SQLJFunctionsCtrSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class SQLJFunctionsCtrBO extends ASEBaseContainer2
{
    public SQLJFunctionsCtrBO( DatabaseBO dbBO)
    {
        super( MessageText.getString( "DNAME_SQLJ_FUNCTION"), dbBO);
        setSortBeginIndex( 2 );
    }

    public ASEBaseHeader[] getHeadings()
    {
        // Three columns in order: name, creator, and creation date, where the last is typed as a
        // date.
        ASEBaseHeader h1 = new ASEBaseHeader( MessageText.getString( "DISP_NAME_TEXT" ),
            1, 170 );
	
		ASEBaseHeader h2 = new ASEBaseHeader( MessageText.getString( "DISP_CREATOR_TEXT" ),
			2, 70 );
	
		ASEBaseHeader h3 = new ASEBaseHeader( MessageText.getString( "DISP_CREATION_DATE_TEXT" ),
			3, 140 , ASEBaseHeader.DATE );
	
        ASEBaseHeader[] headings = new ASEBaseHeader[] { h1, h2, h3 };
	
        return headings ;
    }

    public AddWizTemplateBO2 getWizTemplateBO()
    {
		DatabaseBO dbBO = ( DatabaseBO ) getParent();
		DatabaseSO dbSO = (DatabaseSO) dbBO.getSO();
	
		// Each call gets a fresh SO with no name; id 3060 ties the entry to the wizard branch of
		// onCommand.
		SQLJFunctionSO so = new SQLJFunctionSO( getConnection(), null, dbSO );
		AddWizTemplateBO2 sqlFuncBO = new SQLJFunctionWizTemplateBO( so, this,
				MessageText.getString( "MSG_ADD_SQLJ_FUNCTION" ) +
				MessageText.getString( "MSG_USE_WIZARD_POSTFIX" ), 3060 );
		
		return sqlFuncBO;
    }

    public Vector getItems( int subClass ) throws SQLException
    {
		DatabaseBO dbBO = ( DatabaseBO ) getParent();
		DatabaseSO dbSO = (DatabaseSO) dbBO.getSO();

		SQLJFunctionsCtrSO sqlFuncCtrlSO = new SQLJFunctionsCtrSO( getConnection(), dbSO );
                // The function list is read before any item is built, so a SQLException from open
                // propagates and no creation entries are produced either.
                Vector funcs = ( Vector )( sqlFuncCtrlSO.open( 1 ) );
                
        Vector items = new Vector();
	
		// Used only by the template entry; the wizard entry from getWizTemplateBO builds its own
		// SO.
		SQLJFunctionSO so = new SQLJFunctionSO( getConnection(), null, dbSO );

		// In a read-only database the listing holds only the existing functions.
		if ( dbSO.getOption( "DB_OP_READ_ONLY") == false )
		{
			items.addElement( getWizTemplateBO() );
		
			AddWizTemplateBO2 sqlFuncTemplateBO = new SQLJFunctionWizTemplateBO( so, this,
				MessageText.getString( "MSG_ADD_SQLJ_FUNCTION" ) +
				MessageText.getString( "MSG_USE_TEMPLATE_POSTFIX" ), 3061 );
	
			items.addElement( sqlFuncTemplateBO );
		}

		// Existing functions follow the creation entries, in the order the container SO returned
		// them.
		for( int i=0; i< funcs.size(); i++ )
		{
			SQLJFunctionSO funcSO = ( SQLJFunctionSO )funcs.elementAt( i );
			items.addElement( new SQLJFunctionBO( funcSO, this ));
		}

        return items;
    }

    public SCMenu getCreationMenu()
    {
        // The menu is built on the first call and kept in the inherited field; later calls return
        // that same menu.
        if( _creationMenu != null )
	    return _creationMenu;
	
		_creationMenu = new ASEMenu();
	
		String s = new MessageText( MessageText.getString( "CREATION_MENU_NEW_SQLJF" ),
			MessageText.getString( "MSG_USE_WIZARD_POSTFIX" )).toString();
		String hint = MessageText.getString( "CREATION_HINT_NEW_SQLJF_WIZ" );
		ASEMenuItem wizItem =
			new ASEMenuItem( 3060, s, hint, 
			Support.getMnemonic( "CREATION_MNEM_NEW_SQLJ_FUNCTION" ),	
			SQLJFunctionBO.SQLJ_FUNCTION_ICON );
	
		_creationMenu.addItem( wizItem );

		s = new MessageText( MessageText.getString( "CREATION_MENU_NEW_SQLJF" ),
			MessageText.getString( "MSG_USE_TEMPLATE_POSTFIX" )).toString();
		hint = MessageText.getString( "CREATION_HINT_NEW_SQLJF_TMP" );

		ASEMenuItem tmpltItem =
			new ASEMenuItem( 3061, s, hint, 
			Support.getMnemonic( "CREATION_MNEM_NEW_SQLJF_TMP" ),	
			SQLJFunctionBO.SQLJ_FUNCTION_ICON );
	
		_creationMenu.addItem( tmpltItem );
		return _creationMenu;
    }

    public void onCommand( JFrame frame, int menuItem, Enumeration en,
        int majorState )
    {
		DatabaseBO dbBO = ( DatabaseBO ) getParent();
                DatabaseSO dbSO = ( DatabaseSO ) dbBO.getSO();
	
		// Id 3061 creates an unnamed SO, sets its SQL text to its own template text and opens the
		// editor on a new function node.
		if( menuItem == 3061 )
		{
			SQLJFunctionSO so = new SQLJFunctionSO( getConnection(), null, dbSO );
			String templateSQL = so.getTemplateText();
			so.setSQLText( templateSQL );

			SQLJFunctionBO bo = new SQLJFunctionBO( so, this );
			bo.showEditor();
			return;
		}
	
		// Ids other than 3060 and 3061 fall through with no action.
		if ( menuItem != 3060 )
			return;
	
		SQLJFunctionSO so = new SQLJFunctionSO( getConnection(), null, dbSO );

		// The wizard receives a fresh unnamed SO and this container as its parent.
		SQLJFunctionWizTemplateBO.showDialog( frame, new SQLJFunctionWizard( so, this ), true );
    }
    
    public int getAttributes()
    {
        return -5;
    }
}
