/*
 * Wraps a pair of Triple-DES CBC ciphers with PKCS5 padding, one for encryption and one for
 * decryption, both set up by initCipher with the same key and IV. Ciphertext travels as text
 * through BASE64Custom, so encrypt returns Base64 and decrypt expects it. getInstance lazily
 * builds one shared instance from the built-in key and IV fields.
 */
package com.brilafen.encrypt;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ThreeDesSecurity {

	private static ThreeDesSecurity des = null;
	private BASE64Custom base64=null;
	private String initVec="SHMB-P&C";
	private String initKey="PLACEHOLDER_3DES_KEY_24B";
	private String algorithm="DESede/CBC/PKCS5Padding";
	private Cipher enCipher=null;
	private Cipher deCipher=null;
	
	private ThreeDesSecurity() throws Exception {
		if (initKey == null) {
			throw new NullPointerException("Parameter is null!");
		}
		
		initCipher(initKey.getBytes(),initVec.getBytes());
	}
	
	/**
	 * Pads or truncates desKey to exactly 8 characters, so "abc" becomes "abc00000". The result is
	 * used as the IV while the key stays initKey, and a null desKey throws at length().
	 */
	public ThreeDesSecurity(String desKey) throws Exception
	{
		
		if(desKey.length()<8)
		{
			do{	
				if(desKey.length()>=8)
				{
					break;
				}
				desKey+="0";
			}while(desKey.length()!=8);
		}else if(desKey.length()>8)
		{
			desKey=desKey.substring(0,8);
		}
		if (desKey == null) 
		{
			throw new NullPointerException("Parameter is null!");
		}
		initCipher(initKey.getBytes(),desKey.getBytes());
	}
	
	public ThreeDesSecurity(String desKey,String vec) throws Exception {
		
		if (desKey == null) {
			throw new NullPointerException("Parameter is null!");
		}
		
		initCipher(desKey.getBytes(),vec.getBytes());
	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static ThreeDesSecurity getInstance() throws Exception {
		if (des == null) 
		{
			des = new ThreeDesSecurity();
		}
		return des;
	}

	// The cipher key and the IV both come from the caller.
	private void initCipher(byte[] desKey,byte[] vec) throws Exception {
		// CBC mode with DESede needs an 8-byte IV, so a vec of any other length makes init throw.
		SecretKeySpec sks = new SecretKeySpec(desKey, "DESede");
		IvParameterSpec ivSpec =new IvParameterSpec(vec);
		enCipher = Cipher.getInstance(algorithm);
		// Separate Cipher objects keep encrypt and decrypt from switching each other's mode;
		// doFinal returns each to its initialized state, so both can be reused call after call.
		deCipher = Cipher.getInstance(algorithm);
		enCipher.init(Cipher.ENCRYPT_MODE, sks,ivSpec );
		deCipher.init(Cipher.DECRYPT_MODE, sks,ivSpec);
		base64 = new BASE64Custom();
	}
	
	public String  encrypt(byte[] byteS) throws Exception{
		return BASE64Custom.encode(enCipher.doFinal(byteS));
	}
	public String encrypt(String info) throws Exception {
		// info.getBytes() uses the platform default charset, whereas decrypt(str, charSet) names
		// its charset explicitly.
		return encrypt(info.getBytes());
	}

	public byte[] decrypt(String str) throws Exception {
		return deCipher.doFinal(BASE64Custom.decode(str));
	}

	public String decrypt(String str, String charSet) throws Exception {
		return new String(decrypt(str),charSet);
	}

}
