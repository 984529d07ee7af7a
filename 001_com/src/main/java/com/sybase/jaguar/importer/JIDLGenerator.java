/*
 * Builds CORBA IDL text for a Java class and stores it as module and interface definitions in a
 * Repository. A caller sets the class, repository, optional names and inheritance flag, then calls
 * openByteArrayFiles so the in-memory writers exist. parseModuleName derives ModuleName,
 * InterfaceName and the nesting depth from the class name, and loadClass picks the fields and
 * methods to map. createModule writes nested module blocks, and closeIDLInterface ends the text
 * written to _idlintfout; both store their text through updateJaguarRepository, which skips names
 * under the built-in modules. The static helpers turn Java class names and type signatures into
 * IDL scoped names, sequence names and parameter modes.
 */
package com.sybase.jaguar.importer;

import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.management.JPrimitiveTypes;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.UpdateError;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.StringHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The JIDLGenerator base class contains all the methods and structures required 
 * for IDL mapping of Java classes.
 *
 *
 * <BR> 
 * <H3>Description</H3>
 * JIDLGenerator provides a uniform mechanism for generating  IDL from different Java sources for Jaguar servers.
 */                                                                                                
public class JIDLGenerator { 
   
   /**
    * Separators used when assembling IDL text; DOUBLECOLON is the IDL scope separator used for
    * every module and interface name built here.
    */
   protected static final String DOT= ".";
   protected static final String COMMA= ",";
   protected static final String COLON= ":";
   protected static final String SEMI_COLON= ";";
   protected static final String DOUBLECOLON= "::";
   protected static final String FORWARDSLASH= "/";

   protected static final String OPEN_CURLY_BRACE= "{";
   protected static final String CLOSE_CURLY_BRACE= "}";
   protected static final String OPEN_ROUND_BRACE= "(";
   protected static final String CLOSE_ROUND_BRACE= ")";

   protected static final String TAB= "\t";
   protected static final String NL= "\n";
   protected static final String IN= "in";
   protected static final String  INOUT= "inout";
   protected static final String INTERFACE= "interface";
   protected static final String SPACE= " ";

   protected static final int TABS_INTERFACE_LEVEL=0;
   protected static final int TABS_METHOD_LEVEL=1;
   protected static final int TABS_METHOD_PARAM_LEVEL=2;

   protected static final String IDL_CONST= "const";
   protected static final String IDL_PUBLIC= "public";
   protected static final String IDL_PRIVATE= "";
   protected static final String IDL_PROTECTED= "";

   /**
    * JVM signature of byte[], which _MapJavatoIDLtype maps to BCD::Binary instead of a sequence.
    */
   protected static final String BYTESIGNATURE= "[B";
   protected static final String IDL_EXTENSION= ".idl";
   /**
    * Pieces of the header comment that closeIDLInterface puts in front of an interface body.
    */
   protected static final String OPEN_COMMENT= "/** \n";
   protected static final String CONTINUE_COMMENT= "** ";
   protected static final String IMPRTD_PROPERTY= "<!-- imported ";
   protected static final String CLOSE_COMMENT= " **/\n";

   /**
    * Each entry is written by addIncludes as #include "<entry>.idl", but only when createModule
    * runs with first set to true.
    */
   protected Vector includes_vector=	new Vector(16);
   protected Vector extends_vector	=new Vector(16);
   protected Vector entityVector; 
   protected Hashtable idlstructshash=		new Hashtable(); 
   protected Hashtable idlsequencehash=		new Hashtable(); 
   protected Hashtable idlexceptionhash=		new Hashtable(); 
   protected Hashtable idlmethodhash=		new Hashtable(); 
   /**
    * Top-level module names; checkupdate looks up only the first segment of a name here, so only
    * key presence matters.
    */
   protected Hashtable _builtin=		new Hashtable(); 

   /**
    * Module text goes to idlmodbytearray and interface text to idlintfbytearray; each is reset
    * after its text has been handed to the repository.
    */
   protected ByteArrayOutputStream idlmodbytearray;
   protected ByteArrayOutputStream idlintfbytearray;
   protected ByteArrayOutputStream idlexcptnbytearray;
   protected ByteArrayOutputStream idltmpbytearray;

