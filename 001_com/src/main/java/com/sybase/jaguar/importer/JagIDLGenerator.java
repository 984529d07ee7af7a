/*
 * Turns a loaded Java class or interface into IDL text by reflection. It writes an interface (or,
 * for a container-managed entity, a struct) into byte-array buffers, and pushes each exception,
 * struct, enum and sequence typedef to the repository as soon as it is built. Generate drives the
 * run: superclasses are generated first by child generators sharing one entity vector. Then
 * genObjParameters walks every method's return, parameter and exception types and registers their
 * IDL names in the shared struct, sequence and exception maps. Only after that are attributes and
 * operations written, so genIDLMethods can resolve each type through MapJavatoIDLtype. The EJB
 * flags choose which methods are emitted and whether primary key and finder data is collected for
 * the getters.
 */
package com.sybase.jaguar.importer;

import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.management.JPrimitiveTypes;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.StringHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Vector;

public class JagIDLGenerator extends JIDLGenerator {

	/**
	 * Collects readable notes for methods and types that failed or were skipped, so a run can
	 * finish and report them through getSkippedMethodMsgs instead of stopping.
	 */
	protected Vector SkippedMethodMsgs = new Vector();

	// flags added as idl comment
	protected static final String IMPLICITMSG_PROPERTY = "<!-- implicit ";
	protected static final String METHOD = "Method ";
	protected static final String REASON = " Reason ";
	protected static final String EXCEPTIONFAILURE = "Generation of IDL Exception failed -";
	protected static final String STRUCTFAILURE = "Generation of IDL Struct failed -";
	protected static final String SEQUENCEFAILURE = "Generation of IDL Sequence failed -";
	/**
	 * Appended after each finder name: a finder returning an Enumeration or Collection gets this
	 * flag, and any other finder gets FLAGS_KEY.
	 */
	protected static final String FLAGS_ENUMERATION = "(flags=ks)";
	protected static final String FLAGS_KEY = "(flags=pk)";

	/**
	 * With 1, genIDLAttributes and genIDLStruct emit attributes, constants and structs. Any other
	 * value makes both return at once; the data type and exception checks switch it to 2 partway
	 * through a run.
	 */
	protected int data_style = 1;

	// EJB support related fields

	// generates the IDL home interface of an EJB
	protected boolean GENEJBHOMEINTERFACE = false;
	// generates the IDL remote interface of an EJB
	protected boolean GENEJBREMOTEINTERFACE = false;
	// generates the CMP struct of an entity bean
	protected boolean GENEJBCMPSTRUCT = false;
	// the bean is an entity bean, so finders are generated too
	protected boolean ENTITYBEAN = false;
	// the EJB Class's Methods
	protected Method AllEJBMthds[];

	/**
	 * Comma-separated finder list built by genIDLMethods, e.g.
	 * "ejbFindAll(flags=ks),ejbFindByKey(flags=pk)" once the trailing comma is trimmed.
	 */
	protected String _findermthds = "";
	/**
	 * IDL type of the primary key class, filled only when generating an entity home.
	 */
	protected String _primarykeyidl = "";
	protected String _primarykeyclassname;
	protected String _remoteinterfaceclassname;
	/**
	 * Fully qualified remote-interface list typedef, e.g. "::Mod::AccountList", set only for a
	 * home interface.
	 */
	protected String _remoteinterfaceidlseq = "";
	/**
	 * Fully qualified primary key sequence typedef, e.g. "Mod::OrderKey1dSeq".
	 */
	protected String _primarykeyseqidl = "";
	protected String _ejbclassname;
	protected String _CMPIDLName;

	// set to true if a finder method returns a Collection
	protected boolean _isPrimaryKeysACollection = false;

	/**
	 * Used to load CMP bean classes and sequence element types; when null, Class.forName is used
	 * instead.
	 */
	protected ClassLoader _classloader;

	public void setClassLoader(ClassLoader cl) {
		_classloader = cl;
	}

	public boolean isPrimaryKeysACollection() {
		return this._isPrimaryKeysACollection;
	}

	protected String[] _CMPFields;
	protected String _CMPStructName;

	/**
	 * The vector is shared with every child generator created for superclasses or interfaces, and
	 * each generator adds itself to it during Generate.
	 */
	public JagIDLGenerator(Vector hashtables) {
		super();
		this.entityVector = hashtables;
	}

	public void Generate() throws JException {
		// Superclasses go first so that extends_vector is filled before openIDLInterface writes
		// the inheritance list.
		if(_inheritance)
			genSuperclasses();
		
		loadClass();
		openByteArrayFiles();

		switchIDLCompilation(false);
		
		entityVector.addElement(this);
		parseModuleName();

		// Failures in this step are only recorded, so the interface is still produced.
		try	{
			switchIDLCompilation(true);
		}
		catch(JException soe)  {
			// dont stop COMPILATION
			SkippedMethodMsgs.addElement("Skipping Errors in generating exceptions/struct/sequences " + soe.toString());
		}


		// Must run before any operation is written: it registers every struct, sequence, enum and
		// exception, so the type lookups in genIDLMethods find them.
		genObjParameters();

		if(!GENEJBCMPSTRUCT)	{
			// a CMP struct has no interface
			openIDLInterface();
		}
		genIDLAttributes();
		genIDLMethods();

		// A CMP struct gets no closing interface, and a home interface is closed with a marker
		// comment.
		if(GENEJBCMPSTRUCT)	{
			genIDLCMPStruct();
		}
		else { 
			if(GENEJBHOMEINTERFACE) {
				closeIDLInterface("<!-- home -->");
			}
			else {
				closeIDLInterface();
			}
		}


	}

	public String getIDLModuleAsString() {
		return idlmodbytearray.toString();
	}

	public int getDatatypeStyle() {
		return data_style;
	}

	public void setDatatypeStyle(int dt) {
		data_style = dt;
	}

	/**
	 * @return String
	 */
	public String getModuleName() {
		return ModuleName;
	}

	/**
	 * @return String
	 */
	public String getInterfaceName() {
		return InterfaceName;
	}
	public void setCMPFields(String[] s) {
		_CMPFields = s;
	}
	public void setEjbClassName(String s) {
		_ejbclassname = s;
	}
	public void setCMPStructName(String s) {
		_CMPStructName = s;
	}
	public String getCMPIDLName() {
		return _CMPIDLName;
	}

	static private Class objclass;

	static {
		try {
			objclass = Class.forName("java.lang.Object");
		} catch (ClassNotFoundException e) {
		}
	}
	
