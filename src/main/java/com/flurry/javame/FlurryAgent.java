/*
 * Records a MIDlet's usage sessions, named events and errors, and uploads them as binary reports
 * by HTTP POST, keeping unsent sessions in a record store between runs. The public static methods
 * forward to one shared instance; its monitor guards both the instance fields and the static
 * settings, and every entry point except onStartApp's argument check swallows any Throwable.
 * onStartApp either resumes a recently paused session or begins a new one and starts a thread
 * running run(). That thread loads the persisted state, builds a report from device properties and
 * all pending sessions, sends it, and saves the trimmed state once the server accepts it.
 * onPauseApp and onDestroyApp serialize the current session into pendingReports and persist it,
 * but only after run() has set stateLoaded.
 */
package com.flurry.javame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Logs data about application usage to the Flurry analytics service.
 * 
 */
public class FlurryAgent implements Runnable {
	/**
	 * Read by sendReport each time it opens a connection, so a change made with setReportUrl
	 * applies to the next send.
	 */
	private static String sReportUrl = "http://data.flurry.com/aap.do";
	/**
	 * Used in place of a null parameter table; it is only read, never filled.
	 */
	private static final Hashtable emptyParams = new Hashtable();
	
	/**
	 * Single shared instance; the static setters lock it as well, so settings never change in the
	 * middle of a synchronized instance method.
	 */
	private static final FlurryAgent instance = new FlurryAgent();
	
	private String apiKey;
	private String versionName;
	private String userId;
	
	/**
	 * Comes from the record store if restoreState succeeds, otherwise from the first session
	 * started without saved state.
	 */
	private long firstStartMillis;
	private long sessionStartMillis;
	/**
	 * Holds -1 while a session runs; saveSession sets the real duration.
	 */
	private long sessionDurationMillis;
	private String deviceId;
	
	/**
	 * Stops a second onStartApp from starting a second session; pauseSession clears it.
	 */
	private boolean sessionStarted = false;
	/**
	 * Holds 0 before any pause and after onDestroyApp, so the next start is measured against the
	 * epoch and always begins a new session.
	 */
	private long pauseTimeMillis;
	/**
	 * Becomes true after the first accepted report, so later reports carry only two device
	 * properties instead of the full list.
	 */
	private boolean limitedDeviceInfo;
	
	/**
	 * Maps each event name to a one-element int array, so repeat events increment in place without
	 * replacing the table entry; at most 100 distinct names are kept.
	 */
	private Hashtable eventCounts = new Hashtable();
	/**
	 * Serialized events, capped at 100 records and 5000 bytes in total, with eventBytes holding
	 * the running total.
	 */
	private Vector eventRecords = new Vector();
	private boolean allEventsLogged = true;
	private int eventBytes = 0;
	
	/**
	 * errorCount counts every error, but errorRecords keeps details for only the first 10.
	 */
	private int errorCount;
	private Vector errorRecords = new Vector();

	/**
	 * Serialized sessions awaiting upload, oldest first; this stays null until run() restores or
	 * creates state. sentReports holds the sessions packed into the report now being sent.
	 */
	private Vector pendingReports;
	private Vector sentReports;
	/**
	 * Volatile because pauseSession and run read these flags outside the lock.
	 */
	private volatile boolean stateLoaded = false;
	private volatile boolean sending = false;
	
	/**
	 * 300000 ms is the five-minute relaunch window.
	 */
	private static long continuePausedSessionMillis = 300000;
	private static long reportDelayMillis = 0;
	private static boolean useBluetoothIdentification = true;
	private static boolean logEvents = true;
	
	private FlurryAgent() {
		// empty
	}
	
	/**
	 * Records a startup event.
	 */
	public static void onStartApp(MIDlet midlet, String apiKey) {
		if (midlet == null || apiKey == null || apiKey.length() == 0) {
			throw new IllegalArgumentException("MIDlet and api key are required");
		}
		try {
			instance.startSession(midlet, apiKey);
		} catch (Throwable e) {
			// ignore
		}
	}
	
