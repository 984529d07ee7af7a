/*
 * Presents a database's encryption keys as a container node. It builds the list columns, the
 * detail panels, and one creation entry, which is offered both as a menu item and as a toolbar
 * button under command 3080, and answers that command with a key-creation wizard. Several choices
 * depend on KeySO.getPhase for the connection: phase 2.0 adds a key-copies panel and, for
 * privileged users, extra columns, while phase 1.0 has a fixed column set. Under phase 1.0,
 * creating a key first needs the database's system default to be set, and an sso_role holder is
 * prompted for a password through a dialog. Commands other than 3080 go to the superclass.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.EncryptionPasswordDialog;
import com.sybase.aseplugin.bo.wiz.EncryptionKeyWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.aseplugin.so.EncryptionKeysCtrSO;
import com.sybase.aseplugin.so.KeySO;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class EncryptionKeysCtrBO extends ASEBaseDBContainer
{
	/**
	 * Created lazily by getKeyCopiesDetailsBO and then reused, so the key-copies panel and any
	 * other caller share one instance.
	 */
	KeyCopiesDetailsBO _keyCopiesDetailsBO = null;
	
	public EncryptionKeysCtrBO(DatabaseBO dbbo)
	{
		super(ASEUtils.getString("DNAME_ENCRYPTION_KEYS"), dbbo);
		// The container object is built from this connection and the owning database's object;
		// getHeadings replaces it under phase 2.0.
		setCtrSO(new EncryptionKeysCtrSO(getConnection(), getDatabaseSO()));
	}

	public Object[] getDetailsPanels(JFrame frame)   
	{	                                                    
		// The panel array is built once, and the phase is only read while _detailsPanels is null;
		// after that the cached array is returned as is. Under phase 2.0 a second panel lists key
		// copies.
		if(_detailsPanels == null && KeySO.getPhase(getConnection()) == 2.0F)
			_detailsPanels = new Object[] { Support.createDetailsListPanel(ASEUtils.getString("MSG_DETAILS")),
											Support.createDetailsListPanel(ASEUtils.getString("DNAME_KEY_COPIES"), getKeyCopiesDetailsBO())};
		else if(_detailsPanels == null)
			_detailsPanels = new Object[] { Support.createDetailsListPanel(ASEUtils.getString("MSG_DETAILS")) };
		
		return _detailsPanels;
	}
	
	public KeyCopiesDetailsBO getKeyCopiesDetailsBO()
	{
		if(_keyCopiesDetailsBO == null)
			_keyCopiesDetailsBO = new KeyCopiesDetailsBO(this);
		
		return _keyCopiesDetailsBO;
	}
	
	public ASEBaseHeader[] getHeadings()
	{
		ASEBaseHeader name = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 1, 170);
		ASEBaseHeader owner = new ASEBaseHeader(ASEUtils.getString("MSG_OWNER"), 2, 80);
		ASEBaseHeader default_ = new ASEBaseHeader(ASEUtils.getString("MSG_DEFAULT_TYPE"), 3, 80);
		ASEBaseHeader pad = new ASEBaseHeader(ASEUtils.getString("CHKC_PAD"), 4, 80);
		ASEBaseHeader init_vector = new ASEBaseHeader(ASEUtils.getString("CHKC_INIT_VECTOR"), 5, 80);
		ASEBaseHeader password = new ASEBaseHeader(ASEUtils.getString("MSG_PASSWORD_TYPE"), 6, 125);

		// Phase 1.0 gives five columns. Phase 2.0 gives six for a privileged user and three
		// otherwise. Any other phase returns null.
		if(KeySO.getPhase(getConnection()) == 1.0F)
		{
			return new ASEBaseHeader[] { name, owner, default_, pad, init_vector };
		}
		else if(KeySO.getPhase(getConnection()) == 2.0F)
		{

			// Each phase 2.0 call builds a new container object from the parent's connection and
			// database object, and asks that object about privilege.
			setCtrSO(new com.sybase.aseplugin.so.EncryptionKeysCtrSO(getParent().getConnection(),
			                                                         (DatabaseSO )getParent().getSO()));
			if(((EncryptionKeysCtrSO )getCtrSO()).isPrivilegeUser())
				return new ASEBaseHeader[] { name, owner, default_, pad, init_vector, password };
			else
				return new ASEBaseHeader[] { name, owner, default_ };
		}
		else
			return null;
	}
	
	public ASEBaseItem2 getItemBO(ASEBaseItemSO so)
    {
		// The cast assumes the item object is an EncryptionKeySO; any other type throws
		// ClassCastException.
		return new EncryptionKeyBO((EncryptionKeySO )so , this);
    }

	
	public ASEMenuItem[] getCreationMenuItems()
	{
		String menuText;
		String ttipText;
		char mnemonic;
		ImageIcon icon;

		menuText = ASEUtils.getString("MSG_ENCRYPTION_KEY_TYPE");
		ttipText = ASEUtils.getString("CREATION_HINT_NEW_ENCRYPTION_KEY");
		mnemonic = Support.getMnemonic("CREATION_MNEM_NEW_ENCRYPTION_KEY");
		icon = EncryptionKeyBO.KEY_ICON;

		// The menu item and the toolbar button below share command 3080, which onCommand matches.
		return new ASEMenuItem[]
		{
			new ASEMenuItem(3080, menuText, ttipText, mnemonic, icon)
		};
	}

	
	public ASEToolBarButton[] getCreationButtons()
	{
		ImageIcon icon;
		String text;
		String ttipText;

		icon = EncryptionKeyBO.NEW_KEY_ICON;
		text = ASEUtils.getString("MSG_ENCRYPTION_KEY_TYPE");
		ttipText = ASEUtils.getString("CREATION_HINT_NEW_ENCRYPTION_KEY");


		return new ASEToolBarButton[]
		{
			new ASEToolBarButton(3080, icon, text, ttipText)
		};
	}


    public void onCommand(javax.swing.JFrame host, int command, Enumeration ids, int ver)
    {
        if(command == 3080)
        {
			DatabaseSO dbso = getDatabaseSO();

			EncryptionKeySO so = new EncryptionKeySO(getConnection(),
			                                         null,
			                                         getDatabaseSO() );

			try
			{
				// Any phase other than 1.0 opens the wizard at once and skips the system-default
				// check.
				if(so.getPhase() != 1.0F)
				{
					
					ASEBaseDialog2.showDialog(host, new EncryptionKeyWizard(so, this) );
					return;
				}
				
				// Under phase 1.0 a user without sso_role gets only an error with a hint to seek
				// help. With sso_role the error is shown and then the password dialog is started.
				if(!dbso.systemDefaultHasSet())
				{
					if(!getConnection().hasRole("sso_role"))
					{
						Support.showError(getConnection(), getClass(), ASEUtils.getString("MSG_NEED_SYSTEM_ENCR_PASSWORD_BEFORE_CREATE_KEY") + "\n"
						                                               + ASEUtils.getString("MSG_ASSISTANCE_FROM_SSO"));
						return;
					}
					
					Support.showError(getConnection(), getClass(), ASEUtils.getString("MSG_NEED_SYSTEM_ENCR_PASSWORD_BEFORE_CREATE_KEY"));
					
					// The dialog is given the database's minimum password length.
					new EncryptionPasswordDialog(Support.createDialogSupport(Support.getViewerFrame()), dbso, dbso.getMinPasswordLength(), 0).start(this);
				}

				// This is read again rather than handled in an else, so the wizard opens only if
				// the default now reports as set. If it is still unset, nothing more happens.
				if(dbso.systemDefaultHasSet())
				{
					ASEBaseDialog2.showDialog( host, new EncryptionKeyWizard(so, this) );
				}
			}
			catch(SQLException ex)
			{
				// A SQLException from any call above is shown as a detailed error and not
				// propagated.
				Support.showDetailsError(getConnection(), getClass(), ex.getMessage(), ex);
			}
			
			return;
        }
        
        // Commands other than 3080 go to the superclass handling.
        super.onCommand(host, command, ids, ver);
    }

}
