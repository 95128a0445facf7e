/*
 * Computes MD5 digests of files and of UTF-8 text and renders them as hex strings, in several
 * variants that differ in letter case, buffering and how failure is reported. md5sum and
 * getStreamMD5 stream a file path through a MessageDigest in fixed-size chunks, and getFileMD5
 * does the same from a File and formats the result through BigInteger. Md5 hashes a string.
 * toHexString gives uppercase hex and is also used by SigntureUtil to hex-encode certificate
 * bytes. No state is shared beyond the read-only HEX_DIGITS table.
 */
package com.brilafen.encrypt;

import android.text.TextUtils;

import com.brilafen.lang.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 
{

	/**
	 * Entry point for a manual check that prints the digest of one fixed path.
	 */
	public static void main(String[] args)
	{
		System.out.println(md5sum("/init.rc"));
	}
	/**
	 * Index i holds the uppercase hex character for nibble value i, so each lookup needs no
	 * arithmetic.
	 */
	private static final char[] HEX_DIGITS =
	{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
			'F' };
	/**
	 * Emits two characters per byte, high nibble first: for byte 0x3F, (0x3F & 0xf0) >>> 4 = 3
	 * gives '3' and 0x3F & 0x0f = 15 gives 'F', so "3F". Output length is always 2 × b.length, and
	 * an empty array gives "".
	 */
	public static String toHexString(byte[] b)
	{
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++)
		{
			// The mask comes before the shift so a negative byte cannot carry sign bits into the
			// index: (byte)0xA0 masks to 0xA0, shifts to 10, and gives 'A'.
			sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
			sb.append(HEX_DIGITS[b[i] & 0x0f]);
		}
		return sb.toString();
	}
	/**
	 * Streams the file at filename through MD5 in 1024-byte chunks and returns uppercase hex, or
	 * "" on any exception, including a missing file.
	 */
	public static String md5sum(String filename)
	{
		InputStream fis = null;
		byte[] buffer = new byte[1024];
		int numRead = 0;
		MessageDigest md5;
		try
		{
			fis = new FileInputStream(filename);
			md5 = MessageDigest.getInstance("MD5");
			// The loop ends when read returns -1 at end of stream.
			while ((numRead = fis.read(buffer)) > 0)
			{
				md5.update(buffer, 0, numRead);
			}
			// The stream is closed here and again in finally; closing an already closed stream has
			// no effect.
			fis.close();
			String  str= toHexString(md5.digest());
			// The digest is 16 bytes, so str has 32 characters at this point.
			if(!TextUtils.isEmpty(str)){
				return str;
			}
			return "";
		} catch (Exception e)
		{
			System.out.println("error");
			return "";
		} finally
		{
			if (fis != null)
			{
				try
				{
					fis.close();
				} catch (IOException e)
				{
					System.out.println("error");
				}
			}
		}
	}
	
	
	/**
	 * Hashes the UTF-8 bytes of plainText and returns lowercase hex. Null or "" comes back
	 * unchanged, and on any exception the input itself is returned.
	 */
	public static String Md5(String plainText)
	{
		if(plainText == null || plainText.equals(""))
			return plainText;//不能为空
		try {
		        MessageDigest md = MessageDigest.getInstance("MD5");
		 
		        int ch1=0x30;//0
		        int ch2=0x61;//a
		        // valMap is filled with '0'..'9' from code 0x30, then 'a'..'f' from code 0x61,
		        // giving a lowercase counterpart of HEX_DIGITS.
		        char[] valMap = new char[16];
		        for (int i=0; i<10; i++ ) {
		            valMap[i] = (char) ch1;
		            ch1++;
		        }
		 
		        for (int i=0; i<6; i++ ) {
		            valMap[i+10] = (char) ch2;
		            ch2++;
		        }
		 
		        byte[] strTemp = plainText.getBytes("UTF8");
		        //使用指定的字节更新摘要
		        md.update(strTemp);
		        //获得摘要
		        byte[] md5Array = md.digest();
		        StringBuffer sb = new StringBuffer();
		        int i;
		        for (int l=0; l<md5Array.length; l++) {
		            // The & 0xFF turns a signed byte into 0..255, so i/16 and i%16 index the two
		            // nibbles; byte -1 gives 255, which becomes "ff".
		            i = (md5Array[l]) & 0xFF;
                    sb.append(valMap[i/16]);
                    sb.append(valMap[i%16]);
		        }
		 
		        return sb.toString();
		} catch (Exception e) {
		        return plainText;
		}
	}
	
	/**
	 * Performs the same streaming digest as md5sum, but with a 4096-byte buffered stream and
	 * HexDump.toHex for formatting. It returns null, not "", after printing the stack trace when
	 * the algorithm or the file fails.
	 */
	public static String getStreamMD5(String absolutePath) {
		byte[] buffer = new byte[4096];
		int r_bytes = 0;
		BufferedInputStream is = null;
		MessageDigest digester = null;
		String result = null;

		try {
			digester = MessageDigest.getInstance("MD5");

			is = new BufferedInputStream(new FileInputStream(absolutePath));
			while ((r_bytes = is.read(buffer)) > 0) {
				digester.update(buffer, 0, r_bytes);
			}
			is.close();
			result = HexDump.toHex(digester.digest());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns null when file is not a regular file, such as a directory or a missing path, or when
	 * reading fails.
	 */
	public static String getFileMD5(File file) {
		if (!file.isFile()) {
			return null;
		}
		MessageDigest digest;
		FileInputStream in = null;
		byte buffer[] = new byte[1024];
		int len;
		BigInteger bigInt = null;
		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			in.close();
			// Signum 1 makes the digest a non-negative number even when its first byte has the
			// high bit set.
			bigInt = new BigInteger(1, digest.digest());
		} catch (NoSuchAlgorithmException e) {
			LogUtil.e("MD5",String.valueOf(e.getMessage()));
		} catch (IOException e) {
			LogUtil.e("MD5",String.valueOf(e.getMessage()));
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					LogUtil.e("MD5",String.valueOf(e.getMessage()));
				}
			}
		}
		// %032x restores leading zeros that BigInteger drops: a digest starting with byte 0x00
		// would otherwise print at most 30 digits.
		return bigInt == null ? null : String.format("%032x", bigInt);
	}
}
