/*
 * Collects storage mount points from several sources (the app's external files directories reduced
 * to device roots, a mount table, and the vold fstab) and then filters them. Each volume's path is
 * canonicalized at construction, and equality, hashing and ordering all use that path. dedupe
 * sorts volumes so that parents come before their descendants and folds each nested path into a
 * tree of children under the first enclosing root, returning only the roots. removeNested does a
 * flat version of this by deleting nested entries in place, and preferEmulated drops numbered
 * emulated directories when the legacy emulated path is present.
 */
package app.core;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public final class StorageVolume implements Comparable
{
	public final File file;
	/**
	 * Volumes nested under this one, filled by addIfNested during dedupe; null until the first
	 * child arrives.
	 */
	private List<StorageVolume> children = null;

	public StorageVolume(final File _file)
	{
		file = canonicalOrSelf(_file);
	}

	/**
	 * Reads a mount table in which each line starts with the device, followed by the mount point.
	 * Only vold block-device or fuse lines count, and their second token becomes a File. A missing
	 * or unreadable table yields whatever was read so far, possibly an empty list.
	 */
	private static ArrayList<File> readMountSources(final String mtabPath)
	{
		final ArrayList<File> sources = new ArrayList<>();
		BufferedReader bufReader = null;
		try
		{
			bufReader = new BufferedReader(new FileReader(mtabPath));
			for (;;)
			{
				final String LINE = bufReader.readLine();
				if (LINE == null) return sources;
				if (LINE.startsWith("/dev/block/vold") || LINE.startsWith("/dev/fuse"))
				{
					final StringTokenizer TOKENIZER = new StringTokenizer(LINE);
					if (TOKENIZER.countTokens() > 1)
					{
						try {
							TOKENIZER.nextToken(); final String FILE_NAME = TOKENIZER.nextToken();
							sources.add(new File(FILE_NAME));
						} catch (final NoSuchElementException e) { }
					}
				}
			}
		}
		catch (final FileNotFoundException e) {}
		catch (final IOException e) {}
		finally
		{
			try
			{
				if (bufReader != null) bufReader.close();
			}
			catch (final Exception e) {}
		}
		return sources;
	}

	public static ArrayList<StorageVolume> preferEmulated(
			final ArrayList<StorageVolume> volumes)
	{
		final ArrayList<StorageVolume> prefer = new ArrayList<>();
		for (final StorageVolume volume : volumes)
		{
			// When the legacy emulated path is among the volumes, a new list without the numbered
			// directories is returned; otherwise the same list object comes back.
			if ("/storage/emulated/legacy".equals(volume.file.toString()))
			{
				for (final StorageVolume volume2 : volumes)
				{
					final String FULL = volume2.file.toString();
					// 18 is the length of "/storage/emulated/", so NUMBER is the rest of the path:
					// "/storage/emulated/0" yields "0", which parses and is dropped, while
					// "legacy" fails to parse and is kept.
					if (FULL.startsWith("/storage/emulated/") && FULL.length() > 18)
					{
						final String NUMBER = FULL.substring(18);
						try
						{
							Integer.valueOf(NUMBER);
						}
						catch (final NumberFormatException e)
						{
							prefer.add(volume2);
						}
					}
					else prefer.add(volume2);
				}
				return prefer;
			}
		}
		return volumes;
	}

	public static List<StorageVolume> externalVolumes()
	{
		final ArrayList<StorageVolume> list = new ArrayList<>();
		final Context context = UltraLightScanner.context;
		Method getExternalFilesDirs = null;
		try
		{
			// Looked up by reflection; if the lookup fails, the single-directory
			// getExternalFilesDir branch below is used instead.
			getExternalFilesDirs = Context.class.getMethod("getExternalFilesDirs", String.class);
		}
		catch (final NoSuchMethodException e) {}
		catch (final SecurityException e) {}
		if (getExternalFilesDirs != null)
		{
			try
			{
				// The one-element array passes null as the single String argument, asking for each
				// volume's base external files directory.
				final File[] externalFilesDirs = (File[])getExternalFilesDirs.invoke(context, new Object[] {null});
				for (final File file : externalFilesDirs)
				{
					final File rootOfDevice = rootOfDevice(file);
					if (rootOfDevice != null)
					{
						// Check if mounted
						final StorageVolume storage = new StorageVolume(rootOfDevice);
						String state = "unmounted";
						// A directory counts as mounted when listFiles returns non-null, i.e. it
						// exists and can be listed.
						if (storage.file != null && storage.file.listFiles() != null)
							state = "mounted";
						if (state.equals("mounted"))
						{
							list.add(new StorageVolume(rootOfDevice));
						}
					}
				}
			}
			catch (final IllegalAccessException e) {}
			catch (final IllegalArgumentException e) {}
			catch (final InvocationTargetException e) {}
		}
		else
		{
			final File file = rootOfDevice(context.getExternalFilesDir(null));
			if (file != null)
			{
				list.add(new StorageVolume(file));
			}
		}
		return list;
	}

	/**
	 * Adds volume under the deepest child that is a proper ancestor of it, or directly under this
	 * volume. Returns false and leaves the tree unchanged when this path is not an ancestor; equal
	 * paths never nest, because the walk starts from the parent.
	 */
	private boolean addIfNested(final StorageVolume volume)
	{
		// Walk up the parents; getParentFile() can return null.
		File parent = volume.file.getParentFile();
		boolean nested = false;
		while (parent != null && !nested)
		{
			nested = parent.equals(file);
			parent = parent.getParentFile();
		}

		if (nested)
		{
			if (children != null)
				for (final StorageVolume volume2 : children)
					if (volume2.addIfNested(volume)) return true;
			if (children == null) children = new ArrayList<>();
			return children.add(volume);
		}
		return false;
	}

	/**
	 * Climbs from path while each parent reports the same total space, treating that as the same
	 * filesystem, and returns the highest such ancestor. For example, if every parent up to
	 * /storage/emulated/0 shares one size but /storage/emulated differs, /storage/emulated/0 is
	 * returned.
	 */
	public static File rootOfDevice(final File path)
	{
		if (path == null) return null;
		final long TOTAL_SPACE = path.getTotalSpace();
		File parent = path;
		File last = path;
		while ((parent = parent.getParentFile()) != null)
		{
			if (parent.getTotalSpace() == TOTAL_SPACE) last = parent;
			else break;
		}
		return last;
	}

	/**
	 * Uses the canonical path so that symlinked or relative paths compare equal; if resolving
	 * fails, the given file is kept.
	 */
	private static File canonicalOrSelf(final File file)
	{
		File can = null;
		try
		{
			can = new File(file.getCanonicalPath());
		}
		catch (final IOException e) { can = file; }
		return can;
	}

	public static void removeNested(final ArrayList<StorageVolume> volumes)
	{
		for (Iterator<StorageVolume> volIter = volumes.iterator(); volIter.hasNext(); /*Nothing*/)
		{
			final StorageVolume volume = volIter.next();
			String absPath = volume.file.toString();
			// Trailing slashes make the prefix test match whole path segments, so /mnt/sdcard2/ is
			// not taken as nested in /mnt/sdcard/.
			if (!absPath.endsWith("/")) absPath += "/";
			for (final StorageVolume volume2 : volumes)
			{
				String check = volume2.file.toString();
				if (!check.endsWith("/")) check += "/";
				// Identical paths are skipped, so exact duplicates both survive; only strict
				// descendants are removed.
				if (!absPath.equals(check))
				{
					if (absPath.startsWith(check))
					{
						volIter.remove();
						break;
					}
				}
			}
		}
	}

	/**
	 * Parses dev_mount lines of the form dev_mount label mountpoint part sysfs..., which need at
	 * least five tokens. Any exception, including a whitespace-only line whose first nextToken
	 * throws, ends the parse and returns the volumes found so far.
	 */
	public static ArrayList<StorageVolume> readVoldFstab()
	{
		final ArrayList<StorageVolume> storages = new ArrayList<>();
		BufferedReader bufReader = null;
		try
		{
			bufReader = new BufferedReader(new FileReader("/etc/vold.fstab"));
			for (;;)
			{
				final String LINE = bufReader.readLine();
				if (LINE == null) return storages;
				if (LINE.length() > 0 && LINE.charAt(0) != '#')
				{
					final StringTokenizer TOKENIZER = new StringTokenizer(LINE);
					if (TOKENIZER.nextToken().equals("dev_mount"))
					{
						if (!TOKENIZER.hasMoreTokens()) continue;
						TOKENIZER.nextToken(); // label
						if (!TOKENIZER.hasMoreTokens()) continue;
						String mountPoint = TOKENIZER.nextToken();
						if (!TOKENIZER.hasMoreTokens()) continue;
						final String SOMETHING = TOKENIZER.nextToken();
						if (!TOKENIZER.hasMoreTokens()) continue;
						// sometimes there isn't a disk device, so might be mount options
						if (!SOMETHING.equals("auto"))
						{
							// A fourth token that is neither "auto" nor a number replaces the
							// third as the mount point.
							try
							{
								Integer.parseInt(SOMETHING);
							}
							catch (final NumberFormatException e)
							{
								mountPoint = SOMETHING;
							}
						}
						// Shortens the mount point one character at a time until a prefix exists,
						// skipping /storage and /; for example, a missing /mnt/sdcard2 falls back
						// to /mnt/sdcard if that exists.
						for (int i = mountPoint.length(); i > 0; --i)
						{
							final File MTPT = new File(mountPoint.substring(0, i));
							final String PATH = MTPT.getAbsolutePath();
							if (MTPT.exists() && !"/storage".equals(PATH) && !"/".equals(PATH))
							{
								storages.add(new StorageVolume(MTPT));
								break;
							}
						}
					}
				}
			}
		}
		catch (final Exception e) { }
		finally
		{
			try
			{
				if (bufReader != null) bufReader.close();
			}
			catch (final Exception e) { }
		}
		return storages;
	}

	/**
	 * For each existing mount source, walks up its parents and adds the first one that can be
	 * listed; reaching /mnt or /storage stops the walk without adding anything.
	 */
	public static ArrayList<StorageVolume> fromMountFile(final String filePath)
	{
		ArrayList<File> sources = readMountSources(filePath);
		final ArrayList<StorageVolume> mounts = new ArrayList<>();
		for (File source : sources)
		{
			if (source.exists())
			{
				while (source != null && !source.getAbsolutePath().equals("/mnt") &&
						!source.getAbsolutePath().equals("/storage"))
				{
					final StorageVolume storage = new StorageVolume(source);
					String state = "unmounted";
					if (storage.file != null && storage.file.listFiles() != null)
						state = "mounted";
					if (state.equals("mounted"))
					{
						source.getAbsolutePath();
						mounts.add(storage);
						break;
					}
					source = source.getParentFile();
				}
			}
		}
		return mounts;
	}

	public static List<StorageVolume> dedupe(final List<StorageVolume> list)
	{
		final List<StorageVolume> uniques = new ArrayList<>();
		final List<StorageVolume> sorted = new ArrayList<>(list);
		// Sorting puts each ancestor before its descendants, since a parent path is a prefix of
		// its children's paths. Each volume is then offered to the roots already kept, and the
		// first root that accepts it stores it among its children, leaving it out of the result.
		Collections.sort(sorted);
		for (final StorageVolume path : sorted)
		{
			boolean found = false;
			for (final StorageVolume p2 : uniques)
			{
				if (p2.addIfNested(path))
				{
					found = true;
					break;
				}
			}
			if (!found) uniques.add(path);
		}
		return uniques;
	}

	@Override public final int compareTo(final Object another)
	{
		// Orders by the canonical File path; another must be a StorageVolume, or the cast throws
		// ClassCastException.
		return file.compareTo(((StorageVolume)another).file);
	}

	@Override public final boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof StorageVolume)) return false;
		return file.equals(((StorageVolume)o).file);
	}

	@Override public final int hashCode() {
		return file.hashCode();
	}
}