	/**
	 * Records a pause event.
	 */
	public static void onPauseApp() {
		try {
			instance.pauseSession(true);
		} catch (Throwable e) {
			// ignore
		}
	}
	
	/**
	 * Records the end of the session.
	 */
	public static void onDestroyApp() {
		try {
			// Passing false stores a pause time of 0, so any later start becomes a new session.
			instance.pauseSession(false);
		} catch (Throwable e) {
			// ignore
		}
	}
	
	/**
	 * Records an event that has no parameters.
	 * @param eventName Name of the event
	 */
	public static void onEvent(String eventName) {
		onEvent(eventName, null);
	}
	
	/**
	 * Records an event that has parameters.
	 * @param eventName Name of the event
	 * @param parameters Keys and values are expected to be <code>String</code>s.
	 */
	public static void onEvent(String eventName, Hashtable parameters) {
		try {
			instance.logEvent(eventName, parameters);
		} catch (Throwable e) {
			// ignore
		}
	}
	
	/**
	 * Records an error event.
	 * @param errorId Identifier for the error, limited to 255 characters
	 * @param message Message that describes the error
	 * @param severity Severity of the error
	 */
	public static void onError(String errorId, String message, String severity) {
		try {
			instance.logError(errorId, message, severity);
		} catch (Throwable e) {
			// ignore
		}
	}
	
	/** Sets the URL to which reports are sent. */
	public static void setReportUrl(String url) {
		synchronized (instance) {
			sReportUrl = url;
		}
	}
	
	/**
	 * Sets the amount of time the user has to quickly relaunch the app
	 * without generating a new session.
	 * The default value is 300 seconds (5 minutes).
	 */
	public static void setContinuePausedSessionMillis(long millis) {
		synchronized (instance) {
			continuePausedSessionMillis = millis;
		}
	}
	
	/**
	 * Sets the amount of time to delay before sending each report, in
	 * milliseconds. The default is 0.
	 */
	public static void setReportDelayMillis(long millis) {
		synchronized (instance) {
			reportDelayMillis = millis;
		}
	}
	
	/**
	 * Sets the version name for the app. Use this method if the version
	 * name is not set correctly in the app descriptor.
	 */
	public static void setVersionName(String versionName) {
		synchronized (instance) {
			instance.versionName = versionName;
		}
	}
	
	/**
	 * Sets whether to query for Bluetooth MAC. The default is <code>true</code>,
	 * which allows the agent to associate sessions by Bluetooth MAC.
	 */
	public static void setUseBluetoothIdentification(boolean useBluetoothIdentification) {
		synchronized (instance) {
			FlurryAgent.useBluetoothIdentification = useBluetoothIdentification;
		}
	}
	
	/**
	 * Sets whether to capture information about events. The default is <code>true</code>.
	 */
	public static void setLogEvents(boolean logEvents) {
		synchronized (instance) {
			FlurryAgent.logEvents = logEvents;
		}
	}
	
	/**
	 * Associates a user id with the session to make it easier to look up
	 * the session's data.
	 */
	public static void setUserId(String userId) {
		synchronized (instance) {
			// The value is cut to 255 characters. A start that begins a new session resets userId
			// to an empty string, so a value set before that start is lost.
			instance.userId = truncateValue(userId);
		}
	}
	
	private synchronized void startSession(MIDlet midlet, String apiKey) {
		if (sessionStarted) {
			return;
		}
		sessionStarted = true;
		this.apiKey = apiKey;
		// A name set earlier through setVersionName takes precedence over the descriptor's
		// MIDlet-Version.
		if (versionName == null) {
			String version = midlet.getAppProperty("MIDlet-Version");
			versionName = version != null ? version : "Unknown";
		}
		
		long time = System.currentTimeMillis();
		// Example: paused at T and restarted at T+120000; 120000 <= 300000, so the else branch
		// resumes the session and keeps its counters. After a destroy, the pause time is 0, so the
		// difference is the full epoch time and a new session starts.
		if (time - pauseTimeMillis > continuePausedSessionMillis) {
			sessionStartMillis = time;
			sessionDurationMillis = -1;
			userId = "";
			eventCounts.clear();
			eventRecords.removeAllElements();
			allEventsLogged = true;
			eventBytes = 0;
			errorCount = 0;
			errorRecords.removeAllElements();
			new Thread(this).start();
		} else {
			// The pause that just ended appended this session as the last pending report; removing
			// it lets the next pause save the session once, with the data it gathered since.
			pendingReports.removeElementAt(pendingReports.size() - 1);
		}
	}
	
