package com.sybase.CORBA.idl;

/**
 * Base of the repository queries (AIIdlQuery). Its queries are static helpers over the parsed IDL
 * definitions, which Definition and Dependency keep, so it holds no state of its own.
 */
public class RepositoryImpl
{
}