	/**
	 * For a class whose superclass is not Object, adds that superclass to the extends and include
	 * lists and generates its IDL with a child generator first. For an interface, it does the same
	 * for every directly extended interface.
	 */
	private void genSuperclasses()throws JException {
		Class super_class = null;

		super_class = _Class.getSuperclass();
		// getSuperclass is null for an interface; the isInterface test comes first, so getName is
		// never called on that null.
		if (!_Class.isInterface() 
		 && !super_class.getName().equals("java.lang.Object")) {
			 extends_vector.addElement(JIDLGenerator.getIDLInterfaceName(super_class));
			 includes_vector.addElement(JIDLGenerator.removeJavaPackage(super_class.getName()));
			 
			 JagIDLGenerator jaggen = new JagIDLGenerator(entityVector);
			 
			jaggen.setClassname(super_class);
			jaggen.setIDLDir("D:\\temp\\");
			
			jaggen.Generate();	
		}		
		
		if (_Class.isInterface()) {
			Class interfaces[] = _Class.getInterfaces();
			for (int i = 0; i < interfaces.length; i++) {
				JagIDLGenerator jaggen = new JagIDLGenerator(entityVector);
				extends_vector.addElement(JIDLGenerator.getIDLInterfaceName(interfaces[i]));
				includes_vector.addElement(JIDLGenerator.removeJavaPackage(interfaces[i].getName()));
	            
				jaggen.setClassname(interfaces[i]);
				jaggen.Generate();	
			}
		}
	}

	/**
	 * Writes the interface header, indented one tab per open module, with each base name from
	 * extends_vector after a colon, then the opening brace on its own line.
	 */
	protected void openIDLInterface() {
		int i;

		insertTabs(_idlintfout, _NumModules);
		_idlintfout.write("interface " + _IDLInterfaceName);
		if (extends_vector.size() > 0)
			_idlintfout.write(": ");
		for (i = 0; i < extends_vector.size(); i++) {
			_idlintfout.write((String) extends_vector.elementAt(i) + " ");
		}
		_idlintfout.write("\n");
		insertTabs(_idlintfout, _NumModules);
		_idlintfout.println("{");
	}

	private void genIDLAttributes() throws JException {
		int i, modifier;
		Field intffields[] = null;
		boolean ejb = isEJB();

		// Only data style 1 gets attributes; once style 2 is chosen, the interface carries
		// operations only.
		if (data_style != 1)
			return;

		intffields = _Fields;
		for (i = 0; i < intffields.length; i++) {
			Field field = intffields[i];
			Class dclcls = field.getType(); // type of the field
			String fieldname = field.getName();
			modifier = field.getModifiers();

			// A private field has no attribute and no constant.
			if (Modifier.isPrivate(modifier))
				continue; // just ignore privates as not accessible

			insertTabs(_idlintfout, _NumModules + 1);

			// final fields become constants, all others attributes
			if (Modifier.isFinal(modifier))
				_idlintfout.write("const ");
			else
				_idlintfout.write("attribute ");

			StringHolder holder = new StringHolder();
			StringHolder stholder = new StringHolder();
			// holder receives the IDL type; a "string" type makes the value below be wrapped in
			// double quotes.
			MapJavatoIDLtype(dclcls.getName(), holder, stholder, ejb);
			String valstr;
			if (holder.value != null && holder.value.equals("string")) {
				valstr = "\"";
			} else {
				valstr = "";
			}
			_idlintfout.write(holder.value + " ");
			_idlintfout.write(fieldname + " ");

			try {
				// static constants are read from the class itself
				if (Modifier.isFinal(modifier)
					&& Modifier.isStatic(modifier)) {
					Object obj = _Class;
					String valvalstr = field.get(obj).toString();
					// Boolean constants are uppercased, e.g. true becomes TRUE.
					if (holder.value.equals("boolean"))
						valvalstr = valvalstr.toUpperCase();
					if (holder.value.equals("string"))
						valvalstr = handleEmbeddedQuotes(valvalstr);
					_idlintfout.write("= " + valstr + valvalstr + valstr);
				} else
					// instance constants are read from a new instance
					if (Modifier.isFinal(modifier)) {
					try {
						Object obj = _Class.newInstance();
						String valvalstr = field.get(obj).toString();
						if (holder.value.equals("boolean"))
							valvalstr = valvalstr.toUpperCase();
						if (holder.value.equals("string"))
							valvalstr = handleEmbeddedQuotes(valvalstr);
						_idlintfout.write("= " + valstr + valvalstr + valstr);
					} catch (Exception e) {
						System.out.println(
							"Error while instantiating class "
								+ _Class
								+ "as part of the import process ");
						e.printStackTrace();
					}					
				}
			} catch (IllegalAccessException iace) {
			}
			_idlintfout.println(";");
		}
	}
	/**
	 * Escapes each double quote with a backslash, e.g. He said "hi" becomes He said \"hi\".
	 */
	private String handleEmbeddedQuotes(String inString) {
		StringBuffer sb = new StringBuffer(inString);
		JagIDLGenerator.replaceString(sb, "\"", "\\\"");
		inString = sb.toString();
		return inString;
	}
	