	private synchronized void logEvent(String eventName, Hashtable parameters) {
		// A null name becomes an empty string and is ignored, like an empty name.
		eventName = truncateValue(eventName);
		if (eventName.length() == 0) {
			return;
		}
		int[] count = (int[]) eventCounts.get(eventName);
		if (count == null) {
			// Once 100 distinct names exist, a new name is not counted at all, but its details may
			// still be recorded below.
			if (eventCounts.size() < 100) {
				count = new int[1];
				count[0] = 1;
				eventCounts.put(eventName, count);
			}
		} else {
			count[0]++;
		}
		
		// The count above still happens when details are dropped, so counts stay complete even
		// when event records are not.
		if (!logEvents || eventRecords.size() >= 100 || eventBytes >= 5000) {
			allEventsLogged = false;
			return;
		}
		
		if (parameters == null) {
			parameters = emptyParams;
		}
		if (parameters.size() > 10) {
			// Events with too many parameters are only counted.
			return;
		}
		
		byte[] record = serializeEvent(eventName, parameters);
		// Example: eventBytes is 4900 and the record is 150 bytes; 5050 > 5000, so eventBytes is
		// pinned at 5000 and the check above then rejects every later event.
		if (record.length + eventBytes <= 5000) {
			eventRecords.addElement(record);
			eventBytes += record.length;
		} else {
			eventBytes = 5000;
			allEventsLogged = false;
		}
	}
	
	/**
	 * The format is the event name, a short giving the pair count, then key and value UTF strings,
	 * each cut to 255 characters.
	 */
	private static byte[] serializeEvent(String eventName, Hashtable parameters) {
		try {
			ByteArrayOutputStream rawOut = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(rawOut);
			out.writeUTF(eventName);
			out.writeShort(parameters.size());
			for (Enumeration e=parameters.keys(); e.hasMoreElements();) {
				String key;
				String val;
				try {
					// If the cast fails, the key has already been consumed, so writing an empty
					// pair keeps the number of pairs equal to the count written above.
					key = (String) e.nextElement();
					val = (String) parameters.get(key);
				} catch (ClassCastException ex) {
					// Non-String entries are written as empty strings.
					key = "";
					val = "";
				}
				out.writeUTF(truncateValue(key));
				out.writeUTF(truncateValue(val));
			}
			out.close();
			return rawOut.toByteArray();
		} catch (IOException e) {
			return new byte[0]; // Should never happen.
		}
	}
	
	private synchronized void logError(String errorId, String message, String severity) {
		// Each error is counted; only the first 10 keep a timestamp and the truncated id, message
		// and severity, which saveSession writes out in that order.
		errorCount++;
		if (errorRecords.size() >= 10) {
			return;
		}
		Object[] record = new Object[4];
		record[0] = new Long(System.currentTimeMillis());
		record[1] = truncateValue(errorId);
		record[2] = truncateValue(message);
		record[3] = truncateValue(severity);
		errorRecords.addElement(record);
	}
	
