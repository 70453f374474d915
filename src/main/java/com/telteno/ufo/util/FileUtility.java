package com.telteno.ufo.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

import app.core.UtilityBase;

public final class FileUtility implements UtilityBase {

	/**
	 * Checksum calculation.
	 * @param source The source file
	 * @return calculated checksum value
	 * @throws IOException when unable to read
	 */
    public static long checksum(InputStream source) throws IOException {
    	final int BUF_SIZE = 8192;
    	InputStream is = source;
    	CRC32 crc = new CRC32();
    	byte[] buffer = new byte[BUF_SIZE];
    	try {
	    	int bytesRead = 0;
	    	while ((bytesRead = is.read(buffer)) > 0) {
	    		crc.update(buffer, 0, bytesRead);
	    	}
	    	return crc.getValue();
    	} finally {
    		try {
    			is.close();
    		} catch (IOException e) {
                e.getMessage();
    		}
    	}
    }

	/** Retry attempts */
	private int attempts;
	
	/** Maximum attempts */
	private int maxAttempts = 15;
	
	/** Maximum retry delay in ms */
	private long maxDelayMs = 1000 * 60 * 60 * 2;
	
	/** Base retry delay in ms */
	private long baseDelayMs = 1000;

    @Override
	public final boolean waitBeforeRetry() {
        if (attempts == 0) {
			attempts++;
        	return true;
        }
		if (attempts == 0 || attempts < maxAttempts) {
			attempts++;
			try {
				Thread.sleep((long) (Math.min(maxDelayMs, (baseDelayMs * Math.pow(2, attempts))) * Math.random()));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
			return true;
		}
		return false;
	}

	public static class SourceNotReadableException extends RuntimeException {}

	public static class TargetNotWriteableException extends RuntimeException {}
}
