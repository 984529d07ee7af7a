/*
 * Template item that opens the Java wizard for a jar object under a JavaObjectsCtrBO, passing the
 * wizard the SO and parent handed to the superclass constructor.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.JavaWizard;
import com.sybase.aseplugin.so.JavaJarSO;

import javax.swing.Icon;
import javax.swing.ImageIcon;

class JavaClassWizTemplateBO extends AddWizTemplateBO2
{
	/**
	 * Static, so the add-jar image is loaded once when the class loads and shared by every
	 * instance.
	 */
	private static final Icon _image = new ImageIcon(ASEImages.getAddJavaImage());

	public JavaClassWizTemplateBO(JavaJarSO jar, JavaObjectsCtrBO parent)
	{
		super(jar, parent, MessageText.getString("MSG_ADD_JAR"), _image);
	}

	public ASEBaseWizardDialog2 getWizardDialog()
	{
		return new JavaWizard((JavaJarSO) getSO(), getParent());
	}
}