	/**
	 * Tries the vendor IMEI properties in order, then the Bluetooth address, then IMSI, and
	 * finally a hex form of the current time. The prefix shows which source was used, and only
	 * values of at least 8 characters are accepted.
	 */
	private static String getDeviceId() {
		// The trailing comma is required, because splitCsv emits only terms that end in a comma.
		Enumeration e = splitCsv("IMEI,phone.imei,com.nokia.IMEI,com.nokia.mid.imei," +
				"com.sonyericsson.imei,com.motorola.IMEI,com.samsung.imei,com.siemens.imei,");
		while (e.hasMoreElements()) {
			String imei = System.getProperty((String) e.nextElement());
			if (imei != null && imei.length() >= 8) {
				return "IMEI" + imei;
			}
		}
		
		// Bluetooth is only queried if the agent is configured to allow it.
		if (useBluetoothIdentification && isClassAvailable("javax.bluetooth.LocalDevice")) {
			try {
				// The Bluetooth API is reached only through the helper class, and only after a
				// check that LocalDevice can be loaded.
				String btAddr = BluetoothHelper.getBluetoothAddress();
				if (btAddr != null && btAddr.length() >= 8) {
					// Skip this placeholder address.
					if (!btAddr.equals("012345678900")) {
						return "BT" + btAddr;
					}
				}
			} catch (Exception e1) {
				// ignore
			} catch (Throwable e1) {
				// ignore
			}
		}
		
		String imsi = System.getProperty("IMSI");
		if (imsi != null && imsi.length() >= 8) {
			return "IMSI" + imsi;
		}
		return "ID" + Long.toString(System.currentTimeMillis(), 16);
	}
	
	/**
	 * Adds a name and its value only when the value is non-empty, so the vector always grows in
	 * pairs.
	 */
	private static void addDeviceProperty(Vector info, String propName) {
		String value = System.getProperty(propName);
		if (value != null && value.length() > 0) {
			info.addElement(propName);
			info.addElement(value);
		}
	}
	
	private Vector collectDeviceInfo() {
		Vector info = new Vector();
		if (limitedDeviceInfo) {
			addDeviceProperty(info, "device.model");
			addDeviceProperty(info, "microedition.platform");
		} else {
			// In full mode, the memory and storage figures come first, then each device property
			// that is present, then a true or false pair for each optional API class.
			info.addElement("runtime.total.memory");
			info.addElement(Long.toString(Runtime.getRuntime().totalMemory()));
			info.addElement("storage.available");
			info.addElement(Integer.toString(getAvailableStorage()));
			
			Enumeration e = splitCsv("audio.encodings,bluetooth.api.version,CellID," +
				"CHAPI-Version,com.nokia.mid.cellid,com.nokia.mid.countrycode,com.nokia.mid.networkid," +
				"com.nokia.network.access,com.sonyericsson.net.cellid,com.sonyericsson.net.lac," +
				"com.sonyericsson.net.mcc,commports.maxbaudrate,default.timezone,device.model," +
				"device.software.version,fileconn.dir.memorycard,fileconn.dir.memorycard.name," +
				"fileconn.dir.photos,fileconn.dir.photos.name,fileconn.dir.private,fileconn.dir.tones," +
				"fileconn.dir.tones.name,fileconn.dir.videos,fileconn.dir.videos.name,IMEI,IMSI," +
				"microedition.chapi.version,microedition.commports,microedition.configuration," +
				"microedition.encoding,microedition.global.version,microedition.hostname," +
				"microedition.io.file.FileConnection.version,microedition.jtwi.version," +
				"microedition.locale,microedition.location.version,microedition.m3g.version," +
				"microedition.media.version,microedition.pim.version,microedition.platform," +
				"microedition.profiles,microedition.sip.version,microedition.smartcardslots," +
				"microedition.timezone,MSISDN,phone.cid,streamable.contents," +
				"supports.audio.capture,supports.mixing,supports.recording,supports.video.capture," +
				"video.encodings,video.snapshot.encodings,wireless.messaging.sms.smsc," +
				"wireless.messaging.mms.mmsc,");
			while (e.hasMoreElements()) {
				addDeviceProperty(info, (String) e.nextElement());
			}
			
			e = splitCsv("javax.bluetooth.LocalDevice,javax.microedition.content.ContentHandler," +
					"javax.microedition.global.ResourceManager,javax.microedition.io.SocketConnection," +
					"javax.microedition.io.file.FileConnection,javax.microedition.location.Location," +
					"javax.microedition.media.control.VideoControl,javax.microedition.media.control.RecordControl," +
					"javax.microedition.payment.TransactionModule,javax.microedition.pim.PIM," +
					"javax.microedition.sip.SipConnection,javax.microedition.sip.SipServerConnection," +
					"javax.obex.Operation,javax.wireless.messaging.MessageConnection," +
					"javax.wireless.messaging.TextMessage,javax.wireless.messaging.MultipartMessage,");
			while (e.hasMoreElements()) {
				final String name = (String) e.nextElement();
				info.addElement(name);
				info.addElement(isClassAvailable(name) ? "true" : "false");
			}
		}
		
		return info;
	}
	
