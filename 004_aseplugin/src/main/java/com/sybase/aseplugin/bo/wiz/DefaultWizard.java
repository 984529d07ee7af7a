/*
 * Drives a wizard that creates a default object: a name and owner page, an expression page, and a
 * summary page. All pages share one DefaultSO held in _dso. The name page preselects the current
 * user as owner, the expression page copies its text into the SO on deploy, and the summary reads
 * the name, owner and expression back from the SO. A DefaultBO built from the same SO and parent
 * is given to the base dialog.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DefaultBO;
import com.sybase.aseplugin.bo.DefaultsCtrBO;
import com.sybase.aseplugin.go.wiz.DefaultWizGOPage2;
import com.sybase.aseplugin.so.DefaultSO;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;

public class DefaultWizard extends ASECodeWizardDialog
{
	//
	// Instance data:
	//

	DefaultSO _dso;

	//=============================================================
	//= WIZARD CLASS
	//=============================================================

	public DefaultWizard (DefaultSO so, DefaultsCtrBO parentBO)
	{
		super(so, parentBO, ASEUtils.getString("MSG_ADD_DEFAULT"),
			new DefaultBO(so, parentBO));

		_dso = so;
	}

	//=============================================================
	//= ASECODEWIZARDDIALOG IMPLEMENTATION
	//=============================================================

	protected NameOwnerTemplateWizPage getNamePage ()
	{
		return (new DefaultWizNamePage(this));
	}

	public SCPageController[] getOtherPages ()
	{
		// These pages follow the name page returned by getNamePage.
		return (new SCPageController[] {
			new DefaultWizDefaultPage(this),

			new DefaultWizSummaryPage(this)
		});
	}

	//=========================================================
	//= IF RESOURCE RELEASING ABLE
	//=========================================================

	public void releaseResources ()
	{
		// Clears the shared SO before the base class releases its own resources.
		_dso = null;
		super.releaseResources();
	}

	//=============================================================
	//= SUBCLASS:  DefaultWizNamePage
	//=============================================================

	class DefaultWizNamePage extends NameOwnerTemplateWizPage
	{
		public DefaultWizNamePage (DefaultWizard wizard)
		{
			super(wizard, ASEImages.getDefaultWizardImage(),
				ASEUtils.getString("DEFAULT_WIZ_SENT_WELCOME"),
				ASEUtils.getString("DEFAULT_WIZ_SENT_INTRO"),
				ASEUtils.getString("DEFAULT_WIZ_QUES_NAME"),
				ASEUtils.getString("DEFAULT_WIZ_QUES_CREATOR"), _dso);
		}

		// required NameOwnerTemplateWizPage implementation

		public List<String[]> getOwnerList () throws SQLException
		{
			// user defaults to current

			setDefaultOwner(_dso.getDatabaseSO().getCurrentUser());

			return (_dso.getOwnerList());
		}
	}

	//=============================================================
	//= SUBCLASS:  DefaultWizDefaultPage
	//=============================================================

	class DefaultWizDefaultPage extends ASEBaseWizDocPage
	{
		//
		// Instance data:
		//

		private DefaultWizGOPage2 _go;
		/**
		 * Created by this page rather than the panel, and placed into the panel's scroll viewport.
		 */
		private JTextArea _txtDefault;

		public DefaultWizDefaultPage (DefaultWizard wizard)
		{
			super(wizard, new DefaultWizGOPage2(ASEImages.getDefaultWizardImage()),
				ASEUtils.getString("MSG_DEFAULTS_WIZ_PAGE2"));

			_go = (DefaultWizGOPage2) getJPanel();

			// text area is used for input

			_txtDefault = new JTextArea();
			_go.defaultExpression.getViewport().setView(_txtDefault);
			// Each edit calls textValueChanged, which re-runs enableComponents.
			_txtDefault.getDocument().addDocumentListener(this);
			
			_txtDefault.setLineWrap(true);
			// Wrapping at word boundaries is turned off for supported Asian languages, so lines
			// wrap at any character instead.
			_txtDefault.setWrapStyleWord(!ASEUtils.getBundleMgr().isSupportedAsianLanguage());
		}

		// overwrite the base method to get input from text area

		public void textValueChanged (DocumentEvent event)
		{
			enableComponents();
		}

		public void enableComponents ()
		{
			// Text that is only whitespace disables both Next and Finish. getExpression still
			// returns the untrimmed text.
			boolean enable = (_txtDefault.getText().trim().length() > 0);

			enableNextButton(enable);
			enableFinishButton(enable);
		}

		public String getExpression ()
		{
			return (_txtDefault.getText());
		}

		public boolean deploy ()
		{
			// Storing the expression in the shared SO is what lets the summary page show it.
			_dso.setExpression(this.getExpression());
			return (true);
		}

		public void releaseResources ()
		{
			// Removes the listener before dropping the text area reference.
			_txtDefault.getDocument().removeDocumentListener(this);
			_txtDefault = null;

			_go.releaseResources();
			_go = null;

			super.releaseResources();
		}
	}

	//=============================================================
	//= SUBCLASS:  DefaultWizSummaryPage
	//=============================================================

	class DefaultWizSummaryPage extends SummaryWizBOPage
	{
		public DefaultWizSummaryPage (DefaultWizard wizard)
		{
			super(wizard, ASEImages.getDefaultWizardImage());
		}

		public void enableComponents ()
		{
			// Clears the rows first, so showing the page again does not duplicate them.
			clearSummaryItems();

			addSummaryItem(ASEUtils.getString("MSG_DEFAULT_NAME"), _dso.getName());
			addSummaryItem(ASEUtils.getString("MSG_OWNER"), _dso.getOwner());
			addSummaryItem(ASEUtils.getString("MSG_DEFAULT_EXPRESSION"), _dso.getExpression());

			setSummaryInfo(getSummary());
		}
	}
}
