/*
 * Generates C scaffolding for server components under <codebase>/jcts_skel/<package>/<component>/.
 * For each component it writes a header of #define renames and prototypes, a <component>.c file of
 * marshalling skeleton functions, stub implementation files, and optionally a Unix makefile and an
 * NT makefile with its .def export file. generate() either works on every component of the package
 * (when _comp is null) or on _comp alone. Around the file writing it adds create and destroy
 * methods through inherited helpers and removes them again on success and on failure. Output files
 * come from CreateFile or AppendFile; a null stream becomes a JException carrying _OSERROR.
 */
package com.sybase.jaguar.codegen;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JMethod;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JParameter;
import com.sybase.jaguar.util.JException;

import java.io.PrintStream;
import java.util.Enumeration;

/**
 * Each per-component writer builds the same target directory, so a component's files always land
 * together.
 */
public class JCSkeletonGenerator extends JSkeletonGenerator 
{

	//
	// Name of file that contains method implementations. This
        // may be null
	

	private String _MethodFileName;
	
//Constructor

	public JCSkeletonGenerator(	JPackage pkg, 
								JComponent comp, 
								String codebase, 
								String methodfilename )
	{
	    super( pkg, comp, codebase );
	    // A null or empty method file name means each method gets its own <method>.c, and the
	    // makefiles list one object per method. Otherwise every implementation stub goes into one
	    // <name>.c, and the makefiles list that single object.
	    _MethodFileName = methodfilename;
	}

//Public 

	public void generate() throws JException
	{
		// Trimming first lets a blank codebase fall through to the home-directory default below.
		if (_codebase != null)
		{
			_codebase = _codebase.trim();
		}
	
		//set the destination code base
		
		if (_codebase == null || _codebase.length() == 0)
		{
			_codebase = System.getProperty("user.home");
		}
	
		// A null _comp means the whole package: every no-argument writer below walks
		// _pkg.getComponents().
		if (_comp == null)
		{
			
			// The extra methods are added before any file is written, so they show up in the
			// header, skeletons, stubs and .def exports like any other method.
			if (_CreateMethod)
			{
				AddCreateMethod();
			}
	
			if (_DestroyMethod)
			{
				AddDestroyMethod();
			}
	
			// Any JException from a writer stops the rest; files already written stay on disk.
			try
			{
				CreatePrototypeFile();
				CreateSkeletonFile();
				CreateMethodFile();

				if (_UnixMakefile)
				{
					CreateUnixMakefile();
				}
		
				if (_VCCMakefile)
				{
					CreateVCCMakefile();			
					CreateVCCMakeDefFile();
				}
			}
			catch(JException e)
			{
				// Undo the temporary method additions before rethrowing, so the package model is
				// left as it was before generate() was called. The new exception keeps only the
				// original's text.
				if (_CreateMethod)
				{
					RemoveCreateMethod();
				}

				if (_DestroyMethod)
				{
					RemoveDestroyMethod();
				}

				throw new JException(e.toString());
			}
	
			// Normal path: the same removal as on failure, so both exits restore the model.
			if (_CreateMethod)
			{
				RemoveCreateMethod();
			}

			if (_DestroyMethod)
			{
				RemoveDestroyMethod();
			}	
	
		}
		else
		{
			// Single-component path: identical sequence to the package path, but applied only to
			// _comp.
			if (_CreateMethod)
			{
				AddCreateMethod(_comp);
			}
	
			if (_DestroyMethod)
			{
				AddDestroyMethod(_comp);
			}
	
			try
			{
				CreatePrototypeFile(_comp);
				CreateSkeletonFile(_comp);
				CreateMethodFile(_comp);

				// create makefiles
	
				if (_UnixMakefile)
				{
					CreateUnixMakefile(_comp);
				}
		
				if (_VCCMakefile)
				{
					CreateVCCMakefile(_comp);			
					CreateVCCMakeDefFile(_comp);
				}
			}
	
			catch(JException e)
			{
				if (_CreateMethod)
				{
					RemoveCreateMethod(_comp);
				}

				if (_DestroyMethod)
				{
					RemoveDestroyMethod(_comp);
				}
				throw new JException(e.toString());
			}
	
			// remove create and destroy methods from components if they were added		
				
			if (_CreateMethod)
			{
				RemoveCreateMethod(_comp);
			}

			if (_DestroyMethod)
			{
				RemoveDestroyMethod(_comp);
			}
	
		}

	}



//Private
	
	private void CreateUnixMakefile() throws JException
	{
		// Writes one make.unix per component of the package, stopping at the first failure.
		Enumeration	comps; 	
		JComponent	comp;
		
		comps = _pkg.getComponents();

		while (comps.hasMoreElements())
		{
			comp = (JComponent)comps.nextElement();
			CreateUnixMakefile(comp);
		}
	}

