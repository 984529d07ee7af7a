/*
 * Emits Java source text for a component class that forwards each operation of the first interface
 * in the list to a held CORBA object reference. generateAIImpl reads the target class name from
 * the component properties, then writes the rule's header, package, imports and private members, a
 * getVEIOR helper, and one method per operation. A few operations, matched by name and argument
 * count (copy, remove, move, GetPersistentIOR and two authentication calls), get dedicated bodies.
 * All others narrow the reference and delegate, fetching it on demand first when the operation
 * raises RFCException. The text is returned as a string, or null when the class property is
 * missing.
 */
package com.sybase.CORBA.idl;

import java.io.StringWriter;

/**
* Generates code for an interface definition.
*/

class AIJavaGenerator extends JavaGenerator
{
	/**
	* Generates java code for an aijava  definition.
	*/

	public String generateAIImpl(List defs, Options options, AIImplRule rule) throws Exception
	{
		// The component's configured Java class name supplies both the package and the class name
		// of the generated code; without it nothing is written.
		String aijava = options.props.getProperty("com.sybase.jaguar.component.java.class");
		if (aijava == null)
		{
			System.err.println("Unknown Java class for component " +  options.componentName);
			return null;
		}

		InterfaceDef def = (InterfaceDef) (defs._h);
		String shortName = def._name;

		javaPackage(aijava);
		String cls = javaClass(aijava);
		
		StringWriter string = new StringWriter();
		CodeWriter out = new CodeWriter(options, string);

		String header  = rule.getHeader();
		// The header is written verbatim, ahead of the package statement.
		if (header != null) { out.write(header);  out.newline(); }

		out._package(javaPackage(aijava));

		String[] impClasses = rule.getImportClasses();
		if (impClasses.length != 0)
		{
			for (int i=0; i<impClasses.length;i++)
			{
				out.writeln("import "+impClasses[i] + ";");
			}
		}

		out.newline();

		out.writeln("public class " + cls);
		out.begin();

		String[] privMembers = rule.getPrivMembers();
		if (privMembers.length != 0) 
		{
			for (int i=0;i<privMembers.length;i++) 
				out.writeln("private " + privMembers[i] + ";");
			out.writeln("");
		}

		// Name of the generated field holding the object reference, e.g. an interface named Order
		// gives "VEOrderOBJ". This method never declares that field, so the rule's private members
		// must supply it for the output to compile.
		String veObj = "VE" + shortName + "OBJ";

		// The generated helper looks up a stringified IOR for the component and converts it with a
		// locally initialized ORB; when no IOR is found, the field is left unchanged.
		out.writeln("private void getVEIOR()");
		out.begin();
		out.writeln("String IORString = SAP.SystemImpl.getVEIORprop(\"" + options.componentName + "\");");
		out.writeln("if (IORString == null)");
		out.writeln("    return;");
		out.writeln("java.util.Properties props = new java.util.Properties();");
		out.writeln("props.put(\"org.omg.CORBA.ORBClass\", \"com.sybase.CORBA.ORB\");");
		out.writeln("props.put(\"com.sybase.CORBA.NameServiceURL\", \"iiop://0:0\");");
		out.writeln("");
		out.writeln("ORB orb = ORB.init((String[])null, props);");
		out.writeln(veObj + " = orb.string_to_object(IORString);");
		out.end();
		out.writeln("");

		// The special cases below compare against the name produced by javaName and overload, not
		// against the raw IDL name.
		List operations = InterfaceDef.operations(defs);
		while (!operations.isEmpty())
		{
			OperationDef operation = (OperationDef) operations.head();

			String operationName = javaName(operation, options);
			operationName = overload(operationName);

			String retType;
			// Operations without a return definition become void methods; otherwise the IDL return
			// type is mapped with mode 0.
			if (operation._return == null)
				retType = "void";
			else retType = operation._return._type.type(options, 0, null);

			out.method(new StringBuffer("public ").append(retType).append(" ").append(operationName).toString());
			// argString accumulates the call arguments, e.g. parameters a and b give "a, b", while
			// argTypes and argNames keep each parameter for the special-case checks.
			String argString = new String();
			int numArgs = 0;
			String[] argTypes = new String[List.length(operation._parameters)];
			String[] argNames = new String[List.length(operation._parameters)];
			List parameters = operation._parameters;
			while (!parameters.isEmpty())
			{
				ParameterDef parameter = (ParameterDef) parameters.head();
				String type = parameter._type.type(options, parameter._mode, null);
				String name = javaName(parameter, options);
				argNames[numArgs] = name;
				argTypes[numArgs] = type;
				numArgs++;
				if (numArgs != 1)
					argString += ", ";
				argString += name;
				out.parameter(new StringBuffer().append(type).append(" ").append(name).toString());
				parameters = parameters.tail();
			}
			out.begin(raises(operation, options));
			// copy with a single CORBA Object stores that argument as the held reference and
			// returns it narrowed to the BOR interface type.
			if (operationName.equals("copy") && numArgs == 1 && argTypes[0].equals("org.omg.CORBA.Object"))
			{
				out.writeln(veObj + " = " +  argNames[0] + ";");
				out.writeln("return (" + retType + ")" + "BOR." +
					    shortName + "Helper.narrow(" +
					    argNames[0] + ");");
			}
			else if (operationName.equals("remove") && numArgs == 0)
			{
				// remove completes the instance's work, then clears the field before calling
				// remove on the narrowed reference.
				out.writeln("InstanceContext ctx = Jaguar.getInstanceContext();");
				out.writeln("ctx.completeWork();");
				out.writeln("if (" + veObj + " != null)");
				out.begin();
				out.writeln("BOR." + shortName +
					    " temp = BOR." +
					    shortName + "Helper.narrow(" + veObj + ");");
				out.writeln(veObj + " = null;");
				out.writeln("temp.remove();");
				out.end();
			}
			else if (operationName.equals("move") && numArgs == 1)
			{
				// move is refused while a reference is already held; otherwise it keeps the
				// persistent IOR returned by the narrowed target, wrapping any failure in
				// NotMovable.
				out.writeln("if (" + veObj + " != null)");
				out.begin();
				out.writeln("throw new CosLifeCycle.NotMovable();");
				out.end();
				out.writeln("");
				out._try();
				out.writeln("BOR." +
					    shortName +
					    " comp = BOR." +
					    shortName +
					    "Helper.narrow(there);");
				out.writeln(veObj + " = comp.GetPersistentIOR();");
				out._catch("Exception e");
				out.writeln("throw new CosLifeCycle.NotMovable(e.toString());");
				out.end();
			}
			else if (operationName.equals("GetPersistentIOR") && numArgs == 0)
			{
				// The field is cleared before remove() runs, so the generated remove sees null and
				// skips removing the referenced object; any exception from remove() is ignored.
				out.writeln("if (" + veObj + " == null)");
				out.begin();
				out.writeln("throw new VisualEdge.NotAvailable();");
				out.end();
				out.writeln("");
				out.writeln("org.omg.CORBA.Object retobj = " + veObj + ";");
				out.writeln(veObj + " = null;");
				out._try();
				out.writeln("remove();");
				out._catch("Exception e");
				out.end();
				out.writeln("return retobj;");
			}
			else if ((operationName.equals("BeginAuthentication") && numArgs == 4) ||
				(operationName.equals("CommitAuthentication") && numArgs == 1))
			{
				// Both authentication operations, at these argument counts, are generated to throw
				// NO_IMPLEMENT naming the interface and operation.
				out.writeln("throw new org.omg.CORBA.NO_IMPLEMENT(\"BOR/" + shortName + " " + operationName + "\");");
			}
			else
			{
				// Only operations declaring RFCException fetch the reference on demand and report
				// a missing one as RFCException; the others narrow the field as it stands.
				boolean needToGetIOR = throwsRFCException(operation);
				if (needToGetIOR)
				{
					out.writeln("if (" + veObj + " == null)");
					out.writeln("    getVEIOR();");
					out.writeln("");
					out.writeln("if (" + veObj + " == null)");
					out.begin();
					out.writeln("throw new SAP.RFCException(");
					out.writeln("\t\"" + operationName + "\",");
					out.writeln("\t\"BOR." + shortName + ": object was not created properly\",");
					out.writeln("\t\"AI for SAP User Exception\");");

					// The delegating call goes inside this else block, which is closed at the end
					// of the branch.
					out.end();
					out.writeln("else");
					out.begin();
				}
				out.writeln("BOR." + shortName +
					    " " + "VE" + shortName + " =");
				out.writeln("\tBOR." + shortName +
					    "Helper.narrow(" +
					    veObj + ");");
				// Non-void methods return the delegated result; void ones only make the call.
				if (!retType.equals("void"))
				{
					out.writeln("return VE" + shortName +
						    "." + operationName +
						    "(" + argString + ");");
				}
				else out.writeln("VE" + shortName +
						 "." + operationName +
						 "(" + argString + ");");
				if (needToGetIOR)
					out.end();
			}
			// Closes the method body; the end after the loop closes the class before the writer is
			// closed and the buffered text returned.
			out.end();
			operations = operations.tail();
		}
		out.end();
		out.close();
		return string.toString();
	}

	/**
	 * Scans the raises list for an exception whose simple name is RFCException, whatever module
	 * declares it.
	 */
	private boolean throwsRFCException(OperationDef op)
	{
		List raises = op._raises;
		while (!raises.isEmpty())
		{
			ExceptionDef exception = (ExceptionDef) raises._h;
			if (exception._name.equals("RFCException"))
				return true;
			else raises = raises.tail();
		}

		return false;
	}
}
