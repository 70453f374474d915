/*
 * Mutable record of one scan: what triggered it, the detection mode, threat type and verdict level
 * reached, accumulated timings, and per-service query results, all held in public fields that
 * callers fill in.
 */
package app.core;

import java.util.List;

public final class ScanRecord
{
	public static enum Trigger
	{
		ON_INSTALL,		
		IDLE,			
		API_CALL,		
		MEMCARD_INSERTED, 
		BOOT_SCAN
	}
	public static enum ThreatType
	{
		UNKNOWN,	
		CLEAN,		
		MALWARE,	
		PUA			
	}
	public static enum DetectionMode
	{
		UNKNOWN,
		CACHE_CLEAN,
		CACHE_101,
		CACHE_NODETECTION,
		CACHE_DETECTION,
		ORSP_CLEAN,
		ORSP_101,
		ORSP_DETECTION,
		KARMA_SDK_CLEAN,
		KARMA_SDK_101,
		KARMA_SDK_DETECTION,
		SCANBOX_DETECTION,
		SCANBOX_CLEAN,
		SCANBOX_TOO_LARGE,
		SCANBOX_IDLE_SIZE_EXCEEDED;
	}
	/**
	 * Detection mode and threat type start as UNKNOWN and verdict level as null; every other field
	 * not set here starts null.
	 */
	public ScanRecord(Trigger trigger)
	{
		this.trigger = trigger;
		this.detectionMode = DetectionMode.UNKNOWN;		
		this.threatType = ThreatType.UNKNOWN;
		this.verdictLevel = null;
	}
	/**
	 * The first call creates the totals and later calls add to them; domainCheck and totalElapsed
	 * are not passed on, with 0 going in their place in both branches.
	 */
	public final void recordTimings(List<Integer> trace, long rule, long fileRead, long cookieBuild,
			long registration, long domainCheck, long cacheCleanRate, long cacheDetectionRate,
			long orspService, long totalElapsed, long idleLag, long reputationQueued)
	{
		if (this.timings == null) {
			this.timings = new ScanTimings.Totals(trace, rule, fileRead, cookieBuild, registration, 0L,
					cacheCleanRate, cacheDetectionRate, orspService, 0L, idleLag, reputationQueued);
		} else {
			final ScanTimings.Totals existing = this.timings;
			existing.add(trace, rule, fileRead, cookieBuild, registration, 0L, cacheCleanRate,
					cacheDetectionRate, orspService, 0L, idleLag, reputationQueued);
		}
	}
	public final Trigger trigger;
	public DetectionMode detectionMode;
	public ThreatType threatType;
	/**
	 * Null until set; the constructor leaves it unset.
	 */
	public ScanEngine.ScanVerdict.VerdictLevel verdictLevel;
	public CallStats stats;
	public ScanCallStats fileStats;
	public BrowserPackageFilter.EventTally eventTally;
	public ScanResultInfo result;
	/**
	 * Null until recordTimings first runs.
	 */
	public ScanTimings.Totals timings;
	public String scanId = null;
	/** The file type the engine found, null when none. */
	public String fileType;
	/** What the reputation queries of this scan cost; null for a service that was not asked. */
	public LorspQueryStats lorspResult;
	public KarmaClient.Result karmaResult;
	public ScanboxQueryResult scanboxResult;
	public MindQueryResult mindResult;
	public DoormanClient.Result doormanResult;
}