   protected PrintWriter _idlmodout;
   protected PrintWriter _idlintfout;
   protected PrintWriter _idlexcptnout;
   protected PrintWriter _idltmpout;

   protected String _IDLDir= "";
   protected String _IDLFilename;
   /**
    * Module nesting depth, used as the tab count for the interface's closing brace;
    * parseModuleName adds one per package segment and createModule overwrites it when first is
    * true.
    */
   protected int _NumModules;
   protected String _IDLInterface;
   /**
    * Read by loadClass to choose between declared members and all public members.
    */
   protected boolean _inheritance= false;
   protected String ModuleName;
   protected String InterfaceName;
   protected String _IDLModuleName;
   protected String _IDLInterfaceName;
   protected Repository _Repository;
   protected Class _Class;
   protected Field[] _Fields;
   protected Method[] _Methods;

   /**
    * Every entry maps to Boolean.TRUE because checkupdate only tests whether a key is present.
    */
   public JIDLGenerator( ) {

	     _builtin.put("BCD",Boolean.TRUE);
	     _builtin.put("CosNaming",Boolean.TRUE);
	     _builtin.put("CTS",Boolean.TRUE);
	     _builtin.put("CtsComponents",Boolean.TRUE);
	     _builtin.put("CtsSecurity",Boolean.TRUE);
	     _builtin.put("CtsServices",Boolean.TRUE);
	     _builtin.put("JaguarServlet",Boolean.TRUE);
	     _builtin.put("MJD",Boolean.TRUE);
	     _builtin.put("Jaguar",Boolean.TRUE);
	     _builtin.put("Jaguar1",Boolean.TRUE);
	     _builtin.put("JaguarCOM",Boolean.TRUE);
	     _builtin.put("JaguarEJB",Boolean.TRUE);
	     _builtin.put("PBDebugger",Boolean.TRUE);
	     _builtin.put("SessionManager",Boolean.TRUE);
	     _builtin.put("TabularResults",Boolean.TRUE);
	     _builtin.put("TDS",Boolean.TRUE);
   }

   /**
    * The setters only store values; they must run before the methods that read them, such as
    * parseModuleName and the repository calls.
    */
   public void setIDLInterfaceName( String IDLInterfaceName ) {

	  _IDLInterfaceName= IDLInterfaceName;
	  return;
   }

   public void setIDLModuleName( String IDLModuleName ) {

	  _IDLModuleName= IDLModuleName;
	  return;
   }

   public void setIDLRepository( Repository IDLRepository ) {

	  _Repository= IDLRepository;
	  return;
   }

   /**
    * Must be set before loadClass, parseModuleName, setModuleJavaPackage or closeIDLInterface,
    * since each of them dereferences _Class.
    */
   public void setClassname( Class classname ) {

	  _Class= classname;
	  return;
   }

   public void setIDLDir( String IDLDir ) {

	  _IDLDir= IDLDir;
	  return;
   }

   public void setInheritance( boolean inheritance ) {

	  _inheritance= inheritance;
	  return;
   }


   /**
    * Forwards the flag to Repository.saveIDL and rewraps UpdateError as JException, so callers
    * deal with one exception type.
    */
   protected void switchIDLCompilation( boolean state ) throws JException {

	  try{
		 _Repository.saveIDL(state);
	  }
	  catch(UpdateError ue){
		 throw new JException(ue.toString());
	  }
   }

   /**
    * Records the package of _Class as a property of module ModuleName, so parseModuleName should
    * run first; for a.b.Foo the value is "~a.b". A class with no package returns without defining
    * anything.
    */
   protected void setModuleJavaPackage( ) throws JException {

	  String className = _Class.getName( );
	  int lastDot = className.lastIndexOf('.');

	  if (lastDot < 0 ) {
		 return;
	  }

	  String packageName = className.substring(0,lastDot);

	  Property[] properties = new Property[1];
	  properties[0] = new Property("com.sybase.jaguar.module.java.package","~"+packageName);

	  try{
		 _Repository.define("Module",ModuleName,properties);
	  }
	  catch(UpdateError uerr){
		 throw new JException(uerr.toString());
	  }
   }