	/**
	 * Replaces every occurrence in place. For a"b with old " and new \", index 1 clears the
	 * buffer, "a" and \" are appended, and the tail "b" gives a\"b. The buffer is left untouched
	 * when there is no match or any argument is null.
	 */
	private static final void replaceString(
		StringBuffer inStr,
		String OldSubStr,
		String NewSubStr) {
		boolean found = false;
		String orgInStr;
		if (inStr == null || OldSubStr == null || NewSubStr == null)
			return;
		orgInStr = inStr.toString();
		int index = 0;
		int newindex = 0;
		index = orgInStr.indexOf(OldSubStr);

		// The buffer is cleared only on a first match, so a string without matches keeps its
		// content.
		if (index != -1) {
			inStr.setLength(0);
			found = true;
		}

		while (index != -1) {
			inStr.append(orgInStr.substring(newindex, index));
			inStr.append(NewSubStr);
			newindex = index + OldSubStr.length();
			index = orgInStr.indexOf(OldSubStr, newindex);
		}

		if (found == true)
			inStr.append(orgInStr.substring(newindex, orgInStr.length()));
	}
	/**
	 * Types that already have an IDL mapping: byte[] (class name "[B") and the listed BCD, MJD and
	 * TabularResults names. Callers treat a true result as already handled and generate nothing
	 * for them.
	 */
	private boolean isPredefinedIDL(Class dclcls) {
		if (dclcls.getName().toUpperCase().equals("[B"))
			return true;
		if(dclcls.getName().equals("BCD.Money"))
			return true;
		if(dclcls.getName().equals("BCD.Decimal"))
			return true;
		if(dclcls.getName().equals("MJD.Time"))
			return true;
		if(dclcls.getName().equals("MJD.Date"))
			return true;
		if(dclcls.getName().equals("MJD.Timestamp"))
			return true;
		if(dclcls.getName().startsWith("TabularResults."))
			return true;
		return false;
	}
	/**
	 * Sequence typedefs are registered under the generator's own ModuleName.
	 */
	private boolean genIDLSequence(Class dclcls) throws JException {
		return this.genIDLSequence(dclcls, null);
	}
	/**
	 * Returns true when the type is predefined, a Holder, already has a sequence, or its typedefs
	 * were generated. Returns false for non-arrays or element types that cannot be mapped, so
	 * callers then try a struct or enum.
	 */
	private boolean genIDLSequence(Class dclcls, String moduleName) throws JException {
		// byte arrays and other predefined types need no sequence
		if (isPredefinedIDL(dclcls))
			return true;

		// check if '[' appended
		if(!dclcls.isArray())
			return false;

		String seqstr = null;
		String moduleN;
		if (moduleName == null)
			moduleN = ModuleName;
		else 
			moduleN = moduleName;
			
		String typestr;

		ByteArrayOutputStream bytearrayos = null;
		PrintWriter tmpout = null;
		String fulltypename = null;

		bytearrayos = new ByteArrayOutputStream(1024 * 1);
		tmpout = new PrintWriter(bytearrayos);

		// check for how many dimensions
		int counter = 0;
		// Counts leading '[' to get the number of dimensions, e.g. "[[Ljava.lang.String;" gives 2.
		while (counter < dclcls.getName().length()
			&& dclcls.getName().charAt(counter) == '[')
			counter++;

		boolean reflectClassSpec = false;
		// An 'L' after the brackets marks a class element whose name ends in ';'. For the example
		// above, the substring from 3 to length-1 yields "java.lang.String"; a primitive code such
		// as "[I" keeps just "I".
		if (counter + 1 < dclcls.getName().length()
			&& dclcls.getName().charAt(counter) == 'L')
			reflectClassSpec = true;

		// done to strip the '[' out of name I.e. class_name.
		fulltypename =
			dclcls.getName().substring(
				counter + ((reflectClassSpec) ? 1 : 0),
				dclcls.getName().length() - ((reflectClassSpec) ? 1 : 0));

		// get just class name
		typestr =
			JIDLGenerator.removeJavaPackage(JIDLGenerator.convert2JavaType(fulltypename));
		// Holder element types get no sequence of their own.
		if (typestr.endsWith("Holder"))
			return true;

		// The key combines the element type with the dimension count, so each element-type and
		// rank pair is generated only once.
		if (((String) idlsequencehash.get(typestr + sequenceStr(counter) + "Seq")) != null)
			return true;

		StringHolder idlstr = new StringHolder();
		StringHolder tmpholder = new StringHolder();
		// A failed mapping means the element type is unknown: it is loaded and generated as a
		// struct, then mapped again below.
		try {
			MapJavatoIDLtype(fulltypename, idlstr, tmpholder, idlstructshash, idlsequencehash, isEJB());
		} catch (JException soe) {
			// element type not mapped yet, try to generate it as a struct
			Class sequencetype = null;
			try {
				if (_classloader == null)
					sequencetype = Class.forName(fulltypename);
				else
					sequencetype = _classloader.loadClass(fulltypename);
				
				genIDLStruct(sequencetype);
			} catch (ClassNotFoundException e) {
				return false;
			}

		}
		
		// Result-set arrays already have an IDL type, so no typedef is written for them.
		if(fulltypename.equals("TabularResults.ResultSet"))
			return true;

		// if we reach here, generate map all others not generated yet
		try {
			MapJavatoIDLtype(fulltypename, idlstr, tmpholder, idlstructshash, idlsequencehash, isEJB());
		} catch (JException soe) {
			// skip since fulltypename is not registered
			return false;
		}
		if (idlstr.value == null)
			return false;

		insertTabs(tmpout, _NumModules);
		// Starts as a sequence of the element's IDL type; each pass wraps the previous typedef
		// name.
		seqstr = new String("sequence <" + idlstr.value + "> ");
		// one typedef per array dimension, each one nesting the previous one
		for (int dim = 1; dim <= counter; dim++) {
			// Reset on every pass so each repository entry holds only its own typedef.
			idltmpbytearray.reset();
			_idltmpout.write("typedef ");
			_idltmpout.write(seqstr);
			// The rename happens after the first typedef is written, so only the generated names
			// become "longLong", without the space.
			if ("long long".equals(idlstr.value))
				idlstr.value = "longLong";
			String seqname =
				new String(
					JIDLGenerator.removeJavaPackage(idlstr.value)
						+ sequenceStr(dim)
						+ "Seq");
			// Keeps only the text after the last colon, so a scoped element type such as
			// "Mod::Point" yields a plain typedef name.
			if (seqname.indexOf(':') != -1)
				seqname = seqname.substring(seqname.lastIndexOf(':') + 1);
			_idltmpout.write(" " + seqname + ";" + "\n");
			seqstr = new String("sequence <" + seqname + "> ");
			_idltmpout.flush();

			idlsequencehash.put(
				typestr + sequenceStr(dim) + "Seq",
				seqname);

			// A repository failure for one dimension is recorded, and the remaining dimensions are
			// still attempted.
			try {
				updateJaguarRepository(
					moduleN
						+ "::"
						+ seqname,
					idltmpbytearray.toString());
			} catch (JException soe) {
				SkippedMethodMsgs.addElement("Skipping Errors/Warning in defining sequences " + soe.toString());
			}
		}
		idltmpbytearray.reset();
		return true;
	}

	/**
	 * Pre-generates IDL for every type a method touches: for the return type and each parameter it
	 * tries a sequence first, then a struct, then an enum. Every declared exception is also
	 * registered so that genIDLMethods can later write its raises clause.
	 */
	private void genObjParameters() throws JException {
		Method methods[] = null;
		Class parmclasses[] = null;

		methods = _Methods;
		for (int i = 0; i < methods.length; i++) {
			boolean hasseq = false;
			Method method = methods[i];
			String classname = method.getDeclaringClass().getName(); // class
			// owning
			// method
			if (classname.equals("java.lang.Object"))
				continue; // skip java.lang.Object

			Class dclcls = method.getReturnType(); // return type of a method

			// Jaguar 1.1 datatypes switch to data style 2
			if (!GENEJBHOMEINTERFACE
				&& !GENEJBREMOTEINTERFACE
				&& JPrimitiveTypes.isJaguar11Datatype(dclcls.getName()))
				data_style = 2;

			// byte's array skipped since byte array create nesting....
			hasseq = genIDLSequence(dclcls);
			if (!hasseq) {
				genIDLStruct(dclcls);
			}
			if(!hasseq) {
				genIDLEnum(dclcls);			
			}
			

			// process for Exceptions...
			Class exceptypes[] = method.getExceptionTypes();
			for (int jj = 0; jj < exceptypes.length; jj++) {
				genIDLException(exceptypes[jj]);
			} // for all throw exceptions

			// process parameters for oplists
			parmclasses = method.getParameterTypes();

			for (int j = 0; j < parmclasses.length; j++) {
				String parmtype =
					parmclasses[j]
						.getName(); // for datatypes...
				// Jaguar 1.1 datatypes switch to data style 2
				if (!isEJB()
					&& JPrimitiveTypes.isJaguar11Datatype(parmtype))
					data_style = 2;

				// byte's array skipped since byte array create nesting....
				hasseq = genIDLSequence(parmclasses[j]);
				if (!hasseq) {
					hasseq = genIDLStruct(parmclasses[j]);
				}
				if(!hasseq) {
					genIDLEnum(parmclasses[j]);
				}
			}
		} // for all methods
	}

