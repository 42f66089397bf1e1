/*
 * Marks identity providers as a ProviderContract and adds no members of its own.
 */
package identity;

import runtime.ProviderContract;

public interface IdentityProvider extends ProviderContract {
}