   protected void loadClass( ) {

	  // With inheritance only the members declared by the class itself are
	  // mapped; otherwise all public members, inherited ones included.
	  if( _inheritance ) {
		 _Fields= _Class.getDeclaredFields( );
		 _Methods= _Class.getDeclaredMethods( );
	  }
          
	  else {
		 _Fields= _Class.getFields( );
		 _Methods= _Class.getMethods( );
	  }

   }


   /**
    * Keeps the text after the last dot, so "a.b.Foo" gives "Foo"; a name without a dot comes back
    * unchanged.
    */
   protected static String removeJavaPackage( String class_name ) {

	  int lastDot= class_name.lastIndexOf('.');

	  if( lastDot == -1 )			
		 return( class_name );		// Was already nicely processed
	  else
		 return( new String( class_name.substring( lastDot+1,
			class_name.length( ) ) ) );   

   }


   /**
    * A zero or negative indent writes nothing.
    */
   protected void insertTabs( PrintWriter buffer, int indent ) {
	  for( int i=0; i<indent; i++ ) {
		 buffer.write(TAB);
	  }
   }
   /**
    * Gives the same result as removeJavaPackage.
    */
   protected static String getJavaClassName( String class_name ) {

	  int lastDot= class_name.lastIndexOf('.');

	  if( lastDot == -1 )			
		 return( class_name );		// Was already nicely processed
	  else
		 return new String( class_name.substring( lastDot+1 ) );

   }

   /**
    * A name without a dot comes back whole rather than empty, so "Foo" gives "Foo"; "a.b.Foo"
    * gives "a.b".
    */
   protected static String getJavaPackageName( String class_name ) {

	  if( class_name.lastIndexOf('.') == -1 ) {
		 return( class_name );		// Was already nicely processed
	  }
	  else {
		 return new String( class_name.substring( 0, class_name.lastIndexOf('.')  )); 

	  }


   }

   /**
    * "a.b.C" becomes "a::b::C".
    */
   protected static String convertJavaPackage2IDLModule( String in_java3 ) {

	  return( replaceJavaPackageSeparator( in_java3,
		 DOUBLECOLON ) );

   }
   /**
    * "a.b.C" becomes "a/b/C".
    */
   protected static String convertJavaPackage2DirPath( String in_java4 ) {

	  return( replaceJavaPackageSeparator( in_java4,
		 FORWARDSLASH ) );

   }


   /**
    * Cuts the name at each dot and joins the pieces with separator: for "a.b" with "::" the first
    * pass stores "a" and the second finds no dot and returns "a::b". An empty input never enters
    * the loop and returns null.
    */
   protected static String replaceJavaPackageSeparator( String in_java2,
	  String separator ) {
	  int end;
	  String out_java2= null;
	  String before_substr= null;
	  String after_substr= null;

	  int begin=0;
	  for(;begin < in_java2.length(); begin=end+1) {
		 end=in_java2.indexOf('.',begin);
		 if( end==-1 ) {
			// No dot remains, so the last piece is appended and the loop stops.
			after_substr= in_java2.substring( begin );
			if( out_java2 == null ) {
			   out_java2= after_substr;
			   break;
			}
			else {
			   out_java2= new String( out_java2+separator+
				after_substr );
			   break;
			}
		 }
		 try{
			before_substr= in_java2.substring( begin, end );
		 }
		 catch( StringIndexOutOfBoundsException soe ) {
		 }
		 if( out_java2 == null ) {
			out_java2= before_substr;
		 }
		 else {
			out_java2= new String(  out_java2+separator+before_substr );
		 }
	  }
	  return out_java2;


   }


   /**
    * Creates every prefix module of a "::" name in order, so "a::b::c" calls createModule for "a",
    * "a::b" and "a::b::c". Each call passes first as false, so no includes are written and
    * _NumModules is not changed.
    */
   protected void createAllModules( String beg_interface_package ) throws JException {

	  int end;
	  String beg_java= null;
	  String beg_substr= null;
	  String after_substr= null;

	  int begin=0;
	  // Adding 2 steps past both colons of the "::" separator.
	  for(;begin < beg_interface_package.length(); begin=end+2) {
		 end= beg_interface_package.indexOf(':',begin);
		 if( end==-1 ) {
			after_substr= beg_interface_package.substring( begin );
			if( beg_java == null ) {
			   createModule(after_substr,false,false);
			   return;
			}
			else {
			   createModule( beg_java+"::"+after_substr,false,false);
			   return;
			}
		 }

		 try{
			beg_substr= beg_interface_package.substring( begin, end );
		 }
		 catch( StringIndexOutOfBoundsException soe ) {
		 }
		 if( beg_java == null ) {
			beg_java= beg_substr;
		 }
		 else {
			beg_java= beg_java+"::"+beg_substr;
		 }
		 createModule( beg_java,false,false );
	  }


   }

