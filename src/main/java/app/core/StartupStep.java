package app.core;

public abstract class StartupStep extends BaseHandler<PreInitUseCaseParams, PreInitResult> { }