	/**
	 * Any Throwable raised while loading the class, not just ClassNotFoundException, counts as the
	 * class being absent.
	 */
	private static boolean isClassAvailable(String name) {
		try {
			Class.forName(name);
			return true;
		} catch (ClassNotFoundException e) {
		} catch (Exception e) {
		} catch (Error e) {
		} catch (Throwable e) {
		}
		return false;
	}
	
	/**
	 * The layout is three fixed shorts, the send time, key, version and device id, the first-start
	 * and session-start times, the device info pairs, and then the raw bytes of each pending
	 * session.
	 */
	private synchronized byte[] buildReport() throws IOException {
		ByteArrayOutputStream rawOut = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(rawOut);
		
		out.writeShort(5);
		out.writeShort(5);
		out.writeShort(8);
		out.writeLong(System.currentTimeMillis());
		out.writeUTF(apiKey);
		out.writeUTF(versionName);
		out.writeUTF(deviceId);
		out.writeLong(firstStartMillis);
		out.writeLong(sessionStartMillis);
		
		Vector info = collectDeviceInfo();
		// The count is in pairs, which holds because collectDeviceInfo adds names and values
		// together.
		out.writeShort(info.size() / 2);
		for (Enumeration e = info.elements(); e.hasMoreElements();) {
			out.writeUTF((String) e.nextElement());
		}
		
		final int numSessions = pendingReports.size();
		out.writeShort(numSessions);
		// Records exactly which session arrays went into this report, so sessions added by a pause
		// during the upload are not removed when it succeeds.
		sentReports = new Vector(numSessions);
		for (Enumeration e = pendingReports.elements(); e.hasMoreElements();) {
			byte[] report = (byte[]) e.nextElement();
			out.write(report);
			sentReports.addElement(report);
		}
		
		return rawOut.toByteArray();
	}
	
	private boolean sendReport(byte[] report) throws IOException {
		// The network I/O runs without the lock; the lock is taken only to update shared state
		// after the response.
		HttpConnection conn = (HttpConnection) Connector.open(sReportUrl,
				Connector.WRITE, true);
		try {
			conn.setRequestMethod(HttpConnection.POST);
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			conn.setRequestProperty("Content-Length", Integer.toString(report.length));
			conn.setRequestProperty("Connection", "close");
			OutputStream out = conn.openOutputStream();
			out.write(report);
			out.flush();
			out.close();
			int response = conn.getResponseCode();
			
			synchronized (this) {
				// Once the server has accepted the report, drop the sent sessions.
				if (response == HttpConnection.HTTP_OK) {
					limitedDeviceInfo = true;
					// removeElement compares byte arrays by identity, so only the exact arrays
					// that were sent are removed.
					for (Enumeration e = sentReports.elements(); e.hasMoreElements();) {
						pendingReports.removeElement(e.nextElement());
					}
				}
				sentReports = null;
				
				return response == HttpConnection.HTTP_OK;
			}
		} finally {
			conn.close();
		}
	}
	
	/**
	 * Expects the magic number to have been read already by run(). If the format version is below
	 * 2 or the API key differs, it returns without setting stateLoaded, and run() then builds
	 * fresh state.
	 */
	private synchronized void restoreState(DataInputStream in) throws IOException {
		int formatVersion = in.readUnsignedShort();
		if (formatVersion < 2) {
			return;
		}
		String apiKey = in.readUTF();
		if (!apiKey.equals(this.apiKey)) {
			return;
		}
		deviceId = in.readUTF();
		limitedDeviceInfo = in.readBoolean();
		firstStartMillis = in.readLong();
		pendingReports = new Vector();
		// A zero length marks the end of the list; lengths are read as unsigned, matching the
		// short written in serializeRecords.
		for (int byteCount; (byteCount = in.readUnsignedShort()) != 0;) {
			byte[] report = new byte[byteCount];
			in.readFully(report);
			// Sessions are stored newest first; restore their original order.
			pendingReports.insertElementAt(report, 0);
		}
		stateLoaded = true;
	}
	