	private void CreateVCCMakefile() throws JException
	{
		Enumeration	comps; 	
		JComponent	comp;
		
		comps = _pkg.getComponents();

		while (comps.hasMoreElements())
		{
			comp = (JComponent)comps.nextElement();
			CreateVCCMakefile(comp);
		}
	}
	

	/**
	 * Package-wide skeleton generation; each component's <component>.c is rebuilt from scratch by
	 * its first method.
	 */
	private void CreateSkeletonFile() throws JException
	{
		Enumeration	comps; 	
		JComponent	comp;
		
		comps = _pkg.getComponents();

		while (comps.hasMoreElements())
		{
			comp = (JComponent)comps.nextElement();
			CreateSkeletonFile(comp);
		}
	}

	private void CreateVCCMakeDefFile() throws JException
	{
		Enumeration			comps;
		JComponent			comp;
		
		comps = _pkg.getComponents();

		while (comps.hasMoreElements())
		{
			comp = (JComponent)comps.nextElement();
			CreateVCCMakeDefFile(comp);
		}
	}

	private void CreateSkeletonFile(JComponent comp) throws JException
	{
		Enumeration 	methods;
		JMethod			method;
		boolean			firstTime;

		firstTime = true;
		
		// A component with no methods produces no skeleton file at all, because only
		// CreateMethodSkeleton opens the file.
		methods = comp.getMethods();
	
		while (methods.hasMoreElements())
		{
			method = (JMethod)methods.nextElement();
			// Only the first call gets true, which makes CreateMethodSkeleton truncate the file
			// and write the includes; later calls append one function each.
			CreateMethodSkeleton(comp, method, firstTime);
			if (firstTime)
			{
				firstTime = false;
			}
		}
	}

	private void CreateUnixMakefile(JComponent comp) throws JException
	{
		PrintStream	out;
		
		Enumeration methods;
		JMethod method;

		//component name
		String compName;
		String dllName;
		
		String fullDir = null;

		compName = comp.getName();

		// With "/" as the separator, codebase "/home/u", package "Bank" and component "Acct" give
		// "/home/u/jcts_skel/Bank/Acct/".
		fullDir =	_codebase + _FILE_SEPARATOR + 
							"jcts_skel" + _FILE_SEPARATOR +
							_pkg.getName() + _FILE_SEPARATOR +
							comp.getName() + _FILE_SEPARATOR;

		out = CreateFile( fullDir, "make.unix");

		if (out == null)
		{
			throw new JException("Unable to Create Unix Makefile - "
							+"make.nt ERROR - "+_OSERROR);
		}

		out.print("# "+NL);
		out.print("# This is an automatically generated makefile"+NL);
		out.print("# You may have to modify this to customise it for your environment"+NL);
		out.print("#"+NL);
		out.print("# Jaguar Manager Version 1.1"+NL);
		out.print("#"+NL);
		out.print(NL);
		out.print("# You can change CC to the compiler of your choice"+NL);
		out.print(NL);
		out.print("CC= cc"+NL);
		out.print("CPLUS= CC"+NL);
		out.print("CCFLAGS=  -mt -g -c -DDEBUG"+NL);
		out.print("# SQLANY can be removed if you are not using SQLAnywhere"+NL);
		out.print("CCINCLUDE= -I. -I$(JAGUAR)/include"
				+" -I$(SQLANY)/include"+NL);
		out.print(NL);
		out.print("# Change LD to the linker that goes with your compiler "+NL);
		out.print(NL);
		out.print("LD= ld"+NL);
		out.print("LDFLAGS= -G "+NL);
		out.print("# reset ODBCLIBS if you are component does not use odbc"+NL);
		out.print("ODBCHOME = $(JAGUAR)/intersolv/odbc/dlls"+NL);
		out.print("ODBCLIBS= $(ODBCHOME)/libodbc.so"+NL);
		out.print("LIBS= -L$(JAGUAR)/lib -L$(SQLANY)/lib"+" $(ODBCLIBS)"+NL);
		out.print(NL);

		// An empty DLL name defaults to lib<component>.so. A supplied name is used as is, with no
		// extension added, unlike the NT makefile.
		dllName = comp.getDLLName();

		if (dllName == null || dllName.length() == 0)
		{
			dllName = "lib"+compName+".so";
		}

		out.print("TARGET = "+dllName+NL);
		out.print(NL);
		// In per-method mode each method adds a " \" continuation and then an indented name, so
		// for methods deposit and withdraw the text reads "OBJECTS = Acct.o  \", then "deposit.o
		// \", then "withdraw.o". The last entry has no backslash.
		out.print("OBJECTS = "+compName + ".o");
		out.print(" ");

		//
		// write .o files for method files
		//

		if (_MethodFileName == null ||	_MethodFileName.length() == 0)
		{
			methods = comp.getMethods();
			while(methods.hasMoreElements())
			{
				out.print(" \\");
				out.print(NL);
				method = (JMethod)methods.nextElement();

				out.print("            ");
				out.print(method.getName() + ".o");		
			}		
		}
		else
		{
			// Single-file mode yields e.g. "OBJECTS = Acct.o Impl.o".
			out.print(_MethodFileName + ".o");		
		}

		out.print(NL);
		out.print(NL);
		out.print(".c.o:"+NL);
		out.print("\t$(CC) $(CCFLAGS) $(CCINCLUDE) $<"+NL);
		out.print(NL);
		out.print("$(TARGET): $(OBJECTS)"+NL);
		out.print("\t$(LD) $(LDFLAGS) -h$@ -o $@ $(OBJECTS) $(LIBS)"+NL);
		out.print(NL);
		// Every object depends on the component header, so regenerating the header forces a
		// rebuild of all objects.
		out.print(compName+".o"+": "+compName+".h"+NL);

		//
		// write dependencies for method files
		//

		if (_MethodFileName == null ||	_MethodFileName.length() == 0)
		{
			// Same object list as above, each with its own dependency line.
			methods = comp.getMethods();
			while(methods.hasMoreElements())
			{
				method = (JMethod)methods.nextElement();

				out.print(method.getName() + ".o");
				out.print(": "+compName+".h"+NL);
			}
		}
		else
		{
				out.print(_MethodFileName + ".o");
				out.print(": "+compName+".h"+NL);
		}
		out.print(NL);
		out.print("clean:"+NL);
		out.print("\trm -rf $(TARGET)"+NL);
		out.print(NL);
		out.print("clobber:"+NL);
		out.print("\trm -f $(TARGET) $(OBJECTS)"+NL);

		out.close();	
	}

