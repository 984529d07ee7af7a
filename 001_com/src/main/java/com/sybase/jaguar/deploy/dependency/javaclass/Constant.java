package com.sybase.jaguar.deploy.dependency.javaclass;

/**
 * The Constant represents a constant in the constant pool.
 * Each tag represents a type of constant.
 * Depending on the tag, some of the constants may have value, while
 * others may represent name-index, class-index or type-index/descriptor-index.
 * These index values grant the linkages between relevant constants in
 * the constant pool.
 */
public class Constant implements ClassConstants
{
    /**
     * Set by each subclass constructor to its constant-pool tag; a plain Constant keeps 0.
     */
    protected byte tag;

    public byte getTag()
    {
	return tag;
    }
}
