/*
 * Lists the SQLJ procedures of the parent database and puts wizard and template creation entries
 * first unless the database is read-only. getItems opens a SQLJProceduresCtrSO on the parent's
 * DatabaseSO and wraps each returned SQLJProcedureSO in a SQLJProcedureBO. The creation menu,
 * built on first use, and the creation entries share ids 3060 (wizard) and 3061 (template).
 * onCommand uses these ids to open either the SQLJ procedure wizard or an editor preloaded with
 * template SQL. getParent() is cast to DatabaseBO throughout, so the constructor's database node
 * must stay the parent.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.SQLJProcedureWizard;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SQLJProcedureSO;
import com.sybase.aseplugin.so.SQLJProceduresCtrSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class SQLJProceduresCtrBO extends ASEBaseContainer2
{
    public SQLJProceduresCtrBO( DatabaseBO dbBO)
    {
        super( MessageText.getString( "DNAME_SQLJ_PROCEDURE"), dbBO, dbBO.getSO());
        setSortBeginIndex( 2 );
    }

    public ASEBaseHeader[] getHeadings()
    {
        // Three columns in order: name, creator, and a date-typed creation date column.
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

		// A new unnamed SO is made on every call; id 3060 links the entry to the wizard branch of
		// onCommand.
		SQLJProcedureSO so = new SQLJProcedureSO( getConnection(), null, dbSO );
		AddWizTemplateBO2 procBO = new SQLJProcedureWizTemplateBO( so, this,
			MessageText.getString( "MSG_ADD_SQLJ_PROCEDURE" ) +
            MessageText.getString( "MSG_USE_WIZARD_POSTFIX" ), 3060 );

		return procBO;
	}
	
    public Vector getItems( int subClass) throws SQLException
	{
		DatabaseBO dbBO = ( DatabaseBO ) getParent();
		DatabaseSO dbSO = (DatabaseSO) dbBO.getSO();

		SQLJProceduresCtrSO sqlProcCtrlSO = new SQLJProceduresCtrSO( getConnection(), dbSO );
                // The procedure list is fetched first, so a SQLException from open leaves the
                // caller with no items at all, creation entries included.
                Vector procs = (Vector)( sqlProcCtrlSO.open( 1 ));
                
                Vector items = new Vector();

		// Used only by the template entry; getWizTemplateBO builds a separate SO for the wizard
		// entry.
		SQLJProcedureSO so = new SQLJProcedureSO( getConnection(), null, dbSO );

		// A read-only database gets no creation entries, only the existing procedures.
		if ( dbSO.getOption( "DB_OP_READ_ONLY") == false )
		{
			items.addElement( getWizTemplateBO() );
		
			AddWizTemplateBO2 sqlProcTemplateBO = new SQLJProcedureWizTemplateBO( so, this,
				MessageText.getString( "MSG_ADD_SQLJ_PROCEDURE" ) +
				MessageText.getString( "MSG_USE_TEMPLATE_POSTFIX" ), 3061 );
	
			items.addElement( sqlProcTemplateBO );
		}

		// Existing procedures come after the creation entries, in the order the container SO
		// returned them.
		for( int i=0; i< procs.size(); i++ )
		{
			SQLJProcedureSO procSO = ( SQLJProcedureSO )procs.elementAt( i );
			items.addElement( new SQLJProcedureBO( procSO, this ));
		}

        return items;
    }
    
    public SCMenu getCreationMenu()
    {
    	// The menu is created on the first call and cached in the inherited field, so later calls
    	// share one instance.
    	if( _creationMenu != null )
			return _creationMenu;
	
		_creationMenu = new ASEMenu();
	
		String s = new MessageText( MessageText.getString( "CREATION_MENU_NEW_SQLJP" ),
			MessageText.getString( "MSG_USE_WIZARD_POSTFIX" )).toString();
			String hint = MessageText.getString( "CREATION_HINT_NEW_SQLJP_WIZ" );
		ASEMenuItem wizItem =
			new ASEMenuItem( 3060, s, hint, 
                Support.getMnemonic( "CREATION_MNEM_NEW_SQLJ_PROCEDURE" ), SQLJProcedureBO.SQLJ_PROCEDURE_ICON );
	
		_creationMenu.addItem( wizItem );

		s = new MessageText( MessageText.getString( "CREATION_MENU_NEW_SQLJP" ),
			MessageText.getString( "MSG_USE_TEMPLATE_POSTFIX" )).toString();
		hint = MessageText.getString( "CREATION_HINT_NEW_SQLJP_TMP" );

		ASEMenuItem tmpltItem =
			new ASEMenuItem( 3061, s, hint, 
                Support.getMnemonic( "CREATION_MNEM_NEW_SQLJP_TMP" ), SQLJProcedureBO.SQLJ_PROCEDURE_ICON );
	
		_creationMenu.addItem( tmpltItem );
		return _creationMenu;
    }
    
    public void onCommand( JFrame frame, int menuItem, Enumeration en,
        int majorState )
    {
		DatabaseBO dbBO = ( DatabaseBO ) getParent();
                DatabaseSO dbSO = ( DatabaseSO ) dbBO.getSO();
                
		// Id 3061 makes an unnamed SO, copies its template text into its SQL text and opens the
		// editor on a new procedure node.
		if( menuItem == 3061 )
		{
			SQLJProcedureSO so = new SQLJProcedureSO( getConnection(), null, dbSO );
			String templateSQL = so.getTemplateText();
			so.setSQLText( templateSQL );

			SQLJProcedureBO bo = new SQLJProcedureBO( so, this );
			bo.showEditor();
			return;
		}
	
		// Any other id except the wizard's 3060 ends the call with no action.
		if ( menuItem != 3060 )
			return;
	
		SQLJProcedureSO so = new SQLJProcedureSO( getConnection(), null, dbSO );
		// The wizard receives a fresh unnamed SO and this container as its parent.
		SQLJProcedureWizTemplateBO.showDialog( frame, new SQLJProcedureWizard( so, this ), true );
	}
    
    public int getAttributes()
    {
        return -5;
    }    
}
