package n6

/**
 * The dependencies the app component hands the Application when it is injected (AppComponent.createDependencies);
 * the Application keeps them as its component for the process's lifetime.
 */
interface ApplicationDependencies
