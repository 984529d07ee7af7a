package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.JavaPropGODetailsPage;
import com.sybase.aseplugin.so.JavaClassSO;

import java.sql.SQLException;

/**
 * 'Details' page on the Java Class Properties dialog.
 *
 */
class JavaPropDetailsPage extends ASEBasePropertiesPage2
{
	/**
	 * Storage.
	 * @associates JavaClassSO
	 * @supplierCardinality 1
	 */
	private JavaClassSO _so;
	/**
	 * Storage.
	 * @supplierCardinality 1 
	 */
	private JavaPropGODetailsPage _go;

    /**
	 * Creates a JavaPropDetailsPage.
	 * @param parent reference to the BO that created this JavaPropDetailsPage
	 */
	public JavaPropDetailsPage(ASEBasePropertiesDialog2 parent)
	{
		super(parent, new JavaPropGODetailsPage(), 
			MessageText.getString("MSG_DETAILS"));

		_so = (JavaClassSO) getSO();
		_go = (JavaPropGODetailsPage) getJPanel();
	}

	public String getHelpID()
	{
		return "HELP_JAVA_PROP_DETAILS_1252"; 
	}

	/**
	 * Initializes the widgets that require any special initialization.
	 */
	public void init() throws SQLException
	{
		// get the description from the so then load into go
		String text = _so.getDetails();
		// The text area is made editable only while the prefix is stripped, and is left read-only
		// afterwards.
		_go.detailsTextArea.setText(text);

		// make the text area editable while its text is adjusted
		_go.detailsTextArea.setEditable(true);
		// The caret is moved to the start before replacing.
		_go.detailsTextArea.setCaretPosition(0);

		// strip the java.lang. package prefix
		_go.detailsTextArea.replaceAll("java.lang.", "");
		// The caret is reset again so the view opens at the top of the text.
		_go.detailsTextArea.setCaretPosition(0);

		_go.detailsTextArea.setEditable(false);
	}

}
