/*
 * Target of double dispatch. Each definition's type or generate method calls options.generator
 * with itself, so the overload is chosen from that class's static type at compile time. type
 * methods return text for a type referenced at a given level from a given scope, and generate
 * methods emit a declaration. A new definition class needs its own overload here and in every
 * implementation, or its calls will not compile.
 */
package com.sybase.CORBA.idl;

interface Generator
{
    /**
     * Overloads for the basic types.
     */
    String type(TypeAny d, Options options, int level, Definition scope);
    String type(TypeBinary d, Options options, int level, Definition scope);
    String type(TypeBoolean d, Options options, int level, Definition scope);
    String type(TypeChar d, Options options, int level, Definition scope);
    String type(TypeDate d, Options options, int level, Definition scope);
    String type(TypeDecimal d, Options options, int level, Definition scope);
    String type(TypeDouble d, Options options, int level, Definition scope);
    String type(TypeFloat d, Options options, int level, Definition scope);
    String type(TypeLong d, Options options, int level, Definition scope);
    String type(TypeLongDouble d, Options options, int level, Definition scope);
    String type(TypeLongLong d, Options options, int level, Definition scope);
    String type(TypeMoney d, Options options, int level, Definition scope);
    String type(TypeObject d, Options options, int level, Definition scope);
    String type(TypeOctet d, Options options, int level, Definition scope);
    String type(TypeShort d, Options options, int level, Definition scope);
    String type(TypeString d, Options options, int level, Definition scope);
    String type(TypeTime d, Options options, int level, Definition scope);
    String type(TypeTimestamp d, Options options, int level, Definition scope);
    String type(TypeULong d, Options options, int level, Definition scope);
    String type(TypeULongLong d, Options options, int level, Definition scope);
    String type(TypeUShort d, Options options, int level, Definition scope);
    String type(TypeWChar d, Options options, int level, Definition scope);
    String type(TypeWString d, Options options, int level, Definition scope);
    /**
     * Overloads for constructed and named types; enumerators, attributes, operations, constants,
     * modules and files have no type overload.
     */
    String type(AliasDef d, Options options, int level, Definition scope);
    String type(ArrayDef d, Options options, int level, Definition scope);
    String type(EnumDef d, Options options, int level, Definition scope);
    String type(ExceptionDef d, Options options, int level, Definition scope);
    String type(FixedDef d, Options options, int level, Definition scope);
    String type(InterfaceDef d, Options options, int level, Definition scope);
    String type(SequenceDef d, Options options, int level, Definition scope);
    String type(StructDef d, Options options, int level, Definition scope);
    String type(UnionDef d, Options options, int level, Definition scope);

    /**
     * Declaration output; enumerators and struct or union members have no overload of their own.
     */
    void generate(ArrayDef d, Options options) throws Exception;
    void generate(AliasDef d, Options options) throws Exception;
    void generate(AttributeDef d, Options options) throws Exception;
    void generate(ConstDef d, Options options) throws Exception;
    void generate(EnumDef d, Options options) throws Exception;
    void generate(ExceptionDef d, Options options) throws Exception;
    void generate(FileDef d, Options options) throws Exception;
    void generate(FixedDef d, Options options) throws Exception;
    void generate(InterfaceDef d, Options options) throws Exception;
    void generate(ModuleDef d, Options options) throws Exception;
    void generate(OperationDef d, Options options) throws Exception;
    void generate(SequenceDef d, Options options) throws Exception;
    void generate(StructDef d, Options options) throws Exception;
    void generate(UnionDef d, Options options) throws Exception;

    /**
     * Skeleton output takes a list of names, and stub output takes one interface definition.
     */
    void skeleton(List skelNames, Options options) throws Exception;
    void stub(InterfaceDef defn, Options options) throws Exception;
}
