package app.core;

/**
 * The corporate provisioning configuration that the activation use case (ActionDispatcher) is
 * given. No member of it is read by the project's code. DeepLinkConfig, the Koin single that
 * CorporateDataMapper resolves for it, is it.
 */
public interface ConfigProvider {
}
