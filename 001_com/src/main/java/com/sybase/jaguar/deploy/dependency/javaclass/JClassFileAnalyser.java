package com.sybase.jaguar.deploy.dependency.javaclass;

import com.sybase.jaguar.deploy.dependency.JClassFileReader;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Parses a class file's header and constant pool, then collects the names of the non-standard
 * classes it refers to, recursively.
 */
public class JClassFileAnalyser implements ClassConstants
{
    JClassFileReader ClassFileReader;
    DataInputStream ClassStream;
    String ClassName;

    int magic;
    int minor_version;
    int major_version;
    int constant_pool_count;
    /**
     * Index 0 is never filled, and the slot after each Long or Double stays null.
     */
    Constant[] constant_pool;

    int access_flags;
    int this_class;
    int super_class;
    
    /**
     * Prefix lists used by isStandardJavaClass; set once by the static initializer.
     */
    private static String[] stdClasses = null;
    private static String[] includeClasses = null;

    static
    {
	// read the excluded and included package prefixes
	// from the ExemptPkgs.props file
	// this will be used in isStandardJavaClass() to find out
	// if a class is a standard java class
	try {
	    // If the property is unset, the path starts with "null", the open fails, and the built-in
	    // lists below are used.
	    String jaguarHome=System.getProperty("JAGUAR");
	    FileInputStream fis = 
		new FileInputStream(jaguarHome + 
				    "/html/classes/ExemptPkgs.props");
	    
	    Properties p=new Properties();
	    p.load(fis);
	    String excludeString = p.getProperty("EXCLUDE");
	    String includeString = p.getProperty("INCLUDE");
	    
	    StringTokenizer s = new StringTokenizer(excludeString, ",");
	    stdClasses = new String[s.countTokens()];
	    int j = 0;
	    while (s.hasMoreTokens()) {
		stdClasses[j] = s.nextToken();
		j++;
	    }	   

	    s = new StringTokenizer(includeString, ",");
	    includeClasses = new String[s.countTokens()];
	    j = 0;
	    while (s.hasMoreTokens()) {
		includeClasses[j] = s.nextToken();
		j++;
	    }
	} catch (IOException e) {	
	    // Fallback used when the props file cannot be read.
	    String excl[] = {"java.", "javax.", "BCD.", "CTS.", 
			     "CtsComponents.", "CtsSecurity.", "CtsServices.",
			     "MJD.", "SessionManager.", "TabularResults.", 
			     "org.", "com.sun.", "com.sybase."};
	    stdClasses = new String[excl.length];
	    int j;
	    for (j = 0; j < excl.length; j++) {
		stdClasses[j] = excl[j];
	    }	    

	    String incl[] = { "com.sybase.jaguar.test.", "com.sun.cts.", 
			      "com.sun.estore."};
	    includeClasses = new String[incl.length];
	    for (j = 0; j < incl.length; j++) {
		includeClasses[j] = incl[j];
	    }	    
	}
    }  

    /**
     * No I/O here; the class is opened through the reader in readClass.
     */
    public JClassFileAnalyser(String classname, JClassFileReader reader)
    {
	ClassFileReader = reader;
	ClassName = classname;
    }

    /**
     * With this constructor ClassName stays null.
     */
    public JClassFileAnalyser(InputStream instream, JClassFileReader reader)
    {
	ClassFileReader = reader;
	ClassStream = new DataInputStream(new BufferedInputStream(instream));
    }