   protected String getTmpbufferAsString( ) {

	  return(idltmpbytearray.toString( ) );

   }

   protected void resetTmpbuffer( ) {

	  idltmpbytearray.reset( );

   }
   /**
    * Must run before any method that writes IDL or reads these buffers. A repeated call replaces
    * the buffers and drops their text; the sizes are only initial capacities.
    */
   protected void openByteArrayFiles( ) throws JException {

	  idlmodbytearray = new ByteArrayOutputStream(1024);
	  idlintfbytearray = new ByteArrayOutputStream(2048);
	  idlexcptnbytearray = new ByteArrayOutputStream(1024);
	  idltmpbytearray = new ByteArrayOutputStream(1024);

	  _idlmodout = new PrintWriter( idlmodbytearray );
	  _idlintfout = new PrintWriter( idlintfbytearray );
	  _idlexcptnout = new PrintWriter( idlexcptnbytearray );
	  _idltmpout = new PrintWriter( idltmpbytearray );

   }

   protected void closeIDLInterface( ) throws JException {

	  closeIDLInterface(null);	   

   }

   protected void closeIDLInterface( String comment ) throws JException {


	  insertTabs( _idlintfout, _NumModules );
	  _idlintfout.println( CLOSE_CURLY_BRACE+SEMI_COLON);
	  // The PrintWriter holds its own buffer, so without the flush toString would miss the closing
	  // brace.
	  _idlintfout.flush( );
	  String info=new String( "" );
	  boolean incl_comment= false;
	  if( _Class.isInterface( ) ) {
		 info=new String( info + OPEN_COMMENT );
		 info=new String(info+CONTINUE_COMMENT+IMPRTD_PROPERTY+
			_Class.getName( )+" -->\n" );
		 incl_comment= true;
	  }

	  if( comment != null ) {
		 if( incl_comment == true ) {

			info=new String( info + CONTINUE_COMMENT+
			   comment+NL );
		 }
		 else {
			info=new String( info   + OPEN_COMMENT);
			info=new String(info+CONTINUE_COMMENT+
			   comment+NL );
			incl_comment= true;

		 }
	  }

	  // The comment is closed only if one of the two branches opened it.
	  if( incl_comment == true ) {
		 info=new String(info+CLOSE_COMMENT );
	  }


	  info=new String(info+idlintfbytearray.toString( ));


	  updateJaguarRepository( InterfaceName, info );

	  // Only reached when the update succeeds; if it throws, the buffer keeps its text.
	  idlintfbytearray.reset( );
   }

   /**
    * For "a.b.C" the loop gives ModuleName "a::b", _IDLInterface "C", InterfaceName "a::b::C" and
    * adds 2 to _NumModules; for "C" alone ModuleName becomes "C". The fields are appended to and
    * not cleared, so a second call on the same instance extends the earlier values.
    */
   protected void parseModuleName( ) {
   
	  int pos, token;
         
	  String name= _Class.getName( );
	  String word= null;
               
	  for(pos= 0,token= 0; pos < name.length( ); token++ ) {
		 int tmp_pos= pos;

		 pos= name.indexOf( '.', pos );
		 if(pos != -1 )
			try { word= name.substring( tmp_pos, pos );
		 } catch( StringIndexOutOfBoundsException e ) { }

		 else {
			_IDLInterface= name.substring( tmp_pos );
			if( ModuleName == null ) {
			   ModuleName= _IDLInterface;
			   _NumModules++;
			}
			if( InterfaceName == null ) {
			   InterfaceName= ModuleName + DOUBLECOLON + _IDLInterface;
			}
			else {
			   InterfaceName= InterfaceName + DOUBLECOLON + _IDLInterface;	
			}
			break;
		 }
		 if(ModuleName == null ) {
			ModuleName= word;
		 }
		 else {
			ModuleName= ModuleName+DOUBLECOLON+word;
		 }
		 if(InterfaceName == null ) 
			InterfaceName= word;
		 else {
			InterfaceName= InterfaceName + DOUBLECOLON + word;
		 }
		 _NumModules++;
		 pos+= 1;
	  }
	  // An explicit module name replaces the one taken from the package.
	  if( _IDLModuleName != null ) ModuleName= _IDLModuleName;

	  // Without an explicit name the simple class name is used and also stored, so later reads of
	  // _IDLInterfaceName see it.
	  if( _IDLInterfaceName != null ) {
		 InterfaceName= ModuleName + DOUBLECOLON + _IDLInterfaceName;
	  }
	  else {
		 InterfaceName= ModuleName + DOUBLECOLON + _IDLInterface;
		 _IDLInterfaceName= _IDLInterface;
	  }
   }

