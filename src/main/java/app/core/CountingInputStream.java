/*
 * Wraps another input stream and forwards every call to it, adding up in bytesRead how many bytes
 * the read methods return. Skipped bytes are not added, and bytes read again after reset are
 * counted a second time.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends InputStream
{
	private final InputStream in;
	/**
	 * Running total, left unchanged by a read that returns -1 at end of stream; reads returning
	 * 100, 100 and then -1 give 200.
	 */
	public long bytesRead;
	public CountingInputStream(final InputStream in)
	{
		this.in = in;
	}
	@Override
	public final int available() throws IOException
	{
		return in.available();
	}
	@Override
	public final void close() throws IOException
	{
		in.close();
	}
	@Override
	public final void mark(final int readLimit)
	{
		in.mark(readLimit);
	}
	@Override
	public final boolean markSupported()
	{
		return in.markSupported();
	}
	@Override
	public final int read() throws IOException
	{
		int result = in.read();
		if (result != -1)
		{
			bytesRead++;
		}
		return result;
	}
	@Override
	public final void reset() throws IOException
	{
		synchronized (this)
		{
			in.reset();
		}
	}
	@Override
	public final long skip(final long byteCount) throws IOException
	{
		return in.skip(byteCount);
	}
	@Override
	public final int read(final byte buffer[]) throws IOException
	{
		int result = in.read(buffer);
		if (result != -1)
		{
			bytesRead += result;
		}
		return result;
	}
	@Override
	public final int read(final byte buffer[], final int byteOffset, final int byteCount)
			throws IOException
	{
		int result = in.read(buffer, byteOffset, byteCount);
		if (result != -1)
		{
			bytesRead += result;
		}
		return result;
	}
}
