package app.core;

/**
 * The key of the build configuration single in the holder module (ModuleDeclarationLambda). Its
 * creator hands back the SafeAvenueConfig; the code resolves that object as PreferenceReader, whose
 * own single is in ServiceModule.kt, so this key stays apart from it (Koin allows one definition
 * per type).
 */
public interface BuildConfiguration {
}
