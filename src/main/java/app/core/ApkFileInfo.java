/*
 * Carries an APK file with the package name, label and size the caller supplies, and marks it
 * parsed at construction.
 */
package app.core;

import java.io.File;

public final class ApkFileInfo extends ApkFile
{
	public String packageName;
	public String label;
	public long size;
	public ApkFileInfo(final File file, final String packageName, final String label,
			final long size)
	{
		super(file);
		this.parsed = true;
		this.packageName = packageName;
		this.label = label;
		this.size = size;
	}
}
