package com.telteno.ufo.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import app.core.JobDatabase;
import app.core.ScanDatabase;

public class ScanContentProvider extends ContentProvider {

	/** Reserved Uri ID for jobs */
	private static final int JOB_LIST = 1;
	
	/** Reserved Uri ID for single job */
	private static final int JOB_ID = 2;
	
	/** Reserved Uri ID for scan details */
	private static final int SCAN_LIST = 3;
	
	/** Reserved Uri ID for single scan details */
	private static final int SCAN_ID = 4;
	
	/** Reserved Uri ID for complete scan details */
	private static final int SCAN_LIST_ALLTIME = 5;
	
	/** Reserved Uri ID for single complete scan details */
	private static final int SCAN_ID_ALLTIME = 6;
	
	/** Reserved Uri ID for application data */
	private static final int APPLICATION_DATA_LIST = 7;
	
	/** Reserved Uri ID for application data details */
	private static final int APPLICATION_DATA_ID = 8;
	
	/** Jobs Uri */
	private static Uri JOB_URI = null;
	
	/** Infections Uri */
	private static Uri SCAN_URI = null;
	
	/** Applicaton Data Uri */
	private static Uri APPLICATION_DATA_URI = null;

	private static String[] defaultProjection = new String[] { "t3._id" , "cad1", "cad2", "cad3", "cad4", "cad5", "cad6", "cad7", "cad8", "cad9", "cad10", "cad11", "cad12", "c4", "c5", "c7" };
	
	private static final UriMatcher uriMatcher;
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	}
	
	public static Uri getJobsUri(Context context) {
		if (JOB_URI == null) {
			JOB_URI = Uri.parse("content://" + context.getPackageName() + "." + "ScanContentProvider" + "/jobs");
		}
		return JOB_URI;
	}

	
	/** The jobs URI (table t1), as the scan database names it. */
	public static Uri getTasksUri(Context context) {
		return getJobsUri(context);
	}

	/** The application data URI (table t3), as the scan database names it. */
	public static Uri getScanItemsUri(Context context) {
		return getApplicationDataUri(context);
	}

	public static Uri getInfectionsUri(Context context) {
		if (SCAN_URI == null) {
			SCAN_URI = Uri.parse("content://" + context.getPackageName() + "." + "ScanContentProvider" + "/infections");
		}
		return SCAN_URI;
	} 
	
	public static Uri getApplicationDataUri(Context context) {
		if (APPLICATION_DATA_URI == null) {
			APPLICATION_DATA_URI = Uri.parse("content://" + context.getPackageName() + "." + "ScanContentProvider" + "/applicationdata");
		}
		return APPLICATION_DATA_URI;
	}
	
	private JobDatabase jobDatabase;

	@Override
	public int delete(Uri uri, String where, String[] selectionArgs) {
		throw new IllegalAccessError("Delete is not allowed");
	}

	@Override
	public Uri insert(Uri uri, ContentValues contentValues) {
		throw new IllegalAccessError("Insert is not allowed.");
	}

	@Override
	public boolean onCreate() {

        String authority = getContext().getPackageName();
		ScanDatabase scanDatabase = ScanDatabase.getInstance(getContext());
		jobDatabase = scanDatabase.database;	
		
		authority = authority + "." + "ScanContentProvider";
		
		// Prepare uri matcher
		String baseUri = "/jobs".replace("/", "");
		String scanUri = "/infections".replace("/", "");
		String applicationDataUri = "/applicationdata".replace("/", "");
		
		uriMatcher.addURI(authority, baseUri, JOB_LIST);
		uriMatcher.addURI(authority, baseUri + "/#", JOB_ID);
		
		uriMatcher.addURI(authority, scanUri, SCAN_LIST);
		uriMatcher.addURI(authority, scanUri + "/#", SCAN_ID);
		uriMatcher.addURI(authority, scanUri + "/alltime", SCAN_LIST_ALLTIME);
		uriMatcher.addURI(authority, scanUri + "/alltime/#", SCAN_ID_ALLTIME);
		
		uriMatcher.addURI(authority, applicationDataUri, APPLICATION_DATA_LIST);
		uriMatcher.addURI(authority, applicationDataUri + "/#", APPLICATION_DATA_ID);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		StringBuilder where = new StringBuilder();
		String tableName = null;
		switch (uriMatcher.match(uri)) {
			case JOB_LIST:
				tableName = "t1";
				break;
			case JOB_ID:
				tableName = "t1";
				where.append("(" + "_ID" + " = " + uri.getPathSegments().get(1));
				where.append(")");
				break;
			case SCAN_LIST:
				where.append("(");
				where.append("c6 = 0" + ")");
				tableName = "t2";
				break;
			case SCAN_LIST_ALLTIME:
				tableName = "t2";
				break;
			case SCAN_ID:
				where.append("(");
				where.append("c6 = 0 AND ");
				// falls through
			case SCAN_ID_ALLTIME:
				List<String> pathSegment = uri.getPathSegments();
				//If something was added to "where" before, we can simply add the uri id to the query.
				if (where.length() == 0) {
					where.append("(");
				}
				where.append("_id").append(" = ").append(pathSegment.get(pathSegment.size() - 1));
				where.append(")");
				tableName = "t2";
				break;
			case APPLICATION_DATA_ID:
				where.append("(");
				where.append("t3");
				where.append(".");
				where.append("_id");
				where.append(" = ");
				where.append(uri.getPathSegments().get(1));
				where.append(")");
				// falls through
			case APPLICATION_DATA_LIST:
				if (projection == null) {
					projection = defaultProjection;
				}
				if(sortOrder == null) {
					sortOrder = "t3._id";
				}
				tableName = "t3 LEFT OUTER JOIN t2 ON ( t3.cad4 = t2._id)";
				break;
			default:
				throw new IllegalArgumentException("Invalid URI " + uri);
		}
		
		// Build query
		String[] projectionParam = projection;
		String orderByParam = sortOrder;
		StringBuilder whereParam;
		String[] selectionArgsParam = selectionArgs;
		if (where.length() > 0) {
			//Append selection to existing scan-query..
			if (selection != null && !selection.isEmpty()) {
				where.append(" AND (");
				where.append(selection);
				where.append(")");
			}
			whereParam = where;
		} else if (selection == null || selection.isEmpty()) {
			//Pass 'null' as where clause
			whereParam = null;
		} else {
			//Pass the selection as where clause
			whereParam = new StringBuilder();
			whereParam.append(selection);
		}
		
		Cursor readCursor = jobDatabase.query(tableName, projectionParam, whereParam != null ? whereParam.toString() : null, selectionArgsParam, orderByParam);
		if (readCursor != null && getContext() != null) {
			readCursor.setNotificationUri(getContext().getContentResolver(), uri);
		}
		return readCursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new IllegalAccessError("Update is not allowed.");
	}
	
	@Override
	public String getType(Uri uri) {
		return null;
	}

}