	/**
	 * Does the same walk as genObjParameters but generates sequences only. Failures are recorded
	 * in SkippedMethodMsgs instead of being thrown.
	 */
	private void genSequenceParams() {
		Method methods[] = null;
		Class parmclasses[] = null;

		methods = _Methods;
		for (int i = 0; i < methods.length; i++) {
			Method method = methods[i];
			String classname = method.getDeclaringClass().getName(); // class
			// owning
			// method
			if (classname.equals("java.lang.Object"))
				continue; // skip java.lang.Object

			Class dclcls = method.getReturnType(); // return type of a method

			// byte's array skipped since byte array create nesting....
			try {
				genIDLSequence(dclcls);
			} catch (JException soe) {
				// also record in informational response
				SkippedMethodMsgs.addElement(SEQUENCEFAILURE + soe.toString());
			}

			// process parameters
			parmclasses = method.getParameterTypes();
			for (int j = 0; j < parmclasses.length; j++) {
				try {
					// byte's array skipped since byte array create nesting....
					genIDLSequence(parmclasses[j]);
				} catch (JException soe) {
					// also record in informational response
					SkippedMethodMsgs.addElement(
						SEQUENCEFAILURE + soe.toString());
				}
			}
		} // for all methods
	}
	
	/**
	 * Treats a class as an enum when its superclass is Object, it passes the modifier check, and
	 * it has a public from_int(int) that returns the class itself. On success it writes "enum
	 * Name{ A, B};" and registers the class in idlstructshash.
	 */
	private boolean genIDLEnum(Class cls) throws JException {
		boolean isEnumeration = true;
		Class cls_sper;

		if(isPredefinedIDL(cls))
			return true;

		// Interfaces and primitives have a null superclass and are never enums.
		cls_sper = cls.getSuperclass();
		if (isEnumeration && cls_sper == null)
			isEnumeration = false;

		if (isEnumeration && cls_sper != Object.class)
			isEnumeration = false;

		if (isEnumeration
			&& !(Modifier.isPublic(cls.getModifiers()))
			&& !(Modifier.isFinal(cls.getModifiers())))
			isEnumeration = false;

		// an enumeration has a from_int(int) factory
		if(isEnumeration) {			
		    isEnumeration = false;
		    Method[] declaredMethods = cls.getMethods();
		    for(int i=0; i < declaredMethods.length; i++) {
		        Method method = declaredMethods[i];
			    if(method.getName().equals("from_int") && 
			            method.getReturnType().equals(cls)) {
		            Class[] parms = method.getParameterTypes();
		            if(parms.length == 1) {
		                if(parms[0].getName().equals("int")) {
		                    isEnumeration = true;
		                    break;
		                }
		            }
			    }
		    }
		}

		if (!isEnumeration) {
			return false;
		}
		else {
			// The repository key comes from the full Java name, while the enum body uses the
			// simple name.
			String idlname = JIDLGenerator.convertJavaPackage2IDLModule(cls.getName());
			JIDebug.logmsgL3("Enum "+idlname);
			PrintWriter pw;
			String packageremovedname = JIDLGenerator.removeJavaPackage(cls.getName());
			ByteArrayOutputStream bytearrayos = null;
			bytearrayos = new ByteArrayOutputStream(1024 * 1);
			pw = new PrintWriter(bytearrayos);
			
			pw.write(
				"enum " + packageremovedname + "{ ");

			Field fields[];
			try {
				fields = cls.getFields();
			} catch (java.lang.SecurityException e) {
				return false;
			}
			boolean anyDeclaredConst = false;
			boolean first = true;
			java.lang.reflect.Field tmp;
			for (int i = 0; i < fields.length; i++) {
				tmp = fields[i];
				int modifiers = tmp.getModifiers();
				// Each constant is a public static final field of the class's own type that also
				// has a companion field named "_" plus its name. For example, RED is listed only
				// if _RED exists; otherwise the lookup error is printed and RED is left out.
				if (tmp.getType().equals(cls)
					&& Modifier.isFinal(modifiers)
					&& Modifier.isPublic(modifiers)
					&& Modifier.isStatic(modifiers)) {
					try {
						cls.getField("_" + tmp.getName());
						if(!first)
							pw.write(", ");
						else
							first = false;
						pw.write(tmp.getName());
						
						anyDeclaredConst = true;
					} catch (NoSuchFieldException e) {
						System.out.println(e.toString());
					}

				}
			}
			pw.write("};\n");
			pw.flush();
			
			
			// Nothing is pushed when no constant qualified, but the class is still registered
			// below, so it is not examined again.
			if(anyDeclaredConst ) {
				// use ByteArray object to update Repository
				String consthdr = 
						"/** \n" + "** "
						+ "<!-- imported "
						+ cls.getName() + " --> \n"
						+ " **/\n";
				
				updateJaguarRepository(idlname, consthdr
				+ bytearrayos.toString());			
			}
			bytearrayos.reset();
			idlstructshash.put(cls.getName(), idlname);
			return true;
		}
	}