	private void CreateVCCMakefile(JComponent comp) throws JException
	{
		PrintStream	out;
		Enumeration interfaces;
		JMethod method;

	    //component name
		String compName;
		String dllName;

		String fullDir = null;

		compName = comp.getName();

		fullDir =	_codebase + _FILE_SEPARATOR + 
			"jcts_skel" + _FILE_SEPARATOR + 
			_pkg.getName() + _FILE_SEPARATOR + 
			comp.getName() + _FILE_SEPARATOR;

		// The NT makefile goes next to the Unix one, in the same component directory.
		out = CreateFile( fullDir, "make.nt");
		
		if (out == null)
		{
			throw new JException("Unable to Create Unix Makefile - "
								+"make.nt ERROR - "+_OSERROR);
		}

		AddVCCMakeComment(out);

		out.print("#"+NL);
		out.print(NL);
		out.print("COMPILE_DEBUG = 1"+NL);
		out.print(NL);
		out.print("!ifndef ODBCHOME"+NL);
		out.print("ODBCHOME=c:\\msdev"+NL);
		out.print("!endif"+NL);
		out.print(NL);
		out.print("# Compiler and Linker flags"+NL);
		out.print("!ifdef COMPILE_DEBUG"+NL);
		out.print("CFLAGS = /W3 /MD /nologo /Z7 /Od"
						+" /DWIN32 /Gz"+NL);
		out.print("LFLAGS = /MAP /DLL /DEBUG /DEBUGTYPE:cv"+NL);
		out.print("!else"+NL);
		out.print("CFLAGS = /W3 /MD /nologo /Od /DWIN32 /Gz"+NL);
		out.print("LFLAGS = /MAP /DLL"+NL);
		out.print("!endif"+NL);
		out.print(NL);
		out.print("#"+NL);
		out.print("# Where to get includes and libraries"+NL);
		out.print("#"+NL);
		out.print("SYBINCPATH =      $(JAGUAR)\\include"+NL);
		out.print("ODBCINCPATH =     $(ODBCHOME)\\include"+NL);
		out.print("JAGLIB =          $(JAGUAR)\\lib\\libjdispatch.lib"+NL);
		out.print("SRVLIB =          $(JAGUAR)\\lib\\libjsrv.lib"+NL);
		out.print("CMLIB =           $(JAGUAR)\\lib\\libjcm.lib"+NL);
		out.print("ODBCLIB =         $(ODBCHOME)\\lib\\odbc32.lib"+NL);
		out.print("SYSLIBS =         kernel32.lib advapi32.lib"
						+" msvcrt.lib"+NL);

		out.print(NL);
		out.print(".c.obj:"+NL);
		out.print("    cl /I. /I$(SYBINCPATH) /I$(ODBCINCPATH)"
						+" $(CFLAGS) -Fo$@ -c $<"+NL);
		out.print(NL);
		// OBJS is built the same way as OBJECTS in make.unix, with ".obj" suffixes and eight-space
		// continuation indents.
		out.print("OBJS = "+compName+".obj"+" ");

		//write out method .obj files

		if (_MethodFileName == null || _MethodFileName.length() == 0)
		{
		interfaces = comp.getMethods();
			while (interfaces.hasMoreElements())
			{
				method = (JMethod)interfaces.nextElement();
				out.print(" \\"+NL);
				out.print("        ");
				out.print(method.getName()+".obj");		
			}
		}
		else
		{
			out.print(_MethodFileName+".obj");
		}
		out.print(NL);
		out.print(NL);
		out.print(compName+".obj"+": "+compName+".h"+NL);

		//write out dependencies
		if (_MethodFileName == null || _MethodFileName.length() == 0)
		{
			interfaces = comp.getMethods();

			while (interfaces.hasMoreElements())
			{
				method = (JMethod)interfaces.nextElement();
				out.print(method.getName()+".obj"+": "+compName+".h"+NL);
			}
		}
		else
		{
			out.print(_MethodFileName+".obj"+": "+compName+".h"+NL);
		}

		out.print(NL);

		// An empty name gives lib<component>.dll. A name without a dot gets ".dll" appended
		// ("acct" becomes "acct.dll"), and a name with a dot is kept as is. CreateVCCMakeDefFile
		// applies the same rule, so both files agree on the base name.
		dllName = comp.getDLLName();

		if (dllName == null || dllName.length() == 0)
		{
			dllName = "lib"+comp.getName()+".dll";
		}
		else
		{
			if (dllName.indexOf(".") == -1)
			{
				dllName += ".dll";
			}
		}
	
		out.print(dllName+" : $(OBJS)"+NL);
		// $* is the target's base name, so the link step expects <base>.def. That is exactly the
		// file CreateVCCMakeDefFile writes.
		out.print("    link $(LFLAGS) /out:$*.dll /def:$*.def"
				+" $(OBJS) $(SRVLIB) $(CMLIB) $(ODBCLIB)"
				+" $(JAGLIB) $(SYSLIBS)"+NL);
	
		out.print(NL);
		out.print("clean:"+NL);
		out.print("    -del "+dllName+NL);
		out.print(NL);
		out.print("clobber:"+NL);
		out.print("    -del *.obj"+NL);
		out.print("    -del *.map"+NL);
		out.print("    -del *.exp"+NL);
		out.print("    -del *.pdb"+NL);
		out.print("    -del *.lib"+NL);
		out.print(NL);

		out.close();	
	}

