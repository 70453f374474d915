/*
 * Accumulates per-call scan statistics on top of CallStats: the constructor records the first call
 * and each update records one more through super.record. replyTypes and codes grow on every call,
 * successCount rises only for packed calls whose outcome is SUCCESS, and details keeps timings
 * only for MALFORMED_REPLY replies.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ScanCallStats extends CallStats
{
	public final List<ServiceReply.ReplyType> replyTypes = new ArrayList<ServiceReply.ReplyType>();
	public final List<Integer> codes;
	public final List<ServiceReply.ReplyDetail> details;
	public long successCount;
	public ScanCallStats(final Outcome blockResult, long timestamp, long latency,
			List<Long> bucketWeights, ServiceReply.ReplyType errorCode, List<Integer> responseCodes,
			boolean packed, ServiceReply.ReplyDetail timings)
	{
		super(blockResult, timestamp, latency, bucketWeights);
		this.replyTypes.add(errorCode);
		this.codes = new ArrayList<Integer>();
		this.codes.addAll(responseCodes);
		// Example: a packed SUCCESS construction followed by an unpacked SUCCESS update leaves
		// successCount at 1 and replyTypes with 2 entries.
		if (packed && blockResult == CallStats.Outcome.SUCCESS) {
			++this.successCount;
		}
		this.details = new ArrayList<ServiceReply.ReplyDetail>();
		if (errorCode == ServiceReply.ReplyType.MALFORMED_REPLY) {
			this.details.add(timings);
		}
	}
	public final void update(final Outcome blockResult, long timestamp, long latency,
			List<Long> bucketWeights, ServiceReply.ReplyType errorCode, List<Integer> responseCodes, boolean packed,
			ServiceReply.ReplyDetail timings)
	{
		super.record(blockResult, timestamp, latency, bucketWeights);
		this.replyTypes.add(errorCode);
		this.codes.addAll(responseCodes);
		if (packed && blockResult == CallStats.Outcome.SUCCESS) {
			++this.successCount;
		}
		if (errorCode == ServiceReply.ReplyType.MALFORMED_REPLY) {
			this.details.add(timings);
		}
	}
}