	/**
	 * Loads the bean class first, so an unloadable class fails even when no field names are set.
	 * Then it resolves each name in _CMPFields as a public field, in list order.
	 */
	private Field[] getCMPFields() throws JException {
		Class cls;
		Field fields[] = null;
		try {
			if (_classloader == null)
				cls = Class.forName(_ejbclassname);
			else
				cls = _classloader.loadClass(_ejbclassname);
				
			// Returns null when no field names were set.
			if (_CMPFields == null)
				return null;
			fields = new Field[_CMPFields.length];
			for (int i = 0; i < _CMPFields.length; i++) {
				try {
					fields[i] = cls.getField(_CMPFields[i]);
				} catch (Exception e) {
					String msg = "ERROR: Class " + _ejbclassname + "is missing field " + _CMPFields[i] + "...skipping this field";
					System.out.println(msg);
					// Any missing field aborts the whole lookup with a JException.
					throw new JException(msg + " : " + e);
				}
			}
		} catch (JException je) {
			throw je;
		} catch (Exception e) {
			System.out.println("ERROR: Class " + _ejbclassname + "could not be loaded" + e);
			throw new JException("ERROR: Class " + _ejbclassname + " could not be loaded : " + e);
		}
		return fields;
	}
	/**
	 * @return boolean
	 */
	private boolean genIDLCMPStruct() throws JException {
		// Builds the CMP struct named by _CMPStructName from the bean's listed fields. For
		// example, "shop.OrderData" gives the struct OrderData inside the module derived from
		// "shop", registered under that module plus "::OrderData".
		String idlname, interfacename, modulename, packageremovedname;
		Field fields[] = null;
		
		// Without a struct name or field list, there is nothing to build; the run still counts as
		// successful.
		if(_CMPStructName == null || _CMPFields == null)
			return true;

		idlname = _CMPStructName;
		modulename = JIDLGenerator.convertJavaPackage2IDLModule(JIDLGenerator.getJavaPackageName(idlname));
		packageremovedname = JIDLGenerator.removeJavaPackage(idlname);
		interfacename = modulename + "::" + packageremovedname;
		// Set before the duplicate check, so getCMPIDLName answers even when the struct already
		// existed.
		_CMPIDLName = interfacename;
		PrintWriter pw;
		ByteArrayOutputStream bytearrayos = null;
		bytearrayos = new ByteArrayOutputStream(1024 * 1);
		pw = new PrintWriter(bytearrayos);

		insertTabs(pw, _NumModules);
		if (((String) idlstructshash.get(idlname)) != null)
			return true;

		// Registered before the fields are walked, so a field type that leads back here stops at
		// the duplicate check.
		idlstructshash.put(idlname, interfacename);
		pw.write("struct " + packageremovedname + " {\n");
		fields = getCMPFields();

		for (int i = 0; i < fields.length; i++) {
			boolean hasseq = false;
			Class dclcls = fields[i].getType();

			// Field types are prepared the same way as method types: sequence, then struct, then
			// enum.
			hasseq = genIDLSequence(dclcls, modulename);
			if (!hasseq) {
				hasseq = genIDLStruct(dclcls);
			}
			if(!hasseq) {
				genIDLEnum(dclcls);
			}
			StringHolder idlstr =
				new StringHolder();
			StringHolder tmpholder =
				new StringHolder();
			try {
				MapJavatoIDLtype(dclcls.getName(), idlstr, tmpholder, idlstructshash, idlsequencehash, isEJB());
			} catch (JException soe) {
				// skip since fulltypename is not registered
				return false;
			}
			// String and binary fields are written with the component value types named here
			// instead of the plain IDL types.
			if(idlstr.value != null && idlstr.value.equals("string"))
				idlstr.value = "CtsComponents::StringValue";
			if(idlstr.value != null && idlstr.value.equals("BCD::Binary"))
				idlstr.value = "CtsComponents::BinaryValue";			
		
			insertTabs(pw, _NumModules + 1);
			pw.write(
				idlstr.value
					+ " "
					+ fields[i].getName()
					+ ";"
					+ "\n");
		} // for all declared fields
		// The struct is pushed under its scoped IDL name, with the full struct name in the header
		// comment.
		insertTabs(pw, _NumModules);
		pw.write("};\n");
		pw.flush();
		// use ByteArray object to update Repository

		updateJaguarRepository(interfacename, "/** \n" + idlname + " **/\n"
		+ bytearrayos.toString());
		bytearrayos.reset();
		return true;
	}

	/**
	 * Generates an IDL struct for a plain data class and registers it in idlstructshash. It
	 * returns true when the type needs no further handling and false only when a field type cannot
	 * be mapped.
	 */
	private boolean genIDLStruct(Class dclcls) throws JException {
		JIDebug.logmsgL3("genIDLStruct "+dclcls.getName());

		// Under data style 2 no structs are made, and the caller sees the type as handled.
		if(data_style != 1)
			return true;

		// byte's array skipped since byte array create nesting....
		if (dclcls.getName().endsWith("Holder"))
			return true;

		if(dclcls.isArray())
			return true;

		if(isPredefinedIDL(dclcls))
			return true;

		String idlname, interfacename, modulename, packageremovedname;

		// check if it is possible for mapping to IDL
		boolean isStruct = true;
		// The class must extend Object directly; interfaces and primitives, whose superclass is
		// null, fail at once.
		Class cls_sper = dclcls.getSuperclass();

		if (isStruct && cls_sper == null)
			isStruct = false;

		if (isStruct && cls_sper != Object.class)
			isStruct = false;

		if (isStruct)	{
			if (!(Modifier.isPublic(dclcls.getModifiers())))
				isStruct = false;
		}

		// a public 0-arguments constructor is required
		JIDebug.logmsgL3("genIDLStruct - checking for 0-arg constructor");
		// The class qualifies only with a public constructor that takes no arguments and declares
		// no exceptions.
		if (isStruct) {
			isStruct = false;
			Constructor[] constrs = dclcls.getConstructors();
			for (int i = 0; i < constrs.length; i++) {
				Constructor constr = constrs[i];
				if(constr.getParameterTypes().length == 0 &&
					     constr.getExceptionTypes().length == 0 && Modifier.isPublic(constr.getModifiers())) {
					isStruct = true;
					break;
				}
			}
		}

		// every declared field must be public
		if (isStruct) {
			// getDeclaredFields also returns static fields, so a single non-public static field
			// rules out the struct too.
			Field[] dclfields = dclcls.getDeclaredFields();
			for (int i = 0; i < dclfields.length; i++) {
				if (!(Modifier.isPublic(dclfields[i].getModifiers()))) {
					isStruct = false;
					break;
				}
			}
		}

		if (isStruct) {
			JIDebug.logmsgL3("genIDLStruct - can map to Struct");
		}
		else {
			JIDebug.logmsgL3("genIDLStruct - cannot map to Struct");
		}		

		modulename = JIDLGenerator.convertJavaPackage2IDLModule(JIDLGenerator.getJavaPackageName(dclcls.getName()));
		packageremovedname = JIDLGenerator.removeJavaPackage(dclcls.getName());
		interfacename = modulename + "::" + packageremovedname;

		// A class that is neither a struct nor an enum is recorded under its own Java name, so
		// later calls return at once without checking it again.
		if (!isStruct) { // "map to" enumeration instead
			if(genIDLEnum(dclcls))
				return true;
			else {
				if (((String) idlstructshash.get(dclcls.getName())) != null)
					return true;

				idlstructshash.put(dclcls.getName(), dclcls.getName());
				return true;
			}
		}
		else {
			PrintWriter pw;

			ByteArrayOutputStream bytearrayos = null;
			bytearrayos = new ByteArrayOutputStream(1024 * 1);
			pw = new PrintWriter(bytearrayos);

			insertTabs(pw, _NumModules);
			// The duplicate check runs only here, so an already generated struct is never written
			// twice.
			if (((String) idlstructshash.get(dclcls.getName())) != null)
				return true;
	
			// Registered before the fields are walked; a field whose type refers back to this
			// class through another class then ends at the check above.
			idlstructshash.put(dclcls.getName(), interfacename);
	
			pw.write("struct " + packageremovedname + " {\n");
	
			java.lang.reflect.Field dclfields[] = dclcls.getDeclaredFields();
			for (int i = 0; i < dclfields.length; i++) {
				boolean hasseq = false;
				Class dclcls2 = dclfields[i].getType();
	
				hasseq = genIDLSequence(dclcls2, modulename);
				if (!hasseq && dclcls != dclcls2) { // no recursion on fields of the struct's own type
					hasseq = genIDLStruct(dclcls2);
				}
				if(!hasseq) {
					genIDLEnum(dclcls2);
				}
				StringHolder idlstr = new StringHolder();
				StringHolder tmpholder = new StringHolder();
				// If a field type cannot be mapped, the struct is not pushed, but its hash entry
				// stays.
				try {
					MapJavatoIDLtype(dclcls2.getName(), idlstr, tmpholder, idlstructshash, idlsequencehash, isEJB());
				} catch (JException soe) {
					// skip since fulltypename is not registered
					return false;
				}
	
				insertTabs(pw, _NumModules + 1);
				pw.write(
					idlstr.value
						+ " "
						+ dclfields[i].getName()
						+ ";"
						+ "\n");
			} // for all declared fields
			insertTabs(pw, _NumModules);
			pw.write("};\n");
			pw.flush();

			// use ByteArray object to update Repository
			String consthdr = 
					"/** \n" + "** "
					+ "<!-- imported "
					+ dclcls.getName() + " --> \n"
					+ " **/\n";
			updateJaguarRepository(
						interfacename,
						consthdr + bytearrayos.toString());
			bytearrayos.reset();
			return true;
		}
	}

