/*
 * Turns byte arrays and file contents into lowercase hexadecimal message digests, and converts
 * Base64 digests into the same hex form. Each path ends in toHex, and each entry point returns
 * null instead of throwing when input is null, the algorithm is unavailable, the Base64 is
 * malformed or the file can't be read.
 */
package app.core;

import android.util.Base64;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtil
{
	private static final char[] HEX_DIGITS =
	{ '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	private static String toHex(final byte[] bytes)
	{
		final char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++)
		{
			// Masking with 0xFF makes the byte unsigned, so a byte of -81 becomes 175, with high
			// nibble 10 and low nibble 15, written as "af"; the output is always twice the input
			// length.
			final int v = bytes[j] & 0xFF;
			hexChars[j * 2] = HEX_DIGITS[v >>> 4];
			hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
		}
		return new String(hexChars);
	}
	public static String sha1(final byte[] data)
	{
		return hash(data, "SHA-1");
	}
	protected static String fromBase64Hex(final String base64)
	{
		if (base64 == null) { return null; }
		try
		{
			// An IllegalArgumentException from malformed input is caught below and mapped to null.
			final byte[] digest = Base64.decode(base64, Base64.DEFAULT);
			return DigestUtil.toHex(digest);
		}
		catch (IllegalArgumentException ex)
		{
			return null;
		}
	}
	private static String hash(final byte[] data, final String algorithm)
	{
		if (data == null) { return null; }
		try
		{
			final MessageDigest md = MessageDigest.getInstance(algorithm);
			md.update(data);
			return DigestUtil.toHex(md.digest());
		}
		catch (NoSuchAlgorithmException nsae)
		{
			return null;
		}
	}
	protected static String sha1File(File file)
	{
		if (file == null) { return null; }
		file.getAbsolutePath();
		return DigestUtil.digestFile(file.getAbsolutePath(), "SHA-1");
	}
	protected static String sha256File(File file)
	{
		if (file == null) { return null; }
		return DigestUtil.digestFile(file.getAbsolutePath(), "SHA-256");
	}
	private static String digestFile(final String path, final String algorithm)
	{
		FileInputStream fis = null;
		try
		{
			if (path != null)
			{
				fis = new FileInputStream(path);
				final MessageDigest md = MessageDigest.getInstance(algorithm);
				// Streams the file in 8192-byte chunks so memory use doesn't grow with file size;
				// the loop stops once read reports end of stream.
				final byte[] buffer = new byte[8192];
				int bytesRead;
				while ((bytesRead = fis.read(buffer)) > 0)
				{
					md.update(buffer, 0, bytesRead);
				}
				fis.close();
				return DigestUtil.toHex(md.digest());
			}
		}
		catch (NoSuchAlgorithmException nsae)
		{
			return null;
		}
		catch (IOException ioe)
		{
		}
		finally
		{
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (IOException ioe)
				{
					ioe.getMessage();
				}
			}
		}
		return null;
	}
}
