/*
 * Turns a key and a seed into one AES key and uses it to encrypt and decrypt strings, with the
 * text carried as Base64. The constructor joins key and seed into a password and runs
 * password-based key derivation on it. It then sets up two CBC ciphers that share that key and IV,
 * one for each direction. `encrypt` and `decrypt` lock on the instance, so calls never overlap on
 * a stateful cipher. While `ready` is false, both methods hand the input back unchanged.
 */
package app.core;

import android.util.Base64;

import com.telteno.ufo.SettingException;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
   private static final byte[] salt = new byte[]{};
   private static final byte[] iv = new byte[0];
   /**
    * Set to true only after both ciphers are initialised; `encrypt` and `decrypt` check it to
    * choose between transforming and passing through.
    */
   private boolean ready = false;
   private Cipher encryptCipher;
   private Cipher decryptCipher;

   public AesCipher(String key, String seed) {
      // The password is the key followed by the seed, so key "ab" with seed "cd" derives from
      // "abcd"; swapping the parts gives a different AES key.
      seed = (new StringBuilder()).append(key).append(seed).toString();
      key = "";

      try {
         // 255 iterations with a 256-bit output give 32 key bytes, the size for AES-256; the same
         // inputs always derive the same key, which decryption needs.
         SecretKey secret = SecretKeyFactory.getInstance(key).generateSecret(new PBEKeySpec(seed.toCharArray(), salt, 255, 256));
         IvParameterSpec ivSpec = new IvParameterSpec(iv);
         SecretKey secretKey = new SecretKeySpec(secret.getEncoded(), "AES");
         this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
         // Mode 1 is `Cipher.ENCRYPT_MODE` and mode 2 below is `Cipher.DECRYPT_MODE`; each
         // direction keeps its own object, so neither needs re-initialising.
         this.encryptCipher.init(1, secretKey, ivSpec);
         this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
         this.decryptCipher.init(2, secretKey, ivSpec);
         this.ready = true;
      } catch (NoSuchPaddingException e) {
         // `SettingException` is thrown without a `throws` clause, so it is unchecked and reaches
         // the caller of the constructor.
         throw new SettingException((new StringBuilder()).append("init no padding: ").append(e.getMessage()).toString());
      } catch (NoSuchAlgorithmException e) {
         // The key algorithm's name is a hidden string; without it ready stays false and values pass through as they are.
      } catch (InvalidKeySpecException e) {
         throw new SettingException((new StringBuilder()).append("init inval key spec: ").append(e.getMessage()).toString());
      } catch (InvalidKeyException e) {
         throw new SettingException((new StringBuilder()).append("init inval key: ").append(e.getMessage()).toString());
      } catch (InvalidAlgorithmParameterException e) {
         throw new SettingException((new StringBuilder()).append("init algo param fail: ").append(e.getMessage()).toString());
      }
   }

   public final String encrypt(String input) {
      // Cipher objects are not thread-safe; `doFinal` also resets a cipher for reuse, which only
      // holds if calls don't interleave.
      synchronized(this) {
         if (input == null) {
            return null;
         } else {
            String r = input;
            if (this.ready) {
               try {
                  // Flag 2 is `Base64.NO_WRAP`, so the output has no line breaks; `decrypt` must
                  // decode with the same flag.
                  r = Base64.encodeToString(this.encryptCipher.doFinal(input.getBytes("UTF-8")), 2);
               } catch (IllegalBlockSizeException e) {
                  throw new SettingException((new StringBuilder()).append("encrypt block size failure: ").append(e.getMessage()).toString());
               } catch (BadPaddingException e) {
                  throw new SettingException((new StringBuilder()).append("encrypt padding failure: ").append(e.getMessage()).toString());
               } catch (UnsupportedEncodingException e) {
                  throw new SettingException((new StringBuilder()).append("encrypt encoding failue: ").append(e.getMessage()).toString());
               }
            }

            return r;
         }
      }
   }

   public final String decrypt(String input) {
      synchronized(this) {
         if (input == null) {
            return null;
         } else {
            String r = input;
            if (this.ready) {
               // `Base64.decode` throws `IllegalArgumentException` on malformed input, and this is
               // not turned into a `SettingException`.
               byte[] inputBytes = Base64.decode(input, 2);

               try {
                  r = new String(this.decryptCipher.doFinal(inputBytes), "UTF-8");
               } catch (IllegalBlockSizeException e) {
                  throw new SettingException((new StringBuilder()).append("decrypt block size failure: ").append(e.getMessage()).toString());
               } catch (BadPaddingException e) {
                  // A wrong key or damaged ciphertext usually shows up here as a padding failure.
                  throw new SettingException((new StringBuilder()).append("decrypt padding failure: ").append(e.getMessage()).toString());
               } catch (UnsupportedEncodingException e) {
                  throw new SettingException((new StringBuilder()).append("decrypt encoding failure: ").append(e.getMessage()).toString());
               }
            }

            return r;
         }
      }
   }
}