	private void AddVCCMakeComment(PrintStream out)
	{

		out.print("#"+NL);
		out.print("#"+" Microsoft NT makefile"+NL);
		out.print("# The following variables should be set in your environment or "+NL);
		out.print("# hardcoded in this makefile"+NL);
		out.print("#    JAGUAR    Set to the jaguar Installation Directory."+NL);
		out.print("#              Used to locate Jaguar headers and libraries."+NL);
		out.print("#    ODBCHOME  Set to the location of Microsoft ODBC Installation."+NL);
		out.print("#              Used to locate ODBC headers and libraries."+NL);
		out.print("#"+NL);
		out.print("# The command \"nmake -f make.nt lib<componentname>.dll"+NL);
		out.print("# builds the component"+NL);

	}


	private void CreateVCCMakeDefFile(JComponent comp) throws JException
	{
		PrintStream out;
		Enumeration methods;
		JMethod method;
		String fullDir;
		String dllName;

		fullDir =
			_codebase + _FILE_SEPARATOR + 
			"jcts_skel" + _FILE_SEPARATOR +
			_pkg.getName() + _FILE_SEPARATOR + 
			comp.getName() + _FILE_SEPARATOR;

		dllName = comp.getDLLName();

		if (dllName == null || dllName.length() == 0)
		{
			dllName = "lib"+comp.getName()+".dll";
		}
		else
		{
			if (dllName.indexOf(".") == -1)
			{
				dllName += ".dll";
			}
		}

		// The branches above guarantee a dot, so indexOf never returns -1 here. The cut is at the
		// first dot: "libAcct.dll" becomes "libAcct", and "my.acct.dll" becomes "my".
		dllName = dllName.substring(0, dllName.indexOf("."));

		out = CreateFile( fullDir, dllName +".def");

		if (out == null)
		{
			throw new JException("Unable to Create NT .def file - ERROR - "+_OSERROR);
		}

		// The LIBRARY base name must match the DLL base used by the nmake target.
		out.print("LIBRARY "+dllName+"    ");
		out.print("INITINSTANCE"+NL);
		out.print("DESCRIPTION  '"+comp.getName()
							+" Component - " +"Jaguar Server'"
							+NL);
		out.print("HEAPSIZE     22000"+NL);
		out.print("PROTMODE"+NL);
		out.print("CODE LOADONCALL EXECUTEREAD NONCONFORMING"+NL);
		out.print("DATA PRELOAD READWRITE MULTIPLE NONSHARED"+NL);
		out.print("EXPORTS"+NL);
	
		// Exports every skeleton entry point by the same name MakeSkeletonName gives the generated
		// C functions, then the package-level _sk_ symbol, written without a trailing newline.
		methods = comp.getMethods();
		while (methods.hasMoreElements())
		{
			method = (JMethod)methods.nextElement();
			out.print(MakeSkeletonName(comp, method)+NL);
		}

		out.print("_sk_"+_pkg.getName()+"_"+comp.getName());
		out.close();
	}

