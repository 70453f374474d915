package app.core;

import app.core.FilterRules.FilterRule;

import java.util.List;

public abstract class ScanTask extends BackgroundTask
{
	/**
	 * Read and written only under the task's monitor, so threads see each other's updates.
	 */
	private long timestamp;
	List<FilterRule> rules;
	private final String sourceId;
	/**
	 * These counters are plain fields with no locking, unlike timestamp.
	 */
	public int scannedFiles = 0;
	public int detections = 0;
	public ScanTask(final long jobId, final String targetPath, final boolean cancelled,
			final boolean persistent, final List<FilterRule> rules)
	{
		super(jobId, cancelled);
		this.jobId = jobId;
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
	public String getSourcePath()
	{
		return sourceId;
	}
	public abstract boolean prepare();
	public abstract ScanResult getResult();
	/**
	 * The job id, the same as id; the dispatcher reports it to the callbacks.
	 */
	public final long jobId;
	/**
	 * 0, or the error that ended the job (100 generic, 101 not found, 103 cancelled, ...).
	 */
	public int errorCode = 0;
	/**
	 * Ids of the infections that were unseen when the job started; those it does not find again
	 * are marked as gone when it ends (InfectionStore.updateTask).
	 */
	public List<String> pending;
	ScanRecord.Trigger trigger = ScanRecord.Trigger.API_CALL;
	/**
	 * The number of items the job will scan, kept in timestamp.
	 */
	public final void setCount(final int count)
	{
		setTimestamp(count);
	}
	public final int getCount()
	{
		return (int) getTimestamp();
	}
	String filePath;
	public List<String> packageNames;
	final boolean persistent;
	public static final class ScanResult
	{
		String threatName = null;
		boolean detected = false;
		/**
		 * The file or package file to scan next.
		 */
		String path = null;
		boolean found = false;
	}
}
