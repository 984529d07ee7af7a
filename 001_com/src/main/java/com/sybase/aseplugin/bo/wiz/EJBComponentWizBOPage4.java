/*
 * Final page of the EJB component wizard. On finish it creates a component in the given package
 * and repository, and the work it does depends on WizGlobals.getToggleState(). In state 2 it reads
 * the class and interface names typed on page 2, checks them and drives a JJavaImporter over the
 * classpath entries held by the classpath page's panel. In state 4 it creates an empty component
 * named in this page's own textField, and the other states do nothing. Problems are shown through
 * showMessageDialog, and the entered name is kept so the wizard can find the new component after
 * deploy.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.WizGlobals;
import com.sybase.aseplugin.bo.dlg.DialogClient;
import com.sybase.aseplugin.bo.dlg.MessageDialog;
import com.sybase.aseplugin.go.wiz.EJBComponentWizGOPage2;
import com.sybase.aseplugin.go.wiz.EJBComponentWizGOPage4;
import com.sybase.aseplugin.go.wiz.EJBComponentWizGOPage5;
import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.importer.JJavaImporter;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JInterface;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.util.JException;

import java.awt.Dialog;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JFrame;

public class EJBComponentWizBOPage4
	extends ASEBaseWizardPage2
	implements DialogClient
{

	private java.awt.TextField       textField;
	private java.awt.TextField       textField1;
	/**
	 * Set on finish from page 2's name field (state 2) or from textField (state 4), and returned
	 * by getComponentName for EJBComponentWizard.displayProperties.
	 */
	private String                   _theComponentName;
	private String                   _theEJBType;

	private EJBComponentWizGOPage4	layout	;
	/**
	 * Panel of page 2; its text fields and choice are read by reflection in onWizardFinish.
	 */
	private EJBComponentWizGOPage2	layout2 ;
	/**
	 * Classpath panel of page 5, the source of the dirs, jars and all-entry arrays.
	 */
	private EJBComponentWizGOPage5   layout5 ;
	

	private MessageDialog							_messageDialog;
	
	// Interfaces

	private JInterface theInterface;

	private java.awt.TextField textField4;
	private java.awt.TextField textField6;
	private java.awt.TextField textField7;
	private java.awt.TextField textField8;
	private java.awt.Checkbox checkbox1;
	private java.awt.Checkbox checkbox2;
	private java.awt.Choice choice;

	private java.awt.TextField    textFieldCompName   ;
	private java.awt.TextField textFieldRemoteIntf;
	private java.awt.TextField textFieldHomeIntf  ;
	private java.awt.TextField textFieldBeanClass ;
	private java.awt.TextField textFieldPkey      ;
	private java.awt.Choice    choiceCompType     ;

	private Vector _allComponents;
	private Vector _allInterfaces;
	private boolean _importSuccessful = false;

	private JRepository repositoryRef;

	private JPackage 							_package;
	private JRepository 						_repository;
	private JFrame								_frame;

	public String[] dirs = null;   // stores list of dirctories in CLASSPATH
	public String[] dirsplusjars = null;     // stores list of all entries in CLASSPATH
	public String[] jars = null;   // stores list of jars and zips in CLASSPATH
	
    /**
     * Raw paths as entered, kept only for entries that ended in ".class".
     */
    private String tempbeanClassName;
	private String temppkeyClassName;
	private String temphomeClassName;
	private String tempremoteClassName;

	private String remotedir ="." , homedir ="." , beandir ="." , pkeydir ="." ;
	private String tempdir="." , backuptempName ,dir="." ;



	
	/**
	 * Takes the panels of pages 5 and 2, so those pages must be built first, as
	 * EJBComponentWizard.getPages does.
	 */
	public EJBComponentWizBOPage4(	EJBComponentWizard theParent,
											JFrame  frame,
											JRepository repository,
											JPackage jp,
											EJBComponentWizBOPage5 _eJBComponentWizBOPage5,
											EJBComponentWizBOPage2 _eJBComponentWizBOPage2
										)
	{
		super(theParent,
			new EJBComponentWizGOPage4(),
			MessageText.getString("SJP0419")); //$NON-NLS-1$

		_package						= jp							;
		_repository						= repository					;
		_frame							= frame							;
		layout5 = (EJBComponentWizGOPage5)_eJBComponentWizBOPage5.getJPanel()	;
		layout2 = (EJBComponentWizGOPage2)_eJBComponentWizBOPage2.getJPanel();
		// These copies are taken at construction and are refreshed again in onWizardFinish and
		// RetFullyQualifiedClassPath.
		dirs		 		= layout5.getClassPathdirs()	;
		dirsplusjars		= layout5.getClassPathAll()		;
		jars				= layout5.getClassPathjars()	;
		textField = (java.awt.TextField)getField("textField");

	}
	
	
	
	////////////////////////////////////////////////////////////////////////////
	public Object getObject(javax.swing.JPanel jp, String name){
		// Reads a declared field of the panel by reflection

		Class j1=null;
		Field f1=null;
		Object value=null;
			
		j1=jp.getClass();
		
		try{
			f1=j1.getDeclaredField(name);
		} catch (NoSuchFieldException e1) {
			e1.printStackTrace();
		}
	
		try{
		   value=f1.get(jp);
		}catch (IllegalArgumentException iae ){
			iae.printStackTrace();
		}catch (IllegalAccessException iae){
			iae.printStackTrace();
		}
		
		return value;
		
		}
	////////////////////////////////////////////////////////////////////////////
	

	
	public boolean onSetActive()
	{
								
		// Next is always off and Finish on, so this page can only end the wizard; it answers true
		// only in toggle state 4.
		enableNextButton(false)								;
		enableFinishButton(true);
		
		
		if (WizGlobals.getToggleState() == 4 ){
			return true;
		}
		else{
		 return false;
		}

	}
	
	
	/**
	 * Returns false after a failed check or import error, moving the focus to the offending field
	 * where there is one; otherwise it returns true.
	 */
	public boolean onWizardFinish() {
						
		String temp;
		int temp1=1;
		
//--------------------------------------------------------------------------------
/*	 class paths */
		try{
		// The arrays sized here are replaced at once by the panel's arrays, which picks up entries
		// added on the classpath page after this page was built.
		dirs = new String[layout5.getClassPathDirCount()];
		dirsplusjars = new String[layout5.getClassPathAllCount()];
		jars = new String[layout5.getClassPathJarCount()];
		
		dirs = layout5.getClassPathdirs();
		dirsplusjars = layout5.getClassPathAll();
		jars = layout5.getClassPathjars();
		}catch(Exception ee){ee.printStackTrace();}

		if (WizGlobals.getToggleState() == 1){ 
			
		}
		
		// State 2 imports from names typed on page 2, and page 5's Next sets the state from the
		// file type chosen on page 0.
		if (WizGlobals.getToggleState() == 2){
			try{				
				// The fields are looked up by their declared names on the page 2 panel class, so
				// renaming a field there breaks this lookup only at run time.
				textFieldCompName=(java.awt.TextField)getObject(layout2,"textf_compName");
				textFieldRemoteIntf=(java.awt.TextField)getObject(layout2,"textf_remoteIntf");
				textFieldHomeIntf=(java.awt.TextField)getObject(layout2,"textf_homeIntf");
				textFieldBeanClass=(java.awt.TextField)getObject(layout2,"textf_beanClass");
				textFieldPkey=(java.awt.TextField)getObject(layout2,"textf_pkey");
				choiceCompType=(java.awt.Choice)getObject(layout2,"choice_compType");
			}catch(Exception ee){ee.printStackTrace();}
			
			

			_theComponentName = textFieldCompName.getText()   ;
			
			if(_theComponentName == null || _theComponentName.equals(""))
			{
				showMessageDialog(	MessageText.getString("SJPXXXX"),
												MessageText.getString("SJPXXXX1")) 	;
		 		textFieldCompName.requestFocus(); 
		 		return false; 
			}

		
			_theEJBType = choiceCompType.getSelectedItem(); 

			// The names are trimmed, so a blank entry counts as empty in the checks below.
			String remoteName = textFieldRemoteIntf.getText().trim() 	;
			String homeName   = textFieldHomeIntf.getText().trim() 		;
			String beanName   = textFieldBeanClass.getText().trim() 		;				
			String pkeyName   = textFieldPkey.getText().trim() 			;

			try{

			// An entry ending in ".class" is taken as a file path and turned into a class name,
			// while other entries are used as typed. With a classpath entry "/work/classes", the
			// input "/work/classes/pkg/Remote.class" becomes "pkg.Remote".
			if(remoteName!= null && !remoteName.equals("") && remoteName.endsWith(".class"))
			{
				tempremoteClassName=remoteName;
				remoteName=RetFullyQualifiedClassPath(remoteName);
				remotedir=tempremoteClassName.substring(0,tempremoteClassName.lastIndexOf(".")).replace('.',File.pathSeparatorChar)+File.pathSeparatorChar;
			}
				
			if(homeName!= null && !homeName.equals("") && homeName.endsWith(".class"))
			{
				temphomeClassName=homeName;
				homeName=RetFullyQualifiedClassPath(homeName);
				homedir=temphomeClassName.substring(0,temphomeClassName.lastIndexOf(".")).replace('.',File.pathSeparatorChar)+File.pathSeparatorChar;
			}
				
			if(beanName!= null && !beanName.equals("") && beanName.endsWith(".class"))
			{
				tempbeanClassName=beanName;
				beanName=RetFullyQualifiedClassPath(beanName);
				beandir=tempbeanClassName.substring(0,tempbeanClassName.lastIndexOf(".")).replace('.',File.pathSeparatorChar)+File.pathSeparatorChar;
			}
				
			if(pkeyName!= null && !pkeyName.equals("") && pkeyName.endsWith(".class"))
			{
				temppkeyClassName=pkeyName;
				pkeyName=RetFullyQualifiedClassPath(pkeyName);
				pkeydir=temppkeyClassName.substring(0,temppkeyClassName.lastIndexOf(".")).replace('.',File.pathSeparatorChar)+File.pathSeparatorChar;
			}
				
					
		
			// semantic checks
			if(remoteName.length() > 0 && homeName.length() == 0 )
			{
				showMessageDialog(	MessageText.getString("SJPXXXX2"),
									MessageText.getString("SJPXXXX3")); 	
			
				textFieldHomeIntf.requestFocus(); 
				return false; 
			}

			
			if(homeName.length() > 0 && remoteName.length() == 0 )
			{
				showMessageDialog(	MessageText.getString("SJPXXXX4"),
									MessageText.getString("SJPXXXX5")); 	
			
				textFieldRemoteIntf.requestFocus(); 
				return false; 
			}

			// At least the interface pair or a bean class is needed.
			if(homeName.length() == 0 && remoteName.length() == 0 && beanName.length() == 0)
			{ 
				showMessageDialog(	MessageText.getString("SJPXXXX6"),
									MessageText.getString("SJPXXXX7")); 	

				textFieldBeanClass.requestFocus(); 
				return false; 
			}

			// Entity beans also need a primary key class.
			if(_theEJBType.equals("JaguarEJB::EntityBean") && pkeyName.length() == 0)
			{ 
				showMessageDialog(	MessageText.getString("SJPXXXX8"),
									MessageText.getString("SJPXXXX9")) 	;
				textFieldPkey.requestFocus() ; 
				return false				 ; 
			}

						
			
			// startWait is balanced by endWait in every catch below and after the try.
			Support.getViewerSupport().	startWait()		;

			temp=null;

			JJavaImporter _importer = 
			new JJavaImporter(_repository);
			_importer.setComponentName(_theComponentName);
			_importer.setEJBType(_theEJBType); 
			_importer.setPackage(_package);

			// When both are given, the remote/home pair takes precedence over the bean class. The
			// entity branch also passes pkeyName, and each branch installs a class loader over all
			// classpath entries before importing.
			if(!_theEJBType.equals("JaguarEJB::EntityBean"))
			{
				if(!remoteName.equals("") && !homeName.equals(""))
				{
					_importer.setCustomAllClassLoader(dirsplusjars);
					_importer.importEJBClass(remoteName,homeName);
				}
				else if(!beanName.equals(""))
				{
					 _importer.setCustomAllClassLoader(dirsplusjars);
					_importer.importEJBClass(beanName);
				}
			}
		
			else
			{
				if(!remoteName.equals("") && !homeName.equals(""))
				{
					_importer.setCustomAllClassLoader(dirsplusjars);
					_importer.importEntityEJBClass(remoteName,homeName,pkeyName);
				}
				else if(!beanName.equals(""))
				{
					_importer.setCustomAllClassLoader(dirsplusjars);
					_importer.importEntityEJBClass(beanName,pkeyName);
				}
			}
			// The bean class name is recorded even when the import used the interface pair.
			if(!beanName.equals("")){
				_importer.setBeanClassName(beanName);
			}


			JComponent _component = _importer.getComponent();

			 // When the repository has no module named after the package, the component's
			 // interfaces are set to "package::component".
			 if(_repository.getModule(_package.getName()) == null)
			 {
				_component.setInterfaces(_package.getName()+"::"+_theComponentName );
			 }

			 theInterface=_importer.getInterface();




			if(tempremoteClassName!=null && !tempremoteClassName.equals("")&& tempremoteClassName.endsWith(".class")  )
			{
			}
			if(temphomeClassName!=null && !temphomeClassName.equals("") && temphomeClassName.endsWith(".class"))
			{
			}
			if(tempbeanClassName!=null && !tempbeanClassName.equals("")&& tempbeanClassName.endsWith(".class") )
			{
			}
			if(temppkeyClassName!=null && !temppkeyClassName.equals("")&& temppkeyClassName.endsWith(".class") )
			{
			}
	    
		
			// Shows either the skipped-method messages or a success dialog.
			FindAnySkippedMethods(_importer);
			}catch(StringIndexOutOfBoundsException se){
				Support.getViewerSupport().	endWait();
				se.printStackTrace();
				showMessageDialog(MessageText.getString("SJP0431"),
						MessageText.getString("SJP0455")+
					 	MessageText.getString("SJP0456")+
						MessageText.getString("SJP0457")+
						MessageText.getString("SJP0458")+	
						MessageText.getString("SJP0459")+
						MessageText.getString("SJP0460"));
				return false;
			}catch(JException je){
				Support.getViewerSupport().	endWait();
				Support.showDetailsError(null, this.getClass(),	getJDialog(),	MessageText.getString("SJP0431"),je);
				return false;
			}catch(NullPointerException le){
				Support.getViewerSupport().	endWait();
				Support.showDetailsError(null, this.getClass(),	getJDialog(),	MessageText.getString("SJP0431"),le);
			
				return false;
				
			}catch(Exception e){
				Support.getViewerSupport().	endWait();
				e.printStackTrace();
				showMessageDialog(MessageText.getString("SJP0431"),
						MessageText.getString("SJP0461")+
						MessageText.getString("SJP0462"));
				return false;
			}
			Support.getViewerSupport().	endWait();
//----------------------------------------------------------------------------------------------------------			
		
		}// toggle part ends here

	
		if (WizGlobals.getToggleState() == 3){
									
		}
		
		// State 4 creates an empty component with EJB version "1.1". A duplicate name is reported
		// in a dialog, and the method still reaches return true.
		if (WizGlobals.getToggleState() == 4)
		{

			_theComponentName=textField.getText();
		
			// An empty name is only printed to the console, and the method returns false.
			if(_theComponentName.equals("")) {
				System.out.println(MessageText.getString("SJP0467")); //$NON-NLS-1$
				return false;}
			try{	
				_package.createComponent(_theComponentName).setEjbVersion("1.1")				;
			}catch(DuplicateElementException de){
				showMessageDialog(	MessageText.getString("SJP0465"),//$NON-NLS-1$
									MessageText.getString("SJP0466"));//$NON-NLS-1$	
			}catch(Exception e){
				e.printStackTrace();
			}
						
		}
	

		return true; 
	}
	
	
	/**
	 * Only the most recent dialog is kept. This page is passed as the DialogClient, and its
	 * dialogDismissed does nothing.
	 */
	private void showMessageDialog(String title, String message) 
	{
		_messageDialog = MessageDialog.getMessageDialog(_frame, this, title, message)	;
		_messageDialog.setVisible(true)		;
	}

	public void dialogDismissed(Dialog dialog)  {}
	

	/**
	 * Joins the importer's skipped-method messages with no separator and shows them in a single
	 * dialog.
	 */
	private void FindAnySkippedMethods(JJavaImporter _importer) 
	{
		
		StringBuffer MethodNames = new StringBuffer();
		
		
		if(_importer.getNumMethodsSkipped()!=0)
		{
			
			String oneMethodSkippedMsg;
			Vector AllMethodMsgs = new Vector();
			AllMethodMsgs = _importer.getSkippedMethodMsgs();
			for(int k=0; k < AllMethodMsgs.size(); k++)
			{
		
				oneMethodSkippedMsg = (String) AllMethodMsgs.elementAt(k);
				MethodNames.append(oneMethodSkippedMsg);	
		
			}
	    	showMessageDialog(MessageText.getString("SJP0469"), MethodNames.toString()); 	
		}
		else
		{
			showMessageDialog(MessageText.getString("SJP0470"), 				//$NON-NLS-1$
										MessageText.getString("SJP0471")); 	//$NON-NLS-1$
		}
	}
	
	
	public String getComponentType() {
		// Any index other than 0 to 2, including -1 when nothing is selected, yields the string
		// "NULL", not null. No page of the wizard holds a component type choice, so choice stays
		// null and is answered as no selection.
		if (choice == null)
			return "NULL";
		if (choice.getSelectedIndex() == 0)
			return "Java"; 
		else if (choice.getSelectedIndex() == 1)
			return "ActiveX";
		else if (choice.getSelectedIndex() == 2)
			return "RPC";
		else
			return "NULL";
	}
	
	/**
	 * Each classpath entry is made canonical and tested as a prefix of the raw input, which is not
	 * made canonical. The loop stops at the first null entry, and the last matching entry wins.
	 * The text after the first "." is dropped and the separators become dots: "pkg/Remote.class"
	 * gives "pkg/Remote", then "pkg.Remote".
	 */
	private String RetFullyQualifiedClassPath(String ClassFileName){

		String GenFQClassName ="";	String extrapath="";	String extrapath1="";
		String ClassPathInputName=ClassFileName;
		dirs		 		= layout5.getClassPathdirs()	;
		dirsplusjars		= layout5.getClassPathAll()		;
		jars				= layout5.getClassPathjars()	;
		String tempString;
			
		for(int i=0 ;i< dirsplusjars.length && dirsplusjars[i]!=null ;i++){
			String iCP=dirsplusjars[i];

			File tempFile=new File(iCP);
			
			try{
				iCP=tempFile.getCanonicalPath();
			}catch(IOException ee){System.out.println(ee.getMessage());}

			if (ClassFileName.startsWith(iCP)){
				if(iCP.endsWith(File.separator)){	
					GenFQClassName=ClassFileName.substring(iCP.length()); }
				else {
					GenFQClassName=ClassFileName.substring(iCP.length()+1); }
					
				tempString=iCP+File.separatorChar+ClassPathInputName;
			}
		}
			GenFQClassName=GenFQClassName.substring(0,GenFQClassName.indexOf("."));
		return GenFQClassName.replace(File.separatorChar,'.');
	}
	
	/**
	 * Doubles every backslash, so "a\b" becomes "a\\b". istrPos moves past the inserted pair so
	 * the new backslash is not matched again, and the loop ends when indexOf returns -1.
	 */
	protected  static String  NTPathString(String strIndent) 
	{ 
		StringBuffer buf = new StringBuffer(strIndent); 
		StringBuffer buf1 = buf;
		for(int i=0,istrPos = 0;i>=0;){
			String str=null;
			str=buf1.toString();

			i = str.indexOf("\\",istrPos);			
				if(i!=-1){
					
					buf1 = buf1.insert(i, "\\");
					istrPos =	i+2;				
				}else{ 
					return buf1.toString();
				}				
		
		}
		return buf1.toString();
	}
	
	public void updateJavaViewer()
	{
   }
	
	/**
	 * Uploads the file in blocks of 1024 bytes to "html/classes/" + tempdirx + file name, passing
	 * each block's byte offset and a flag that stays true while full blocks are read.
	 */
	public  void  	copyclassfile(String tempdirx,String tempName){

		File file;
		String fileName;
						
		file= new File (tempName);
		fileName=file.getName();
       
		long bytes = 0;
		
        byte Buffer[] = new byte[1024];    
        int nRead = 0;     
        int datablock =0;

		 FileInputStream fi=null;
		 BufferedInputStream bi=null;
		 try{
			 

			 bytes = file.length(); // File size in bytes
			 fi=new FileInputStream(file);
			 bi=new BufferedInputStream(fi);

			boolean nobreak = false;
			// For a size that is an exact multiple of 1024, the loop ends here once datablock
			// reaches the size.
			while(((int)bytes)>datablock){
				nRead=0; nobreak=false;
				nRead=bi.read(Buffer);
				// A short read shrinks Buffer to the bytes read and clears the flag. A 2500-byte
				// file is sent as offset 0 (1024 bytes, true), offset 1024 (1024, true) and offset
				// 2048 (452, false).
				if(nRead<1024)	{
				    nobreak =false;
				    byte b2[] = new byte[nRead];
				    System.arraycopy(Buffer, 0, b2, 0, nRead);
				    Buffer=b2;
				}else
				    nobreak =true;
				
				if (nRead == -1) {
				    break;
				}               
				
			_repository.getJaguarRepository().put("html/classes/"+tempdirx+fileName,datablock , Buffer, nobreak);
			datablock=datablock+nRead;
			// a short read marks the last block
			if (!nobreak) {
			    break;
			}
			}
            


			}catch(Exception EA){
				EA.printStackTrace();
			}
	 }
	/**
	 * @return Returns the _theComponentName.
	 */
	String getComponentName()
	{
		return _theComponentName;
	}
	
}