	/**
	 * Emits one C entry point that takes the marshaller, fetches and checks the parameter list,
	 * unpacks long holder values, calls the renamed implementation, and on success sends out and
	 * inout values back. Parameters are 1-based in getParameter but 0-based in the wiz_ calls, so
	 * loops carry both counters.
	 */
	private void CreateMethodSkeleton(	JComponent comp, 
						JMethod method, 
						boolean firstTime) throws JException
	{
		PrintStream out;
		JParameter param, param2;
		int i, j;
		boolean addCheck;
		String compName;
		String fullDir;
		String skelName;
		boolean hasLongHolder;
		boolean hasLongChar;
		boolean hasLongBinary;

		// The count arrives as a string. A non-numeric value throws NumberFormatException, which
		// is unchecked and passes through generate()'s JException handling.
		int numParams = Integer.parseInt(method.getNumParameters());
		addCheck = false;
		compName = comp.getName();

		fullDir =	_codebase + _FILE_SEPARATOR + 
					"jcts_skel" + _FILE_SEPARATOR +
					_pkg.getName() + _FILE_SEPARATOR + 
					comp.getName() + _FILE_SEPARATOR;

		skelName = comp.getName() + ".c";

		// Later methods append to the file opened for the first method, so calls must come in the
		// order CreateSkeletonFile makes them.
		if (firstTime == false)
		{
			out = AppendFile( fullDir, skelName);

			if (out == null)
			{
				throw new JException("Unable to append to Skeleton File - "
								+"ERROR - "+_OSERROR);
			}
		}
		else
		{
			out = CreateFile( fullDir, skelName);

			if (out == null)
			{
				throw new JException("Unable to create Skeleton File - "
							+"ERROR - "+_OSERROR);
			}

			out.print("/*"+NL);
			out.print("** Method Skeletion created by"+NL);
			out.print("**Jaguar Manager"+"Version 1.1"+NL);
			out.print("*/"+NL);

			out.print("#include <stdio.h>"+NL);
			out.print("#include <string.h>"+NL);
			out.print("#include <jagpublic.h>"+NL);
			out.print("#include <"+compName+".h>"+NL);
			out.print("#include <Wizard.h>"+NL);
		}

		//Print out method skeleton

		out.print("CS_RETCODE CS_PUBLIC"+NL);
		// The name must match the prototype in the header and the .def EXPORTS entry.
		out.print(MakeSkeletonName(comp, method)+"(CS_VOID *marshaller)"+NL);
		out.print("{"+NL);
		out.print("    CS_RETCODE retval;"+NL);

		//fetch and validate the parameter list

		if (numParams != 0)
		{

			// process holder data-types
			// Each longbinary parameter is passed through longbin[i]
			// Each longchar parameter is passed through longchar[i]

			int numHolders = 0;
			int hIndex = 1;
			hasLongHolder = false;
			hasLongChar = false;
			hasLongBinary = false;

			// Pre-scan all parameters so each holder array is declared once, and only when some
			// parameter needs it.
			while (numHolders < numParams)
			{
				param2 = method.getParameter(hIndex);

				if (isHolderDatatype(param2.getType()))
				{	
					if (param2.getType().equals("longbinary"))
					{
						hasLongHolder = true;
						hasLongBinary = true;
					}

					if (param2.getType().equals("longchar"))
					{
						hasLongHolder = true;
						hasLongChar = true;
					}
				}

				numHolders++;
				hIndex++;
			}

			out.print("    CS_VOID *paramListp;"+NL);
			
			// write out longchar/longbinary wrapper structures


			if (hasLongHolder)
			{
				// Arrays are sized by total parameter count and indexed by parameter position, not
				// by holder count. With three parameters and a longbinary at index 2, this
				// declares longbin[3] and later uses longbin[2].
				if (hasLongBinary)
				{
					out.print("    "+getHolderDatatype("longbinary")+" "
								+"longbin["+numParams+"];"+NL);
				}

				if (hasLongChar)
				{
					out.print("    "+getHolderDatatype("longchar")+" "
								+"longchar["+numParams+"];"+NL);
				}

			}

			// A NULL parameter list aborts the call before anything else runs.
			out.print("    paramListp = wiz_getparamlist(marshaller, "+numParams+");"
							+NL);
			out.print("    if (paramListp == (CS_VOID *)NULL)"
								+NL);
			out.print("    {"+NL);
			out.print("        return CS_FAIL;"+NL);
			out.print("    }"+NL);

			for (i = 0, j = 1; i<numParams; i++, j++)
			{
				param = method.getParameter(j);
	
				// Check if data pointer should be added - 
				// for all data passed by value other than 'ref' types
				if (isRefDatatype(param.getType()) == false && param.getMode().equals("in"))
				{
					// Only in-mode, non-ref values are dereferenced with * in the call below, so a
					// NULL data pointer must be rejected first.
					out.print("    if (wiz_getdataptr(paramListp, "+i+") == "
										+"(CS_VOID *)NULL)"+NL);
					out.print("    {"+NL);
					out.print("        wiz_freeparamlist(paramListp);"+NL);
					out.print("        return CS_FAIL;"+NL);
					out.print("    }"+NL);
				}
		
				//call wiz_checkdatatype

				out.print("    if (wiz_checkdatatype(paramListp, "
								+i+", "+JTypetable.GetCSTypedef(param.getType(), 
											GetIntMode(param.getMode()))
								+") != CS_TRUE)"
								+NL);
				// This closes the wiz_checkdatatype test. A mismatch between the received type and
				// the typedef JTypetable gives for the type and mode frees the list and fails.
				out.print("    {"+NL);
				out.print("        wiz_freeparamlist(paramListp);"+NL);
				out.print("        return CS_FAIL;"+NL);
				out.print("    }"+NL);
			}
		}

		//fill in the holder structures of long parameters

		for (i=0, j=1; i<numParams; i++, j++)
		{
			// Holder values are wired to the list's buffers: the pointer from wiz_getdataptr and
			// the length from wiz_getidatalength, both at the parameter's index.
			param = method.getParameter(j);
			if (isHolderDatatype(param.getType()) == true)
			{
				if (param.getType().equals("longbinary"))
				{
					out.print("    longbin["+i+"].value = (CS_LONGBINARY *)"
							+"wiz_getdataptr(paramListp, "+i+");"+NL);
					out.print("    longbin["+i+"].length = "+"wiz_getidatalength(paramListp, "
									+i+");"+NL);
				}

				if (param.getType().equals("longchar"))
				{
					out.print("    longchar["+i+"].value = (CS_LONGCHAR *)"
							+"wiz_getdataptr(paramListp, "+i+");"+NL);

					out.print("    longchar["+i+"].length = "
									+"wiz_getidatalength(paramListp, "
									+i+");"+NL);
				}
			}
		}

		// call the method
		out.print("    retval = ");
		// The generated call uses <component>_<version>_<method>, the name the header's #define
		// maps the plain method name to.
		out.print(MakeMethodName(comp.getName(), method.getName(), 
									comp.getVersion())+"("+NL);

		int l, k;
	
		for (l=0, k=1; l<numParams; l++, k++)
		{		
			param = method.getParameter(k);
			
			if (isHolderDatatype(param.getType()) == true)
			{
				out.print("            ");
				if (param.getType().equals("longbinary"))
				{
					// Holder parameters go by address, e.g. "&longbin[2]", matching the pointer
					// type in the prototype.
					out.print("&longbin["+l+"]");
				}

				if (param.getType().equals("longchar"))
				{
					out.print("&longchar["+l+"]");
				}
			}
			else
			{
				out.print("            ");

				// In-mode non-ref values are cast to a pointer and dereferenced, giving "*(<type>
				// *)wiz_getdataptr(paramListp,0)". In-mode ref types get the cast without the *.
				// Other modes are cast to the plain type JTypetable returns.
				if (param.getMode().equals("in") && isRefDatatype(param.getType()) == false)
				{
					out.print("*");
				}
				
				out.print("("+JTypetable.GetCSType(param.getType(), 
										GetIntMode(param.getMode()))); 

				if (param.getMode().equals("in"))
				{
					out.print(" *");
				}

				out.print(")wiz_getdataptr(paramListp,"+l+")");
			}

			// A comma and newline follow every argument except the last.
			if (l < numParams-1)
			{		
				out.print(","+NL);
			}
		}

		out.print(");"+NL);

		// Check if any output params are present

		int m, n;
		// Any out or inout parameter makes the send-back block conditional.
		for (m=0, n=1; m<numParams; m++, n++)
		{	
			param = method.getParameter(n);
	
			if (param.getMode().equals("out") || param.getMode().equals("inout"))
			{
				addCheck = true;
			}
		}

		//If need check for SUCCEED add it

		if (addCheck)
		{
			// Values are sent back only if the implementation returned CS_SUCCEED.
			out.print("    if (retval == CS_SUCCEED)"+NL);
			out.print("    {"+NL);
		}

		//send all out-params back to client

		int o, p;

		for (o=0, p=1;o<numParams; o++, p++)
		{
			param = method.getParameter(p);
			
			if (param.getMode().equals("out") || param.getMode().equals("inout"))
			{
				// A string's length is reset with strlen, so whatever the implementation wrote
				// into the buffer is sent back at its actual length.
				if (param.getType().equals("string"))
				{
					out.print("        wiz_setDataLength(paramListp, "+o+", "
							+"(CS_INT)strlen("
							+"wiz_getdataptr(paramListp, "+o+")));"+NL);
				}
	
				// For long types, both the length and the pointer are taken back from the holder,
				// so whatever the implementation left there is what gets sent.
				if (param.getType().equals("longbinary"))
				{
					out.print("        wiz_setDataLength(paramListp, "
									+o+", "+"longbin["+o+"].length"+");"+NL);
					out.print("        wiz_setdataptr(paramListp, "
									+o+", "+"longbin["+o+"].value"+");"+NL);
				}

				if (param.getType().equals("longchar"))
				{
					out.print("        wiz_setDataLength(paramListp, "
							+o+", "+"longchar["+o+"].length"+");"+NL);
					out.print("        wiz_setdataptr(paramListp, "
							+o+", "+"longchar["+o+"].value"+");"+NL);
				}

				out.print("        wiz_sendparam(marshaller, paramListp, "+o+");"+NL);
			}
		}

		if (addCheck)
		{
			out.print("    }"+NL);
		}

		// The list was only fetched when there are parameters, so it is freed only then.
		if (numParams != 0)
		{
			out.print("    wiz_freeparamlist(paramListp);"+NL);
		}

		out.print("    return(retval);"+NL);
		out.print("}"+NL);
		out.close();
	}


