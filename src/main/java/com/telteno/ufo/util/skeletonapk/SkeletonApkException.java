/*
 * Checked exception that only carries a description, passed straight to Exception.
 */
package com.telteno.ufo.util.skeletonapk;

public class SkeletonApkException extends Exception
{
	public SkeletonApkException(String description)
	{
		super(description);
	}
}
