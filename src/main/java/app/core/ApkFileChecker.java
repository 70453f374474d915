/*
 * Provides static checks on a file: whether it starts with the ZIP local-header signature, whether
 * it opens as a ZIP holding both a JAR manifest and an Android manifest, whether its bytes match a
 * fixed decoded prefix or one of two digests, and which filter rule's byte patterns match within
 * its first 512 bytes. The methods share no mutable state; the only shared data are two constant
 * byte arrays, and the prefix is built once in the static initializer. Each check returns false or
 * null on I/O failure instead of throwing.
 */
package app.core;

import app.core.FilterRules.FilterRule;
import app.core.SignaturePatterns.SignaturePattern;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public final class ApkFileChecker {

	/**
	 * The four-byte local file header signature that opens a ZIP archive; isApk compares the
	 * file's first four bytes to it.
	 */
	private static final byte[] ZIP_MAGIC = {'P', 'K', 3, 4};

	private static final byte[] EXPECTED_PREFIX;

	// Decoded once when the class is loaded
	static
	{
		final byte[] ENCODED = {
				48, 103, 28, 17, 125, 82, 1, 45, 10, 57, 92, 14, 3, 106, 117, 66, 117, 68, 10, 60, 65, 101, 16,
				115, 4, 64, 60, 72, 31, 43, 43, 19, 1, 29, 126, 35, 0, 34, 30, 35, 58, 22, 126, 113, 99, 35, 8, 58, 19,
				48, 61, 1, 126, 100, 104, 36, 21, 65, 28, 43, 36, 23, 114, 20, 101, 92, 9, 70
		};
		final byte[] KEY = {104, 82, 83, 48, 45, 119, 65, 108, 90, 98};
		final byte[] decoded = new byte[ENCODED.length];
		// Each byte is XORed with KEY[i % 10], so byte 10 reuses KEY[0]; the 68-byte result is
		// also the minimum length isEicar accepts for the prefix check.
		for (int i = 0; i < ENCODED.length; ++i)
			decoded[i] = (byte)(ENCODED[i] ^ KEY[i % KEY.length]);
		EXPECTED_PREFIX = decoded;
	}

	public static final boolean isApk(final File file)
	{
		// 22 bytes is the smallest a ZIP archive can be (an empty end-of-central-directory
		// record), so shorter files are rejected without being opened.
		if (file == null || file.length() < 22) return false;
		final int ZIP_LENGTH = ZIP_MAGIC.length;
		byte[] buffer = new byte[ZIP_LENGTH];
		int offset = 0;
		InputStream input = null;
		try
		{
			input = new FileInputStream(file);
			while (true)
			{
				// read may return fewer bytes than asked, so the loop keeps filling from offset
				// until all four arrive; reaching end of stream first means the file is too short.
				final int NUM_READ = input.read(buffer, offset, ZIP_LENGTH - offset);
				if (NUM_READ == -1) return false;
				offset += NUM_READ;
				if (offset >= ZIP_LENGTH)
				{
					return Arrays.equals(buffer, ZIP_MAGIC);
				}
			}
		}
		catch (IOException e)
		{
			return false;
		}
		finally
		{
			if (input != null)
			{
				try
				{
					input.close();
				}
				catch (IOException e)
				{
					e.getMessage();
				}
			}
		}
	}

	public static final boolean canParse(final File file)
	{
		ZipFile zipFile = null;
		try
		{
			zipFile = new ZipFile(file);
			// Both entries must be present; a ZIP missing either one is not accepted.
			return zipFile.getEntry("META-INF/MANIFEST.MF") != null &&
					zipFile.getEntry("AndroidManifest.xml") != null;
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			return false;
		}
		catch (FileNotFoundException e)
		{
			return false;
		}
		catch (ZipException e)
		{
			return false;
		}
		catch (IOException e)
		{
			return false;
		}
		finally
		{
			if (zipFile != null)
			{
				try
				{
					zipFile.close();
				}
				catch (IOException e)
				{ }
			}
		}
	}

	/**
	 * Returns true when every byte from position to the end is space, tab, newline, carriage
	 * return or byte 26; a position equal to the length leaves nothing to check and yields true,
	 * while one outside 0..length yields false.
	 */
	private static boolean onlyWhitespaceFrom(final byte[] file, int position)
	{
		if (position < 0 || position > file.length) return false;

		for (; position < file.length; ++position)
		{
			if (file[position] != ' ' &&
				file[position] != '\t' &&
				file[position] != '\n' &&
				file[position] != '\r' &&
				file[position] != 26) // '\x1a'
					return false;
		}

		return true;
	}

	public static final boolean isEicar(final File apk)
	{
		final long LEN = apk.length();
		// Accepts lengths from the prefix length (68) up to 128, plus exactly 184 and 308; for
		// example 100 passes, 150 is rejected, and 184 goes on to the digest check.
		if ((LEN > 128 || LEN < EXPECTED_PREFIX.length) && LEN != 184 && LEN != 308)
			return false;

		InputStream input = null;
		try
		{
			input = new FileInputStream(apk);
			// The cast cannot overflow because the length check above limits LEN to at most 308.
			final byte[] BUFFER = new byte[(int)LEN];
			int offset = 0;
			while (true)
			{
				final int NUM_READ = input.read(BUFFER, offset, BUFFER.length - offset);
				if (NUM_READ == -1) return false;
				offset += NUM_READ;

				if (offset >= BUFFER.length)
				{
					// Other lengths leave the loop and fall through to the prefix comparison
					// below.
					if (LEN != 184 && LEN != 308)
						break;
					else
					{
						final String DIGEST = DigestUtil.sha1(BUFFER);
						// Files of these two sizes are recognised by their digest.
						if (LEN == 184 && "d27265074c9eac2e2122ed69294dbc4d7cce9141".equals(DIGEST))
							return true;
						if (LEN == 308 && "bec1b52d350d721c7e22a6d4bb0a92909893a3ae".equals(DIGEST))
							return true;
						return false;
					}
				}
			}

			// The first 68 bytes must equal the decoded prefix, and everything after it may only
			// be the padding bytes accepted by onlyWhitespaceFrom.
			if (!Arrays.equals(Arrays.copyOfRange(BUFFER, 0, EXPECTED_PREFIX.length),
					EXPECTED_PREFIX)) return false;
			return onlyWhitespaceFrom(BUFFER, EXPECTED_PREFIX.length);
		}
		catch (FileNotFoundException e)
		{
			return false;
		}
		catch (IOException e)
		{
			return false;
		}
		finally
		{
			if (input != null)
			{
				try
				{
					input.close();
				}
				catch (IOException e)
				{}
			}
		}
	}

	/**
	 * Returns a SignatureMatch for the first rule, in list order, whose every pattern matches, or
	 * null when none does, rules is null or the file can't be read. A rule fails as soon as one
	 * pattern falls outside the window or mismatches, and the search moves to the next rule.
	 */
	public static SignatureMatch findMatch(final File apk, final List<FilterRule> rules)
	{
		if (rules == null) return null;

		final int MAX_TO_READ = 512;
		// Only the first 512 bytes are considered; a 300-byte file gives a window of 300, so every
		// pattern must end at or before byte 300.
		final int LEN = (int)apk.length() >= MAX_TO_READ ? MAX_TO_READ : (int)apk.length();
		RandomAccessFile ras = null;

		try
		{
			ras = new RandomAccessFile(apk, "r");

			RULE_LOOP:
			for (final FilterRule rule : rules)
			{
				final String RULE_NAME = rule.name;
				final List<SignaturePattern> PATTERNS = rule.patterns;
				// A rule with a null or empty pattern list stops the search over all remaining
				// rules, so the method then returns null.
				if (PATTERNS == null || PATTERNS.isEmpty()) break RULE_LOOP;

				try
				{
					for (final SignaturePattern p : PATTERNS)
					{
						// For an indirect pattern, offset points at a 4-byte little-endian value
						// that gives the real position of the bytes.
						if (p.indirect)
						{
							final int INDIRECT = p.offset;
							// Both the 4-byte pointer and at least as many bytes as the pattern
							// must fit within the window before the pointer is read.
							if (INDIRECT < 0 || Math.max(p.bytes.length, 4) + INDIRECT > LEN) continue RULE_LOOP;
							ras.seek(p.offset);
							int offset = ras.readInt(); // readInt is big endian; swap to little endian
							// Reverses the byte order: bytes 10 00 00 00 read as 0x10000000 become
							// 0x00000010, i.e. position 16.
							offset = (offset << 24) | ((offset &0xff00) << 8) |
									((offset &0xff0000) >> 8) | (offset >>> 24);
							if (offset < 0 || p.bytes.length + offset > LEN) continue RULE_LOOP;

							for (int i = 0; i < p.bytes.length; ++i)
							{
								ras.seek(offset + i);
								// Each byte is read after its own seek; the first mismatch
								// abandons the whole rule.
								if (p.bytes[i] != ras.readByte()) continue RULE_LOOP;
							}
						}
						else
						{
							if (p.offset < 0 || p.bytes.length + p.offset > LEN) continue RULE_LOOP;

							for (int i = 0; i < p.bytes.length; ++i)
							{
								ras.seek(p.offset +i);
								if (p.bytes[i] != ras.readByte()) continue RULE_LOOP;
							}
						}
					}

					return new SignatureMatch(apk, rule.name, rule.digest, rule.exact);
				}
				catch (IndexOutOfBoundsException e)
				{
					e.getMessage();
				}
			}

			return null;
		}
		catch (IOException e)
		{
			return null;
		}
		finally
		{
			if (ras != null)
			{
				try
				{
					ras.close();
				}
				catch (IOException e)
				{
					e.getMessage();
				}
			}
		}
	}

}