	private String MakeSkeletonName(JComponent comp,
									JMethod method)
	{
		String ret;
	
		// E.g. component "Acct", version "1", method "deposit" gives "__skl_Acct_1_deposit".
		ret = "__skl_" + comp.getName() + "_" 
			+ comp.getVersion() + "_" + method.getName();

		return ret;
	}


	private void CreatePrototypeFile() throws JException
	{
		Enumeration			comps;
		JComponent	comp;
		
		comps = _pkg.getComponents();

		while (comps.hasMoreElements())
		{
			comp = (JComponent)comps.nextElement();
			// One header per component, always created fresh.
			CreatePrototypeFile(comp);
		}
	}
	

	private void CreatePrototypeFile(JComponent comp) throws JException
	{
	    PrintStream			out;
	    Enumeration 		methods;
	    JMethod				method;
	
		String fullDir = _codebase + _FILE_SEPARATOR + 
					"jcts_skel" + _FILE_SEPARATOR +
					_pkg.getName() + _FILE_SEPARATOR +
					comp.getName() + _FILE_SEPARATOR;
	
		// The header name is the one the skeleton file and the stub files #include.
		out = CreateFile( fullDir, comp.getName() + ".h");
	
		if (out == null)
		{
			throw new JException("Unable to create prototype file - ERROR - "
									+_OSERROR);
		}
	
		out.print("/*"+NL);
		out.print("** Method ProtoTypes  created by"+NL);
		out.print("**Jaguar Manager"+"Version 1.1"+NL);
		out.print("*/"+NL);

		out.print("/*"+NL);
		out.print("** Component - "+comp.getName()+NL);
		out.print("*/"+NL);

	
		//write out the method re-defines for the component.
	
		methods = comp.getMethods();
	
		while (methods.hasMoreElements())
		{
			method = (JMethod)methods.nextElement();
	
			// The #define lets stubs be written with the plain method name while compiling to the
			// versioned symbol the skeleton calls.
			AddMethodReDefines(comp.getName(), 
								method.getName(),
								comp.getVersion(),
								out);
	
	
			AddMethodPrototype(	comp, 
								method,
								out);
		}

		out.close();

	}

