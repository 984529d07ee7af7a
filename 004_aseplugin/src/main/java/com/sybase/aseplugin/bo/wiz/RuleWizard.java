/*
 * Builds a three-page wizard for adding a rule: a name and owner page, an expression page, and a
 * summary page, which the base dialog gets through getNamePage and getOtherPages. The wizard keeps
 * the RuleSO in _rso, and the inner pages read it directly. The expression page writes the typed
 * text into its SO when deployed, and the summary page reads the name, owner and expression back
 * from _rso. releaseResources clears _rso, so no page may use it after that.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.RuleBO;
import com.sybase.aseplugin.bo.RulesCtrBO;
import com.sybase.aseplugin.go.wiz.RuleWizGOPage2;
import com.sybase.aseplugin.so.RuleSO;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;

/**
 * A Rule Wizard.
 *
 */
public class RuleWizard extends ASECodeWizardDialog {

	/**
	 * Shared with the inner page classes, which read it directly; set once in the constructor and
	 * nulled in releaseResources.
	 */
	RuleSO _rso;

	/**
	 * @param so
	 *            RuleSO of wizard
	 * @param bo
	 *            RulesCtrBO of wizard
	 */
	public RuleWizard(RuleSO so, RulesCtrBO bo) {
		// The base dialog receives the localized title and a new RuleBO that wraps the same SO and
		// container passed to this constructor.
		super(so, bo, ASEUtils.getString("MSG_ADD_RULE"), new RuleBO(so, bo));
		_rso = so;
	}

	@Override
	protected NameOwnerTemplateWizPage getNamePage() {
		return new RuleWizNamePage(this);
	}

	@Override
	protected SCPageController[] getOtherPages() {
		return new SCPageController[] { new RuleWizExpressionPage(this),
				new RuleWizSummaryPage(this), };
	}

	/**
	 * Release resources.
	 */
	public void releaseResources() {
		// Cleared before delegating to super; after this the summary page's enableComponents would
		// fail on the null reference.
		_rso = null;
		super.releaseResources();
	}

	/**
	 * 
	 * <code>Rule Name</code> page of wizard.
	 */
	class RuleWizNamePage extends NameOwnerTemplateWizPage {

		/*
		 * Constructs page.
		 * 
		 * @param wizard Parent wizard dialog.
		 */
		public RuleWizNamePage(RuleWizard wizard) {
			super(wizard, ASEImages.getDefaultWizardImage(), ASEUtils
					.getString("RULE_WIZ_SENT_WELCOME"),
					ASEUtils.getString("RULE_WIZ_SENT_INTRO"), ASEUtils
							.getString("RULE_WIZ_QUES_NAME"), ASEUtils
							.getString("RULE_WIZ_QUES_CREATOR"), _rso);
		}

		public List<String[]> getOwnerList() throws SQLException {
			// The default owner is set to the database's current user each time the list is
			// fetched, before the owner list is returned.
			setDefaultOwner(_rso.getDatabaseSO().getCurrentUser());
			return _rso.getDatabaseSO().getOwnerList();
		}

	}

	/**
	 * 
	 * Rule Expression page of wizard.
	 */
	class RuleWizExpressionPage extends ASEBaseWizDocPage {

		private RuleWizGOPage2 _go;

		private JTextArea _txtRule;

		/*
		 * Expression page of wizard.
		 * 
		 * @param wizard Parent wizard dialog.
		 */
		public RuleWizExpressionPage(RuleWizard wizard) {
			super(wizard, new RuleWizGOPage2(ASEImages.getDefaultWizardImage()),
					ASEUtils.getString("MSG_RULE_WIZ_PAGE2"));

			// The panel built in the super call is fetched back and cast, because a field cannot
			// be assigned before super returns.
			_go = (RuleWizGOPage2) getJPanel();

			_txtRule = new JTextArea();
			_go.ruleExpression.getViewport().setView(_txtRule);

			_txtRule.getDocument().addDocumentListener(this);
			_txtRule.setLineWrap(true);
			// Word wrapping is turned off when the bundle manager reports a supported Asian
			// language, so lines then break at any character.
			_txtRule.setWrapStyleWord(!ASEUtils.getBundleMgr()
					.isSupportedAsianLanguage());

		} // Expression page constructor

		public void textValueChanged(DocumentEvent e) {
			enableComponents();
		}

		public void enableComponents() {
			// Whitespace-only text counts as empty, so Next and Finish stay disabled until a
			// non-blank expression is entered.
			boolean textFilled = _txtRule.getText().trim().length() > 0;
			enableNextButton(textFilled);
			enableFinishButton(textFilled);
		}

		private String getExpression() {
			return _txtRule.getText();
		}

		/**
		 * The raw, untrimmed text is stored, and the page always reports success.
		 */
		public boolean deploy() {
			((RuleSO) getSO()).setExpression(getExpression());
			return true;
		}

		/*
		 * Release resources.
		 */
		public void releaseResources() {
			// The listener is detached before the text area is dropped, so the document does not
			// keep this page reachable.
			_txtRule.getDocument().removeDocumentListener(this);
			_txtRule = null;

			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}

	}

	/**
	 * Summary page of wizard.
	 */
	class RuleWizSummaryPage extends SummaryWizBOPage {

		/**
		 * Constructor.
		 * 
		 * @param wizard
		 *            Parent wizard dialog
		 */
		public RuleWizSummaryPage(RuleWizard wizard) {
			super(wizard, ASEImages.getDefaultWizardImage());
		}

		public void enableComponents() {
			// The summary is rebuilt on each call, and clearing first keeps rows from piling up;
			// the expression is prefixed with a newline.
			clearSummaryItems();
			addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), _rso.getName());
			addSummaryItem(ASEUtils.getString("MSG_OWNER"), _rso.getOwner());
			addSummaryItem();
			addSummaryItem(ASEUtils.getString("MSG_RULE_EXPRESSION"), "\n"
					+ _rso.getExpression());

			setSummaryInfo(getSummary());

		}
	}
}