	/**
	 * True when any of the three EJB generation flags is set.
	 */
	private boolean isEJB() {
		if (GENEJBHOMEINTERFACE == false
			&& GENEJBREMOTEINTERFACE == false
			&& GENEJBCMPSTRUCT == false)
			return false;
		else
			return true;
	}
	
	/**
	 * @param methods
	 */
	public void setEJBMethods(Method[] methods) {
		this.AllEJBMthds = methods;	
	}
	
	/**
	 * Matches by name only, so every overload of a listed name is excluded. The scan stops at the
	 * first null entry, so names after it are ignored.
	 */
	private boolean isEJBMethod(Method mthd) {
		
		if (AllEJBMthds == null){			
			return false;
		}
		
		for (int index = 0; index < AllEJBMthds.length; index++) {			
			Method m = AllEJBMthds[index];
			if (m != null){				
				if (m.getName().equals(mthd.getName()))
					return true;
			}
			else
				break;
		}
		
		return false;
	}

	public void setPrimaryKeyClassName(String pkclassname) {
		this._primarykeyclassname = pkclassname;
	}
	
	private void genIDLMethods() throws JException {
		
		boolean ejb = isEJB();
		
		JIDLMethodNames idlmethodnames = new JIDLMethodNames(_Methods);
		String idlseqremoteinterface = "";
		String idlremoteinterface = "";
		
		// For an entity home, the primary key IDL type and a one-dimensional sequence typedef of
		// it are needed by the finders.
		if(GENEJBHOMEINTERFACE && ENTITYBEAN) {
		  // get the primarykeys too
			StringHolder idlstr =
				new StringHolder();
			StringHolder tmpholder =
				new StringHolder();
		  JIDebug.logmsgL3("primary key class name "+_primarykeyclassname);
			try {
				// The primary key type must map, so any failure is rethrown to the caller.
				MapJavatoIDLtype(
					_primarykeyclassname,
					idlstr,
					tmpholder,
						idlstructshash,
						idlsequencehash,
						ejb);
			} catch (JException soe) {
				// the primary key type is required below
				throw soe;
			}
		  _primarykeyidl = idlstr.value;

  		  JIDebug.logmsgL3("primary key IDL type "+_primarykeyidl);
		  String pktype = _primarykeyidl;
		  // The typedef takes the last name segment, e.g. "Shop::OrderKey" gives "OrderKey1dSeq",
		  // and is registered as ModuleName::OrderKey1dSeq.
		  if(_primarykeyidl.indexOf(":") != -1){
			_primarykeyseqidl = _primarykeyidl.substring(_primarykeyidl.lastIndexOf(':')+1,
														_primarykeyidl.length())+"1dSeq";
			updateJaguarRepository(ModuleName+"::" +
									  _primarykeyseqidl,
									  "typedef sequence < " + 
									  pktype + 
									  " > " + 
									  _primarykeyseqidl + 
									  ";");
		  }
		  else if(_primarykeyidl.indexOf(".") != -1){
			_primarykeyseqidl = _primarykeyidl.substring(_primarykeyidl.lastIndexOf('.')+1,
														_primarykeyidl.length())+"1dSeq";
			updateJaguarRepository(ModuleName+"::" +
									  _primarykeyseqidl,
									  "typedef sequence < " + 
									  pktype + 
									  " > " + 
									  _primarykeyseqidl + 
									  ";");
		  }
		  else {
			// An unscoped type such as "string" gives "string1dSeq".
			_primarykeyseqidl = _primarykeyidl + "1dSeq";
			pktype = _primarykeyidl;
			updateJaguarRepository(ModuleName + "::" 
										+ _primarykeyseqidl, 
								   "typedef sequence < " 
										+ pktype 
										+ " > " 
										+ _primarykeyseqidl 
										+ ";");
		  }
  		  // From here on, the field holds the module-qualified name that getPrimaryKeysIDL
  		  // returns.
  		  _primarykeyseqidl = ModuleName + "::" + _primarykeyseqidl;
		}
		if(GENEJBHOMEINTERFACE) {
		  // map the remote interface too as a sequence typedef
		  String remoteinterface = _remoteinterfaceclassname;
		  // A remote interface name without a package is doubled, e.g. "Account" becomes
		  // "Account.Account", so it gets a module part.
		  if(_remoteinterfaceclassname.indexOf('.') == -1)
		         remoteinterface = _remoteinterfaceclassname+ "." +_remoteinterfaceclassname;

		  String tmpidlname = JIDLGenerator.replaceJavaPackageSeparator(remoteinterface, "::");
		  // The list typedef takes the last segment plus "List", e.g. "AccountList", and finders
		  // returning collections use it as their return type.
		  String seqidlname = tmpidlname.substring(tmpidlname.lastIndexOf(':')+1,
												tmpidlname.length())+"List";
		  updateJaguarRepository(ModuleName+"::" + seqidlname,
								  "typedef sequence < ::" + 
								  tmpidlname + 
								  " > " + 
								  seqidlname + 
								  ";");
		  idlseqremoteinterface = "::"+ModuleName + "::" + seqidlname;
		  idlremoteinterface = "::"+tmpidlname;
		  _remoteinterfaceidlseq = idlseqremoteinterface;
				
		}
		for (int i = 0; i < _Methods.length; i++) {
			boolean skipmethod = false;
			Method method = _Methods[i];
			
			String classname = method.getDeclaringClass().getName(); // class too
			// owning
			// method
			if (classname.equals("java.lang.Object"))
				continue; // skip java.lang.Object
	
			// Component lifecycle methods never appear as operations.
			if (method.getName().equals("activate"))
				continue;
			if (method.getName().equals("deactivate"))
				continue;
			if (method.getName().equals("destroy"))
				continue;
			if(method.getName().equals("canReuse"))
				continue;
			// if its a home method, then skip things that are for EJB class
			// only
			if(GENEJBHOMEINTERFACE) {
			 // An entity home emits only create and find methods; a session home emits only create
			 // methods.
			 if(ENTITYBEAN) {
				// only create and find methods
				if(! (method.getName().equals("create") || method.getName().equals("ejbCreate") ||
					method.getName().startsWith("find") || method.getName().startsWith("ejbFind"))) {
					continue;
				}
			 }
			 else {
				// only create methods
				if(! (method.getName().equals("create") || method.getName().equals("ejbCreate"))) {
					continue;
				}
			 }
			}
			// create methods are left out of the remote interface
			if(GENEJBREMOTEINTERFACE) {
				// A remote interface leaves out create methods, which belong to the home.
				if(method.getName().equals("create") || method.getName().equals("ejbCreate"))
					continue;
			}
			// Methods named in the list set by setEJBMethods are left out.
			if(isEJBMethod(method)) {
				continue;
			}

			Class parmclasses[] = null;
			Class dclcls = method.getReturnType(); // return type of a method

            // Make sure we can map Return type okay else skip this method
			StringHolder idlstr =
				new StringHolder();
			StringHolder tmpholder =
				new StringHolder();

			// The return type is mapped before anything is written, so a method with an unmappable
			// return type leaves no trace in the interface.
			try {
				MapJavatoIDLtype(
					dclcls.getName(),
					idlstr,
					tmpholder,
					idlstructshash,
					idlsequencehash,
					ejb);
			} catch (JException soe) {
				// error, also record in informational response
				SkippedMethodMsgs.addElement(
					METHOD
						+ method.getName()
						+ REASON
						+ "Bad Return type "
						+ dclcls.getName());
				continue;
			}

			// Home create and find methods return the remote interface, or its list typedef for
			// Enumeration or Collection results, instead of their Java type.
			if(GENEJBHOMEINTERFACE && (method.getName().startsWith("find") || method.getName().equals("create"))) {
				if(dclcls.getName().endsWith("Collection"))
				  _isPrimaryKeysACollection= true;
				// add the method to the finder list
				boolean finder = method.getName().startsWith("find");
				// Turns a finder name into its bean-side form, e.g. "findByName" becomes
				// "ejbFindByName".
				if (finder)
					_findermthds += ("ejbF" + method.getName().substring(1));
				if(dclcls.getName().endsWith("Enumeration") || 
				    dclcls.getName().endsWith("Collection")) { 
				  if (finder)
				    _findermthds += FLAGS_ENUMERATION;
				  idlstr.value = idlseqremoteinterface;
				}
				else {
				  if (finder)
				    _findermthds += FLAGS_KEY;
				  idlstr.value = idlremoteinterface;
				}
				if (finder)
					_findermthds += ",";
			}
			
			// Parameters are written to the temporary buffer first, so a parameter failure can
			// discard the whole operation.
			parmclasses = method.getParameterTypes();
			for (int j = 0; j < parmclasses.length; j++) {
                String parmtype = parmclasses[j].getName(); // for datatypes...
                // generate the code into temp buffer b4 writing to the real interface buffer
				StringHolder idlparmstr = new StringHolder();
				StringHolder tmpparmholder =
					new StringHolder();
				boolean errorGen = false;

				try {
					MapJavatoIDLtype(
						parmtype,
						idlparmstr,
						tmpparmholder,
						idlstructshash,
						idlsequencehash,
						ejb);
				} catch (JException e) {
					errorGen = true;
					e.printStackTrace();

					// also record in informational response
					SkippedMethodMsgs.addElement(
						METHOD
							+ method.getName()
							+ REASON
							+ "Bad Parameter type "
							+ parmclasses[j].getName());
					skipmethod = true;
					break;
				}
				if (!errorGen) {
					for (int iLoop = 0;
								iLoop < _NumModules + 2;
								iLoop++)
						_idltmpout.write("\t");
					// Each parameter becomes "<mode> <type> pN", with the mode taken lowercased
					// from the second holder and N being its position, e.g. "in long p0".
					_idltmpout.write(
							tmpparmholder.value.toLowerCase() + " " + idlparmstr.value + " " + "p" + j);
					
					// The last parameter ends with a newline only, with no comma.
					if (j + 1 != parmclasses.length){
							_idltmpout.println(",");
					}
					else {
						_idltmpout.write("\n");
					}
				} else {
					System.out.println(
						METHOD
							+ method.getName()
							+ REASON
							+ "Bad Parameter type "
							+ parmclasses[j].getName());
					resetTmpbuffer();
				}
			} // for all parameter classes
			// Both the flush and the reset are needed so that no partial parameter list is carried
			// into the next method.
			if (skipmethod) {
				_idltmpout.flush();
				resetTmpbuffer();
				continue;
			}

			// Obtain IDL Mapping for ret types
			String returntypestr = idlstr.value;

			// An empty mapped return type is written as void.
			if (returntypestr.length() == 0) {
				returntypestr = "void";
				idlstr.value = "void";
			}

			insertTabs(_idlintfout, _NumModules + 1);
			_idlintfout.write(returntypestr + " ");
			// print mapping
			String methodname = "";
			methodname = idlmethodnames.getIDLMethodName(method, ejb);
			// Home operations lose an "ejb" prefix, e.g. "ejbFindAll" becomes "FindAll".
			if(GENEJBHOMEINTERFACE) {
				if(methodname.startsWith("ejb"))
				  methodname = methodname.substring(3, methodname.length());
			}
			_idlintfout.println(methodname + "(");
			// Flushing before reading the buffer makes sure every buffered parameter line is
			// copied into the operation.
			_idltmpout.flush();
			_idlintfout.write(getTmpbufferAsString());
			resetTmpbuffer();
			
			insertTabs(_idlintfout, _NumModules + 1);
			_idlintfout.write(")");
			
			Class exceptypes[] =
				method.getExceptionTypes(); // throws exceptions....
			boolean exceptionAdded = false;
			// Only exceptions registered by genIDLException appear, so skipped ones such as
			// RemoteException are left out. Two registered exceptions give " raises (A,B)".
			for (int jj = 0; jj < exceptypes.length; jj++) {
				String idlexception = 
						(String) idlexceptionhash.get(exceptypes[jj].getName());
				if (idlexception != null) {
					if (!exceptionAdded) {
						insertTabs(_idlintfout, _NumModules + 1);
						_idlintfout.write(" raises (");
						exceptionAdded = true;
						_idlintfout.write(idlexception);
					} else
						_idlintfout.write("," + idlexception);
				} // if Exception found after new
			} // for all throw exceptions
			// purposefully outside the loop...
			if (exceptionAdded)
				_idlintfout.write(")");

			_idlintfout.println(";");
		} // for all methods
		// Removes the comma left after the last finder entry.
		if (ENTITYBEAN) {
			// drop the trailing ','
			_findermthds = _findermthds.substring(0, _findermthds.length()-1);
		}
	}

