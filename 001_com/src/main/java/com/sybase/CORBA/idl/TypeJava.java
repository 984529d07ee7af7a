/*
 * Represents a Java class name used as an IDL type and maps it into generated code. Resolution
 * goes through rmi.types, a properties file in the repository directory that is loaded once into a
 * static cache. A listed class is replaced by its IDL definition, which is loaded lazily. Unlisted
 * classes get read or write templates built on ObjectVal and Binary helpers under Java, EJB or
 * JDBC options, and other generators treat them as Binary.
 */
package com.sybase.CORBA.idl;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

class TypeJava extends Definition
{
	TypeJava(String file, int line, String name)
	{
		super(file,line,name);
	}

	String type(Options options, int value, Definition in)
	{
		Definition del = resolve();

		if (del != this)
			return del.type(options, value, in);

		// javax.ejb names map to themselves, except that SessionContext and EntityContext, when
		// the 0x40 bit of value is set, wrap an object context read from _input.
		if (_name.startsWith("javax.ejb"))
		{
			if ((options.java || options.ejb || options.jdbc) &&
							((value & 0x40) != 0))
			{
				if (_name.equals("javax.ejb.SessionContext"))
					return "? = new com.sybase.ejb.SessionContext(" +
							"CtsComponents.ObjectContextHelper.read(_input))";

				if (_name.equals("javax.ejb.EntityContext"))
					return "? = new com.sybase.ejb.EntityContext(" +
							"CtsComponents.ObjectContextHelper.read(_input))";
			}
			return _name;
		}

		if (options.java || options.ejb || options.jdbc)
		{
			if ((value & 0x40) != 0)
				return "? = (" + _name + ")com.sybase.CORBA.ObjectVal." +
					"readObject(BCD.BinaryHelper.read(_input))";
			else
			if ((value & 0x80) != 0)
				return "BCD.BinaryHelper.write(_output, " +
					"com.sybase.CORBA.ObjectVal.writeObject(?))";
		}

		if (options.generator instanceof JavaGenerator ||
			options.generator instanceof HTMLGenerator ||
			options.generator instanceof IDLGenerator)
			return _name;

		return new TypeBinary(_file, _line).type(options, value, in);
	}

    void generateIDL()
    {
    }

	Definition resolve()
	{
		Definition del;

		if (_name.startsWith("javax.ejb") && _name.endsWith("Context"))
			return this;

		String idl = getRmiTypes().getProperty(_name);

		if (idl != null)
		{
			Dependency.lazyIDL(idl);
			del = Definition.namesGet(idl);
		}
		else
			del = this;

		// An rmi.types entry whose IDL name is still unknown after lazy loading becomes an
		// Undefined in this type's scope.
		if (del == null)
			del = new Undefined(this, _scope);

		return del;
	}

	public static Properties _rmiTypes = null;

	static Properties getRmiTypes()
	{
		if (_rmiTypes == null)
		{
			_rmiTypes = new Properties();

			try
			{
				File f = new File(Storage._repdir + File.separatorChar +
					"rmi.types");

				if (f.exists() == true)
					_rmiTypes.load( new FileInputStream(f));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				System.out.println("ERROR: TypeJava.getRmiTypes - " + e.toString());
			}
		}
		return _rmiTypes;
	}
}
