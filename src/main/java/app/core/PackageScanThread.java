/*
 * Runs a package scan on its own thread: it lists the package names for the task, looks up each
 * installed package and hands its path, label, times and placement flags to the worker's recorder.
 * After the loop the recorder is finished with the start time, but only for type 3 or when
 * ScanWorker.shouldRecord allows the type. Returning early on an empty list or a missing
 * PackageManager skips that finish call.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.util.List;

final class PackageScanThread extends Thread
{
	private ScanWorker worker;
	private BackgroundTask task;
	private int type;
	PackageScanThread(final ScanWorker worker, final BackgroundTask task, int type)
	{
		this.worker = worker;
		this.task = task;
		this.type = type;
	}
	@Override
	public final void run()
	{
		final long timestamp = System.currentTimeMillis();
		final List<String> packageNames = ScanWorker.listPackages(task);
		if (packageNames == null || packageNames.isEmpty()) { return; }
		final PackageManager pm = UltraLightScanner.context.getPackageManager();
		if (pm == null) { return; }
		for (final String packageName : packageNames)
		{
			PackageInfo pi;
			try
			{
				pi = pm.getPackageInfo(packageName, 0);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				// A package removed after listing is skipped rather than ending the scan.
				continue;
			}
			final String filePath = pi.applicationInfo.publicSourceDir;
			String label = PackageHelper.getAppLabel(UltraLightScanner.context.getPackageManager(), pi);
			if (TextUtils.isEmpty(label))
			{
				final String[] path = filePath.split("/");
				// Falls back to the last path segment, so "/data/app/x/base.apk" yields
				// "base.apk".
				label = path[path.length - 1];
			}
			// Ends up as the later of the update and first-install times.
			long lastModified = pi.lastUpdateTime;
			if (pi.firstInstallTime > pi.lastUpdateTime)
			{
				lastModified = pi.firstInstallTime;
			}
			final boolean hasInstaller = pi.firstInstallTime > 0;
			final boolean system = PackageHelper.isSystemApp(pi);
			// 0x40000 is ApplicationInfo.FLAG_EXTERNAL_STORAGE
			boolean installedOnSdcard = (pi.applicationInfo.flags & 0x40000) != 0;
			// Only a package with no install time, no external-storage flag and not a system app
			// gets its path checked against the external storage directory.
			if (!hasInstaller && !installedOnSdcard && !system)
			{
				final String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
				if (!TextUtils.isEmpty(sdcardPath) && !TextUtils.isEmpty(filePath))
				{
					installedOnSdcard = filePath.startsWith(sdcardPath);
				}
			}
			final boolean hasLauncherIcon = PackageHelper.hasLaunchIntent(UltraLightScanner.context.getPackageManager(),
					pi.packageName);
			this.worker.recorder.recordPackage(packageName, filePath, label, lastModified, installedOnSdcard,
					hasInstaller, system, hasLauncherIcon);
		}
		if (this.type == 3 || ScanWorker.shouldRecord(this.type))
		{
			this.worker.recorder.finish(timestamp);
		}
	}
}