	public String getFinderMethodsStr() {
	 return _findermthds;
	}
	
	public String getPrimaryKeyIDL() {
		return _primarykeyidl;
	}

	public String getPrimaryKeysIDL() {
		return _primarykeyseqidl;
	}

	public void setRemoteInterfaceClassName(String remoteinterface) {
		_remoteinterfaceclassname = remoteinterface;
	}

	/**
	 * Decides whether a thrown type becomes an IDL exception. JException and its subclasses switch
	 * the run to data style 2, and RemoteException and EJBException are ignored. Other types
	 * become IDL exceptions only if their superclass chain reaches UserException or Exception.
	 */
	protected void genIDLException(Class dclcls)  throws JException
	{

		boolean isExcep = false;
		Class dclcls2;
		Class supercls;

		// a JException switches to data style 2
		if( dclcls.getName().equals("com.sybase.jaguar.util.JException") )	{
			data_style = 2;
			return;
		}
		
		if(dclcls.getName().equals("java.rmi.RemoteException"))
			return;
		if(dclcls.getName().equals("javax.ejb.EJBException"))
			return;

		dclcls2 = dclcls;
		// Walks up the chain, e.g. a subclass of IOException reaches Exception in two steps. A
		// chain that ends at Throwable without passing Exception, such as an Error subclass,
		// generates nothing.
		while ( (dclcls2.getSuperclass()) != null)	{
			supercls = dclcls2.getSuperclass();
			if( supercls.getName().equals("org.omg.CORBA.UserException") )	{
				isExcep = true;
				break;
			}
			else {
				if( supercls.getName().equals("java.lang.Exception") )	{
					isExcep = true;
					break;
				}
				else	{
					if (supercls.getName().equals("com.sybase.jaguar.util.JException"))	{
						data_style = 2;
						return;
					}
				}

			}

			dclcls2 = supercls;
		}

		if(!isExcep) return;

		genSubIDLException(dclcls);
	}