   /**
    * Writes one include line per entry, for example "x" gives #include "x.idl".
    */
   private void addIncludes( ) {
          	 	 	        	
	  // Includes MUST be placed even before               
	  // the module statements			
	  for (int i= 0;i < includes_vector.size( );i++) {
		 _idlmodout.write( new StringBuffer("#include \"")
			.append((String)includes_vector.elementAt(i))
			 .append(IDL_EXTENSION )
			  .append("\"")
			   .append( NL )
				.toString( ) );

	  }
   }
   
   /**
    * Cuts the name at the first '/' and then at the first ':'; for "TDS::Foo" it tests "TDS",
    * which is in _builtin, so the result is false and no update happens.
    */
   private boolean checkupdate (String name) {
   
	String tmpname=name;
	  int position;
	  
	  position= tmpname.indexOf( '/' );
	  if( position  != -1 ) {
		 tmpname=tmpname.substring(0,position);
	  }
		  position= tmpname.indexOf( ':' );
		  if(position != -1 ) {
			  tmpname=tmpname.substring(0,position);	
		  }
	  if (_builtin.get(tmpname) != null ) {
		  return false;
	  }
	  return true;
	  
   } 

   /**
    * When lookupIDL finds the name, nothing is written. Otherwise "a::b" produces "module a", "{",
    * a tabbed "module b" and "{", then "\t};" and "};", and the text is stored under the full
    * name. The module argument is not read.
    */
   protected void createModule( String packageName, boolean first, boolean module) throws JException { 

	  try { 
		 _Repository.lookupIDL( packageName );
	  }
	  catch( LookupError le ) {
		 // Not yet in the repository: emit one nested module per "::" segment
		 if( first == true )  addIncludes( );
		 int depth=0;
		 int end=0;
		 int pos=0;
		 String segment;
		 // pos moves past "::" to the next segment, and depth ends equal to the number of
		 // segments.
		 for(;pos < packageName.length( ); pos=end+2,depth++) {
			segment=null;
			end=packageName.indexOf(':',pos);
			if(end == -1) {
			   end= packageName.length( );
			}
			try {
			   segment=packageName.substring(pos,end);
			} catch (StringIndexOutOfBoundsException e) { }

			for (int i= 0;i < depth;i++)
			   _idlmodout.write(TAB);
 
			_idlmodout.println(new StringBuffer("module ").append(segment).toString());			
			for (int i= 0;i < depth;i++)
			   _idlmodout.write(TAB);

			_idlmodout.println(OPEN_CURLY_BRACE);
		 }
		 if( first == true ) _NumModules=depth;
		 // Braces close innermost first, each indented one tab less than the one before.
		 for(int i=depth; i>0; i--) {
			for(int j=0; j < (i-1); ++j) {
			   _idlmodout.write(TAB);
			}
			_idlmodout.println(CLOSE_CURLY_BRACE+SEMI_COLON);
		 }
		 _idlmodout.flush( );

		 updateJaguarRepository(packageName, idlmodbytearray.toString( ) );
	  }
	  // Runs on both paths, so the module buffer is empty for the next call.
	  idlmodbytearray.reset( );
   }