	private void AddMethodReDefines(String compName, 
									String methodName,
									String compversion,
									PrintStream out)
	{
		out.print("#define    "+methodName+"    "
				+MakeMethodName(compName, methodName, compversion)+NL);
	}

	private String MakeMethodName(	String compName, 
									String methodName,
									String compversion)
	{
		String ret;
	
		// E.g. "Acct", "1", "deposit" gives "Acct_1_deposit".
		ret  = compName+ "_" +compversion+"_"+methodName;

		return ret;
	}

	private void AddMethodPrototype(JComponent comp,
									JMethod method,				
									PrintStream out) throws JException
	{
		JParameter param;
		int i, j;
		int numParams = Integer.parseInt(method.getNumParameters());

		out.print("CS_RETCODE ");
	
		// The export attribute is added only when no Unix makefile is requested. When both
		// makefile flags are set it is left out.
		if (_UnixMakefile == false)
		{
			out.print("__declspec(dllexport) ");
		}

		out.print("CS_PUBLIC "+MakeSkeletonName(comp, method)+"(CS_VOID *marshaller);"+NL);
		// The implementation prototype lists types only: holder types as pointers, in-mode ref
		// types with " *", and the rest as JTypetable gives them.
		out.print("CS_RETCODE "+method.getName()+"(");

		for (i=0, j=1; i<numParams; i++, j++)
		{		
			param = method.getParameter(j);

			if (isHolderDatatype(param.getType()) == true)
			{
				out.print(getHolderDatatype(param.getType())+" *");
			}
			else
			{
				out.print(JTypetable.GetCSType(param.getType(), GetIntMode(param.getMode())));

				if (isRefDatatype(param.getType()) && param.getMode().equals("in"))
				{
					out.print(" *");
				}
			}
		
			// Separators go only between parameters, so a method without parameters gets
			// "name();".
			if (i < numParams-1)
			{
		out.print(", ");
			}
		}

		out.print(");"+NL);
		out.print(NL);
	}