	/**
	 * Caps the blob at 16384 bytes. Example: at 16000 bytes written, a 400-byte session needs
	 * 16000+400+4 = 16404, so it and all older sessions are left out. The 4 bytes cover its length
	 * prefix and the end marker.
	 */
	private synchronized byte[] serializeRecords() throws IOException {
		ByteArrayOutputStream rawOut = new ByteArrayOutputStream(16384);
		DataOutputStream out = new DataOutputStream(rawOut);
		out.writeShort(0xB5FA); // magic number
		out.writeShort(2);  // format version #
		out.writeUTF(apiKey);
		out.writeUTF(deviceId);
		out.writeBoolean(limitedDeviceInfo);
		out.writeLong(firstStartMillis);
		
		// Save as much history as fits, starting with the newest sessions.
		for (int i = pendingReports.size() - 1; i >= 0; --i) {
			byte[] report = (byte[]) pendingReports.elementAt(i);
			int byteCount = report.length;
			if (rawOut.size() + byteCount + 4 > 16384) {
				break;
			}
			out.writeShort(byteCount);
			out.write(report);
		}
		out.writeShort(0);
		return rawOut.toByteArray();
	}
	
	/**
	 * Pads to a fixed 16 KB, so the record always has the same size; the padding after the end
	 * marker is never read because restoreState stops at the zero length. The code treats record
	 * id 1 as the store's only record.
	 */
	private synchronized void saveRecords() throws IOException, RecordStoreException {
		byte[] blob = serializeRecords();
		final int recordSize = 16 * 1024;
		byte[] paddedBlob = new byte[recordSize];
		System.arraycopy(blob, 0, paddedBlob, 0, blob.length);
		RecordStore store = RecordStore.openRecordStore("flurry.sdk.agent", true);
		try {
			if (store.getNumRecords() == 0) {
				store.addRecord(paddedBlob, 0, recordSize);
			} else {
				store.setRecord(1, paddedBlob, 0, recordSize);
			}
		} finally {
			store.closeRecordStore();
		}
	}
	
	/**
	 * Returns 0 if the store cannot be opened.
	 */
	private static int getAvailableStorage() {
		int bytes = 0;
		try {
			RecordStore store = RecordStore.openRecordStore("flurry.sdk.agent", true);
			bytes = store.getSizeAvailable();
			store.closeRecordStore();
		} catch (RecordStoreException e) {
		}
		return bytes;
	}
	
	/**
	 * The layout is version, start, duration, user id, a constant false, the event counts, the
	 * event records with the all-logged flag, and then the error count and error details. Counters
	 * are not cleared here; a later new session clears them, and a resumed session overwrites this
	 * entry.
	 */
	private synchronized void saveSession() throws IOException {
		sessionDurationMillis = System.currentTimeMillis() - sessionStartMillis;
		
		ByteArrayOutputStream rawOut = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(rawOut);
		out.writeUTF(versionName);
		out.writeLong(sessionStartMillis);
		out.writeLong(sessionDurationMillis);
		out.writeUTF(userId);
		out.writeBoolean(false);
		
		out.writeShort(eventCounts.size());
		for (Enumeration e = eventCounts.keys(); e.hasMoreElements();) {
			String eventName = (String) e.nextElement();
			int[] count = (int[]) eventCounts.get(eventName);
			out.writeUTF(eventName);
			out.writeInt(count[0]);
		}
		
		out.writeShort(eventRecords.size());
		for (Enumeration e = eventRecords.elements(); e.hasMoreElements();) {
			out.write((byte[]) e.nextElement());
		}
		out.writeBoolean(allEventsLogged);
		
		out.writeInt(errorCount); 
		out.writeShort(errorRecords.size());
		for (Enumeration e = errorRecords.elements(); e.hasMoreElements();) {
			Object[] errorRecord = (Object[]) e.nextElement();
			out.writeLong(((Long) errorRecord[0]).longValue());
			for (int i=1; i<4; ++i) {
				out.writeUTF((String) errorRecord[i]);
			}
		}
		
		pendingReports.addElement(rawOut.toByteArray());	
	}
	
