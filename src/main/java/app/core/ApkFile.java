/*
 * Wraps an APK on disk and reads facts about it lazily from the platform package manager and from
 * its JAR manifest. Signing certificates come from getPackageArchiveInfo. Releases after Q use the
 * signing-certificate data; older ones use the legacy signature array. Package name, version,
 * label, permissions and installer come from one archive lookup. The first getter that finds its
 * field null runs that lookup. Manifest digests of the core entries and native libraries are read
 * once, only after signatures have been found, and are cached for the hash lookups.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class ApkFile extends FileEntry {

	/**
	 * Pairs a signing certificate's digest, computed by FileDigest over its encoded bytes, with
	 * the same bytes in Base64 without line breaks.
	 */
	public final class SignatureInfo {
		public final String digest, base64;
		public SignatureInfo(String digest, String base64) {
			this.digest = digest;
			this.base64 = base64;
		}
	}

	/**
	 * Looked up by exact name in the manifest before the lib/ scan; these three do not pass
	 * through the 512-digest cap check.
	 */
	private static final String[] REQUIRED_ENTRIES  =
			{"AndroidManifest.xml", "classes.dex", "resources.arsc"};
	private Set<String> sha1Digests, sha256Digests;
	protected boolean parsed = false;
	private String packageName, versionName, installerPackage;
	/**
	 * Set only when the archive lookup returns nothing, so the getters stop calling
	 * loadPackageInfo again.
	 */
	private boolean packageInfoMissing = false;
	private String appLabel;
	private Set<String> requestedPermissions;
	private Set<SignatureInfo> signatures;
	public final boolean unparsed;

	public ApkFile(final File path, boolean unparsed) {
		super(path);
		this.unparsed = unparsed;
		sha1Digests = null;
		sha256Digests = null;
        signatures = null;
        packageName = null;
	}

    public ApkFile(final File path) {
        super(path);
        this.unparsed = false;
        sha1Digests = null;
        sha256Digests = null;
        signatures = null;
        packageName = null;
    }

	/**
	 * A multi-signer APK yields its current content signers; otherwise the full certificate
	 * history is used, so a rotated key gives several entries. When the package manager, the
	 * archive info or signingInfo is missing, signatures stays null and the next call asks again.
	 */
	private Set<SignatureInfo> readSigningInfo() {
        if (signatures == null) {
            PackageManager packageManager = UltraLightScanner.context.getPackageManager();
            if (packageManager == null) return signatures;
            PackageInfo pkgInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(),PackageManager.GET_SIGNING_CERTIFICATES);
            if (pkgInfo == null) return signatures;
            if (pkgInfo.signingInfo != null) {
                signatures = new HashSet<>();
                Signature[] sigs;
                if (pkgInfo.signingInfo.hasMultipleSigners()) {
                    sigs = pkgInfo.signingInfo.getApkContentsSigners();
                } else {
                    sigs = pkgInfo.signingInfo.getSigningCertificateHistory();
                }
                for (Signature signature : sigs) {
                    final byte[] b = signature.toByteArray();
                    signatures.add(new SignatureInfo(FileDigest.digest(b), Base64.encodeToString(b, Base64.NO_WRAP)));
                }
            }
        }
        return signatures;
    }
	/**
	 * Legacy path using the signatures array; the result stays null when the archive can't be read
	 * or carries no signatures, so a later call retries.
	 */
	private Set<SignatureInfo> readSignatures() {
            if (signatures == null) {
                PackageManager packageManager = UltraLightScanner.context.getPackageManager();
                if (packageManager != null) {
                    PackageInfo pkgInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
                    if (pkgInfo != null) {
                        signatures = null;
                        if (pkgInfo.signatures != null) {
                            signatures = new HashSet<>(pkgInfo.signatures.length);
                            for (Signature signature : pkgInfo.signatures) {
                                final byte[] b = signature.toByteArray();
                                signatures.add(new SignatureInfo(FileDigest.digest(b), Base64.encodeToString(b, Base64.NO_WRAP)));
                            }
                        }
                    }
                }
            }
            return signatures;
    }

    /**
     * API levels above Q (R, 30, and later) take the signing-info route; older ones read the
     * legacy array.
     */
    public final Set<SignatureInfo> getSignatures() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
            return readSigningInfo();
        return readSignatures();
    }

	private void loadPackageInfo() {
		final String filePath = file.getAbsolutePath();
		boolean found = false;
		PackageManager pm = UltraLightScanner.context.getPackageManager();
		if(pm != null) {
			PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_PERMISSIONS);
			if(info != null) {
				found = true;
				packageName = info.packageName;
				versionName = info.versionName;
				// Pointing the application info at the archive path lets loadLabel resolve the
				// label from the archive's own resources.
				info.applicationInfo.sourceDir = filePath;
				info.applicationInfo.publicSourceDir = filePath;
				appLabel = info.applicationInfo.loadLabel(pm).toString();
				String[] reqPerm = info.requestedPermissions;
				if(reqPerm != null) {
					requestedPermissions = new HashSet<>();
					for(final String str : reqPerm) {
						requestedPermissions.add(str);
					}
				}
				try {
					// Asks about an installed package with the same name. Null maps to "Unknown".
					// An empty string maps to "NotInstalled", and so does the
					// IllegalArgumentException thrown for a package that is not installed.
					installerPackage = pm.getInstallerPackageName(packageName);
					if (installerPackage == null)
						installerPackage = "Unknown";
					else
					if (installerPackage.isEmpty())
						installerPackage = "NotInstalled";
				} catch(IllegalArgumentException e) { installerPackage = "NotInstalled"; }
			}
		}
		// Only a failed lookup marks the info missing; after a successful one, a field that stayed
		// null makes its getter load again.
		packageInfoMissing = !found;
	}

    // Collects the manifest digests of the core entries and of native libraries
    private void parseManifest() {
	    if (parsed) return;
		JarFile jar = null;
		try {
			jar = new JarFile(file);
			final JarEntry manifest = jar.getJarEntry("AndroidManifest.xml");
			if(manifest != null) {
				// Digests are gathered only for signed archives; with no signatures found both
				// sets stay null.
				if(signatures == null) getSignatures();
				if (signatures != null) {
					final Manifest mf = jar.getManifest();
					if (mf != null) {
						Map<String, Attributes> mfAttrs = mf.getEntries();
						sha1Digests = new HashSet<>();
						sha256Digests = new HashSet<>();
						for (int i = 0; i < REQUIRED_ENTRIES.length; ++i) {
							final Attributes attrs = mfAttrs.get(REQUIRED_ENTRIES[i]);
							if (attrs != null) {
								// Core entries prefer SHA-256 and fall back to SHA1.
								if (attrs.containsKey(new Attributes.Name("SHA-256-Digest"))) {
									final String digestStr = FileDigest.normalize(attrs.getValue("SHA-256-Digest"));
									sha256Digests.add(digestStr);
								} else
								if (attrs.containsKey(new Attributes.Name("SHA1-Digest"))) {
									final String digestStr = FileDigest.normalize(attrs.getValue("SHA1-Digest"));
									sha1Digests.add(digestStr);
								}
								mfAttrs.remove(REQUIRED_ENTRIES[i]);
							}
						}
						for (final Map.Entry<String, Attributes> e : mfAttrs.entrySet()) {
							// Stops once either set holds 512 digests; e.g. with one core SHA1
							// digest already added, at most 511 lib/ SHA1 digests follow.
							if ((sha1Digests.size() >= 512) || (sha256Digests.size() >= 512)) break;
							if (e.getKey().startsWith("lib/")) {
								final Attributes attrs = e.getValue();
								// Unlike core entries, lib/ entries prefer SHA1 and fall back to
								// SHA-256.
								if (attrs.containsKey(new Attributes.Name("SHA1-Digest"))) {
									final String digestStr = attrs.getValue("SHA1-Digest");
									sha1Digests.add(FileDigest.normalize(digestStr));
								} else if (attrs.containsKey(new Attributes.Name("SHA-256-Digest"))) {
									final String digestStr = attrs.getValue("SHA-256-Digest");
									sha256Digests.add(FileDigest.normalize(digestStr));
								}
							}
						}
					}
				}
			}
		} catch(Exception ignore) {
		} finally {
			if(jar != null) {
				try {
					jar.close();
				} catch(IOException ignore) { }
			}
			// Any exception above is swallowed and parsed is still set, so an unreadable archive
			// is never parsed again and the getters return whatever was collected, possibly null.
			parsed = true;
		}
	}

	/**
	 * SHA1 digests from the manifest, or null when there is no AndroidManifest.xml, no signatures
	 * or no JAR manifest, or reading failed before the sets were made.
	 */
	public final Set<String> getEntryHashes() {
		if(!parsed)
			parseManifest();
		return sha1Digests;
	}

	public final Set<String> getExtraHashes() {
		if(!parsed)
			parseManifest();
		return sha256Digests;
	}

	@Override
	public final Verdict getType() {
		return Verdict.APK;
	}

	public final String getPackageName() {
		if(packageName == null && !packageInfoMissing) loadPackageInfo();
		return packageName;
	}

	public final String getVersionName() {
		if(versionName == null && !packageInfoMissing) loadPackageInfo();
		return versionName;
	}

	public final String getAppLabel() {
		if(appLabel == null && !packageInfoMissing) loadPackageInfo();
		return appLabel;
	}

	public final Set<String> getPermissions() {
		if(requestedPermissions == null && !packageInfoMissing) loadPackageInfo();
		return requestedPermissions;
	}

	public final String getInstallerPackage() {
		if(installerPackage == null && !packageInfoMissing) loadPackageInfo();
		return installerPackage;
	}

	/**
	 * Compares against each certificate digest ignoring case, whereas hasComponentHash needs an
	 * exact string match.
	 */
	public final boolean hasSignature(String signature) {
		if (signature == null) return false;
		Set<SignatureInfo> s = getSignatures();
		if(s == null) return false;
		for (final SignatureInfo signProps : s) {
			if (signature.equalsIgnoreCase(signProps.digest)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True for a digest from the archive's manifest (a core entry or a native library).
	 */
	public final boolean hasComponentHash(String hash) {
		if (hash == null) return false;
		Set<String> entryHashes = getEntryHashes();
		Set<String> extraHashes = getExtraHashes();
		return (entryHashes != null && entryHashes.contains(hash))
				|| (extraHashes != null && extraHashes.contains(hash));
	}

	/**
	 * True for the hash of the package file itself.
	 */
	public final boolean isPrimaryHash(String hash) {
		// Exact, case-sensitive comparison with the hash reported by getHash().
		return hash != null && hash.equals(getHash());
	}
}
