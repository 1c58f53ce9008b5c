/*
 * Exposes an RSA private key as a public, non-final static string that any code can read or
 * reassign.
 */
package com.pridelia.smart.http.rsa;

public class RSAKey {
    /**
     * 私钥
     */
    public static String privateKey = "YOUR_RSA_PRIVATE_KEY";
}
