/*
 * Titanium module that gives JavaScript NaCl public-key and secret-key encryption through
 * TweetNaclFast, TOTP codes, and Base64 and hex helpers. Keys, nonces and ciphertexts cross the
 * boundary as Base64 strings. Each encrypt call draws a fresh random nonce and returns it beside
 * the ciphertext, and the matching open call needs that same nonce back. The public-key methods
 * catch every exception: encrypt then returns an array with null entries, and decrypt returns
 * null.
 */
package io.velsalio.loqrnacl;

import java.math.BigInteger;
import java.security.SecureRandom;

import com.iwebpp.crypto.TweetNaclFast;

import org.apache.commons.codec.binary.Base64;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;
import org.jboss.aerogear.security.otp.Totp;
import org.jboss.aerogear.security.otp.api.Base32;

@Kroll.module(name="Loqrnacl", id="io.velsalio.loqrnacl")
public class LoqrnaclModule extends KrollModule {

	// Standard Debugging variables
	private static final String LCAT = "LoqrnaclModule";
	private static final boolean DBG = TiConfig.LOGD;
	/**
	 * Lowercase hex alphabet, indexed by a nibble value (0–15) in toHex(byte[], int).
	 */
	private static String digits = "0123456789abcdef";

	public LoqrnaclModule()
	{
		super();
	}

	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}

	// Methods
	@Kroll.method
	public String example()
	{
		Log.d(LCAT, "example called");
		return "hello world";
	}
	
	// Properties
	@Kroll.getProperty
	public String getExampleProp()
	{
		Log.d(LCAT, "get example property");
		return "hello world";
	}

	@Kroll.setProperty
	public void setExampleProp(String value) {
		Log.d(LCAT, "set example property: " + value);
	}
	
	@Kroll.method
	public String[] getKeyPair(){
		// Index 0 holds the Base64 public key, 1 the Base64 secret key, and 2 a hex form of the
		// Base64 text of the public key, not of its raw bytes.
		String[] keyPair = new String[3];
		TweetNaclFast.Box.KeyPair my = TweetNaclFast.Box.keyPair();
		keyPair[0] = new String(Base64.encodeBase64(my.getPublicKey()));
		keyPair[1] = new String(Base64.encodeBase64(my.getSecretKey()));
		keyPair[2] = toHex(keyPair[0]);
		return keyPair;
	}
	
	
	// Encrypts with a freshly generated key pair and returns its public key as the third element
	@Kroll.method
	public String[] encryptAssymetricWithoutPub(String pubKeyBase64, String data){
		// Only the new secret key is used here; the receiver needs element 2 to open the box.
		String[] keyPair = getKeyPair();
		String[] returnStuff = new String[3];
		byte[] pubKey = Base64.decodeBase64(pubKeyBase64.getBytes());
		byte[] secKey = Base64.decodeBase64(keyPair[1].getBytes());
		byte[] nonce = new byte[TweetNaclFast.Box.nonceLength];
		SecureRandom tt = new SecureRandom();
		tt.nextBytes(nonce);
		// If constructing or boxing throws, the exception is dropped and all three entries stay
		// null.
		try {
			TweetNaclFast.Box box = new TweetNaclFast.Box(pubKey, secKey);
			byte[] boxEncrypted = box.box(data.getBytes(), nonce);
			returnStuff[0] = new String(Base64.encodeBase64(boxEncrypted));
			returnStuff[1] = new String(Base64.encodeBase64(nonce));
			returnStuff[2] = keyPair[0];
		}
		catch (Exception e){
		}
		
		return returnStuff;
	}

	@Kroll.method
	public String[] encryptAssymetric(String pubKeyBase64, String data, String privateKeyBase64){
		String[] returnStuff = new String[2];
		byte[] pubKey = Base64.decodeBase64(pubKeyBase64.getBytes());
		byte[] secKey = Base64.decodeBase64(privateKeyBase64.getBytes());
		// The nonce length comes from Box.nonceLength; the same nonce must be passed to decrypt.
		byte[] nonce = new byte[TweetNaclFast.Box.nonceLength];
		SecureRandom tt = new SecureRandom();
		tt.nextBytes(nonce);
		try {
			TweetNaclFast.Box box = new TweetNaclFast.Box(pubKey, secKey);
			byte[] boxEncrypted = box.box(data.getBytes(), nonce);
			returnStuff[0] = new String(Base64.encodeBase64(boxEncrypted));
			returnStuff[1] = new String(Base64.encodeBase64(nonce));
		}
		catch (Exception e){
		}
		
		return returnStuff;
	}
	
	
	@Kroll.method
	public String decrypt(String base64EncryptedMessage, String base64TherePublicKey,String base64MySecreteKey,String base64Nonce) {
		String s;
		byte[] message = Base64.decodeBase64(base64EncryptedMessage.getBytes());
		byte[] extensionPubKey = Base64.decodeBase64(base64TherePublicKey.getBytes());
		byte[] deviceSecreteKey = Base64.decodeBase64(base64MySecreteKey.getBytes());
		byte[] nonce = Base64.decodeBase64(base64Nonce.getBytes());
		try {
			TweetNaclFast.Box box = new TweetNaclFast.Box(extensionPubKey, deviceSecreteKey);
			byte[] decrypted = box.open(message, nonce);
	       // Hex-encoding and decoding the bytes amounts to new String(decrypted) in the platform
	       // charset. A failed open either throws or returns null, which makes toHex throw, so in
	       // both cases the catch returns null.
	       s = hexToString(toHex(decrypted));
		}
		catch( Exception e ) {
			s = null;
		}
		return s;
	}
	
	
	     @Kroll.method
	public String[] simetricEncrypt(String base64Key,String message){
		String[] returnStuff = new String[2];
		byte[] key = Base64.decodeBase64(base64Key.getBytes());
		byte[] nonce = new byte[TweetNaclFast.SecretBox.nonceLength];
		SecureRandom t = new SecureRandom();
		t.nextBytes(nonce);
			
		TweetNaclFast.SecretBox encrypted = new TweetNaclFast.SecretBox(key);
		byte[] box = encrypted.box(message.getBytes(), nonce);
		Log.d("NaclDebug", "---> "+new String(box));
		returnStuff[0] = new String(Base64.encodeBase64(box));
		returnStuff[1] = new String(Base64.encodeBase64(nonce));
		
		return returnStuff;
	}
	
	@Kroll.method
	public String simetricUnencrypt(String encryptedMessage,String base64Key,String base64Nonce){
		byte[] message = Base64.decodeBase64(encryptedMessage.getBytes());
		byte[] key = Base64.decodeBase64(base64Key.getBytes());
		byte[] nonce = Base64.decodeBase64(base64Nonce.getBytes());
		TweetNaclFast.SecretBox decrypted = new TweetNaclFast.SecretBox(key);
		byte[] box = decrypted.open(message, nonce);
	    Log.d("NaclDebug", "---> "+ box);
	    // open returns null when the ciphertext does not authenticate, and that null is passed on
	    // unchanged.
	    return box == null ? null : new String(box);
	}

	@Kroll.method
	public String hexToString(String txtInHex)
	{
	    // Expects an even-length hex string; an odd length makes the last substring throw.
	    // Example: "4869" gives bytes 0x48 and 0x69, which is "Hi".
	    byte [] txtInByte = new byte [txtInHex.length() / 2];
	    int j = 0;
	    for (int i = 0; i < txtInHex.length(); i += 2)
	    {
            txtInByte[j++] = (byte) Integer.parseInt(txtInHex.substring(i, i + 2), 16);
	    }
	    return new String(txtInByte);
	}

	@Kroll.method
	public static String toHex(byte[] data, int length)
	{
		StringBuffer buf = new StringBuffer();

		// Uses the first length bytes only, so length must not exceed data.length. Example: byte
		// 0xAB gives v=171, 171>>4=10 ('a') and 171&0xf=11 ('b'), so "ab".
		for (int i = 0; i != length; i++)
		{
			int v = data[i] & 0xff;

			buf.append(digits.charAt(v >> 4));
			buf.append(digits.charAt(v & 0xf));
		}

		return buf.toString();
	}

	@Kroll.method
	public static String toHex(byte[] data)
	{
		return toHex(data, data.length);
	}

	@Kroll.method
	public String toHex(String arg){
		// Signum 1 reads the bytes as an unsigned number, so leading zero bytes vanish. %040x pads
		// with zeros to at least 40 hex digits: "A" (0x41) becomes 38 zeros followed by "41", and
		// longer input gives longer output.
		return String.format("%040x", new BigInteger(1, arg.getBytes( )));
	}

	// OTP Methods
	@Kroll.method
	public String generateOTP(String secret){
		Totp totp = new Totp(secret);
		// Returns the code for the current time window, derived from the secret given to the
		// constructor.
		return totp.now();
	}

	@Kroll.method
	public String generateRandomeKey(){
		// 32 random bytes encoded as Base32, a form generateOTP can take as its secret.
		byte[] randomKey = TweetNaclFast.randombytes(32);
		return Base32.encode(randomKey);
	}

	@Kroll.method
	public String encodeBase64(String value){
		// Both Base64 helpers convert between strings and bytes with the platform default charset.
		return new String(Base64.encodeBase64(value.getBytes()));
	}

	@Kroll.method
	public String decodeBase64(String value){
		return new String(Base64.decodeBase64(value.getBytes()));
	}

}
