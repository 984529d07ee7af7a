/*
 * Implements the Generator callbacks for C output, so a caller can dispatch on each IDL definition
 * kind. Each type overload, for basic and constructed definitions alike, ignores options, mode and
 * omit_def and throws the SyntaxError that sorry builds for the given definition, so no type
 * string is ever returned. The stub, skeleton and generate callbacks return at once without
 * reading their arguments or writing output. No state is kept, so calls may come in any order.
 */
package com.sybase.CORBA.idl;

/**
 * Skeleton C generator.
 * <p>Not implemented: every type lookup throws a syntax error and
 * every generation step does nothing.</p>
 *
 * @see Options
 * @see Generator
 */
class CGenerator
    implements Generator {

    /**
     * Builds the error that every type overload raises, passing the given definition and one fixed
     * message to the SyntaxError constructor; the message is the same for every definition kind.
     */
    private SyntaxError
    sorry(Definition def) {
	// Returned rather than thrown here so callers write throw sorry(def), which lets each
	// String-returning overload compile without a return statement.
	return new SyntaxError(def,
			       "Sorry, C generator not fully implemented yet");
    }

    /**
     * Neither argument is read, so any interface definition or options value, null included, gives
     * no stub and no exception.
     */
    public void
    stub(InterfaceDef idef, Options options)
	throws Exception {
	// nothing
    }

    /**
     * The interfaces list is never iterated, so an empty or null list behaves the same as a full
     * one.
     */
    public void
    skeleton(List interfaces, Options options)
	throws Exception {
	// nothing
    }

    /*-----------------------------------------------------------------------
    |  Generate data type definitions
    +----------------------------------------------------------------------*/

    public String
    type(TypeAny def, Options options, int mode, Definition omit_def) {
	// A caller asking for the C name of an any type gets this SyntaxError instead of a type
	// string.
	throw sorry(def);
    }

    public String
    type(TypeBinary def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeBoolean def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeChar def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeDate def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeDecimal def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeDouble def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeFloat def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeLong def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeLongDouble def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeLongLong def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeMoney def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeObject def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeOctet def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeShort def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeString def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeTime def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeTimestamp def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeULong def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeULongLong def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeUShort def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeWChar def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(TypeWString def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    /**
     * Aliases fail the same way as basic types, so no alias is followed to its target type before
     * the error is raised.
     */
    public String
    type(AliasDef def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(ArrayDef def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(EnumDef def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(ExceptionDef def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(FixedDef def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    /**
     * Interface references also throw, so no operation or attribute whose type names an interface
     * can get a C type from this method.
     */
    public String
    type(InterfaceDef def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(SequenceDef def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    public String
    type(StructDef def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    /**
     * Last type overload; here too, mode and omit_def have no effect on the outcome, which is
     * always the thrown error.
     */
    public String
    type(UnionDef def, Options options, int mode, Definition omit_def) {
	throw sorry(def);
    }

    /*-----------------------------------------------------------------------
     * Generate the definitions
     -----------------------------------------------------------------------*/

    public void
    generate(FileDef def, Options options)
	throws Exception {
	// nothing
    }

    /**
     * Module contents are not walked, so nested definitions get no generate callback from here.
     */
    public void
    generate(ModuleDef def, Options options)
	throws Exception {
	// nothing
    }

    /**
     * Unlike type(InterfaceDef, ...), this returns normally, so generating an interface succeeds
     * with no output while asking for its type name fails.
     */
    public void
    generate(InterfaceDef def, Options options)
	throws Exception {
	// nothing
    }

    public void
    generate(AttributeDef def, Options options)
	throws Exception {
	// nothing
    }

    public void
    generate(OperationDef def, Options options)
	throws Exception {
	// nothing
    }

    public void
    generate(ConstDef def, Options options)
	throws Exception {
	// nothing
    }

    public void
    generate(AliasDef def, Options options)
	throws Exception {
	// nothing
    }

    public void
    generate(ArrayDef def, Options options)
	throws Exception {
	// nothing
    }

    public void
    generate(SequenceDef def, Options options)
	throws Exception {
	// nothing
    }

    public void
    generate(EnumDef def, Options options)
	throws Exception {
	// nothing
    }

    /**
     * Declared to throw Exception, but nothing in the body can raise it.
     */
    public void generate(ExceptionDef def, Options options)
        throws Exception {
        // nothing
    }

    public void generate(FixedDef def, Options options)
        throws Exception {
        // nothing
    }

    public void
    generate(StructDef def, Options options)
	throws Exception {
	// nothing
    }

    /**
     * Returns without output, like every other generate overload in this class.
     */
    public void
    generate(UnionDef def, Options options)
	throws Exception {
	// nothing
    }

} // class CGenerator
