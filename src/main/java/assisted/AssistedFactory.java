package assisted;

/**
 * The type app.di's assisted-factory providers (ProviderA to ProviderE) are handed out as; they
 * implement no methods of it, so it declares none.
 */
public interface AssistedFactory {
}
