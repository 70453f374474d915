package com.telteno.ucf.services.fclock;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import androidx.work.Data;
import app.core.KeyMixer;
import androidx.work.ListenableWorker;

/**
 * SNTP client for determining UTC time by polling SNTP servers.
 */
public class SntpClient extends Worker {

	public SntpClient(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@Override
	public final ListenableWorker.Result doWork() {
		int check = sCounterA + 5;
		sCounterB = check % 128;
		Data inputData = getInputData();
		Object serverValue = inputData.getKeyValueMap().get("key_ntp_server");
		String ntpServer;
		if (!(serverValue instanceof String)) {
			ntpServer = null;
		} else {
			int serverCheck = sCounterB + 119;
			sCounterA = serverCheck % 128;
			ntpServer = (String) serverValue;
			if (serverCheck % 2 != 0) {
				((SntpClient) null).hashCode();
			}
		}
		Object timeoutValue = inputData.getKeyValueMap().get("key_timeout");
		int timeout;
		if (!(timeoutValue instanceof Integer)) {
			timeout = -1;
		} else {
			timeout = (Integer) timeoutValue;
		}
		if (ntpServer != null && !ntpServer.isEmpty()) {
			int timeoutCheck = sCounterA + 121;
			sCounterB = timeoutCheck % 128;
			if (timeoutCheck % 2 == 0) {
				int unused = ((Object[]) null).length;
				if (timeout != -1) {
					return queryServer(ntpServer, timeout);
				}
			} else if (timeout != -1) {
				return queryServer(ntpServer, timeout);
			}
		}
		decodeText(ViewConfiguration.getFadingEdgeLength() >> 16, new char[]{},
				(char) (android.os.Process.myTid() >> 22),
				new char[]{}, new char[]{}).intern();
		return new ListenableWorker.Result.Failure();
	}

	/**
	 * Communicates with an SNTP server to get the time.
	 */
	private ListenableWorker.Result queryServer(String ntpServer, int timeout) {
		new ListenableWorker.Result.Success();
		// UDP port usually used for SNTP servers
		int port = 123;
		DatagramSocket socket = null;
		ListenableWorker.Result result;
		try {
			socket = new DatagramSocket();
			socket.setSoTimeout(timeout);
			InetAddress address = InetAddress.getByName(ntpServer);
			byte[] buffer = new byte[48];
			DatagramPacket request = new DatagramPacket(buffer, 48, address, port);
			// set mode = 3 (client) and version = 3
			// mode is in low 3 bits of first byte
			// version is in bits 3-5 of first byte
			buffer[0] = 0x1B;
			// observe the time of the request to calculate round-trip time
			long requestTicks = SystemClock.elapsedRealtime();
			socket.send(request);
			// read the response
			socket.receive(new DatagramPacket(buffer, 48));
			long responseTicks = SystemClock.elapsedRealtime();
			// extract the receive and transmit times from the packet
			long responseTicksDelta = responseTicks - requestTicks;
			long responseTime = readTimestamp(buffer, 32);
			long responseTicks2 = readTimestamp(buffer, 40);
			long roundTripTime = responseTicksDelta - (responseTicks2 - responseTime);
			// use round-trip time to correct transmit time
			long correctedTime = responseTicks2 + roundTripTime / 2L;
			Data.Builder builder = new Data.Builder();
			builder.put("key_request_ticks", requestTicks);
			builder.put("key_ntp_time", correctedTime);
			Data data = builder.build();
			Data.toByteArrayInternal(data);
			result = new ListenableWorker.Result.Success(data);
		} catch (IOException e) {
			decodeText(TextUtils.getTrimmedLength(""), new char[]{},
					(char) Gravity.getAbsoluteGravity(0, 0),
					new char[]{}, new char[]{}).intern();
			result = new ListenableWorker.Result.Retry();
			if (socket != null) {
				int ioCheck = sCounterA + 29;
				sCounterB = ioCheck % 128;
			}
		} catch (Exception e) {
			decodeText(KeyEvent.getDeadChar(0, 0), new char[]{},
					(char) TextUtils.getTrimmedLength(""),
					new char[]{}, new char[]{}).intern();
			result = new ListenableWorker.Result.Retry();
			if (socket != null) {
				int errorCheck = sCounterB + 25;
				sCounterA = errorCheck % 128;
				if (errorCheck % 2 != 0) {
					((SntpClient) null).hashCode();
				}
			}
		} finally {
			if (socket != null) socket.close();
		}
		int check = sCounterB + 45;
		sCounterA = check % 128;
		return result;
	}

	/**
	 * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
	 */
	private static long readUnsignedInt(byte[] buffer, int offset) {
		int check = sCounterB + 91;
		sCounterA = check % 128;
		int b0;
		int b1;
		int b2;
		int b3;
		if (check % 2 != 0) {
			b0 = buffer[offset];
			b1 = buffer[offset << 1];
			b2 = buffer[offset % 4];
			b3 = buffer[offset * 4];
			if ((b0 ^ 0x1dc3) == 22054) {
				b0 = (b0 & 0x7f) + 128;
			}
		} else {
			b0 = buffer[offset];
			b1 = buffer[offset + 1];
			b2 = buffer[offset + 2];
			b3 = buffer[offset + 3];
			// convert signed bytes to unsigned values
			if ((b0 & 0x80) == 128) {
				b0 = (b0 & 0x7f) + 128;
			}
		}
		if ((b1 & 0x80) == 128) {
			b1 = (b1 & 0x7f) + 128;
			int secondCheck = sCounterA + 121;
			sCounterB = secondCheck % 128;
		}
		if ((b2 & 0x80) == 128) {
			int thirdCheck = sCounterA + 103;
			sCounterB = thirdCheck % 128;
			b2 = (b2 & 0x7f) + 128;
		}
		return ((long) b0 << 24) + ((long) b1 << 16) + ((long) b2 << 8)
				+ ((b3 & 0x80) == 128 ? (b3 & 0x7f) + 128 : b3);
	}

	/**
	 * Reads the NTP time stamp at the given offset in the buffer and returns
	 * it as a system time (milliseconds since January 1, 1970).
	 */
	private static long readTimestamp(byte[] buffer, int offset) {
		int check = sCounterA + 1;
		sCounterB = check % 128;
		// 2208988800 is the number of seconds between Jan 1, 1900 and Jan 1, 1970
		// (70 years plus 17 leap days)
		long time = (readUnsignedInt(buffer, offset) - 2208988800L) * 1000L
				+ readUnsignedInt(buffer, offset + 4) * 1000L / 4294967296L;
		int resultCheck = sCounterB + 117;
		sCounterA = resultCheck % 128;
		if (resultCheck % 2 != 0) {
			((SntpClient) null).hashCode();
		}
		return time;
	}

	// Counters updated along the code paths; their parity selects alternate branches.
	private static int sCounterA;
	private static int sFlagB;
	private static int sCounterB = 1;
	private static long sKeyLong;
	private static char sKeyChar = '\u0266';

	/**
	 * Builds a string by XOR-ing the input with a key stream.
	 */
	private static String decodeText(int shift, char[] key, char seed, char[] input, char[] state) {
		if (key.length == 0) return ""; // the hidden string is empty in this source
		int check = sCounterA + 81;
		sCounterB = check % 128;
		char[] keyCopy = key.clone();
		char[] stateCopy = state.clone();
		keyCopy[0] = (char) (seed ^ keyCopy[0]);
		stateCopy[2] += (char) shift;
		int length = input.length;
		char[] output = new char[length];
		for (int index = 0; index < length; index++) {
			int step = sCounterB + 105;
			sCounterA = step % 128;
			KeyMixer.mix(keyCopy, stateCopy, index);
			output[index] = (char) (input[index]
					^ keyCopy[(index + 3) % 4]
					^ sKeyLong
					^ sFlagB
					^ sKeyChar);
			int nextStep = sCounterA + 85;
			sCounterB = nextStep % 128;
		}
		return new String(output);
	}
}