   protected static String getIDLInterfaceName( Class jclass ) {
	  return ( getIDLInterfaceName( jclass.getName( ) ) );   	
   }
   /**
    * Gives a name with a leading scope, so "a.b.C" becomes "::a::b::C" and "C" becomes "::C".
    */
   protected static String getIDLInterfaceName( String class_name ) {
   
	  int pos, tmp_pos;                                                             
	  String interface_name= new String( "" );
	  for(tmp_pos=0,pos=0;(pos=class_name.indexOf(DOT,tmp_pos))!= -1;) {        
		 interface_name= interface_name.concat("::").concat( class_name.substring(tmp_pos,pos) );
		 tmp_pos=pos+1;
	  }
	  interface_name=interface_name.concat("::").concat( class_name.substring( tmp_pos ) );
	  return interface_name;
   }

   /**
    * Logs the name and text, silently skips names under a built-in module, and otherwise defines
    * the IDL; a failure is rethrown with the name attached.
    */
   protected void updateJaguarRepository( String name, String IDLDef ) throws JException {
	  try {
		 JIDebug.logmsgL1("updateJaguarRepository "+name); 
		 JIDebug.logmsgL1(IDLDef);
		 if (!(checkupdate(name))){
			return;
		 }
		 _Repository.defineIDL( name, IDLDef );
	  }
	  catch( UpdateError ue ) { 
		 throw new JException("Unable to add "+name+" to Jaguar Repository - "+ue.toString());
	  }
   }

   /**
    * Returns false when lookupIDL throws. With remove set it also removes the entry, and it still
    * returns true if the removal fails, because UpdateError is ignored.
    */
   protected boolean isIDLdefined( String IDLname, boolean remove ) {
   
	  try { 
		 _Repository.lookupIDL( IDLname );
	  }
	  catch( LookupError ue ) { 
		 return false;
	  }

	  if( remove == true ) {
		 try { 
			_Repository.removeIDL( IDLname );
		 } catch( UpdateError ue ) { }
	  }
	  return true;

   }


   /**
    * Accepts only the one-letter codes b, z, c, s, i, l, f and d, in either case.
    */
   protected static boolean isJavaType( String java_type ) {
	  String jtype= java_type.toLowerCase( );

	  if(jtype.equals( new String("b") )) {
		 return true;
	  }
	  else
	  if(jtype.equals( new String("z") )) {
		 return true;
	  }
	  else
	  if(jtype.equals( new String("c") )) {
		 return true;
	  }
	  else
	  if(jtype.equals( new String("s") ) ) {
		 return true;
	  }
	  else
	  if(jtype.equals( new String("i") ) ) {
		 return true;
	  }
	  else
	  if( jtype.equals( new String("l") ) ) {
		 return true;
	  }
	  else
	  if( jtype.equals( new String("f") ) ) {
		 return true;
	  }
	  else
	  if( jtype.equals( new String("d") ) ) {
		 return true;
	  }
	  else {
		 return false;
	  }
   }


   /**
    * Maps one-letter codes, in either case, to primitive names, with both l and j giving "long";
    * any other string comes back unchanged with its original case, so "String" stays "String".
    */
   protected static String convert2JavaType( String java_type ) {
	  String jtype= java_type.toLowerCase( );

	  if( jtype.equals( new String("b") ) ) {
		 return new String( "byte" );
	  }
	  else
	  if( jtype.equals( new String("z") ) ) {
		 return new String( "boolean" );
	  }
	  else
	  if( jtype.equals( new String("c") ) ) {
		 return new String( "char" );
	  }
	  else
	  if( jtype.equals( new String("s") ) ) {
		 return new String( "short" );
	  }
	  else
	  if( jtype.equals( new String("i") ) ) {
		 return new String( "int" );
	  }
	  else
	  if( jtype.equals( new String("l") ) ) {
		 return new String( "long" );
	  }
	  else
	  if( jtype.equals( new String("j") ) ) {
		 return new String( "long" );
	  }
	  else
	  if( jtype.equals( new String("f") ) ) {
		 return new String( "float" );
	  }
	  else
	  if( jtype.equals( new String("d") ) ) {
		 return new String( "double" );
	  }
	  else {
		 return ( java_type );
	  }
   }


