package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.DDLGenerator;

import javax.swing.JOptionPane;

/**
 * A facade class to generate the DDL (Data Definition Language) for the 
 * Sybase ASE System
 */
 
public class SybDDLGenerator {

	/*
	 * The DDL Facility can generate the SQL source for ASE
	 * database objects. The SQL source for an ASE object consists 
	 * of one or more SQL statements (including GRANTs) that can be 
	 * used to create a object of the same type.
	 */
 
	/**
	 * Constants
	 */
	/** -U User name. */
	public static final String USER_NAME 				= "-U";
	/** -P Password. */
	public static final String PASSWORD 				= "-P";
	/** -S Server name. */
	public static final String HOST_NAME 				= "-S";
	/** -D Database name. */
	public static final String DB_NAME 					= "-D";
	/** -O Path of the output file name. */
	public static final String OUTPUT_FILE_NAME 		= "-O";
	/** -N Qualified name of the object to be extracted. */
	public static final String OBJECT_NAME 				= "-N";
	/** -T Object type of the database object. */
	public static final String OBJECT_TYPE 				= "-T";
	/** -C Display comments in the DDL generated. */
	public static final String SHOW_COMMENTS 			= "-C";
	/** -E Display status/error msgs. */
	public static final String SHOW_ERRORS 				= "-E";
	/** -V DDL protocol version. */
	public static final String DDL_VERSION 				= "-V";
	/** -J Client charset. */
	public static final String CHARSET 					= "-J";
	/** -F Filter criteria. */
	public static final String FILTER 					= "-F";
	/** -I Interface file location. */
	public static final String INTERFACE_FILE_LOCATION 	= "-I";

	/****
	 * OBJECT TYPES
	 *****/
	/** Cache */
	public static final String CACHE 			= "C"; 
	/** Defaults */
	public static final String DEFAULT 			= "D"; 
	/** Index */
	public static final String INDEX 			= "I";
	/** Logins */
	public static final String LOGIN 			= "L";
	/** User Table */
	public static final String USER_TABLE 		= "U"; 
	/** Views */
	public static final String VIEW 			= "V"; 
	/** Procedure */
	public static final String PROCEDURE 		= "P"; 
	/** Rule */
	public static final String RULE 			= "R"; 
	/** Database */
	public static final String DATABASE 		= "DB"; 
	/** Execution Class */
	public static final String EXECUTION_CLASS 	= "EC"; 
	/** Engine Group */
	public static final String ENGINE_GROUP 	= "EG"; 
	/** Role */
	public static final String ROLE 			= "RO"; 
	/** Remote Server */
	public static final String REMOTE_SERVER 	= "RS"; 
	/** Trigger */
	public static final String TRIGGER 			= "TR"; 
	/** Database User */
	public static final String DATABASE_USER 	= "USR"; 
	/** Group */
	public static final String GROUP 			= "GRP"; 
	/** Segment */
	public static final String SEGMENT 			= "SGM"; 
	/** Dump Device */
	public static final String DUMP_DEVICE 		= "DPD"; 
	/** Extended Procedure */
	public static final String EXTENDED_PROCEDURE 		= "XP"; 
	/** User defined Datatype */
	public static final String USER_DEFINED_DATA_TYPE 	= "UDD"; 
	/** Database Device */
	public static final String DATABASE_DEVICE 			= "DBD"; 
	/** Foreign Key */
	public static final String FOREIGN_KEY 				= "RI"; 
	/** Unique Constraints */
	public static final String UNIQUE_CONSTRAINTS 		= "KC";
	/** Encrypted Key */
	public static final String ENCRYPTED_KEY 			= "EK"; 
	
	/**
	 * One generator shared by all calls. The synchronized methods keep calls from interleaving on
	 * it.
	 */
	private static DDLGenerator 	_generator 	= null;
	/**
	 * Set by setStoreToFile and cleared only after a successful file save. If generation throws in
	 * file mode, the flag stays true for the next call.
	 */
	private static boolean 			_bStoreInAFile	= false;
	
	private static String title;
	
	
	/**
	 * No instances are needed, since everything is static.
	 */
	private SybDDLGenerator(){
	}
		
	/**
	 * 
	 * set whether output of DDL needs to be written to a file 
	 * @param bStore
	 */
	
	public static synchronized void setStoreToFile(boolean bStore) {
		_bStoreInAFile = bStore;	
	}
	
	/**
	 * Generates the DDL for the object and either shows it in an editor
	 * or stores it in a file
	 * @param command
	 * @param aseConn
	 */
	
	public static synchronized void generateDDL(String[] command,ASConnection aseConn){
	
	try{
			// A DDLBaseException from setting parameters skips generation and goes to the error
			// dialog.
			setParameters(command);
			
			if ( ! _bStoreInAFile) {
				writeToEditor(_generator.generateDDL(),aseConn);
			}
			else {			
				// File mode relies on the array layout: index 5 must hold "-O" plus the path, and
				// index 4 "-N" plus the object name. "-Oout.sql" becomes "out.sql" after stripping
				// the flag.
				String outPutFile 	= command[5];
				String objectName 	= command[4];
				
				outPutFile 	= outPutFile.substring(OUTPUT_FILE_NAME.length());
				objectName 	= objectName.substring(OBJECT_NAME.length());	
			
				// The returned DDL text is not used in file mode. Only the completion message
				// follows.
				_generator.generateDDL();
											
				title = MessageText.getString("MSG_DDL_GENERATOR_TITLE");				
				
				JOptionPane.showMessageDialog (null,new MessageText
						(MessageText.getString("DATABASE_DDL_SAVE_COMPLETE_INFO") ,
						objectName ,
						outPutFile ),
						title ,
						JOptionPane.INFORMATION_MESSAGE);
						
 				_bStoreInAFile = false;
			}
		}
		catch(DDLBaseException de){
				// An instance is created here only to obtain the class for the error dialog.
				Support.showDetailsError(new SybDDLGenerator().getClass(),de.getError(),de);			
		}				
	}
	
	/**
	 * Write the generated DDL to an editor
	 */
	 
	private static void writeToEditor(String ddl,ASConnection aseConn) {
			DDLWriter.writeToEditor(ddl,aseConn);					
	}	
	
	/**
	 * Sets the parameters for the DDLGenerator
	 * @param command
	 */
	
	private static void setParameters(String[] command) throws DDLBaseException {
	
			// The first call builds the generator from the command. Later calls reuse it with new
			// parameters.
			if (_generator == null){
				_generator = new DDLGenerator(command);
			}
			else{
				_generator.setParams(command);
			}

	}
}