    public void readClass() throws IOException, 
				   ClassNotFoundException, 
				   ClassFormatError
    {
	// Opened only now, so the name-based constructor does no I/O.
	if (ClassStream == null)
	    ClassStream = new DataInputStream(new BufferedInputStream(
						ClassFileReader.getInputStream(ClassName) 
						));

	// get Magic
	int magic = ClassStream.readInt();
	if (magic != 0xcafebabe)
	{
	    throw new ClassFormatError("Not a java class file - magic not found ");
	}
	// get minor_version
	minor_version = ClassStream.readUnsignedShort();
	//get major_version
	major_version = ClassStream.readUnsignedShort();
	// Only versions up to 45.3 are accepted; anything newer is reported as a format error.
	if ((minor_version > 3) || (major_version > 45))
	{
	    // version number not valid
	    throw new ClassFormatError("version number not valid");
	}
	// get constant_pool_count;
	constant_pool_count = ClassStream.readUnsignedShort();
	// The count is one more than the number of entries, because slot 0 is unused.
	constant_pool = new Constant[constant_pool_count];
	// read up to constant_pool_count in the constant pool
	for (int i=1; i < constant_pool.length; i++)
	{
	    byte tag = ClassStream.readByte();
	    switch (tag)
	    {
		case 7: // CONSTANT_Class
		    constant_pool[i] = new ClassConstant(ClassStream);
		    break;
		case 9: // CONSTANT_Fieldref
		    constant_pool[i] = new FieldrefConstant(ClassStream);
		    break;
		case 11: // CONSTANT_InterfaceMethodref
		    constant_pool[i] = new InterfaceMethodrefConstant(ClassStream);
		    break;
		case 10: // CONSTANT_Methodref
		    constant_pool[i] = new MethodrefConstant(ClassStream);
		    break;
		case 8: // CONSTANT_String
		    constant_pool[i] = new StringConstant(ClassStream);
		    break;
		case 3: // CONSTANT_Integer
		    constant_pool[i] = new IntegerConstant(ClassStream);
		    break;
		case 4: // CONSTANT_Float
		    constant_pool[i] = new FloatConstant(ClassStream);
		    break;
		case 5: // CONSTANT_Long
		    constant_pool[i] = new LongConstant(ClassStream);
		    // The next slot belongs to this entry. Leaving it null keeps later indices aligned
		    // with the file's numbering.
		    i++;   // this takes two slots
		    break;
		case 6: // CONSTANT_Double
		    constant_pool[i] = new DoubleConstant(ClassStream);
		    i++;   // this takes two slots
		    break;
		case 12: // CONSTANT_NameAndType
		    constant_pool[i] = new NameAndTypeConstant(ClassStream);
		    break;
		case 1: // CONSTANT_Utf8
		    constant_pool[i] = new Utf8Constant(ClassStream);
		    break;
		default:
		    // should never happen
		    throw new ClassFormatError("Invalid constant type in constant pool: "
			+tag);
	    }
	}
	// Read right after the pool. The remaining fields, methods and attributes are never parsed.
	access_flags = ClassStream.readUnsignedShort();
	this_class = ClassStream.readUnsignedShort();
	super_class = ClassStream.readUnsignedShort();
    }

    public String getThisClassName()
    {
	// this_class indexes a Class entry whose name_index indexes a Utf8 entry; e.g. "com/x/A"
	// becomes "com.x.A".
	int nameIndex = ((ClassConstant)
			constant_pool[this_class]).
			getNameIndex();
	Utf8Constant name = (Utf8Constant) constant_pool[nameIndex];
	return (new String(name.getValue())).replace('/', '.');
    }

    public String getSuperClassName()
    {
	int nameIndex = ((ClassConstant)
			constant_pool[super_class]).
			getNameIndex();
	Utf8Constant name = (Utf8Constant) constant_pool[nameIndex];
	return (new String(name.getValue())).replace('/', '.');
    }


    /**
     * An excluded prefix marks a class standard, but any matching include prefix overrides that.
     * With the built-in lists, "com.sun.cts.T" matches "com.sun." yet returns false.
     */
    public static boolean isStandardJavaClass(String fullClassName)
    {
		boolean attr = false;
		for(int i=0; i<stdClasses.length; i++) {
			if (fullClassName.startsWith(stdClasses[i])) {
				attr = true;
			}
		}
		for(int i=0; i < includeClasses.length; i++) {
			if (fullClassName.startsWith(includeClasses[i])) {
				attr = false;
			}
		}
		return attr;
    }

