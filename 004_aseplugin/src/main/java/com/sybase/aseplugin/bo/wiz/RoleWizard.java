/*
 * Collects a new role's name and optional password over three wizard pages and shows a summary.
 * The pages share one role object: the name page supplies its name through NameWizBOPage, the
 * password page stores the password on deploy, and the summary page reads both back.
 * releaseResources drops the role reference.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.RolesCtrBO;
import com.sybase.aseplugin.go.wiz.RoleWizGOPasswordPage;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;

public class RoleWizard extends ASEBaseWizardDialog2
{
	private RoleSO _rso;
	
	public RoleWizard( RoleSO so, RolesCtrBO parent )
	{
		super( so, parent, ASEUtils.getString( "MSG_ADD_ROLE" ) );
		_rso = so;
	}
	
	public SCPageController[] getPages()
	{
		Vector pages = new Vector();
		
		pages.add( new RoleWizNamePage( this ) );
		pages.add( new RoleWizPasswordPage( this ) );
		pages.add( new RoleWizSummaryPage( this ) );
		
		SCPageController[] array = new SCPageController[pages.size()];
		
		for (int i = 0; i < pages.size(); i++)
			array[i] = (SCPageController)pages.elementAt( i );
		
		return array;
	}
	
	public void releaseResources()
	{
		_rso = null;
		super.releaseResources();
	}
	
	class RoleWizNamePage extends NameWizBOPage
	{
		public RoleWizNamePage( RoleWizard wizard )
		{
			super( wizard, ASEImages.getRoleWizardImage(), 
				ASEUtils.getString( "ROLE_WIZ_SENT_WELCOME" ), 
				ASEUtils.getString( "ROLE_WIZ_SENT_INTRO" ), 
				ASEUtils.getString( "ROLE_WIZ_QUES_NAME" ) );
		}
		
		/**
		 * Next, Finish and the page-modified flag all follow whether the name is non-empty.
		 */
		public void enableComponents()
		{
			boolean okay = getObjectName().length() > 0;
			
			enableNextButton( okay );
			enableFinishButton( okay );
			setPageModified( okay );
		}
	}
	
	class RoleWizPasswordPage extends ASEBaseWizDocPage
	{
		private RoleWizGOPasswordPage _go;
		
		private int _minPasswdLength;
		
		public RoleWizPasswordPage( RoleWizard wizard )
		{
			super( wizard, new RoleWizGOPasswordPage(), 
				ASEUtils.getString( "MSG_ROLE_WIZ_PAGE2" ) );
			_go = (RoleWizGOPasswordPage)getJPanel();
			// Both fields report edits through textValueChanged, so the buttons track every
			// keystroke.
			_go.passwordField.getDocument().addDocumentListener( this );
			_go.confirmPasswordField.getDocument().addDocumentListener( this );
		}
		
		public void init() throws SQLException
		{
			// The minimum length is read from the server each time init runs and is shown in the
			// intro text.
			_minPasswdLength = _rso.getConfigMinPasswordLength();
			
			ASEMessageText msg = new ASEMessageText( 
				ASEUtils.getString( "ROLE_WIZ_PASSWORD_INTRO" ), 
				String.valueOf( _minPasswdLength ) );
			
			_go.introMultiLineLabel.setText( msg.toString() );
		}
		
		public void textValueChanged( DocumentEvent de )
		{
			enableComponents();
		}
		
		public void enableComponents()
		{
			boolean compare = isPasswordOk();
			
			enableNextButton( compare );
			enableFinishButton( compare );
		}
		
		/**
		 * Both fields empty means no password and is accepted. Otherwise they must match and meet
		 * the minimum: with a minimum of 6, "abc"/"abc" fails and "secret"/"secret" passes.
		 */
		private boolean isPasswordOk()
		{
			if (getPassword().length() == 0 && getConfirmation().length() == 0)
				return true;
			
			boolean compare = getPassword().equals( getConfirmation() );
			compare &= getPassword().length() >= _minPasswdLength;
			
			return compare;
		}
		
		private String getPassword()
		{
			char[] password = _go.passwordField.getPassword();
			return new String( password );
		}
		
		private String getConfirmation()
		{
			char[] confirm = _go.confirmPasswordField.getPassword();
			return new String( confirm );
		}
		
		public boolean deploy()
		{
			// The same warning is shown whether the entries differ or are too short, and returning
			// false keeps the page from finishing.
			if (!isPasswordOk())
			{
				String msg = ASEUtils.getString( "MSG_PASSWD_DONT_MATCH" );
				String title = ASEUtils.getString( "MSG_SYBASE_CENTRAL_TITLE" );
				JOptionPane.showMessageDialog( new JFrame(), msg, 
					title, JOptionPane.WARNING_MESSAGE );
				return false;
			}
			
			_rso.setPassword( getPassword() );
			
			return true;
		}
		
		public void releaseResources()
		{
			_go.passwordField.getDocument().removeDocumentListener( this );
			_go.confirmPasswordField.getDocument().removeDocumentListener( this );
				
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}
	
	class RoleWizSummaryPage extends SummaryWizBOPage
	{
		public RoleWizSummaryPage( RoleWizard wizard )
		{
			super( wizard, ASEImages.getRoleWizardImage() );
		}
		
		public void enableComponents()
		{
			// Clearing first lets this run on every visit without repeating items.
			clearSummaryItems();
			
			addSummaryItem( ASEUtils.getString( "MSG_ROLE_TYPE" ), _rso.getName() );
			// Shows whether the stored password differs from the empty string.
			addSummaryItem( ASEUtils.getString( "MSG_PASSWORD_PROTECTED" ), !(_rso.getPassword().equals( "" )) );
			setSummaryInfo( getSummary() );
		}
	}
}
