package com.sybase.CORBA.idl;

/****************************************************************************
 * definition holding update text; generate() writes its contents
 * between begin/end update markers
 ***************************************************************************/
class Update extends Definition
{
	Update(String name)
	{
		// The file is "(new)" at line 0. The name carries the update text itself.
		super("(new)", 0, name, "");
	}

	void generate(Options options) throws Exception
	{
		// Writes nothing unless both a generator and a writer are set.
		if((options.generator != null) && (options.cw != null))
		{
			options.cw.writeln("// begin update");
			options.cw.write(_name);
			options.cw.writeln("");
			options.cw.writeln("// end update");
		}
	}
}
