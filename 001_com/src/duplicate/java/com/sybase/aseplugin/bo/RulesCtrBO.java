/*
 * Lists the rules of a database as a container node, and puts two creation entries (wizard and
 * template) ahead of the rules when the listing is unfiltered and the database is writable.
 * getItems reads the rule records through a RulesCtrSO and wraps each one in a RuleBO. A filter
 * set by setFilterCriteria is used by the next getItems call and is then reset to match-all. The
 * creation menu and the creation entries share menu ids 3060 (wizard) and 3061 (template), and
 * onCommand uses these ids to open either the rule wizard or an editor preloaded with template
 * SQL.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.RuleWizard;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.RuleSO;
import com.sybase.aseplugin.so.RulesCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Container of the rules of a database. Lists the rules and offers
 * creating new ones by wizard or from a template.
 */
public class RulesCtrBO extends ASEBaseContainer2
{
    /**
     * Parent database node; its SO supplies the DatabaseSO that every RuleSO and the container SO
     * are built on.
     */
    private DatabaseBO _dbBO = null;
    /**
     * Built by getCreationMenu on its first call and reused after that.
     */
    private DefaultSCMenu _creationMenu = null;

	/**
	 * A value of "%" in both filter fields means no filter; getItems uses this pair to choose
	 * between showing the creation entries and passing the filter to the container SO.
	 */
	private String _creatorName = "%";
	private String _ruleName   = "%";

    public RulesCtrBO( DatabaseBO dbBO)
    {
        super( MessageText.getString( "DNAME_RULES"), dbBO, dbBO.getSO());
        _dbBO = dbBO;
	    setSortBeginIndex( 2 );
    }

    public ASEBaseHeader[] getHeadings()
    {
        ASEBaseHeader h1 = new ASEBaseHeader( MessageText.getString( "DISP_NAME_TEXT" ),
			1, 170 );
        ASEBaseHeader h2 = new ASEBaseHeader( MessageText.getString( "DISP_CREATOR_TEXT" ),
			3, 70 );
        ASEBaseHeader h3 = new ASEBaseHeader( MessageText.getString( "DISP_CREATION_DATE_TEXT" ),
			4, 140 , 2 );

        ASEBaseHeader[] headings = new ASEBaseHeader[] { h1, h2, h3 };

        return headings;
    }

    public int getAttributes()
    {
        return -5;
    }

    /**
     * The filter holds for the next getItems call only, because getItems resets both fields to "%"
     * after reading.
     */
    public void setFilterCriteria( String creator, String name )
	{
		_creatorName = creator;
		_ruleName    = name;
	}
	
    /**
     * Builds the wizard entry on a fresh RuleSO with an empty name and tags it with id 3060, so it
     * matches the wizard item that onCommand handles.
     */
    public AddWizTemplateBO2 getWizTemplateBO()
    {
	    DatabaseSO dbSO = (DatabaseSO) _dbBO.getSO();
	    RuleSO so = new RuleSO( getConnection(), "", dbSO );
	
	    AddWizTemplateBO2 rBO = new RuleWizTemplateBO( so, this,
		    MessageText.getString( "MSG_ADD_RULE" ) +
			    MessageText.getString( "MSG_USE_WIZARD_POSTFIX" ), 3060 );

	    return rBO;
    }

    public Vector getItems( int subClass) throws SQLException
    {
        DatabaseSO dbSO = ( DatabaseSO ) _dbBO.getSO();
        RulesCtrSO rulesCtrSO = new RulesCtrSO( getConnection(), dbSO );
		
        Vector items = new Vector();
		// Creation entries are added only for a match-all listing of a writable database; in any
		// other case (a filter is set, or the database is read-only) the current filter values go
		// to the SO and no entries are added.
		if (_creatorName.equals( "%") && _ruleName.equals( "%") && dbSO.getOption( "DB_OP_READ_ONLY") == false)
		{
			items.addElement( getWizTemplateBO());
	
			RuleSO rSO = new RuleSO( getConnection(), "", dbSO );
			items.addElement( new RuleWizTemplateBO( rSO, this,
				MessageText.getString( "MSG_ADD_RULE" ) +
				MessageText.getString( "MSG_USE_TEMPLATE_POSTFIX" ), 3061 ));
		}
		else
			rulesCtrSO.setFilterCriteria( _creatorName, _ruleName );

        // If the result is null, the listing holds only the creation entries, if any were added.
        Vector rules = ( Vector )( rulesCtrSO.open( 1 ));

        if( rules != null )
        {
            for( int i=0; i<rules.size(); i++ )
            {
                items.addElement( new RuleBO((RuleSO) rules.elementAt( i ), this));
            }
        }
	
		// the filter applies to a single listing only
		_creatorName = "%";
		_ruleName    = "%";
        return items;
    }

    public SCMenu getCreationMenu()
    {
        // Returns the cached menu, so repeated calls give back the same instance.
        if( _creationMenu != null )
            return _creationMenu;

        _creationMenu = new DefaultSCMenu();

        String s = new MessageText( MessageText.getString( "CREATION_MENU_NEW_RULE" ),
            MessageText.getString( "MSG_USE_WIZARD_POSTFIX" )).toString();
        String hint = MessageText.getString( "CREATION_HINT_NEW_RULE_WIZ" );

        ASEMenuItem wizItem =
            new ASEMenuItem( 3060, s, hint,
                Support.getMnemonic( "CREATION_MNEM_NEW_RULE_WIZ" ), RuleBO.RULE_ICON );

        _creationMenu.addItem( wizItem );

        s = new MessageText( MessageText.getString( "CREATION_MENU_NEW_RULE" ),
            MessageText.getString( "MSG_USE_TEMPLATE_POSTFIX" )).toString();
        hint = MessageText.getString( "CREATION_HINT_NEW_RULE_TMP" );

        ASEMenuItem tmpltItem =
            new ASEMenuItem( 3061, s, hint,
                Support.getMnemonic( "CREATION_MNEM_NEW_RULE_TMP" ), RuleBO.RULE_ICON );

        _creationMenu.addItem( tmpltItem );

        return _creationMenu;
    }

    public void onCommand( JFrame frame, int menuItem,
        Enumeration selectedItems, int majorState )
    {
        DatabaseSO dbSO = ( DatabaseSO ) _dbBO.getSO();

        // Id 3061 creates an unnamed RuleSO, sets its SQL text to its own template text and opens
        // an editor on a new RuleBO.
        if( menuItem == 3061 )
        {
            RuleSO so = new RuleSO( getConnection(), null, dbSO );
            String templateSQL = so.getTemplateText();
            so.setSQLText( templateSQL );

            RuleBO bo = new RuleBO( so, this );
            bo.showEditor();
            return;
        }

        // Any id other than 3060 and 3061 is ignored.
        if( menuItem != 3060 )
            return;

        RuleSO so = new RuleSO( getConnection(), null, dbSO );

        // The wizard receives a fresh unnamed RuleSO and this container.
        RuleWizTemplateBO.showDialog( frame, new RuleWizard( so, this ), true );
    }
}