	/**
	 * Writes one exception body built from the public non-final fields, then pushes it under its
	 * scoped name and clears the shared exception buffer for the next one.
	 */
	private void genSubIDLException(Class dclcls) throws JException {
		Class dclcls3;
		String modulename;

		if (dclcls.getName().equals("org.omg.CORBA.UserException"))
			return;

		dclcls3 = dclcls.getSuperclass();

		// Already registered exceptions are written only once.
		if(idlexceptionhash.get(dclcls.getName()) != null)
			return;
		// EJB exceptions map to the predefined CtsComponents exceptions
		if(dclcls.getName().equals("javax.ejb.CreateException")) {
			idlexceptionhash.put(
				"javax.ejb.CreateException",
				"CtsComponents::CreateException");
			return;
		}
		if(dclcls.getName().equals("javax.ejb.RemoveException")) {
			idlexceptionhash.put(
				"javax.ejb.RemoveException",
				"CtsComponents::RemoveException");
			return;
		}
		if(dclcls.getName().equals("javax.ejb.FinderException")) {
			idlexceptionhash.put(
				"javax.ejb.FinderException",
				"CtsComponents::FinderException");
			return;
		}
		// Duplicate-key and object-not-found exceptions share the predefined create and finder
		// exception names.
		if(dclcls.getName().equals("javax.ejb.DuplicateKeyException")) {
			idlexceptionhash.put(
				"javax.ejb.DuplicateKeyException",
				"CtsComponents::CreateException");
			return;
		}
		if(dclcls.getName().equals("javax.ejb.ObjectNotFoundException")) {
			idlexceptionhash.put(
				"javax.ejb.ObjectNotFoundException",
				"CtsComponents::FinderException");
			return;
		}

		insertTabs(_idlexcptnout, _NumModules);
		String packageremovedname = JIDLGenerator.removeJavaPackage(dclcls.getName());
		modulename =
			JIDLGenerator.convertJavaPackage2IDLModule(JIDLGenerator.getJavaPackageName(dclcls.getName()));
		String idlexceptionname = modulename + "::" + packageremovedname;
		// Registered before the body is written, so a field type that refers back to this
		// exception does not generate it again.
		idlexceptionhash.put(dclcls.getName(), idlexceptionname);	

		_idlexcptnout.write("exception " + packageremovedname + " {\n");

		Field dclfields[] = dclcls.getFields();
		boolean messagefound = false;
		
		for (int i = 0; i < dclfields.length; i++) {
			Class dclcls4;

			int modifiers = dclfields[i].getModifiers();
			if (Modifier.isPrivate(modifiers))
				continue; // just ignore privates as not accesible
			// Final fields are skipped, so constants never become exception members.
			if (Modifier.isFinal(modifiers))
				continue;
			insertTabs(_idlexcptnout, _NumModules + 1);
			StringHolder idlstr = new StringHolder();
			StringHolder tmpholder = new StringHolder();

			dclcls4 = dclfields[i].getType();
			boolean hasseq = genIDLSequence(dclcls4, modulename);
			if (!hasseq) {
				hasseq = genIDLStruct(dclcls4);
			}
			if(!hasseq) {
				genIDLEnum(dclcls4);
			}
			
			// If a field type cannot be mapped, the field is still written, using whatever value
			// the holder has.
			try {
				MapJavatoIDLtype(dclcls4.getName(), idlstr, tmpholder, idlstructshash, idlsequencehash, isEJB());			
			} catch (JException soe) {
				// skip since fulltypename is not registered
			}

			_idlexcptnout.write(
				idlstr.value
					+ " "
					+ dclfields[i].getName()
					+ ";"
					+ "\n");
			if (dclfields[i].getName().equals("message"))
				messagefound = true;
		} // for all declared fields
		if (dclcls3 != null
			&& dclcls3.getName().equals("java.lang.Exception")) {
			if (!messagefound) {
				// direct subclasses of Exception always carry a message
				insertTabs(_idlexcptnout, _NumModules + 1);
				_idlexcptnout.write("string message;\n");
			}
		}
		insertTabs(_idlexcptnout, _NumModules);
		_idlexcptnout.write("};\n");
		_idlexcptnout.flush();
		
		// without a message field, a String constructor marks
		// the message as implicit
		String stringconst = "";
		// When no message field was found, a single-String constructor adds an implicit-message
		// line to the header comment.
		if (!messagefound && dclcls3 != null
			&& dclcls3.getName().equals("java.lang.Exception")) {
			Constructor contrs[] = dclcls.getDeclaredConstructors();
			for (int i = 0; i < contrs.length; i++) {
				Constructor cntr = contrs[i];
				Class parmtypes[] = cntr.getParameterTypes();
				if (parmtypes.length == 1
					&& parmtypes[0].getName().equals("java.lang.String"))
					stringconst =
						stringconst
							+ "** "
							+ IMPLICITMSG_PROPERTY
							+ "message -->\n";
			}
		}
		// use ByteArray object to update Repository
		String consthdr = 
				"/** \n" + "** "
				+ "<!-- imported "
				+ dclcls.getName() + " -->\n"
				+ stringconst
				+ " **/\n";
		// The exception is stored together with its import header, which carries the Java class
		// name.
		updateJaguarRepository(
			idlexceptionname,
			consthdr + idlexcptnbytearray.toString());
		idlexcptnbytearray.reset();
	}

	public Vector getSkippedMethodMsgs() {
		return SkippedMethodMsgs;
	}

}