   /**
    * Gives one "Seq" fewer than dim; callers append a final "Seq", so dim 2 ends as "SeqSeq" and
    * dim 1 or less gives "".
    */
   protected static String sequenceStr( int dim ) {

	  String res= new String("");
	  for( int i=1; i<dim; i++ ) {

		 res= res.concat("Seq");
	  }
	  return new String( res );
   }

   protected static void MapJavatoIDLtype( String intype, StringHolder typeh, StringHolder modeh ) throws JException {

	  MapJavatoIDLtype( intype, typeh, modeh, null, null );
   
   }

   protected static void MapJavatoIDLtype( String intype, StringHolder typeh, StringHolder modeh, boolean supports_ejb20 ) throws JException {

	  MapJavatoIDLtype( intype, typeh, modeh, null, null, supports_ejb20 ); 
   
   }

   /**
    * Public entry points run the mapping first and then log the input and the resulting mode and
    * type at level 2.
    */
   public static void MapJavatoIDLtype( String intype, StringHolder typeh, StringHolder modeh, Hashtable java_classes, Hashtable sequence_types, boolean supports_ejb20) throws JException {

	  _MapJavatoIDLtype( intype, typeh, modeh, java_classes, sequence_types, supports_ejb20);	   
  
	  JIDebug.logmsgL2("MapJavatoIDLtype: intype "+intype);
	  JIDebug.logmsgL2("MapJavatoIDLtype: modeh.value "+modeh.value);
	  JIDebug.logmsgL2("MapJavatoIDLtype: typeh.value "+typeh.value);
	
	}

   public static void MapJavatoIDLtype( String intype, StringHolder typeh, StringHolder modeh, Hashtable java_classes, Hashtable sequence_types ) throws JException {

	  _MapJavatoIDLtype( intype, typeh, modeh, java_classes, sequence_types); 
	   
	  JIDebug.logmsgL2("MapJavatoIDLtype: intype "+intype);
	  JIDebug.logmsgL2("MapJavatoIDLtype: modeh.value "+modeh.value);
	  JIDebug.logmsgL2("MapJavatoIDLtype: typeh.value "+typeh.value);
   
   }

   /**
    * Without the flag, EJB 2.0 type conversion is off.
    */
   public static void _MapJavatoIDLtype( String intype, StringHolder typeh, StringHolder modeh, Hashtable java_classes, Hashtable sequence_types ) throws JException {

	  _MapJavatoIDLtype( intype, typeh, modeh, java_classes, sequence_types, false);	
	  	
   }


