/*
 * Checks that signedData carries a valid SHA1withRSA signature under an X.509-encoded RSA public
 * key, with the key and signature given in Base64. Empty inputs, bad Base64 and signatures that do
 * not match give false. Only a key that decodes but is not a valid key spec raises IOException.
 */
package com.jalletro.fun_games.billing;

import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public class PurchaseVerifier {

    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64PublicKey))));
            // getBytes uses the platform default charset, which is UTF-8 on Android. The check
            // passes only if the data was signed as those same bytes.
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.getDecoder().decode(signature));
        } catch (InvalidKeySpecException e) {
            throw new IOException("Invalid key", e);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