    /**
     * Adds this class and everything reachable from it to classnames, with the dotted name as both
     * key and value; a standard class adds nothing.
     */
    public void getDependentClasses(Hashtable classnames)
	throws IOException, ClassFormatError, ClassNotFoundException
    {
		Utf8Constant name;
		if (ClassName != null && isStandardJavaClass(ClassName))
			return;
		// let's open each class and read each one so we can get the self
		// and all other classes that are related
		readClass();
		// record this class itself
		classnames.put(this.getThisClassName(), this.getThisClassName());
		// search the constant pool for any reference to other classes.
		// these classes are in UTF8. Therefore, the absolute path to the
		// class is produced by replacing '/' with '.'.
		for (int i=1; i < constant_pool.length; i++)
		{
			Constant c = constant_pool[i];
			if (c.getTag() == 7) // CONSTANT_Class
			{
			// get the constant referenced by name_index
			int index = ((ClassConstant)c).getNameIndex();
			// Name indices outside 1..count-1 are skipped rather than looked up.
			if ((index == 0) || (index > constant_pool_count-1))
				// this should never happen, but just in case...
				continue;
			// we check to see if this is the self class
			if ( index != (this_class) )
			{
				// this is reference to a real class so we will keep it
				// extract the string for this file
				name = (Utf8Constant) constant_pool[index];
				String clazz= (new String(name.getValue())).replace('/', '.');
				// Names starting with '[' are array types and are not followed.
				if (!clazz.startsWith("[") // array
					&& !isStandardJavaClass(clazz))
				{
						// Classes are recorded before their dependencies are walked, so a cycle
						// stops here instead of recursing forever.
						if (!classnames.containsKey(clazz))
						{
							// we find a new one that we can add
							// this can be a class or interface
							// so we constract a new JClassFileAnalyser to
							// explore its information
							// then we recursively call getDependentClasses()
							JClassFileAnalyser a = new JClassFileAnalyser(clazz, ClassFileReader);
							a.getDependentClasses(classnames);
						}
				}
			}
			}
			if (c.getTag() == 1) // CONSTANT_Utf8
			{
	    	/* read method signatures */
				name = (Utf8Constant)c;
				String clazz = new String(name.getValue());
				// Utf8 strings starting with '(' are treated as method descriptors.
				if (clazz.length()>0 && clazz.charAt(0) == '(') {
		    		/* this could be a method signature */
		    		analyseClassesInString(classnames, clazz);
				}
			}	
		    // CONSTANT_Double and CONSTANT_Long take two slots
		    if (c.getTag() == 6 || c.getTag() == 5) {
				// Skips the empty second slot of a Long or Double, which is null and would fail
				// getTag.
				i++;
		    }	
		}
    }
	
	// extract all class names in string str and store them to the classnames
	private void analyseClassesInString(Hashtable classnames, String str) 
			throws IOException, ClassFormatError, ClassNotFoundException {
		/* extract classes in string format */
		String clazz;
		// A class reference in a descriptor is 'L' + internal name + ';'. e.g.
		// "(Ljava/lang/String;)Lcom/x/B;" yields java.lang.String (standard, skipped) and com.x.B.
		int begidx = 0;
		int endidx = 0;
		while (begidx < str.length()) { 
			int idx = str.indexOf('L', begidx); 
			if (idx < 0) break;
			else { /* extract class */
				endidx = str.indexOf(';', idx);
				clazz = (str.substring(idx+1, 
				endidx)).replace('/', '.');
				if (!clazz.startsWith("[") // array
					&& !isStandardJavaClass(clazz)) {
					if (!classnames.containsKey(clazz)) {
						// we find a new one that we can add
						// this can be a class or interface
						// so we costruct an new JClassFileAnalyser to
						// explore its information
						// then we recursively call getDependentClasses()
						JClassFileAnalyser a = 
						 new JClassFileAnalyser(clazz, ClassFileReader);
			    		a.getDependentClasses(classnames);
					}
	    		}
	    		// Resume scanning after the ';' that ended this name.
	    		begidx = endidx + 1;
			}
		}
    }
}
