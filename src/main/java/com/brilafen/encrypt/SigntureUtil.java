/*
 * Reads the signing certificate of an installed package through PackageManager, parses it as
 * X.509, and reduces it to an MD5 string. It does this by hex-encoding bytes with MD5.toHexString
 * and then hashing that text with MD5.Md5. The one-argument getPublicKey hashes the whole encoded
 * certificate of the calling app, and checkPublicKey compares that result with the stored pubkey
 * constant. The two-argument form hashes only the certificate's public key, for a named package.
 * Any failure is logged and yields null.
 */
package com.brilafen.encrypt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SigntureUtil {

	static final  String tag = "SigntureUtil";
	/**
	 * Compared by checkPublicKey against what getPublicKey(Context) produces: the lowercase MD5 of
	 * the uppercase hex of the encoded certificate.
	 */
	private  final static String pubkey = "d3e13a647dbbf6002693a8d390bf44c2";  
	
	public static String getPublicKey(Context cxt)
	{
		String pubkeyMd5=null;
		Signature[] sigs;
		try {
			PackageInfo packageInfo = cxt.getPackageManager()
					.getPackageInfo(cxt.getPackageName(),
							PackageManager.GET_SIGNATURES);
			// Only the first signature is used, so a package signed with several certificates is
			// judged by sigs[0] alone; an empty array ends in the generic catch.
			sigs=packageInfo.signatures;
			CertificateFactory certFactory = CertificateFactory
					.getInstance("X.509");
			X509Certificate cert = (X509Certificate)certFactory
					.generateCertificate(new ByteArrayInputStream(sigs[0].toByteArray()));
			// This encodes the full certificate, not only its public key.
			String mysign = MD5.toHexString(cert.getEncoded());
			pubkeyMd5 = MD5.Md5(mysign);
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Log.e(tag, "check sign error",e);
		} catch (CertificateException e) {
			e.printStackTrace();
			Log.e(tag, "check sign error",e);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(tag, "check sign error",e);
		}
		return pubkeyMd5;
	}
	


	
	public static String getPublicKey(Context cxt,String packageName)
	{
		String pubkeyMd5 = null;
		Signature[] sigs;
		try
		{
			// A null cxt is passed through and fails at getPackageManager; the generic catch logs
			// that failure and the method returns null.
			if(cxt != null){
				cxt = cxt.getApplicationContext();
			}
			PackageInfo packageInfo = cxt.getPackageManager().getPackageInfo(
					packageName, PackageManager.GET_SIGNATURES);
			sigs = packageInfo.signatures;
			CertificateFactory certFactory = CertificateFactory
					.getInstance("X.509");
			X509Certificate cert = (X509Certificate) certFactory
					.generateCertificate(new ByteArrayInputStream(sigs[0]
							.toByteArray()));
			// Only the public key's encoded form is hashed here, so the result differs from
			// getPublicKey(Context) for the same package.
			byte[] enc = cert.getPublicKey().getEncoded();
			String mysign = MD5.toHexString(enc);
			pubkeyMd5 = MD5.Md5(mysign);
			return pubkeyMd5;
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
			Log.e(tag, "check sign error",e);
		} catch (CertificateException e)
		{
			e.printStackTrace();
			Log.e(tag, "check sign error",e);
		} catch (Exception e)
		{
			e.printStackTrace();
			Log.e(tag, "check sign error",e);
		}
		return null;
	}
	
	/**
	 * True only when the app's certificate hash equals pubkey; a lookup failure yields null and
	 * therefore false.
	 */
	public static boolean checkPublicKey(Context cxt){
		String pubkeymd5 = getPublicKey(cxt);
		Log.i(tag, "pubkeyMd5:"+pubkeymd5);
		if(pubkeymd5!=null&&pubkey.equals(pubkeymd5)){
			return  true;
		}
		return false;
	}
}