   /**
    * Loadable interfaces are handled first, then "[B", then arrays and other types through
    * JPrimitiveTypes. Only the directly implemented interfaces are checked for EJBObject or
    * EJBHome. When a table is given, a type missing from it raises JException.
    */
   public static void _MapJavatoIDLtype( String jtype, StringHolder typeh, StringHolder modeh, Hashtable java_classes, Hashtable sequence_types, boolean supports_ejb20 ) throws JException {

	  String java_type= null;
	  int dims= 0;
	  boolean array= false;
	  boolean is_extended_interface= false;
	  
	  Class temp_class= null;
	  try {
	  
		 // Names that cannot be loaded, such as one-letter codes, throw ClassNotFoundException and
		 // fall through to the signature handling below.
		 temp_class= Class.forName(jtype);
		 Class [] interfaces=temp_class.getInterfaces();
		 for (int i=0; i <interfaces.length; i++) {
		   if (interfaces[i].getName().equals("javax.ejb.EJBObject") || interfaces[i].getName().equals("javax.ejb.EJBHome"))
			 is_extended_interface = true;
		 }
		 if (temp_class.isInterface()) {
			if (is_extended_interface){
			  modeh.value=IN;
		  	  typeh.value=convertJavaPackage2IDLModule( jtype );
		   	  return; 
		   }
		   else {	
			  modeh.value=IN;
		  	  typeh.value= jtype;	
		   	  return; 
		 	}
		  }
	  } catch (ClassNotFoundException cnf){	
	  } catch (IllegalArgumentException iae){
	  }

	  // The comparison is case-insensitive, so "[b" is also mapped to BCD::Binary.
	  if( jtype.toUpperCase( ).equals( BYTESIGNATURE ) ) {
		 typeh.value= "BCD::Binary";
		 modeh.value=IN;
		 return;
	  }
	
	  String basic_type= null;
	  if( jtype.startsWith("[") ) {
		 // dims counts the leading '[' characters: "[[I" gives 2.
		 for( dims=0;dims < jtype.length( ) && jtype.charAt(dims)== '[';dims++ ) 
			;
		 int skip= 0;
		 // An object element such as "[Ljava.lang.String;" drops the leading 'L' and the trailing
		 // ';', leaving "java.lang.String"; "[I" is too short for this check, so its basic type is
		 // "I".
		 if(dims+1 < jtype.length( ) && jtype.charAt(dims) == 'L' )
			skip= 1;
		 basic_type= jtype.substring( dims+skip, jtype.length( )-skip );
		 array= true;
		 
	  }
	  else {
		 basic_type = jtype;
	  }
	  
	  java_type= convert2JavaType( basic_type );
	      		
	  typeh.value= JPrimitiveTypes.getIDLTypeFromJava(java_type);
	  modeh.value= JPrimitiveTypes.getIDLModeFromJava( java_type );
          // With EJB 2.0 support, the Jaguar types found above may be replaced by Java class
          // names.
          if (supports_ejb20)
            typeh.value = EJBTypeConversion(java_type, typeh.value);
	  // The fallback runs for non-array types that JPrimitiveTypes cannot map.
	  if( array == false && (typeh.value == null || modeh.value == null) ) {
		 removeJavaPackage(java_type);
		 // "FooHolder" becomes "Foo" with mode inout; the name is cut at the first "Holder".
		 if( java_type.endsWith("Holder") ) {
			java_type= java_type.substring(0, java_type.indexOf("Holder") );
			modeh.value= INOUT;
		 }
		 else {
			modeh.value=IN;
		 }				
		 // With a class table the IDL name must come from it; without one the Java name itself is
		 // used.
		 if( java_classes != null ) {
			if( java_classes.get( java_type ) == null ) {
			   throw new JException("Unable to find IDL type for "+jtype);	
			}
			typeh.value= (String)java_classes.get( java_type );
		 } else {
			typeh.value = java_type;
		 }
	  }
	  // ResultSet arrays map to the plural type; any other array becomes a sequence passed with
	  // mode in.
	  if( array == true ) {
			if (typeh.value != null && typeh.value.equals("TabularResults::ResultSet")) 
				typeh.value= "TabularResults::ResultSets";	
			else {
				if( sequence_types != null ) {
					// The key is the simple element name plus one "Seq" per dimension:
					// "[[Ljava.lang.String;" looks up "StringSeqSeq".
					if( sequence_types.get( removeJavaPackage( convert2JavaType( java_type ) )+sequenceStr(dims)+"Seq" ) == null ) {
						throw new JException("Unable to find IDL type for "+jtype);	
					}
					typeh.value= (String)sequence_types.get( removeJavaPackage( convert2JavaType( java_type ) )+sequenceStr(dims)+"Seq" );
				}
				else {
					typeh.value= removeJavaPackage( convert2JavaType( java_type ) )+
						sequenceStr(dims)+"Seq";
				}
				modeh.value=IN;	
			}

			// A sequence name of "long longSeq" is replaced by "longLongSeq".
			if( "long longSeq".equals( typeh.value ) == true ) {
				typeh.value= "longLongSeq";
			}	   
	  }
   }
   
   
   /**
    * Maps BCD::Decimal and the three MJD date and time types to java.math and java.sql class
    * names. A null type, or a Java type starting with "BCD." or "MJD.", is returned unchanged.
    */
   public static String EJBTypeConversion(String java_type, String jaguar_type) {
    if ((jaguar_type == null) || (java_type.startsWith("BCD.")) || (java_type.startsWith("MJD.")))
    return jaguar_type;
    if (jaguar_type.equals("BCD::Decimal"))
    return "java.math.BigDecimal";
    if (jaguar_type.equals("MJD::Date"))
    return "java.sql.Date";
    if (jaguar_type.equals("MJD::Time"))
    return "java.sql.Time";
    if (jaguar_type.equals("MJD::Timestamp"))
    return "java.sql.Timestamp";
    return jaguar_type;
   }
   
   
}
