/*
 * Holds the literal text of a quorum input file made of sections and key-value lines: the name
 * prefix and suffix, comment marker, key separator, section brackets, section names and the keys
 * used in each section.
 */
package com.sybase.ase.sdcadmin.quorum;

public interface IQuorumInputFile {
	static final String CIF_FILE_PREFIX = "_v2_";
	static final String CIF_FILE_SUFFIX = ".inp";
	static final String CIF_COMMENT = "#";
	/**
	 * The separator carries a space on each side of the equals sign.
	 */
	static final String CIF_KEY_EQUALS_SP = " = ";
	/**
	 * A section header is a name between these markers, such as [cluster] or [management nodes].
	 */
	static final String CIF_SECT_NAME_PREFIX = "[";
	static final String CIF_SECT_NAME_SUFFIX = "]";
	static final String CIF_SECT_CLUSTER = "cluster";
	static final String CIF_SECT_MGMT_NODES = "management nodes";
	static final String CIF_SECT_INSTANCE = "instance";
	static final String CIF_KEY_CLUS_NAME = "name";
	static final String CIF_KEY_CLUS_MAX_INSTANCES = "max instances";
	static final String CIF_KEY_CLUS_MASTER_DEVICE = "master device";
	static final String CIF_KEY_CLUS_INSTALLATION_MODE = "installation mode";
	static final String CIF_KEY_CLUS_CONFIG_FILE = "config file";
	static final String CIF_KEY_CLUS_INTERFACES_PATH = "interfaces path";
	static final String CIF_KEY_CLUS_TRACEFLAGS = "traceflags";
	static final String CIF_KEY_CLUS_PRIMARY_PROTOCOL = "primary protocol";
	static final String CIF_KEY_CLUS_SECONDARY_PROTOCOL = "secondary protocol";
	static final String CIF_KEY_MGMT_HOSTNAME = "hostname";
	static final String CIF_KEY_INST_ID = "id";
	/**
	 * Some keys repeat across sections: name, config file, interfaces path and traceflags appear
	 * for both cluster and instance, so a key is unambiguous only together with its section.
	 */
	static final String CIF_KEY_INST_NAME = "name";
	static final String CIF_KEY_INST_NODE = "node";
	static final String CIF_KEY_INST_PRIMARY_ADDRESS = "primary address";
	static final String CIF_KEY_INST_PRIMARY_PORT_START = "primary port start";
	static final String CIF_KEY_INST_SECONDARY_ADDRESS = "secondary address";
	static final String CIF_KEY_INST_SECONDARY_PORT_START = "secondary port start";
	static final String CIF_KEY_INST_ERROR_LOG_FILE = "errorlog";
	static final String CIF_KEY_INST_CONFIG_FILE = "config file";
	static final String CIF_KEY_INST_INTERFACES_PATH = "interfaces path";
	static final String CIF_KEY_INST_TRACEFLAGS = "traceflags";
	static final String CIF_KEY_INST_ADDITIONAL_RUN_PARAMS = "additional run parameters";
}