	/**
	 * Loads the saved state if needed, then attempts to send one report.
	 * Runs when a new session starts.
	 */
	public void run() {
		boolean sendReport = false;
		try {
			if (!stateLoaded) {
				try {
					RecordStore store = RecordStore.openRecordStore("flurry.sdk.agent", true);
					byte[] storedRecord = null;
					if (store.getNumRecords() > 0) {
						storedRecord = store.getRecord(1);
					}
					store.closeRecordStore();
					if (storedRecord != null) {
						DataInputStream in = new DataInputStream(
								new ByteArrayInputStream(storedRecord));
						// A record without the magic number causes the whole store to be deleted,
						// so the next save starts over.
						if (in.readUnsignedShort() == 0xB5FA) {
							restoreState(in);
						} else {
							RecordStore.deleteRecordStore("flurry.sdk.agent");
						}
					}
				} catch (Throwable t) {
					// Ignored on purpose.
				}
				// restoreState() may or may not have succeeded.
				if (!stateLoaded) {
					// Runs when there was no saved record, when the record could not be read, or
					// when restoreState rejected it.
					synchronized (this) {
						limitedDeviceInfo = false;
						firstStartMillis = sessionStartMillis;
						deviceId = getDeviceId();
						pendingReports = new Vector();
						stateLoaded = true;
					}
				}
			}
			synchronized (this) {
				// Only one thread sends at a time; a thread that finds sending set skips the
				// upload entirely.
				if (!sending) {
					// Don't double-thread when sending.
					sending = true;
					sendReport = true;
				}
			}
			if (sendReport) {
				if (reportDelayMillis > 0) {
					Thread.sleep(reportDelayMillis);
				}
				byte[] report = buildReport();
				// State is saved only after an accepted upload; after a failure, the sessions stay
				// in memory and in whatever the last pause stored.
				if (sendReport(report)) {
					saveRecords();
				}
			}
		} catch (Throwable t) {
			// ignore
		}
		// Only the thread that claimed the send clears the flag, even when an exception ended the
		// upload.
		if (sendReport) {
			sending = false;
		}
	}
	
	/**
	 * The session is saved only by the call that actually ends a started session; the flag is
	 * cleared under the lock, so a second pause or destroy does nothing.
	 */
	private void pauseSession(boolean pause) throws IOException, RecordStoreException {
		boolean loadedShutdown = false;
		synchronized (this) {
			if (sessionStarted) {
				loadedShutdown = true;
				sessionStarted = false;
				pauseTimeMillis = pause ? System.currentTimeMillis() : 0;
			}
		}
		// If run() has not yet loaded state, the session is dropped rather than appended to a
		// missing list.
		if (loadedShutdown && stateLoaded) {
			saveSession();
			saveRecords();
		}
	}
	
	/**
	 * Example: "a,b," yields a and b, while "a,b" yields only a, because text after the last comma
	 * is discarded.
	 */
	private static Enumeration splitCsv(String csv) {
		Vector terms = new Vector();
		for (int start = 0, index; ; start = index + 1) {
			index = csv.indexOf(',', start);
			if (index < 0) {
				break;
			}
			terms.addElement(csv.substring(start, index));
		}
		return terms.elements();
	}
	
	/**
	 * A null value becomes an empty string, and values longer than 255 characters keep their first
	 * 255.
	 */
	private static String truncateValue(String value) {
		if (value == null) {
			return "";
		}
		if (value.length() <= 255) {
			return value;
		}
		return value.substring(0, 255);
	}

}
