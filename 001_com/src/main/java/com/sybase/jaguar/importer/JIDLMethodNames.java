package com.sybase.jaguar.importer;

import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.StringHolder;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Assigns IDL names to methods such that they do not clash with
 * overloaded methods in the component's IDL, and replaces "::" in the
 * resulting names with "_".
 **/

public	class JIDLMethodNames {

	/**
	 * Maps a method name to an Integer count. The constructor seeds overloaded names with 1, and
	 * every getIDLMethodName call adds one, so results depend on call history.
	 */
	Hashtable 	idlmethodhash = new Hashtable();

	public 	JIDLMethodNames() {	}	

	public JIDLMethodNames(Method[] m){
		// Determine if there are any overloaded methods in the class.
		// If there are, the IDL name gets the argument types appended.
		for (int i=0; i<m.length; i++){
		    Method method = m[i];
		    String methodname =method.getName();
		    int count=0;
		    for (int j=0; j<m.length; j++){
			 if (m[j].getName().equals(methodname)){ count++;}
		    }
		    if (count > 1){
			idlmethodhash.put(m[i].getName(), new Integer(1));
		    }
		}
	}

	public String getIDLMethodName(Method method){
			return getIDLMethodName(method,false);
	}

	public String getIDLMethodName(Method method, boolean append_fully_qualified){
			String idlmethodname = method.getName();
			String methodargidltypes  ="";
			// Return type.
			Class rettype = method.getReturnType();
			StringHolder methodidltype = new StringHolder();
			StringHolder methodlength = new StringHolder();
			try{
				JIDLGenerator.MapJavatoIDLtype(rettype.getName(),
					methodidltype,methodlength,append_fully_qualified);
			}catch(JException e){}
			Class [] typeList = method.getParameterTypes();
			for (int i=0; i<typeList.length; i++){
				Class argtype = typeList[i];
				StringHolder idlargtype = new StringHolder();
				StringHolder idlargdetail = new StringHolder();
				try{
					JIDLGenerator.MapJavatoIDLtype(argtype.getName(),
						idlargtype,idlargdetail,append_fully_qualified);
				}catch(JException e){
					// Types after the first unmappable one are dropped, so overloads differing
					// only past it map to the same name.
					break;	// Stop appending argument types at an unmappable type.
				}
				// Append a "_" prefixed argument type to avoid overloaded method conflicts.
				String appendstr = "_" + JIDLGenerator.removeJavaPackage(idlargtype.value);
				methodargidltypes = methodargidltypes + appendstr;
			}	
			// If the method is overloaded, then append the types to method name to
			// avoid conflicts in IDL.
			if (idlmethodhash.containsKey(method.getName())){
				Integer count = (Integer)idlmethodhash.get(method.getName());
				idlmethodhash.remove(method.getName());
				count = new Integer(count.intValue()+1);
				idlmethodhash.put(method.getName(),count);
			}else	idlmethodhash.put(method.getName(), new Integer(1));
			Integer cc = (Integer)idlmethodhash.get(idlmethodname);
			if (cc != null && cc.intValue() >1){
				String sepstring = null;
				if (methodargidltypes.length()>0){
				    sepstring = "_";
				}else{
				    // With no argument types the name still differs from the bare name. For
				    // example, foo() gives foo__ and foo(T) gives foo__T.
				    sepstring = "__";
				}
				idlmethodname = idlmethodname + sepstring+methodargidltypes.replace(' ','_');
			}
			return _replaceDoubleColon(idlmethodname);
	}

	/**
	 * Null gives "". Each "::" becomes "_" and a trailing "::" is dropped, so a::b:: gives a_b.
	 */
	private String _replaceDoubleColon(String idlmethodname){
		if(idlmethodname == null){
		    idlmethodname="";
		    return idlmethodname;
		}
		int temp = idlmethodname.indexOf("::");
		while (temp != -1) {
		    if (temp + 2 < idlmethodname.length()) {
		        idlmethodname = idlmethodname.substring(0, temp) + "_" + idlmethodname.substring(temp + 2);
		    }
		    else {
                idlmethodname = idlmethodname.substring(0,temp);
            }
		    temp = idlmethodname.indexOf("::");
		}
		return idlmethodname;
	}

}
