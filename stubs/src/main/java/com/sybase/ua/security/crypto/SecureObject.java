// Stand-in for the agent framework (not in the repository): a secret held scrambled in memory, so
// it is not kept as plain text; getValue gives it back.
package com.sybase.ua.security.crypto;

import java.io.Serializable;
import java.security.SecureRandom;

public class SecureObject implements Serializable {
    private final char[] key;
    private final char[] value;

    public SecureObject(char[] secret) {
        key = new char[secret.length];
        value = new char[secret.length];
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < secret.length; i++) {
            key[i] = (char) random.nextInt(Character.MAX_VALUE);
            value[i] = (char) (secret[i] ^ key[i]);
        }
    }

    public char[] getValue() {
        char[] secret = new char[value.length];
        for (int i = 0; i < value.length; i++) {
            secret[i] = (char) (value[i] ^ key[i]);
        }
        return secret;
    }
}
