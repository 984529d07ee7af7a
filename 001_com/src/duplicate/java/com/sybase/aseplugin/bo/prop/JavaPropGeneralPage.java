package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.JavaPropGOGeneralPage;
import com.sybase.aseplugin.so.JavaClassSO;

import java.sql.SQLException;

/**
 * General page for Java Class Properties.
 * <P>
 */
class JavaPropGeneralPage extends ASEBasePropertiesPage2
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
	private JavaPropGOGeneralPage _go;

    /**
	 * Creates a JavaPropGeneralPage.
	 * @param parent reference to the BO that created this JavaPropGeneralPage
	 */
	public JavaPropGeneralPage(ASEBasePropertiesDialog2 parent)
	{
		super(parent, new JavaPropGOGeneralPage(), 
			MessageText.getString("MSG_GENERAL"));

		// init fills read-only labels only. The creator is always shown as "dbo", and the jar
		// label takes attribute 1 of the SO, cast to String.
		_so = (JavaClassSO) getSO();
		_go = (JavaPropGOGeneralPage) getJPanel();
	}

	public String getHelpID()
	{
		return "HELP_JAVA_PROP_GENERAL_1252"; 
	}

	/**
	 * Initializes the widgets that require any special initialization.
	 */
	public void init() throws SQLException
	{
		// hard-code the creator string
		_go.creatorTextLabel.setText("dbo");

		// set the package name
		_go.packageTextLabel.setText(_so.getClassPackageName());

		// set superclass name
		_go.superClassTextLabel.setText(_so.getSuperClassName());

		// set the name
		_go.nameTextLabel.setText(_so.getClassName());

		// set the jarname
		_go.jarTextLabel.setText((String)_so.getAttribute(1));
	}
}
