package app.core;

import java.util.List;

public abstract class ScanTask extends BackgroundTask
{
	/**
	 * Read and written only under the task's monitor, so threads see each other's updates.
	 */
	private long timestamp;
	List<ScanFilter.FilterRule> rules;
	private final String sourceId;
	/**
	 * These counters are plain fields with no locking, unlike timestamp.
	 */
	public int scannedFiles = 0;
	public int detections = 0;
	public ScanTask(final long jobId, final String targetPath, final boolean cancelled,
			final boolean persistent, final List<ScanFilter.FilterRule> rules)
	{
		super(jobId, cancelled);
		sourceId = targetPath;
		// No file is current until the scanner sets one per file.
		this.filePath = null;
		this.persistent = persistent;
		this.rules = rules;
	}
	public final void setTimestamp(final long timestamp)
	{
		synchronized (this)
		{
			this.timestamp = timestamp;
		}
	}
	public final long getTimestamp()
	{
		synchronized (this)
		{
			return timestamp;
		}
	}
	public String getSourceId()
	{
		return sourceId;
	}
	public abstract boolean isDone();
	public abstract ScanResult getResult();
	String filePath;
	public List<String> packageNames;
	final boolean persistent;
	public static final class ScanResult
	{
		String threatName = null;
		boolean detected = false;
	}
}