	private void CreateMethodFile() throws JException
	{
		Enumeration			comps;
		JComponent	comp;
		
		comps = _pkg.getComponents();

		while (comps.hasMoreElements())
		{
			comp = (JComponent)comps.nextElement();
			CreateMethodFile(comp);
		}
	}

	private void CreateMethodFile(JComponent comp) throws JException
	{
		Enumeration 	methods;
		JMethod			method;
		boolean			firstTime;

		firstTime = true;
		
		methods = comp.getMethods();
	
		while (methods.hasMoreElements())
		{
			method = (JMethod)methods.nextElement();
			// As with skeletons, true only on the first call. In single-file mode that truncates
			// the shared file and writes its includes; later calls append.
			CreateMethodFunction(comp, method, firstTime);
			if (firstTime)
			{
				firstTime = false;
			}
		}
	}

	/**
	 * Writes an empty implementation body with the same signature as the header prototype, this
	 * time including parameter names.
	 */
	private void CreateMethodFunction(JComponent comp,
	                                  JMethod method,
					  				  boolean firstTime) throws JException
	{
		PrintStream out;
		JParameter param;
		int i, j;
		int numParams = Integer.parseInt(method.getNumParameters());
		String compName;
		String fullDir;
	
		compName = comp.getName();

		fullDir =	_codebase + _FILE_SEPARATOR + 
					"jcts_skel" + _FILE_SEPARATOR +
					_pkg.getName() + _FILE_SEPARATOR + 
					comp.getName() + _FILE_SEPARATOR;

		if (_MethodFileName == null || _MethodFileName.length() == 0)
		{
			// Per-method mode always creates a fresh file with its own includes, so firstTime is
			// not used on this path.
			out = CreateFile(fullDir, method.getName() + ".c");

			if (out == null)
			{
				throw new JException("Unable to create method file - ERROR - "+_OSERROR);
			}

			PutMethodFileComment(compName, out);
		}
		else
		{
			if (firstTime == false)
			{
				out = AppendFile( fullDir, _MethodFileName + ".c");

				if (out == null)
				{
					throw new JException("Unable to append method file - ERROR - "+_OSERROR);
				}
			}
			else
			{
				out = CreateFile( fullDir, _MethodFileName + ".c");

				if (out == null)
				{
					throw new JException("Unable to create method file - ERROR - "+_OSERROR);
				}

				PutMethodFileComment(compName, out);
			}
		}

		out.print("/*"+NL);
		out.print("** Component - "+compName+NL);
		out.print("** Method - "+method.getName()+NL);
		out.print("*/"+NL);

		out.print("CS_RETCODE "+method.getName()+"("+NL);

		for (i=0, j=1; i<numParams; i++, j++)
		{	
			param = method.getParameter(j);
			out.print("    ");

			if (isHolderDatatype(param.getType()) == true)
			{
				out.print(getHolderDatatype(param.getType())+" *");
			}
				else
			{
				out.print(JTypetable.GetCSType(param.getType(), GetIntMode(param.getMode())));

				// The type rules are the same as in AddMethodPrototype; non-pointer types get a
				// space before the parameter name instead.
				if (isRefDatatype(param.getType()) && param.getMode().equals("in"))
				{
					out.print(" *");
				}
				else
				{
					out.print(" ");
				}
			}

			out.print(param.getName());

			if (i < numParams-1)
			{
				out.print(", "+NL);
			}
		}

		out.print(")"+NL);
		out.print("{"+NL);
		out.print("    /* Add code here */"+NL);
		// The stub reports success, so a generated component builds and runs before any code is
		// added.
		out.print("    return(CS_SUCCEED);"+NL);
		out.print("}"+NL);
	 
		out.close();	
	}

	private void PutMethodFileComment(String compName, PrintStream out)
	{
		out.print("/*"+NL);
		out.print("** Method Implementation File created by"+NL);
		out.print("** Jaguar Manager Version 1.1"+NL);
		out.print("*/"+NL);
		out.print("#include <stdio.h>"+NL);
		out.print("#include <jagpublic.h>"+NL);
		// Angle-bracket include of the component header, which carries the #define renames used by
		// the stub's plain function name.
		out.print("#include <"+compName+".h"+">"+NL);
	}
}
